/*
 * Edits the signed-in user's profile (avatar, sex and address) through UserInfoEditViewModel.
 * onViewModelBound loads the user and observes it to draw the avatar; taps on the avatar, sex and
 * address fields all reach onClick, which opens an image picker, a sex list dialog or an area
 * picker. A picked image is square-cropped, and the cropped file path is written into the cached
 * user and republished. Save starts uploadAvatar; when avatarUploaded turns true the flag is reset
 * to null and submitEdit sends the edit, so saving is a two-step chain.
 */
package com.lantarix.news.my.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.ActivityEditUserInfoBinding;
import com.lantarix.news.model.Area;
import com.lantarix.news.model.User;
import com.lantarix.news.my.viewmodel.UserInfoEditViewModel;
import com.lantarix.news.ui.CropImageActivity;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.lantarix.news.util.AlertDialogBuilder;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.picker.AreaPicker;

public class EditUserInfoActivity extends TwoWayDataBindingActivity<UserInfoEditViewModel, ActivityEditUserInfoBinding> implements View.OnClickListener {

    /**
     * Request code that matches the crop result in onActivityResult.
     */
    public static final int REQUEST_CODE_AVATAR = 10002;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditUserInfoActivity.class));
    }

    @Override
    public Class<UserInfoEditViewModel> getViewModelClass() {
        return UserInfoEditViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull UserInfoEditViewModel vm, @NonNull ActivityEditUserInfoBinding binding) {
        setTitleBar(binding.titleBar);
        binding.titleBar.setCenterTitle("编辑资料");
        // The whole info layout also routes to onClick, which acts only on the three switch ids;
        // any other view just hides the keyboard.
        binding.userInfoLayout.setOnClickListener(this);
        initClickListeners();

        // Loading before observing is fine: LiveData delivers its latest value to the observer
        // once it is attached.
        vm.loadUser();
        vm.userLiveData.observe(this, (User user) -> showAvatar(binding, user));
        vm.titleRes.observe(this, binding.labelL::setText);
        vm.avatarUploaded.observe(this, (avatarUploaded) -> onSaveResult(vm, avatarUploaded));

        binding.headerView.setBorderWidth(0);
    }

    /**
     * Only audit status 2 goes through showNormal. Every other status passes the same URL to
     * showReviewing.
     */
    private static void showAvatar(ActivityEditUserInfoBinding binding, User user) {
        if (user.getAuditStatus() == 2) {
            binding.headerView.showNormal(user.getAvatar());
        } else {
            binding.headerView.showReviewing(user.getAvatar());
        }
    }

    private static void onSaveResult(UserInfoEditViewModel vm, Boolean success) {
        // Null, false and the reset value below all skip the submit.
        if (success == Boolean.TRUE) {
            // Reset before submitting so a re-attached observer does not get the same true value
            // again and submit twice.
            vm.avatarUploaded.setValue(null);
            vm.submitEdit();
        }
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard first so it does not cover the picker or dialog about to open.
        DeviceUtils.hideActivityKeyboard(this, v);
        switch (v.getId()) {
            case R.id.image_header:
                IntentUtils.pickPicture(this, this::onAvatarPicked);
                break;
            case R.id.tv_sex:
                AlertDialogBuilder.create(this)
                        .setItems(R.array.dialog_select_sex_items)
                        .setItemListener((di, which) -> onSexSelected(v, di, which))
                        .show();
                break;
            case R.id.tv_address:
                AreaPicker.create(EditUserInfoActivity.this).showAreaPicker(this::onAddressSelected);
                break;
        }
    }

    private void onSexSelected(View v, DialogInterface di, int which) {
        TextView textView = (TextView) v;
        // which indexes the same string array the dialog lists, e.g. which 1 shows the second
        // entry.
        textView.setText(getResources().getStringArray(R.array.dialog_select_sex_items)[which]);
    }

    private void onAddressSelected(Area area, String address) {
        // Only the address string is kept; the Area object is ignored.
        viewModel.setAddress(address);
    }

    private void onAvatarPicked(boolean success, Uri imageUri) {
        if (success) {
            CropImageActivity.startSquareCrop(this, imageUri, REQUEST_CODE_AVATAR);
        }
    }

    private void initClickListeners() {
        binding.headerView.setOnClickListener(this);
        binding.sexText.setOnClickListener(this);
        binding.addressText.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop that returns data changes the avatar; the local path from the URI
        // becomes the avatar, and republishing redraws the header.
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                String path = uri.getPath();
                User user = viewModel.getUser();
                user.setAvatar(path);
                viewModel.userLiveData.setValue(user);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // menu_save supplies the action_save item that onOptionsItemSelected checks for.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Saving starts with the avatar upload; the rest of the edit follows from onSaveResult
            // once avatarUploaded turns true.
            viewModel.uploadAvatar();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_user_info;
    }
}
