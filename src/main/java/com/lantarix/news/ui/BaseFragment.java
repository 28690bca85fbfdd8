package com.lantarix.news.ui;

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
}
