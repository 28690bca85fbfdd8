/*
 * Maps the server's system configuration onto typed switches, each a ConfigItem read from its own
 * JSON key, plus a FrontStaticUrls block of static page addresses and a privacy agreement string.
 * Every ConfigItem getter and getFrontStaticUrls create and store an empty object when the key was
 * absent. Callers can therefore chain straight into isEnable or a URL getter without null checks.
 * A missing switch behaves like one whose config_value is 0, and DeviceUtils decides whether that
 * counts as enabled.
 */
package com.lantarix.news.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.util.DeviceUtils;

public class SystemConfig {


    /**
     * Stays null when the key is absent until getFrontStaticUrls creates an empty block.
     */
    @SerializedName(value = "front_static_urls")
    private FrontStaticUrls frontStaticUrls;

    @SerializedName(value = "news_comment_show")
    private ConfigItem newsCommentShow; //新闻评论显示

    @SerializedName(value = "news_comment_release")
    private ConfigItem newsCommentRelease; //新闻评论提交

    @SerializedName(value = "tweet_comment_show")
    private ConfigItem tweetCommentShow; //看爆料评论显示

    @SerializedName(value = "tweet_comment_release")
    private ConfigItem tweetCommentRelease; // 看爆料评论提交

    @SerializedName(value = "news_release")
    private ConfigItem newsRelease; //新闻发布

    @SerializedName(value = "tweet_release")
    private ConfigItem tweetRelease; //看爆料发布

    @SerializedName(value = "register_user_release")
    private ConfigItem registerUserRelease;         //注册用户

    @SerializedName(value = "midenia_authen_release")
    private ConfigItem mideniaAuthenRelease;

    @SerializedName(value = "qianxun_authen_release")
    private ConfigItem qianxunAuthenRelease;

    @SerializedName(value = "contribute_release")
    private ConfigItem contributeRelease;   //有料
    @SerializedName(value = "news_flash_switch")
    private ConfigItem newsFlashSwitch;   //看快讯是否开启

    /**
     * The field name differs from its JSON key system_gray_switch; the getter and setter follow
     * the field name.
     */
    @SerializedName(value = "system_gray_switch")
    private ConfigItem qingming;   //系统变灰

    @SerializedName(value = "jing_video_switch_app")
    private ConfigItem whaleVideoSwitch; //视频开关

    private String privacy_agreement; //隐私保护

    @NonNull
    public ConfigItem getContributeRelease() {
        // Lazy creation: the new item is stored, so later calls see the same instance, and its
        // configValue starts at 0. Every ConfigItem getter below repeats this pattern.
        if (contributeRelease == null) {
            contributeRelease = new ConfigItem();
        }
        return contributeRelease;
    }

    public SystemConfig setContributeRelease(ConfigItem contributeRelease) {
        this.contributeRelease = contributeRelease;
        return this;
    }

    @NonNull
    public ConfigItem getMideniaAuthenRelease() {
        if (mideniaAuthenRelease == null) {
            mideniaAuthenRelease = new ConfigItem();
        }
        return mideniaAuthenRelease;
    }

    public SystemConfig setMideniaAuthenRelease(ConfigItem mideniaAuthenRelease) {
        this.mideniaAuthenRelease = mideniaAuthenRelease;
        return this;
    }

    @NonNull
    public ConfigItem getNewsCommentRelease() {
        if (newsCommentRelease == null) {
            newsCommentRelease = new ConfigItem();
        }
        return newsCommentRelease;
    }

    public SystemConfig setNewsCommentRelease(ConfigItem newsCommentRelease) {
        this.newsCommentRelease = newsCommentRelease;
        return this;
    }

    @NonNull
    public ConfigItem getNewsCommentShow() {
        if (newsCommentShow == null) {
            newsCommentShow = new ConfigItem();
        }
        return newsCommentShow;
    }

    public SystemConfig setNewsCommentShow(ConfigItem newsCommentShow) {
        this.newsCommentShow = newsCommentShow;
        return this;
    }

    @NonNull
    public ConfigItem getNewsRelease() {
        if (newsRelease == null) {
            newsRelease = new ConfigItem();
        }
        return newsRelease;
    }

    public SystemConfig setNewsRelease(ConfigItem newsRelease) {
        this.newsRelease = newsRelease;
        return this;
    }

    @NonNull
    public ConfigItem getQianxunAuthenRelease() {
        if (qianxunAuthenRelease == null) {
            qianxunAuthenRelease = new ConfigItem();
        }
        return qianxunAuthenRelease;
    }

    public SystemConfig setQianxunAuthenRelease(ConfigItem qianxunAuthenRelease) {
        this.qianxunAuthenRelease = qianxunAuthenRelease;
        return this;
    }

    @NonNull
    public ConfigItem getRegisterUserRelease() {
        if (registerUserRelease == null) {
            registerUserRelease = new ConfigItem();
        }
        return registerUserRelease;
    }

    public SystemConfig setRegisterUserRelease(ConfigItem registerUserRelease) {
        this.registerUserRelease = registerUserRelease;
        return this;
    }

    @NonNull
    public ConfigItem getTweetCommentRelease() {
        if (tweetCommentRelease == null) {
            tweetCommentRelease = new ConfigItem();
        }
        return tweetCommentRelease;
    }

    public SystemConfig setTweetCommentRelease(ConfigItem tweetCommentRelease) {
        this.tweetCommentRelease = tweetCommentRelease;
        return this;
    }

    @NonNull
    public ConfigItem getTweetCommentShow() {
        if (tweetCommentShow == null) {
            tweetCommentShow = new ConfigItem();
        }
        return tweetCommentShow;
    }

