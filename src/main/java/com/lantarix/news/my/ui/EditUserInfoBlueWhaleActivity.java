/*
 * Edits a user profile through a two-way bound layout backed by UserInfoEditViewModel. Clicks open
 * dialogs and pickers that write into the view model or the bound fields, and a new avatar is
 * picked, square-cropped and kept as a local path in the user. Saving calls uploadAvatar, and only
 * when avatarUploaded turns TRUE does the observer call submitEdit, so the upload finishes before
 * the profile is sent. Industries are chosen in IndustryActivity and come back through
 * onActivityResult.
 */
package com.lantarix.news.my.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.ActivityEditUserInfoBlueWhaleBinding;
import com.lantarix.news.model.Area;
import com.lantarix.news.model.User;
import com.lantarix.news.my.viewmodel.UserInfoEditViewModel;
import com.lantarix.news.ui.CropImageActivity;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.lantarix.news.util.AlertDialogBuilder;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.ImageLoadBuilder;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.picker.AreaPicker;

/**
 * BlueWhale 认证用户的资料编辑: 头像, 真实姓名, 性别, 所在地, 公司, 职务, 邮箱, 入职时间
 */
public class EditUserInfoBlueWhaleActivity extends TwoWayDataBindingActivity<UserInfoEditViewModel, ActivityEditUserInfoBlueWhaleBinding> implements View.OnClickListener {

    /**
     * Distinct request codes let onActivityResult tell the crop result from the industry result.
     */
    public static final int REQUEST_CODE_AVATAR = 10003;
    public static final int REQUEST_CODE_INDUSTRY = 10004;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_user_info_blue_whale;
    }

    @Override
    public Class<UserInfoEditViewModel> getViewModelClass() {
        return UserInfoEditViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull UserInfoEditViewModel vm, @NonNull ActivityEditUserInfoBlueWhaleBinding binding) {
        setTitle("编辑资料");
        binding.avatarImage.setOnClickListener(this);
        // companyText 显示性别
        binding.companyText.setOnClickListener(this);
        binding.labelU.setOnClickListener(this);
        binding.joinTimeText.setOnClickListener(this);
        binding.industryText.setOnClickListener(this);

        // The observers are added after loadUser; LiveData still hands its current value to an
        // observer once the activity is started, so a user loaded early is not missed.
        vm.loadUser();
        vm.userLiveData.observe(this, user -> showAvatar(binding, user));
        vm.avatarUploaded.observe(this, uploaded -> onAvatarUploaded(vm, uploaded));
    }

    private void showAvatar(ActivityEditUserInfoBlueWhaleBinding binding, User user) {
        ImageLoadBuilder.with(this)
                .setUrl(user.getAvatar())
                .setPlaceholder(R.drawable.placeholder_avatar)
                .setError(R.drawable.placeholder_avatar)
                .into(binding.avatarImage);
    }

    /**
     * 头像上传完成后再提交资料; 先置空, 避免重复提交
     */
    private static void onAvatarUploaded(UserInfoEditViewModel vm, Boolean uploaded) {
        // After the reset the observer is handed null, which fails this check, so one TRUE leads
        // to one submitEdit.
        if (uploaded == Boolean.TRUE) {
            vm.avatarUploaded.setValue(null);
            vm.submitEdit();
        }
    }

    @Override
    public void onClick(View v) {
        // Closes the soft keyboard before any dialog, picker or new screen opens from the tapped
        // view.
        DeviceUtils.hideActivityKeyboard(this, v);
        if (v == binding.avatarImage) {
            IntentUtils.pickPicture(this, this::onAvatarPicked);
        } else if (v == binding.companyText) {
            AlertDialogBuilder.create(this)
                    .setItems(R.array.dialog_select_sex_items)
                    .setItemListener(this::onSexSelected)
                    .show();
        } else if (v == binding.labelU) {
            AreaPicker.create(this).showAreaPicker(this::onAddressSelected);
        } else if (v == binding.joinTimeText) {
            AreaPicker.create(this).showTimePicker(this::onJoinTimeSelected);
        } else if (v == binding.industryText) {
            // The user's current industries go along, so IndustryActivity starts with them ticked.
            IndustryActivity.startForResult(this, viewModel.getUser().getUserIndustryList(), REQUEST_CODE_INDUSTRY);
        }
    }

    /**
     * 写入文字后由双向绑定转换为性别代码
     */
    private void onSexSelected(DialogInterface dialog, int which) {
        // which is the tapped row's index into the same string array the dialog was built from.
        binding.companyText.setText(getResources().getStringArray(R.array.dialog_select_sex_items)[which]);
    }

    private void onAddressSelected(Area area, String address) {
        viewModel.setAddress(address);
    }

    private void onJoinTimeSelected(Area area, String time) {
        viewModel.setJoinTime2(time);
    }

    private void onAvatarPicked(boolean success, Uri imageUri) {
        if (success) {
            // A cancelled or failed pick does nothing; only a picked image goes on to the square
            // crop, whose result returns under REQUEST_CODE_AVATAR.
            CropImageActivity.startSquareCrop(this, imageUri, REQUEST_CODE_AVATAR);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 裁剪后的本地路径, 保存时先上传
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            User user = viewModel.getUser();
            user.setAvatar(data.getData().getPath());
            // Reposting the same user makes the observer reload the avatar view from the new local
            // path.
            viewModel.userLiveData.setValue(user);
        } else if (requestCode == REQUEST_CODE_INDUSTRY && resultCode == RESULT_OK && data != null) {
            // getResult returns the list IndustryActivity put under INDUSTRIES_KEY on save.
            viewModel.setUserIndustries(IndustryActivity.getResult(data));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Save does not submit directly: the observer on avatarUploaded calls submitEdit once
            // the upload reports TRUE.
            viewModel.uploadAvatar();
        }
        return super.onOptionsItemSelected(item);
    }
}
