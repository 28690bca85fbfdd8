/*
 * Shows a post and its replies in one RecyclerView, where item 0 is the header binding and the
 * later items are replies from SnsDetailsViewModel. The view model drives the page through
 * LiveData. A post change rebinds the header, reply info replaces the list, a sent reply clears
 * the input, and a deletion returns the id to the caller. Scrolling down to the last item requests
 * the next page while the view model reports more. An in-app share opens PublishSNSActivity with
 * request code 1000, and a RESULT_OK from it counts as a share.
 */
package com.lantarix.news.sns.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.app.lanjing.R;
import com.app.lanjing.lib.share.ShareInfo;
import com.app.lanjing.lib.share.ShareManager;
import com.lantarix.app.news.binding.ItemSnsDetailsDiscussLayoutBinding;
import com.lantarix.app.news.binding.SnsDetailHeaderBinding;
import com.lantarix.app.news.binding.SnsDetailsBinding;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.model.sns.PostReply;
import com.lantarix.news.my.ui.UserCardActivity;
import com.lantarix.news.sns.viewmodel.SnsDetailsViewModel;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.lantarix.news.util.AlertDialogBuilder;
import com.lantarix.news.util.ImageLoadBuilder;
import com.lantarix.news.util.IntentUtils;
import com.midenia.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 瞬间详情: 头部是帖子, 下面是评论列表, 底部输入评论; 自己的帖子可以删除, 删除后以 "id" 返回结果
 */
public class SNSDetailsActivity extends TwoWayDataBindingActivity<SnsDetailsViewModel, SnsDetailsBinding> {

    /**
     * Read in onViewModelBound, where a missing or non-positive value closes the screen.
     */
    public static final String EXTRA_SNS_ID = "snsId";
    /**
     * Sent as the source when opening user cards and logging shares.
     */
    private static final String PAGE_NAME = "圈子详情页";

    private SnsDetailHeaderBinding headerBinding;

    /**
     * 从 Activity 打开时以 1001 等结果, 列表据此去掉删除的帖子
     */
    public static void start(Context context, long snsId) {
        IntentUtils.IntentBuilder.newBuilder(context)
                .target(SNSDetailsActivity.class)
                .withLong(EXTRA_SNS_ID, snsId)
                .withRequestCode(1001)
                .start();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_sns_details;
    }

