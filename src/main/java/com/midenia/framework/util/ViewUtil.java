/*
 * Small View helpers: detaching a view from its parent, finding the Activity behind a Context, and
 * setting click listeners. Nested child lookup walks a chain of ids, where each id is searched
 * inside the view found for the previous one.
 */
package com.midenia.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * UI工具类
 */
public class ViewUtil {


    /**
     * 将View从父视图中移除,如果View存在父视图且父视图为ViewGroup的话
     */
    public static void removeFromParent(View view) {
        if (null == view)
            return;
        ViewParent parent = view.getParent();
        // Views with no parent, or whose parent is not a ViewGroup, are left as they are.
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(view);
        }
    }

    /**
     * 尝试获取Context所在的Activity
     *
     * @param context 上下文
     * @return Context所在的Activity, 未找到则返回null
     */
    @Nullable
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Wrapped contexts, such as themed wrappers, are unwrapped one level at a time. The loop
        // ends when a base context is not a ContextWrapper, and then null is returned.
        while (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }

    /**
     * 设置ClickListener
     *
     * @param view    view无法找到时可为空
     * @param onClick onClick不能为空
     */
    public static void setClickListener(@Nullable View view, View.OnClickListener onClick) {
        if (null == view) {
            return;
        }
        view.setOnClickListener(onClick);
    }

    /**
     * 通过ID逐层查找子元素,并为最内层子元素设置ClickListener
     *
     * @param onClickListener 点击事件
     * @param sourceView      根元素
     * @param viewIds         子元素id
     */
    public static void setClickListenerById(View.OnClickListener onClickListener, View sourceView, @IdRes int... viewIds) {
        if (sourceView == null || viewIds == null || viewIds.length == 0) {
            return;
        }
        View view = null;
        // Each id is looked up inside the previous match: for ids (a, b), view a is found under
        // the root and view b under a. If any level is missing, no listener is set.
        for (int viewId : viewIds) {
            sourceView = sourceView.findViewById(viewId);
            if (sourceView == null) {
                return;
            } else {
                view = sourceView;
            }
        }
        setClickListener(view, onClickListener);
    }

    /**
     * 通过ID查找多层子元素
     *
     * @param sourceView 根元素
     * @param viewIds    多层子元素id
     * @return 最内层子元素
     */
    @Nullable
    public static View findViewByIds(View sourceView, @IdRes int... viewIds) {
        if (sourceView == null || viewIds == null || viewIds.length == 0) {
            return null;
        }
        View view = null;
        // The lookup chain works the same way as in setClickListenerById. It returns null as soon
        // as one id has no match.
        for (int resId : viewIds) {
            sourceView = sourceView.findViewById(resId);

            if (sourceView == null) {
                return null;
            } else {
                view = sourceView;
            }
        }
        return view;
    }

}
