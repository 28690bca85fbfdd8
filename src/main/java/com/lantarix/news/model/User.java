/*
 * Models a user profile as the server sends it, plus helpers that turn raw fields into display
 * text and into role or relation checks. Gson fills the fields. Optional nested parts (the
 * industry list, the relation and the extended counters) are created empty on first access, so
 * those getters never return null. Friend status is kept in its own field and is refreshed from a
 * relation object when one is set. A Parcel carries the whole object as one JSON string.
 */
package com.lantarix.news.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lantarix.news.constant.UserConstants;
import com.lantarix.news.model.user.UserIndustry;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 用户信息. 角色 (ukind_code): 1 注册用户, 2-4 海豚认证用户, 5-7 星河认证用户
 */
public class User implements Parcelable {

    // 未登录时的用户
    public static final User EMPTY = new User();

    private long id;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("real_name")
    private String realName;
    private String avatar;
    private String phone;
    @SerializedName("real_phone")
    private String realPhone;
    private String email;
    private int sex;
    /**
     * Raw role code; the static range helpers classify it as 2 to 4 for isBlueWhaleUser and 5 to 7
     * for isQianheUser.
     */
    @SerializedName("ukind_code")
    private int userRole;
    @SerializedName("ukind_name")
    private String ukindName;
    @SerializedName("user_type")
    private int userType;
    @SerializedName("audit_status")
    private int auditStatus;
    private String company;
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("join_time")
    private String joinTime;
    private String organization;
    @SerializedName("organization_id")
    private String organizationId;
    private String province;
    private String city;
    private String district;
    private String introduction;
    @SerializedName("special_introduction")
    private String specialIntroduction;
    @SerializedName("permission_type")
    private int permissionType;
    @SerializedName("industry_list")
    private List<UserIndustry> userIndustryList;
    @SerializedName("is_focus")
    private int isFocus;
    @SerializedName("news_count")
    private long newsCount;
    @SerializedName("friend_status")
    private int friendStatus;
    @SerializedName("user_relation")
    private UserRelation userRelation;
    @SerializedName("user_extend")
    private UserExtend userExtend;

