/*
 * Adds custom data-binding attributes for layout XML. They cover visibility, margins,
 * ConstraintLayout constraints and Glide image loading. Each adapter reads or replaces the view's
 * existing layout params, so the view must already be attached to a parent of the matching layout
 * type. The image adapter decides visibility first, then either clears the view or starts a Glide
 * request with placeholder, error and optional rounding options built by
 * ImageLoadBuilder.applyOptions.
 */
package com.lantarix.news.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 自定义DataBinding
 */
public class BindingAdapters {
    private static final String TAG = "LJBindingAdapter";

    @BindingAdapter("visibility")
    public static void setVisibility(View view, boolean visible) {
        // False maps to GONE, so the view takes no layout space, not INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * use visibility instead
     */
    @BindingAdapter("visible")
    @Deprecated
    public static void setVisible(View view, boolean visible) {
        setVisibility(view, visible);
    }


    @BindingAdapter("android:layout_marginTop")
    public static void setMarginTop(View view, int marginTop) {
        // The cast needs params that are MarginLayoutParams, otherwise it throws
        // ClassCastException; the other three margins keep their values.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, marginTop, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }


    /**
     * glide加载图片
     */
    @BindingAdapter(value = {"url", "placeholder", "error", "autoGone", "round", "invisible", "notChangeVisibility"}, requireAll = false)
    public static void loadImage(@NonNull ImageView imageView, @Nullable String url, @Nullable Drawable placeholder,
                                 @Nullable Drawable error, @Nullable Boolean autoGone, @Nullable Integer round,
                                 @Nullable Boolean invisible, @Nullable Boolean notChangeVisibility) {
        // Loading is skipped when the view's context yields no activity, or one that is finishing
        // or destroyed.
        Activity activity = ActivityUtils.getActivity(imageView.getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // 没有url时清除旧请求并显示placeholder
            Glide.with(activity).clear(imageView);
            imageView.setImageDrawable(placeholder);
            // Any of the Boolean flags may be null, and null counts as false.
            // notChangeVisibility=true leaves visibility alone; otherwise autoGone+invisible gives
            // INVISIBLE, autoGone alone gives GONE, and anything else gives VISIBLE.
            if (notChangeVisibility != Boolean.TRUE) {
                if (autoGone == Boolean.TRUE) {
                    if (invisible == Boolean.TRUE) {
                        imageView.setVisibility(View.INVISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
            return;
        }
        if (notChangeVisibility != Boolean.TRUE) {
            imageView.setVisibility(View.VISIBLE);
        }

        com.bumptech.glide.request.RequestOptions options = ImageLoadBuilder.applyOptions(
                new com.bumptech.glide.request.RequestOptions().placeholder(placeholder).error(error), imageView,
                round == null ? 0 : round);


        // Any string that is not a valid URL is treated as a local file path.
        if (UrlUtils.isValidUrl(url)) {
            Glide.with(activity).load(url).apply(options).into(imageView);
        } else {
            File file = new File(url);
            // 如果本地文件不存在或不可读，主动显示error
            if (!file.exists() || !file.canRead()) {
                // A missing or unreadable file never goes through Glide, so the old request is
                // cleared and the error drawable is set directly.
                Glide.with(activity).clear(imageView);
                imageView.setImageDrawable(error);
            } else {
                Glide.with(activity).load(file).apply(options).into(imageView);
            }
        }
    }

    @BindingAdapter("layout_constraintTop_toBottomOf")
    public static void setTopToBottom(View view, int id) {
        // Needs ConstraintLayout params; id is the view that this view's top is pinned below.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topToBottom = id;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("layout_constraintDimensionRatio")
    public static void setDimensionRatio(View view, String ratio) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.dimensionRatio = ratio;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("android:layout_marginStart")
    public static void setMarginStart(View view, int marginStart) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // marginStart is written into the left margin slot of setMargins.
        layoutParams.setMargins(marginStart, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

}
