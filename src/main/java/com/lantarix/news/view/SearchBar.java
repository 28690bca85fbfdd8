/*
 * Builds a horizontal search bar in code: a single-line edit text that fills the row, with a
 * cancel text button at the end. One text watcher feeds two optional listeners. The first is told
 * on every change whether the text has non-blank content; the second is told when the text becomes
 * fully empty. The search action or Enter only hides the keyboard and never starts a search
 * itself. switchToHistory and switchToResult move focus and the keyboard between the typing state
 * and the results state, and disableInput turns the field into something that only takes clicks.
 */
package com.lantarix.news.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.app.lanjing.R;
import com.lantarix.news.util.DensityUtils;

/**
 * Search input with a cancel button. The input listener gets the text on every change; the search
 * key closes the keyboard.
 */
public class SearchBar extends LinearLayout {

    private final EditText editText;
    private final TextView cancelButton;
    @Nullable
    private InputListener inputListener;
    @Nullable
    private OnEditTextEmptyListener emptyListener;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Base spacing of 10 dp in pixels; the other paddings are multiples or halves of it. For
        // example, at density 3 this is 30 px, giving a 60 px left padding and 30 px top and
        // bottom. The right padding is 0 because the cancel button carries its own padding.
        int padding = DensityUtils.dip2px(context, 10);
        setPadding(padding * 2, padding, 0, padding);

        editText = new AppCompatEditText(context);
        editText.setSingleLine();
        // Puts a search key on the keyboard; onEditorAction handles it.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setBackgroundColor(ContextCompat.getColor(context, R.color.globalBackgroundSearchBar));
        editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_home_search_normal, 0, 0, 0);
        editText.setCompoundDrawablePadding(padding / 2);
        editText.setPadding(padding, padding / 2, padding, padding / 2);
        editText.setOnEditorActionListener(this::onEditorAction);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // hasContent ignores surrounding spaces, so "  " reports false while the raw text
                // is still passed on.
                String text = s.toString();
                if (inputListener != null) {
                    inputListener.onInput(!TextUtils.isEmpty(text.trim()), text);
                }
                // Fires only for a truly empty string, not for one made of spaces, and it runs
                // after the input listener.
                if (text.isEmpty() && emptyListener != null) {
                    emptyListener.onEditTextEmpty();
                }
            }
        });
        // Width 0 with weight 1 lets the edit text take all the space the cancel button leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        cancelButton = new TextView(context);
        cancelButton.setText(R.string.cancel);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancelButton.setPadding(padding * 2, padding, padding * 2, padding);
        addView(cancelButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private boolean onEditorAction(TextView v, int actionId, @Nullable KeyEvent event) {
        // Covers keyboards that send Enter instead of the search action. Only the key-down counts,
        // so the key-up of the same press returns false.
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) {
            return false;
        }
        // Returning true consumes the action, so the editor does not also run its default handling
        // for it.
        hideSoftInput();
        return true;
    }

    public String getText() {
        Editable text = editText.getText();
        // A null Editable is reported as an empty string, so callers never get null.
        return text == null ? "" : text.toString();
    }

    public void setText(String text) {
        editText.setText(text);
        // Places the cursor after the new text. setText also fires the watcher, so both listeners
        // see the new value.
        editText.setSelection(editText.length());
    }

    public void setInputListener(@Nullable InputListener listener) {
        this.inputListener = listener;
    }

    public void setOnEditTextEmptyListener(@Nullable OnEditTextEmptyListener listener) {
        this.emptyListener = listener;
    }

    public void setOnCancelButtonClickListener(@Nullable View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setOnEditTextClickListener(@Nullable View.OnClickListener listener) {
        editText.setOnClickListener(listener);
    }

    /**
     * The input only takes clicks, so the bar works as a button.
     */
    public void disableInput() {
        // Without focus the field cannot bring up the keyboard, but a listener set through
        // setOnEditTextClickListener still gets clicks.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
    }

    public void showSoftInput() {
        // Focus comes first because the input method only shows for the view that holds input
        // focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A flags value of 0 hides the keyboard however it was opened, not only when it was
            // shown implicitly.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * History mode: the user is typing a new search.
     */
    public void switchToHistory() {
        showSoftInput();
    }

    /**
     * Result mode: the results are on screen, so the keyboard goes away.
     */
    public void switchToResult() {
        // Focus is dropped before the keyboard is hidden, so the field stops holding input while
        // results are on screen.
        editText.clearFocus();
        hideSoftInput();
    }

    /**
     * Called after every text change, including changes made through setText.
     */
    public interface InputListener {
        /**
         * @param hasContent whether the text has anything besides spaces
         */
        void onInput(boolean hasContent, String text);
    }

    /**
     * Called when the text becomes empty, for example when the last character is deleted or
     * setText("") runs.
     */
    public interface OnEditTextEmptyListener {
        void onEditTextEmpty();
    }
}
