/*
 * Shows a paged list of news items for one channel, or for one topic when the content type
 * argument is TOPIC, on top of a data-binding list base fragment. setupWithArguments reads the
 * bundle written by newInstance, adds the scroll listener, observes the view model's newsResult
 * and starts the first load. Each response rebuilds the optional header views (banner, flash-news
 * ticker, sub-channel strip) and passes the items through HandleNewsViewTypeFragment before
 * setData. Item layouts come from each News's own view type, and bindNewsItem attaches click
 * handlers by binding class. One PlayerViewModel is shared by all video cells: bindVideo moves it
 * between cells and records the holder in currentBinding, ScrollListener stops it when that cell
 * leaves the screen, and onPause/onResume save and restore its URL, position and playing flag.
 */
package com.lantarix.news.news.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.app.lanjing.lib.share.ShareInfo;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.lantarix.app.news.BindingVariables;
import com.lantarix.app.news.binding.ItemFlashNewsBinding;
import com.lantarix.app.news.binding.ItemNewsAdImageScrollBinding;
import com.lantarix.app.news.binding.NewsAdVideoItemBinding;
import com.lantarix.app.news.binding.NewsMultiTopicsBinding;
import com.lantarix.app.news.binding.NewsSingleTopicBinding;
import com.lantarix.app.news.binding.ItemNewsVideoPreviewBinding;
import com.lantarix.app.news.binding.ItemNewsWhaleVideoBinding;
import com.lantarix.app.news.binding.TopicDetailTopBinding;
import com.lantarix.news.UrlRouter;
import com.lantarix.news.callback.Callback;
import com.lantarix.news.flash.NewsCardFragment;
import com.lantarix.news.main.AppConfigManager;
import com.lantarix.news.data.RedDotManager;
import com.lantarix.news.model.News;
import com.lantarix.news.model.NewsBanner;
import com.lantarix.news.model.NewsChannel;
import com.lantarix.news.model.response.RespNewsList;
import com.lantarix.news.news.adapter.TopicAdapter;
import com.lantarix.news.news.detail.NewsItemViewModel;
import com.lantarix.news.share.WebPageSettingsFragment;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.MainActivity;
import com.lantarix.news.ui.TwoWayDataBindingListBaseFragment;
import com.lantarix.news.util.DensityUtils;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.GrayscaleUtils;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.util.TimeFormatter;
import com.lantarix.news.util.ViewUtils;
import com.lantarix.news.view.TextSwitchView;
import com.lantarix.news.view.banner.Banner;
import com.lantarix.news.view.recyclerview.DrawableDividerItemDecoration;
import com.lantarix.news.view.recyclerview.SpacingItemDecoration;
import com.lantarix.news.viewmodel.PlayerViewModel;
import com.midenia.framework.ui.LJListBaseFragment;
import com.midenia.framework.util.NetworkUtil;
import com.midenia.framework.util.ScreenUtils;
import com.midenia.framework.util.ToastUtil;
import com.midenia.framework.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * List items are News objects, so the base class's Object-typed hooks (view type, click, bind,
 * diff) are all cast to News.
 */
public class NewsListFragment extends TwoWayDataBindingListBaseFragment{
    /**
     * Bundle keys written by the five-argument newInstance and read back in setupWithArguments and
     * getSkeletonLayout; only the channel key is required, and setup stops with a toast without
     * it.
     */
    public static final String NEWS_CHANNEL_ARG_KEY = "newsChannel";
    public static final String PARENT_CHANNEL_ARG_KEY = "parentChannel";
    public static final String CONTENT_TYPE_ARG_KEY = "contentType";
    public static final String KEY_TOPIC_DETAIL_ARG_KEY = "keyTopicDetail";

    /**
     * Topic whose news this list shows in TOPIC mode; it fills the topic header and its id drives
     * requestData, so TOPIC mode needs it non-null.
     */
    private News mTopNews;

    @Nullable
    private NewsChannel channel;
    /**
     * NEWS or TOPIC, parsed from the string argument; TOPIC switches loading to the topic id,
     * shows the topic header and turns pull-to-refresh off.
     */
    private NewsContentType contentType;
    /**
     * Created on the first response that carries banners and then reused; it stays referenced
     * after removal as a header, so a later response can add the same instance back.
     */
    @Nullable
    private Banner<NewsBanner> banner;

    /**
     * Both header views are inflated once and kept after removal, so later responses only re-add
     * them and refresh their contents.
     */
    @Nullable
    private View flashEntranceView;
    @Nullable
    private View subChannelsView;
    @Nullable
    private SubChannelAdapter subChannelAdapter;
    @Nullable
    private NewsChannel parentChannel;
    /**
     * Created only in setupWithArguments; onResume and onNewsReady call it, so they depend on
     * setup having run with a non-null channel.
     */
    private ScrollListener scrollListener;
    /**
     * Cell binding that currently holds the shared player; only bindVideo sets it and only
     * stopIfOffScreen clears it, and onPause/onResume choose their branch by its binding class.
     */
    @Nullable
    private ViewDataBinding currentBinding;
    /**
     * Obtained from PlayerViewModel.obtain with the hosting activity rather than created per cell;
     * every video cell in this list plays through this one instance.
     */
    @NonNull
    private PlayerViewModel playerViewModel;
    /**
     * Assigned directly by newInstance instead of going through the bundle, so it is not restored
     * when the system recreates the fragment from its arguments.
     */
    private RefreshListener refreshListener;
    private View topicHeaderView;
    /**
     * Snapshot taken by onPause while a whale video cell holds the player and read back in
     * onResume; isPlaying stays null until the first such pause.
     */
    private long playbackPosition;
    private String url;
    private Boolean isPlaying = null;
    /**
     * Whale video cell last set up by bindWhaleVideo; other handlers reset its muted flag to false
     * before another cell takes over or when it is no longer completely visible.
     */
    private ItemNewsWhaleVideoBinding playingBinding;

    @Override
    @NonNull
    public Class<NewsItemViewModel> getViewModelClass() {
        return NewsItemViewModel.class;
    }

    /**
     * Setup from the arguments runs after the base class has bound the view model, because setup
     * calls requestData through the inherited viewModel field.
     */
    @Override
    public void bindViewModel(@NonNull BaseViewModel viewModel) {
        super.bindViewModel(viewModel);
        setupWithArguments((NewsItemViewModel) viewModel);
    }

