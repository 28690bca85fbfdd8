/*
 * Shows the message list for one chat partner whose id comes from the fragment arguments. On
 * binding it subscribes to the red-dot refresh event, the record list and adapter insertions, then
 * calls init and the first requestRecords. Each list load, and each refresh event for the same
 * partner, also cancels that partner's system notification. Each record picks its row layout from
 * its own view type, and a tap on an avatar opens the sender's user card.
 */
package com.lantarix.news.sns.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.lantarix.news.data.RedDotManager;
import com.lantarix.news.model.ChatRecord;
import com.lantarix.news.my.ui.UserCardActivity;
import com.lantarix.news.sns.viewmodel.ChatViewModel;
import com.lantarix.news.ui.TwoWayDataBindingListBaseFragment;
import com.lantarix.news.util.ImageLoadBuilder;
import com.lantarix.news.util.Notify;
import com.midenia.framework.util.ToastUtil;
import com.midenia.framework.viewmodel.BaseViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ChatFragment extends TwoWayDataBindingListBaseFragment {

  /**
   * Stores the id under the same key ChatActivity uses, so observeViewModel can read it back.
   */
  public static ChatFragment newInstance(long userId) {
    Bundle args = new Bundle();
    args.putLong(ChatActivity.USER_ID_KEY, userId);
    ChatFragment fragment = new ChatFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected boolean areItemsTheSame(@NonNull Object item, @NonNull Object other) {
    return isSameRecord((ChatRecord) item, (ChatRecord) other);
  }

  @Override
  protected boolean areContentsTheSame(@NonNull Object item, @NonNull Object other) {
    return hasSameContent((ChatRecord) item, (ChatRecord) other);
  }

  /**
   * Rows count as the same item when their ids match; hasSameContent then uses equals to decide
   * whether the row must be rebound.
   */
  protected boolean isSameRecord(@NonNull ChatRecord record, @NonNull ChatRecord other) {
    return record.getId() == other.getId();
  }

  protected boolean hasSameContent(@NonNull ChatRecord record, @NonNull ChatRecord other) {
    return Objects.equals(record, other);
  }

  @Override
  protected void onBindItem(Object item, int position, int viewType, ViewDataBinding viewDataBinding) {
    bindRecord((ChatRecord) item, position, viewType, viewDataBinding);
  }

  @NonNull
  @Override
  public Class<ChatViewModel> getViewModelClass() {
    return ChatViewModel.class;
  }

  @Override
  public void bindViewModel(@NonNull BaseViewModel viewModel) {
    observeViewModel((ChatViewModel) viewModel);
  }

  protected void observeViewModel(@NonNull ChatViewModel viewModel) {
    Bundle args = getArguments();
    // If the arguments are missing or hold the -1 sentinel, nothing is observed and no records are
    // requested, so the list stays empty.
    if (args == null) {
      ToastUtil.show(R.string.error_arg_invalid_argument);
      return;
    }
    long userId = args.getLong(ChatActivity.USER_ID_KEY, -1L);
    if (userId == -1L) {
      ToastUtil.show(R.string.error_arg_invalid_argument);
      return;
    }

    RedDotManager.getInstance().refreshEvent.observe(this, eventUserId -> onUserIdMatched(userId, viewModel, eventUserId));
    RecyclerView.Adapter adapter = getRecyclerView().getAdapter();
    if (adapter != null) {
      adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
          super.onItemRangeInserted(positionStart, itemCount);
          int totalCount = adapter.getItemCount();
          // Scrolls only when the insertion ends at the bottom. With 10 items, inserting 2 at
          // position 8 gives 8 + 2 = 10 and scrolls to 9. Inserting 5 older records at 0 into 15
          // gives 0 + 5 = 5, so the position is kept.
          if (positionStart + itemCount == totalCount) {
            scrollToPosition2(totalCount - 1);
          }
        }
      });
    }

    viewModel.records.observe(this, records -> onListLoaded(userId, records));
    // init must run before requestRecords. This first request passes false, the same value
    // onLoadMore and onUserIdMatched use.
    viewModel.init(userId);
    viewModel.requestRecords(false);
  }

  private void onUserIdMatched(long userId, ChatViewModel viewModel, Long eventUserId) {
    // eventUserId is unboxed for this comparison, so the event must never carry null.
    if (eventUserId == userId) {
      viewModel.requestRecords(false);
      showPrivateMessage(userId);
    }
  }

  /**
   * The partner's notification is cancelled before the list is shown, because its messages are now
   * on screen.
   */
  private void onListLoaded(long userId, List records) {
    showPrivateMessage(userId);
    setData(records);
  }

  @Override
  public void onItemClick(Object item, int position) {
    onRecordClick((ChatRecord) item, position);
  }

  public void onRecordClick(ChatRecord record, int position) {

  }

  @Override
  public int getBackgroundColor() {
    return R.color.globalBackground;
  }

  @Override
  public boolean isRefreshEnabled() {
    return false;
  }

  @Override
  public boolean isLoadMoreEnabled() {
    return true;
  }

  @Override
  public boolean isDividerEnabled() {
    return false;
  }

  /**
   * Returns the record's own view type; getItemLayoutId maps it to a row layout.
   */
  public int getViewTypeOf(int index, ChatRecord record) {
    return record.getViewType();
  }

  private void loadAvatar(CircleImageView view, String avatar) {
    // A null or empty avatar shows the local default icon without a network load; bindRecord
    // passes "" when a record has no user. Otherwise the URL is loaded, with a placeholder shown
    // while loading and on error.
    if (TextUtils.isEmpty(avatar)) {
      view.setImageResource(R.drawable.icon_default_avatar);
    } else {
      ImageLoadBuilder.with(getContext())
        .setUrl(avatar)
        .setPlaceholder(R.drawable.placeholder_avatar)
        .setError(R.drawable.placeholder_avatar)
        .into(view);
    }
  }

  protected void bindRecord(ChatRecord record, int position, int viewType, ViewDataBinding viewDataBinding) {
    // The base binding runs first, then the avatar view is found in the bound row and refreshed.
    // The click listener is set on every bind because rows are reused for other records.
    super.onBindItem(record, position, viewType, viewDataBinding);
    CircleImageView avatar = viewDataBinding.getRoot().findViewById(R.id.avatar);
    if (record.getUser() != null) {
      loadAvatar(avatar, record.getUser().getAvatar());
    } else {
      loadAvatar(avatar, "");
    }
    avatar.setOnClickListener(v -> onAvatarClick(record, v));
  }

  private void onAvatarClick(ChatRecord record, View v) {
    // A tap on a record with no user does nothing.
    if (record.getUser() != null) {
      UserCardActivity.startWithSource(requireActivity(), record.getUser().getId(), "私信页");
    }
  }

  @Override
  public int getItemViewType(int position, Object item) {
    return getViewTypeOf(position, (ChatRecord) item);
  }

  /**
   * This is the only call in this fragment that passes true; onLoadMore passes false.
   */
  @Override
  public void onRefresh() {
    ((ChatViewModel) viewModel).requestRecords(true);
  }

  @Override
  public void onLoadMore() {
    ((ChatViewModel) viewModel).requestRecords(false);
  }

  @Override
  public int getItemLayoutId(int viewType) {
    // View type 20 selects the right-side row layout. Any other value, including unknown ones,
    // falls back to the left-side layout.
    if (viewType == 20) {
      return R.layout.item_chat_right;
    }
    return R.layout.item_chat_left;
  }

  private void showPrivateMessage(long userId) {
    String tag = String.format(Locale.getDefault(), "%s://%s?uid=%d",
      "lantarix", "pmsg", userId);
    Notify.cancelByTag(tag);
  }

}
