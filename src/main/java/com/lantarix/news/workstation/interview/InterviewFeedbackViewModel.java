/*
 * Sends an interview feedback entry through the addGold API. feedbackSubmitted tells the UI the
 * outcome: true on any success callback, false on failure. When the response carries a gold
 * change, its tips text is shown as a toast. The feedback type labels come from a string array
 * resource.
 */
package com.lantarix.news.workstation.interview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.lanjing.R;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.GoldModify;
import com.lantarix.news.model.response.GoldModifyData;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.util.LegacyUtils;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.viewmodel.BaseViewModel;

public class InterviewFeedbackViewModel extends BaseViewModel {

    public final MutableLiveData<Boolean> feedbackSubmitted = new MutableLiveData<>();
    private String[] feedbackTypes;

    public InterviewFeedbackViewModel(@NonNull Application application) {
        super(application);
    }

    public String[] getFeedbackTypes() {
        if (feedbackTypes == null) {
            // Loaded on first use and cached; later calls return the same array.
            feedbackTypes = ResourceUtils.getStringArray(R.array.interviews_person_info_feedback_types);
        }
        return feedbackTypes;
    }


    public void submitFeedback(String feedbackType, String linkInfo, String content, String linkId) {
        // Both callbacks hide the loading indicator, so each submit pairs one showLoading with one
        // hideLoading.
        showLoading();
        api.addGold(feedbackType, linkInfo, content, linkId, new ResponseCallback<GoldModifyData<GoldModify>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<GoldModifyData<GoldModify>> response) {
                hideLoading();
                // Set before the body is inspected, so success is reported even when the data or
                // the gold change is absent.
                feedbackSubmitted.setValue(true);
                if (response.getData() != null) {
                    GoldModify modify = response.getData().getGoldModify();
                    if (modify != null) {
                        LegacyUtils.showToast(modify.getTips());
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {
                hideLoading();
                feedbackSubmitted.setValue(false);
            }
        });
    }
}
