/*
 * Shows another user's card with the one action button that fits the current friendship state. The
 * launch helpers refuse ids of zero or below and pass the id and an optional source page. initData
 * reads the id, ends the screen if it is missing and asks UserCardViewModel to load the user. Each
 * user emission records the friend status and rebuilds the action button, which can send a
 * request, accept one, open a chat or show a disabled waiting state. If the status changes while
 * the screen is open, finish returns it to the launching activity as a result, and card opens,
 * add-friend taps and send-message taps are logged through UserAction.
 */
package com.lantarix.news.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.UserCardActivityBinding;
import com.lantarix.news.model.User;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.viewmodel.UserCardViewModel;
import com.lantarix.news.sns.ui.ChatActivity;
import com.lantarix.news.sns.ui.UserPostListActivity;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.lantarix.news.util.IntentUtils;
import com.midenia.framework.util.ToastUtil;

/**
 * 用户名片页面
 */
public class UserCardActivity extends TwoWayDataBindingActivity<UserCardViewModel, UserCardActivityBinding> {
    /**
     * Intent key for the user id, shared by the launch helpers, initData and the result intent.
     */
    private static final String EXTRA_USER_ID = "userId";
    /**
     * -1 means no status has been seen yet, so the first loaded status is not counted as a change.
     */
    private int lastFriendStatus = -1;
    /**
     * Once set it stays true; finish reads it to decide whether to return a result.
     */
    private boolean friendStatusChanged;
    private long userId;

    public static void start(Context context, long userId) {
        startWithSource(context, userId, null);
    }

    public static void startWithSource(Context context, long userId, @Nullable String sourcePage) {
        // Ids of zero or below are dropped without starting anything.
        if (userId <= 0) {
            return;
        }
        IntentUtils.IntentBuilder.newBuilder(context)
                .target(UserCardActivity.class)
                .withExtra(EXTRA_USER_ID, userId)
                .withExtra("sourcePage", sourcePage)
                .start();
    }

    public static void startForResult(Activity context, long userId) {
        startForResultWithSource(context, userId, null);
    }

    public static void startForResultWithSource(Activity context, long userId, @Nullable String sourcePage) {
        if (userId <= 0) {
            return;
        }
        // Same extras as startWithSource plus request code 1002, so the caller can receive the
        // friend-status result set in finish.
        IntentUtils.IntentBuilder.newBuilder(context)
                .target(UserCardActivity.class)
                .withExtra(EXTRA_USER_ID, userId)
                .withExtra("sourcePage", sourcePage)
                .withRequestCode(1002)
                .start();
    }

    @Override
    public Class<UserCardViewModel> getViewModelClass() {
        return UserCardViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull UserCardViewModel viewModel, @NonNull UserCardActivityBinding binding) {
        binding.mivCover.setOnClickListener(this::onBackClicked);
        binding.mcvUser.setBackgroundResource(R.drawable.bg_user_card_view);
        // Every user emission reaches onUserLoaded, which both tracks status changes and rebuilds
        // the button.
        viewModel.userLiveData.observe(this, this::onUserLoaded);
        // 瞬间只对认证用户开放: 名片上的 "动态" 打开该用户的瞬间列表
        View posts = findViewById(R.id.tv_user_detail_posts);
        // The posts entry shows only when the viewer's own session has the premium role, whoever
        // the card belongs to.
        posts.setVisibility(SessionManager.getInstance().hasPremiumRole() ? View.VISIBLE : View.GONE);
        posts.setOnClickListener(this::toPostList);
        // The source page is null when the card was opened without one; it is still sent as the
        // source property.
        String sourcePage = getIntent().getStringExtra("sourcePage");
        UserAction.USER_CARD
                .addProperty("source", sourcePage)
                .commit();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onUserLoaded(User user) {
        if (user == null) {
            return;
        }
        int friendStatus = user.getUserRelation().getFriendStatus();
        // Example: a first load with status 0 only sets lastFriendStatus to 0; a later emission
        // with 2 differs, so friendStatusChanged becomes true and finish will report 2.
        if (lastFriendStatus != -1 && lastFriendStatus != friendStatus) {
            friendStatusChanged = true;
        }
        lastFriendStatus = friendStatus;
        updateFriendButton(user);
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.login_blue);
    }

