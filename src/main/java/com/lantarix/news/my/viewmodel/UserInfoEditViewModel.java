/*
 * Backs the profile edit screen. loadUser fetches the current user, and applyUser turns its role
 * into exactly one true mode flag. The mode flags drive the title, the location hint and which
 * validation rules apply. Setters edit the User held in userLiveData in place and republish it so
 * bound views refresh. submitUserInfo validates the full profile, while submitEdit validates
 * according to mode; on success both refresh the app's user and fire finishEvent.
 */
package com.lantarix.news.my.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.InverseMethod;
import androidx.lifecycle.MutableLiveData;

import com.app.lanjing.R;
import com.lantarix.news.App;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.User;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespUploadImage;
import com.lantarix.news.model.user.UserIndustry;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.util.UrlUtils;
import com.lantarix.news.viewmodel.BaseViewModel;
import com.midenia.framework.util.ToastUtil;

import java.util.List;

public class UserInfoEditViewModel extends BaseViewModel {

    /**
     * All five mode flags stay null until applyUser runs, so every reader treats null as false.
     */
    public MutableLiveData<Boolean> realNameMode = new MutableLiveData<>();
    public MutableLiveData<Boolean> nameMode = new MutableLiveData<>();
    public MutableLiveData<Boolean> nickNameMode = new MutableLiveData<>();
    public MutableLiveData<Boolean> operatorMode = new MutableLiveData<>();
    public MutableLiveData<Boolean> organizationMode = new MutableLiveData<>();
    public MutableLiveData<User> userLiveData = new MutableLiveData<>();
    /**
     * Becomes true only once a fetched user has been applied.
     */
    public MutableLiveData<Boolean> loaded = new MutableLiveData<>(false);
    /**
     * True only when the applied user's audit status equals 2.
     */
    public MutableLiveData<Boolean> auditPassed = new MutableLiveData<>(false);

    /**
     * Set to true when the avatar needs no upload or the upload returned data; this class never
     * sets it to false.
     */
    public final MutableLiveData<Boolean> avatarUploaded = new MutableLiveData<>();//上传状态

    public MutableLiveData<String> hintText = new MutableLiveData<>();

    public MutableLiveData<Integer> titleRes = new MutableLiveData<>();

    public UserInfoEditViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Name, operator and nickname modes get the location hint, and organization mode gets the
     * code/licence hint. Any other state, including real-name mode, gets the generic address hint;
     * e.g. role 7 sets organizationMode and so gets the organization code hint.
     */
    private void updateLocationHint() {
        if ((nameMode.getValue() != null && nameMode.getValue()) || (operatorMode.getValue() != null && operatorMode.getValue()) || (nickNameMode.getValue() != null && nickNameMode.getValue())) {
            hintText.setValue("所在地");
        } else if (organizationMode.getValue() != null && organizationMode.getValue()) {
            hintText.setValue("组织机构代码/营业执照编号");
        } else {
            hintText.setValue("地址");
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: real name, at
     * least one industry, province or city, optional email, company, job title, then join time.
     * Only when all of these pass does it show loading and call the API.
     */
    public void submitUserInfo(int auditType) {
        // getUser never returns null; if nothing is loaded, it returns a new User that is not
        // stored.
        User tempUser = getUser();
        // 提交用户信息
        //姓名为1-20个字符，支持中英文（不含空格）
        if (validateField(tempUser.getRealName(), "^[a-zA-Z\\u4e00-\\u9fa5]{1,20}+$", "请填写真实姓名", "姓名为1-20个字符，支持中英文")) {
            return;
        }

        // 判断标签个数，至少要选择一个标签
        if (tempUser.getUserIndustryList().isEmpty()) {
            ToastUtil.showToast("请选择报道条线");
            return;
        }

        // Either a province or a city is enough; the check fails only when both are empty.
        if (TextUtils.isEmpty(tempUser.getCity()) && TextUtils.isEmpty(tempUser.getProvince())) {
            ToastUtil.showToast("请选择所在地");
            return;
        }

        // Email is optional and is checked only when non-empty.
        if (!TextUtils.isEmpty(tempUser.getEmail()) && UrlUtils.isInvalidEmail(tempUser.getEmail())) {
            ToastUtil.showToast("邮箱格式输入不正确");
            return;
        }
        //公司名称1-30个字符，支持中英文，特殊字符（不含空格）
        if (validateField(tempUser.getCompany(), "^[a-zA-Z0-9\\u4e00-\\u9fa5`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]{1,30}", "请填写公司名称", "公司名称为1-30个字符，支持中英文，特殊字符")) {
            return;
        }

        //职务名称为1-30个字符，支持中英文，特殊字符（不含空格）
        if (validateField(tempUser.getJobTitle(), "^[a-zA-Z0-9\\u4e00-\\u9fa5`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]{1,30}", "请填写职务名称", "职务名称为1-30个字符，支持中英文，特殊字符")) {
            return;
        }

        if (TextUtils.isEmpty(tempUser.getJoinTime())) {
            ToastUtil.showToast("请选择入职时间");
            return;
        }


        showLoading();
        // Sends getUser() again rather than tempUser; both are the same object whenever a user is
        // loaded.
        api.followUser(getUser(), auditType, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Boolean> response) {
                // The response body is not inspected: the app-wide user is refreshed, then
                // finishEvent is fired.
                App.refreshUser();
                finishEvent.setValue(true);
                hideLoading();
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure only the loading indicator is cleared; this callback shows no
                // message.
                hideLoading();
            }
        });
    }