    @Override
    public Class<SnsDetailsViewModel> getViewModelClass() {
        return SnsDetailsViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull SnsDetailsViewModel viewModel, @NonNull SnsDetailsBinding binding) {
        long snsId = getIntent().getLongExtra(EXTRA_SNS_ID, 0);
        if (snsId <= 0) {
            ToastUtil.show(R.string.error_arg_invalid_argument);
            finish();
            return;
        }
        setTitle(R.string.title_sns_details);
        // Inflated against the container for its layout params but not attached. The adapter
        // supplies this view as item 0.
        headerBinding = SnsDetailHeaderBinding.inflate(getLayoutInflater(), binding.container, false);
        headerBinding.setLifecycleOwner(this);
        headerBinding.setViewModel(viewModel);
        headerBinding.likeView.setOnClickListener(v -> viewModel.like());
        headerBinding.shareAmount.setOnClickListener(v -> share(viewModel.getPost()));
        headerBinding.mineFlag.setOnClickListener(v -> confirmDelete());
        headerBinding.userInfo.setOnClickListener(v -> openAuthor(viewModel.getPost()));

        // The adapter wraps this one header view for position 0 instead of inflating a new one.
        ReplyAdapter adapter = new ReplyAdapter(headerBinding.getRoot());
        // The list is built in code and added to fill the container.
        RecyclerView listView = new RecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                SnsDetailsViewModel.PostReplyInfo info = viewModel.postReplyInfo.getValue();
                // 滑到最后一条时加载下一页
                if (dy > 0 && info != null && info.hasMore()
                        && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    viewModel.loadReplies(false);
                }
            }
        });
        binding.container.addView(listView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 头部的正文只在整体重新绑定时刷新
        viewModel.post.observe(this, post -> headerBinding.invalidateAll());
        // Each emission replaces the whole reply list with the one in the info.
        viewModel.postReplyInfo.observe(this, info -> adapter.setReplies(info.getReplyList()));
        viewModel.replySent.observe(this, sent -> onReplySent());
        viewModel.postDeleted.observe(this, this::onPostDeleted);

        KeyboardUtil.attach(this, binding.panelLayout);
        // Sends the current input text. The field is cleared only when replySent emits.
        binding.inputPanelBinding.sendButton.setOnClickListener(
                v -> viewModel.sendReply(binding.inputPanelBinding.inputEdit.getText().toString()));
        viewModel.load(snsId);
    }

    private void onReplySent() {
        binding.inputPanelBinding.inputEdit.setText("");
        // Clears the input and hides both the panel and the keyboard once the view model confirms
        // the reply.
        KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panelLayout);
    }

    private void onPostDeleted(long id) {
        // The deleted id goes back under the "id" extra with RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("id", id));
        finish();
    }

    private void confirmDelete() {
        AlertDialogBuilder.create(this)
                .setMessage(R.string.msg_delete_post)
                .setPositiveButton(R.string.ok)
                .setNegativeButton(R.string.cancel)
                .setPositiveListener((dialog, which) -> viewModel.delete())
                .show();
    }

    private void openAuthor(Post post) {
        if (post != null) {
            UserCardActivity.startWithSource(this, post.getUser().getId(), PAGE_NAME);
        }
    }

    /**
     * 分享到站内时打开转发页, 转发的是原帖
     */
    private void share(Post post) {
        if (post == null) {
            return;
        }
        ShareInfo info = post.createShareInfo();
        ShareManager.create().setBlueWhaleVisible(true).showShareBoard(this, info, new ShareManager.ShareCallback() {
            @Override
            public void onShareStart(ShareInfo.SharePlatform platform) {
                if (ShareInfo.SharePlatform.BLUE_WHALE == platform) {
                    // The forward targets this post's own tid. The preview shows the original
                    // content when this post is itself a forward. The chain is copied into an
                    // ArrayList because the extra requires one.
                    PublishSNSActivity.startForResult(SNSDetailsActivity.this, post.getContent().getTid(),
                            post.isForward() ? post.getOriginContent() : post.getContent(),
                            new ArrayList<>(post.getContent().getForwardContentList()), 1000);
                }
            }

            @Override
            public void onShareSuccess(ShareInfo.SharePlatform platform) {
                // Counts external shares here. In-app forwards are counted in onActivityResult
                // once the publish screen returns RESULT_OK.
                viewModel.countShare();
                UserAction.SNS_SHARE.addProperty("source", PAGE_NAME).commit();
            }

            @Override
            public void onShareError(ShareInfo.SharePlatform platform, Throwable t) {
            }

            @Override
            public void onShareCancel(ShareInfo.SharePlatform platform) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the request code used when opening the forward screen above.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            viewModel.countShare();
        }
    }

    private static class ReplyHolder extends RecyclerView.ViewHolder {
        /**
         * Null for the header holder, which is how onBindViewHolder tells it apart from reply
         * rows.
         */
        @Nullable
        final ItemSnsDetailsDiscussLayoutBinding itemBinding;

        ReplyHolder(View view, @Nullable ItemSnsDetailsDiscussLayoutBinding itemBinding) {
            super(view);
            this.itemBinding = itemBinding;
        }
    }

    /**
     * 第 0 项是帖子头部, 之后是评论
     */
    private class ReplyAdapter extends RecyclerView.Adapter<ReplyHolder> {
        private final View header;
        /**
         * Replies from the latest emission, held apart from the header position.
         */
        private final List<PostReply> replies = new ArrayList<>();

        ReplyAdapter(View header) {
            this.header = header;
        }

        void setReplies(List<PostReply> list) {
            replies.clear();
            replies.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 has type 0. Every other position is a reply row.
            return position == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public ReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new ReplyHolder(header, null);
            }
            ItemSnsDetailsDiscussLayoutBinding itemBinding = ItemSnsDetailsDiscussLayoutBinding.inflate(getLayoutInflater(), parent, false);
            return new ReplyHolder(itemBinding.getRoot(), itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ReplyHolder holder, int position) {
            ItemSnsDetailsDiscussLayoutBinding itemBinding = holder.itemBinding;
            // The header needs no binding here, since the view model updates it.
            if (itemBinding == null) {
                return;
            }
            // Positions are shifted by one for the header, so position 1 shows replies[0].
            PostReply reply = replies.get(position - 1);
            itemBinding.setPostReply(reply);
            itemBinding.executePendingBindings();
            String avatar = reply.getUserAvatar();
            // An empty avatar URL shows the default drawable. Otherwise the image loads with a
            // placeholder.
            if (TextUtils.isEmpty(avatar)) {
                itemBinding.avatarImage.setImageResource(R.drawable.icon_default_avatar);
            } else {
                ImageLoadBuilder.with(SNSDetailsActivity.this).setUrl(avatar)
                        .setPlaceholder(R.drawable.placeholder_avatar).into(itemBinding.avatarImage);
            }
            itemBinding.avatarImage.setOnClickListener(v ->
                    UserCardActivity.startWithSource(SNSDetailsActivity.this, reply.getUserId(), PAGE_NAME));
        }

        @Override
        public int getItemCount() {
            // The extra item is the header, so the post still shows when there are no replies.
            return replies.size() + 1;
        }
    }
}
