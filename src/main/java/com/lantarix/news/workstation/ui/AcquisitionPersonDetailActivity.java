/*
 * Shows one collected person's details with swipe-to-refresh, the acquisition history in a card,
 * and an options menu for editing and interview feedback. It reads the person id from the intent
 * each time it needs it and asks PersonDetailViewModel to load the person and the history. It then
 * reacts to that model's LiveData: a new person stops the refresh spinner and rebuilds the menu,
 * and a new history list rebuilds the card. Feedback goes through a second view model, whose
 * submitted flag closes the feedback dialog. Returning from the edit screen with RESULT_OK reloads
 * both.
 */
package com.lantarix.news.workstation.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.AcquisitionPersonDetailBinding;
import com.lantarix.news.model.AcquisitionHistory;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.workstation.interview.InterviewFeedbackViewModel;
import com.lantarix.news.workstation.interview.PersonDetailViewModel;
import com.midenia.framework.util.ToastUtil;

import java.util.Collections;
import java.util.List;

/**
 * 征集人物详情: 资料、查看联系方式 (查看后可拨打、反馈采访结果) 和采访记录; 人物 id 为 extra "uid",
 * extra "editable" (自己提交的人物) 时可编辑
 */
public class AcquisitionPersonDetailActivity extends TwoWayDataBindingActivity<PersonDetailViewModel, AcquisitionPersonDetailBinding> {

    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_EDITABLE = "editable";
    /**
     * Only identifies the edit screen's result in onActivityResult.
     */
    private static final int REQUEST_CODE_EDIT = 0x1EF;

    private InterviewFeedbackViewModel feedback;
    private AlertDialog feedbackDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_acquisition_person_detail;
    }

    @Override
    public Class<PersonDetailViewModel> getViewModelClass() {
        return PersonDetailViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull PersonDetailViewModel viewModel, @NonNull AcquisitionPersonDetailBinding binding) {
        String uid = getIntent().getStringExtra(EXTRA_UID);
        // Without an id nothing can be loaded, so the screen closes before any observer is
        // registered.
        if (TextUtils.isEmpty(uid)) {
            ToastUtil.show(R.string.error_arg_invalid_argument);
            finish();
            return;
        }
        setTitle(R.string.title_person_detail);
        // 布局中 "查看联系方式" 置 contactLoading 为 true
        viewModel.contactLoading.observe(this, loading -> {
            // Loads the contact each time the flag holds true; false and null values are ignored.
            if (Boolean.TRUE.equals(loading)) {
                viewModel.loadContact(uid);
            }
        });
        viewModel.person.observe(this, person -> {
            binding.swipeRefresh.setRefreshing(false);
            // Rebuilds the menu so the feedback item reflects whether the newly loaded person has
            // a phone.
            invalidateOptionsMenu();
        });
        feedback = obtainViewModel(InterviewFeedbackViewModel.class);
        feedback.feedbackSubmitted.observe(this, submitted -> {
            // The dialog is dismissed only on a true result, so an unsuccessful submit leaves it
            // open with its input.
            if (Boolean.TRUE.equals(submitted) && feedbackDialog != null) {
                feedbackDialog.dismiss();
            }
        });
        // 采访记录列在卡片里, 没有时显示空提示
        viewModel.acquisitionHistory.observe(this, list -> {
            // genderText is shown only when the list is empty or null.
            binding.genderText.setVisibility(DeviceUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
            showHistory(binding.cardView, list);
        });
        binding.emailText.setOnClickListener(v -> dial(viewModel));
        // A pull reloads both person and history, and the spinner stops when person emits.
        binding.swipeRefresh.setOnRefreshListener(() -> load(viewModel, uid));
        load(viewModel, uid);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_person_detail, menu);
        // The edit item shows only when the caller passed editable as true.
        menu.findItem(R.id.action_person_edit).setVisible(getIntent().getBooleanExtra(EXTRA_EDITABLE, false));
        // Re-evaluated whenever invalidateOptionsMenu runs after a person update.
        menu.findItem(R.id.action_person_feedback).setVisible(viewModel.hasPhone());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String uid = getIntent().getStringExtra(EXTRA_UID);
        if (item.getItemId() == R.id.action_person_edit) {
            IntentUtils.IntentBuilder.newBuilder(this)
                    .target(EditAddressBookActivity.class)
                    .withString(EditAddressBookActivity.EXTRA_UID, uid)
                    .withRequestCode(REQUEST_CODE_EDIT)
                    .start();
        } else if (item.getItemId() == R.id.action_person_feedback) {
            showFeedbackDialog(uid);
        }
        // Calling through keeps the base class's handling of other items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit leaves the shown data as it is.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            load(viewModel, getIntent().getStringExtra(EXTRA_UID));
        }
    }

    /**
     * 反馈类型单选、反馈内容, 提交后 (feedbackSubmitted 为 true) 关闭
     */
    private void showFeedbackDialog(String uid) {
        String[] types = feedback.getFeedbackTypes();
        // A one-element array lets the choice lambda update the index; it starts at 0 to match the
        // preselected item.
        int[] checked = {0};
        EditText content = new EditText(this);
        // The OK listener is null here and is replaced after show, so tapping OK does not close
        // the dialog by itself; it closes once feedbackSubmitted becomes true.
        feedbackDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.title_interview_feedback)
                .setSingleChoiceItems(types, 0, (dialog, which) -> checked[0] = which)
                .setView(content)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // getButton returns the button only after the dialog is shown, which is why this step
        // comes after show.
        feedbackDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Each tap submits the chosen type, the phone, the typed text and the id, and records
            // the user action.
            feedback.submitFeedback(types[checked[0]], viewModel.getPhone(), content.getText().toString(), uid);
            UserAction.ACQUISITION_FEEDBACK.commit();
        });
    }

    private static void showHistory(CardView card, List<AcquisitionHistory> list) {
        LinearLayout rows = new LinearLayout(card.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        // Null is treated as an empty list, which leaves the card empty.
        for (AcquisitionHistory history : list == null ? Collections.<AcquisitionHistory>emptyList() : list) {
            TextView row = new TextView(card.getContext());
            row.setText(history.getType() + "  " + history.getContent());
            rows.addView(row);
        }
        // Clearing first makes each emission replace the earlier rows instead of adding to them.
        card.removeAllViews();
        card.addView(rows);
    }

    private static void load(PersonDetailViewModel viewModel, String uid) {
        // Both requests start on every load, whether from opening, refreshing or returning from
        // editing.
        viewModel.loadPerson(uid);
        viewModel.loadAcquisitionHistory(uid);
    }

    private void dial(PersonDetailViewModel viewModel) {
        if (viewModel.hasPhone()) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
            // with no phone, the tap does nothing.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + viewModel.getPhone())));
        }
    }
}