    /**
     * Validates by mode: nickname mode checks nickname and email, and real-name mode checks real
     * name, company, job title, email and join time. Name, operator and organization modes skip
     * validation, and every mode then sends the user through queryFollowState.
     */
    public void submitEdit() {
        //修改用户信息

        //暂时默认采用全等于方式，未判断相等
        User tempUser = getUser();
        // == Boolean.TRUE compares references. This holds for values stored with setValue(true),
        // because autoboxing yields the cached Boolean constant.
        if (nickNameMode.getValue() == Boolean.TRUE) {
            // 昵称2-16个字符支持中英文，数字，下划线
            if (validateField(tempUser.getNickName(), "^(?!_)(?!.*?_$)[a-zA-Z0-9_\\u4e00-\\u9fa5]{2,16}$", "请填写昵称", "昵称为2-16个字符，支持中英文、数字、下划线")) {
                return;
            }

            if (!TextUtils.isEmpty(tempUser.getEmail()) && UrlUtils.isInvalidEmail(tempUser.getEmail())) {
                ToastUtil.showToast("邮箱格式输入不正确");
                return;
            }
        } else if (realNameMode.getValue() == Boolean.TRUE) {
            //姓名为1-20个字符，支持中英文（不含空格）
            if (validateField(tempUser.getRealName(), "^[a-zA-Z\\u4e00-\\u9fa5]{1,20}+$", "请填写真实姓名", "姓名为1-20个字符，支持中英文")) {
                return;
            }

            //公司名称1-30个字符，支持中英文，特殊字符（不含空格）
            if (validateField(tempUser.getCompany(), "^[a-zA-Z0-9\\u4e00-\\u9fa5`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]{1,30}", "请填写公司名称", "公司名称为1-30个字符，支持中英文，特殊字符")) {
                return;
            }

            //职务名称为1-30个字符，支持中英文，特殊字符（不含空格）
            if (validateField(tempUser.getJobTitle(), "^[a-zA-Z0-9\\u4e00-\\u9fa5`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]{1,30}", "请填写职务名称", "职务名称为1-30个字符，支持中英文，特殊字符")) {
                return;
            }

            if (!TextUtils.isEmpty(tempUser.getEmail()) && UrlUtils.isInvalidEmail(tempUser.getEmail())) {
                ToastUtil.showToast("邮箱格式输入不正确");
                return;
            }

            if (TextUtils.isEmpty(tempUser.getJoinTime())) {
                ToastUtil.showToast("请选择入职时间");
                return;
            }
        }


        showLoading();
        api.queryFollowState(getUser(), new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Boolean> response) {
                App.refreshUser();
                finishEvent.setValue(true);
                hideLoading();
                // The edit action is recorded for statistics only after a successful response.
                UserAction.MINE_EDIT.commit();
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
            }
        });
    }

    /**
     * Returns true when the field is invalid, after showing a toast. The empty check comes first,
     * so an empty field reports emptyMessage rather than errorMessage.
     */
    private boolean validateField(String filed, String regExpress, String emptyMessage, String errorMessage) {
        if (TextUtils.isEmpty(filed)) {
            ToastUtil.showToast(emptyMessage);
            return true;
        }

        if (UrlUtils.notMatch(filed, regExpress)) {
            ToastUtil.showToast(errorMessage);
            return true;
        }
        return false;
    }

    /**
     * On success with a non-null user, the user is applied to the screen state and saved to the
     * session. On failure, a method reference back to loadUser is posted on retryEvent.
     */
    public void loadUser() {
        api.getCurrentUser(new ResponseCallback<User>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<User> response) {
                User user = response.getData();
                if (user != null) {
                    applyUser(user);
                    // 保存用户
                    SessionManager.getInstance().saveUser(user);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                retryEvent.setValue(UserInfoEditViewModel.this::loadUser);
            }
        });
    }

    private void applyUser(User user) {
        // All flags are reset first so that exactly one ends up true. Roles 2-4 map to real name,
        // 5 to name, 6 to operator and 7 to organization; any other role maps to nickname.
        int userRole = user.getUserRole();
        realNameMode.setValue(false);
        nameMode.setValue(false);
        operatorMode.setValue(false);
        organizationMode.setValue(false);
        nickNameMode.setValue(false);
        switch (userRole) {
            case 2:
            case 3:
            case 4:
                realNameMode.setValue(true);
                break;
            case 5:
                nameMode.setValue(true);
                break;
            case 6:
                operatorMode.setValue(true);
                break;
            case 7:
                organizationMode.setValue(true);
                break;
            default:
                nickNameMode.setValue(true);
                break;
        }

        // Modes are set before updateLocationHint and updateTitle run, because both read only the
        // mode flags.
        userLiveData.setValue(user);
        loaded.setValue(true);
        updateLocationHint();
        updateTitle();
        auditPassed.setValue(user.getAuditStatus() == 2);
        App.refreshUser();
    }

    /**
     * Writes the text into nickName in nickname mode and into realName in every other mode. It
     * does nothing until applyUser has set the flag, and it requires non-null text.
     */
    public void updateName(CharSequence charSequence) {
        Boolean value = nickNameMode.getValue();
        if (value == null) {
            return;
        }
        if (value) {
            User user = getUser();
            user.setNickName(charSequence.toString());
        } else {
            User user = getUser();
            user.setRealName(charSequence.toString());
        }
        userLiveData.setValue(getUser());
    }

    /**
     * 上传头像
     */
    public void uploadAvatar() {
        // An empty avatar, or one starting with "http", counts as already uploaded. Any other
        // value is passed to uploadImage with type 2.
        User user = getUser();
        String avatar = user.getAvatar();
        if (TextUtils.isEmpty(avatar)) {
            avatarUploaded.setValue(true);
            return;
        }

        if (avatar.startsWith("http")) {
            avatarUploaded.setValue(true);
            return;
        }
        showLoading();
        api.uploadImage(2, avatar, new ResponseCallback<RespUploadImage>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespUploadImage> response) {
                hideLoading();
                if (response.isSuccess()) {
                    RespUploadImage data = response.getData();
                    if (data != null) {
                        // Swaps the stored avatar for the server's image URL before signalling
                        // completion.
                        getUser().setAvatar(data.getImageUrl());
                        avatarUploaded.setValue(true);
                    } else {
                        ToastUtil.showToast("图片上传失败");
                    }
                } else {
                    ToastUtil.showToast("图片上传失败");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                ToastUtil.showToast("图片上传失败");
            }
        });
    }

    /**
     * 转换成0-女 1-男 2-保密
     *
     * @param sex 男-1 女-0 其他-2
     */
    @InverseMethod("convertCodeToStringForSex")
    public int parseSex(String sex) {
        // A switch on a null String throws NullPointerException. The mapping is "男" -> 1, "女" -> 0
        // and anything else -> 2, paired for two-way binding with convertCodeToStringForSex.
        switch (sex) {
            case "男":
                return 1;
            case "女":
                return 0;
            default:
                return 2;
        }
    }

    /**
     * 转换成0-所有人可见 1-好友可见 2-消费蓝鲸币可见
     *
     * @param permission 所有人可见-0 好友可见-1 消费蓝鲸币可见-2
     */
    @InverseMethod("concertCodeToStringForPermission")
    public int parsePermission(String permission) {
        // Same null rule as parseSex; unknown strings fall through to 0 along with the all-visible
        // label.
        switch (permission) {
            case "好友可见":
                return 1;
            case "消费蓝鲸币可见":
                return 2;
            case "所有人可见":
            default:
                return 0;
        }
    }

    /**
     * Masks the middle four digits of every 11-digit run, e.g. 12345678901 -> 123****8901. Shorter
     * numbers are returned unchanged, and null becomes an empty string.
     */
    public String maskPhone(String phone) {
        if (phone == null) {
            phone = "";
        }
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * When nothing is loaded, each call returns a different new User, so edits made through it are
     * not kept in userLiveData.
     */
    @NonNull
    public User getUser() {
        User temp = userLiveData.getValue();
        if (temp == null) {
            return new User();
        }
        return temp;
    }

    /**
     * Like the other setters, this mutates the stored User and then republishes it;
     * LiveData.setValue must run on the main thread.
     */
    public void setJoinTime2(String joinTime) {
        getUser().setJoinTime(joinTime);
        userLiveData.setValue(getUser());
    }

    public void setAddress(String address) {
        // A null address is replaced with the provinces string resource.
        getUser().setAddress(address == null ? App.getContext().getResources().getString(R.string.provinces) : address);
        userLiveData.setValue(getUser());
    }

    public void setUserIndustries(List<UserIndustry> userIndustries) {
        getUser().setUserIndustryList(userIndustries);
        userLiveData.setValue(getUser());
    }

    /**
     * Unlike the other setters, this does not republish, so observers see the new type only on the
     * next republish.
     */
    public void setUserType(int userType) {
        getUser().setUserType(userType);
    }

    /**
     * Real-name mode is checked first, then name mode; operator and organization modes share one
     * title, and everything else gets the nickname title.
     */
    private void updateTitle() {
        if (realNameMode.getValue() != null && realNameMode.getValue()) {
            titleRes.setValue(R.string.tv_text_real_name);
        } else if (nameMode.getValue() != null && nameMode.getValue()) {
            titleRes.setValue(R.string.tv_text_name);
        } else if ((operatorMode.getValue() != null && operatorMode.getValue()) || (organizationMode.getValue() != null && organizationMode.getValue())) {
            titleRes.setValue(R.string.tv_text_operator_name);
        } else {
            titleRes.setValue(R.string.tv_nick_name);
        }
    }

    /**
     * Inverse of parseSex: 1 -> 男, 2 -> 保密, and any other code, including 0, -> 女.
     */
    public String convertCodeToStringForSex(int value) {
        switch (value) {
            case 1:
                return "男";
            case 2:
                return "保密";
            default:
                return "女";
        }
    }

    /**
     * Inverse of parsePermission: codes 1 and 2 map to their labels, and every other code maps to
     * 所有人可见.
     */
    public String concertCodeToStringForPermission(int value) {
        switch (value) {
            case 1:
                return "好友可见";
            case 2:
                return "消费蓝鲸币可见";
            default:
                return "所有人可见";
        }
    }

}
