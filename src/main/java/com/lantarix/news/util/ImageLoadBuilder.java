package com.lantarix.news.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.bumptech.glide.d_2;
import com.lantarix.news.App;

import java.io.File;

public class ImageLoadBuilder {
    private Context context;
    private Uri uri;
    private ImageView imageView;
    @DrawableRes
    private int placeholderRes;
    @DrawableRes
    private int errorRes;
    private int roundRadius;

    private ImageLoadBuilder(Context context) {
        this.context = context;
    }

    public static ImageLoadBuilder with(Context context) {
        return new ImageLoadBuilder(context);
    }

    public ImageLoadBuilder setUrl(String url) {
        if (url != null) {
            if (UrlUtils.isValidUrl(url)) {
                uri = Uri.parse(url);
            } else {
                File file = new File(url);
                if (file.exists()) {
                    uri = Uri.fromFile(file);
                } else {
                    uri = Uri.parse(url);
                }
            }
        }
        return this;
    }

    @Deprecated
    public ImageLoadBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public ImageLoadBuilder setPlaceholder(@DrawableRes int id) {
        placeholderRes = id;
        return this;
    }

    public ImageLoadBuilder setError(@DrawableRes int errorRes) {
        this.errorRes = errorRes;
        return this;
    }

    public ImageLoadBuilder setRoundRadius(@Size(min = 1) int dp) {
        roundRadius = dp;
        return this;
    }

    public void into(ImageView imageView) {
        this.imageView = imageView;
        show();
    }

    private void show() {
        Activity activity = ActivityUtils.getActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        d_2.a(activity).i(imageView);
        com.bumptech.glide.d.h options = applyOptions(new com.bumptech.glide.d.h().a(placeholderRes)
                .c(errorRes), imageView, roundRadius);
        d_2.a_11(context).a(uri).a(options).a(imageView);
    }

    /**
     * 只预先下载图片而不显示
     */
    public void download() {
        startDownload((com.bumptech.glide.d.g) null);
    }

    public void startDownload(@Nullable com.bumptech.glide.d.g<File> requestListener) {
        com.bumptech.glide.h<File> builder = d_2.a_11(App.getContext())
                .f()
                .a(uri);
        (requestListener != null ? builder.b(requestListener) : builder).a_12();
    }

    public static com.bumptech.glide.d.h applyOptions(final com.bumptech.glide.d.h requestOptions,
                                                      final ImageView imageView, int roundRadius) {
        com.bumptech.glide.d.h options = requestOptions;
        if (roundRadius > 0) {
            // CENTER_CROP时先裁剪再圆角，否则只做圆角
            if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                options = options.a(new com.bumptech.glide.load.i[]{
                        new com.bumptech.glide.load.resource.bitmap.j(),
                        new com.bumptech.glide.load.resource.bitmap.x(DensityUtils.dip2px(App.getContext(), roundRadius))
                });
            } else {
                options = options.a(new com.bumptech.glide.load.resource.bitmap.x(DensityUtils.dip2px(App.getContext(),
                        roundRadius)));
            }
        }
        return options;
    }
}
