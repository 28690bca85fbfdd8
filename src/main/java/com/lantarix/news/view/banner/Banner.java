/*
 * Shows a horizontally scrolling, wrap-around carousel of image items with a row of indicator
 * dots, and advances it on a timer. One items list is shared with BannerAdapter, which
 * InfiniteScrollAdapter wraps for the DiscreteScrollView. setData refills that list and then
 * rebuilds the dots. Page changes reported by the scroll view are mapped back to real indexes to
 * move the selected dot. The timer is paused on touch, detach or new data, and resumed on release,
 * attach or after new data when autoplay is on.
 */
package com.lantarix.news.view.banner;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.lanjing.R;
import com.lantarix.news.util.DensityUtils;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.ResourceUtils;
import com.midenia.common.widget.scrollview.discretescrollview.DiscreteScrollView;
import com.midenia.common.widget.scrollview.discretescrollview.InfiniteScrollAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的Banner
 */
public class Banner<T extends BannerItem> extends LinearLayout {
    /**
     * The same list instance is handed to BannerAdapter, so clearing or filling it here changes
     * what the adapter shows.
     */
    private final List<T> items = new ArrayList<>();
    @NonNull
    BannerAdapter<T> adapter;
    InfiniteScrollAdapter discreteAdapter;

    @Nullable
    AutoPlayTimer autoPlayTimer;
    private DiscreteScrollView recyclerView;
    private LinearLayout indicatorLayout;
    protected Animator selectAnimator;
    protected Animator unselectAnimator;
    /**
     * Zero-duration copies, started and ended at once to snap dots to their final state without
     * visible motion.
     */
    protected Animator selectedInstantAnimator;
    protected Animator unselectedInstantAnimator;
    /**
     * -1 means no dot is selected yet; otherwise it is the index of the currently highlighted dot.
     */
    private int mLastPosition = -1;
    private boolean autoPlay = true;
    private int intervalMillis = 5000;

    public Banner(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public Banner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    private Animator createSelectedAnimator() {
        return AnimatorInflater.loadAnimator(getContext(), R.animator.indicator_animator);
    }

    protected Animator createUnselectedAnimator() {
        Animator unselectAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.indicator_animator_reverse);
        unselectAnimator.setInterpolator(new ReverseInterpolator());
        return unselectAnimator;
    }

