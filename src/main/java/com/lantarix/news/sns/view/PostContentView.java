/*
 * Builds a post's text through RichTextBuilder as a run of plain and blue clickable segments.
 * These are an optional author prefix, then either the forward chain or the body, then a "read
 * more" link for news posts. URLs inside any text segment become links that open WebShellActivity.
 * bindContent is a data binding adapter whose null attributes fall back to defaults, and deleted
 * content shows only a fixed notice. Tapping opens SNSDetailsActivity when clickable and the tid
 * is positive, through the builder when expandable and otherwise through the view's own listener.
 */
package com.lantarix.news.sns.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.app.lanjing.R;
import com.lantarix.news.model.RichText;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.my.ui.UserCardActivity;
import com.lantarix.news.sns.ui.SNSDetailsActivity;
import com.lantarix.news.ui.WebShellActivity;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.util.RichTextBuilder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 瞬间的正文: 作者前缀、转发链、网址和资讯的 "查看原文", 超过行数时折叠
 */
public class PostContentView extends AppCompatTextView {

    private static final Pattern URL_PATTERN =
            Pattern.compile("(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]", Pattern.CASE_INSENSITIVE);
    private static final int DEFAULT_MAX_LINES = 5;

    public PostContentView(Context context) {
        super(context);
    }

    public PostContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PostContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 参数为 null 时取默认值: 不显示作者, 保持原字色, 可折叠, 资讯显示 "查看原文", 5 行, 点击进入详情
     *
     * @param showUser   正文前加 "@作者："
     * @param textColor  颜色资源
     * @param expandable 超过 maxLines 时折叠
     * @param newsLink   资讯正文后加 "查看原文"
     * @param clickable  点击正文进入瞬间详情
     */
    @BindingAdapter(value = {"postContent", "showUser", "contentColor", "expandable", "newsLink", "contentMaxLines", "toDetail"}, requireAll = false)
    public static void bindContent(PostContentView view, @Nullable Post.Content content, @Nullable Boolean showUser,
                                   @Nullable Integer textColor, @Nullable Boolean expandable, @Nullable Boolean newsLink,
                                   @Nullable Integer maxLines, @Nullable Boolean clickable) {
        if (content == null) {
            view.setText(null);
            return;
        }
        Context context = view.getContext();
        if (textColor != null) {
            view.setTextColor(ContextCompat.getColor(context, textColor));
        }
        RichTextBuilder builder = RichTextBuilder.create(view);
        // Deleted content builds only the notice and returns, so no author, link or click handling
        // is applied.
        if (content.isDeleted()) {
            builder.addText(new RichText(ResourceUtils.getString(R.string.text_post_deleted))).build();
            return;
        }
        if (Boolean.TRUE.equals(showUser)) {
            builder.addText(new RichText("@" + content.getUser().getDisplayName() + "：", R.color.blue,
                    text -> UserCardActivity.start(context, content.getUser().getId())));
        }
        // Forward-link content shows the forward chain in place of its own body.
        if (content.isForwardLink()) {
            addForwards(builder, context, content);
        } else {
            addText(builder, context, content.getContent());
        }
        // A null newsLink counts as true, so news posts get the link unless it is explicitly
        // turned off.
        if (content.isNews() && !Boolean.FALSE.equals(newsLink)) {
            builder.addText(new RichText("... "));
            builder.addText(new RichText(ResourceUtils.getString(R.string.read_more_more_news_detail), R.color.blue,
                    text -> IntentUtils.openNewsPage(context, String.valueOf(content.getNewsId()))));
        }
        // Opening the detail needs clickable not to be false and a positive tid.
        boolean toDetail = !Boolean.FALSE.equals(clickable) && content.getTid() > 0;
        if (!Boolean.FALSE.equals(expandable)) {
            builder.setExpandable(true)
                    .setMaxLines(maxLines == null ? DEFAULT_MAX_LINES : maxLines)
                    .setExpandLabel(ResourceUtils.getString(R.string.read_more_more_post_list));
            if (toDetail) {
                builder.setClickListener(v -> SNSDetailsActivity.start(context, content.getTid()));
            }
        } else {
            // Sets or clears the view's listener on every bind, so a recycled view loses the
            // listener from an earlier post.
            view.setOnClickListener(toDetail ? v -> SNSDetailsActivity.start(context, content.getTid()) : null);
        }
        builder.build();
    }

    /**
     * 新版转发: 正文为转发链, 第一条是作者本人的转发语时直接作为正文
     */
    private static void addForwards(RichTextBuilder builder, Context context, Post.Content content) {
        List<Post.ForwardContent> list = content.getForwardContentList();
        for (int i = 0; i < list.size(); i++) {
            Post.ForwardContent forward = list.get(i);
            // Only the first entry can drop its prefix, and only when its nickname equals the
            // author's display name. With author A and the chain A: "nice", B: "wow", the result
            // is "nice//@B：wow".
            if (i > 0 || !TextUtils.equals(forward.getUserNickname(), content.getUser().getDisplayName())) {
                builder.addText(new RichText("//@" + forward.getUserNickname() + "：", R.color.blue,
                        text -> UserCardActivity.start(context, forward.getUserId())));
            }
            addText(builder, context, forward.getContent());
        }
    }

    /**
     * 正文中的网址显示为可点击的链接
     */
    private static void addText(RichTextBuilder builder, Context context, @Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Matcher matcher = URL_PATTERN.matcher(text);
        // last marks the end of the previous URL, so the text between matches is added as plain
        // segments.
        int last = 0;
        while (matcher.find()) {
            if (matcher.start() > last) {
                builder.addText(new RichText(text.substring(last, matcher.start())));
            }
            final String url = matcher.group();
            builder.addText(new RichText(url, R.color.blue, t -> WebShellActivity.start(context, url)));
            last = matcher.end();
        }
        // Adds what follows the last URL, which is the whole text when nothing matched and an
        // empty segment when the text ends with a URL.
        builder.addText(new RichText(text.substring(last)));
    }
}
