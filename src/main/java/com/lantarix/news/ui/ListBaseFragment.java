package com.lantarix.news.ui;

import com.midenia.framework.ui.LJListBaseFragment;

/**
 * Base for the app's list fragments that build their own view holders. The skeleton screen is
 * off unless a subclass turns it on.
 */
public abstract class ListBaseFragment<T> extends LJListBaseFragment<T> {

    @Override
    public boolean isSkeletonEnabled() {
        return false;
    }
}