    /**
     * Returns without loading when the arguments are missing, and after a toast when the channel
     * is missing; in both cases no scroll listener is added and no request is made.
     */
    protected void setupWithArguments(@NonNull NewsItemViewModel viewModel) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        channel = bundle.getParcelable(NEWS_CHANNEL_ARG_KEY);
        // A missing content type defaults to NEWS, and NewsContentType.get also maps any unknown
        // string to NEWS.
        String arg = bundle.getString(CONTENT_TYPE_ARG_KEY, NewsContentType.NEWS.name());
        this.contentType = NewsContentType.get(arg);
        if (channel == null) {
            ToastUtil.showToast(ResourceUtils.getString(R.string.error_arg_invalid_argument));
            return;
        }
        // 灰度模式
        if (getActivity() instanceof MainActivity) {
            if (String.valueOf(1).equals(channel.getId())) {
                if (AppConfigManager.isGrayMode()) {
                    GrayscaleUtils.applyGrayscaleToView(getView());
                }
                // 监听灰度模式变化
                AppConfigManager.getInstance().grayMode.observe(this, this::onLoadingStateChanged);
            }
        }

        // Parent channel and topic news are read only after the channel check passes, so a failed
        // setup leaves both null.
        parentChannel = bundle.getParcelable(PARENT_CHANNEL_ARG_KEY);
        mTopNews = bundle.getParcelable(KEY_TOPIC_DETAIL_ARG_KEY);

        playerViewModel = PlayerViewModel.obtain(requireActivity());
        // The cast assumes the RecyclerView already has a LinearLayoutManager; the listener keeps
        // that manager to query first and last visible positions.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        scrollListener = new ScrollListener(layoutManager);
        getRecyclerView().addOnScrollListener(scrollListener);

        getRecyclerView().addItemDecoration(new DrawableDividerItemDecoration(getContext(), 20));


        // The response observer and the channel go on the instance returned by ViewModelProvider
        // for this fragment, while loads go through the inherited viewModel field.
        NewsItemViewModel itemViewModel = new ViewModelProvider(this).get(NewsItemViewModel.class);

        if (contentType == NewsContentType.TOPIC) {
            showTopicHeader(mTopNews);
        }

