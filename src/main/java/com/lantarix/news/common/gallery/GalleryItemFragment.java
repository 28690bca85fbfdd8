/*
 * Displays one gallery image: Glide downloads the URI into a cached file, which is then shown in a
 * zoomable subsampling view. If that view cannot decode the file, it is hidden and the same file
 * is loaded into a plain ImageView; a failed download shows an error image there instead. The
 * downloaded file is kept in imageFile, which saveImage copies into the app's pictures directory
 * on a background task once storage permission is granted. A decoder subclass for the subsampling
 * view converts decoded bitmaps to grayscale.
 */
package com.lantarix.news.common.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lanjing.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageDecoder;
import com.lantarix.news.App;
import com.lantarix.news.ui.BaseFragment;
import com.lantarix.news.util.FileUtils;
import com.lantarix.news.util.FileUtils2;
import com.lantarix.news.util.ImageLoadBuilder;
import com.lantarix.news.util.LegacyUtils;
import com.lantarix.news.util.PermissionRequest;
import com.lantarix.news.util.ResourceUtils;

import java.io.File;
import java.io.IOException;

/**
 * 画廊里一个单项。
 */
public class GalleryItemFragment extends BaseFragment {

    private static final String ARG_URI = "uri";
    private ProgressBar progressBar;
    private ImageView gifView;
    private SubsamplingScaleImageView imageView;
    /**
     * Set from the Glide callback once the download finishes; null until then, which saveImage
     * reports as not ready.
     */
    @Nullable
    private File imageFile;

