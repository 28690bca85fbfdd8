/*
 * Builds Glide image requests through chained setters and ends with into() to display an image or
 * download() to only fetch it. setUrl turns a web URL or a local path into one Uri. Placeholder,
 * error and rounding settings are merged into RequestOptions by applyOptions. BindingAdapters also
 * uses applyOptions, so both paths round corners the same way.
 */
package com.lantarix.news.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.bumptech.glide.Glide;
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
        // Null leaves any earlier uri in place. A valid URL is parsed directly, an existing local
        // path becomes a file Uri, and anything else is parsed as it stands.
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

    /**
     * Given in dp; applyOptions converts it to pixels.
     */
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
        // Nothing loads unless the context yields an activity that is neither finishing nor
        // destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Clears any earlier request on this view so an older load cannot finish after the new one
        // and overwrite it.
        Glide.with(activity).clear(imageView);
        com.bumptech.glide.request.RequestOptions options = applyOptions(new com.bumptech.glide.request.RequestOptions().placeholder(placeholderRes)
                .error(errorRes), imageView, roundRadius);
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    /**
     * 只预先下载图片而不显示
     */
    public void download() {
        startDownload((com.bumptech.glide.request.RequestListener) null);
    }

    public void startDownload(@Nullable com.bumptech.glide.request.RequestListener<File> requestListener) {
        // Uses the application context, so the download is not tied to any activity's lifecycle.
        com.bumptech.glide.RequestBuilder<File> builder = Glide.with(App.getContext())
                .downloadOnly()
                .load(uri);
        (requestListener != null ? builder.addListener(requestListener) : builder).submit();
    }

    public static com.bumptech.glide.request.RequestOptions applyOptions(final com.bumptech.glide.request.RequestOptions requestOptions,
                                                      final ImageView imageView, int roundRadius) {
        com.bumptech.glide.request.RequestOptions options = requestOptions;
        // A radius of 0 or less adds no transformation, leaving only the placeholder and error
        // settings.
        if (roundRadius > 0) {
            // CENTER_CROP时先裁剪再圆角，否则只做圆角
            if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                // With CENTER_CROP, the image is cropped first and then rounded. Example: a 100x50
                // image into a square view is cropped to a square, and then its corners get the
                // radius converted from dp to px.
                options = options.transform(new com.bumptech.glide.load.Transformation[]{
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtils.dip2px(App.getContext(), roundRadius))
                });
            } else {
                options = options.transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtils.dip2px(App.getContext(),
                        roundRadius)));
            }
        }
        return options;
    }
}
