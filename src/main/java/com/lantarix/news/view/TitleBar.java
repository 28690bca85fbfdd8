package com.lantarix.news.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The app's title bar, the framework TitleBar under the app's package.
 */
public class TitleBar extends com.midenia.framework.view.TitleBar {

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
