/*
 * Edit text that runs its content through EmoticonParser both on setText and on insert.
 * insertEmoticon adds an emoticon code at the cursor only when the whole code fits within the
 * maximum length. Selection changes go to an optional listener, and touches ask the parent not to
 * intercept so scrolling stays inside the field.
 */
package com.lantarix.news.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.lantarix.news.util.ViewUtils;
import com.lantarix.news.view.emoticons.EmoticonParser;

public class EmoticonEditText extends AppCompatEditText {
    public EmoticonEditText(Context context) {
        super(context);
    }

    public EmoticonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void insertEmoticon(String emoticon) {
        if (TextUtils.isEmpty(emoticon)) {
            return;
        }
        int maxLength = ViewUtils.getMaxLength(this);
        // The check uses the raw code length: with a max of 100 and 95 characters present, a
        // 6-character code is rejected whole, not cut short.
        int canInsert = maxLength - this.length();
        if (canInsert < emoticon.length()) {
            //超出长度
            return;
        }
        int start = getSelectionStart();
        // A cursor of -1 or one at or past the end means the code is appended.
        if (start < 0 || start >= length()) {
            start = length();
        }

        getEditableText().insert(start, EmoticonParser.getInstance(getContext()).parse(emoticon));
        try {
            // Moves the cursor by the length of the raw code, placing it after the inserted text.
            setSelection(start + emoticon.length());
        }catch (Exception e){
            //若未有字符则设置位置会异常
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Empty or null text skips the parser and is set as given.
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
        } else {
            super.setText(EmoticonParser.getInstance(getContext()).parse(text), type);
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(int selStart, int selEnd);
    }

    @Nullable
    private SelectionListener selectionListener;

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selStart, selEnd);
        }
    }

    public void setSelectionChangeListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called on every event so ancestors such as scroll containers do not take the gesture
        // while the field is touched.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }
}
