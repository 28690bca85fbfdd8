/*
 * Swaps a view for another at the same position in its parent and can restore the original. It
 * remembers the source's parent, child index, layout params and id. A replacement is inserted at
 * that index with those params and given that id, so the layout and id lookups stay the same. The
 * parent and index are resolved lazily on the first swap and then cached.
 */
package com.lantarix.news.view2;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>
 * 用于替换一个view。被替换的 view 不能是根节点 view（即，必须 addView 到某个 ViewGroup上）。
 */
public class ViewSwapper {
    private static final String TAG = ViewSwapper.class.getName();

    private final View sourceView;
    private View targetView;
    private View currentView;
    private final int sourceViewId;
    /**
     * -1 means the current view did not come from setLayoutResource. restore resets it so the same
     * resource can be inflated again.
     */
    private int layoutResId = -1;
    private ViewGroup parent;
    private final ViewGroup.LayoutParams layoutParams;
    /**
     * Stays 0 if the source is not found among the parent's children.
     */
    private int childIndex = 0;

    /**
     * @param sourceView 被替换的 view
     */
    public ViewSwapper(View sourceView) {
        this.sourceView = sourceView;
        // Captured once and reused for every replacement and for restore.
        this.layoutParams = this.sourceView.getLayoutParams();
        this.currentView = this.sourceView;
        this.sourceViewId = this.currentView.getId();
    }

    /**
     * 通过 layout文件id，进行布局初始化，并直接替换原来的view。
     *
     * @param layoutResId layout文件
     */
    public void setLayoutResource(int layoutResId) {
        // Re-inflation is skipped only for the same id as the last one. The id is recorded only
        // when the parent is available.
        if (this.layoutResId == layoutResId) {
            return;
        }

        if (ensureAttached()) {
            this.layoutResId = layoutResId;
            View view = LayoutInflater.from(this.sourceView.getContext())
                    .inflate(this.layoutResId, this.parent, false);
            this.replaceView(view);
        }
    }

    public void replaceView(View view) {
        // Swapping in the view that is already shown is a no-op.
        if (this.currentView == view) {
            return;
        }

        // 如果view已经有父view，移除
        if (view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }

        if (ensureAttached()) {
            this.targetView = view;
            // Only one of the two views is in the parent at a time, so they can share an id
            // without clashing.
            this.parent.removeView(this.currentView);

            // The replacement takes the source's id, so code that finds the view by id gets
            // whichever view is shown.
            this.targetView.setId(this.sourceViewId);
            this.parent.addView(this.targetView, this.childIndex, this.layoutParams);

            this.currentView = this.targetView;
        }
    }

    /**
     * A no-op until a swap has resolved the parent, so restore before any replacement changes
     * nothing.
     */
    public void restore() {
        if (this.parent != null) {
            this.parent.removeView(this.currentView);
            this.parent.addView(this.sourceView, this.childIndex, this.layoutParams);
            this.currentView = this.sourceView;
            this.targetView = null;
            this.layoutResId = -1;
        }
    }

    public View getSourceView() {
        return sourceView;
    }

    public View getTargetView() {
        return targetView;
    }

    public View getCurrentView() {
        return currentView;
    }

    /**
     * After the first success it returns true from the cache without checking that the source is
     * still attached. For example, a source at position 2 of 4 children gives childIndex 2.
     */
    private boolean ensureAttached() {
        if (this.parent == null) {
            this.parent = (ViewGroup) this.sourceView.getParent();
            if (this.parent == null) {
                Log.e(TAG, "the source view have not attach to any view");
                return false;
            }

            int len = this.parent.getChildCount();
            for (int i = 0; i < len; i++) {
                if (this.sourceView == this.parent.getChildAt(i)) {
                    this.childIndex = i;
                    break;
                }
            }
        }

        return true;
    }
}
