/*
 * Renders the message-center list from MessageCenterViewModel.messages. Generic callbacks from the
 * list base class cast each item to Message and forward to typed methods. Binding loads the
 * sender's avatar, and a tap opens a chat with that user. Load-more is turned off by
 * isLoadMoreEnabled, although onLoadMore would call loadMessages(false).
 */
package com.lantarix.news.my.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.ItemMessageCenterBinding;
import com.lantarix.news.model.Message;
import com.lantarix.news.my.viewmodel.MessageCenterViewModel;
import com.lantarix.news.sns.ui.ChatActivity;
import com.lantarix.news.ui.TwoWayDataBindingListBaseFragment;
import com.lantarix.news.util.ImageLoadBuilder;
import com.midenia.framework.viewmodel.BaseViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageCenterFragment extends TwoWayDataBindingListBaseFragment {

    @Override
    public void bindViewModel(@NonNull BaseViewModel viewModel) {
        setupViewModel((MessageCenterViewModel) viewModel);
    }

    @Override
    protected void onBindItem(Object item, int position, int viewType, ViewDataBinding itemBinding) {
        bindMessage((Message) item, position, viewType, itemBinding);

    }

    @Override
    protected boolean areContentsTheSame(@NonNull Object item1, @NonNull Object item2) {
        return isSameContent((Message) item1, (Message) item2);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull Object item1, @NonNull Object item2) {
        return isSameItem((Message) item1, (Message) item2);
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return viewTypeOf(position, (Message) item);
    }

    @Override
    public void onItemClick(Object item, int position) {
        openChat((Message) item, position);
    }

    @NonNull
    @Override
    public Class<MessageCenterViewModel> getViewModelClass() {
        return MessageCenterViewModel.class;
    }

    /**
     * Only subscribes to messages. Apart from onLoadMore, this fragment starts no load of its own.
     */
    protected void setupViewModel(@NonNull MessageCenterViewModel viewModel) {
        viewModel.messages.observe(this, this::setData);
    }

    protected void bindMessage(Message item, int position, int viewType, ViewDataBinding itemBinding) {
        super.onBindItem(item, position, viewType, itemBinding);
        // The cast holds because getItemLayoutId always returns item_message_center, whose
        // generated binding is ItemMessageCenterBinding.
        ItemMessageCenterBinding messageItemBinding = (ItemMessageCenterBinding) itemBinding;
        // Expects every message to carry a user.
        loadAvatar(messageItemBinding.avatar, item.getUser().getAvatar());
    }

    /**
     * A null or empty path shows the default avatar at once. Otherwise the image is loaded from
     * the URL, with the avatar placeholder shown while loading and on error.
     */
    private void loadAvatar(CircleImageView avatarImageView, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            avatarImageView.setImageResource(R.drawable.icon_default_avatar);
        } else {
            ImageLoadBuilder
                    .with(getContext())
                    .setUrl(imagePath)
                    .setPlaceholder(R.drawable.placeholder_avatar)
                    .setError(R.drawable.placeholder_avatar)
                    .into(avatarImageView);
        }
    }

    public void openChat(Message item, int position) {
        // The chat is keyed by the message's user id, so every message from one user opens the
        // same chat.
        ChatActivity.start(requireActivity(), item.getUser().getId());
    }

    @Override
    public void onRefresh() {
        // 因为 swipe-refresh-view 与 top 的 offset-change-listener 绑定在了一起，所以具体的刷新数据这里不需要
    }

    @Override
    public void onLoadMore() {
        ((MessageCenterViewModel) viewModel).loadMessages(false);
    }

    protected boolean isSameItem(@NonNull Message item1, @NonNull Message item2) {
        // Ids are compared with TextUtils.equals, which is null-safe and treats two nulls as
        // equal.
        return TextUtils.equals(item1.getId(), item2.getId());
    }

    protected boolean isSameContent(@NonNull Message item1, @NonNull Message item2) {
        return item1.equals(item2);
    }

    /**
     * Every message shares view type 0, matching the single row layout.
     */
    public int viewTypeOf(int position, Message item) {
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_message_center;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }
}
