/*
 * Shows a web page in a WebView created at runtime and adds native controls around it: a bottom
 * comment bar with keyboard and emoticon panel, a top-bar menu for sharing and page settings, and
 * links to follow the author or open the author's column. The start methods put the target URL
 * into the Intent data, and onViewModelBound checks it, applies the saved brightness, builds the
 * WebView, subscribes to the view model's LiveData and then loads the URL. Page-load and news-info
 * updates decide whether the comment panel is attached and refresh the options menu, which stays
 * empty until the page reports loaded. Comment and share actions go through the view model, whose
 * results come back as Event objects that are passed on to page scripts or logged as user actions.
 * Font size and brightness chosen in the settings sheet are saved in shared preferences and read
 * again on later launches.
 */
package com.lantarix.news.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.app.lanjing.R;
import com.app.lanjing.lib.share.ShareInfo;
import com.app.lanjing.lib.share.ShareManager;
import com.google.gson.reflect.TypeToken;
import com.lantarix.common.url.ParsedUrl;
import com.lantarix.app.news.binding.NewsDetailCommentBinding;
import com.lantarix.app.news.binding.WebShellBinding;
import com.lantarix.news.App;
import com.lantarix.news.bean.web.NewsInfo;
import com.lantarix.news.model.WorkStationItem;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.ColumnDetailActivity;
import com.lantarix.news.share.WebPageSettingsFragment;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.util.ActivityUtils;
import com.lantarix.news.util.DensityUtils;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.LogUtil;
import com.lantarix.news.util.PermissionRequest;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.util.SharedPrefsHelper;
import com.lantarix.news.util.UrlUtils;
import com.lantarix.news.util.ViewUtils;
import com.lantarix.news.util.json.GsonParser;
import com.lantarix.news.view.emoticons.EmotionPanel;
import com.lantarix.news.view.loading.ReverseBarsIndicator;
import com.lantarix.news.view.webview.LJWebView;
import com.lantarix.news.viewmodel.WebShellViewModel;
import com.midenia.framework.util.ToastUtil;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 承载WebView和原生评论功能的Activity
 */
