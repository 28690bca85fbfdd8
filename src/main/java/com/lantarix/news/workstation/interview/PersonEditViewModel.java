/*
 * Holds the person being created or edited and drives its submission. The form writes into the
 * Person held by personData. submit validates it, then either uploads a locally picked card image
 * first or goes straight to submitPerson. submitPerson chooses one of three API calls from the
 * reward flags. Results reach the UI through toasts and the submitSuccess event. submit shows the
 * loading indicator and the request callbacks hide it.
 */
package com.lantarix.news.workstation.interview;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.lanjing.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lantarix.news.App;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.GoldModify;
import com.lantarix.news.model.Person;
import com.lantarix.news.model.response.GoldModifyData;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespUploadImage;
import com.lantarix.news.util.LegacyUtils;
import com.lantarix.news.util.NonStickyLiveData;
import com.lantarix.news.util.UrlUtils;
import com.lantarix.news.viewmodel.BaseViewModel;

public class PersonEditViewModel extends BaseViewModel {

    private int type;

    /**
     * Read by submitPerson: when true, the person is sent through changeGold with a reward of 5,
     * ahead of rewardOneEnabled.
     */
    @Deprecated
    public MutableLiveData<Boolean> rewardFiveEnabled = new MutableLiveData<>();
    /**
     * When true and the five flag is not, the person is sent through changeGold with a reward of
     * 1.
     */
    @Deprecated
    public MutableLiveData<Boolean> rewardOneEnabled = new MutableLiveData<>();

    private MutableLiveData<Person> personData = new MutableLiveData<>();
    private MutableLiveData<Boolean> submitting = new MutableLiveData<>();
    public final NonStickyLiveData<Boolean> submitSuccess = new NonStickyLiveData<>();

    public PersonEditViewModel(@NonNull Application application) {
        super(application);
        // Starts with an empty Person so the form can write into it before any load; a new entry
        // has no id, which submit treats as an add.
        personData.setValue(new Person());
    }

    /**
     * Returns this so the call can be chained right after the view model is obtained.
     */
    public PersonEditViewModel withType(int type) {
        this.type = type;
        return this;
    }

    public MutableLiveData<Boolean> getSubmitting() {
        return submitting;
    }

    public MutableLiveData<Person> getPersonData() {
        // Rebuilds the holder if onCleared has set it to null, so this getter returns a non-null
        // live data.
        if (personData == null) {
            personData = new MutableLiveData<>();
        }
        return personData;
    }

