/*
 * Hosts the message center screen: an app bar above a swipe-refresh area, backed by a
 * MessageCenterViewModel. Pull-to-refresh and every resume call loadMessages(true), and the
 * contentVisible LiveData drives the refresh spinner. The refresh gesture is enabled only while
 * the app bar sits at offset 0. A menu action opens a chat with the secretary account.
 */
package com.lantarix.news.my.ui;

import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.app.lanjing.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lantarix.app.news.binding.MessageCenterActivityBinding;
import com.lantarix.news.my.viewmodel.MessageCenterViewModel;
import com.lantarix.news.sns.ui.ChatActivity;
import com.lantarix.news.ui.TwoWayDataBindingActivity;

public class MessageCenterActivity extends TwoWayDataBindingActivity<MessageCenterViewModel, MessageCenterActivityBinding> {

    @Override
    public Class<MessageCenterViewModel> getViewModelClass() {
        return MessageCenterViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull MessageCenterViewModel viewModel, @NonNull MessageCenterActivityBinding binder) {
        setTitle(R.string.title_message_center);
        setTitleBarElevation(0);
        // The cast selects the OnOffsetChangedListener overload of addOnOffsetChangedListener for
        // the lambda.
        binder.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onOffsetChanged(binder, appBarLayout, verticalOffset));
        binder.swipeRefreshLayout.setOnRefreshListener(() -> refreshData(viewModel));
        // Whatever contentVisible emits goes straight into setRefreshing, so true shows the
        // spinner and false hides it.
        viewModel.contentVisible.observe(this, binder.swipeRefreshLayout::setRefreshing);
    }

    private static void onOffsetChanged(MessageCenterActivityBinding binder, AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the bar is fully shown and negative as it scrolls away. At -120,
        // for example, swipe-refresh is disabled, so a downward drag moves the bar back instead of
        // refreshing.
        binder.swipeRefreshLayout.setEnabled(verticalOffset >= 0);
    }

    private static void refreshData(MessageCenterViewModel viewModel) {
        viewModel.loadMessages(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次回到页面时刷新消息列表
        viewModel.loadMessages(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_message_center_secretary) {
            //秘书账号的用户ID为2
            ChatActivity.start(this, 2L);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_message_center;
    }
}
