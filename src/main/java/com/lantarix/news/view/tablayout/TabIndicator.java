/*
 * Contract for a tab indicator that is placed by seeking to a play time within getDuration()
 * instead of running by itself, and that draws onto the host canvas.
 */
package com.lantarix.news.view.tablayout;

import android.graphics.Canvas;

import androidx.annotation.ColorInt;

public interface TabIndicator {
    long DEFAULT_DURATION = 800L;
    void setSelectedTabIndicatorColor(@ColorInt int color);
    void setSelectedTabIndicatorHeight(int height);
    void animateTo(int position1, int position2, int left, int right,int l2,int r2);
    void draw(Canvas canvas);
    void setCurrentPlayTime(long duration);
    long getDuration();
}
