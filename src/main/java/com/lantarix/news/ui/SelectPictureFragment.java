/*
 * Offers a two-item list dialog, take a photo or choose from the gallery, and returns the chosen
 * image's Uri through a ResultCallback. showPicker adds the fragment with its callback. A tap on
 * an item asks for storage permission and, once granted, either starts a camera app that writes
 * into a new temporary file or starts an image picker. onActivityResult closes the dialog and
 * reports a file Uri for the photo or the Uri the picker returned; empty results produce no
 * callback.
 */
package com.lantarix.news.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.app.lanjing.R;
import com.lantarix.news.callback.ResultCallback;
import com.lantarix.news.util.DialogHelper;
import com.lantarix.news.util.FileUtils2;
import com.lantarix.news.util.PermissionRequest;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SelectPictureFragment extends DialogFragment {
    private static final String TAG = "SelectPictureFragment";
    /**
     * The two request codes only tell the activity results apart in onActivityResult.
     */
    private static final int REQUEST_CAPTURE = 625;
    private static final int REQUEST_PICK = 364;

    /**
     * Temporary file given to the camera app; set by openCamera, then read and cleared in
     * onActivityResult.
     */
    @Nullable
    private File photoFile;

    /**
     * Kept only in a field, not in the fragment arguments, so a fragment the system recreates has
     * no callback and its results fall through the null checks.
     */
    @Nullable
    private ResultCallback<Uri> callback;

    public static void showPicker(@NonNull FragmentActivity context, @NonNull ResultCallback<Uri> callback) {
        FragmentManager fm = context.getSupportFragmentManager();
        SelectPictureFragment fragment = new SelectPictureFragment();
        fragment.setCallback(callback);
        // Added without a container: the fragment only shows its dialog.
        fm.beginTransaction().add(fragment, TAG).commit();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        AlertDialog alertDialog = DialogHelper.getInstance().showListDialog(activity, R.string.dialog_select_picture_title,
                R.array.dialog_select_picture_items, R.string.cancel, null);
        // Replaces the list's item click handling so each tap goes to onOptionSelected.
        alertDialog.getListView().setOnItemClickListener((parent, view, position, id) -> onOptionSelected(activity, parent, view, position, id));
        return alertDialog;
    }

    // 处理列表项点击
    private void onOptionSelected(FragmentActivity activity, AdapterView parent, View view, int position, long id) {
        // Both choices request the same storage permission with a rationale; the result handlers
        // act only when it is granted.
        if (position == 0) { // 拍照
            PermissionRequest.with(activity)
                    .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .setMessage(getString(R.string.tips_permission_write_storage))
                    .setShowRationale(true)
                    .setCallback(this::onCameraPermissionResult)
                    .request();
        } else if (position == 1) { // 从相册选择
            PermissionRequest.with(activity).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).
                    setMessage("该功能需要存储权限")
                    .setShowRationale(true)
                    .setCallback(this::onGalleryPermissionResult)
                    .request();
        }
    }

    private void onCameraPermissionResult(Boolean result) {
        if (result) {
            openCamera();
        }
    }

    private void onGalleryPermissionResult(Boolean result) {
        if (result) {
            openGallery();
        }
    }

    private void openCamera() {
        final Context context = getContext();
        // The fragment may already be detached when the permission result arrives.
        if (context == null) {
            return;
        }
        Intent capturePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No app can take the photo, so nothing is started.
        if (capturePictureIntent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        // 为照片创建临时文件
        File photoFile = null;
        try {
            photoFile = createImageFile(context);
        } catch (IOException ignored) {
        }
        // An IOException from file creation is swallowed, and the camera is then not opened.
        if (photoFile == null) {
            return;
        }
        this.photoFile = photoFile;
        Uri uri;
        // From Android N on, passing a file Uri to another app throws FileUriExposedException, so
        // a FileProvider content Uri is used; its authority must match a provider declared in the
        // manifest.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(photoFile);
        } else {
            uri = FileProvider.getUriForFile(getContext(),
                    "com.app.lanjing.fileprovider",
                    photoFile);
        }
        capturePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Started from the fragment so the result returns to this fragment's onActivityResult.
        startActivityForResult(capturePictureIntent, REQUEST_CAPTURE);
    }

    private void openGallery() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_PICK);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // dismiss can throw once the state is saved; the state-loss variant still closes the
        // dialog.
        try {
            dismiss();
        }catch (Exception e){
            dismissAllowingStateLoss();
        }
        // resultCode is not read: a capture counts as done only when the camera wrote bytes into
        // the file, so an empty file leads to no callback.
        if (requestCode == REQUEST_CAPTURE) {
            if (photoFile != null && photoFile.length() > 0) {
                FileUtils2.scanFile(photoFile);
                if (callback != null) {
                    // The callback gets a file Uri of the app's own file, not the content Uri lent
                    // to the camera.
                    callback.callback(true, Uri.fromFile(photoFile));
                }
            }
            // Cleared even when nothing was written, so a later result never reuses a stale file.
            photoFile = null;
        } else if (requestCode == REQUEST_PICK) {
            // Without data or without a Uri in it, nothing is reported.
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null && callback != null) {
                    callback.callback(true, uri);
                }
            }
        }
    }

    private File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The app's own directory for pictures on external storage.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    private void setCallback(@Nullable ResultCallback<Uri> callback) {
        this.callback = callback;
    }
}
