package com.lantarix.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as the platform would: runs the main looper while the server answers, starts each activity the app starts, hands results back. */
public class Screens {
    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    final Deque<Integer> requestCodes = new ArrayDeque<>();

    /** Runs the main looper (and its delayed tasks) until the condition holds or the time is up. */
    public static boolean settle(long millis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return done.getAsBoolean();
    }

    public static void settle() {
        settle(600, () -> false);
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        stack.push(c);
        requestCodes.push(-1);
        return c.get();
    }

    /** The top activity remade as the platform remakes it when the screen turns. */
    public Activity recreate() {
        Activity turned = stack.peek().recreate().get();
        settle();
        return turned;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** One step: hands back finished activities' results, or starts the next activity that the top one started. False when nothing moved. */
    @SuppressWarnings("unchecked")
    public boolean step() throws ClassNotFoundException {
        settle();
        Activity top = top();
        if (top == null) return false;
        ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
        if (next != null) {
            shadowOf(top).getNextStartedActivity(); // keep the plain list in step with the one for results
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.intent.getComponent().getClassName());
            if (top.isFinishing() && requestCodes.peek() < 0) { // finished as it started the next one: gone, as on a device
                stack.pop().pause().stop().destroy();
                requestCodes.pop();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next.intent).setup();
            stack.push(c);
            requestCodes.push(next.requestCode);
            return true;
        }
        if (top.isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop().pause().stop().destroy();
            int code = requestCodes.pop();
            Activity parent = top();
            if (parent != null && code >= 0) {
                ShadowActivity s = shadowOf(done.get());
                shadowOf(parent).receiveResult(done.getIntent(), s.getResultCode(), s.getResultIntent());
            }
            if (parent == null) {
                // the task's last activity finished: the app may have started its successor from it
                Intent started = shadowOf(done.get()).getNextStartedActivity();
                if (started != null) {
                    stack.push((ActivityController<? extends Activity>) Robolectric.buildActivity(
                            (Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup());
                    requestCodes.push(-1);
                }
            }
            return true;
        }
        return false;
    }

    /** Steps until the app rests on one screen (or max steps). */
    public Activity run(int maxSteps) throws ClassNotFoundException {
        for (int i = 0; i < maxSteps && step(); i++) {
        }
        return top();
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    public static List<String> texts(Activity a) {
        List<String> out = texts(a.getWindow().getDecorView());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) out.addAll(texts(d.getWindow().getDecorView()));
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
