package com.midenia.framework.view.skeleton;

import androidx.annotation.NonNull;

import com.lantarix.news.view2.Replaceable;

/**
 * A shown placeholder; hide puts the real view back.
 */
public class SkeletonScreen {

    private final Replaceable replaceable;

    SkeletonScreen(@NonNull Replaceable replaceable) {
        this.replaceable = replaceable;
    }

    public void hide() {
        replaceable.hide();
    }
}
