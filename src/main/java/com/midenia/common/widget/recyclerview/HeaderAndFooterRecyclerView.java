/*
 * Wraps any adapter in a private WrapAdapter that adds at most one header slot before and one
 * footer slot after the inner items. Header and footer views live in two LinearLayouts that move
 * into whichever holder frame is bound. Add and remove calls change a container and then call
 * updateSlots, which notifies only when a container turns empty or non-empty. Inner adapter
 * notifications are shifted by the header slot, and a grid span lookup makes both slots full
 * width.
 */
package com.midenia.common.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView with header and footer views. All headers sit in one vertical container shown as
 * the first item, all footers in one shown as the last item; the adapter given to setAdapter
 * fills the positions between them.
 */
public class HeaderAndFooterRecyclerView extends RecyclerView {

    /**
     * Both values sit at the bottom of the int range so they do not clash with ordinary view
     * types; the inner adapter must not use these two values.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    /**
     * Both containers are created once per view and outlive any holder; they are reparented
     * between holder frames.
     */
    private final LinearLayout headerContainer;
    private final LinearLayout footerContainer;
    /**
     * Null until setAdapter gets a non-null adapter; header and footer changes made before then
     * only change the containers.
     */
    @Nullable
    private WrapAdapter wrapAdapter;

    public HeaderAndFooterRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public HeaderAndFooterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        headerContainer = createContainer(context);
        footerContainer = createContainer(context);
    }

    private static LinearLayout createContainer(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // Full width, wrapping height, so the slot is as tall as its stacked views.
        container.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Each call builds a new wrapper; it reads the containers' current child counts, so views
        // added before setAdapter are shown at once. getAdapter then returns this wrapper, not the
        // inner adapter.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    /**
     * The parent to inflate footer views with, so they get the container's layout params.
     */
    public ViewGroup getFooterContainer() {
        return footerContainer;
    }

    public void addHeaderView(View view) {
        // A null index means append at the end of the container.
        apply(new HeaderFooterAction(HeaderFooterAction.ACTION_ADD_HEADER, view, null));
    }

    public void addHeaderViewAt(View view, int index) {
        apply(new HeaderFooterAction(HeaderFooterAction.ACTION_ADD_HEADER, view, index));
    }

    public void addFooterView(View view) {
        apply(new HeaderFooterAction(HeaderFooterAction.ACTION_ADD_FOOTER, view, null));
    }

    public void addFooterViewAt(View view, int index) {
        apply(new HeaderFooterAction(HeaderFooterAction.ACTION_ADD_FOOTER, view, index));
    }

    /**
     * A change while the list computes its layout would throw, so it is posted until the layout
     * is done.
     */
    private void apply(HeaderFooterAction action) {
        // The action is reposted until a pass finds no layout running, and only then applied.
        if (isComputingLayout()) {
            post(() -> apply(action));
            return;
        }
        LinearLayout container = action.getAction() == HeaderFooterAction.ACTION_ADD_HEADER ? headerContainer : footerContainer;
        View view = action.getView();
        // A view that already has a parent cannot be added again, so it is detached first; this
        // also moves a view from the header container to the footer container.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        Integer position = action.getPosition();
        // Out-of-range indexes append: with 2 headers, index 5 or -1 adds the view as the third.
        if (position == null || position < 0 || position > container.getChildCount()) {
            container.addView(view);
        } else {
            container.addView(view, position);
        }
        // Adding a second header only grows the existing slot; updateSlots notifies only when a
        // container changes between empty and non-empty.
        updateSlots();
    }

    public void removeHeaderView(View view) {
        removeFrom(headerContainer, view);
    }

    public void removeFooterView(View view) {
        removeFrom(footerContainer, view);
    }

    private void removeFrom(LinearLayout container, View view) {
        if (isComputingLayout()) {
            post(() -> removeFrom(container, view));
            return;
        }
        // A view that is not in this container is left untouched and nothing is notified.
        if (view != null && view.getParent() == container) {
            container.removeView(view);
            updateSlots();
        }
    }

    public boolean isHeaderView(View view) {
        return view != null && view.getParent() == headerContainer;
    }

    public boolean isFooterView(View view) {
        return view != null && view.getParent() == footerContainer;
    }

    /**
     * Item count of the list, headers and footers included.
     */
    public int getItemCount() {
        Adapter adapter = getAdapter();
        // getAdapter returns the wrapper, so the count includes the header and footer slots.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * The adapter count at which at least one item of the wrapped adapter is shown. With
     * countFooter the footer slot counts as content.
     */
    public int getMinimumItemCount(boolean countFooter) {
        // With headers and footers present, countFooter false gives 1 + 1 + 1 = 3, while true
        // gives 2; a larger or equal adapter count means at least one inner item is visible.
        int slots = headerContainer.getChildCount() > 0 ? 1 : 0;
        if (!countFooter && footerContainer.getChildCount() > 0) {
            slots++;
        }
        return slots + 1;
    }

    private void updateSlots() {
        if (wrapAdapter != null) {
            wrapAdapter.updateSlots();
        }
    }

    /**
     * Presents the inner adapter's items between the header and footer slots, translating every
     * position by headerSlots().
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter inner;
        /**
         * These flags hold what was last announced to the RecyclerView, not the containers'
         * current state. updateSlots keeps them in step, so item counts and notifications always
         * agree.
         */
        private boolean headerShown;
        private boolean footerShown;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            headerShown = headerContainer.getChildCount() > 0;
            footerShown = footerContainer.getChildCount() > 0;
            // Inner positions are shifted past the header slot; the footer needs no shifting
            // because it always follows the inner items.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    // Overriding the payload form also catches plain range changes, since
                    // RecyclerView routes both through it.
                    notifyItemRangeChanged(positionStart + headerSlots(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerSlots(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerSlots(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    for (int i = 0; i < itemCount; i++) {
                        // Each moved item is reported as its own move, with both ends shifted by
                        // the header slot.
                        notifyItemMoved(fromPosition + headerSlots() + i, toPosition + headerSlots() + i);
                    }
                }
            });
        }

        int headerSlots() {
            return headerShown ? 1 : 0;
        }

        void updateSlots() {
            // The header is settled first because the footer position below depends on
            // headerSlots(). Example: adding a header with 5 inner items inserts at 0, then a new
            // footer is inserted at 1 + 5 = 6.
            boolean header = headerContainer.getChildCount() > 0;
            if (header != headerShown) {
                headerShown = header;
                if (header) {
                    notifyItemInserted(0);
                } else {
                    notifyItemRemoved(0);
                }
            }
            boolean footer = footerContainer.getChildCount() > 0;
            if (footer != footerShown) {
                // Computed before footerShown changes; it is the footer's index whether it is
                // being removed or inserted.
                int position = headerSlots() + inner.getItemCount();
                footerShown = footer;
                if (footer) {
                    notifyItemInserted(position);
                } else {
                    notifyItemRemoved(position);
                }
            }
        }

        @Override
        public int getItemCount() {
            return headerSlots() + inner.getItemCount() + (footerShown ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the header only while a header slot is shown.
            if (headerShown && position == 0) {
                return TYPE_HEADER;
            }
            int innerPosition = position - headerSlots();
            // Any position past the inner items is the footer.
            if (innerPosition >= inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(innerPosition);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Header and footer holders start as empty frames; the container is put into them at
            // bind time.
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                // Each holder has its own frame and the container moves into the one being bound, so a holder
                // still animating out (the footer is removed and added often) never shares a view with a new one.
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // ViewHolder is abstract, so an empty anonymous subclass is needed.
                return new ViewHolder(frame) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // The holder's own view type decides the branch, not the position.
            int type = holder.getItemViewType();
            if (type != TYPE_HEADER && type != TYPE_FOOTER) {
                // The inner adapter receives its own position and the payloads unchanged.
                inner.onBindViewHolder(holder, position - headerSlots(), payloads);
                return;
            }
            View container = type == TYPE_HEADER ? headerContainer : footerContainer;
            // A container already inside this frame stays put; otherwise it leaves its old frame
            // first, because a view can have only one parent.
            if (container.getParent() != holder.itemView) {
                if (container.getParent() instanceof ViewGroup) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                ((ViewGroup) holder.itemView).addView(container);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The plain bind goes through the payload version with no payloads.
            onBindViewHolder(holder, position, java.util.Collections.emptyList());
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // The span lookup is replaced once, using the layout manager set on the list at attach
            // time.
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                // Header and footer take a whole row.
                GridLayoutManager grid = (GridLayoutManager) manager;
                // The previous lookup is kept to size the inner items, and it is asked with inner
                // positions. Example: spanCount 3 with a header gives position 0 all 3 spans and
                // asks the old lookup about position 3 for list position 4.
                GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = getItemViewType(position);
                        return type == TYPE_HEADER || type == TYPE_FOOTER
                                ? grid.getSpanCount() : lookup.getSpanSize(position - headerSlots());
                    }
                });
            }
        }
    }
}
