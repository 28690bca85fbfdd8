package com.midenia.framework.view.skeleton;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.lantarix.news.view2.ViewReplacer;

/**
 * Covers a view with a placeholder layout until the real content is ready.
 */
public class SkeletonBuilder {

    private final View view;
    private int layoutRes;

    private SkeletonBuilder(View view) {
        this.view = view;
    }

    public static SkeletonBuilder bind(@NonNull View view) {
        return new SkeletonBuilder(view);
    }

    public SkeletonBuilder load(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /**
     * The view must already be attached to its parent, which is where the placeholder goes.
     */
    public SkeletonScreen show() {
        return new SkeletonScreen(new ViewReplacer.Builder(view).setLayoutRes(layoutRes).build());
    }
}
