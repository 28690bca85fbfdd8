/*
 * Draws section headers and dividers for a list whose items belong to named groups. The provider
 * gives each position's group name. From it, groupOf and isGroupStart work out which items start a
 * group, getItemOffsets reserves either header height or one pixel above each item, and onDraw
 * paints the header bar with its name, or the divider, in that reserved space. Instances come only
 * from Builder, which must be given a provider before build, because groupOf calls the provider
 * without a null check.
 */
package com.lantarix.news.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarix.news.util.DensityUtils;

/**
 * Puts a header with the group name above the first item of each group, and a divider line
 * between items of the same group. Items whose group name is null get neither.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {

    private final GroupNameProvider provider;
    private final Paint headerPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int headerHeight;
    private final int textPadding;

    private GroupItemDecoration(Builder builder) {
        Context context = builder.context;
        provider = builder.provider;
        // The header is 32 dp tall, and its text is inset 20 dp from the left.
        headerHeight = DensityUtils.dip2px(context, 32);
        textPadding = DensityUtils.dip2px(context, 20);
        headerPaint.setColor(Color.rgb(0xF5, 0xF5, 0xF5));
        textPaint.setColor(Color.rgb(0x99, 0x99, 0x99));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));
        // A divider color resource of 0 means none was set, so the light gray is used.
        dividerPaint.setColor(builder.dividerColorRes == 0 ? Color.rgb(0xEE, 0xEE, 0xEE)
                : ContextCompat.getColor(context, builder.dividerColorRes));
    }

    @Nullable
    private String groupOf(int position) {
        // Positions outside 0 to count-1, NO_POSITION (-1) included, count as ungrouped.
        return position < 0 || position >= provider.getGroupCount() ? null : provider.getGroupName(position);
    }

    private boolean isGroupStart(int position) {
        String name = groupOf(position);
        // A group starts at position 0 or wherever the name differs from the previous one; with
        // names A, A, B, only positions 0 and 2 start groups.
        return name != null && (position == 0 || !TextUtils.equals(name, groupOf(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isGroupStart(position)) {
            // Header space above the first item of a group.
            outRect.set(0, headerHeight, 0, 0);
        } else if (groupOf(position) != null) {
            // One pixel above each other grouped item, for the divider.
            outRect.set(0, 1, 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = groupOf(position);
            if (name == null) {
                continue;
            }
            // Drawing goes above the child's top, into the space that getItemOffsets reserved.
            int top = child.getTop();
            if (isGroupStart(position)) {
                c.drawRect(left, top - headerHeight, right, top, headerPaint);
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // Centers the text vertically in the header: top 500 and header 96 put the middle
                // at 452, and ascent -30 with descent 8 give a baseline of 452 + 11 = 463.
                float baseline = top - headerHeight / 2f - (fm.ascent + fm.descent) / 2;
                c.drawText(name, left + textPadding, baseline, textPaint);
            } else {
                c.drawRect(left, top - 1, right, top, dividerPaint);
            }
        }
    }

    public interface GroupNameProvider {

        @Nullable
        String getGroupName(int position);

        int getGroupCount();
    }

    public static class Builder {
        private final Context context;
        private GroupNameProvider provider;
        @ColorRes
        private int dividerColorRes;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder create(@NonNull Context context) {
            return new Builder(context);
        }

        /**
         * Optional; leaving it at 0 keeps the default color.
         */
        public Builder setDividerColorRes(@ColorRes int colorRes) {
            this.dividerColorRes = colorRes;
            return this;
        }

        /**
         * Required before build.
         */
        public Builder setGroupProvider(@NonNull GroupNameProvider provider) {
            this.provider = provider;
            return this;
        }

        public GroupItemDecoration build() {
            return new GroupItemDecoration(this);
        }
    }
}
