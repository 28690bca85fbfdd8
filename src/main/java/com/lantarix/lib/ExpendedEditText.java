/*
 * Puts a LimitEditText, a counter text and two divider lines into one constraint layout, all
 * inflated from a single layout resource. The constructor reads the widget's XML attributes,
 * pushes them onto the child views, caps input with both a LengthFilter and the child's own max
 * count, then attaches a TextWatcher. On every edit the watcher trims the text back to maxLength
 * and calls updatePromptCount. That shows either the characters left or a used/max ratio,
 * depending on type. The deprecated setters only store values, and refresh reapplies type and
 * maxLength to the counter and filter.
 */
package com.lantarix.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fj.edittextcount.lib.R;

/**
 * ExpendedEditText
 */
public class ExpendedEditText extends ConstraintLayout {
    public ExpendedEditText(Context context) {
        this(context, null);
    }

    /**
     * Child views are looked up once in the constructor and kept for the widget's lifetime.
     */
    private LimitEditText editText;
    private View lineUpView, lineDnView;
    private TextView countView;
    private String type = TYPE_SINGULAR;
    /**
     * Holds the 100 default until the XML attribute overrides it; it drives the filter, the
     * watcher's trim loop and the counter.
     */
    private int maxLength = 100;
    private String text;
    private String hint;
    private int minHeight = 100;
    private int lineColor = Color.TRANSPARENT;
    private int textColor = Color.BLACK;

    public static final String TYPE_SINGULAR = "Singular";
    public static final String TYPE_PERCENTAGE = "Percentage";

