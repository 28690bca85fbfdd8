/*
 * Shows the shared player in a full-screen dialog. show() hands over the view model and the inline
 * views through fields, not arguments, so a recreated instance has none and dismisses itself in
 * onCreateView. When the dialog opens, the player is attached to the dialog's PlayerView. On
 * dismiss it is attached back to coverView and the inline volume icon is redrawn from the current
 * mute state.
 */
package com.lantarix.news.news.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.app.lanjing.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lantarix.app.news.binding.FragmentVideoFullscreenBinding;
import com.lantarix.news.viewmodel.PlayerViewModel;

/**
 * 全屏播放: 播放器画面移到全屏的 PlayerView, 关闭时移回原来的 PlayerView 并刷新音量图标
 */
public class WhaleVideoFullscreenFragment extends DialogFragment {

    /**
     * Set only by show(), so it is null after the fragment is recreated by the system.
     */
    @Nullable
    private PlayerViewModel playerViewModel;
    @Nullable
    private PlayerView coverView;
    @Nullable
    private ImageView volumeView;

    public static void show(FragmentActivity activity, PlayerViewModel playerViewModel,
                            PlayerView coverView, @Nullable ImageView volumeView) {
        WhaleVideoFullscreenFragment fragment = new WhaleVideoFullscreenFragment();
        fragment.playerViewModel = playerViewModel;
        fragment.coverView = coverView;
        fragment.volumeView = volumeView;
        fragment.show(activity.getSupportFragmentManager(), "fullscreen");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the dialog_full style with no title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_full);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentVideoFullscreenBinding binding = FragmentVideoFullscreenBinding.inflate(inflater, container, false);
        // 重建后没有播放器, 直接关闭
        if (playerViewModel == null) {
            dismissAllowingStateLoss();
            return binding.getRoot();
        }
        playerViewModel.attachPlayerView(binding.playerView);
        // The same fullscreen button id in this layout now exits, and the back button is made
        // visible and also dismisses.
        View exitButton = binding.playerView.findViewById(R.id.exo_fullscreen_button);
        if (exitButton != null) {
            exitButton.setOnClickListener(v -> dismissAllowingStateLoss());
        }
        View backButton = binding.playerView.findViewById(R.id.btn_back);
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(v -> dismissAllowingStateLoss());
        }
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without a view model or cover view nothing is reattached, and the volume icon is
        // refreshed only when one was passed.
        if (playerViewModel != null && coverView != null) {
            playerViewModel.attachPlayerView(coverView);
            if (volumeView != null) {
                volumeView.setImageResource(playerViewModel.isMuted() ? R.drawable.volume_mute : R.drawable.volume_unmute);
            }
        }
    }
}