    public static GalleryItemFragment newInstance(String uri) {
        GalleryItemFragment fragment = new GalleryItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URI, uri);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_page, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.loading);
        gifView = (ImageView) view.findViewById(R.id.iv_gallery_page_gif);
        imageView = (SubsamplingScaleImageView) view.findViewById(R.id.iv_gallery_page);
        imageView.setOnClickListener(this::onImageClicked);
        imageView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onImageLoaded() {
            }

            @Override
            public void onPreviewLoadError(Exception e) {
            }

            // Fallback when the subsampling view cannot decode the file; imageFile is already set
            // because setImage is only called after onResourceReady assigns it.
            @Override
            public void onImageLoadError(Exception e) {
                if (isActivityInvalid()) {
                    return;
                }
                imageView.setVisibility(View.GONE);
                gifView.setVisibility(View.VISIBLE);
                ImageLoadBuilder.with(requireContext())
                        .setUri(Uri.fromFile(imageFile))
                        .setError(R.drawable.error_gallery)
                        .into(gifView);
            }

            @Override
            public void onTileLoadError(Exception e) {
            }

            @Override
            public void onPreviewReleased() {
            }
        });
        return view;
    }

    /**
     * 点击画廊的某一页图片会关闭画廊。
     */
    private void onImageClicked(View view) {
        finish();
    }

    private void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Requires a downloaded file still present on disk, otherwise a not-ready toast is shown.
     * Nothing happens while isActivityInvalid() reports true.
     */
    void saveImage() {
        if (imageFile == null || !imageFile.exists()) {
            LegacyUtils.showToast("图片还没有准备好");
            return;
        }
        if (isActivityInvalid()) {
            return;
        }
        PermissionRequest.with(requireActivity())
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setMessage(R.string.tips_permission_write_storage)
                .setCallback(this::onSavePermissionResult)
                .request();
    }

    /**
     * A denied permission ends silently with no message.
     */
    private void onSavePermissionResult(Boolean granted) {
        if (granted) {
            // The File[] is passed through as the raw varargs array, so doInBackground receives an
            // array whose runtime type is File[] and its cast succeeds.
            new SaveImageTask().execute(new File[]{imageFile});
        }
    }

    /**
     * Raw AsyncTask: doInBackground runs on a worker thread and onPostExecute on the main thread,
     * where the toast is shown.
     */
    private static class SaveImageTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] files) {
            return saveImageFile((File[]) files);
        }

        @Override
        protected void onPostExecute(Object result) {
            showSaveResult((Boolean) result);
        }

        protected Boolean saveImageFile(File... files) {
            if (files == null || files.length == 0) {
                return false;
            }
            File sourceFile = files[0];
            // The copy goes to a new temporary path with a png extension in the app's pictures
            // directory, whatever the source file's format.
            String destPath = FileUtils2.createTempFilePath(FileUtils2.getPicturesAppDir(App.getContext()), "png");
            File destFile = new File(destPath);
            try {
                FileUtils.copyFile(sourceFile, destFile);
            } catch (IOException ignored) {
            }
            // Success is judged by the destination existing and being non-empty, since copy errors
            // are swallowed above.
            boolean result = destFile.exists() && destFile.length() > 0;
            if (result) {
                FileUtils2.scanFile(destFile);
            }
            return result;
        }

        protected void showSaveResult(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                LegacyUtils.showToast(ResourceUtils.getString(R.string.toast_save_image_success));
            } else {
                LegacyUtils.showToast(ResourceUtils.getString(R.string.toast_save_image_failed));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no load starts and the progress bar keeps its layout visibility.
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        String uri = args.getString(ARG_URI);
        // A missing URI becomes an empty string, and surrounding whitespace is trimmed before
        // loading.
        if (uri == null) uri = "";
        uri = uri.trim();

        // downloadOnly fetches the source into Glide's disk cache and yields the File without
        // decoding it; submit starts the request with no view target.
        Glide.with(requireContext())
                .downloadOnly()
                .load(uri)
                .addListener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // Returning true marks the failure as handled; view changes move to the UI
                        // thread through App.runOnUIThread.
                        App.runOnUIThread(this::onLoadFailed);
                        return true;
                    }

                    private void onLoadFailed() {
                        if (isActivityInvalid()) {
                            return;
                        }
                        // Hides both the spinner and the subsampling view and shows the error
                        // drawable in the plain ImageView.
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        gifView.setVisibility(View.VISIBLE);
                        ImageLoadBuilder.with(requireContext())
                                .setUrl("")
                                .setError(R.drawable.error_gallery)
                                .into(gifView);
                    }

                    @Override
                    public boolean onResourceReady(File file, Object model, Target<File> target, DataSource type, boolean isFirstResource) {
                        // Stored before the UI hop so the file is known as soon as the download
                        // finishes; returning true stops Glide from also notifying the target.
                        imageFile = file;
                        App.runOnUIThread(() -> onFileLoaded(file));
                        return true;
                    }

                    private void onFileLoaded(File file) {
                        if (isActivityInvalid()) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        // Posting to the view's queue runs setImage after work already queued on
                        // that view.
                        imageView.post(() -> showImageFile(file));
                    }

                    private void showImageFile(File file) {
                        imageView.setImage(ImageSource.uri(Uri.fromFile(file)));
                    }
                })
                .submit();
    }

    /**
     * 灰度。
     */
    public final static class GrayscaleImageDecoder extends SkiaImageDecoder {

        @Override
        @NonNull
        public Bitmap decode(Context context, @NonNull Uri uri) throws Exception {
            // Decodes at whatever size SkiaImageDecoder produces, then returns a grayscale copy in
            // place of the decoded bitmap.
            Bitmap bitmap = super.decode(context, uri);
            return toGrayscale(bitmap);
        }

        private Bitmap toGrayscale(Bitmap bmpOriginal) {
            int width, height;
            height = bmpOriginal.getHeight();
            width = bmpOriginal.getWidth();

            // Same size and config as the source; drawing through a color matrix with saturation 0
            // removes colour while keeping brightness.
            Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, bmpOriginal.getConfig());
            Canvas c = new Canvas(bmpGrayscale);
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            c.drawBitmap(bmpOriginal, 0, 0, paint);
            return bmpGrayscale;
        }
    }
}
