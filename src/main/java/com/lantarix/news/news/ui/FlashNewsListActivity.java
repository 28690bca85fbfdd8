/*
 * Hosts two flash-news list fragments, channel 1 titled News.CHANNEL_NAME_ALL and channel 2 titled
 * CHANNEL_NAME_FINANCE, and switches between them from a popup that opens when the title is
 * tapped. initView turns the title text into a toggle with an arrow drawable. initData reuses
 * fragments restored under the tags "channel_1" and "channel_2", or creates new ones, then shows
 * the channel named in the intent. showChannel hides all fragments and either shows and reloads
 * the chosen one or adds it under its tag so a later restore can find it. The popup is built on
 * the first tap and reused afterwards.
 */
package com.lantarix.news.news.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.lanjing.R;
import com.lantarix.news.model.News;
import com.lantarix.news.ui.BaseActivity;
import com.lantarix.news.util.DensityUtils;
import com.lantarix.news.util.IntentUtils;
import com.midenia.framework.view.TitleBar;

public class FlashNewsListActivity extends BaseActivity {

    private static final String CHANNEL_ID_KEY = "channelId";


    /**
     * Only channelId is put into the intent. initData falls back to channel 1 when it is missing.
     */
    public static void start(@NonNull Context context, int channelId, long currentNewsId) {
        IntentUtils.IntentBuilder.newBuilder(context)
                .target(FlashNewsListActivity.class)
                .withInt(CHANNEL_ID_KEY, channelId)
                .start();
    }

    /**
     * These initialisers run for every activity instance. initData replaces them with restored
     * fragments when the fragment manager holds any.
     */
    private FlashNewsListFragment allNewsFragment = FlashNewsListFragment.newInstance(1);
    private FlashNewsListFragment financeNewsFragment = FlashNewsListFragment.newInstance(2);

    private TextView titleView;
    private PopupWindow channelPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_flash_news_list;
    }

    @Override
    public void initView(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        titleView = ((TitleBar) findViewById(R.id.titlebar)).findViewById(R.id.tv_titlebar_title);
        // The arrow sits 7dp from the text and starts closed. toggleChannelPopup switches it to
        // opened, and onPopupDismissed switches it back.
        titleView.setCompoundDrawablePadding(DensityUtils.dip2px(this, 7.0F));
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_closed, 0);
        titleView.setClickable(true);
        titleView.setFocusable(true);
        titleView.setOnClickListener(v -> {
            onTitleClick(v);
        });
    }

    private void onTitleClick(View v) {
        toggleChannelPopup();
    }

    @Override
    protected void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        // Any value other than 1 or 2 makes showChannel return without showing a fragment and
        // without setting a title.
        int channelId = getIntent().getIntExtra(CHANNEL_ID_KEY, 1);

        // Fragments restored by the fragment manager are reused, so no second copy is added.
        Fragment restoredAll = getSupportFragmentManager().findFragmentByTag("channel_1");
        Fragment restoredFinance = getSupportFragmentManager().findFragmentByTag("channel_2");
        allNewsFragment = restoredAll instanceof FlashNewsListFragment
                ? (FlashNewsListFragment) restoredAll : FlashNewsListFragment.newInstance(1);
        financeNewsFragment = restoredFinance instanceof FlashNewsListFragment
                ? (FlashNewsListFragment) restoredFinance : FlashNewsListFragment.newInstance(2);

        showChannel(channelId);
    }

    private void toggleChannelPopup() {
        // Guards against a tap before initView has found the title.
        if (titleView == null) {
            return;
        }

        if (channelPopup == null) {
            // Inflated without a parent and measured with UNSPECIFIED specs, so the popup takes
            // the content's natural width and height.
            View popupView = LayoutInflater.from(this).inflate(R.layout.pop_win_flash_news_channels, null, false);
            popupView.measure(toMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT),
                    toMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT));
            channelPopup = new PopupWindow(popupView, popupView.getMeasuredWidth(), popupView.getMeasuredHeight());
            // The popup is closed here by tapping the title again or by picking a channel.
            channelPopup.setOutsideTouchable(false);

            // The dismiss listener restores the closed arrow whichever path dismissed the popup.
            channelPopup.setOnDismissListener(this::onPopupDismissed);
            popupView.findViewById(R.id.tv_flash_news_channel_0).setOnClickListener(this::onAllChannelClick);
            popupView.findViewById(R.id.tv_flash_news_channel_1).setOnClickListener(this::onFinanceChannelClick);
        }

        if (channelPopup.isShowing()) {
            channelPopup.dismiss();
        } else {
            // This centres a popup that is wider than the title. For example, popup 300px and
            // title 200px gives -abs(100)/2 = -50, which shifts the popup 50px left.
            int offsetX = -Math.abs(channelPopup.getContentView().getMeasuredWidth() - titleView.getWidth()) / 2;
            channelPopup.showAsDropDown(titleView, offsetX, 0);
            PopupWindowCompat.showAsDropDown(channelPopup, titleView, offsetX, 0, Gravity.START);

            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_opened, 0);
        }
    }

    private void onPopupDismissed() {
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_closed, 0);
    }

    private void onAllChannelClick(View v) {
        // Dismissing first lets the dismiss listener reset the arrow before the channel switches.
        channelPopup.dismiss();
        showChannel(1);
    }

    private void onFinanceChannelClick(View v) {
        channelPopup.dismiss();
        showChannel(2);
    }

    private void showChannel(int channelId) {
        FlashNewsListFragment newsListFragment;
        switch (channelId) {
            case 2:
                newsListFragment = financeNewsFragment;
                setTitle(News.CHANNEL_NAME_FINANCE);
                break;

            case 1:
                newsListFragment = allNewsFragment;
                setTitle(News.CHANNEL_NAME_ALL);
                break;

            default:
                return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every fragment in the manager is hidden, not just the two channel lists, before the
        // chosen one is shown.
        for (Fragment fragment : fragmentManager.getFragments()) {
            transaction.hide(fragment);
        }

        // A fragment that was already added is shown and told through onViewReady, which reloads it. A
        // new fragment is added and loads when it binds.
        if (fragmentManager.getFragments().contains(newsListFragment)) {
            // onViewReady scrolls the list and reloads it, so it is only called once the fragment
            // has a view.
            if (newsListFragment.getView() != null) {
                newsListFragment.onViewReady();
            }
            transaction.show(newsListFragment);
        } else {
            // The tag "channel_" + channelId matches the lookup in initData, so a recreated
            // activity reuses this fragment instead of adding a duplicate.
            transaction.add(R.id.fragment_flash_news_list, newsListFragment, "channel_" + channelId);
        }

        // Allows the switch even after state is saved, at the cost that it may not be restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Turns a layout size into a MeasureSpec. WRAP_CONTENT becomes UNSPECIFIED so the view sizes
     * itself, and any other value becomes EXACTLY, for example 300 becomes EXACTLY 300.
     */
    private int toMeasureSpec(int params) {
        int mode = MeasureSpec.EXACTLY;
        if (params == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = MeasureSpec.UNSPECIFIED;
        }
        return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(params), mode);
    }
}
