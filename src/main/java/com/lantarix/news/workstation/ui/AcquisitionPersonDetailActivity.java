package com.lantarix.news.workstation.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.AcquisitionPersonDetailBinding;
import com.lantarix.news.model.AcquisitionHistory;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.workstation.interview.PersonDetailViewModel;
import com.midenia.framework.util.ToastUtil;

import java.util.Collections;
import java.util.List;

/**
 * 征集人物详情: 资料、查看联系方式 (查看后可拨打) 和采访记录; 人物 id 为 extra "uid"
 */
public class AcquisitionPersonDetailActivity extends TwoWayDataBindingActivity<PersonDetailViewModel, AcquisitionPersonDetailBinding> {

    public static final String EXTRA_UID = "uid";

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
        if (TextUtils.isEmpty(uid)) {
            ToastUtil.show(R.string.error_arg_invalid_argument);
            finish();
            return;
        }
        setTitle(R.string.title_person_detail);
        // 布局中 "查看联系方式" 置 contactLoading 为 true
        viewModel.contactLoading.observe(this, loading -> {
            if (Boolean.TRUE.equals(loading)) {
                viewModel.loadContact(uid);
            }
        });
        viewModel.person.observe(this, person -> binding.swipeRefresh.setRefreshing(false));
        // 采访记录列在卡片里, 没有时显示空提示
        viewModel.acquisitionHistory.observe(this, list -> {
            binding.genderText.setVisibility(DeviceUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
            showHistory(binding.cardView, list);
        });
        binding.emailText.setOnClickListener(v -> dial(viewModel));
        binding.swipeRefresh.setOnRefreshListener(() -> load(viewModel, uid));
        load(viewModel, uid);
    }

    private static void showHistory(CardView card, List<AcquisitionHistory> list) {
        LinearLayout rows = new LinearLayout(card.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (AcquisitionHistory history : list == null ? Collections.<AcquisitionHistory>emptyList() : list) {
            TextView row = new TextView(card.getContext());
            row.setText(history.getType() + "  " + history.getContent());
            rows.addView(row);
        }
        card.removeAllViews();
        card.addView(rows);
    }

    private static void load(PersonDetailViewModel viewModel, String uid) {
        viewModel.loadPerson(uid);
        viewModel.loadAcquisitionHistory(uid);
    }

    private void dial(PersonDetailViewModel viewModel) {
        if (viewModel.hasPhone()) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + viewModel.getPhone())));
        }
    }
}
