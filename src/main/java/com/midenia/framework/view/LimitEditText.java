package com.midenia.framework.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The framework's name for the character-limited edit text of com.lantarix.lib.
 */
public class LimitEditText extends com.lantarix.lib.LimitEditText {

    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
