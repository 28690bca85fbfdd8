/*
 * Shows a full-screen dialog that renders a news card through data binding and hosts a share menu
 * as a child fragment. When a menu entry is picked, the card's scroll content is drawn to a
 * bitmap. Saving to the album writes a timestamped file to the pictures directory; any other
 * platform writes a fixed cache file and shares it as an image-only share through ShareManager.
 * The card is passed in through a field, not arguments, so it exists only in the instance that
 * newInstance creates.
 */
package com.lantarix.news.flash;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.app.lanjing.R;
import com.app.lanjing.lib.share.ShareInfo;
import com.app.lanjing.lib.share.ShareManager;
import com.lantarix.app.news.binding.NewsCardBinding;
import com.lantarix.news.bean.NewsCard;
import com.lantarix.news.share.ShareMenuFragment;
import com.lantarix.news.util.FileUtils;
import com.midenia.framework.util.FileUtil;
import com.midenia.framework.util.ToastUtil;

import java.io.File;

/**
 * 把快讯/新闻生成一张图片卡片, 保存到相册或分享到各平台
 */
public class NewsCardFragment extends DialogFragment {

    @Nullable
    private NewsCard newsCard;
    private NewsCardBinding binding;

    public static NewsCardFragment newInstance(ShareInfo shareInfo) {
        return newInstance(new NewsCard(shareInfo));
    }

    private static NewsCardFragment newInstance(NewsCard newsCard) {
        NewsCardFragment fragment = new NewsCardFragment();
        // Held in a field rather than in the arguments Bundle, so a fragment recreated by the
        // system gets null here.
        fragment.newsCard = newsCard;
        return fragment;
    }

    public static void show(FragmentActivity activity, ShareInfo shareInfo) {
        show(activity, new NewsCard(shareInfo));
    }

    public static void show(FragmentActivity activity, NewsCard newsCard) {
        // A null activity does nothing and shows no dialog.
        if (activity != null) {
            newInstance(newsCard).show(activity.getSupportFragmentManager(), "newsCard");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_full);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NewsCardBinding.inflate(inflater, container, false);
        binding.setNewsCard(newsCard);
        // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
        // state.
        binding.cancelButton.setOnClickListener(v -> dismissAllowingStateLoss());
        ShareMenuFragment.MenuConfig.ShareSetting setting = new ShareMenuFragment.MenuConfig.ShareSetting();
        // Turns on the save-to-album entry, which reaches onPlatformClick as SAVE_PIC.
        setting.setSaveToAlbum(true);
        // replace rather than add, so the menu container holds a single menu fragment.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_share_menus, ShareMenuFragment.newInstance(this::onPlatformClick, setting))
                .commit();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 进程重建后没有卡片内容
        if (newsCard == null) {
            dismissAllowingStateLoss();
        }
    }

    private void onPlatformClick(ShareInfo.SharePlatform platform) {
        // Drawn before the branch, so both saving and sharing use the card as laid out at the
        // moment of the click.
        Bitmap bitmap = drawCard();
        if (platform == ShareInfo.SharePlatform.SAVE_PIC) {
            String dir = FileUtil.getPicturesDirPath(requireContext());
            // A new timestamp name for each save keeps earlier saved images from being
            // overwritten; a null pictures directory leads to the failure toast.
            File file = dir == null ? null : new File(dir, "news_card_" + System.currentTimeMillis() + ".jpg");
            if (file != null && FileUtils.saveBitmap(bitmap, file)) {
                FileUtil.scanFile(file);
                ToastUtil.show(R.string.toast_save_image_success);
            } else {
                ToastUtil.show(R.string.toast_save_image_failed);
            }
            return;
        }
        // Sharing reuses one fixed cache file name, so each share overwrites the previous image.
        File file = new File(requireContext().getCacheDir(), "news_card.jpg");
        if (!FileUtils.saveBitmap(bitmap, file)) {
            ToastUtil.show(R.string.share_news_error);
            return;
        }
        // 只有图片, 没有链接
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(newsCard == null ? null : newsCard.getTitle());
        shareInfo.setThumb(file.getAbsolutePath());
        shareInfo.setPlatform(platform.getValue());
        // Only success closes the dialog; on error a toast is shown and on cancel nothing happens,
        // which leaves the menu open for another try.
        ShareManager.create().shareWebLink(requireActivity(), shareInfo, new ShareManager.ShareCallback() {
            @Override
            public void onShareStart(ShareInfo.SharePlatform platform) {
            }

            @Override
            public void onShareSuccess(ShareInfo.SharePlatform platform) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onShareError(ShareInfo.SharePlatform platform, Throwable t) {
                ToastUtil.show(R.string.share_news_error);
            }

            @Override
            public void onShareCancel(ShareInfo.SharePlatform platform) {
            }
        });
    }

    /**
     * 卡片是滚动区域中的整个内容, 按其完整高度画成图片
     */
    private Bitmap drawCard() {
        // Drawing the scroll view's first child rather than the scroll view itself captures the
        // full content height, not just the visible part; e.g. content 2400 px tall inside a 1600
        // px viewport gives a 2400 px tall bitmap.
        View card = binding.scrollView.getChildCount() > 0 ? binding.scrollView.getChildAt(0) : binding.scrollView;
        // Bitmap.createBitmap throws on a zero size, so a card that has not been laid out still
        // yields a 1 x 1 bitmap.
        int width = Math.max(card.getWidth(), 1);
        int height = Math.max(card.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first makes transparent parts of the card come out white in the
        // image.
        canvas.drawColor(Color.WHITE);
        card.draw(canvas);
        return bitmap;
    }
}