        // applyResponse handles every response, including the one produced by requestData(true)
        // just below.
        itemViewModel.newsResult.observe(this, this::applyResponse);
        itemViewModel.setChannel(channel);
        requestData(true);
    }

    // 灰色主题改变时候
    private void onLoadingStateChanged(Boolean isLoading) {
        if (isLoading == Boolean.TRUE) {
            GrayscaleUtils.applyGrayscaleToView(getView());
        }
    }

    /**
     * A null response becomes an empty RespNewsList, so banner and sub-headers are cleared and an
     * empty list is shown. Sub-channels come from the channel argument rather than the response,
     * so the same strip is re-applied on every response.
     */
    private void applyResponse(RespNewsList response) {
        if (response == null) {
            response = new RespNewsList();
        }
        updateBanner(response.getBannerList());
        updateFlashEntrance(response.getNewsFlash().isEnable(), response.getNewsFlash().getList());
        updateSubChannels(channel.getSub());
        showNewsList(response.getList());
    }

    /**
     * The refresh flag is passed straight through: true from setup and pull-to-refresh, false from
     * onLoadMore. TOPIC mode loads by the topic news id, the other mode by the channel set on the
     * view model.
     */
    private void requestData(boolean refresh) {
        if (contentType == NewsContentType.TOPIC) {
            ((NewsItemViewModel) viewModel).loadNewsByChannelId(refresh, mTopNews.getId());
        } else {
            ((NewsItemViewModel) viewModel).loadNews(refresh);
        }
    }

    /**
     * Items are not set directly: HandleNewsViewTypeFragment.show receives the activity and the
     * list and calls onNewsReady once it is done.
     */
    private void showNewsList(List<News> newsList) {
        HandleNewsViewTypeFragment.show(getActivity(), newsList, aVoid -> onNewsReady(newsList, aVoid));
    }

    /**
     * The visibility check is posted so it runs after this callback returns and setData has been
     * handed the list, letting a fully visible ad video be picked up from the new contents.
     */
    private void onNewsReady(List newsList, Void aVoid) {
        getRecyclerView().postDelayed( ()->updateVisibleItems(), 0);
        setData(newsList);
        hideRefreshing();
    }

    private void updateVisibleItems() {
        scrollListener.updateCompletelyVisible(getRecyclerView());
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return getNewsViewType(position, (News) item);
    }

    /**
     * Routes through the static getViewType, which uses only the item's own view type; the
     * activity and position arguments do not affect the result.
     */
    public int getNewsViewType(int position, News item) {
        return getViewType(requireActivity(), position, item);
    }

    @Override
    public void onItemClick(Object item, int position) {
        openNewsDetail((News) item, position);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return getLayoutRes(viewType);
    }


    /**
     * Builds the newsChannel route parameter: parent "Finance" and channel "Stocks" give
     * "Finance-Stocks", no parent gives "Stocks", and with neither set the result is an empty
     * string.
     */
    @NotNull
    private String getChannelPath() {
        String channelPath = "";
        if (parentChannel != null) {
            channelPath += parentChannel.getName() + "-";
        }
        if (channel != null) {
            channelPath += channel.getName();
        }
        return channelPath;
    }

    @Override
    public boolean isRefreshEnabled() {
        return contentType != NewsContentType.TOPIC;
    }

    @Override
    public void onRefresh() {
        requestData(true);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        // stop currently playing video
        playerViewModel.stop();
        playerViewModel.clearUri();
    }

    @Override
    public void onLoadMore() {
        requestData(false);
    }

    public static int getViewType(@NonNull Activity activity, int position, News item) {
        return item.getViewType();
    }

    @Override
    public boolean isDividerEnabled() {
        return false;
    }

    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    /**
     * Maps a News view type to its item layout, and the binding class generated from that layout
     * is what bindNewsItem tests with instanceof. Types 2 and 5 share the single-image layout; any
     * unlisted value, such as 0, 1 or -1, falls back to the text-only layout.
     */
    @LayoutRes
    public static int getLayoutRes(int viewType) {
        int itemLayout;
        switch (viewType) {
            case -2:
                itemLayout = R.layout.item_news_single_image_long_title;
                break;
            case 2:
            case 5:
                itemLayout = R.layout.item_news_single_image;
                break;
            case 3:
                itemLayout = R.layout.item_news_multi_images;
                break;
            case 4:
                itemLayout = R.layout.item_news_ad_image;
                break;
            case 7:
                itemLayout = R.layout.item_news_column;
                break;
            case 8:
                // 图片滚动广告
                itemLayout = R.layout.item_news_ad_image_scroll;
                break;
            case 9:
                // 专栏发布的内容
                itemLayout = R.layout.item_news_column_news;
                break;
            case 10:
                // 鲸选视频新闻
                itemLayout = R.layout.item_news_whale_video;
                break;
            case 11:
                // 话题内容
                itemLayout = R.layout.item_news_mulit_topics;
                break;
            case 12:
                // 视频预览
                itemLayout = R.layout.item_news_video_preview;
                break;
            case 13:
                    itemLayout =  R.layout.item_flash_news;
                    break;
            case 6:
                // 广告视频
                itemLayout = R.layout.item_news_ad_video;
                break;
            case 1100:
                itemLayout = R.layout.item_news_single_topic;
                break;
            default:
                itemLayout = R.layout.item_news_text_only;
        }
        return itemLayout;
    }

    @Override
    protected void onBindItem(Object item, int position, int viewType, ViewDataBinding binding) {
        bindNewsItem((News) item, position, viewType, binding);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        News oldNews = (News) oldItem;
        News newNews = (News) newItem;
        return isSameItem(oldNews, newNews);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        News oldNews = (News) oldItem;
        News newNews = (News) newItem;
        return isSameContent(oldNews, newNews);
    }

    protected boolean isSameItem(@NonNull News left, @NonNull News right) {
        return TextUtils.equals(left.getId(), right.getId());
    }

    protected boolean isSameContent(@NonNull News left, @NonNull News right) {
        return left.equals(right);
    }

    /**
     * The base binding runs first, then exactly one branch attaches listeners by binding class.
     * Listeners are set on every bind so a recycled view never keeps callbacks that capture a
     * previous item.
     */
    protected void bindNewsItem(News item, int position, int viewType, ViewDataBinding binding) {
        super.onBindItem(item, position, viewType, binding);
        if (binding instanceof NewsAdVideoItemBinding) {
            NewsAdVideoItemBinding adVideoItemBinding = (NewsAdVideoItemBinding) binding;
            // Tapping the ad icon binds this cell with autoPlay false, so playback starts even
            // when not on Wi-Fi.
            adVideoItemBinding.adIcon.setOnClickListener(v -> onVideoCellClick(adVideoItemBinding, v));
        } else if (binding instanceof ItemNewsWhaleVideoBinding) {
            ItemNewsWhaleVideoBinding videoBinding = (ItemNewsWhaleVideoBinding) binding;
            bindWhaleVideoCell(item, position, viewType, videoBinding);
        }else if (binding instanceof NewsMultiTopicsBinding) {
            // 绑定话题列表
            bindTopicList(item, (NewsMultiTopicsBinding)binding);
        }else if (binding instanceof NewsSingleTopicBinding) {
            // Opens the first topic of the item, so a single-topic item needs a non-empty topic
            // list whose first id parses as a long.
            binding.getRoot().setOnClickListener(v->{
                onTopicClick(item, v);
            });
            ((NewsSingleTopicBinding)binding).tvAll.setOnClickListener(v->{
                // 话题列表入口点击事件
                onAllTopicsClick(v);
            });
        } else if (binding instanceof ItemNewsVideoPreviewBinding) {
            // 视频预览
            binding.getRoot().setOnClickListener(v->{
                onWhaleVideoClick(item, v);
            });
        } else if (binding instanceof ItemFlashNewsBinding) {
            // Flash-news cells: tapping time or title expands the text, tapping the cover shares a
            // card, and a long press on time or summary copies the text.
            final ItemFlashNewsBinding fBinding = (ItemFlashNewsBinding) binding;
            View.OnClickListener onClickListener = (v)->{
                onShowAllClick(item, fBinding, v);
            };
            // 全部文字显示
            fBinding.timeText.setOnClickListener(onClickListener);
            fBinding.titleText.setOnClickListener(onClickListener);
            // 分享卡片
            fBinding.coverImage.setOnClickListener(v->{
                onShareClick(item, v);
            });
            // 长按复制
            View.OnLongClickListener longClickListener = v-> {
                return onCopyLongClick(fBinding, v);
            };
            fBinding.timeText.setOnLongClickListener(longClickListener);
            fBinding.summaryText.setOnLongClickListener(longClickListener);
        }
    }

    // 点击广告视频的时候
    private void onVideoCellClick(NewsAdVideoItemBinding binding, View v) {
        if (playingBinding != null) {
            playingBinding.setMuted(false);
        }
        bindVideo(binding, false);
    }

    // 点击话题跳转
    private void onTopicClick(News item, View v) {
        // Long.parseLong throws NumberFormatException for a non-numeric id, and get(0) throws on
        // an empty topic list.
        long topId = Long.parseLong(item.getTopicList().get(0).getId());
        TopicNewsDetailActivity.start(requireContext(), topId);
    }

    // 点击进入话题入口
    private void onAllTopicsClick(View v) {
        AllTopicActivity.start(requireContext());
    }

    // 点击视频预览, 进入视频详情
    private void onWhaleVideoClick(News item, View v) {
        // Same detail screen as onVideoDetailClick, but this path also passes arg_list_to_detail
        // as false.
        IntentUtils.IntentBuilder.newBuilder(requireActivity())
                .target(WhaleVideoDetailActivity.class)
                .withString("id", item.getId())
                .withParcelable("news", item)
                .withBoolean("arg_list_to_detail", false)
                .start();
    }

    // 显示全部
    private static void onShowAllClick(News item, ItemFlashNewsBinding fBinding, View v) {
        item.setShowAll(true);
        fBinding.setNews(item);
    }

    // 分享卡片
    private void onShareClick(News item, View v) {
        ShareInfo info = item.getShare();
        NewsCardFragment.show(requireActivity(),info);
    }

    // 长按复制内容
    private boolean onCopyLongClick(ItemFlashNewsBinding fBinding, View v) {
        Context context = requireContext();
        String lines = fBinding.summaryText.getText().toString();
        String time = fBinding.timeText.getText().toString();
        DeviceUtils.copyLinesToClipboard(context, lines, time);
        return false;
    }

    // 绑定话题列表
    private void bindTopicList(final News item, final NewsMultiTopicsBinding multiTopicsBinding) {

        if (multiTopicsBinding.recyclerView.getAdapter() == null) {
            Context context = requireContext();
            SpacingItemDecoration itemDecoration = new SpacingItemDecoration(8, 0, true, 20);
            multiTopicsBinding.recyclerView.addItemDecoration(itemDecoration);
            TopicAdapter topicAdapter = new TopicAdapter(context, item.getTopicList());
            // 创建布局管理
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            multiTopicsBinding.recyclerView.setLayoutManager(layoutManager);
            multiTopicsBinding.recyclerView.setAdapter(topicAdapter);
            multiTopicsBinding.tvFlash.setOnClickListener(v->{
                // 点击全部话题
                onAllTopicsClick(v);
            });
        } else {
            ((TopicAdapter) multiTopicsBinding.recyclerView.getAdapter()).setItems(item.getTopicList());
        }
    }

    /**
     * Used when a cover is tapped without Wi-Fi and before RedDotManager is ready: sets this
     * cell's muted flag, wires continue and cancel, resets the flag on a different previous cell,
     * and records this cell as playingBinding.
     */
    private void bindWhaleVideo(ItemNewsWhaleVideoBinding videoBinding, News item, int position) {
        videoBinding.setMuted(true);
        videoBinding.bottomLayout.btnContinuePlay.setOnClickListener(v->{
            // 播放的时候
            onVideoPlayClick(item, videoBinding, v);
        });
        videoBinding.bottomLayout.btnCancelPlay.setOnClickListener(v -> {
            // 关闭点击的时候
            onVideoCloseClick(videoBinding, v);
        });
        if (playingBinding != null && !playingBinding.equals(videoBinding)) {
            playingBinding.setMuted(false);
        }
        playingBinding = videoBinding;
    }

    // 播放的时候
    private void onVideoPlayClick(final News item, final ItemNewsWhaleVideoBinding videoBinding, final View v) {
        long id = Long.parseLong(item.getId());
        ((NewsItemViewModel)viewModel).sendAction(id, 1);
        bindVideo(videoBinding, false);
        videoBinding.setMuted(false);
        RedDotManager.getInstance().setReady(true);
    }

    // 点击关闭视频播放
    private static void onVideoCloseClick(ItemNewsWhaleVideoBinding videoBinding, View v) {
        videoBinding.setVariable(BindingVariables.playerModel, null);
        videoBinding.setMuted(false);
    }

    @SuppressLint("CheckResult")
    private void bindWhaleVideoCell(News item, int position, int viewType, ItemNewsWhaleVideoBinding videoBinding) {
        if (playingBinding != null) {
            playingBinding.setMuted(false);
        }
        videoBinding.setVariable(BindingVariables.playerModel, null);
        videoBinding.setVideoState((NewsItemViewModel) viewModel);

        final PlayerView coverView = videoBinding.bottomLayout.playerView;
        coverView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        // Cover tap decides between playing at once and the continue/cancel step; see
        // onVideoCoverClick.
        videoBinding.coverView.setOnClickListener(v -> {
            // 封面点击的时候
            onVideoCoverClick(item, videoBinding, position, v);
        });

        // 底部的点击
        videoBinding.bottomLayout.playerContainer.setOnClickListener(v -> {
            onVideoTap(videoBinding, coverView, v);
        });
        // 分享
        videoBinding.playIcon.setOnClickListener(v-> {
            onShareCardClick(item, v);
        });
        // 详情进入
        View.OnClickListener detailClick = v-> {
            onVideoDetailClick(videoBinding, item, v);
        };
        // The detail listener is set on both the detail area and the whole root, so a tap anywhere
        // else on the cell opens the detail screen.
        videoBinding.bottomLayout.detailLayout.setOnClickListener(detailClick);
        // 整个区域点击
        videoBinding.getRoot().setOnClickListener(detailClick);
        // The icon reflects the isWhaleVideoNoVolume flag stored on the News, so each item keeps
        // its own mute choice across rebinds.
        final ImageView volumeView = videoBinding.bottomLayout.getRoot().findViewById(R.id.btn_volume);
        volumeView.setImageResource(item.isWhaleVideoNoVolume() ? R.drawable.volume_mute : R.drawable.volume_unmute);
        // 音量切换
        volumeView.setOnClickListener(v -> {
            onVolumeClick(item, volumeView, v);
        });

        // Fullscreen is handed the shared player together with this cell's PlayerView and volume
        // icon.
        final View fullscreenButton = videoBinding.bottomLayout.playerView.findViewById(R.id.exo_fullscreen_button);
        // 全屏的时候
        fullscreenButton.setOnClickListener(v -> {
            onFullscreenButton(coverView, volumeView, v);
        });

        // share button 隐藏
        videoBinding.bottomLayout.playerView.findViewById(R.id.btn_share).setVisibility(View.GONE);
        // back button 隐藏
        videoBinding.bottomLayout.playerView.findViewById(R.id.btn_back).setVisibility(View.GONE);
    }

    // 视频封面点击
    private void onVideoCoverClick(News item, ItemNewsWhaleVideoBinding videoBinding, int position, View v) {
        if(RedDotManager.getInstance().isReady() || isWifi()) {
            long id = Long.parseLong(item.getId());
            ((NewsItemViewModel) viewModel).sendAction(id, 1);
            bindVideo(videoBinding, false);
            // 点击播放的时候
        } else {
            // 非wifi状態下每次點擊播放彈窗
            bindWhaleVideo(videoBinding, item, position);
        }
    }

    // 底部的点击
    private void onVideoTap(ItemNewsWhaleVideoBinding videoBinding, PlayerView coverView, View v) {
        if (videoBinding.getPlayerViewModel() == null) {
            bindVideo(videoBinding, false);
        } else {
            videoBinding.getPlayerViewModel().attachPlayerView(coverView);
            if (videoBinding.getPlayerViewModel().isReadyPaused()) {
                videoBinding.getPlayerViewModel().resume();
            } else {
                bindVideo(videoBinding, false);
            }
        }
    }

    // 分享
    private void onShareCardClick(News item, View v) {
        ((NewsItemViewModel) viewModel).loadShareInfo(item.getId(), info -> showShareDialog(item, info));
    }

    /**
     * The dialog hides its bar and reports actions back through onShareAction; commitNow adds it
     * under the tag shareDialog immediately instead of queuing the transaction.
     */
    private void showShareDialog(News item, ShareInfo info) {
        WebPageSettingsFragment.PageSettings config = new WebPageSettingsFragment.PageSettings();
        config.setShareInfo(info);
        config.setHideBar(true);
        WebPageSettingsFragment shareFragment = WebPageSettingsFragment.newInstance(config,
                action -> onShareAction(item, action));
        getChildFragmentManager().beginTransaction().add(shareFragment, "shareDialog").commitNow();
    }

    // 分享成功时上报
    private boolean onShareAction(News item, WebPageSettingsFragment.WebPageSettingAction action) {
        if (action == WebPageSettingsFragment.WebPageSettingAction.SHARESUCCESS) {
            ((NewsItemViewModel) viewModel).sendAction(Long.parseLong(item.getId()), 2);
        }
        return false;
    }

    // 点击详情区域
    private void onVideoDetailClick(ItemNewsWhaleVideoBinding videoBinding, News item, View v) {
        if(ViewUtils.isFastDoubleClick(videoBinding.getRoot().getId())) {
            return;
        }
        if (playingBinding != null) {
            playingBinding.setMuted(false);
        }

        IntentUtils.IntentBuilder.newBuilder(requireActivity())
                .target(WhaleVideoDetailActivity.class)
                .withString("id", item.getId())
                .withParcelable("news", item)
                .start();
    }

    // 点击音量切换
    private void onVolumeClick(News item, ImageView volumeView, View v) {
        playerViewModel.toggleMute();
        // save state
        item.setWhaleVideoNoVolume(playerViewModel.isMuted());
        volumeView.setImageResource(item.isWhaleVideoNoVolume() ? R.drawable.volume_mute : R.drawable.volume_unmute);
    }

    // 点击全屏按钮
    private void onFullscreenButton(PlayerView coverView, ImageView volumeView, View v) {
        // 全屏播放
        WhaleVideoFullscreenFragment.show(requireActivity(), playerViewModel, coverView, volumeView);
    }

    @Override
    public int getSkeletonLayout() {
        Bundle args = getArguments();
        if (args != null) {
            NewsChannel newsChannel = args.getParcelable(NEWS_CHANNEL_ARG_KEY);
            // 用于列表显示时区分
            if (newsChannel != null && "20".equals(newsChannel.getId())) {
                return R.layout.layout_skeleton_column;
            }
        }
        return R.layout.layout_skeleton_news;
    }

    /**
     * Does nothing while detached (null context). Null or empty banners clear and remove an
     * existing banner; otherwise the banner is created once, inserted as the first header at index
     * 0 if missing, and given the new list.
     */
    private void updateBanner(List<NewsBanner> banners) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (DeviceUtils.isEmpty(banners)) {
            if (banner != null) {
                banner.setData(null);
                removeHeaderView(banner);
            }
        } else {
            if (banner == null) {
                banner = new Banner<>(context);
                banner.setItemClickListener(this::onBannerClick);
            }
            if (!isHeaderView(banner)) {
                addHeaderView2(banner, 0);
            }
            banner.setData(banners);
        }
    }

    /**
     * Shown only when flash news is enabled and the list is non-empty. Titles go to the ticker in
     * list order with a still time of 5000 each, and the click listener is replaced so it always
     * refers to the latest list.
     */
    private void updateFlashEntrance(boolean showFlashNews, List<News> flashNewsList) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (showFlashNews && !DeviceUtils.isEmpty(flashNewsList)) {
            if (flashEntranceView == null) {
                flashEntranceView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_flash_news_entrance, null);
                flashEntranceView.setClickable(true);
                flashEntranceView.setFocusable(true);
            }
            if (!isHeaderView(flashEntranceView)) {
                addHeaderView(flashEntranceView);
            }
            TextSwitchView textView = flashEntranceView.findViewById(R.id.switch_flash_news_entrance);
            List<String> titles = new ArrayList<>();
            for (News news : flashNewsList) {
                titles.add(news.getTitle());
            }
            textView.setTextStillTime(5000);
            textView.setData(titles);

            flashEntranceView.setOnClickListener( v -> {
                onFlashEntranceClick(textView, flashNewsList, v);
            });
        } else if (flashEntranceView != null) {
            removeHeaderView(flashEntranceView);
            TextSwitchView textView = flashEntranceView.findViewById(R.id.switch_flash_news_entrance);
            textView.setData(null);
        }
    }

    /**
     * Opens the flash item whose title the ticker is showing. The index is bounds-checked, so with
     * three items index 2 opens the third one and index 3 or -1 does nothing.
     */
    private void onFlashEntranceClick(TextSwitchView textView, List flashNewsList, View v) {
        int index = textView.getIndex();
        if (index >= 0 && index < flashNewsList.size()) {
            News n = (News) flashNewsList.get(index);
            FlashNewsListActivity.start(requireActivity(), n.getFlashChannelId(), Long.parseLong(n.getId()));
            UserAction.FLASH_NEWS.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.startAutoPlay();
        }
        // 界面 resume 的时候, 撤回pause
        ((NewsItemViewModel) viewModel).readyState.setValue(false);
        // bind the binding of completely visible items
        if (!(currentBinding instanceof ItemNewsWhaleVideoBinding)) {
            scrollListener.updateCompletelyVisible(getRecyclerView());
        } else {
            // update the binding with the viewModel for current item
            ItemNewsWhaleVideoBinding binding = (ItemNewsWhaleVideoBinding) currentBinding;
            final PlayerView playerView = binding.bottomLayout.playerView;
            playerViewModel.setMuted(binding.getNews().isWhaleVideoNoVolume());
            ImageView volumeView = binding.bottomLayout.getRoot().findViewById(R.id.btn_volume);
            volumeView.setImageResource(playerViewModel.isMuted() ? R.drawable.volume_mute : R.drawable.volume_unmute);

            // 恢复离开页面前的播放状态
            if(TextUtils.equals(playerViewModel.getCurrentUrl(), url)) {
                if (isPlaying == Boolean.TRUE) {
                    playerViewModel.play();
                }
            } else {
                playerViewModel.playUrl(url, true);
                playerViewModel.seekTo(playbackPosition);
                if (isPlaying != Boolean.TRUE) {
                    playerViewModel.pause();
                }
            }
            playerViewModel.attachPlayerView(playerView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 界面pause 的时候, 同时设置pause
        ((NewsItemViewModel) viewModel).readyState.setValue(true);
        if (banner != null) {
            banner.stopAutoPlay();
        }
        if (channel == null) {
            return;
        }
        if (currentBinding instanceof NewsAdVideoItemBinding) {
            playerViewModel.pause();
        } else if (currentBinding instanceof ItemNewsWhaleVideoBinding) {

            isPlaying = playerViewModel.isReadyPlaying();
            url = playerViewModel.getCurrentUrl();
            playbackPosition = playerViewModel.getCurrentPosition();
            playerViewModel.pause();
        }
    }

    // 显示话题 header
    public void showTopicHeader(News item) {
        if (topicHeaderView == null) {
            TopicDetailTopBinding topicDetailTopBinding = DataBindingUtil.inflate(getLayoutInflater(),  R.layout.layout_topic_detail_top, getRecyclerView(), false);
            topicHeaderView = topicDetailTopBinding.getRoot();
            topicDetailTopBinding.setNews(item);
        } else {
            TextView textView = topicHeaderView.findViewById(R.id.tv_description);
            textView.setText(item.getDescribe());
        }
        if (!isHeaderView(topicHeaderView)) {
            addHeaderView(topicHeaderView);
        }
    }

    /**
     * Needs an attached activity, which the click callback captures. Empty or null lists clear the
     * adapter and remove the strip; otherwise the strip is built once, added if missing and given
     * the new list.
     */
    private void updateSubChannels(List<NewsChannel> subchannels) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (DeviceUtils.isEmpty(subchannels)) {
            if (subChannelAdapter != null) {
                subChannelAdapter.setChannels(null);
            }
            if (subChannelsView != null) {
                removeHeaderView(subChannelsView);
            }
        } else {
            if (subChannelsView == null) {
                subChannelsView = LayoutInflater.from(getContext()).inflate(R.layout.layout_news_subchannels, null);
                RecyclerView subchannelRecycler = subChannelsView.findViewById(R.id.news_subchannels);
                // The lambda parameter shadows the channel field; onSubChannelClick opens the
                // tapped sub-channel with this fragment's channel as its parent.
                subChannelAdapter = new SubChannelAdapter(channel -> {
                    onSubChannelClick(activity, channel);
                });
                subchannelRecycler.setAdapter(subChannelAdapter);
            }
            if (!isHeaderView(subChannelsView)) {
                addHeaderView(subChannelsView);
            }

            if (subChannelAdapter != null) {
                subChannelAdapter.setChannels(subchannels);
            }
        }
    }

    private void onSubChannelClick(Activity activity, NewsChannel channel) {
        NewsListActivity.start(activity, this.channel, channel);
    }

    /**
     * Ads pass their title plus an extra JSON of adId, adTitle and actionType "click". View type
     * 8, which uses the scrolling-image ad layout, is sent as sourcePage scrollAd, other ads as
     * newsFeedAd, and non-ads as newsList.
     */
    public void openNewsDetail(News news, int position) {

        UrlRouter router = UrlRouter.with(requireActivity())
                .setUrl(news.getGoUrl());
        if (news.isAd()) {
            router.addParam("webPageTitle", news.getTitle());

            // add settings overrides for statistics
            Map<String, String> extraInfos = new HashMap<>();
            extraInfos.put("adId", news.getId());
            extraInfos.put("adTitle", news.getTitle());
            extraInfos.put("actionType", "click");

            if (news.getViewType() == 8) {
                router.addParam("sourcePage", "scrollAd");
            } else {
                router.addParam("sourcePage", "newsFeedAd");
            }
            router.addParam("extra", new Gson().toJson(extraInfos));
        } else {
            router.addParam("sourcePage", "newsList");
        }
        router.addParam("newsChannel", getChannelPath());
        router.open();
    }

    /**
     * Passed to newInstance and called on every pull-to-refresh, after the reload has been
     * requested.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Two passes over the list: onScrolled adjusts scrolling-image ads on every scroll step, and
     * onScrollStateChanged handles autoplay and stopping. pendingBindings is reused between passes
     * and cleared at the start of each.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        private List<ViewDataBinding> pendingBindings = new ArrayList<>();
        private final LinearLayoutManager layoutManager;

        ScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            pendingBindings.clear();
            int start = layoutManager.findFirstVisibleItemPosition();
            int end = layoutManager.findLastVisibleItemPosition();
            RecyclerView.ViewHolder viewHolder;
            ViewDataBinding binding;
            for (int position = start; position <= end; ++ position) {
                viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder instanceof LJListBaseFragment.BaseViewHolder) {
                    binding = ((LJListBaseFragment.BaseViewHolder) viewHolder).getBinding();
                    if (binding instanceof ItemNewsAdImageScrollBinding) {
                        // 调整view的位置
                        updateTranslation((ItemNewsAdImageScrollBinding) binding, recyclerView);
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateCompletelyVisible(recyclerView);
            }
            // when the view is scrolled out, stop playing
            stopIfOffScreen(recyclerView);
        }

        /**
         * Uses the partially visible range, so a video cell with any part on screen keeps playing.
         * getChildAdapterPosition gives -1 for a view with no holder, which falls outside the
         * range and counts as off-screen.
         */
        private void stopIfOffScreen(RecyclerView recyclerView) {
            int firstViewIndex = layoutManager.findFirstVisibleItemPosition();
            int lastViewIndex = layoutManager.findLastVisibleItemPosition();
            if (currentBinding instanceof ItemNewsWhaleVideoBinding || currentBinding instanceof NewsAdVideoItemBinding) {
                int index = recyclerView.getChildAdapterPosition(currentBinding.getRoot());
                boolean visible = index >= firstViewIndex && index <= lastViewIndex;
                if (!visible) {
                    // reset binding to avoid duplicated playing
                    playerViewModel.stop();
                    if (currentBinding instanceof NewsAdVideoItemBinding) {
                        ((NewsAdVideoItemBinding) currentBinding).setViewModel(null);
                    }
                    if (currentBinding instanceof ItemNewsWhaleVideoBinding) {
                        ((ItemNewsWhaleVideoBinding) currentBinding).setPlayerViewModel(null);
                    }
                    currentBinding = null;
                }
            }
        }

        /**
         * Uses the stricter completely visible range. The playing whale cell's muted flag is reset
         * once it is no longer fully visible. Only the topmost fully visible ad video is
         * autoplayed: with positions 3 to 6 fully visible and ad videos at 4 and 6, position 4 is
         * played.
         */
        private void updateCompletelyVisible(RecyclerView recyclerView) {
            pendingBindings.clear();
            int start = layoutManager.findFirstCompletelyVisibleItemPosition();
            int end = layoutManager.findLastCompletelyVisibleItemPosition();
            if (playingBinding != null) {
                int index = recyclerView.getChildAdapterPosition(playingBinding.getRoot());
                boolean visible = index >= start && index <= end;
                if (!visible) {
                    playingBinding.setMuted(false);
                }
            }
            RecyclerView.ViewHolder viewHolder;
            ViewDataBinding binding;
            for (int position = start; position <= end; ++ position) {
                viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                // check if this viewHolder has a binding
                if (viewHolder instanceof LJListBaseFragment.BaseViewHolder) {
                    binding = ((LJListBaseFragment.BaseViewHolder) viewHolder).getBinding();
                    // collect ad video bindings
                    if (binding instanceof NewsAdVideoItemBinding) {
                        pendingBindings.add(binding);
                        continue;
                    }
                }
            }
            if (!pendingBindings.isEmpty()) {
                if (channel == null) {
                    return;
                }
                binding = pendingBindings.get(0);
                maybeAutoPlay(binding);
            }
        }

    }

    /**
     * Skipped unless resumed. The cell is rebound unless it already holds the player, with the
     * same PlayerView, the same News, a model set and a player that is not idle-ready; in that
     * case Wi-Fi plays and loops, and other networks only turn looping off.
     */
    private void maybeAutoPlay(@NonNull ViewDataBinding pendingBinding) {
        if (!isResumed()) {
            return;
        }
        if (pendingBinding instanceof NewsAdVideoItemBinding) {
            PlayerView playerView = ((NewsAdVideoItemBinding) pendingBinding).playerView;
            News news = ((NewsAdVideoItemBinding) pendingBinding).getNews();
            PlayerViewModel viewModel = ((NewsAdVideoItemBinding) pendingBinding).getViewModel();
            // 当前已绑定该视频时, 不重新绑定
            if (playerViewModel.isIdleAndReady()
                    || currentBinding != pendingBinding
                    || playerViewModel.getPlayerView() != playerView
                    || getNewsOf(currentBinding) != news
                    || viewModel == null) {
                // currently playing another video
                bindVideo(pendingBinding, true);
            } else {
                // continue playing
                if (isWifi()) {
                    playerViewModel.play();
                    playerViewModel.setRepeatOne(true);
                } else {
                    playerViewModel.setRepeatOne(false);
                }
            }
        }
    }

    /**
     * Central handover of the shared player to one cell. Ad videos always start muted, whale
     * videos use the item's saved flag. Cells of other binding classes, or with no News, return
     * before anything changes.
     */
    private void bindVideo(ViewDataBinding pendingBinding, boolean autoPlay) {
        News news = getNewsOf(pendingBinding);
        if (news == null) {
            return;
        }
        PlayerView playerView;
        if (pendingBinding instanceof NewsAdVideoItemBinding) {
            playerView = ((NewsAdVideoItemBinding) pendingBinding).playerView;
            playerViewModel.setMuted(true);
        } else if (pendingBinding instanceof ItemNewsWhaleVideoBinding) {
            playerView = ((ItemNewsWhaleVideoBinding) pendingBinding).bottomLayout.playerView;
            playerViewModel.setMuted(news.isWhaleVideoNoVolume());
        } else {
            // unknown type;
            return;
        }
        // The player slot is the same one that is filled with playerViewModel below. Clearing it on
        // the previous cell keeps that cell from also referring to the shared player.
        if (currentBinding != null) {
            currentBinding.setVariable(BindingVariables.playerModel, null);
        }
        // stop the current video immediately
        playerViewModel.stop();
        // rebind to set playerViewModel of binding
        pendingBinding.setVariable(BindingVariables.playerModel, playerViewModel);

        // set coverView after binding playerViewModel
        playerViewModel.attachPlayerView(playerView);
        // On Wi-Fi ads loop and whale videos play once. On other networks nothing loops, and
        // autoplay requests only bind the cell while explicit taps still play; currentBinding is
        // updated in both cases.
        if (isWifi()) {
            if (pendingBinding instanceof NewsAdVideoItemBinding) {
                playerViewModel.setRepeatOne(true);
            } else {
                playerViewModel.setRepeatOne(false);
            }
            playerViewModel.playUrl(news.getVideoUrl(), news.isWhaleVideo());
        } else {
            playerViewModel.setRepeatOne(false);
            // not play automatically for Ad non-Wifi
            if (!autoPlay) {
                playerViewModel.playUrl(news.getVideoUrl(), news.isWhaleVideo());
            }
        }
        currentBinding = pendingBinding;
    }

    private boolean isWifi() {
        return NetworkUtil.isWifiConnected();
    }

    /**
     * Skipped when detached. The extra JSON carries the banner id and title, and sourcePage marks
     * the route as coming from the banner.
     */
    private void onBannerClick(int position, NewsBanner btn) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // add settings overrides for statistics
        Map<String, String> extraInfos = new HashMap<>();
        extraInfos.put("newsId", String.valueOf(btn.getId()));
        extraInfos.put("bannerTitle", btn.getTitle());
        UrlRouter.with(activity)
                .setUrl(btn.getGoUrl())
                .addParam("webPageTitle", btn.getTitle())
                .addParam("sourcePage", "newsBanner")
                .addParam("newsChannel", getChannelPath())
                .addParam("extra", new Gson().toJson(extraInfos))
                .open();
    }

    // 用在滚动广告图片
    private void updateTranslation(ItemNewsAdImageScrollBinding binding, RecyclerView recyclerView) {
        View view = binding.root;
        int top = view.getTop();
        binding.image.setTraPercent(top, recyclerView.getHeight(), 0);

    }

    /**
     * Returns null for any other binding class, which bindVideo treats as nothing to play.
     */
    @Nullable
    private News getNewsOf(ViewDataBinding viewDataBinding) {
        if (viewDataBinding instanceof NewsAdVideoItemBinding) {
            return ((NewsAdVideoItemBinding) viewDataBinding).getNews();
        } else if (viewDataBinding instanceof ItemNewsWhaleVideoBinding) {
            return ((ItemNewsWhaleVideoBinding) viewDataBinding).getNews();
        } else {
            return null;
        }
    }

    private static class SizeCalculator {
        int screenWidth;
        int coverWidth;
        int coverHeight;
        int titleHorizontalMargin;
        int timeHorizontalMargin;
        int lineSpacing;
        TextView titleView;
        TextView timeView;

        /**
         * The off-screen TextViews only carry text size for measuring; setTextSize(float) uses sp,
         * so 16 and 11 follow the user's font scale.
         */
        private SizeCalculator(Activity activity) {
            screenWidth = DensityUtils.getScreenWidth(activity);
            coverWidth = DensityUtils.dip2px(activity, 96);
            coverHeight = DensityUtils.dip2px(activity, 96);
            titleHorizontalMargin = DensityUtils.dip2px(activity, 12) * 2
                    + DensityUtils.dip2px(activity, 20);
            timeHorizontalMargin = DensityUtils.dip2px(activity, 20);
            lineSpacing = DensityUtils.dip2px(activity, 4);

            titleView = new TextView(activity);
            titleView.setTextSize(16);
            timeView = new TextView(activity);
            timeView.setTextSize(11);
        }

        // whether the title and time text exceed the cover height, or the time text wraps.
        private boolean needsExtraLine(News news) {
            int titleMaxWidth = screenWidth - coverWidth - titleHorizontalMargin;
            int[] titleBounds = measureLines(titleView, news.getTitle(), titleMaxWidth);
            int titleHeight = titleBounds[0];
            int timeMaxWidth = screenWidth - coverWidth - timeHorizontalMargin;
            // Add page view info.
            String timeText = news.getDisplayTime()
                    + TimeFormatter.formatCountWithUnit(news.getPageviews(), R.string.news_pv);
            int[] timeBounds = measureLines(timeView, timeText, timeMaxWidth);
            final boolean heightExceeded = timeBounds[0] + lineSpacing + titleHeight > coverHeight;
            final boolean wrapped = timeBounds[1] > 1;
            return heightExceeded || wrapped;
        }

        /**
         * Lays the text out at the given width and returns its height in pixels at index 0 and its
         * line count at index 1.
         */
        private int[] measureLines(TextView textView, String content, int maxWidth) {
            StaticLayout staticLayout = ViewUtils.createStaticLayout(textView, maxWidth, content);
            return new int[] {staticLayout.getHeight(), staticLayout.getLineCount()};
        }
    }

    /**
     * Each cell gets a minimum width of the screen width less 40dp, divided by the channel count:
     * with four channels on 1080px at density 3, (1080 − 120) / 4 = 240px.
     */
    private static class SubChannelAdapter extends RecyclerView.Adapter {

        private final Callback<NewsChannel> callback;
        private final List<NewsChannel> channels = new ArrayList<>();

        private SubChannelAdapter(Callback<NewsChannel> callback) {
            this.callback = callback;
        }

        @NonNull
        @Override
        public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_news_subchannel, parent, false);
            itemView.findViewById(R.id.layout_news_subchannel).setMinimumWidth(
                    (ScreenUtils.getScreenWidth() - DensityUtils.dip2px(parent.getContext(), 40))
                                / channels.size()
            );
            return new ChannelViewHolder(itemView, callback);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
            channelViewHolder.bind(position, getChannel(position));
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }

        NewsChannel getChannel(int position) {
            return channels.get(position);
        }

        /**
         * Replaces the list instead of appending; null or empty input leaves the adapter empty.
         */
        void setChannels(@Nullable List<NewsChannel> channels) {
            this.channels.clear();
            notifyDataSetChanged();
            if (DeviceUtils.isNotEmpty(channels)) {
                this.channels.addAll(channels);
                notifyDataSetChanged();
            }
        }
    }

    private static class ChannelViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private Callback<NewsChannel> callback;

        ChannelViewHolder(@NonNull View itemView, Callback<NewsChannel> callback) {
            super(itemView);
            this.callback = callback;
            nameView = itemView.findViewById(R.id.tv_news_subchannel_name);
        }

        /**
         * Color.WHITE is -1, so an empty color, an unparsable color and an explicit white all take
         * the rotating palette by position % 4: positions 0 and 4 use Bg0, 1 and 5 use Bg1. Any
         * other parsed color is used as it is, on a 4dp rounded rectangle.
         */
        void bind(int position, NewsChannel channel) {
            int colorBackground;
            if (!TextUtils.isEmpty(channel.getColor())) {
                try {
                    colorBackground = Color.parseColor(channel.getColor());
                } catch (IllegalArgumentException e) {
                    colorBackground = Color.WHITE;
                }
            } else {
                colorBackground = -1;
            }
            if (colorBackground == Color.WHITE) {
                switch (position % 4) {
                    case 1:
                        colorBackground = ResourceUtils.getColor(R.color.newsSubChannelBg1);
                        break;
                    case 2:
                        colorBackground = ResourceUtils.getColor(R.color.newsSubChannelBg2);
                        break;
                    case 3:
                        colorBackground = ResourceUtils.getColor(R.color.newsSubChannelBg3);
                        break;
                    default:
                        colorBackground = ResourceUtils.getColor(R.color.newsSubChannelBg0);
                        break;
                }
            }
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.RECTANGLE);
            bg.setCornerRadius(DensityUtils.dip2px(nameView.getContext(),4));
            bg.setColor(colorBackground);
            nameView.setBackground(bg);

            nameView.setText(channel.getName());
            nameView.setOnClickListener( v -> {
                onNameClick(channel, v);
            });
        }

        /**
         * The callback is the one given to SubChannelAdapter, which forwards the tapped channel to
         * onSubChannelClick.
         */
        private void onNameClick(final NewsChannel channel, final View v) {
            if (callback != null) {
                callback.callback(channel);
            }
        }

    }

    // 列表内容类型
    public enum NewsContentType {
        /**
         * NEWS loads by channel; TOPIC loads by the topic news id, shows the topic header and
         * turns pull-to-refresh off.
         */
        NEWS,
        TOPIC;

        /**
         * Matches the exact, case-sensitive enum name; null or any other string returns NEWS.
         */
        @NonNull
        public static NewsContentType get(String arg) {
            NewsContentType[] newsContentTypes = NewsContentType.values();
            for (NewsContentType type : newsContentTypes) {
                if (TextUtils.equals(type.name(), arg)) {
                    return type;
                }
            }
            return NEWS;
        }
    }



    /**
     * Every overload funnels into the five-argument version; arguments left out are passed as
     * null, except that the two-argument channel overloads pass NEWS explicitly.
     */
    @NonNull
    public static NewsListFragment newInstance(@NonNull NewsChannel newsChannel) {
        return newInstance(newsChannel, NewsContentType.NEWS);
    }

    @NonNull
    public static NewsListFragment newInstance(@NonNull NewsChannel newsChannel, @Nullable NewsContentType type) {
        return newInstance(newsChannel, null, type, null, null);
    }

    @NonNull
    public static NewsListFragment newInstance(
            @NonNull NewsChannel newsChannel,
            @Nullable NewsContentType type,
            @Nullable News topicNews,
            @Nullable RefreshListener refreshListener
    ) {
        return newInstance(newsChannel, null, type, topicNews, refreshListener);
    }

    @NonNull
    public static NewsListFragment newInstance(@NonNull NewsChannel newsChannel, @Nullable NewsChannel parentChannel) {
        return newInstance(newsChannel, parentChannel, NewsContentType.NEWS, null, null);
    }

    @NonNull
    public static NewsListFragment newInstance(
            @NonNull NewsChannel newsChannel,
            @Nullable NewsChannel parentChannel,
            @Nullable NewsContentType type,
            @Nullable News topicNews,
            @Nullable RefreshListener refreshListener
    ) {
        // Null topic, type and parent are simply left out of the bundle, and setupWithArguments
        // reads a missing type as NEWS; the channel is always stored.
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        if (topicNews != null) {
            bundle.putParcelable(KEY_TOPIC_DETAIL_ARG_KEY, topicNews);
        }
        if (type != null) {
            bundle.putString(CONTENT_TYPE_ARG_KEY, type.name());
        }

        bundle.putParcelable(NEWS_CHANNEL_ARG_KEY, newsChannel);
        if (parentChannel != null) {
            bundle.putParcelable(PARENT_CHANNEL_ARG_KEY, parentChannel);
        }
        fragment.refreshListener = refreshListener;
        fragment.setArguments(bundle);
        return fragment;
    }
}
