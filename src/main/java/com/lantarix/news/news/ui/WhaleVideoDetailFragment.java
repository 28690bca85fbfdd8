/*
 * Plays one video with a PlayerViewModel bound to the inline player. It observes a
 * NewsDetailViewModel scoped to the activity for the loaded detail, the related videos and load
 * failures. The news passed in the arguments starts playback at once, and play() skips restarting
 * when the loaded detail has the same URL. The mute, fullscreen, back and share controls are
 * looked up inside the player layout and wired only when they exist. Playback pauses in onStop and
 * resumes in onStart when the player is ready but paused.
 */
package com.lantarix.news.news.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.WhaleVideoDetailBinding2;
import com.lantarix.app.news.binding.WhaleVideoRelativeBinding;
import com.lantarix.news.model.News;
import com.lantarix.news.news.detail.NewsDetailViewModel;
import com.lantarix.news.share.WebPageSettingsFragment;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.viewmodel.PlayerViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情: 播放、静音、全屏和相关视频; 页面不可见时暂停
 */
public class WhaleVideoDetailFragment extends Fragment {

    /**
     * These keys are also used as the intent extra names when a related item opens a new detail
     * activity.
     */
    private static final String ARG_ID = "id";
    private static final String ARG_NEWS = "news";
    private static final String ARG_LIST_TO_DETAIL = "arg_list_to_detail";

    /**
     * Inflated in onCreateView and then used by onViewCreated, play() and the adapter callbacks.
     */
    private WhaleVideoDetailBinding2 binding;
    /**
     * Stays null until onViewCreated runs, which is why onStart and onStop check it first.
     */
    private PlayerViewModel playerViewModel;

    /**
     * listToDetail 为 true 表示从列表进入, 沿用列表中该视频的静音状态; 否则有声播放
     */
    public static WhaleVideoDetailFragment newInstance(String id, @Nullable News news, boolean listToDetail) {
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putParcelable(ARG_NEWS, news);
        args.putBoolean(ARG_LIST_TO_DETAIL, listToDetail);
        WhaleVideoDetailFragment fragment = new WhaleVideoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whale_video_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        News news = args.getParcelable(ARG_NEWS);
        String id = args.getString(ARG_ID);
        // An empty id argument falls back to the passed news's id. With neither, no detail is
        // loaded.
        if (TextUtils.isEmpty(id) && news != null) {
            id = news.getId();
        }
        // Taken from the activity rather than the fragment, so it is shared with anything else
        // that gets NewsDetailViewModel from the same activity.
        NewsDetailViewModel presenter = new ViewModelProvider(requireActivity()).get(NewsDetailViewModel.class);
        playerViewModel = PlayerViewModel.obtain(this);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setPresenter(presenter);
        binding.setViewModel(playerViewModel);
        binding.setNews(news);

        playerViewModel.attachPlayerView(binding.playerViewInclude.player);
        // Starts muted only when all three hold: the list flag (true if absent), a news object,
        // and isWhaleVideoNoVolume on it. For example, a video opened from the related list passes
        // false, so it plays with sound even when flagged.
        playerViewModel.setMuted(args.getBoolean(ARG_LIST_TO_DETAIL, true) && news != null && news.isWhaleVideoNoVolume());
        // A null mute value counts as unmuted, because only Boolean.TRUE picks the mute icon.
        playerViewModel.isMuted.observe(getViewLifecycleOwner(), muted -> binding.playerViewInclude.volumeIcon
                .setImageResource(Boolean.TRUE.equals(muted) ? R.drawable.volume_mute : R.drawable.volume_unmute));
        binding.playerViewInclude.volumeIcon.setOnClickListener(v -> playerViewModel.toggleMute());
        View fullscreenButton = binding.playerViewInclude.player.findViewById(R.id.exo_fullscreen_button);
        if (fullscreenButton != null) {
            // The dialog gets the inline player and volume icon so that it can move playback back
            // to them on dismiss.
            fullscreenButton.setOnClickListener(v -> WhaleVideoFullscreenFragment.show(requireActivity(),
                    playerViewModel, binding.playerViewInclude.player, binding.playerViewInclude.volumeIcon));
        }
        View backButton = binding.playerViewInclude.player.findViewById(R.id.btn_back);
        if (backButton != null) {
            backButton.setOnClickListener(v -> requireActivity().finish());
        }
        binding.networkErrorInclude.goBack.setOnClickListener(v -> requireActivity().finish());
        View shareButton = binding.playerViewInclude.player.findViewById(R.id.btn_share);
        if (shareButton != null) {
            shareButton.setOnClickListener(v -> share(presenter));
        }

        RelatedAdapter adapter = new RelatedAdapter();
        binding.newsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.newsList.setAdapter(adapter);
        // The observers are registered before loadNews is called below, so the result of this load
        // reaches them.
        presenter.relatedNews.observe(getViewLifecycleOwner(), adapter::setItems);
        presenter.newsDetail.observe(getViewLifecycleOwner(), this::play);
        presenter.loadFailed.observe(getViewLifecycleOwner(), failed -> binding.networkErrorInclude.setVisible(failed));
        // 列表带来的视频先播放, 详情取回后同一地址不会重新开始
        play(news);
        if (!TextUtils.isEmpty(id)) {
            presenter.loadNews(id);
        }
    }