    public SystemConfig setTweetCommentShow(ConfigItem tweetCommentShow) {
        this.tweetCommentShow = tweetCommentShow;
        return this;
    }

    @NonNull
    public ConfigItem getTweetRelease() {
        if (tweetRelease == null) {
            tweetRelease = new ConfigItem();
        }
        return tweetRelease;
    }

    public SystemConfig setTweetRelease(ConfigItem tweetRelease) {
        this.tweetRelease = tweetRelease;
        return this;
    }

    @NonNull
    public FrontStaticUrls getFrontStaticUrls() {
        // Same lazy pattern; a new FrontStaticUrls has every address null.
        if (frontStaticUrls == null) {
            frontStaticUrls = new FrontStaticUrls();
        }
        return frontStaticUrls;
    }

    public SystemConfig setFrontStaticUrls(FrontStaticUrls frontStaticUrls) {
        this.frontStaticUrls = frontStaticUrls;
        return this;
    }

    @NonNull
    public ConfigItem getNewsFlashSwitch() {
        if (newsFlashSwitch == null) {
            newsFlashSwitch = new ConfigItem();
        }
        return newsFlashSwitch;
    }

    public SystemConfig setNewsFlashSwitch(ConfigItem newsFlashSwitch) {
        this.newsFlashSwitch = newsFlashSwitch;
        return this;
    }

    @NonNull
    public ConfigItem getQingming() {
        if (qingming == null) {
            qingming = new ConfigItem();
        }
        return qingming;
    }

    public SystemConfig setQingming(ConfigItem qingming) {
        this.qingming = qingming;
        return this;
    }

    @NonNull
    public ConfigItem getWhaleVideoSwitch() {
        if (whaleVideoSwitch == null) {
            whaleVideoSwitch = new ConfigItem();
        }
        return whaleVideoSwitch;
    }

    /**
     * Unlike the other SystemConfig setters this returns void, so it cannot be chained.
     */
    public void setWhaleVideoSwitch(ConfigItem whaleVideoSwitch) {
        this.whaleVideoSwitch = whaleVideoSwitch;
    }

    public static class ViewDisplay {

    }

    /**
     * Static page addresses from front_static_urls. service, gold_rule, privacy and register have
     * explicit keys, while about is matched by its field name.
     */
    public static class FrontStaticUrls {

        @SerializedName(value = "service")
        private String serviceAgreement;

        public String getServiceAgreement() {
            // Builds its result from serviceAndPrivacy, not from the service field: "/pages/x"
            // becomes "/pages/x/detail", and a missing value gives "null/detail".
            return getServiceAndPrivacy() + "/detail";
        }

        public void setServiceAgreement(String serviceAgreement) {
            this.serviceAgreement = serviceAgreement;
        }

        private String about;  //关于我们

        @SerializedName(value = "gold_rule")
        private String goldRule;//金币规则

        /**
         * The JSON key privacy fills serviceAndPrivacy and register fills privacy, so the getter
         * names do not match the keys they read.
         */
        @SerializedName(value = "privacy")
        private String serviceAndPrivacy; //隐私协议

        @SerializedName(value = "register")
        private String privacy;   //隐私保护

        public String getAbout() {
            return about;
        }

        public FrontStaticUrls setAbout(String about) {
            this.about = about;
            return this;
        }

        public String getGoldRule() {
            return goldRule;
        }

        /**
         * Stores its argument in goldRule despite the parameter's name.
         */
        public FrontStaticUrls setGoldRule(String getRule) {
            this.goldRule = getRule;
            return this;
        }

        public String getServiceAndPrivacy() {
            return serviceAndPrivacy;
        }

        public FrontStaticUrls setServiceAndPrivacy(String serviceAndPrivacy) {
            this.serviceAndPrivacy = serviceAndPrivacy;
            return this;
        }

        public String getPrivacy() {
            return privacy;
        }

        public FrontStaticUrls setPrivacy(String privacy) {
            this.privacy = privacy;
            return this;
        }
    }

    public static class ConfigItem {

        private int id;

        @SerializedName(value = "config_value")
        private int configValue;

        @SerializedName(value = "config_type")
        private String configType;

        private String describe;

        @SerializedName(value = "verify_type")
        private int verifyType;

        public int getId() {
            return id;
        }

        public ConfigItem setId(int id) {
            this.id = id;
            return this;
        }

        public boolean isEnable() {
            // isEnable uses DeviceUtils.isTrue and isDisable uses isNotTrue on the same
            // configValue; a default-created item has configValue 0.
            return DeviceUtils.isTrue(configValue);
        }

        public boolean isDisable() {
            return DeviceUtils.isNotTrue(configValue);
        }

        public int getConfigValue() {
            return configValue;
        }

        public ConfigItem setConfigValue(int configValue) {
            this.configValue = configValue;
            return this;
        }

        public String getConfigType() {
            return configType;
        }

        public ConfigItem setConfigType(String configType) {
            this.configType = configType;
            return this;
        }

        public String getDescribe() {
            return describe;
        }

        public ConfigItem setDescribe(String describe) {
            this.describe = describe;
            return this;
        }

        public int getVerifyType() {
            return verifyType;
        }

        public ConfigItem setVerifyType(int verifyType) {
            this.verifyType = verifyType;
            return this;
        }


    }

    /**
     * The accessors keep the underscored field name, which is also the JSON key Gson matches.
     */
    public String getPrivacy_agreement() {
        return privacy_agreement;
    }

    public SystemConfig setPrivacy_agreement(String privacy_agreement) {
        this.privacy_agreement = privacy_agreement;
        return this;
    }
}
