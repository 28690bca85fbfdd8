/*
 * Immutable value pairing a header or footer view with the kind of insertion wanted,
 * ACTION_ADD_HEADER or ACTION_ADD_FOOTER, and an optional target position.
 */
package com.midenia.common.widget.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class HeaderFooterAction {
    static final int ACTION_ADD_HEADER = 0;
    static final int ACTION_ADD_FOOTER = 1;

    private final int action;
    @NonNull
    private final View view;
    /**
     * Boxed so that null can be stored when no position is given; callers must check for null
     * before unboxing.
     */
    @Nullable
    private final Integer position;

    HeaderFooterAction(int action, @NonNull View view, @Nullable Integer position) {
        this.action = action;
        this.view = view;
        this.position = position;
    }

    int getAction() {
        return action;
    }

    @NonNull
    View getView() {
        return view;
    }

    @Nullable
    Integer getPosition() {
        return position;
    }
}
