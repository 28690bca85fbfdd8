package com.lantarix.news.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantarix.news.util.ActivityUtils;
import com.midenia.framework.ui.LJBaseFragment;

/**
 * Base for app fragments built on LJBaseFragment.
 */
public abstract class BaseFragment extends LJBaseFragment {
    
    /**
     * 判断当前activity 是否不可用
     */
    protected boolean isActivityInvalid() {
        return ActivityUtils.isActivityInvalid(getActivity());
    }

    /**
     * Drops the pages of this type that the child manager restored; a new pager adapter does not
     * track them.
     */
    protected void removeRestoredPages(Class<? extends Fragment> pageClass) {
        FragmentManager childFm = getChildFragmentManager();
        FragmentTransaction ft = childFm.beginTransaction();
        for (Fragment f : childFm.getFragments()) {
            if (pageClass.isInstance(f)) {
                ft.remove(f);
            }
        }
        ft.commitNowAllowingStateLoss();
    }
}
