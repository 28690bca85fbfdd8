/*
 * Drives a "load more" footer row for a HeaderAndFooterRecyclerView. Scroll and fling listeners
 * track the scroll direction, and on scroll state changes they decide whether the list end is near
 * enough to call loadMore. setState is a small state machine that decides whether the footer is
 * attached and what it shows. loadMore fires only from ENDLESS or FAILED and moves to LOADING
 * before calling the listener, so the caller must report the outcome through setState or later
 * triggers are ignored.
 */
package com.midenia.common.widget.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midenia.framework.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadMoreFooter {
    @NonNull
    private final View footerView;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView footerText;
    private final OnLoadMoreListener listener;
    private HeaderAndFooterRecyclerView recyclerView;
    /**
     * Last known direction, written by both the fling and scroll listeners; scroll state changes
     * are ignored unless it is true.
     */
    private boolean scrollingDown;

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_ENDLESS = 3;
    public static final int STATE_FAILED = 4;

    @IntDef({STATE_IDLE, STATE_LOADING, STATE_FINISHED, STATE_ENDLESS, STATE_FAILED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {

    }

    /**
     * Starts IDLE, which loadMore ignores, so nothing loads until the caller sets ENDLESS or
     * FAILED.
     */
    private
    @State
    int state = STATE_IDLE;

    /**
     * If {@link #autoLoad} is true, then when user scroll down, {@link OnLoadMoreListener#onLoadMore()}
     * will be invoked automatically as soon as fewer than {@link #loadMoreThreshold} items are left
     * below the last visible one. If {@link #autoLoad} is false, {@link LoadMoreFooter#loadMore} is
     * invoked when scrolling stops at the end of the list. Clicking the footer always loads more.
     */
    private int loadMoreThreshold = 20;

    private boolean autoLoad = false;

    public LoadMoreFooter(@NonNull Context context,
                          @NonNull HeaderAndFooterRecyclerView recyclerView,
                          @NonNull OnLoadMoreListener listener) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        // Inflated against the footer container for layout params but not attached; setState
        // attaches it later.
        this.footerView = LayoutInflater.from(context).inflate(R.layout.footer_load_more,
                recyclerView.getFooterContainer(), false);
        this.progressBar = (ProgressBar) footerView.findViewById(R.id.progress_load_more_footer);
        this.footerText = (TextView) footerView.findViewById(R.id.tv_load_more_footer);
        this.footerText.setOnClickListener(this::onFooterClick);

        // Returning false leaves fling handling to RecyclerView; this only records that a positive
        // velocityY means moving toward the end.
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                scrollingDown = velocityY > 0;
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll toward the start (negative dy) clears the flag, so a later state
                // change will not load.
                scrollingDown = dy > 0;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (!scrollingDown) return;
                if (autoLoad) {
                    RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        int lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        // Example: with 100 items and last visible position 85, 100 - 85 = 15 <
                        // 20, so loadMore runs; at position 70 the gap is 30 and nothing happens.
                        // This check runs on any state change, not only when scrolling stops.
                        if (recyclerView.getItemCount() - lastVisiblePosition < loadMoreThreshold) {
                            loadMore();
                        }
                        // Returns even when the threshold is not met, so for linear layouts with
                        // autoLoad on, the end-of-list check below never runs.
                        return;
                    }
                }
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so this path only acts once scrolling has
                // stopped.
                if (newState == 0) {
                    // Content remains below, so the list end has not been reached.
                    if (recyclerView.canScrollVertically(1)) {
                        return;
                    }
                    // hasHiddenItems is also false without a linear layout manager or adapter, so
                    // loading is then triggered purely by being unable to scroll further.
                    if (!hasHiddenItems(view)) {
                        loadMore();
                    }
                }
            }
        });
    }

    private void onFooterClick(View v) {
        loadMore();
    }

    /**
     * Returns false when there is no recycler, no linear layout manager or no adapter. Otherwise
     * it checks whether the last adapter position is not yet completely visible.
     */
    private boolean hasHiddenItems(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return false;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }
        int lastItemVisible = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        int adapterItemCount = adapter.getItemCount();
        // Example: 10 items, last completely visible position 9 gives 9 < 9, false; position 8
        // gives true. NO_POSITION (-1) counts as hidden whenever there is at least one item.
        return lastItemVisible < adapterItemCount - 1;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setLoadMoreThreshold(int loadMoreThreshold) {
        this.loadMoreThreshold = loadMoreThreshold;
    }

    @State
    public int getState() {
        return state;
    }

    /**
     * After the reset, this.state is IDLE, so any requested non-idle state differs and runs the
     * switch again, re-adding the footer; a request for IDLE leaves it hidden.
     */
    public void setState(@State int state) {
        if (isContentInsufficient()) {
            this.state = STATE_IDLE;
            hideFooter();
        }
        // Repeating the current state changes nothing, so views are not re-bound.
        if (this.state != state) {
            this.state = state;
            switch (state) {
                case STATE_IDLE:
                    hideFooter();
                    break;
                case STATE_LOADING:
                    // The isFooterView guard keeps the same view from being added twice.
                    if (!recyclerView.isFooterView(footerView)) {
                        recyclerView.addFooterView(footerView);
                    }
                    footerView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    footerText.setVisibility(View.VISIBLE);
                    footerText.setText(R.string.load_more_loading);
                    // Not clickable while loading; ENDLESS and FAILED make the text clickable so a
                    // tap retries.
                    footerText.setClickable(false);
                    break;
                case STATE_FINISHED:
                    if (!recyclerView.isFooterView(footerView)) {
                        recyclerView.addFooterView(footerView);
                    }
                    footerView.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the progress bar's space, unlike GONE.
                    progressBar.setVisibility(View.INVISIBLE);
                    footerText.setVisibility(View.VISIBLE);
                    footerText.setText(R.string.load_more_finished);
                    footerText.setClickable(false);
                    break;
                case STATE_ENDLESS:
                    if (!recyclerView.isFooterView(footerView)) {
                        recyclerView.addFooterView(footerView);
                    }
                    footerView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    footerText.setVisibility(View.VISIBLE);
                    footerText.setText(R.string.load_more_endless);
                    footerText.setClickable(true);
                    break;
                case STATE_FAILED:
                    if (!recyclerView.isFooterView(footerView)) {
                        recyclerView.addFooterView(footerView);
                    }
                    footerView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    footerText.setVisibility(View.VISIBLE);
                    footerText.setText(R.string.load_more_failed);
                    footerText.setClickable(true);
                    break;
                default:
                    // this.state has already been assigned when this throws for a value outside
                    // @State.
                    throw new AssertionError("Unknown load more state.");
            }
        }
    }

    /**
     * Detaches the footer and clears its text so a later state starts from a blank view.
     */
    private void hideFooter() {
        if (recyclerView.isFooterView(footerView)) {
            recyclerView.removeFooterView(footerView);
        }
        footerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.INVISIBLE);
        footerText.setVisibility(View.INVISIBLE);
        footerText.setText(null);
        footerText.setClickable(false);
    }

    private void loadMore() {
        // IDLE, LOADING and FINISHED ignore every trigger from scrolling or clicks.
        if (getState() == STATE_ENDLESS || getState() == STATE_FAILED) {
            // State changes before the callback, so a trigger arriving while onLoadMore runs sees
            // LOADING and is dropped.
            setState(STATE_LOADING);
            listener.onLoadMore();
        }
    }

    /**
     * Example: 3 adapter items against a minimum of 5 counts as insufficient; a missing recycler
     * or adapter does too.
     */
    private boolean isContentInsufficient() {
        return recyclerView == null
                || recyclerView.getAdapter() == null
                || recyclerView.getAdapter().getItemCount() < recyclerView.getMinimumItemCount(false);
    }

    /**
     * Called after the footer has switched to LOADING; the implementer reports the result with
     * setState.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
