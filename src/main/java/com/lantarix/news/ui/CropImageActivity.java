/*
 * Crops an image passed as the intent's data URI and returns the cropped image's URI to the
 * caller. Callers start it for result through the static starters, which put either the cropCricle
 * flag or x and y ratio extras; setupListeners reads these to configure the view as an oval or a
 * rectangle. Tapping tv_right saves the crop asynchronously to FileUtils2.getUri(), and
 * onCropImageComplete then finishes with RESULT_OK and that URI, or RESULT_CANCELED when no URI
 * came back. Tapping tv_left finishes without setting a result, which the caller receives as
 * RESULT_CANCELED.
 */
package com.lantarix.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.lanjing.R;
import com.lantarix.news.util.FileUtils2;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropImageActivity extends AppCompatActivity implements View.OnClickListener, CropImageView.OnCropImageCompleteListener, CropImageView.OnSetImageUriCompleteListener {

    private CropImageView cropImageView;

    public static void startCircleCrop(Activity activity, Uri uri, int requestCode) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("cropCricle", true);
        intent.setData(uri);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startRectCrop(Activity activity, Uri uri, int requestCode) {
        // Ratio 0 by 0 fails the positive check in configureRectCrop, so the crop box is left
        // free.
        startCropWithRatio(activity, 0, 0, uri, requestCode);
    }

    public static void startSquareCrop(Activity activity, Uri uri, int requestCode) {
        // Ratio 1 by 1 passes the check and locks a square box.
        startCropWithRatio(activity, 1, 1, uri, requestCode);
    }

    public static void startCropWithRatio(Activity activity, int x, int y, Uri uri, int
        requestCode) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("rectAspectRatioX", x);
        intent.putExtra("rectAspectRatioY", y);
        intent.setData(uri);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android accepts requestWindowFeature only before
        // content is added.
        setupWindow();
        setContentView(R.layout.activity_crop);
        bindViews();
        setupListeners();
    }

    private void setupListeners() {
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
        Uri uri = getIntent().getData();
        // The image loads asynchronously; the shape settings below apply while it loads.
        cropImageView.setImageUriAsync(uri);
        if (getIntent().getBooleanExtra("cropCricle", false)) {
            configureCircleCrop();
        } else {
            configureRectCrop();
        }
    }

    private void bindViews() {
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
    }

    private void configureCircleCrop() {
        cropImageView.setGuidelines(CropImageView.Guidelines.ON);
        cropImageView.setCropShape(CropImageView.CropShape.OVAL);
        cropImageView.setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
        // Ratio 10 by 10 with setFixedAspectRatio(true) keeps the oval circular.
        cropImageView.setAspectRatio(10, 10);
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setAutoZoomEnabled(true);
        cropImageView.setShowProgressBar(true);
    }


    private void configureRectCrop() {
        cropImageView.setAutoZoomEnabled(true);
        cropImageView.setGuidelines(CropImageView.Guidelines.ON);
        cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
        cropImageView.setScaleType(CropImageView.ScaleType.FIT_CENTER);
        // Missing extras default to -1, so circle-less starts without ratios leave the box free,
        // the same as 0 by 0.
        int x = getIntent().getIntExtra("rectAspectRatioX", -1);
        int y = getIntent().getIntExtra("rectAspectRatioY", -1);
        if (x > 0 && y > 0) {
            cropImageView.setAspectRatio(x, y);
        }
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // A null URI from the crop is reported to the caller as cancelled.
        if (result.getUri() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.setData(result.getUri());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception e) {

    }

    @Override
    public void onClick(View v) {
        // Only tv_left and tv_right are registered here, so any other view id means confirm.
        if (v.getId() == R.id.tv_left) {
            finish();
        } else {
            Uri uri = FileUtils2.getUri();
            cropImageView.saveCroppedImageAsync(uri);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
