/*
 * Collects feedback text and sends it with type 1 through an AdServiceImpl instance, closing the
 * screen on success.
 */
package com.lantarix.news.my.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lanjing.R;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.data.NewsApi;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.ui.BaseActivity;
import com.midenia.framework.util.ToastUtil;

/**
 * 意见反馈, 未登录也可提交
 */
public class FeedBackActivity extends BaseActivity {
    // 反馈类型: 意见反馈
    private static final int TYPE_FEEDBACK = 1;

    private final NewsApi api = new AdServiceImpl();
    private EditText contentEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        setTitle("意见反馈");
        contentEdit = findViewById(R.id.et_feedback_content);
        findViewById(R.id.tv_feedback_submit).setOnClickListener(this::onSubmitClick);
    }

    /**
     * Nothing to load: the screen needs only the views set up in initView.
     */
    @Override
    public void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {

    }

    private void onSubmitClick(View view) {
        // Trimming first means input of only spaces counts as empty: "   " becomes "" and the
        // toast shows.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请填写反馈内容");
            return;
        }
        // Disabling the button stops a second tap from sending the same feedback while the request
        // is pending.
        view.setEnabled(false);
        api.submitFeedback(TYPE_FEEDBACK, content, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Object> response) {
                ToastUtil.showToast("感谢您的反馈");
                // Closing the screen ends the flow, so the button stays disabled on success.
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                // Re-enabling only on failure lets the user retry without retyping.
                view.setEnabled(true);
            }
        });
    }
}
