package com.lantarix.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.app.lanjing.R;

/**
 * Input bar whose emoticon panel (child with id emotionLayout) takes the place of the soft
 * keyboard: showing the panel hides the keyboard, and focusing an edit text hides the panel.
 */
public class SoftInputLayout extends LinearLayout {

    @Nullable
    private View panel;
    /**
     * Set while showPanel runs, so an edit text refocused by clearFocus does not hide the panel.
     */
    private boolean showingPanel;

    public SoftInputLayout(Context context) {
        this(context, null);
    }

    public SoftInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        panel = findViewById(R.id.emotionLayout);
        getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> {
            if (!showingPanel && newFocus instanceof EditText && isAncestorOf(newFocus) && panel != null) {
                panel.setVisibility(GONE);
            }
        });
    }

    private boolean isAncestorOf(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == this) {
                return true;
            }
        }
        return false;
    }

    public boolean isPanelShowing() {
        return panel != null && panel.getVisibility() == VISIBLE;
    }

    public void showPanel() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (panel != null) {
            panel.setVisibility(VISIBLE);
        }
        showingPanel = true;
        post(() -> showingPanel = false);
    }
}