public class WebShellActivity
        extends TwoWayDataBindingActivity<WebShellViewModel, WebShellBinding>
        implements EmotionPanel.EmotionPanelCallback {

    /**
     * Intent extra key that share() falls back to for the share title on special-topic pages and
     * on the initial or news-page URL.
     */
    public static final String WEB_PAGE_TITLE = "webPageTitle";

    /**
     * @param context 上下文
     * @param url     url，不能为空
     */
    @Deprecated
    public static void start(@NonNull Context context, String url) {
        // Only the URL is sent as Intent data, with no extras, so share titles and source-page
        // reporting use their defaults.
        ActivityUtils.startActivitySafely(context, createIntent(context, url));
    }

    /**
     * 启动一个WebShell，可在Intent中携带一些额外数据
     */
    public static void startWithExtras(@NonNull Context context, String url, Map<String, String> extras) {
        Intent intent = createIntent(context, url);

        // A null map adds nothing. Each entry becomes a string extra; for example "sourcePage" and
        // "newsChannel" are read back by reportSourcePage when the first page finishes loading.
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }

        ActivityUtils.startActivitySafely(context, intent);
    }

    /**
     * 启动一个WebShell，可根据需要在Activity中设置回调
     *
     * @param context     用于启动Activity的Activity
     * @param url         url，不能为空
     * @param requestCode 返回结果的请求码，可以在请求结束后根据 requestCode 执行不同的任务
     */
    public static void startForResult(@NonNull Activity context, String url, int requestCode) {
        // The caller's onActivityResult receives the given requestCode when this activity
        // finishes.
        context.startActivityForResult(createIntent(context, url), requestCode);
    }

    private static Intent createIntent(@NonNull Context context, String url) {
        Intent intent = new Intent(context, WebShellActivity.class);
        // The URL is stored as Intent data, not as an extra. onViewModelBound reads it back with
        // getData().toString() and rejects it if it is empty or invalid.
        intent.setData(Uri.parse(url));
        return intent;
    }

    @Override
    public Class<WebShellViewModel> getViewModelClass() {
        return WebShellViewModel.class;
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onViewModelBound(@NonNull WebShellViewModel viewModel, @NonNull WebShellBinding binding) {
        // The title-bar back arrow goes through onBackPressed, so it steps back through the web
        // history before it closes the screen.
        setNavigationAction(R.drawable.back, this::onBackClick);

        Uri data = getIntent().getData();
        String url = data == null ? null : data.toString();

        // On a bad URL the screen finishes before setupWebView runs, so webView stays null.
        if (TextUtils.isEmpty(url) || !UrlUtils.isValidUrl(url)) {
            ToastUtil.showToast(getResources().getString(R.string.msg_invalid_url));
            finish();
            return;
        }

        // -1 means no brightness has been saved. Any value written by the BRIGHTNESS setting
        // action is applied to this window at startup.
        int brightness = SharedPrefsHelper.getInstance().getInt("appBrightness", -1);
        if (brightness > -1) {
            ActivityUtils.setBrightness(this, brightness);
        }

        // The initial URL is stored before the WebView exists so that share() can compare against
        // it. loadUrl runs last so that every observer is registered before the first load
        // callback.
        viewModel.setInitialUrl(url);
        setupWebView(viewModel);
        webView.loadUrl(url);
    }


    @Nullable
    private String getDefaultUrl() {
        // Returns the URL this screen was opened with, as stored in onViewModelBound, for
        // share-title matching.
        return viewModel.getInitialUrl();
    }

    /**
     * Created in setupWebView. It is null before that, when the URL was rejected, and after
     * onDestroy.
     */
    private LJWebView webView;
    /**
     * Inflated lazily by createCommentPanel. It is set back to null when the news info says
     * comments are hidden, so the panel is rebuilt the next time it is needed.
     */
    @Nullable
    private NewsDetailCommentBinding commentBinding;
    /**
     * Handle returned by KeyboardUtil.attach. It must be detached before the comment panel is
     * thrown away.
     */
    @Nullable
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    /**
     * The settings sheet that is currently open. updateNewsInfo syncs its collected state, and the
     * DISMISS action clears it.
     */
    @Nullable
    private WebPageSettingsFragment settingsFragment;

    /**
     * Updated by setKeyboardVisible; onWebTouch uses it to decide whether a tap on the page should
     * only close the keyboard.
     */
    private boolean keyboardVisible = false;
    /**
     * Time when fullscreen was left. onWebScrollChanged ignores jumps back to the top during the
     * 500 ms after it.
     */
    long uiHiddenTime = 0;

    /**
     * 显示可编辑的评论面板
     */
    void showCommentPanel() {
        // 在首次设置评论面板的时候创建一次评论面板
        if (commentBinding == null) {
            // createCommentPanel returns early if a binding already exists. The indexOfChild check
            // keeps the same root from being added to bottomLayout twice.
            createCommentPanel();
        }

        if (binding.bottomLayout.indexOfChild(commentBinding.getRoot()) == -1) {
            binding.bottomLayout.addView(commentBinding.getRoot());
        }
        binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupWebView(@NonNull WebShellViewModel viewModel) {
        // The WebView is added to webShellLayout before the progress bar, so the spinner draws on
        // top of the page.
        webView = (LJWebView) ViewUtils.createWebView(this, true);
        binding.webShellLayout.addView(webView);

        //setup progress bar
        ProgressBar pbWebPageLoader = new ProgressBar(this);
        // Makes a centred 32 dp square spinner that uses ReverseBarsIndicator as its indeterminate
        // drawable.
        int buttonSize = DensityUtils.dip2px(this, 32);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize);
        layoutParams.gravity = Gravity.CENTER;
        pbWebPageLoader.setLayoutParams(layoutParams);
        Drawable drawable = new ReverseBarsIndicator();
        pbWebPageLoader.setIndeterminateDrawable(drawable);
        binding.webShellLayout.addView(pbWebPageLoader);

        // Any change in login state reloads the page; the Boolean value itself is ignored.
        viewModel.loggedIn.observe(this, this::reloadWebView);
        webView.setViewModel(viewModel);
        // 网页加载完毕
        viewModel.pageLoaded.observe(this, pageLoaded -> {
            // Shows the spinner while a page loads and hides it when loading ends.
            updateProgress(pbWebPageLoader, pageLoaded);
        });

        // 事件
        viewModel.eventData.observe(this, this::onEventUpdated);
        // 分享
        viewModel.newsInfoData.observe(this, this::updateNewsInfo);

        // 显示评论面板
        showCommentPanel();

        //显示网页标题
        viewModel.pageTitle.observe(this, this::updateTitle);
        // The touch listener consumes a touch only while the comment keyboard or panel is open;
        // see onWebTouch.
        webView.setOnTouchListener(this::onWebTouch);
        viewModel.customViewShowing.observe(this, this::onFullscreenChanged);

        // View.setOnScrollChangeListener needs API 23, so devices below it do not get the scroll
        // correction after fullscreen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener(this::onWebScrollChanged);
        }

        //下面是点击事件
        binding.attentionButton.setOnClickListener(v -> followAuthor(viewModel, v));
        // The avatar and the author name share one listener that opens the author's column.
        View.OnClickListener openAuthorColumn = v -> openAuthorColumn(viewModel, v);
        binding.avatar.setOnClickListener(openAuthorColumn);
        binding.authorNameText.setOnClickListener(openAuthorColumn);
    }

    /**
     * Reloads whether the user logged in or out.
     */
    private void reloadWebView(Boolean loggedIn) {
        webView.reload();
    }

    private void updateProgress(ProgressBar pbWebPageLoader, Boolean pageLoaded) {
        // A null value is skipped. False means a new load has started, so the spinner shows and
        // the comment panel is reset. True hides the spinner and runs onPageShown.
        if (pageLoaded == null) {
            return;
        }
        pbWebPageLoader.setVisibility(pageLoaded ? View.GONE : View.VISIBLE);

        if (pageLoaded)
            onPageShown();
        else
            resetCommentPanel();
    }

    private void updateNewsInfo(NewsInfo newsInfo) {
        // Does nothing until news info exists and the view model reports a news page.
        if (newsInfo == null || !isPageReady()) {
            return;
        }

        // 当相关链接的分享信息准备完毕，强制刷新右上角菜单
        invalidateOptionsMenu();

        // 同步收藏状态
        if (settingsFragment != null) {
            settingsFragment.setCollected(newsInfo.isCollected());
        }

        // When showComment is not true, the bar is emptied and hidden, the keyboard listener is
        // detached and the binding is dropped. Otherwise the panel is created if needed and
        // attached once, the same way showCommentPanel does it.
        if (DeviceUtils.isNotTrue(newsInfo.getShowComment())) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.bottomLayout.removeAllViews();
            if (keyboardListener != null) {
                KeyboardUtil.detach(this, keyboardListener);
                keyboardListener = null;
            }
            commentBinding = null;
        } else {
            // 在首次设置评论面板的时候创建一次评论面板
            if (commentBinding == null) {
                createCommentPanel();
            }

            if (binding.bottomLayout.indexOfChild(commentBinding.getRoot()) == -1) {
                binding.bottomLayout.addView(commentBinding.getRoot());
            }
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateTitle(String webPageTitle) {
        // The title is cleared first. It is set only for the app's own service-agreement page,
        // matched by parsed host and exact path; any other path leaves the title bar empty.
        binding.titleBar.setCenterTitle(null);

        // 解析url后比较host，而不是直接比较字符串前缀
        ParsedUrl parsedUrl = ParsedUrl.parse(webView.getUrl());
        if(isAppHost(parsedUrl) && parsedUrl.getPath().equals("/app/agreement/service")) {
            binding.titleBar.setCenterTitle(webPageTitle);
        }
    }

    private boolean onWebTouch(View view, MotionEvent event) {
        // Returning false lets the WebView handle the touch. A null expression mode means the
        // comment input has never set it, so there is nothing to close.
        if (commentBinding == null) {
            return false;
        }

        if (commentBinding.getExpressionMode() == null)
            return false;

        // While the panel is showing, the tap acts like the back key. The touch is consumed so it
        // does not also reach the page.
        if (commentBinding.panelLayout.getVisibility() != View.GONE) {
            // 当面板显示时，行为相当于back键
            hideKeyboardPanel();
            return true;
        } else if (keyboardVisible) {
            // 当没有面板时，但有键盘时，关闭键盘
            KeyboardUtil.hideKeyboard(commentBinding.getRoot());
            return true;
        }

        return false;
    }

    private void onFullscreenChanged(Boolean inFullscreenMode) {
        if (inFullscreenMode == null) {
            return;
        }

        // The current system UI flags are saved before entering fullscreen so that showSystemUi
        // restores exactly them. Leaving fullscreen records the time that onWebScrollChanged
        // checks against.
        if (inFullscreenMode) {
            //进入全屏:
            savedSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            hideSystemUi2();
        } else {
            uiHiddenTime = System.currentTimeMillis();
            showSystemUi();
        }
    }

    private void onWebScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Within 500 ms of leaving fullscreen, a scroll that snaps to the top is undone. For
        // example, if the page was at 1200 px and jumps to 0 after 300 ms, it is scrolled back to
        // 1200.
        if (System.currentTimeMillis() - uiHiddenTime < 500 && scrollY == 0 && oldScrollY > 0) {
            webView.scrollTo(0, oldScrollY);
        }
    }

    /**
     * 关注作者
     */
    private static void followAuthor(WebShellViewModel viewModel, View v) {
        // Passes the author's current follow status to followAuthor. Nothing happens if there is
        // no author or the author is not available.
        NewsInfo.Author author = viewModel.authorData.getValue();
        if (author != null && author.isAvailable()) {
            viewModel.followAuthor(author.getAuthorId(), author.getFocusStatus());
        }
    }

    private void openAuthorColumn(WebShellViewModel viewModel, View view) {
        NewsInfo.Author author = viewModel.authorData.getValue();
        if (author != null && author.isAvailable())
            ColumnDetailActivity.start(this, Long.parseLong(author.getAuthorId()));
    }

    /**
     * System UI flags saved when fullscreen starts and restored by showSystemUi.
     */
    private int savedSystemUiVisibility;

    /**
     * 隐藏状态栏, 隐藏底部栏
     */
    protected void hideSystemUi2() {
        // Hides the status and navigation bars and lays content out behind them. With IMMERSIVE
        // the bars stay hidden until the user swipes in from an edge.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
        );
    }

    /**
     * 重新展示状态栏，重新显示底部栏
     */
    private void showSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                savedSystemUiVisibility
        );
    }

    @Override
    public void onBackPressed() {
        // The system back key, the title-bar arrow and dispatchKeyEvent all end here.
        goBack();
    }

    private void goBack() {

        if (webView != null) {
            // Goes back through the web history first and closes the screen only when there is no
            // history left. If webView is null, back does nothing here.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the menu hidden until the page has loaded.
        if (!viewModel.isPageLoaded()) {
            return false;
        }

        // The menu is inflated only once; later calls only update which items are visible.
        if (menu.size() == 0) {
            getMenuInflater().inflate(R.menu.menu_web_shell, menu);
        }

        // The share item is hidden when the URL is empty or matches ShareUrlFilter's share
        // patterns.
        menu.findItem(R.id.action_web_shell_share).setVisible(!isShareBlocked());

        MenuItem menuItem = menu.findItem(R.id.action_web_shell_more);
        // The "more" item appears only on a loaded news page whose news info has arrived.
        if (canShowShareMenu()) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Taps that come before loading ends are reported as handled but do nothing.
        if (!viewModel.isPageLoaded()) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.action_web_shell_more:
                hideKeyboardPanel();
                showSettings(false);
                break;
            case R.id.action_web_shell_share:
                hideKeyboardPanel();
                // With news info available, share opens the settings sheet with hideBar true.
                // Otherwise it falls back to the native share board in share().
                if (canShowShareMenu()) {
                    showSettings(true);
                } else {
                    share();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 打开分享面板面板
     */
    private void showSettings(boolean hideBar) {
        // The sheet is shown only from fetchShareInfo's callback, once share info is ready.
        if (!canShowShareMenu()) {
            return;
        }

        viewModel.fetchShareInfo(shareInfo -> showWebPageSettings(hideBar, shareInfo));
    }

    private void showWebPageSettings(boolean hideBar, ShareInfo shareInfo) {
        // Font size defaults to 3. The brightness default is the window's screenBrightness times
        // 100, so 0.6 gives 60 and the platform's -1.0 "no override" gives -100. A saved
        // appBrightness replaces that default.
        int fontSize = SharedPrefsHelper.getInstance().getInt("newsDetailFontSize", 3);
        int progress = (int) (getWindow().getAttributes().screenBrightness * 100);
        progress = SharedPrefsHelper.getInstance().getInt("appBrightness", progress);
        settingsFragment = WebPageSettingsFragment.newInstance(
                new WebPageSettingsFragment.PageSettings()
                        .setShareInfo(shareInfo)
                        .setHideBar(hideBar)
                        .setCollected(viewModel.isCollected())
                        .setFontSize(fontSize)
                        .setProgress(progress), createSettingsListener(shareInfo)
        );
        // commitNow attaches the sheet synchronously, so settingsFragment is already added when
        // this method returns.
        getSupportFragmentManager().beginTransaction()
                .add(settingsFragment, "shareDialog")
                .commitNow();
    }

    /**
     * 创建设置面板的回调接口
     */
    private WebPageSettingsFragment.ActionListener createSettingsListener(ShareInfo shareInfo) {
        // The lambda captures the shareInfo used to open this sheet, so COPY and SHARE_TO_BLUE act
        // on that snapshot.
        return settingAction -> handleSettingAction(shareInfo, settingAction);
    }

    private boolean handleSettingAction(ShareInfo shareInfo, WebPageSettingsFragment.WebPageSettingAction settingAction) {
        // Extra data carried by the action; FONT_SIZE and BRIGHTNESS read their value from it and
        // are skipped when it is null.
        Bundle data = settingAction.getExtraData();

        switch (settingAction) {
            case COLLECT:
                collect();
                break;
            case COPY:
                DeviceUtils.copyToClipboard(this, shareInfo.getUrl());
                Toast.makeText(this, R.string.web_url_copy_success, Toast.LENGTH_SHORT).show();
                // COPY is the only action that returns true; every other branch falls through to
                // return false.
                return true;
            case FONT_SIZE:
                if (data != null) {
                    int index = data.getInt(WebPageSettingsFragment.WebPageSettingAction.KEY_FONT_SIZE);
                    // Applies the chosen font index to the page and saves it under the key that
                    // showWebPageSettings reads.
                    changeFontSize(index);
                    // 记录找到的字体大小
                    SharedPrefsHelper.getInstance().putInt2("newsDetailFontSize", index);
                }
                break;
            case BRIGHTNESS:
                if (data != null) {
                    int progress = data.getInt(WebPageSettingsFragment.WebPageSettingAction.KEY_BRIGHTNESS);
                    // Applies the brightness to this window and saves it under the key that
                    // onViewModelBound reads at the next launch.
                    ActivityUtils.setBrightness(this, progress);
                    SharedPrefsHelper.getInstance().putInt2("appBrightness", progress);
                }
                break;
            case DISMISS:
                // Drops the reference so updateNewsInfo stops syncing the collected state to a
                // closed sheet.
                settingsFragment = null;
                break;
            case SHARE_TO_BLUE:
                // Passes the sheet's share URL, title and content to the view model's shareNews.
                viewModel.shareNews(shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getContent());
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * 分享功能，使用原生的分享方法
     */
    private void share() {
        //获取url
        String url = viewModel.currentUrl.getValue();
        // share() uses the view model's current URL, not the WebView's, and stops when it is
        // empty.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Starts with fixed default title and content, then overrides them in the first matching
        // branch below.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setUrl(url);
        shareInfo.setTitle("示例资讯");
        shareInfo.setContent("示例资讯记者信息平台是针对中国大陆财经记者和编辑，行业专家，以及企业和机构新闻发言人开放的交流平台。");

        // Workstation service pages use the live page title and swap in the share URL built by
        // WorkStationItem.
        if (WorkStationItem.isWorkStationService(url)) {
            // 工作站服务改用分享用的网址
            String title = webView.getTitle();
            if (!TextUtils.isEmpty(title)) {
                shareInfo.setTitle(title);
            }

            url = WorkStationItem.getWorkStationServiceShareUrl(url);
            shareInfo.setUrl(url);
        } else if (isSpecialTopicUrl()) {
            String title = webView.getTitle();
            if (TextUtils.isEmpty(title)) {
                title = getIntent().getStringExtra(WEB_PAGE_TITLE);
            }

            if (!TextUtils.isEmpty(title)) {
                shareInfo.setTitle(title);
            }
            shareInfo.setContent("示例资讯专题报道");
        } else if (TextUtils.equals(url, getDefaultUrl())
                || TextUtils.equals(webView.getOriginalUrl(), getDefaultUrl())
                || TextUtils.equals(url, viewModel.getNewsPageUrl())
                || TextUtils.equals(webView.getOriginalUrl(), viewModel.getNewsPageUrl())) {
            String title = getIntent().getStringExtra(WEB_PAGE_TITLE);
            if (!TextUtils.isEmpty(title)) {
                shareInfo.setTitle(title);
            }
        }

        // This is computed before the permission prompt, so the share board uses the state from
        // the moment of the tap.
        boolean inAppShareVisible = canShowShareMenu() && SessionManager.getInstance().hasPremiumRole();

        // The share board opens only after write-storage permission is granted; a denial leaves no
        // other feedback here.
        PermissionRequest.with(this)
                .setMessage(R.string.tips_permission_write_storage)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setCallback(hasPermission -> shareAfterPermission(inAppShareVisible, shareInfo, hasPermission))
                .request();

    }

    private void shareAfterPermission(boolean inAppShareVisible, ShareInfo shareInfo, Boolean hasPermission) {
        if (hasPermission) {
            ShareManager.create().setInAppShareVisible(inAppShareVisible).showShareBoard(this, shareInfo, null);
        }
    }

    private boolean canShowShareMenu() {
        // Requires a loaded page, a news page and news info. updateNewsInfo calls
        // invalidateOptionsMenu when this can change.
        return viewModel.isPageLoaded() && isPageReady() && viewModel.newsInfoData.getValue() != null;
    }

    /**
     * 判断是否禁止用户分享
     * 目前是禁止对分享链接进行分享
     */
    private boolean isShareBlocked() {
        // An empty URL counts as blocked, so the share item stays hidden until the WebView has a
        // URL.
        String url = webView.getUrl();
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        return ShareUrlFilter.isShareUrl(url);
    }

    /**
     * 分享功能过滤器
     */
    public static final class ShareUrlFilter {
        private static final String TAG = "ShareFunctionUrlFilter";
        /**
         * Host prefix anchored with ^ that accepts http or https and an optional "test-" prefix;
         * each pattern below adds a path to it.
         */
        private static final String HOST = "^https?://(test-)?m\\.newsportal\\.example";

        /**
         * 禁止分享以及只能转发的url
         */
        private static final String[] SHARE_URL_PATTERNS = {
                HOST + "/c/\\d+",
                HOST + "/?$",
                HOST + "/qianxun",
                HOST + "/app/agreement.+?",
        };

        static boolean isShareUrl(String url) {
            // Used by isShareBlocked to hide the share menu item.
            return matchesAny(url, SHARE_URL_PATTERNS);
        }

        /**
         * 判断是否匹配分享类型的url
         */
        public static boolean isJumpUrl(String url) {
            // Checks the URL against JUMP_URL_PATTERNS; nothing in this class calls it.
            return matchesAny(url, JUMP_URL_PATTERNS);
        }

        /**
         * 判断url是否匹配任一规则
         */
        private static boolean matchesAny(String url, @NonNull String[] patterns) {
            // A null or empty URL never matches. The URL is trimmed, and the first pattern that
            // matches the whole string returns true.
            if (TextUtils.isEmpty(url)) {
                return false;
            }

            url = url.trim();

            for (String pattern : patterns) {
                if (url.matches(pattern)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * 分享类型的url
         */
        private static final String[] JUMP_URL_PATTERNS = {
                "https?://(test)?jump\\.newsportal\\.example/s/.+?",
                "https?://(test\\.)?s\\.newsportal\\.example/s/.+?",
        };

        public static void testShareUrls() {
            // Sample inputs cover both schemes, the test prefix, a trailing slash, paths that
            // should and should not match, and other hosts. A host starting with "test-mm" fails
            // because "m." must follow the optional prefix.
            String[] urls = new String[]{
                    "http://test-m.newsportal.example",
                    "https://test-m.newsportal.example",
                    "http://test-m.newsportal.example/",
                    "https://test-m.newsportal.example/",
                    "http://m.newsportal.example",
                    "https://m.newsportal.example",
                    "http://m.newsportal.example/",
                    "https://m.newsportal.example/",
                    "http://test-m.newsportal.example/special/32",
                    "https://test-m.newsportal.example/special/32",
                    "http://m.newsportal.example/special/32",
                    "https://m.newsportal.example/special/32",
                    "http://test-m.newsportal.example/c/22",
                    "https://test-m.newsportal.example/c/22",
                    "http://m.newsportal.example/c/22",
                    "https://m.newsportal.example/c/22",
                    "https://test-mm.newsportal.example",
                    "http://www.newsportal.example/cc/212",
                    "http://www.othernews.example/cc/212",
            };
            for (String url : urls) {
                isShareUrl(url);
            }
        }

        public static void testJumpUrls() {
            // Samples cover both schemes, with and without the test prefix, for each short-link
            // host form.
            String[] urls = new String[]{

                    "http://testjump.newsportal.example/s/aaaa",
                    "https://testjump.newsportal.example/s/aaaa",
                    "http://jump.newsportal.example/s/aaaa",
                    "https://jump.newsportal.example/s/aaaa",
                    "http://test.s.newsportal.example/s/aaaa",
                    "https://test.s.newsportal.example/s/aaaa",
                    "http://s.newsportal.example/s/aaaa",
                    "https://s.newsportal.example/s/aaaa",
            };
            for (String url : urls) {
                isJumpUrl(url);
            }
        }
    }

    /**
     * 是否为应用自己站点的 host
     */
    private boolean isAppHost(@NonNull ParsedUrl parsedUrl) {
        // The reference URL is parsed on every call. Only an exact host match counts, so the
        // "test-" host is not treated as the app's own.
        String host = ParsedUrl.parse("https://m.newsportal.example/").getHost();

        return parsedUrl.getHost().equals(host);
    }

    private boolean isSpecialTopicUrl() {
        ParsedUrl parsedUrl = ParsedUrl.parse(webView.getUrl());
        // 只针对app专题
        if (!isAppHost(parsedUrl)) {
            return false;
        }

        String path = parsedUrl.getPath();
        // After the host check, paths starting with "/z/" or "/special" count as special topics.
        return path.startsWith("/z/") || path.startsWith("/special");
    }

    /**
     * 收藏档前新闻网页
     */
    private void collect() {
        // checkLoggedIn returns true when the user is logged out. A reload is then queued for
        // after login and nothing is collected now.
        if (checkLoggedIn()) {
            return;
        }

        NewsInfo newsInfo = viewModel.newsInfoData.getValue();
        if (newsInfo == null) {
            ToastUtil.showToast(ResourceUtils.getString(R.string.msg_page_is_loading));
            return;
        }

        // Toggles the state: an item already collected is removed, otherwise it is added.
        if (viewModel.isCollected()) {
            viewModel.cancelCollect(newsInfo);
        } else {
            viewModel.collectNews(newsInfo);
        }
    }

    private boolean checkLoggedIn() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            // Registers reloadAfterLogin so the page reloads with the new session once login
            // succeeds.
            App.whenLoggedIn(this::reloadAfterLogin);
            return true;
        }
        return false;
    }

    private void reloadAfterLogin(Boolean result) {
        if (result) {
            webView.reload();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // umeng share
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // pauseTimers and resumeTimers affect all WebViews in the process, not just this one.
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Destroys the WebView after super.onDestroy and then clears the field, so the null
            // checks elsewhere see it as gone.
            webView.destroy();
        }
        webView = null;
    }

    private void resetCommentPanel() {
        // Runs when a new page load starts. It clears the count hint and draft, turns sending back
        // on and shows the bar, and waits for a later NEWS_COMMENT_INFO_UPDATED to set them again.
        invalidateOptionsMenu();
        if (commentBinding != null) {
            commentBinding.setHint("");
            commentBinding.setSendEnabled(true);
            binding.setVisible(true);
            commentBinding.setContent("");
        }
    }

    /**
     * Makes sure the source page is reported only once per activity instance, on the first
     * completed load.
     */
    private boolean sourcePending = true;

    private void onPageShown() {
        if (sourcePending) {
            sourcePending = false;
            reportSourcePage();
        }

        invalidateOptionsMenu();
    }

    private void reportSourcePage() {
        String sourcePage = getIntent().getStringExtra("sourcePage");
        if (sourcePage == null) {
            // Turned into "" because switching on a null String throws NullPointerException.
            sourcePage = "";
        }

        switch (sourcePage) {
            case "scrollAd": {
                String channel = getIntent().getStringExtra("newsChannel");
                String extra = getIntent().getStringExtra("extra");

                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                // The "extra" JSON is parsed into a string map and merged into the event. The
                // three ad and banner cases differ only in which UserAction they commit.
                Map<String, String> map = new GsonParser().parse(extra, type);

                UserAction.SCROLL_AD
                        .addProperty("newsChannel", channel)
                        .addProperties(map)
                        .commit();
                break;

            }
            case "newsFeedAd": {
                String channel = getIntent().getStringExtra("newsChannel");
                String extra = getIntent().getStringExtra("extra");

                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                Map<String, String> map = new GsonParser().parse(extra, type);

                UserAction.NEWS_FEED_AD
                        .addProperty("newsChannel", channel)
                        .addProperties(map)
                        .commit();
                break;

            }
            case "newsBanner": {
                String channel = getIntent().getStringExtra("newsChannel");
                String extra = getIntent().getStringExtra("extra");

                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                Map<String, String> map = new GsonParser().parse(extra, type);

                UserAction.NEWS_BANNER
                        .addProperty("newsChannel", channel)
                        .addProperties(map)
                        .commit();
                break;

            }
            case "newsList": {
                String channel = getIntent().getStringExtra("newsChannel");

                // Article opens from the news list record only the channel, under "source".
                UserAction.NEWS_DETAIL
                        .addProperty("source", channel)
                        .commit();
                break;

            }
            default:
                break;
        }
    }

    private void createCommentPanel() {
        if (commentBinding != null) {
            return;
        }

        // Inflated with the root for layout params but not attached. showCommentPanel or
        // updateNewsInfo adds it to bottomLayout.
        commentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_news_detail_comment, (ViewGroup) binding.getRoot(), false);
        commentBinding.sendButton.setOnClickListener(this::onCommentSend);
        commentBinding.editText.setOnFocusChangeListener(this::onCommentFocusChanged);
        commentBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-blank text turns the send button on and blue. Blank text turns it grey, and
                // it stays enabled only while the field has no focus, because then it scrolls to
                // the comments instead of posting.
                if (commentBinding == null) {
                    return;
                }
                Editable editableText = commentBinding.editText.getText();
                if (editableText != null && editableText.toString().trim().length() > 0) {
                    commentBinding.sendButton.setEnabled(true);
                    commentBinding.sendButton.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    commentBinding.sendButton.setTextColor(getResources().getColor(R.color.globalTextTips));
                    commentBinding.sendButton.setEnabled(!commentBinding.editText.hasFocus());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 监听键盘的显示
        keyboardListener = KeyboardUtil.attach(this, commentBinding.panelLayout, this::setKeyboardVisible);

        // 建立评论区键盘，输入框，表情气泡之间的一一对应关系
        KPSwitchConflictUtil.attach(commentBinding.panelLayout, commentBinding.expressionButton, commentBinding.editText,
                (v, show) -> onEmotionPanelToggle(show));

        // Emoticon taps and the panel's send come back through onEmotionInput and onSend.
        EmotionPanel emotionPanel = commentBinding.getRoot().findViewById(R.id.emotionLayout);
        emotionPanel.setEmotionPanelCallback(this);
    }

    private void onCommentSend(View v) {
        if (commentBinding == null) {
            return;
        }

        // In reply mode the button posts. Otherwise, on a loaded news page, it asks the page
        // script to scroll to the comments.
        if (commentBinding.getReplyMode() == Boolean.TRUE) {
            hideKeyboardPanel();
            if (checkLoggedIn()) {
                return;
            }
            // Posts the trimmed text, then clears the reply target and text and sets the news id
            // back to the article so the next comment is not sent as a reply.
            viewModel.postComment(commentBinding.getNewsId(), commentBinding.getReplyToName(), commentBinding.editText.getEditableText().toString().trim());
            commentBinding.setNewsId(null);
            commentBinding.setReplyToName(null);
            commentBinding.editText.setText(null);
            commentBinding.setNewsId(viewModel.getNewsId());
            commentBinding.editText.clearFocus();
        } else if (isPageReady() && viewModel.isPageLoaded()) {
            // 发送按钮的作用是滚动到评论
            webView.evaluateScript("lantarixAppJSAPI.comment.scrollIntoView()");
        }
    }

    private void onCommentFocusChanged(View v, boolean hasFocus) {
        if (commentBinding == null) {
            return;
        }

        // Focus turns on reply mode. Losing focus leaves emoticon mode, puts back the default hint
        // in place of any "reply to" hint, and closes the panels.
        commentBinding.setNewsId(viewModel.getNewsId());
        commentBinding.setReplyMode(hasFocus);
        if (!hasFocus) {
            commentBinding.setExpressionMode(false);
            commentBinding.editText.setHint(getString(R.string.hint_news_comment));
            hideKeyboardPanel();
        }
        // Send is enabled when the field has no focus (scroll mode) or when it has focus and
        // non-blank text.
        commentBinding.sendButton.setEnabled(!hasFocus || !commentBinding.editText.getEditableText().toString().trim().isEmpty());
    }

    private void setKeyboardVisible(boolean visible) {
        keyboardVisible = visible;

        // While the keyboard is showing, expression mode is turned off so the emoticon state does
        // not stay set.
        if (visible && commentBinding != null) {
            commentBinding.setExpressionMode(false);
        }
    }

    private void onEmotionPanelToggle(boolean showEmotionPanel) {
        if (commentBinding == null) {
            return;
        }

        // The field gets focus first so the emoticons have somewhere to go.
        commentBinding.editText.requestFocus();
        commentBinding.setExpressionMode(showEmotionPanel);
    }

    /**
     * 隐藏评论区键盘或表情面板
     */
    public void hideKeyboardPanel() {
        if (commentBinding == null) {
            return;
        }

        KPSwitchConflictUtil.hidePanelAndKeyboard(commentBinding.panelLayout);
    }

    private void onEventUpdated(WebShellViewModel.Event event) {
        switch (event.getAction()) {
            case NEWS_COMMENT_INFO_UPDATED: {
                if (commentBinding != null) {
                    // The comment count becomes the input hint, with "0" when the count is empty.
                    // Sending changes only when canComment is present, but the bar's visibility
                    // always follows it.
                    String commentNum = event.getStringExtra("commentNum");
                    commentBinding.setHint(TextUtils.isEmpty(commentNum) ? "0" : commentNum);

                    String canCommentString = event.getStringExtra("canComment");
                    if (!TextUtils.isEmpty(canCommentString)) {
                        boolean canComment = DeviceUtils.isTrueString(canCommentString);
                        commentBinding.setSendEnabled(canComment);
                    }

                    binding.setVisible(DeviceUtils.isTrueString(canCommentString));
                }
                break;
            }
            case COMMENT_NEWS: {
                if (commentBinding != null) {
                    // The "commentId" extra is stored as the reply target. A non-empty value
                    // switches the hint to a reply prompt with the commenter's name.
                    String replyToName = event.getStringExtra("commentId");
                    commentBinding.setNewsId(event.getStringExtra("newsId"));
                    commentBinding.editText.requestFocus();
                    if (!TextUtils.isEmpty(replyToName)) {
                        commentBinding.setReplyToName(replyToName);
                        String hint = "回复 " + event.getStringExtra("commentUserName") + ": ";
                        commentBinding.editText.setHint(hint);
                    }
                    DeviceUtils.showKeyboard(this, commentBinding.editText);
                }
                break;
            }
            case IS_QXAUTHOR_FOCUSABLE: {
                // The event data is put into the script call as is and sent through
                // evaluateJavascript; empty data is skipped.
                if (!TextUtils.isEmpty(event.getData())) {
                    webView.evaluateJavascript(String.format("EasyJSBridge.isQXAuthorFocusable(%s)", event.getData()), null);
                }
                break;
            }
            case AVAILABLE_SHARE_PLATFORMS_HAS_GOT: {
                if (!TextUtils.isEmpty(event.getData())) {
                    LogUtil.v(event.getData());

                    webView.evaluateJavascript(String.format("EasyJSBridge.getAvailableSharePlatforms(%s)", event.getData()), null);
                }
                break;
            }
            case POST_NEWS_COMMENT_SUCCESS: {
                if (commentBinding != null) {
                    // Clears the draft even for posts from onSend, then tells the page about the
                    // new comment and logs it with the channel.
                    commentBinding.editText.setText(null);
                }

                if (!TextUtils.isEmpty(event.getData())) {
                    webView.evaluateScriptWithArg("lantarixAppJSAPI.comment.postSuccess(%s)", event.getData());

                    String channel = getIntent().getStringExtra("newsChannel");
                    UserAction.NEWS_COMMENT
                            .addProperty("source", channel)
                            .commit();
                }

                break;
            }
            case DELETE_NEWS_COMMENT_SUCCESS: {
                /**
                 * {
                 *     newsId: 新闻id
                 *     commentId: 评论id
                 * }
                 */
                Map<String, String> args = new HashMap<>();
                args.put("newsId", event.getStringExtra("newsId"));
                args.put("commentId", event.getStringExtra("commentId"));
                webView.evaluateScriptWithArg("lantarixAppJSAPI.comment.deleteSuccess(%s)", args);
                break;
            }
            case SHARE_NEWS_SUCCESS: {
                String channel = getIntent().getStringExtra("newsChannel");
                UserAction.NEWS_SHARE
                        .addProperty("source", channel)
                        .commit();

                break;
            }
            case COLLECT_NEWS_SUCCESS: {
                String channel = getIntent().getStringExtra("newsChannel");
                UserAction.NEWS_COLLECT
                        .addProperty("source", channel)
                        .commit();
                break;
            }
            default:
                break;
        }
    }

    private boolean isPageReady() {
        // A page is "ready" when the view model reports it as a news page; sharing and the comment
        // scroll depend on this.
        return viewModel.isNewsPage();
    }

    /**
     * 设置网页字体大小
     *
     * @param fontSize 字体大小
     */
    public void changeFontSize(int fontSize) {
        // Sends the size to the page script as a PageStyle argument and saves it, so the next
        // sheet opens with this size.
        webView.evaluateScriptWithArg("lantarixAppJSAPI.changeStyle(%s)", new LJWebView.PageStyle(fontSize));
        SharedPrefsHelper.getInstance().putInt2("newsDetailFontSize", fontSize);
    }

    /**
     * 设置返回键功能
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On key release, back first closes an open emoticon panel or keyboard and is consumed, so
        // it does not also reach onBackPressed and page history.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // 如果表情面板显示了，用户点击了返回键，那么应该要隐藏表情面板及键盘
            if (commentBinding != null && commentBinding.panelLayout.getVisibility() != View.GONE) {
                hideKeyboardPanel();
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onEmotionInput(int resId, String content) {
        if (commentBinding == null) {
            return;
        }
        // Integer.MIN_VALUE marks the panel's delete key, which is passed to the field as a DEL
        // key press.
        if (resId == Integer.MIN_VALUE) {
            // 模拟删除键
            commentBinding.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            commentBinding.editText.insertEmoticon(content);
        }
    }

    @Override
    public void onSend() {
        // Posts with the current news id and reply target. The field is cleared later, when
        // POST_NEWS_COMMENT_SUCCESS arrives.
        if (commentBinding != null) {
            hideKeyboardPanel();
            viewModel.postComment(commentBinding.getNewsId(), commentBinding.getReplyToName(), commentBinding.editText.getText().toString().trim());
        }
    }

    @NonNull
    @Override
    public Intent getIntent() {
        Intent intent = super.getIntent();
        // Never returns null, so the many getStringExtra and getData calls here can skip null
        // checks; an empty Intent simply yields no extras.
        return intent == null ? new Intent() : intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_webshell;
    }
}
