/*
 * Holds the main screen's bottom tab list and the home pop-up ad for observers. An account change,
 * observed from the constructor, rebuilds the tab list. The tab fragments are created lazily and
 * kept, so each rebuild reuses the same instances. loadAd fetches an ad, and shouldShowAd decides
 * whether to publish it in adData using two SharedPrefsHelper keys: the last downloaded image URL
 * and the last pop-up time. An ad whose image has not been downloaded yet starts a Glide download
 * and is held back until a later load finds its URL stored.
 */
package com.lantarix.news.ui;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.app.lanjing.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lantarix.news.model.Ad;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.PersonCenterFragment;
import com.lantarix.news.news.ui.NewsMainFragment;
import com.lantarix.news.search.ui.FindMainFragment;
import com.lantarix.news.sns.ui.SNSMainFragment;
import com.lantarix.news.subscription.ui.SubscriptionMainFragment;
import com.lantarix.news.util.SharedPrefsHelper;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.viewmodel.BaseViewModel;
import com.lantarix.news.workstation.ui.WorkstationMainFragment;
import com.midenia.framework.ui.LJBaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends BaseViewModel {
    /**
     * Tab list observed by the screen; refreshTabs replaces its contents, and getTabCount and
     * getTab read it by position.
     */
    final MutableLiveData<List<MainTab>> tabs = new MutableLiveData<>(new ArrayList<>());
    /**
     * Holds the ad to pop up, or null when none should show; loadAd resets it to null before each
     * request.
     */
    final MutableLiveData<Ad> adData = new MutableLiveData<>(null);
    /**
     * 6 × 60 × 60 × 1000 = 21,600,000 ms, six hours, which fits in an int.
     */
    private static final int AD_POP_INTERVAL_MS = 6 * 60 * 60 * 1000;//广告弹出时间间隔
    private LJBaseFragment newsFragment;
    private LJBaseFragment workstationFragment;
    private LJBaseFragment myFragment;
    private LJBaseFragment snsFragment;
    private LJBaseFragment findFragment;
    private LJBaseFragment subscriptionFragment;

    /**
     * Set while a getAd request is in flight so that a second loadAd call returns at once; both
     * callbacks clear it.
     */
    private boolean adLoading;

    public MainViewModel(@NonNull Application application) {
        super(application);
        observeAccount(this::onAccountChanged);
    }

    private void onAccountChanged(SessionManager session) {
        // The session passed in is not used; refreshTabs reads the role from
        // SessionManager.getInstance() itself.
        refreshTabs();
    }

    private void refreshTabs() {
        SessionManager session = SessionManager.getInstance();
        //用户登录和注销的时候都需要够建立
        List<MainTab> list = listOrEmpty(tabs);
        // Clearing before adding makes each rebuild start from nothing, so switching accounts
        // never leaves premium tabs behind or duplicates the others.
        list.clear();
        // Tab order is news, (moments), subscription, search, (workstation), my; the two in brackets
        // only for hasPremiumRole. Positions passed to getTab follow this order.
        list.add(new MainTab(R.drawable.icon_home_news_normal, R.drawable.icon_home_news_selected, R.string.main_tab_news, getNewsFragment()));
        // 瞬间(动态)只给认证用户
        if (session.hasPremiumRole()) {
            list.add(new MainTab(R.drawable.icon_home_sns_normal, R.drawable.icon_home_sns_selected, R.string.main_tab_news_sns, getSnsFragment()));
        }
        list.add(new MainTab(R.drawable.icon_home_sub_normal, R.drawable.icon_home_sub_selected, R.string.main_tab_subion, getSubscriptionFragment()));
        list.add(new MainTab(R.drawable.icon_home_search_normal, R.drawable.icon_home_search_selected, R.string.main_tab_search, getFindFragment()));
        // 工作台只给认证用户 (与推送、瞬间等同一个角色判断)
        if (session.hasPremiumRole()) {
            list.add(new MainTab(R.drawable.icon_home_workstation_normal, R.drawable.icon_home_workstation_selected, R.string.main_tab_workstation, getWorkstationFragment()));
        }
        list.add(new MainTab(R.drawable.icon_home_my_normal, R.drawable.icon_home_my_selected, R.string.main_tab_my, getMyFragment()));
        // setValue notifies observers of the rebuilt list; LiveData requires this call on the main
        // thread.
        tabs.setValue(list);
    }

    int getTabCount() {
        return listOrEmpty(tabs).size();
    }

    MainTab getTab(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getTabCount() - 1;
        // positions shift with the premium role as traced in refreshTabs.
        return listOrEmpty(tabs).get(position);
    }

    /**
     * 资讯Fragment
     */
    public LJBaseFragment getNewsFragment() {
        // Created on first use and kept for the ViewModel's life, so tab rebuilds hand out the
        // same fragment instance; the other fragment getters below follow the same pattern.
        if (newsFragment == null) {
            newsFragment = NewsMainFragment.newInstance();
        }
        return newsFragment;
    }

    /**
     * 获取 SNS Fragment
     */
    public LJBaseFragment getSnsFragment() {
        if (snsFragment == null) {
            snsFragment = SNSMainFragment.newInstance();
        }
        return snsFragment;
    }

    /**
     * 发现Fragment
     */
    public LJBaseFragment getFindFragment() {
        if (findFragment == null) {
            findFragment = FindMainFragment.newInstance();
        }
        return findFragment;
    }

    /**
     * 工作Fragment
     */
    public LJBaseFragment getWorkstationFragment() {
        if (workstationFragment == null) {
            workstationFragment = WorkstationMainFragment.newInstance();
        }
        return workstationFragment;
    }

    /**
     * 我的Fragment
     */
    public LJBaseFragment getMyFragment() {
        if (myFragment == null) {
            myFragment = PersonCenterFragment.newInstance();
        }
        return myFragment;
    }

    public LJBaseFragment getSubscriptionFragment() {
        if (subscriptionFragment == null) {
            subscriptionFragment = SubscriptionMainFragment.newInstance();
        }
        return subscriptionFragment;
    }

    public void loadAd() {
        if (adLoading) {
            return;
        }
        adLoading = true;
        // Clearing first withdraws an ad shown by an earlier load; the non-null check avoids
        // notifying observers when there is nothing to clear.
        if (adData.getValue() != null) {
            adData.setValue(null);
        }
        api.getAd(new ResponseCallback<Ad>() {

            @Override
            public void onSuccess(@NonNull HttpResponse<Ad> response) {
                adLoading = false;
                // A non-success response, a missing ad or any type other than 0 leaves adData at
                // null, so no pop-up appears.
                if (!response.isSuccess()) {
                    return;
                }
                Ad ad = response.getData();
                if (ad == null) {
                    return;
                }
                if (ad.getType() != 0) {
                    return;
                }
                // For a new image URL this is false and only starts the download; the ad shows on
                // a later loadAd, once the download has stored the URL.
                if (shouldShowAd(ad.getImageUrl())) {
                    adData.setValue(ad);
                }
            }


            @Override
            public void onFailure(int code, String msg) {
                adLoading = false;
            }
        });
    }

    /**
     * 判断是否应该展示广告弹出框
     */
    private boolean shouldShowAd(String imgUrl) {
        // A URL that is empty or differs from the stored adHomePopUrl counts as not cached; the
        // last pop-up time is reset to 0 so the interval does not hold back the new image once it
        // has downloaded.
        if (!isAdUrlCached(imgUrl)) {
            //缓存的图片与当前的图片地址不一样
            SharedPrefsHelper.getInstance().putLong2("adHomePopLastTime", 0L);
            cacheAdImage(imgUrl);
            return false;
        }
        String preUrl = SharedPrefsHelper.getInstance().getString("adHomePopUrl", "");
        if (TextUtils.isEmpty(preUrl)) {
            return true;
        } else if (!imgUrl.equals(preUrl)) {
            return true;
        } else {//和之前的url一致，比较距离上次弹窗的时间间隔
            // Example: a stored time of 0 makes now - 0 far above 21,600,000, so the ad shows; a
            // pop-up recorded five hours ago gives about 18,000,000, below the interval, so it
            // stays hidden.
            long lastPopupTime = SharedPrefsHelper.getInstance().getLong("adHomePopLastTime", 0L);
            return System.currentTimeMillis() - lastPopupTime > AD_POP_INTERVAL_MS;
        }
    }

    /**
     * 判断是否已经缓存
     */
    private boolean isAdUrlCached(String imgUrl) {
        String preUrl = SharedPrefsHelper.getInstance().getString("adHomePopUrl", "");
        // True only for a non-empty URL equal to the one stored after a successful download.
        return !TextUtils.isEmpty(imgUrl)
                && TextUtils.equals(preUrl, imgUrl);
    }

    /**
     * 缓存广告图片
     */
    private void cacheAdImage(String imgUrl) {
        // downloadOnly fetches the image file into Glide's cache without showing it, and submit
        // starts the request without a view target.
        Glide.with(getApplication().getApplicationContext()).downloadOnly()
                .load(imgUrl).addListener(new RequestListener<File>() {
            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // The URL is stored only once the file is ready, so a failed download leaves the
                // old value and the next loadAd tries the download again.
                SharedPrefsHelper.getInstance().putString2("adHomePopUrl", imgUrl);
                // Returning true tells Glide the listener has handled the event, so the target is
                // not notified.
                return true;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return true;
            }
        }).submit();
    }

    /**
     * 首页tab
     */
    public static class MainTab {
        /**
         * Drawable resource ids for the unselected and selected tab icon; titleRes is a string
         * resource id.
         */
        public final int iconNormal;
        public final int iconSelected;
        public final int titleRes;
        public final LJBaseFragment fragment;

        public MainTab(int iconNormal, int iconSelected, int titleRes, LJBaseFragment fragment) {
            this.iconNormal = iconNormal;
            this.iconSelected = iconSelected;
            this.titleRes = titleRes;
            this.fragment = fragment;
        }
    }

}
