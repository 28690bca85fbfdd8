/*
 * Data-binding adapters that fill news list views from a News item. They set the title with an
 * optional top-tag image, the tag label, the display time, the view count and the typeface style,
 * and a click handler that opens a column page. The four adapters that take a News return early on
 * a null view and clear the text on a null item, so a reused view keeps no stale content.
 */
package com.lantarix.news.news;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.app.lanjing.R;
import com.lantarix.news.model.News;
import com.lantarix.news.my.ui.ColumnDetailActivity;
import com.lantarix.news.util.ActivityUtils;
import com.lantarix.news.util.DensityUtils;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.TimeFormatter;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.view.emoticons.EmoticonSpan;

public class NewsBindings {
    @BindingAdapter("newsViewTitle")
    public static void bindTitle(TextView view, News item) {
        if (view == null) {
            return;
        }

        if (item == null) {
            view.setText(null);
            return;
        }

        String title = item.getTitle();
        // The flag starts as the normal top drawable. View type 13 picks the red one when the
        // item's red-title flag is true.
        int flag = R.drawable.flag_top;
        if (item.getViewType() == 13) {
            title = "" + item.getTitle() + "";
            flag = DeviceUtils.isTrue(item.getIsTitleRed()) ? R.drawable.flag_top_red : R.drawable.flag_top;
        }

        // Column articles get the plain title even when they are marked top.
        if (item.isColumnArticle()) {
            view.setText(title);
            return;
        }

        if (item.isShowTags() && item.isTop()) {
            // Prepends the top-tag text and two spaces, then covers characters 0 to 1 with an
            // EmoticonSpan, so the flag drawable is drawn over the start of the tag text.
            SpannableStringBuilder str = SpannableStringBuilder.valueOf(title);
            str.insert(0, ResourceUtils.getString(R.string.news_tag_top) + "  ");
            int width = 2;
            EmoticonSpan imageSpan = new EmoticonSpan(view.getContext(), flag, 1);
            str.setSpan(imageSpan, 0, width, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(str);
        } else {
            view.setText(title);
        }
    }

    @BindingAdapter("textStyle")
    public static void bindTextStyle(TextView view, boolean isRead) {
        // true selects bold and false normal, keeping the family of the current typeface.
        if (isRead) {
            view.setTypeface(Typeface.create(view.getTypeface(), Typeface.BOLD)); //设置字体
        } else {
            view.setTypeface(Typeface.create(view.getTypeface(), Typeface.NORMAL)); //设置字体
        }
    }
    @BindingAdapter("newsViewTag")
    public static void bindTag(TextView view, News item) {
        if (view == null) {
            return;
        }
        // The tag shows only when the item allows tags and its text is non-empty. Otherwise the
        // text is cleared and the view takes no layout space.
        if (item != null && item.isShowTags() && !TextUtils.isEmpty(item.getTagShow())) {
            view.setText(item.getTagShow());
            view.setVisibility(View.VISIBLE);
        } else {
            view.setText(null);
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("newsViewTime")
    public static void bindTime(TextView view, News item) {
        if (view == null) {
            return;
        }

        if (item == null) {
            view.setText(null);
            return;
        }

        view.setText(item.getDisplayTime());
    }

    @BindingAdapter("newsViewPageview")
    public static void bindPageview(TextView view, News item) {
        if (view == null) {
            return;
        }

        if (item == null) {
            view.setText(null);
            return;
        }

        // View type 12 shows a play-count icon and the read count string. setBounds is needed
        // because setCompoundDrawables uses the bounds as given, unlike
        // setCompoundDrawablesWithIntrinsicBounds. Other types format pageviews with the news_pv
        // unit.
        if (item.getViewType() == 12) {
            Drawable drawable = view.getContext().getResources().getDrawable(R.drawable.icon_play_count);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
            view.setCompoundDrawablePadding(DensityUtils.dip2px(view.getContext(), 6.0F));
            view.setText(item.getReadNumShow());
        } else {
            view.setText(TimeFormatter.formatCountWithUnit(item.getPageviews(), R.string.news_pv));
        }
    }

    @BindingAdapter("onColumnAvatarClick")
    public static void bindColumnAvatarClick(View view, long id) {
        view.setOnClickListener(v -> openColumn(view, id, v));
    }

    private static void openColumn(View view, long columnId, View v) {
        // An Activity is needed to start ColumnDetailActivity. When the context does not resolve
        // to one, the click does nothing.
        Activity activity = ActivityUtils.getActivity(view.getContext());
        if (activity == null) {
            return;
        }

        ColumnDetailActivity.startWithSource(activity, columnId, "");
    }
}
