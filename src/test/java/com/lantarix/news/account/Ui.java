package com.lantarix.news.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.app.lanjing.R;
import com.google.android.material.tabs.TabLayout;
import com.lantarix.news.Screens;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.ui.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** What a user does on the account screens: the My tab, typing, tapping a text, confirming a dialog. */
class Ui {

    /** Each test starts logged out. View models get the Application from a factory that lifecycle keeps in a static field: each test has a new one. */
    static void reset() throws Exception {
        SessionManager.getInstance().logout();
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /** The home screen with its last tab (My) selected. */
    static MainActivity myTab(Screens screens) {
        MainActivity main = screens.start(MainActivity.class, new Intent());
        Screens.settle();
        TabLayout tabs = main.findViewById(R.id.bottombar);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        Screens.settle();
        return main;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        Screens.settle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.settle();
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the visible view showing the text, the one showing just that text first (or the row that holds it). */
    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) throw new AssertionError("no \"" + text + "\" in " + Screens.texts(root));
        View view = found.get(0);
        for (View v : found) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                view = v;
                break;
            }
        }
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.settle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The positive button of the dialog on screen. */
    static void confirm() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }
}