    public ExpendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fj_edittext_count, this, true);

        editText = findViewById(R.id.etContent);
        // The child reads its own LimitEditText attributes from the same attribute set, so pattern
        // and toast settings can be written on the outer tag. This must come before
        // setMaxCharsCount below, so that maxLength replaces any max_chars_count read here.
        editText.loadAttributes(attrs);
        countView = findViewById(R.id.tvNum);
        lineUpView = findViewById(R.id.vLineUp);
        lineDnView = findViewById(R.id.vLineDn);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpendedEditText);
        if (null != typedArray) {
            text = typedArray.getString(R.styleable.ExpendedEditText_text);
            editText.setText(text);
            // Puts the cursor after the initial text, so typing appends and the watcher's trim
            // loop deletes from the end.
            editText.setSelection(editText.getText().length());

            hint = typedArray.getString(R.styleable.ExpendedEditText_hint);
            editText.setHint(hint);
            editText.setHintTextColor(typedArray.getColor(R.styleable.ExpendedEditText_hintTextColor, Color.rgb(155, 155, 155)));

            editText.setMinHeight(typedArray.getDimensionPixelOffset(R.styleable.ExpendedEditText_minHeight,200));

            maxLength = typedArray.getInt(R.styleable.ExpendedEditText_maxLength, 100);
            editText.setMaxCharsCount(maxLength);
            lineColor = typedArray.getColor(R.styleable.ExpendedEditText_lineColor, lineColor);
            lineDnView.setBackgroundColor(lineColor);
            lineUpView.setBackgroundColor(lineColor);


            // The default is 16sp turned into pixels with scaledDensity, so pxToSp below turns it
            // back into 16. A value given in XML goes through the same round trip.
            int tempTextPixelSize = typedArray.getDimensionPixelOffset(R.styleable.ExpendedEditText_textSize,
                    Math.round(16 * context.getResources().getDisplayMetrics().scaledDensity));
            int textSpSize = pxToSp(context,tempTextPixelSize);
            // TextView.setTextSize(float) takes sp, which is why the pixel size is converted
            // first.
            editText.setTextSize(textSpSize);

            textColor = typedArray.getColor(R.styleable.ExpendedEditText_textColor, textColor);
            editText.setTextColor(textColor);

            int promptTextSize = typedArray.getDimensionPixelSize(R.styleable.ExpendedEditText_promptTextSize,
                    Math.round(12 * context.getResources().getDisplayMetrics().scaledDensity));
            countView.setTextSize(pxToSp(context, promptTextSize));
            countView.setTextColor(typedArray.getColor(R.styleable.ExpendedEditText_promptTextColor, textColor));

            // Any value other than 0 selects the percentage style. Example: 1 gives "0/100" with
            // the default maxLength.
            int typeInt = typedArray.getInt(R.styleable.ExpendedEditText_type, 0);
            if (typeInt == 0)
                type = TYPE_SINGULAR;
            else
                type = TYPE_PERCENTAGE;
            if (type.equals(TYPE_SINGULAR))
                countView.setText(String.valueOf(maxLength));
            else
                countView.setText("0/" + maxLength);

            // Position 0 shows only the lower line; every other value shows only the upper line.
            int position = typedArray.getInt(R.styleable.ExpendedEditText_promptPosition, 0);
            if (position == 0) {
                lineDnView.setVisibility(View.VISIBLE);
                lineUpView.setVisibility(View.GONE);
            } else {
                lineUpView.setVisibility(View.VISIBLE);
                lineDnView.setVisibility(View.GONE);
            }

            typedArray.recycle();
        }
        // The LengthFilter blocks insertions beyond maxLength as they are typed. The watcher's
        // loop then catches text that still ends up too long.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        editText.addTextChangedListener(mTextWatcher);
        // Sets the counter from the current text, so initial XML text is already counted. Example:
        // maxLength 100 with "hello" shows "95".
        updatePromptCount();
    }

    public LimitEditText getEtContent() {
        return editText;
    }

    /**
     * Divides by scaledDensity and rounds half up. Example: 50px at scaledDensity 3 gives 16.67 +
     * 0.5, which truncates to 17.
     */
    private int pxToSp(Context context, float px) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int)(px / fontScale + 0.5f);
    }

    /**
     * 刷新重置
     */
    @Deprecated
    public ExpendedEditText refresh() {
        // Resets the counter as if the field were empty, whatever text it holds. Example:
        // percentage type with maxLength 20 shows "0/20".
        if (type.equals(TYPE_SINGULAR))
            countView.setText(String.valueOf(maxLength));
        else if (type.equals(TYPE_PERCENTAGE))
            countView.setText("0" + "/" + maxLength);
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        // Removing before adding keeps the watcher from being registered twice, which would run
        // the trim and counter update twice per edit.
        editText.removeTextChangedListener(mTextWatcher);
        editText.addTextChangedListener(mTextWatcher);
        return this;
    }

    /**
     * 设置提示背景线Color
     */
    @Deprecated
    public ExpendedEditText setLineColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it does not recognise.
        lineUpView.setBackgroundColor(Color.parseColor(color));
        lineDnView.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    /**
     * 设置输入限制类型
     *
     * @param type @link{TYPE_SINGULAR,TYPE_PERCENTAGE}
     */
    @Deprecated
    public ExpendedEditText setType(String type) {
        // Only stores the value; the counter changes on the next refresh or edit. A value other
        // than the two constants makes updatePromptCount leave the counter unchanged.
        this.type = type;
        return this;
    }

    /**
     * 设置输入框最大数
     */
    @Deprecated
    public ExpendedEditText setMaxLength(int maxLength) {
        // Only stores the value; the LengthFilter and counter pick it up in refresh.
        this.maxLength = maxLength;
        return this;
    }

    @Deprecated
    public ExpendedEditText setHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    @Deprecated
    public ExpendedEditText setContentMinHeight(int minHeight) {
        editText.setMinHeight(minHeight);
        return this;
    }

    public String getText() {
        return editText.getText().toString();
    }//获取输入框内容

    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end, matching the constructor's handling of initial text.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Singular shows characters left; percentage shows characters used over the maximum, because
     * maxLength - (maxLength - n) is n. Example: maxLength 100 with 7 characters gives "93" or
     * "7/100".
     */
    private void updatePromptCount() {
        if (type.equals(TYPE_SINGULAR))
            countView.setText(String.valueOf(maxLength - getInputCount()));
        else if (type.equals(TYPE_PERCENTAGE))
            countView.setText(maxLength - (maxLength - getInputCount()) + "/" + maxLength);
    }

    private long getInputCount() {
        return countChars(editText.getText().toString());
    }

    /**
     * Every char adds one on both branches, so the result equals the string length.
     */
    private long countChars(CharSequence s) {
        double count = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c > 0 && c < 127) {
                count++;
            } else {
                count++;
            }
        }
        return Math.round(count);
    }

    /**
     * Keeps the text within maxLength after each change and refreshes the counter.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            // Detached while deleting, so the deletions below do not call afterTextChanged again
            // from inside itself.
            editText.removeTextChangedListener(mTextWatcher);
            // Each round deletes the char before the cursor, plus any selected range, then shifts
            // the remembered cursor back one. Example: maxLength 5, "abcdef" with the cursor at 6
            // deletes range 5..6, leaving "abcde".
            while (countChars(s.toString()) > maxLength) {
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
            // Reattached only after the text fits, then the counter is updated with the final
            // length.
            editText.addTextChangedListener(mTextWatcher);
            updatePromptCount();
        }
    };
}