    @Override
    protected void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        super.initData(intent, savedInstanceState);
        // The default -1 catches an intent without the id; other non-positive values are not
        // checked here.
        this.userId = getIntent().getLongExtra(EXTRA_USER_ID, -1);
        if (userId == -1) {
            ToastUtil.show(R.string.user_id_invalid);
            finish();
            return;
        }

        viewModel.loadUser(userId);
    }

    private void updateFriendButton(User user) {
        TextView btnAction = binding.mbAction;
        // The button is hidden and fully cleared when the user is missing or the card belongs to
        // the current user.
        if (user == null || isCurrentUser(userId)) {
            btnAction.setVisibility(View.GONE);
            btnAction.setText(null);
            btnAction.setEnabled(false);
            btnAction.setOnClickListener(null);
            return;
        }
        String accountType = null;

        // Only one label applies, checked in this order; if neither flag is set, accountType stays
        // null. It is used only as an analytics property.
        if (user.isQianheUser()) {
            accountType = "星河认证用户";
        } else if (user.isBlueWhaleUser()) {
            accountType = "海豚认证用户";
        }
        // Status 1 shows a disabled waiting label, 3 accepts an incoming request, 0 sends a new
        // one and 2 opens the chat; any other value hides the button. The value here comes from
        // user.getFriendStatus(), while onUserLoaded tracks getUserRelation().getFriendStatus().
        switch (user.getFriendStatus()) {
            case 1:
                btnAction.setText("等待验证");
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setEnabled(false);
                btnAction.setOnClickListener(null);
                break;
            case 3:
                btnAction.setText("通过验证");
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setEnabled(true);
                btnAction.setOnClickListener(this::onAcceptFriendClicked);
                break;
            case 0:
                btnAction.setText("添加好友");
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setEnabled(true);
                // Lambdas need an effectively final copy of accountType, hence the extra local.
                String finalAccountType = accountType;
                btnAction.setOnClickListener(v -> onAddFriendClicked(finalAccountType, v));
                break;
            case 2:
                btnAction.setText("发送消息");
                btnAction.setEnabled(true);
                btnAction.setVisibility(View.VISIBLE);
                String finalAccountType1 = accountType;
                btnAction.setOnClickListener(view -> onSendMessageClicked(finalAccountType1, view));
                break;
            default:
                btnAction.setVisibility(View.GONE);
                btnAction.setText(null);
                btnAction.setEnabled(false);
                btnAction.setOnClickListener(null);
                break;
        }
    }

    private void onAddFriendClicked(String accountType, View v) {
        UserAction.USER_CARD_ADD_FRIEND.addProperty("accountType", accountType).commit();
        // The tap is logged first, then the request is handed to the view model together with this
        // activity.
        viewModel.addFriend(this);
    }

    private void onAcceptFriendClicked(View view) {
        viewModel.acceptFriendRequest();
    }

    private void onSendMessageClicked(String accountType, View view) {
        UserAction.USER_CARD_SEND_MESSAGE.addProperty("accountType", accountType).commit();
        // The chat opens for the card's user id, not for the logged-in user.
        ChatActivity.start(this, userId);
    }

    public void toPostList(View v) {
        IntentUtils.IntentBuilder.newBuilder(this)
                .target(UserPostListActivity.class)
                .withLong(UserPostListActivity.EXTRA_USER_UID, userId)
                .start();
    }

    public void toColumnDetail(View v) {
        // Opens the card user's column with the fixed source label for this page.
        ColumnDetailActivity.startWithSource(this, userId, "用户名片页");
    }

    @Override
    public void finish() {
        // A result is set only after a change; otherwise none is set, and a caller using
        // startForResult gets the default canceled result.
        if (friendStatusChanged) {
            Intent intent = new Intent();
            intent.putExtra("isFriendStatusChanged", friendStatusChanged);
            // friendStatus carries the latest observed value, not the one seen at launch.
            intent.putExtra("friendStatus", lastFriendStatus);
            intent.putExtra(EXTRA_USER_ID, userId);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_card;
    }
}
