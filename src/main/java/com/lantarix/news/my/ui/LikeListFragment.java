/*
 * Shows a paged list of likes (Praises), fed by a PraiseViewModel whose praises LiveData goes to
 * setData. Each generic callback from the list base class casts its item to Praises and hands it
 * to a typed method, so every list item must be a Praises. Binding picks a layout from the item's
 * own view type. For type 0 rows it builds the post text with RichTextBuilder. Taps open the post
 * details, the liker's user card or a forwarded author's card. Refresh calls loadPraises(true) and
 * load-more calls loadPraises(false).
 */
package com.lantarix.news.my.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.lantarix.news.App;
import com.lantarix.news.model.Praises;
import com.lantarix.news.model.RichText;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.my.viewmodel.PraiseViewModel;
import com.lantarix.news.sns.ui.SNSDetailsActivity;
import com.lantarix.news.util.DensityUtils;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.util.RichTextBuilder;
import com.midenia.framework.ui.LJTwoWayDataBindingListBaseFragment;
import com.midenia.framework.viewmodel.BaseViewModel;

import java.util.List;
import java.util.Objects;

public class LikeListFragment extends LJTwoWayDataBindingListBaseFragment {

    /**
     * Source label passed to UserCardActivity.startWithSource on every user-card tap from this
     * page.
     */
    private final String pageName = "消息中心-点赞列表页";

    @Override
    protected void onViewModelBound(@NonNull BaseViewModel viewModel) {
        setupListView((PraiseViewModel) viewModel);
    }

    @Override
    protected void onBindItem(Object item, int position, int viewType, ViewDataBinding itemBinding) {
        bindPraise((Praises) item, position, viewType, itemBinding);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull Object item1, @NonNull Object item2) {
        return isSameContent((Praises) item1, (Praises) item2);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull Object item1, @NonNull Object item2) {
        return isSameLike((Praises) item1, (Praises) item2);
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return viewTypeOf(position, (Praises) item);
    }

    @Override
    public void onItemClick(Object item, int position) {
        onPraiseClicked((Praises) item, position);
    }

    public static LikeListFragment newInstance() {
        return new LikeListFragment();
    }

    @NonNull
    @Override
    public Class<PraiseViewModel> getViewModelClass() {
        return PraiseViewModel.class;
    }

    /**
     * Identity for list diffing: two rows are the same item when their like ids match, and
     * TextUtils.equals treats two null ids as equal.
     */
    protected boolean isSameLike(@NonNull Praises item1, @NonNull Praises item2) {
        return TextUtils.equals(item1.getLikeId(), item2.getLikeId());
    }

    /**
     * Content check for diffing relies on Praises.equals through Objects.equals, so a changed
     * field rebinds the row only if equals compares that field.
     */
    protected boolean isSameContent(@NonNull Praises item1, @NonNull Praises item2) {
        return Objects.equals(item1, item2);
    }

    /**
     * View type comes from the item, not the position. getItemLayoutId maps 0 to item_like_forward
     * and any other value to item_like_no_forward.
     */
    public int viewTypeOf(int position, Praises item) {
        return item.getViewType();
    }

    /**
     * Runs once the view model is bound: it adds the spacing, subscribes to praises, then starts
     * the first load, so the loaded list reaches setData through the observer.
     */
    protected void setupListView(@NonNull PraiseViewModel viewModel) {
        // 每个条目顶部留出间距，最后一个条目底部也留出间距
        addItemDecoration(new RecyclerView.ItemDecoration() {

            // 20dp converted to pixels once when the decoration is created, then reused for every
            // row.
            int itemOffset =  DensityUtils.dip2px(App.getContext(), 20.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = itemOffset;
                RecyclerView.Adapter adapter = parent.getAdapter();
                // With 5 items only position 4 gets the bottom gap. In an empty adapter itemCount
                // - 1 is -1, the same value as NO_POSITION.
                int position = parent.getChildAdapterPosition(view);
                if (adapter != null && position == adapter.getItemCount() - 1) {
                    outRect.bottom = itemOffset;
                }
            }
        });
        // Each emitted list replaces the shown data, diffed with isSameLike and isSameContent.
        viewModel.praises.observe(this, this::setData);
        viewModel.loadPraises(true);
    }

    /**
     * super.onBindItem runs first so the binding holds the item. The listeners are then set again on
     * every bind because rows are recycled.
     */
    protected void bindPraise(Praises item, int position, int viewType, ViewDataBinding itemBinding) {
        super.onBindItem(item, position, viewType, itemBinding);
        View itemView = itemBinding.getRoot();
        // Both lambdas capture this bind's item, so a recycled row acts on the praise it currently
        // shows.
        itemView.findViewById(R.id.tv_like).setOnClickListener(v -> onLikeClick(item, v));
        itemView.findViewById(R.id.header).setOnClickListener(v -> onHeaderClick(item, v));

        // Only type 0 rows, which use item_like_forward, get their post text built here. Other
        // view types skip bindContent.
        if(viewType == 0) {
            bindContent((TextView) itemView.findViewById(R.id.tv_content), item.getPost());
        }
    }

    private void onLikeClick(Praises item, View view) {
        // Expects the post and its content to be present and opens the details screen by the
        // content's tid.
        SNSDetailsActivity.start(requireActivity(), item.getPost().getContent().getTid());
    }