    /**
     * The animators must be created before anything else, because the cancel helpers called later
     * dereference all four without null checks.
     */
    public void init(Context context, @Nullable AttributeSet attrs) {
        selectAnimator = createSelectedAnimator();
        unselectAnimator = createUnselectedAnimator();

        selectedInstantAnimator = createSelectedAnimator();
        selectedInstantAnimator.setDuration(0);
        unselectedInstantAnimator = createUnselectedAnimator();
        unselectedInstantAnimator.setDuration(0);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.lantarix.app.news.R.styleable.Banner);
            autoPlay = a.getBoolean(1, autoPlay);
            // Index 0 of the styleable is read as the interval; zero or negative keeps the 5000 ms
            // default.
            int interval = a.getInteger(0, 0);
            if (interval > 0) {
                intervalMillis = interval;
            }
            a.recycle();
        }

        LayoutInflater.from(new ContextThemeWrapper(context, R.style.material)).inflate(R.layout.layout_banner, this, true);
        recyclerView = findViewById(R.id.rv_banner);
        indicatorLayout = findViewById(R.id.layout_banner_indicator);

        adapter = new BannerAdapter<>(items);
        discreteAdapter = InfiniteScrollAdapter.wrap(adapter);
        recyclerView.setAdapter(discreteAdapter);
        recyclerView.setItemTransitionTimeMillis(200);
        recyclerView.addOnItemChangedListener((viewHolder, adapterPosition) -> onPageSelected(viewHolder, adapterPosition));
    }

    private void onPageSelected(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // The infinite adapter reports wrapped positions, so getRealPosition folds them back into
        // 0..items.size()-1 for the dot row.
        if (null != discreteAdapter && discreteAdapter.getItemCount() > 0) {
            int actualPosition = discreteAdapter.getRealPosition(adapterPosition);
            setCurrentIndicator(actualPosition);
        }
    }

    public void setData(@Nullable List<T> newItems) {
        // The timer and any running dot animations are stopped first, so no tick or animation
        // touches the list while it is being replaced.
        stopAutoPlay();
        cancelSelectAnimators();
        cancelInstantAnimators();
        items.clear();
        // Notified after clearing and again after adding, so the view drops the old pages even
        // when the new list is empty.
        discreteAdapter.notifyDataSetChanged();
        if (!DeviceUtils.isEmpty(newItems)) {
            items.addAll(newItems);
            discreteAdapter.notifyDataSetChanged();
        }

        updateIndicators();
        // startAutoPlay keeps the configured autoplay flag and does nothing for an empty list.
        startAutoPlay();
    }

    public void setItemClickListener(BannerAdapter.OnBannerItemClickListener<T> itemClickListener) {
        adapter.setItemClickListener(itemClickListener);
    }

    private void updateIndicators() {
        cancelSelectAnimators();
        cancelInstantAnimators();
        indicatorLayout.removeAllViews();
        int count = items.size();
        // With zero or one item there is nothing to page through, so the dot row is hidden and
        // left empty.
        if (count < 2) {
            indicatorLayout.setVisibility(GONE);
            return;
        } else {
            indicatorLayout.setVisibility(VISIBLE);
        }

        // Falls back to 0 when the old real position no longer fits the new list. Example: on page
        // 4, new data of 3 items selects dot 0.
        int selectedPosition = discreteAdapter.getRealCurrentPosition() <= count - 1
                ? discreteAdapter.getRealCurrentPosition() : 0;
        updateIndicatorState(count, selectedPosition);
    }

    /**
     * Adds one 8dp square view with 6dp margins on each side; its look is set later by
     * setIndicatorSelected.
     */
    private void addIndicatorDot() {
        View view = new View(getContext());
        LayoutParams params = generateDefaultLayoutParams();
        params.width = DensityUtils.dip2px(getContext(), 8);
        params.height = DensityUtils.dip2px(getContext(), 8);
        params.leftMargin = DensityUtils.dip2px(getContext(), 6);
        params.rightMargin = params.leftMargin;
        indicatorLayout.addView(view, params);
    }

    private void updateIndicatorState(int count, int selectedPosition) {
        cancelInstantAnimators();
        cancelSelectAnimators();
        // All dots are created before any is styled, so getChildAt(i) in the next loop finds each
        // one.
        for (int i = 0; i < count; i++) {
            addIndicatorDot();
        }
        for (int i = 0; i < count; i++) {
            View child = indicatorLayout.getChildAt(i);
            if (selectedPosition == i) {
                setIndicatorSelected(child, true);
                selectedInstantAnimator.setTarget(child);
                selectedInstantAnimator.start();
                selectedInstantAnimator.end();
            } else {
                setIndicatorSelected(child, false);
                unselectedInstantAnimator.setTarget(child);
                unselectedInstantAnimator.start();
                unselectedInstantAnimator.end();
            }
        }
        // Recording the selection here lets setCurrentIndicator skip an immediate repeat and know
        // which dot to un-highlight.
        mLastPosition = selectedPosition;
    }


    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    public void startAutoPlay() {
        // Without autoplay, or with at most one item in the wrapped adapter, no timer is created
        // or restarted.
        if (!autoPlay || discreteAdapter.getItemCount() <= 1)
            return;

        if (autoPlayTimer == null) {
            autoPlayTimer = new AutoPlayTimer(intervalMillis);
        } else {
            // An existing timer is reused: it is cancelled and then restarted, so its countdown
            // begins again from the full interval.
            autoPlayTimer.pause();
        }
        autoPlayTimer.restart();
    }

    public void stopAutoPlay() {
        if (autoPlayTimer != null) {
            autoPlayTimer.pause();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewPager pager = findViewPager();
        if (pager != null) {
            //当banner放在viewPager中，禁止viewpager区域事件拦截
            pager.requestDisallowInterceptTouchEvent(true);
        }
        // A press or drag pauses autoplay, and a release or cancel restarts it, so the carousel
        // never moves under the user's finger.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Nullable
    private ViewPager findViewPager() {
        ViewParent parent = this;
        // Walks every ancestor up to the root and returns the nearest ViewPager, or null when none
        // is found.
        while (parent != null) {
            parent = parent.getParent();
            if (parent instanceof ViewPager) {
                return (ViewPager) parent;
            }
        }
        return null;
    }

    public void setCurrentIndicator(int position) {
        // Repeated reports for the same page would otherwise replay both animations.
        if (mLastPosition == position)
            return;
        cancelSelectAnimators();
        if (mLastPosition >= 0) {
            // getChildAt returns null for an index without a dot, for example when the row was
            // emptied for a single item, so the animation is skipped.
            View previousChild = indicatorLayout.getChildAt(mLastPosition);
            if (previousChild != null) {
                setIndicatorSelected(previousChild, false);
                unselectAnimator.setTarget(previousChild);
                unselectAnimator.start();
            }
        }

        View currentChild = indicatorLayout.getChildAt(position);
        if (currentChild != null) {
            setIndicatorSelected(currentChild, true);
            selectAnimator.setTarget(currentChild);
            selectAnimator.start();
        }
        mLastPosition = position;
    }

    /**
     * end() jumps a running animation to its final values before cancel(), so an interrupted dot
     * does not stay half-scaled.
     */
    private void cancelSelectAnimators() {
        if (unselectAnimator.isRunning()) {
            unselectAnimator.end();
            unselectAnimator.cancel();
        }

        if (selectAnimator.isRunning()) {
            selectAnimator.end();
            selectAnimator.cancel();
        }
    }

    private void cancelInstantAnimators() {
        if (selectedInstantAnimator.isRunning()) {
            selectedInstantAnimator.end();
            selectedInstantAnimator.cancel();
        }

        if (unselectedInstantAnimator.isRunning()) {
            unselectedInstantAnimator.end();
            unselectedInstantAnimator.cancel();
        }
    }

    private void setIndicatorSelected(View view, boolean selected) {
        view.setBackground(ResourceUtils.getDrawable(selected ? R.drawable.banner_indicator_selected
                : R.drawable.banner_indicator_unselected));
    }

    protected class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            // Plays the loaded animation backwards: input 0 gives 1, 0.25 gives 0.75, and 1 gives
            // 0.
            return Math.abs(1.0f - value);
        }
    }

    /**
     * A CountDownTimer with a total of Integer.MAX_VALUE ms ticks once per interval, which in
     * practice keeps ticking until it is paused.
     */
    private class AutoPlayTimer extends CountDownTimer {
        private boolean skipNextTick;
        private boolean paused;

        AutoPlayTimer(long intervalMillis) {
            super(Integer.MAX_VALUE, intervalMillis);
        }

        void restart() {
            pause();
            // CountDownTimer delivers a tick right after start(); skipping it makes the first page
            // advance come one full interval later.
            skipNextTick = true;
            paused = false;
            start();
        }

        void pause() {
            paused = true;
            cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Guards against a tick that has already been queued when pause() cancels the timer.
            if (paused)
                return;
            if (skipNextTick) {
                skipNextTick = false;
                return;
            }

            int pageCount = discreteAdapter.getItemCount();
            // An empty adapter stops the timer instead of letting it tick with nothing to show.
            if (pageCount == 0) {
                pause();
                return;
            }

            int nextItem = recyclerView.getCurrentItem() + 1;
            // Only scrolls to a position inside the adapter's range; otherwise the tick does
            // nothing.
            if (nextItem < 0 || nextItem >= pageCount)
                return;
            try {
                recyclerView.smoothScrollToPosition(nextItem);
            } catch (IllegalArgumentException e) {
                // 忽略滚动时抛出的异常
            }
        }

        @Override
        public void onFinish() {
        }
    }
}
