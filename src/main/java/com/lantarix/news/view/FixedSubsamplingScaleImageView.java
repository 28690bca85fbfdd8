/*
 * Subscaling image view that turns a confirmed single tap into a click, so an OnClickListener set
 * on it fires. Taps are detected by a GestureDetector that each constructor installs as the view's
 * touch listener. A later setOnTouchListener call replaces that listener and stops this click
 * behaviour.
 */
package com.lantarix.news.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class FixedSubsamplingScaleImageView extends SubsamplingScaleImageView {
    public FixedSubsamplingScaleImageView(Context context) {
        super(context);
        init(context, null);
    }


    public FixedSubsamplingScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        setupGestureDetector(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupGestureDetector(Context context) {
        // onSingleTapConfirmed fires only once a double tap has been ruled out, so double-tap zoom
        // does not also count as a click.
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // callOnClick runs the registered click listener, if there is one.
                callOnClick();
                return super.onSingleTapConfirmed(e);
            }
        });
        setOnTouchListener((v, event) -> {
            return detector.onTouchEvent(event);
        });
    }
}
