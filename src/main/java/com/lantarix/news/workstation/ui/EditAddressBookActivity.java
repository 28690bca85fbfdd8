/*
 * Drives a person form whose state lives in PersonEditViewModel. The uid extra picks add or edit
 * mode, and edit mode loads that person first. A picked card photo and a picked phone contact both
 * update the view model's person. The typed remark is copied into the model before each redisplay
 * so it is not lost. Submit sends the remark text, and the screen closes with RESULT_OK once
 * submitSuccess emits.
 */
package com.lantarix.news.workstation.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.ActivityAddAddressBookBinding;
import com.lantarix.news.model.Person;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.workstation.interview.PersonEditViewModel;
import com.midenia.framework.util.FileUtil;

import java.io.File;

/**
 * 新增或修改一条人物记录 (有 extra "uid" 时为修改): 名片照片、从通讯录带入姓名和电话; 提交成功以 RESULT_OK 结束
 */
public class EditAddressBookActivity extends TwoWayDataBindingActivity<PersonEditViewModel, ActivityAddAddressBookBinding> {

    /**
     * Read in onViewModelBound; a missing or empty value means a new person is being added.
     */
    public static final String EXTRA_UID = "uid";
    /**
     * Only results carrying this code are handled in onActivityResult.
     */
    private static final int REQUEST_CODE_CONTACT = 0x1EE;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_address_book;
    }

    @Override
    public Class<PersonEditViewModel> getViewModelClass() {
        return PersonEditViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull PersonEditViewModel viewModel, @NonNull ActivityAddAddressBookBinding binding) {
        String personId = getIntent().getStringExtra(EXTRA_UID);
        // isEmpty is true for both null and "", so a missing extra also selects add mode.
        if (TextUtils.isEmpty(personId)) {
            setTitle(R.string.title_add_address_book);
        } else {
            setTitle(R.string.title_edit_address_book);
            viewModel.loadPerson(personId);
        }
        // 没有名片时显示 "上传名片", 有名片时点名片更换
        binding.avatarImage.setOnClickListener(v -> IntentUtils.pickPicture(this, this::onCardImagePicked));
        // Both the photo and the upload area open the same picker and report to onCardImagePicked.
        binding.buttonLayout.setOnClickListener(v -> IntentUtils.pickPicture(this, this::onCardImagePicked));
        // Picking from phone rows rather than contacts makes the returned URI a single phone row,
        // which is what the DISPLAY_NAME and NUMBER projection below needs.
        binding.contactButton.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CODE_CONTACT));
        binding.submitButton.setOnClickListener(v -> viewModel.submit(binding.remarkEdit.getText().toString()));
        // The lambda ignores the emitted value, so each emission ends the screen with RESULT_OK.
        viewModel.submitSuccess.observe(this, success -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    private void onCardImagePicked(boolean success, Uri uri) {
        // A cancelled pick, a null URI or a path that cannot be resolved leaves path null, and the
        // card stays as it was.
        String path = success && uri != null ? FileUtil.resolveUriPath(this, uri) : null;
        if (!TextUtils.isEmpty(path)) {
            // 备注只在提交时写回, 重新显示人员前先保留已输入的备注
            viewModel.setRemark2(binding.remarkEdit.getText());
            viewModel.loadCardImage(Uri.fromFile(new File(path)), this, binding.avatarImage);
        }
    }

    /**
     * 通讯录中选中的联系人, 带入姓名 (原来没有填时) 和电话
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and empty results are ignored.
        if (requestCode != REQUEST_CODE_CONTACT || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor on every path out, including the early return
        // below.
        try (Cursor cursor = getContentResolver().query(data.getData(), projection, null, null, null)) {
            Person person = viewModel.getPersonData().getValue();
            if (cursor == null || !cursor.moveToFirst() || person == null) {
                return;
            }
            if (TextUtils.isEmpty(person.getName())) {
                // Column 0 is DISPLAY_NAME by the projection order; a name already typed is kept.
                person.setName(cursor.getString(0));
            }
            String number = cursor.getString(1);
            // Spaces and hyphens are stripped, so "12-34 56" becomes "123456".
            person.setMobile(number == null ? null : number.replaceAll("[\\s-]", ""));
            // Setting the value redisplays the person, so the remark box is copied first.
            person.setRemark(binding.remarkEdit.getText());
            // The same Person object is set again only to notify observers of the changed fields.
            viewModel.getPersonData().setValue(person);
        }
    }
}
