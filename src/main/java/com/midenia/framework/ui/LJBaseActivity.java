/*
 * Base activity that runs a fixed startup sequence and turns ViewModel events into UI actions.
 * onCreate sets window flags, inflates the layout from getLayoutRes, adopts a standard TitleBar,
 * then hands the intent to parseIntent and initData. obtainViewModel subscribes the activity to a
 * BaseViewModel's event LiveData, which drives the loading dialog, keyboard hiding, back, finish
 * and retry. A retry event swaps the page's content for a network-disconnect layout until its
 * retry button runs the queued listeners. In immersive mode, system bars are hidden again on focus
 * and visibility changes.
 */
package com.midenia.framework.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.midenia.framework.R;
import com.midenia.framework.util.CommonUtils;
import com.midenia.framework.util.StatusBarUtils;
import com.midenia.framework.view.TitleBar;
import com.midenia.framework.viewmodel.BaseViewModel;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class LJBaseActivity extends AppCompatActivity {

    /**
     * Fragment tag passed to show() for the loading dialog.
     */
    private final static String LOADING_TAG = "loading";
    private View netDisconnectView;
    private ViewGroup contentFrame;
    /**
     * First child of android.R.id.content, captured lazily, so it can be detached and put back
     * when swapping in the disconnect layout.
     */
    private View originalContent;
    private LoadingDialogFragment loadingDialog;
    /**
     * Listeners queue up here from addRetryListener until the retry button runs each one once and
     * removes it.
     */
    private final List<RetryListener> retryListeners = new LinkedList<>();
    private boolean immersiveEnabled = true;
    /**
     * Stays null until setTitleBar runs, and every title method checks it, so title calls on pages
     * without a standard bar do nothing.
     */
    @Nullable
    private TitleBar titleBar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after inflation on every setContentView call, including the automatic one in
        // onCreate, passing getStatusBarColor with an alpha argument of 0.
        StatusBarUtils.setStatusBarColorWithAlpha(this, getStatusBarColor(),0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 23 and later this asks for dark status bar icons, to suit the default white
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Window flags go in before super.onCreate, before any content is attached.
        if (isImmersive()) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        if (isImmersive()) {
            // Any visibility change, such as the user revealing the bars, re-applies hideSystemUi.
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener((visibility) -> {
                onSystemUiVisibilityChanged(visibility);
            });
        }
        int layoutRes = getLayoutRes();
        // A result of 0, or isLayoutPreset returning true, skips inflation so the subclass can set
        // its content itself; either way initTitleBar below can only find a bar that is already in
        // the layout.
        if (layoutRes > 0 && !isLayoutPreset(layoutRes)) {
            setContentView(layoutRes);
        }
        Intent intent = getIntent();
        // A null intent is replaced with an empty one, so parseIntent and initData can rely on a
        // non-null argument.
        if (intent == null) {
            intent = new Intent();
        }

        // The title bar is set up before parseIntent and initData, so subclasses can call setTitle
        // from either.
        initTitleBar();

        parseIntent(intent, savedInstanceState);
        initData(intent, savedInstanceState);
    }

    /**
     * 获取布局ID
     *
     * @return id
     */
    @LayoutRes
    public abstract int getLayoutRes();


    /**
     * 设置状态栏颜色，颜色值通过getResources().getColor(...)来获取
     */
    @ColorInt
    public int getStatusBarColor(){
        return Color.WHITE;
    }

    /**
     * 获取返回按钮icon
     */
    @DrawableRes
    protected abstract int getNavigationIcon();

    /**
     * 对于存在沉浸式TitleBar的页面，设置true。
     */
    public boolean isImmersive() {
        return false;
    }

    /**
     * 用于处理startActivity携带的参数
     */
    public abstract void parseIntent(@NonNull Intent intent, @Nullable Bundle savedInstanceState);

    /**
     * 返回true时，在TitleBar左侧显示返回按钮，点击后执行返回
     */
    public boolean showsHomeAsUp() {
        return true;
    }

    protected boolean shouldShowDefaultTitle() {
        return false;
    }

    /**
     * Checked in onCreate; returning true suppresses the automatic setContentView for that layout
     * id.
     */
    protected boolean isLayoutPreset(int layoutRes) {
        return false;
    }

    protected abstract void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState);

    /**
     * The visibility value is ignored; every change simply hides the bars again.
     */
    private void onSystemUiVisibilityChanged(int uiVisibility) {
        hideSystemUi();
    }

    public final void initTitleBar() {
        // 该方法用于查找标准的TitleBar，如果发现标准的，就依然进行TitleBar设置，无论是否是沉浸式；如果为空，说明使用的是非标准的TitleBar。

        View titleBar = findViewById(R.id.titlebar);
        if (titleBar instanceof TitleBar) {
            setTitleBar((TitleBar) titleBar);
        }

    }

    public final void setTitleBar(TitleBar titleBar) {
        if (titleBar == null) {
            return;
        }
        this.titleBar = titleBar;
        // After this, getSupportActionBar returns the TitleBar's action bar, so the next line can
        // use it without a null check.
        setSupportActionBar(titleBar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false); // 设置不显示ActionBar自带的title，因为TitleBar有自己的标题

        // When enabled, the navigation icon comes from getNavigationIcon and a click goes through
        // onBackPressed.
        if (showsHomeAsUp()) {
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
            setNavigationAction(getNavigationIcon(), v -> onNavigationClick(v));
        }
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Does nothing if no title bar has been adopted.
     */
    protected final void setNavigationAction(@DrawableRes int icon, View.OnClickListener listener) {
        if (titleBar != null) {
            titleBar.setNavigationIcon(icon);
            titleBar.setNavigationOnClickListener(listener);
        }
    }

    public final void setTitleBarVisible(boolean visible) {
        if (titleBar != null) {
            titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleBarElevation(int elevation) {
        if (titleBar != null) {
            titleBar.setTitleBarElevation(elevation);
        }
    }

    @Override
    public final void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    @Override
    public final void setTitle(CharSequence text) {
        if (titleBar != null) {
            titleBar.setCenterTitle(text);
        }
    }

    /**
     * The provider is scoped to this activity, so the same instance comes back after recreation;
     * each call adds a new set of observers, so calling it twice for one model subscribes twice.
     */
    public <T extends BaseViewModel> T obtainViewModel(@NonNull Class<T> modelClass) {
        final T viewModel = ViewModelProviders.of(this).get(modelClass);
        observeViewModel(viewModel);
        return viewModel;
    }

    protected final void showLoading() {
        // Dismissing first keeps at most one tracked dialog; a fresh fragment is shown each time.
        hideLoading();

        loadingDialog = new LoadingDialogFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(0, 0);
        loadingDialog.show(fm, LOADING_TAG);
    }

    protected final void hideLoading() {
        if (loadingDialog != null) {
            // The state-loss variant allows dismissal even after the activity state has been
            // saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    protected final void observeViewModel(@NonNull BaseViewModel model) {
        // All observers are bound to this activity's lifecycle and are removed automatically when
        // it is destroyed.
        observeLoading(model);
        observeRetry(model);
        observeToast(model);
        observeBack(model);
        observeFinish(model);
    }

    private void observeLoading(@NonNull BaseViewModel viewModel) {
        viewModel.loadingEvent.observe(this, isLoading -> onLoadingChanged(isLoading));
    }

    private void onLoadingChanged(Boolean isLoading) {
        // Unboxing means loadingEvent must carry a non-null value, or this throws
        // NullPointerException.
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void observeToast(@NonNull BaseViewModel model) {
        model.toastEvent.observe(this, show -> onToastRequested(show));
    }

    private void onToastRequested(Boolean show) {
        // Only true hides the keyboard; the initial false that toastEvent holds is delivered on
        // subscription and does nothing.
        if (show) {
            CommonUtils.hideSoftKeyboard(this, null);
        }
    }

    private void observeRetry(@NonNull BaseViewModel model) {
        // Every emitted value, including null, shows the disconnect layout; a null listener is
        // simply not queued.
        model.retryEvent.observe(this, this::addRetryListener);
    }

    /**
     * The value is ignored; any emission triggers back navigation.
     */
    private void onBackRequested(Boolean value) {
        onBackPressed();
    }

    private void observeBack(BaseViewModel model) {
        model.backEvent.observe(this, value -> onBackRequested(value));
    }


    /**
     * The value is ignored; any emission finishes the activity.
     */
    private void onFinishRequested(Boolean value) {
        finish();
    }

    private void observeFinish(BaseViewModel model) {
        model.finishEvent.observe(this, value -> onFinishRequested(value));
    }

    /**
     * 添加不为null的RetryListener，并显示断网页面
     */
    protected final void addRetryListener(RetryListener listener) {
        if (listener != null) {
            retryListeners.add(listener);
        }
        showNetDisconnect();
    }

    /**
     * Each piece is created once and cached. The disconnect layout is inflated without attaching
     * so showNetDisconnect can add it, and its own title bar finishes the activity instead of
     * going back.
     */
    private void ensureNetDisconnectView() {
        if (contentFrame == null) {
            contentFrame = (ViewGroup) findViewById(android.R.id.content);
        }
        if (originalContent == null) {
            originalContent = contentFrame.getChildAt(0);
        }
        if (netDisconnectView == null) {
            netDisconnectView = LayoutInflater.from(this).inflate(R.layout.layout_net_disconnect, contentFrame, false);
            TitleBar titleBar = netDisconnectView.findViewById(R.id.titlebar);
            titleBar.setNavigationIcon(getNavigationIcon());
            titleBar.setCenterTitle(getResources().getString(R.string.text_net_unavailable));
            titleBar.setNavigationOnClickListener(view -> onNetDisconnectBack(view));
            netDisconnectView.findViewById(R.id.btn_net_disconnect_retry).setOnClickListener(v -> onRetryClicked(v));
        }
    }

    private void onNetDisconnectBack(View view) {
        finish();
    }

    private void onRetryClicked(View v) {
        // Content is restored before the listeners run, so a listener that fails again can show
        // the disconnect layout anew.
        hideNetDisconnect();

        Iterator<RetryListener> i = retryListeners.iterator();
        while (i.hasNext()) {
            final RetryListener listener = i.next();
            if (listener != null) {
                listener.retry();
            }
            // Each listener is removed after it runs. For example, with two queued listeners one
            // click runs both and empties the list, so a later disconnect needs new listeners.
            i.remove();
        }
    }

    @CallSuper
    public void onConnectionChanged(boolean isConnected) {
    }

    private void showNetDisconnect() {
        // The index checks make repeated calls harmless; adding a view that already has a parent
        // would throw IllegalStateException.
        ensureNetDisconnectView();
        if (contentFrame.indexOfChild(originalContent) >= 0) {
            contentFrame.removeView(originalContent);
        }

        if (contentFrame.indexOfChild(netDisconnectView) < 0) {
            contentFrame.addView(netDisconnectView);
        }
    }

    private void hideNetDisconnect() {
        ensureNetDisconnectView();
        if (contentFrame.indexOfChild(netDisconnectView) >= 0) {
            contentFrame.removeView(netDisconnectView);
        }
        // The original content is re-added as the last child of the content frame.
        if (contentFrame.indexOfChild(originalContent) < 0) {
            contentFrame.addView(originalContent);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus, for example after a dialog closes, hides the bars again.
        if (isImmersive() && hasFocus) {
            hideSystemUi();
        }
    }

    /**
     * From KitKat on, the immersive flag is added so that the bars stay hidden until the user
     * swipes; older versions get only the plain hide flags.
     */
    protected final void hideSystemUi() {
        // Set the content to appear under the system bars so that the
        // content doesn't resize when the system bars hide and show.
        getWindow().getDecorView().setSystemUiVisibility(
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ?
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                | View.SYSTEM_UI_FLAG_IMMERSIVE
                        )
                        :
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        )
        );
    }

    /**
     * The callback is delivered through BaseViewModel.retryEvent and run once when the disconnect
     * layout's retry button is clicked.
     */
    public interface RetryListener {
        void retry();
    }

}
