/*
 * Shows a layout in place of an existing view and can put the original back. It delegates the
 * actual swap to a ViewSwapper created from the builder's view. Building the replacer shows the
 * layout immediately, and hide restores the source view.
 */
package com.lantarix.news.view2;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;

public class ViewReplacer implements Replaceable {
    private static final String TAG = ViewReplacer.class.getName();

    private final View sourceView;
    private final int layoutRes;
    private final ViewSwapper viewSwapper;

    /**
     * The swapper is created here, so it captures the source view's layout params and id at
     * construction time.
     */
    private ViewReplacer(Builder builder) {
        this.sourceView = builder.mView;
        this.layoutRes = builder.layoutRes;

        this.viewSwapper = new ViewSwapper(builder.mView);
    }

    @Override
    public void show() {
        // A null result means the source was not attached, so nothing is swapped.
        View view = this.inflateLayout();
        if (view != null) {
            this.viewSwapper.replaceView(view);
        }
    }

    @Override
    public void hide() {
        this.viewSwapper.restore();
    }

    private View inflateLayout() {
        // After a successful show the source view has been removed from its parent. A second show
        // without hide therefore logs this error and does nothing.
        ViewParent parent = this.sourceView.getParent();
        if (parent == null) {
            Log.e(TAG, "the source view have not attach to any view");
            return null;
        }
        // Not attached to the parent, since ViewSwapper inserts the view at the source's index
        // using the source's layout params.
        return LayoutInflater.from(this.sourceView.getContext())
                .inflate(this.layoutRes, (ViewGroup) parent, false);
    }

    public static class Builder {

        private final View mView;

        /**
         * Stays 0 if setLayoutRes is never called.
         */
        private int layoutRes;

        public Builder(View view) {
            this.mView = view;
        }

        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * The returned replacer is already showing the layout, or has logged an error if the view
         * was unattached.
         */
        public ViewReplacer build() {
            ViewReplacer replacer = new ViewReplacer(this);
            replacer.show();
            return replacer;
        }
    }
}