    public User() {
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            // Rebuilds the whole user from the single JSON string that writeToParcel writes;
            // nested objects come back as new instances.
            return new Gson().fromJson(in.readString(), User.class);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public static boolean isBlueWhaleUser(int userRole) {
        // Inclusive range: 2, 3 and 4 match, 1 and 5 do not. The method is static so callers can
        // test a bare role code.
        return userRole >= 2 && userRole <= 4;
    }

    public static boolean isQianheUser(int userRole) {
        // Inclusive range 5 to 7; the two ranges do not overlap, so a role falls in at most one
        // group.
        return userRole >= 5 && userRole <= 7;
    }

    public boolean isBlueWhaleUser() {
        return isBlueWhaleUser(userRole);
    }

    public boolean isQianheUser() {
        return isQianheUser(userRole);
    }

    public boolean isRegisterUser() {
        return userRole == UserConstants.ROLE_1;
    }

    // 没有有效的用户 id
    public boolean isInvalid() {
        // Zero marks a user without an id, such as EMPTY or a user built by the no-argument
        // constructor.
        return id == 0;
    }

    public boolean isMe() {
        // Compares the id with SessionManager when called, so the result depends on the session
        // state at that moment.
        return SessionManager.getInstance().isCurrentUser(id);
    }

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    // 有真实姓名时显示真实姓名, 否则显示昵称
    public String getDisplayName() {
        // A null or empty real name falls back to the nickname, which may itself be null.
        return TextUtils.isEmpty(realName) ? nickName : realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @NonNull
    public String getPhone() {
        // Never returns null; a missing phone reads as an empty string.
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUserRole() {
        return userRole;
    }

    /**
     * The annotation marks the accepted role constants; Gson sets the field directly and does not
     * go through this setter.
     */
    public void setUserRole(@UserConstants.UserRole int userRole) {
        this.userRole = userRole;
    }

    public String getUkindName() {
        return ukindName;
    }

    public void setUkindName(String ukindName) {
        this.ukindName = ukindName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    // 如 "某公司 记者"
    public String getCompanyAndJob() {
        // Joins only non-empty parts with one space: company plus title gives both, either one
        // alone gives just that part, and neither gives an empty string.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(company)) {
            sb.append(company);
        }
        if (!TextUtils.isEmpty(jobTitle)) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(jobTitle);
        }
        return sb.toString();
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getOrganization() {
        return organization;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    // 所在地, 省市区以空格分隔
    public String getAddress() {
        // Skips null or empty parts so no double spaces appear; a province and district without a
        // city give "province district".
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{province, city, district}) {
            if (!TextUtils.isEmpty(s)) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }

    // 拆分地址选择器返回的 "省 市 区"
    public void setAddress(String address) {
        // address must be non-null. After trimming, the string is split on runs of whitespace, so
        // "A  B C" gives A, B and C, a single word leaves city and district null, and words after
        // the third are dropped.
        String[] parts = address.trim().split("\\s+");
        province = parts[0];
        city = parts.length > 1 ? parts[1] : null;
        district = parts.length > 2 ? parts[2] : null;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getSpecialIntroduction() {
        return specialIntroduction;
    }

    public int getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(int permissionType) {
        this.permissionType = permissionType;
    }

    @NonNull
    public List<UserIndustry> getUserIndustryList() {
        if (userIndustryList == null) {
            userIndustryList = new ArrayList<>();
        }
        return userIndustryList;
    }

    public void setUserIndustryList(List<UserIndustry> userIndustryList) {
        this.userIndustryList = userIndustryList;
    }

    // 报道条线, 以顿号分隔
    @NonNull
    public String getDisplayIndustry() {
        // Reads through getUserIndustryList, so a null list yields an empty string instead of
        // failing; two industries X and Y give "X、Y".
        StringBuilder sb = new StringBuilder();
        for (UserIndustry industry : getUserIndustryList()) {
            if (sb.length() > 0) {
                sb.append('、');
            }
            sb.append(industry.getName());
        }
        return sb.toString();
    }

    public String getDisplayIndustryNullable() {
        String industry = getDisplayIndustry();
        // Returns the same text as getDisplayIndustry, except that an empty result becomes null.
        return industry.isEmpty() ? null : industry;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public boolean isSubscribed() {
        // isFocus is the raw int; DeviceUtils.isTrue decides the subscribed state, and
        // isNotSubscribed is its plain negation.
        return DeviceUtils.isTrue(isFocus);
    }

    public boolean isNotSubscribed() {
        return !isSubscribed();
    }

    public String newsCountFormat() {
        // Appends the article unit to the count that TimeFormatter formats.
        return TimeFormatter.formatCount(newsCount) + "篇";
    }

    /**
     * 0 非好友, 1 等待对方验证, 2 好友, 3 等待我验证
     */
    public int getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public void updateFriendStatus(boolean isFriend) {
        // Sets only one of two states, FRIEND_STATUS_2 or FRIEND_STATUS_0, which isFriend compares
        // against; the other statuses cannot be set through this method.
        friendStatus = isFriend ? UserConstants.FRIEND_STATUS_2 : UserConstants.FRIEND_STATUS_0;
    }

    public boolean isFriend() {
        return friendStatus == UserConstants.FRIEND_STATUS_2;
    }

    @NonNull
    public UserRelation getUserRelation() {
        if (userRelation == null) {
            userRelation = new UserRelation();
        }
        return userRelation;
    }

    public void setUserRelation(UserRelation userRelation) {
        this.userRelation = userRelation;
        // A non-null relation also overwrites friendStatus, which keeps isFriend in step; passing
        // null clears the relation but leaves friendStatus as it was.
        if (userRelation != null) {
            friendStatus = userRelation.getFriendStatus();
        }
    }

    public void setUserExtend(UserExtend userExtend) {
        this.userExtend = userExtend;
    }

    @NonNull
    private UserExtend getUserExtend() {
        // Private lazy holder, so getGold and the other counters return the defaults of an empty
        // UserExtend when the server sent none.
        if (userExtend == null) {
            userExtend = new UserExtend();
        }
        return userExtend;
    }

    public long getGold() {
        return getUserExtend().getGold();
    }

    public long getColumnNum() {
        return getUserExtend().getColumnNum();
    }

    public long getFriendNum() {
        return getUserExtend().getFriendNum();
    }

    public long getPostNum() {
        return getUserExtend().getPostNum();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        // Compares only id, role, follow flag, friend status, names and avatar; hashCode uses id,
        // names and avatar, all of which are in that set.
        return id == user.id && userRole == user.userRole && isFocus == user.isFocus
                && friendStatus == user.friendStatus && Objects.equals(nickName, user.nickName)
                && Objects.equals(realName, user.realName) && Objects.equals(avatar, user.avatar);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, nickName, realName, avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // User has no transient fields, so every field goes into the JSON that CREATOR reads back.
        dest.writeString(new Gson().toJson(this));
    }
}
