/*
 * Full-screen dialog with reading settings for a web page: brightness, font size, collect and copy
 * controls, plus a child share menu. User input is turned into WebPageSettingAction values and
 * passed to an ActionListener, whose boolean result decides whether the dialog closes.
 * PageSettings holds the initial state both in a field and in the fragment arguments, and
 * refreshViews copies it into the views once they exist, so setCollected works before or after the
 * view is created. A share choice opens a poster card, goes to the listener, or starts a
 * ShareManager web-link share.
 */
package com.lantarix.news.share;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.app.lanjing.R;
import com.app.lanjing.lib.share.ShareInfo;
import com.app.lanjing.lib.share.ShareManager;
import com.lantarix.app.news.binding.WebPageSettingsBinding;
import com.lantarix.news.bean.NewsCard;
import com.lantarix.news.flash.NewsCardFragment;

import java.io.Serializable;

public class WebPageSettingsFragment extends DialogFragment {
    private static final String KEY_SETTINGS = "settings";

    private WebPageSettingsBinding binding;
    private PageSettings settings;
    /**
     * Defaults to ignoreAction, which returns false, so without a listener no action dismisses the
     * dialog. An instance recreated by the system keeps this default because the listener is not
     * put in the arguments.
     */
    @NonNull
    private ActionListener listener = WebPageSettingsFragment::ignoreAction;

