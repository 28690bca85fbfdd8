/*
 * Extends the material TabLayout with a custom indicator that follows a ViewPager drag.
 * setupWithViewPager registers this layout as a page-change listener. onPageScrolled turns the
 * page index and fractional offset into two tab centers plus a play time and hands them to the
 * AnimatedTabIndicator. Its updates invalidate this view, so draw paints the indicator over the
 * tabs. mCurrentPosition holds the tab the drag started from and also gives the indicator its
 * starting position; tab geometry is read from the views in the first child strip.
 */
package com.lantarix.news.view.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lantarix.app.news.R;
import com.midenia.framework.util.DisplayUtil;

public class DachshundTabLayout extends TabLayout implements ViewPager.OnPageChangeListener {
    private static final float DEFAULT_INDICATOR_HEIGHT = 3f;
    private LinearLayout tabStrip;

    private int mCurrentPosition;
    private TabIndicator indicator;


    public DachshundTabLayout(Context context) {
        this(context, null);
    }

    public DachshundTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DachshundTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The first child is used as the strip holding one view per tab, so the getTab* methods
        // index into it by tab position.
        tabStrip = (LinearLayout) super.getChildAt(0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DachshundTabLayout);
        // Height defaults to 3dp, converted to pixels.
        int indicator_height = typedArray.getDimensionPixelSize(R.styleable.DachshundTabLayout_ddIndicatorHeight,
                DisplayUtil.dip2px(getContext(), DEFAULT_INDICATOR_HEIGHT));
        int indicator_color = typedArray.getColor(R.styleable.DachshundTabLayout_ddIndicatorColor, Color.WHITE);
        typedArray.recycle();
        setupIndicator(indicator_height, indicator_color);
    }

    private void setupIndicator(int indicator_height, int indicator_color) {
        indicator = new AnimatedTabIndicator(this);
        indicator.setSelectedTabIndicatorColor(indicator_color);
        indicator.setSelectedTabIndicatorHeight(indicator_height);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
       setupWithViewPager(viewPager, true);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        super.setupWithViewPager(viewPager, autoRefresh);

        if (viewPager != null) {
            // Removing before adding keeps this listener from being registered twice when the
            // pager is set up again.
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Tabs are drawn first so the indicator lands on top of them.
        super.draw(canvas);
        if (indicator != null) {
            indicator.draw(canvas);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left of the visible area. If it has moved past
        // mCurrentPosition, or more than one page below it, the drag is treated as starting from
        // position. After this step, position equals mCurrentPosition or is one less.
        if (position > mCurrentPosition || position + 1 < mCurrentPosition) {
            mCurrentPosition = position;
        }
        if (position != mCurrentPosition) {
            int left1 = (int) getTabLeft(mCurrentPosition);
            int center1 = (int) getTabCenter(mCurrentPosition);
            int right1 = (int) getTabRight(mCurrentPosition);
            int left2 = (int) getTabLeft(position);
            int right2 = (int) getTabRight(position);
            int center2 = (int) getTabCenter(position);
            if (indicator != null) {
                indicator.animateTo(left1,left2,center1,center2,right1,right2);
                // Dragging back toward the previous tab: an offset near 1 is still at the current
                // tab, so play time shrinks as the offset grows. An offset of 0.75 with 800 ms
                // gives 200 ms, a quarter of the way to the previous tab before interpolation.
                indicator.setCurrentPlayTime((long) ((1 - positionOffset) * (int) indicator.getDuration()));
            }
        } else {
            int left1 = (int) getTabLeft(mCurrentPosition);
            int center1 = (int) getTabCenter(mCurrentPosition);
            int right1 = (int) getTabRight(mCurrentPosition);
            int left2 = 0;
            int center2 = 0;
            int right2 = 0;
            // Dragging toward the next tab; on the last tab there is no next view, so the target
            // is the same tab and the bar stays put.
            if (tabStrip.getChildAt(position + 1) != null) {
                left2 = (int) getTabLeft(position + 1);
                center2 = (int) getTabCenter(position + 1);
                right2 = (int) getTabRight(position + 1);
            } else {
                left2 = (int) getTabLeft(position);
                center2 =  (int) getTabCenter(position);
                right2 =  (int) getTabRight(position);
            }
            if (indicator != null) {
                indicator.animateTo(left1,left2,center1,center2,right1,right2);
                // Here play time grows with the offset: 0.5 with 800 ms seeks to 400 ms, halfway
                // before interpolation.
                indicator.setCurrentPlayTime((long) ((int) indicator.getDuration() * positionOffset));
            }
        }

        // An offset of exactly 0 means the pager has settled on position, which becomes the start
        // of the next drag.
        if (positionOffset == 0f) {
            mCurrentPosition = position;
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public float getTabLeft(int position) {
        if (tabStrip == null)
            return 0;

        View tab = tabStrip.getChildAt(position);
        return tab != null ? tab.getX() : 0;
    }

    public float getTabCenter(int position) {
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Before layout the width is 0, so the measured width is used instead; for example, x
            // 100 and width 80 give a center of 140.
            int width = tab.getWidth() == 0 ? tab.getMeasuredWidth() : tab.getWidth();
            return tab.getX() + (width / 2f);
        }
        return 0;
    }
    public float getTabRight(int position) {
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            int width = tab.getWidth() == 0 ? tab.getMeasuredWidth() : tab.getWidth();
            return tab.getX()+width;
        }
        return 0;
    }
}