    /**
     * A null news or an empty video URL returns early, so the binding and the current playback
     * stay as they were.
     */
    private void play(@Nullable News news) {
        if (news == null || TextUtils.isEmpty(news.getVideoUrl())) {
            return;
        }
        binding.setNews(news);
        // When the URL matches what is already playing, playUrl is skipped and playback continues
        // without restarting.
        if (!TextUtils.equals(news.getVideoUrl(), playerViewModel.getCurrentUrl())) {
            playerViewModel.playUrl(news.getVideoUrl());
        }
    }

    /**
     * 分享内容随详情一起取回, 取回前点击无反应; 分享成功后上报
     */
    private void share(NewsDetailViewModel presenter) {
        // Uses the loaded detail rather than the argument, so its id must parse as a long for the
        // report below.
        News news = presenter.newsDetail.getValue();
        if (presenter.shareInfo == null || news == null) {
            return;
        }
        WebPageSettingsFragment.PageSettings settings = new WebPageSettingsFragment.PageSettings();
        settings.setShareInfo(presenter.shareInfo);
        settings.setHideBar(true);
        WebPageSettingsFragment fragment = WebPageSettingsFragment.newInstance(settings, action -> {
            if (action == WebPageSettingsFragment.WebPageSettingAction.SHARESUCCESS) {
                presenter.reportNewsRead(Long.parseLong(news.getId()), 2);
            }
            return false;
        });
        // commitNow attaches the dialog fragment synchronously, within this click.
        getChildFragmentManager().beginTransaction().add(fragment, "shareDialog").commitNow();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a player that is ready but paused is resumed, so one that never became ready is not
        // started here.
        if (playerViewModel != null && playerViewModel.isReadyPaused()) {
            playerViewModel.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (playerViewModel != null) {
            playerViewModel.pause();
        }
    }

    private class RelatedAdapter extends RecyclerView.Adapter<RelatedHolder> {
        /**
         * The adapter keeps its own list. setItems copies into it, and a null list just empties
         * it.
         */
        private final List<News> items = new ArrayList<>();

        void setItems(List<News> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RelatedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RelatedHolder(WhaleVideoRelativeBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RelatedHolder holder, int position) {
            News item = items.get(position);
            holder.itemBinding.setNews(item);
            holder.itemBinding.executePendingBindings();
            // Opens another detail activity for the tapped item, with the list flag false so that
            // it plays with sound.
            holder.itemView.setOnClickListener(v -> IntentUtils.IntentBuilder.newBuilder(requireActivity())
                    .target(WhaleVideoDetailActivity.class)
                    .withString(ARG_ID, item.getId())
                    .withParcelable(ARG_NEWS, item)
                    .withBoolean(ARG_LIST_TO_DETAIL, false)
                    .start());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class RelatedHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the row binding so onBindViewHolder can set the item without looking up views.
         */
        final WhaleVideoRelativeBinding itemBinding;

        RelatedHolder(WhaleVideoRelativeBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
