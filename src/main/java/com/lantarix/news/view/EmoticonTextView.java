/*
 * TextView that passes any non-empty text through EmoticonParser before showing it, so emoticon
 * codes appear as images.
 */
package com.lantarix.news.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lantarix.news.view.emoticons.EmoticonParser;

/**
 * TextView that shows emoticon codes in its text as images.
 */
public class EmoticonTextView extends AppCompatTextView {

    public EmoticonTextView(Context context) {
        super(context);
    }

    public EmoticonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text goes straight to TextView without a parser call. TextView's
        // setText(CharSequence) also lands in this override, so plain setText calls are parsed
        // too.
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
        } else {
            super.setText(EmoticonParser.getInstance(getContext()).parse(text), type);
        }
    }
}
