/*
 * Wraps another adapter and reports Integer.MAX_VALUE items once it holds more than one, mapping
 * each position back with a modulo. Any change in the wrapped adapter becomes a full refresh of
 * this adapter. A second observer on this adapter then jumps a DiscreteScrollView near CENTER
 * whenever the data turns from zero or one item to two or more. getRealCurrentPosition maps the
 * view's current item back to a wrapped index.
 */
package com.midenia.common.widget.scrollview.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Repeats the wrapped adapter's items without end in both directions once it holds two or more.
 * The list starts near the middle of the range, on the first real item.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * Starting mid-range leaves about a billion positions of room in each direction.
     */
    private static final int CENTER = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> wrapped;
    /**
     * Set only when attached to a DiscreteScrollView; otherwise it stays null, no recentring
     * happens and getRealCurrentPosition returns 0.
     */
    private DiscreteScrollView recyclerView;
    /**
     * Whether the last count seen was above 1; recentring happens only on the false-to-true step.
     */
    private boolean infinite;

    private InfiniteScrollAdapter(@NonNull RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        // With repeated copies, one wrapped position stands for many list positions, so range
        // events cannot be mapped and each becomes notifyDataSetChanged.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
        // Recentres whenever the list turns from finite to infinite.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                recenterIfNeeded();
            }
        });
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(@NonNull RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onAttachedToRecyclerView(recyclerView);
        if (recyclerView instanceof DiscreteScrollView) {
            this.recyclerView = (DiscreteScrollView) recyclerView;
        }
        // Reset so that every attach with two or more items starts at the centre again.
        infinite = false;
        recenterIfNeeded();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    private void recenterIfNeeded() {
        boolean nowInfinite = wrapped.getItemCount() > 1;
        if (nowInfinite && !infinite && recyclerView != null) {
            // Scrolls to the largest multiple of the count not above CENTER, so the first real
            // item shows. Example: with 4 items CENTER % 4 is 3, so the list starts at CENTER - 3,
            // which maps to 0.
            recyclerView.scrollToPosition(CENTER - CENTER % wrapped.getItemCount());
        }
        infinite = nowInfinite;
    }

    @Override
    public int getItemCount() {
        int count = wrapped.getItemCount();
        // Zero or one item is shown as is, without repetition or scrolling.
        return count > 1 ? Integer.MAX_VALUE : count;
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    /**
     * Index into the wrapped adapter for a position of this one.
     */
    public int getRealPosition(int position) {
        int count = wrapped.getItemCount();
        // Empty data and negative positions such as NO_POSITION map to 0; otherwise, with 4 items,
        // position 6 maps to 2.
        return count == 0 || position < 0 ? 0 : position % count;
    }

    public int getRealCurrentPosition() {
        return recyclerView == null ? 0 : getRealPosition(recyclerView.getCurrentItem());
    }
}
