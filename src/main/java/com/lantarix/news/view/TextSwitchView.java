/*
 * Rotates through a list of strings in one line: each text slides up and out while the next slides
 * in from below. A single Runnable posted on the view drives the loop. schedule reposts it only
 * while there are at least two texts and the view is attached, and showNextText moves the index
 * forward cyclically and schedules again. Attaching starts the loop, detaching stops it, and
 * setData resets it to the first text.
 */
package com.lantarix.news.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of texts one at a time, scrolling up to the next one after each still time.
 */
public class TextSwitchView extends TextSwitcher {

    private final List<String> texts = new ArrayList<>();
    /**
     * One fixed Runnable instance, so removeCallbacks can find and cancel the pending step.
     */
    private final Runnable next = this::showNextText;
    private long stillTime = 3000;
    private int index = -1;

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView view = new TextView(context);
            view.setSingleLine();
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setTextColor(Color.GRAY);
            return view;
        });
        // Distances are fractions of the view's own height: the new text enters from one height
        // below, and the old one leaves to one height above, each over 300 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    /**
     * The delay is read only when the next step is scheduled, so a step already posted keeps its
     * old delay.
     */
    public void setTextStillTime(long millis) {
        this.stillTime = millis;
    }

    /**
     * Null or empty clears the view.
     */
    public void setData(@Nullable List<String> data) {
        // Cancels the pending step before the list changes, so it never runs against the old list.
        removeCallbacks(next);
        texts.clear();
        if (data != null) {
            texts.addAll(data);
        }
        index = texts.isEmpty() ? -1 : 0;
        // setCurrentText changes the text without playing the slide animation; null blanks the
        // view.
        setCurrentText(texts.isEmpty() ? null : texts.get(0));
        schedule();
    }

    /**
     * Index of the text on screen, -1 when there is none.
     */
    public int getIndex() {
        return index;
    }

    private void showNextText() {
        if (texts.size() < 2) {
            return;
        }
        // Wraps around to the start: with three texts the index runs 0, 1, 2, 0.
        index = (index + 1) % texts.size();
        setText(texts.get(index));
        schedule();
    }

    private void schedule() {
        removeCallbacks(next);
        if (texts.size() > 1 && isAttachedToWindow()) {
            postDelayed(next, stillTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