    /**
     * Sets the fields for immediate use and also stores the settings in the arguments, which
     * onCreate reads back.
     */
    public static WebPageSettingsFragment newInstance(@NonNull PageSettings settings,
                                                      @NonNull ActionListener listener) {
        WebPageSettingsFragment fragment = new WebPageSettingsFragment();
        fragment.settings = settings;
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putSerializable(KEY_SETTINGS, settings);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system recreates gets its settings back from the arguments.
        settings = (PageSettings) requireArguments().getSerializable(KEY_SETTINGS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_full);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_web_page_settings,
                container,
                false);
        // Save-to-album and the blue-whale channel are switched off, and the poster channel
        // follows the share info, so settings must hold a non-null ShareInfo before the view is
        // created.
        ShareMenuFragment.MenuConfig.ShareSetting shareSetting = new ShareMenuFragment.MenuConfig.ShareSetting();
        shareSetting.setSaveToAlbum(false);
        shareSetting.setSharePoster(settings.shareInfo.isPosterEnable());
        shareSetting.setBlueWhale(false);
        ShareMenuFragment fragment = ShareMenuFragment.newInstance(this::handlePlatformClick,
                shareSetting);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_share_menus, fragment)
                .commit();
        if (settings.hideBar) {
            binding.groupBrightness.setVisibility(View.GONE);
            binding.groupCollectCopy.setVisibility(View.GONE);
            binding.groupFontSize.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    private void handlePlatformClick(ShareInfo.SharePlatform platform) {
        switch (platform) {
            case SHARE_POSTER:
                //分享海报
                NewsCardFragment.show(getActivity(), new NewsCard(settings.shareInfo));
                dismissAllowingStateLoss();
                break;
            // Goes straight to the listener rather than through notifyAction, so its return value
            // is ignored and the dialog stays open.
            case BLUE_WHALE:
                //分享到蓝鲸用户
                listener.onActionHappened(WebPageSettingAction.SHARE_TO_BLUE);
                break;
            case WECHAT:
            case WECHAT_MOMENT:
            case WEIBO:
            case QQ:
                ShareInfo shareInfo = settings.shareInfo;
                // With a null share info no share starts, but the dialog is still dismissed below.
                if (shareInfo != null) {
                    // The platform value is written into the ShareInfo held by settings, so it
                    // stays there for any later share from this dialog.
                    shareInfo.setPlatform(platform.getValue());
                    // Only success is acted on: it closes the dialog and reports SHARESUCCESS.
                    // Start, cancel and error are ignored.
                    ShareManager.ShareCallback callback = new ShareManager.ShareCallback() {
                        @Override
                        public void onShareStart(ShareInfo.SharePlatform platform) {

                        }

                        @Override
                        public void onShareCancel(ShareInfo.SharePlatform platform) {

                        }

                        @Override
                        public void onShareSuccess(ShareInfo.SharePlatform platform) {
                            dismissAllowingStateLoss();
                            listener.onActionHappened(WebPageSettingAction.SHARESUCCESS);
                        }

                        @Override
                        public void onShareError(ShareInfo.SharePlatform platform, Throwable e) {

                        }
                    };
                    ShareManager shareManager = ShareManager.create();
                    shareManager.shareWebLink(getActivity(), shareInfo, callback);
                }
                // Runs right after the share is started, not when it finishes, so the dialog
                // closes while the share is still in progress.
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the listeners are attached, so copying the saved brightness and font size
        // into the views sends no actions back to the listener.
        refreshViews();
        binding.seekbarChangeBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, whether from the user or not, sends a BRIGHTNESS action
                // carrying the raw seekbar value.
                WebPageSettingAction action = WebPageSettingAction.BRIGHTNESS
                        .putIntData(WebPageSettingAction.KEY_BRIGHTNESS, progress);
                notifyAction(action);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.fontResizeView.setChangeCallbackListener(this::onFontSizeChanged);
        binding.imageCollect.setOnClickListener(this::onCollectClick);
        binding.imageCopy.setOnClickListener(this::onCopyClick);
        binding.btnCancel.setOnClickListener(this::onCloseClick);
        binding.layout.setOnClickListener(null);
        // Taps on the area outside the panel reach the root and dismiss the dialog. The panel's
        // no-op listener makes the panel clickable, so taps inside it are consumed there instead.
        binding.getRoot().setOnClickListener(this::onBackgroundClick);
        binding.layout.setOnClickListener(WebPageSettingsFragment::noOp);
    }

    private void onFontSizeChanged(int newValue) {
        WebPageSettingAction action = WebPageSettingAction.FONT_SIZE
                .putIntData(WebPageSettingAction.KEY_FONT_SIZE, newValue + 1);
        notifyAction(action);
    }

    private void onCollectClick(View view) {
        notifyAction(WebPageSettingAction.COLLECT);
    }

    private void onCopyClick(View view) {
        notifyAction(WebPageSettingAction.COPY);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    private void notifyAction(@NonNull WebPageSettingAction action) {
        // Collect, copy, brightness and font-size changes all pass through here, so for each of
        // them the listener's result decides whether the dialog closes.
        if (listener.onActionHappened(action)) {
            dismissAllowingStateLoss();
        }
    }

    private static void noOp(View view) {
        // No-op
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window exists only once the dialog has been created, so the transparent background
        // and full-screen size are set here rather than in onCreate.
        final android.app.Dialog dialog = getDialog();
        if (dialog != null) {
            final Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                final ColorDrawable transDrawable = new ColorDrawable(
                        getResources().getColor(android.R.color.transparent));
                dialogWindow.setBackgroundDrawable(transDrawable);
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reported on every dismissal, including share success and closes the listener asked for;
        // the listener's return value is ignored here.
        listener.onActionHappened(WebPageSettingAction.DISMISS);
    }

    public void setCollected(boolean collected) {
        // Updates the settings object even before the view exists; refreshViews then returns
        // early, and the value shows when onViewCreated refreshes.
        settings.setCollected(collected);
        refreshViews();
    }

    private static boolean ignoreAction(WebPageSettingAction action) {
        return false;
    }

    private void refreshViews() {
        // Guards calls such as setCollected made while the fragment is detached or has no view
        // yet.
        if (!isAdded() || binding == null) {
            return;
        }
        // Values outside 1 to 100, including the unset default 0, leave the seekbar where the
        // layout put it.
        if (settings.progress > 0 && settings.progress <= 100) {
            binding.seekbarChangeBrightness.setProgress(settings.progress);
        }
        // For example, fontSize 3 puts the resize view at position 2, and an unset fontSize of 0
        // passes -1.
        binding.fontResizeView.setCurrentProgress(settings.fontSize - 1);
        binding.imageCollect.setImageResource(settings.collected ? R.drawable.icon_collected :
                R.drawable.icon_collect);
    }

    public enum WebPageSettingAction {
        /**
         * Each constant is a single shared instance, so data put on it stays there and is seen by
         * every later use of that constant.
         */
        FONT_SIZE, BRIGHTNESS, COPY, COLLECT, SHARE_TO_BLUE, DISMISS,SHARESUCCESS;
        public static String KEY_FONT_SIZE = "fontSize";
        public static String KEY_BRIGHTNESS = "brightness";
        private Bundle extraData;

        /**
         * Creates the Bundle on first use and returns the same constant, so a key can be set
         * inline before notifying.
         */
        public WebPageSettingAction putIntData(String key, int value) {
            if (extraData == null) {
                extraData = new Bundle();
            }
            extraData.putInt(key, value);
            return this;
        }

        @Nullable
        public Bundle getExtraData() {
            return extraData;
        }
    }

    public interface ActionListener {
        /**
         * 处理用户行为
         *
         * @param action 用户行为
         * @return {@code true} 用户行为结束后{@link DialogFragment#dismiss()}
         */
        boolean onActionHappened(@NonNull WebPageSettingAction action);
    }

    /**
     * Stored in the fragment arguments, which is why it is Serializable; the chained setters build
     * the dialog's initial state.
     */
    public static class PageSettings implements Serializable {
        private int progress;
        private int fontSize;
        private ShareInfo shareInfo;
        private boolean collected;
        private boolean hideBar;

        public ShareInfo getShareInfo() {
            return shareInfo;
        }

        public PageSettings setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        public int getProgress() {
            return progress;
        }

        public PageSettings setProgress(@Size(min = 1, max = 100) int progress) {
            this.progress = progress;
            return this;
        }

        public int getFontSize() {
            return fontSize;
        }

        public PageSettings setFontSize(int fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public boolean isCollected() {
            return collected;
        }

        public PageSettings setCollected(boolean collected) {
            this.collected = collected;
            return this;
        }

        public boolean isHideBar() {
            return hideBar;
        }

        public PageSettings setHideBar(boolean hideBar) {
            this.hideBar = hideBar;
            return this;
        }
    }
}
