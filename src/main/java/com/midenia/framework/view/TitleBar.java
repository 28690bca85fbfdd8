/*
 * Builds a toolbar whose centred, bold, single-line title view is created in code in the
 * constructor and added as a child. setCenterTitle writes into that view. setTitleBarElevation
 * converts its dp argument to pixels through DisplayUtil before setting the elevation.
 */
package com.midenia.framework.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.midenia.framework.R;
import com.midenia.framework.util.DisplayUtil;

/**
 * Toolbar with a centred title (id tv_titlebar_title). The activity uses it as its action bar.
 */
public class TitleBar extends Toolbar {

    private final TextView titleView;

    public TitleBar(Context context) {
        // Delegates with no attributes, so both constructors create the title view.
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        titleView = new AppCompatTextView(context);
        // The fixed id lets layouts and tests find the title view even though it is created in
        // code.
        titleView.setId(R.id.tv_titlebar_title);
        // Given in sp, so the size follows the user's font-scale setting.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine();
        // A long title is cut at the end with an ellipsis instead of wrapping onto a second line.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Toolbar.LayoutParams with Gravity.CENTER asks the toolbar to centre the title within the
        // bar.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setCenterTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * @param elevation in dp
     */
    public void setTitleBarElevation(int elevation) {
        // For example, 4 dp at density 2.0 becomes 4 × 2.0 + 0.5 = 8.5, truncated to 8 px.
        ViewCompat.setElevation(this, DisplayUtil.dip2px(getContext(), elevation));
    }
}
