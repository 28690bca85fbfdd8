/*
 * Data binding adapter for the cardViewId attribute: a layout's value for it becomes the view's
 * id, replacing any id set before.
 */
package com.lantarix.news.util;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.databinding.BindingAdapter;

/**
 * 自定义DataBinding
 */
public class DataBindingAdapters {

    @BindingAdapter("cardViewId")
    public static void setCardViewId(View view, @IdRes int id) {
        view.setId(id);
    }
}
