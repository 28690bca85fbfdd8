/*
 * Compound input view: a LimitEditText with a prompt showing how many characters remain or have
 * been used, and a divider line drawn above or below. The constructor inflates the layout, reads
 * the styleable attributes and sets up the editor, and then attaches a TextWatcher. On each edit
 * the watcher trims text past maxCount, passes the text to the optional listener and refreshes the
 * prompt. The deprecated chained setters only change fields or single views, and applyConfig
 * reapplies the prompt, length filter and watcher from those fields.
 */
package com.midenia.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.midenia.framework.R;
import com.midenia.framework.callback.Callback;

/**
 * 带有字数限制的EditText
 */
public class ExpendedEditText extends ConstraintLayout {
    public static final String SINGULAR_TYPE = "Singular";
    public static final String PERCENTAGE_TYPE = "Percentage";
    private TextView promptView;
    private LimitEditText editText;
    private View lineUpView;
    private View lineDownView;
    /**
     * SINGULAR_TYPE shows the remaining count, and PERCENTAGE_TYPE shows "used/max".
     */
    private String countType = SINGULAR_TYPE;
    private int maxCount = 100;
    private Callback<String> textChangedListener;
    private String text;
    private String hintText;
    private int minHeight = 100;
    private int lineColor = 0;
    private int textColor = Color.BLACK;
    /**
     * 字数监听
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

            // The watcher is detached while deleting, so the deletions don't trigger this method
            // again, and reattached afterwards.
            editText.removeTextChangedListener(mTextWatcher);
            // Characters just before the cursor are deleted until the count fits. Example: with
            // maxCount 5, "abcdef" and the cursor at 6, range 5..6 is removed, leaving "abcde".
            while (countChars(s.toString()) > maxCount) {
                s.delete(selectionStart - 1, selectionEnd);
                --selectionStart;
                --selectionEnd;
            }
            editText.addTextChangedListener(mTextWatcher);
            if (textChangedListener != null) {
                textChangedListener.callback(s.toString());
            }
            updatePrompt();
        }
    };

    public ExpendedEditText(Context context) {
        this(context, null);
    }

    public ExpendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context)
                .inflate(R.layout.layout_expended_edittext_count, this, true);
        editText = findViewById(R.id.etContent);
        editText.loadAttributes(attrs);
        promptView = findViewById(R.id.tvNum);
        lineUpView = findViewById(R.id.vLineUp);
        lineDownView = findViewById(R.id.vLineDn);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpendedEditText);
        text = typedArray.getString(R.styleable.ExpendedEditText_text);
        // The initial text is set before the watcher is attached, so it does not invoke the
        // text-change callback.
        editText.setText(text);
        editText.setSelection(editText.getText().length());
        hintText = typedArray.getString(R.styleable.ExpendedEditText_hint);
        editText.setHint(hintText);
        editText.setHintTextColor(typedArray.getColor(R.styleable.ExpendedEditText_hintTextColor, Color.rgb(155, 155, 155)));
        editText.setMinHeight(typedArray.getDimensionPixelOffset(R.styleable.ExpendedEditText_minHeight, 200));
        maxCount = typedArray.getInt(R.styleable.ExpendedEditText_maxLength, 100);
        editText.setMaxCharsCount(maxCount);

        lineColor = typedArray.getColor(R.styleable.ExpendedEditText_lineColor, lineColor);
        lineDownView.setBackgroundColor(lineColor);
        lineUpView.setBackgroundColor(lineColor);

        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, typedArray.getFloat(R.styleable.ExpendedEditText_textSize, 16.0f));
        textColor = typedArray.getColor(R.styleable.ExpendedEditText_textColor, textColor);
        editText.setTextColor(textColor);
        promptView.setTextSize(TypedValue.COMPLEX_UNIT_SP, typedArray.getFloat(R.styleable.ExpendedEditText_promptTextSize, 12.0f));
        promptView.setTextColor(typedArray.getColor(R.styleable.ExpendedEditText_promptTextColor, textColor));

        // Attribute value 0 selects the remaining-count prompt. Any other value selects
        // "used/max".
        int type = typedArray.getInt(R.styleable.ExpendedEditText_type, 0);
        if (type == 0)
            countType = SINGULAR_TYPE;
        else
            countType = PERCENTAGE_TYPE;

        if (countType.equals(SINGULAR_TYPE)) {
            promptView.setText(String.valueOf(maxCount));
        } else {
            promptView.setText("0/" + maxCount);
        }
        int position = typedArray.getInt(R.styleable.ExpendedEditText_promptPosition, 0);
        // Position 0 shows the lower divider, and any other value shows the upper one. The two
        // dividers are never visible together.
        if (position == 0) {
            lineDownView.setVisibility(VISIBLE);
            lineUpView.setVisibility(GONE);
        } else {
            lineUpView.setVisibility(VISIBLE);
            lineDownView.setVisibility(GONE);
        }


        typedArray.recycle();

        // The LengthFilter also caps input at maxCount characters, on top of the watcher's
        // trimming.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxCount)
        });
        editText.addTextChangedListener(mTextWatcher);
        // This replaces the prompt set above with one that counts the initial text. Example:
        // maxCount 100 and text "hello" give "95", or "5/100".
        updatePrompt();
    }

    public LimitEditText getEtContent() {
        return editText;
    }

    /**
     * Divides by the font scale and rounds to the nearest integer. Example: 32px with
     * scaledDensity 2.0 gives 16.
     */
    private int pxToSp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 应用配置
     */
    @Deprecated
    public ExpendedEditText applyConfig() {
        // The prompt is reset as if the field were empty, whatever it currently holds, until the
        // next edit calls updatePrompt.
        if (countType.equals(SINGULAR_TYPE)) {
            promptView.setText(String.valueOf(maxCount));
        } else if (countType.equals(PERCENTAGE_TYPE)) {
            promptView.setText("0/" + maxCount);
        }

        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxCount)
        });
        // Removing first keeps the watcher from being registered twice when applyConfig is called
        // more than once.
        editText.removeTextChangedListener(mTextWatcher);
        editText.addTextChangedListener(mTextWatcher);

        return this;
    }

    @Deprecated
    public ExpendedEditText setLineColor(String lineColor) {
        lineUpView.setBackgroundColor(Color.parseColor(lineColor));
        lineDownView.setBackgroundColor(Color.parseColor(lineColor));
        return this;
    }

    @Deprecated
    public ExpendedEditText setCountType(String type) {
        // Only stores the value. The prompt changes on the next applyConfig or edit, and a type
        // matching neither constant leaves the prompt unchanged.
        countType = type;

        return this;
    }

    @Deprecated
    public ExpendedEditText setMaxCount(int maxCount) {
        // Only stores the value. The LengthFilter and the prompt follow it after applyConfig, but
        // setMaxCharsCount on the editor is not called again.
        this.maxCount = maxCount;

        return this;
    }

    @Deprecated
    public ExpendedEditText setHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    @Deprecated
    public ExpendedEditText setEditMinHeight(int height) {
        editText.setMinHeight(height);
        return this;
    }


    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text){
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置TextChange监听
     *
     * @param textChangedListener 文本变化回调
     */
    public void setOnTextChangedListener(Callback<String> textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    private void updatePrompt() {
        if (countType.equals(SINGULAR_TYPE)) {
            promptView.setText(String.valueOf(maxCount - getInputCount()));
        } else if (countType.equals(PERCENTAGE_TYPE)) {
            // The expression reduces to the input count. Example: maxCount 100 with 30 characters
            // shows "30/100".
            promptView.setText((maxCount - (maxCount - getInputCount())) + "/" + maxCount);
        }
    }

    private long getInputCount() {
        return countChars(editText.getText().toString());
    }

    /**
     * 统计字数
     *
     * @param s 文本
     * @return 字数
     */
    private long countChars(CharSequence s) {
        // Both branches add 1, so every char, half-width or full-width, counts as one and the
        // result equals s.length().
        double len = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c <= (char) 0 || c >= (char) 127) // 全角
            {
                len += 1;
            } else // 半角
            {
                len += 1;
            }
        }
        return Math.round(len);
    }
}
