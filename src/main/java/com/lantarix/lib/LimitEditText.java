/*
 * Subclasses AppCompatEditText so text typed through the soft keyboard is checked before it is
 * committed. Limits come from XML attributes or from setMaxCharsCount. A wrapped InputConnection
 * rejects committed text that fails the optional regex, or that would push the length past
 * maxCharsCount, and shows the configured toast if one is set. Only text committed through the
 * input method passes these checks.
 */
package com.lantarix.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import fj.edittextcount.lib.R;

import java.util.regex.Pattern;

/**
 * 字符限制
 */
@Deprecated
public class LimitEditText extends AppCompatEditText {

    private String toastContent;//content alert
    private String toastMaxCharsContent;//字数超出限制alert
    private String patternContent;//输入eg:字母，字符限制
    /**
     * -1 means no length limit; any value of 0 or more turns the check on.
     */
    private int maxCharsCount = -1;//限制最大输入字符数量

    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    private int getTextLength() {
        return getText() != null ? getText().length() : 0;
    }

    /**
     * Public so a containing view can apply these attributes again from its own attribute set;
     * each call overwrites all four fields.
     */
    public void loadAttributes(AttributeSet attrs) {
        TypedArray typedArray =
                getContext().obtainStyledAttributes(attrs, R.styleable.LimitEditText);

        toastMaxCharsContent = typedArray.getString(R.styleable.LimitEditText_toast_max_chars_content);
        maxCharsCount = typedArray.getInteger(R.styleable.LimitEditText_max_chars_count, -1);
        toastContent = typedArray.getString(R.styleable.LimitEditText_toast_content);
        patternContent = typedArray.getString(R.styleable.LimitEditText_pattern_content);
        typedArray.recycle();
    }

    /**
     * Overrides the value read from max_chars_count; pass -1 to turn the limit off.
     */
    public void setMaxCharsCount(int count) {
        this.maxCharsCount = count;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The false flag marks the wrapper as not mutable, so its target connection cannot be
        // replaced later.
        return new LimitInputConnection(super.onCreateInputConnection(outAttrs), false);
    }

    class LimitInputConnection extends InputConnectionWrapper {
        LimitInputConnection(InputConnection targetConnection, boolean mutable) {
            super(targetConnection, mutable);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Pattern.matches needs the whole committed chunk to match. Example: pattern "[a-z]+"
            // rejects "ab1", and a chunk of several words is tested as one string.
            if (!TextUtils.isEmpty(patternContent) && !TextUtils.isEmpty(text)) {
                if (!matchesPattern(text, patternContent)) {
                    if (!TextUtils.isEmpty(toastContent)) {
                        Toast.makeText(getContext(), toastContent, Toast.LENGTH_SHORT).show();
                    }
                    // Returning false drops the chunk without committing anything.
                    return false;
                }
            }

            int addedLength = text != null ? text.length() : 0;
            // The new length is the current length minus the span being replaced plus the chunk's
            // length. Example: 10 chars, max 10, replacing a 2-char composing span with 3 chars
            // gives 10 - 2 + 3 = 11, so the commit is refused.
            if (maxCharsCount > -1 && getTextLength() - getReplacedLength() + addedLength > maxCharsCount) {
                if (!TextUtils.isEmpty(toastMaxCharsContent)) {
                    Toast.makeText(getContext(), toastMaxCharsContent, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            return super.commitText(text, newCursorPosition);
        }
    }

    /**
     * Measures the text a commit would overwrite: the composing span if one exists, otherwise the
     * current selection.
     */
    private int getReplacedLength() {
        Editable editable = getText();
        if (editable == null) {
            return 0;
        }
        int start = BaseInputConnection.getComposingSpanStart(editable);
        int end = BaseInputConnection.getComposingSpanEnd(editable);
        if (start < 0 || end < 0) {
            start = getSelectionStart();
            end = getSelectionEnd();
        }
        // Math.abs allows for a selection whose start lies after its end. A plain cursor gives 0.
        return start < 0 || end < 0 ? 0 : Math.abs(end - start);
    }

    private boolean matchesPattern(CharSequence text, String patternContent) {
        // Callers check the pattern first, so this guard only matters for other uses.
        if (text == null || TextUtils.isEmpty(patternContent)) {
            return false;
        }
        return Pattern.matches(patternContent, text);
    }
}