    private void onHeaderClick(Praises item, View view) {
        UserCardActivity.startWithSource(requireActivity(), item.getUserInfo().getId(), pageName);
    }

    private void bindContent(TextView tvContent,Post item) {
        // findViewById yields null when the row layout has no tv_content, and then nothing is
        // built.
        if (tvContent == null) {
            return;
        }
        RichTextBuilder builder = RichTextBuilder.create(tvContent);
        // The expand label defaults to the post-list text. Only non-forward news posts switch to
        // the news-detail text.
        int moreRes = R.string.read_more_more_post_list;
        if (item.isForward()) {
            List<Post.ForwardContent> forwardContents = item.getContent().getForwardContentList();
            if(!forwardContents.isEmpty()){
                for(int i = 0; i < forwardContents.size(); i++) {
                    Post.ForwardContent forwardContent = forwardContents.get(i);
                    String prefix = i == 0 ? "@" : "//@";
                    builder.addText(new RichText(prefix + forwardContent.getUserNickname() + "：", R.color.blue, text -> onForwardContentClick(forwardContent, text)));
                    builder.addText(new RichText(forwardContent.getContent()));
                }
            } else {
                builder.addText(new RichText(getResources().getString(R.string.title_forward_post)));
            }
        } else {
            if (item.getContent().isNews()) {
                moreRes = R.string.read_more_more_news_detail;
            }
            builder.addText(new RichText(item.getContent().getContent()));
        }
        // build() applies every added piece to tvContent. The whole-text click goes to
        // onPostClick, while nickname spans keep their own listeners.
        builder.setMaxLines(3).setExpandable(true).setExpandLabel(getString(moreRes)).setClickListener(v -> {
            onPostClick(item,v);
        }).build();
    }

    private void onForwardContentClick(Post.ForwardContent content, RichText text) {
        UserCardActivity.startWithSource(requireActivity(), content.getUserId(), pageName);
    }

    /**
     * News posts open the news page with newsId as a string. Other posts open details by the
     * post's id, whereas onLikeClick uses the content tid.
     */
    private void onPostClick(Post post,View view) {
        if(post.getContent().isNews()){
            IntentUtils.openNewsPage(requireActivity(), String.valueOf(post.getContent().getNewsId()));
        } else {
            SNSDetailsActivity.start(requireActivity(), post.getId());
        }
    }

    @Deprecated
    private void bindLegacyContent(TextView tvContent,Post.Content item) {
        if (tvContent == null) {
            return;
        }
        RichTextBuilder builder = RichTextBuilder.create(tvContent);
        RichText atUser = new RichText();
        atUser.setText("@" + item.getUser().getRealName() + "：");
        atUser.setColor(R.color.blue);
        atUser.setOnClickListener(v -> onLegacyUserClick(item, v));
        builder.addText(atUser);
        if (!TextUtils.isEmpty(item.getTitle())) {
            builder.addText(new RichText(item.getTitle() + item.getContent()));
        } else {
            builder.addText(new RichText(item.getContent()));
        }
        int moreRes = R.string.read_more_more_post_list;
        if (item.isNews()) {
            moreRes = R.string.read_more_more_news_detail;
            builder.addText(new RichText("... "));
            RichText more = new RichText(ResourceUtils.getString(R.string.read_more_more_news_detail), R.color.blue);
            more.setOnClickListener(v -> onLegacyNewsClick(item, v));
            builder.addText(more);
        }
        builder.setExpandable(true).setMaxLines(3).setExpandLabel(getString(moreRes));
        builder.setClickListener(v -> onLegacyPostClick(item,v)).setSecondaryClickListener(v -> onLegacyContentClick(item, v));
        builder.build();
    }

    private void onLegacyUserClick(Post.Content item, RichText v) {
        UserCardActivity.startWithSource(requireActivity(), item.getUser().getId(), pageName);
    }

    private void onLegacyNewsClick(Post.Content item, RichText v) {
        IntentUtils.openNewsPage(requireActivity(), String.valueOf(item.getNewsId()));
    }

    private void onLegacyPostClick(Post.Content item, View view) {
        SNSDetailsActivity.start(requireActivity(), item.getTid());
    }

    private void onLegacyContentClick(Post.Content item, View view) {
        if(item.isNews()){
            IntentUtils.openNewsPage(requireActivity(), String.valueOf(item.getNewsId()));
        } else {
            SNSDetailsActivity.start(requireActivity(), item.getTid());
        }
    }

    /**
     * Reloads with true, the same call made at setup.
     */
    @Override
    public void onRefresh() {
        ((PraiseViewModel)viewModel).loadPraises(true);
    }

    /**
     * Requests the next load with false.
     */
    @Override
    public void onLoadMore() {
        ((PraiseViewModel) viewModel).loadPraises(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Whole-row taps do nothing here. Navigation is wired to the like button, header and text in
     * bindPraise.
     */
    public void onPraiseClicked(Praises item, int position) {
    }

    /**
     * Any view type other than 0 gets the no-forward layout, so an unknown type still inflates a
     * layout.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType != 0) {
            return R.layout.item_like_no_forward;
        }
        return R.layout.item_like_forward;
    }

    @Override
    public int getEmptyLayoutRes() {
        return R.layout.empty_view_like;
    }

    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public boolean useActivityViewModel() {
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }
}
