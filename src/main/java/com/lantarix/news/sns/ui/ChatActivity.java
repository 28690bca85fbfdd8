/*
 * Hosts a one-to-one chat screen: it reads the partner's user id from the launch intent, places a
 * ChatFragment for the message list, and links the input box, the emoji panel and the soft
 * keyboard through the panel-switch library so they do not compete for the screen. Emoji taps and
 * the send action come back through EmotionPanelCallback. Input focus is copied into
 * ChatViewModel, and sending is handed to the view model after the panel and keyboard are closed.
 */
package com.lantarix.news.sns.ui;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.ActivityChatBinding;
import com.lantarix.news.sns.viewmodel.ChatViewModel;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.view.emoticons.EmotionPanel;
import com.midenia.framework.util.ToastUtil;

public class ChatActivity extends TwoWayDataBindingActivity<ChatViewModel, ActivityChatBinding> implements EmotionPanel.EmotionPanelCallback {

  public static final String USER_ID_KEY = "userId";

  /**
   * Callers must pass the id under USER_ID_KEY through this method; onViewModelBound reads a
   * missing extra as -1, treats it as invalid and closes the screen.
   */
  public static void start(Context context, long userId) {
    IntentUtils.IntentBuilder.newBuilder(context)
      .target(ChatActivity.class)
      .withLong(USER_ID_KEY, userId)
      .start();
  }

  @Override
  public Class<ChatViewModel> getViewModelClass() {
    return ChatViewModel.class;
  }

  @Override
  public void onViewModelBound(@NonNull ChatViewModel viewModel, @NonNull ActivityChatBinding binding) {
    Intent intent = getIntent();
    // -1 marks an absent extra, so a real user id of -1 can never be opened here.
    long userId = intent.getLongExtra(USER_ID_KEY, -1L);
    if (userId == -1L) {
      ToastUtil.show(R.string.error_arg_invalid_argument);
      finish();
      return;
    }
    viewModel.title.observe(this, this::setTitle);
    getSupportFragmentManager().beginTransaction()
      .add(R.id.fragment_content, ChatFragment.newInstance(userId))
      .commit();
    binding.inputEditText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(viewModel, v, hasFocus));
    KeyboardUtil.attach(this, binding.panelLayout, ChatActivity::onKeyboardVisibilityChanged);
    // Showing the emoji panel clears focus from the input, and hiding the panel gives focus back,
    // through toggleInputFocus.
    KPSwitchConflictUtil.attach(binding.panelLayout, binding.emojiButton, binding.inputEditText,
        (v, visible) -> toggleInputFocus(binding, visible));
    EmotionPanel emotionPanel = binding.getRoot().findViewById(R.id.emotionLayout);
    emotionPanel.setEmotionPanelCallback(this);
    // user id 2 is the secretary account
    if (userId == 2L) {
      UserAction.CHAT_WITH_SECRETARY.commit();
    }

  }

  private static void onFocusChanged(ChatViewModel viewModel, View v, boolean hasFocus) {
    viewModel.inputFocused.setValue(hasFocus);
  }

  private static void onKeyboardVisibilityChanged(boolean visible) {

  }

  private static void toggleInputFocus(ActivityChatBinding binding, boolean visible) {
    if (visible) {
      binding.inputEditText.clearFocus();
    } else {
      binding.inputEditText.requestFocus();
    }
  }

  @Override
  public int getLayoutRes() {
    return R.layout.activity_chat;
  }

  @Override
  public void onEmotionInput(int iconRes, String key) {
    // Panel callbacks that arrive while there is no binding are dropped.
    if (binding == null) {
      return;
    }
    if (iconRes == Integer.MIN_VALUE) { // delete one character
      // A single DEL key-down makes the edit text remove the character before the cursor, as a
      // backspace would.
      binding.inputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    } else {
      binding.inputEditText.insertEmoticon(key);
    }
  }

  @Override
  public void onSend() {
    if (binding == null) {
      return;
    }
    // Panel and keyboard are closed first, so the input area is back in its resting layout when
    // the view model sends.
    KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panelLayout);
    viewModel.send();
  }
}
