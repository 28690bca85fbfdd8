/*
 * Shows a bottom-anchored, full-width dialog for writing a comment, with a switch between the soft
 * keyboard and an emoticon panel. Each text change goes to the callback's onInputChanged and sets
 * the send button's colour and enabled state. Sending works from either the send button or the
 * emoticon panel's onSend. It trims the text, rejects empty input with a toast, passes the rest to
 * callback.callback and dismisses. The callback must be supplied through the two-argument
 * constructor or setCallback before the dialog is shown, because an instance without one dismisses
 * itself in onCreate.
 */
package com.lantarix.news.ui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.app.lanjing.R;
import com.lantarix.news.callback.Callback;
import com.lantarix.news.view.EmoticonEditText;
import com.lantarix.news.view.SoftInputLayout;
import com.lantarix.news.view.emoticons.EmotionPanel;
import com.midenia.framework.util.ToastUtil;

public class MainKeyPanelDialog extends DialogFragment implements EmotionPanel.EmotionPanelCallback {
    /**
     * Held only in memory and not saved in the fragment's arguments, so it is lost when the system
     * recreates the fragment.
     */
    private @NonNull
    TextChangeCallback<String> callback;
    /**
     * Initial text placed in the editor, with the cursor moved to its end.
     */
    private java.lang.String content;
    private ImageView emoticonToggle;
    private EmoticonEditText editText;

    private TextView sendView;

    /**
     * Needed so the framework can recreate the fragment; such an instance has no callback and
     * closes itself in onCreate.
     */
    public MainKeyPanelDialog() {
    }

    public MainKeyPanelDialog(String content, @NonNull TextChangeCallback<String> callback) {
        setCallback(callback);
        this.content = content;
    }

    public void setCallback(@NonNull TextChangeCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyEditTextDialogStyle);
        // 系统重建的对话框没有回调
        if (callback == null) {
            // dismissAllowingStateLoss lets the dismissal go through even if the fragment state
            // has already been saved.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_main_keypanl, container, false);
        SoftInputLayout bottomLayout = view.findViewById(R.id.softinput_layout);
        editText = view.findViewById(R.id.et_content);
        emoticonToggle = view.findViewById(R.id.open_button);
        sendView = view.findViewById(R.id.send);
        // The view_null area acts as a backdrop: a tap on it closes the dialog without sending.
        view.findViewById(R.id.view_null).setOnClickListener(this::onBackgroundClick);
        // Filled before the TextWatcher is attached below, so the starting text is not reported
        // through onInputChanged.
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            editText.setSelection(content.length());
            sendView.setTextColor(getResources().getColor(R.color.blue));
        }
        /*-- 表情 --*/
        EmotionPanel emotionPanel = view.findViewById(R.id.emotionLayout);
        emotionPanel.setEmotionPanelCallback(this);
        sendView.setOnClickListener(this::onSendClick);
        /*-- 表情开关 --*/
        emoticonToggle.setOnClickListener(v -> onEmoticonToggleClick(bottomLayout, v));
        // The keyboard is opened 200 ms later rather than during onCreateView, after the view has
        // been returned to the dialog.
        editText.postDelayed(this::showKeyboard, 200);
        editText.setOnFocusChangeListener(this::onEditFocusChanged);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty editor greys out and disables send; any text turns it blue and enables
                // it.
                Editable editable = editText.getText();
                if (editable != null && editable.length() > 0) {
                    sendView.setTextColor(getResources().getColor(R.color.blue));
                    sendView.setEnabled(true);
                } else {
                    sendView.setTextColor(getResources().getColor(R.color.globalTextTips));
                    sendView.setEnabled(false);
                }
                // Every change is reported, deletions down to empty included, with the untrimmed
                // text.
                callback.onInputChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    private void onBackgroundClick(View v) {
        dismiss();
    }

    /**
     * 发送按钮的点击事件
     */
    private void onSendClick(View v) {
        Editable editable = editText.getText();
        if (editable != null) {
            // Trimming makes input of only spaces or line breaks count as empty, which shows the
            // toast instead of sending.
            String content = editable.toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("评论内容不能为空！");
                return;
            }
            callback.callback(content);
            dismiss();
        }
    }

    private void onEmoticonToggleClick(SoftInputLayout pBottomLayout, View view) {
        // With the panel showing, the keyboard comes back and the editor takes focus; otherwise
        // the panel opens and focus is dropped, which through onEditFocusChanged switches the
        // toggle image.
        if (pBottomLayout.isPanelShowing()) {
            KeyboardUtil.showKeyboard(editText);
            editText.requestFocus();
        } else {
            pBottomLayout.showPanel();
            editText.clearFocus();
        }

    }

    private void showKeyboard() {
        KeyboardUtil.showKeyboard(editText);
    }

    private void onEditFocusChanged(View v, boolean hasFocus) {
        // A focused editor shows the emoticon image on the toggle, an unfocused one the keyboard
        // image.
        if (hasFocus) {
            emoticonToggle.setImageResource(R.drawable.keyboard_emotion);
        } else {
            emoticonToggle.setImageResource(R.drawable.keyboard);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        getDialog().setCancelable(true);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);//底部弹入动画
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.gravity = Gravity.BOTTOM;
        mLayoutParams.width = getResources().getDisplayMetrics().widthPixels;
        mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // SOFT_INPUT_ADJUST_RESIZE resizes the window when the keyboard opens, so the input bar
        // stays above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setAttributes(mLayoutParams);
    }

    /**
     * Adds a per-change notification to Callback; callback(T) itself receives only the final
     * trimmed text on send.
     */
    public interface TextChangeCallback<T> extends Callback<T> {
        void onInputChanged(T content);
    }

    @Override
    public void onEmotionInput(int emoticonType, java.lang.String name) {
        // Integer.MIN_VALUE marks the panel's delete key: a DEL key-down is dispatched, so the
        // editor removes the character before the cursor as a backspace would.
        if (emoticonType == Integer.MIN_VALUE) {

            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {

            editText.insertEmoticon(name);
        }
    }

    @Override
    public void onSend() {
        // Same flow as onSendClick, used when the emoticon panel triggers its own send action.
        Editable editable = editText.getText();
        if (editable != null) {
            java.lang.String content = editable.toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("评论内容不能为空！");
                return;
            }
            callback.callback(content);
            dismiss();
        }
    }
}