    public void loadPerson(String personId) {
        showLoading();
        api.getPersonInfo(personId, new ResponseCallback<Person>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Person> response) {
                hideLoading();
                if (response.getData() != null) {
                    // The loaded Person replaces the blank one, so later edits and submit work on
                    // the server copy, including its id.
                    personData.setValue(response.getData());
                }
            }

            @Override
            public void onFailure(int code, String error) {
                hideLoading();
            }
        });
    }

    public void loadCardImage(Uri uri, Activity activity, ImageView imageView) {
        Person current = getPersonData().getValue();
        // Stores the local path on the current Person and sets it again so observers are notified;
        // submit later sees a non-http value and uploads it.
        current.setCardImage(uri.getPath());
        getPersonData().setValue(current);
        // Glide shows the picked image straight from the uri, falls back to a drawable on error
        // and caches only the source data on disk.
        Glide.with(activity).load(uri).error(R.drawable.icon_point_login).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }

    public void submit(String remark) {
        submitting.setValue(true);
        Person person = this.getPersonData().getValue();

        if (person == null) {
            LegacyUtils.showToast(App.getContext().getString(R.string.toast_null_complete_info));
            return;
        }
        // The remark is written before validation, so it stays on the Person even when a check
        // below stops the submit.
        person.setRemark(remark);
        if (TextUtils.isEmpty(person.getName())) {
            LegacyUtils.showToast(App.getContext().getString(R.string.toast_null_name));
            return;
        }
        if (TextUtils.isEmpty(person.getCompany())) {
            LegacyUtils.showToast(App.getContext().getString(R.string.toast_null_dept));
            return;
        }
        if (TextUtils.isEmpty(person.getJob())) {
            LegacyUtils.showToast(App.getContext().getString(R.string.toast_null_position));
            return;
        }

        if (TextUtils.isEmpty(person.getMobile())) {
            LegacyUtils.showToast(App.getContext().getString(R.string.toast_null_contact));
            return;
        }
        // Each failed check shows its own toast and returns before showLoading is called.
        if (!isValidMobile(person.getMobile())) {
            LegacyUtils.showToast(App.getContext().getString(R.string.toast_error_contact));
            return;
        }
        // Email is optional and is checked only when filled in.
        if (!TextUtils.isEmpty(person.getEmail()) && UrlUtils.isInvalidEmail(person.getEmail())) {
            LegacyUtils.showToast(App.getContext().getString(R.string.toast_error_email));
            return;
        }

        // 开始提交
        showLoading();
        // An existing person with an empty image, or one that is already a URL, is submitted as
        // is; any other value is taken as a local path and uploaded. For a new person, any
        // non-empty image goes to uploadCardImage, which itself skips the upload for URLs.
        if (!TextUtils.isEmpty(person.getId())) {
            // id不为空，修改人物信息
            if (TextUtils.isEmpty(person.getCardImage()) || person.getCardImage().startsWith("https")
                    || person.getCardImage().startsWith("http")) {
                submitPerson(person);
            } else {
                uploadCardImage(person);
            }
        } else {
            // id为空，新增人物信息
            if (!TextUtils.isEmpty(person.getCardImage())) {
                // 修改名片图片
                uploadCardImage(person);
            } else {
                // 不修改图片
                submitPerson(person);
            }
        }


    }

    private void uploadCardImage(Person person) {
        // The http prefix also covers https, so any remote image is submitted without uploading.
        if (person.getCardImage().startsWith("http")) {
            submitPerson(person);
            return;
        }
        api.uploadImage(1, person.getCardImage(), new ResponseCallback<RespUploadImage>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespUploadImage> response) {
                hideLoading();
                RespUploadImage img = response.getData();
                if (img != null) {
                    // The returned URL replaces the local path, so the submit request carries the
                    // remote image.
                    person.setCardImage(img.getImageUrl());
                    submitPerson(person);
                } else {
                    // With no image data the chain stops here with a toast, and submitSuccess is
                    // not set.
                    LegacyUtils.showToast("图片上传失败");
                }
            }

            @Override
            public void onFailure(int code, String error) {
                hideLoading();
            }
        });
    }

    /**
     * Same result handling as the rewardGold path in submitPerson, but the reward amount is sent
     * through changeGold. Responses with code 20800 or 20707 set submitSuccess even though
     * isSuccess is false; they show no tips toast.
     */
    private void submitWithReward(Person person, int reward) {
        showLoading();
        api.changeGold(reward, person, new ResponseCallback<GoldModifyData<GoldModify>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<GoldModifyData<GoldModify>> response) {
                hideLoading();
                if (response.isSuccess()) {
                    GoldModifyData<GoldModify> data = response.getData();
                    if (data != null && data.getGoldModify() != null) {
                        GoldModify modify = data.getGoldModify();
                        LegacyUtils.showToast(modify.getTips());
                    }
                    submitSuccess.setValue(true);
                } else {
                    if (20800 == response.getCode()
                            || 20707 == response.getCode()) {
                        submitSuccess.setValue(true);
                    } else {
                        LegacyUtils.showToast("提交失败");
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {
                LegacyUtils.showToast("提交失败");
                hideLoading();
            }
        });
    }

    private void submitPerson(Person person) {
        // The five flag wins over the one flag; with neither set to true, the person goes through
        // rewardGold.
        Boolean fiveReward = rewardFiveEnabled.getValue();
        Boolean oneReward = rewardOneEnabled.getValue();
        if (Boolean.TRUE == fiveReward) {
            submitWithReward(person, 5);
            return;
        }
        if (Boolean.TRUE == oneReward) {
            submitWithReward(person, 1);
            return;
        }
        api.rewardGold(person, new ResponseCallback<GoldModifyData<GoldModify>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<GoldModifyData<GoldModify>> response) {
                hideLoading();
                if (response.isSuccess()) {
                    GoldModifyData<GoldModify> data = response.getData();
                    if (data != null && data.getGoldModify() != null) {
                        GoldModify modify = data.getGoldModify();
                        LegacyUtils.showToast(modify.getTips());
                    }
                    submitSuccess.setValue(true);
                } else {
                    if (20800 == response.getCode()
                            || 20707 == response.getCode()) {
                        submitSuccess.setValue(true);
                    } else {
                        LegacyUtils.showToast("提交失败");
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {
                hideLoading();
            }
        });

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the reference; getPersonData builds an empty holder if anything asks for it
        // afterwards.
        personData = null;
    }

    /**
     * Checks length only, from 11 to 18 characters: "13800000000" (11 characters) passes, and 10
     * or 19 characters fail. The characters themselves are not inspected.
     */
    private boolean isValidMobile(String mobile) {
        if (mobile == null) {
            return false;
        }
        final int len = mobile.length();
        return len >= 11 && len <= 18;
    }

    public void setRemark2(String remark) {
        // Changes the held Person in place without setValue, so no observer is notified.
        if (personData.getValue() != null) {
            personData.getValue().setRemark(remark);
        }
    }
}
