/*
 * Models a social feed post as parsed by Gson. The post wraps its own Content, an optional
 * original Content for reposts, and forward, comment and praise counters. Each part is created
 * empty on first access, so callers never get null. Derived values such as repost status, list
 * view type, share data and publish date all read through getContent(), whose tid, createTime and
 * originTid drive them. showPostContent turns that content into RichTextBuilder pieces, with
 * reposter names, URLs and expand labels as links. Content, ForwardContent and Image are
 * Parcelable, each reading fields in the same order it writes them.
 */
package com.lantarix.news.model.sns;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.app.lanjing.R;
import com.app.lanjing.lib.share.ShareInfo;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lantarix.news.constant.ApiEndpoints;
import com.lantarix.news.model.RichText;
import com.lantarix.news.model.User;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.UserCardActivity;
import com.lantarix.news.sns.ui.SNSDetailsActivity;
import com.lantarix.news.sns.ui.UserPostListActivity;
import com.lantarix.news.ui.MainActivity;
import com.lantarix.news.ui.WebShellActivity;
import com.lantarix.news.util.ActivityUtils;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.util.RichTextBuilder;
import com.lantarix.news.util.TimeFormatter;
import com.lantarix.news.util.ViewUtils;
import com.lantarix.news.util.json.GsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Post {

    @SerializedName("audit_status")
    private int auditStatus;
    @SerializedName("audit_status_show")
    private String auditStatusText;
    /**
     * Left null when the payload lacks it; getContent() replaces null with an empty Content, and
     * every derived getter relies on that.
     */
    @Nullable
    private Content content;
    /**
     * Holds the reposted post's content; it is read for view type and share thumbnail only when
     * isForward() is true.
     */
    @Nullable
    @SerializedName("origin_content")
    private Content originContent;
    @Nullable
    private Forward forward;
    @Nullable
    private Comments comments;
    @Nullable
    private Praise praises;
    /**
     * Treated as a flag: isConfigValue() is true only for exactly 1, so 2 or -1 both count as off.
     */
    @SerializedName("config_value")
    private int configValue;

    /**
     * Cached result of getViewType(), where -1 means not yet computed. Being transient, it is
     * skipped by Gson, so each parsed post starts at -1, and setViewType can force a type.
     */
    private transient int viewType = -1;
    /**
     * Set from outside rather than derived from the timestamp; getPublishMonth and getPublishDay
     * compute their own values, while these two fields take part in equals and hashCode.
     */
    public String month;
    public String day;


    public boolean isConfigValue() {

        return getConfigValue() == 1;
    }

    public int getConfigValue() {

        return configValue;
    }

    public void setConfigValue(int configValue) {

        this.configValue = configValue;
    }

    public void setViewType(int viewType) {

        this.viewType = viewType;
    }

    /**
     * A post counts as available only with a positive tid; an empty Content yields 0, so a post
     * without content is unavailable.
     */
    public boolean isAvailable() {

        return getId() > 0;
    }

    public int getAuditStatus() {

        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {

        this.auditStatus = auditStatus;
    }

    public String getAuditStatusText() {

        return auditStatusText;
    }

    public String getAuditStatusTextNoContainsPass() {

        // Returns an empty string when the audit label equals this one fixed literal; any other
        // label, including null, is returned as is.
        return TextUtils.equals(getAuditStatusText(), "已通过") ? "" : getAuditStatusText();
    }

    public void setAuditStatusText(String auditStatusText) {

        this.auditStatusText = auditStatusText;
    }

    public boolean isForward() {

        // A repost is recognised by originTid alone: null and 0 both mean an original post, and
        // any other value refers to the reposted one.
        return getContent().getOriginTid() != null && getContent().getOriginTid() != 0L;
    }

    /**
     * 是否为新版转发
     *
     * @return 新版转发为true
     */
    public boolean isNewForward() {

        // Both checks are needed: an is_new_forward flag on a post without originTid still yields
        // false.
        return isForward() && DeviceUtils.isTrue(getContent().getIsNewForward());
    }

    @NonNull
    public Content getContent() {

        // Lazily creates and stores an empty Content, so later calls return the same instance and
        // callers can chain without null checks.
        if (content == null) {
            content = new Content();
        }

        return content;
    }

    /**
     * Passing null is allowed; the next getContent() call replaces it with a fresh empty Content.
     */
    public Post setContent(Content content) {

        this.content = content;
        return this;
    }

    @NonNull
    public Content getOriginContent() {

        if (originContent == null) {
            originContent = new Content();
        }

        return originContent;
    }

    public Post setOriginContent(Content originContent) {

        this.originContent = originContent;
        return this;
    }

    @NonNull
    public Forward getForward() {

        // Same lazy pattern as getContent(); a created Forward starts with a count of 0.
        if (forward == null) {
            forward = new Forward();
        }

        return forward;
    }

    public Post setForward(Forward forward) {

        this.forward = forward;
        return this;
    }

    @NonNull
    public Comments getComments() {

        // An empty Comments gives a count of 0 and an empty list, so hasComment() is false.
        if (comments == null) {
            comments = new Comments();
        }

        return comments;
    }

    public Post setComments(@Nullable Comments comments) {

        this.comments = comments;
        return this;
    }

    @NonNull
    public Praise getPraises() {

        if (praises == null) {
            praises = new Praise();
        }

        return praises;
    }

    public Post setPraises(Praise praises) {

        this.praises = praises;
        return this;
    }

    public long getId() {

        // The post id is the content tid, which is 0 when content is missing.
        return getContent().getTid();
    }

    /**
     * Creation time in seconds, boxed from Content's primitive long.
     */
    public Long getTime() {
        return getContent().getCreateTime();
    }

    public String getFormatTime() {

        if (getTime() == null) {
            return "";
        }

        // Multiplies by 1000 to turn seconds into milliseconds before relative formatting, e.g.
        // 1700 s becomes 1,700,000 ms.
        return TimeFormatter.formatRelativeTime(getTime() * 1000);
    }

    @NonNull
    public User getUser() {

        return getContent().getUser();
    }

    public String getTitle() {

        return getContent().getTitle();
    }

    @Size(min = 0)
    public long getShareAmount() {

        // The repost count comes from the post-level Forward, not from Content's own Forward;
        // negative values read as 0.
        return getForward().getNum();
    }

    public void setShareAmount(long amount) {

        getForward().setNum(amount);
    }

    public String getFormatShareAmount() {

        return TimeFormatter.formatCount(getShareAmount());
    }

    /*
     * comment
     */

    public boolean hasComment() {

        // True only when the count is at least one; the reply list is stored separately and may
        // still be empty.
        return getComments().getNum() > 0;
    }

    public long getReplyAmount() {

        return getComments().getNum();
    }

    public String getFormatReplyAmount() {

        return TimeFormatter.formatCount(getReplyAmount());
    }

    /*
     * like
     */

    public long getLikeAmount() {

        return getPraises().getNum();
    }

    public String getFormatLikeAmount() {

        return TimeFormatter.formatCount(getLikeAmount());
    }

    public boolean isLiked() {

        // The raw is_praises int is judged by DeviceUtils.isTrue rather than compared here.
        return DeviceUtils.isTrue(getPraises().getIsPraisesed());
    }

    public boolean hasBeenLiked() {

        // Looks at the count, not isLiked(), so it is true when anyone has liked the post, not
        // only the current user.
        return getPraises().getNum() > 0;
    }

    @NonNull
    public List<String> getLikeUserNameList() {

        // Builds a new list on each call from the praise users' display names, in payload order;
        // it is empty when no users came with the post.
        List<String> list = new ArrayList<>();

        for (User user : getPraises().getUserList()) {
            list.add(user.getDisplayName());
        }

        return list;
    }

    public String getLikeUserNameString() {

        // Joins with a full-width comma, e.g. names A and B give "A，B"; an empty list gives an
        // empty string.
        return TextUtils.join("，", getLikeUserNameList());
    }

    @NonNull
    public List<PostReply> getReplyList() {

        return getComments().getList();
    }

    public int getViewType() {

        // A cached or forced type is returned before any work; only the non-news branches store
        // their result.
        if (viewType != -1) {
            return viewType;
        }

        if (!isForward()) {

            // 资讯的，不缓存
            if (getContent().isNews()) {
                return 0;
            }

            // forward field none to show
            switch (getContent().getImageListNew().size()) {
                // The image count picks the type for an original post: 0 images give 0, one gives
                // 1, and two or more give 4. For example, three images cache 4.
                case 0:
                    viewType = 0;
                    break;
                case 1:
                    viewType = 1;
                    break;
                default:
                    viewType = 4;
                    break;
            }

        } else {
            // A repost is typed by the reposted content's images instead: 0 give 5, one gives 6,
            // and more give 9. A repost of a single-image post therefore caches 6.
            switch (getOriginContent().getImageListNew().size()) {
                case 0:
                    viewType = 5;
                    break;
                case 1:
                    viewType = 6;
                    break;
                default:
                    viewType = 9;
                    break;
            }
        }

        return viewType;
    }

    public ShareInfo createShareInfo() {

        // Builds a fresh ShareInfo on each call from the current content; nothing is cached on the
        // post.
        final ShareInfo shareInfo = new ShareInfo();

        // title
        String title = ResourceUtils.getString(R.string.share_title_user_name);
        // The title resource is a format string filled with the author's nickname, formatted with
        // Locale.US rather than the device locale.
        shareInfo.setTitle(String.format(Locale.US, title, getContent().getUser().getNickName()));

        // url
        shareInfo.setUrl(ApiEndpoints.buildTweetShareUrl(getContent().getTid()));

        // thumb
        if (isForward()) {
            // Reposts take the thumbnail from the reposted content's first image. News posts leave
            // the thumb unset, and other posts use their own first image or an empty string.
            shareInfo.setThumb(getOriginContent().getThumbImage());
        } else if (!getContent().isNews()) {
            shareInfo.setThumb(getContent().getThumbImage());
        }

        // content
        if (isForward()) {
            // Content falls back in order: reposts always get the default text; otherwise the
            // title is used, then the body, then the default when both are empty or null.
            shareInfo.setContent(ResourceUtils.getString(R.string.share_content_default));

        } else if (!TextUtils.isEmpty(getContent().getTitle())) {
            shareInfo.setContent(getContent().getTitle());

        } else if (!TextUtils.isEmpty(getContent().getContent())) {
            shareInfo.setContent(getContent().getContent());
        } else {
            shareInfo.setContent(ResourceUtils.getString(R.string.share_content_default));
        }

        return shareInfo;
    }

    public boolean isMine() {

        // Compares the author's numeric id, as a decimal string, with the session uid. For
        // example, author 42 matches only uid "42", and a null uid never matches.
        final long authorId = getContent().getUser().getId();
        final String myId = SessionManager.getInstance().getUid();

        return TextUtils.equals(String.valueOf(authorId), myId);
    }

    public String getPublishYear() {
        // Uses the device's default time zone, with the timestamp in seconds multiplied by 1000;
        // the result is the year digits followed by a fixed suffix.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime() * 1000);

        return String.valueOf(calendar.get(Calendar.YEAR)) + "年";
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPublishMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime() * 1000);

        // Calendar.MONTH is zero-based, hence the +1: a March timestamp yields 2 + 1 = 3 before
        // the suffix.
        return String.valueOf(calendar.get(Calendar.MONTH) + 1) + "月";
    }

    public String getPublishDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime() * 1000);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String strday;
        // Pads single-digit days to two characters, e.g. day 7 becomes "07" while 15 stays "15".
        if (day < 10) {
            strday = "0" + day;
        } else {
            strday = String.valueOf(day);
        }

        return strday;
    }

    /**
     * Fills the TextView with rich text built from this post: a repost chain or a link-split body,
     * an optional news read-more label, then an optional expand label. maxLinesList and
     * maxLinesSNS decide whether and how far the text collapses, and requestCode is passed to the
     * details screen opened from the labels.
     */
    public void showPostContent(final TextView view, int maxLinesList, int maxLinesSNS, int requestCode) {

        Activity activity = ViewUtils.getActivityFromView(view);
        final String jumpPage;
        // The source label passed on user-card clicks depends on the host activity; any other host
        // passes null.
        if (activity instanceof UserPostListActivity || activity instanceof MainActivity) {
            jumpPage = "圈子列表页";
        } else if (activity instanceof SNSDetailsActivity) {
            jumpPage = "圈子详情页";
        } else {
            jumpPage = null;
        }

        final RichTextBuilder builder = RichTextBuilder.create(view);

        // rich text action
        if (isNewForward()) {

            // For new-style reposts the body is a JSON array of ForwardContent entries rather than
            // plain text.
            final List<ForwardContent> list = getContent().getForwardContentList();

            // A chain that parses to nothing leaves the builder with no body text at all.
            if (list.isEmpty()) {
                // 转发列表为空时不显示
            } else {

                final int firstIndex;
                // 首条转发语属于作者本人时，直接显示为正文
                if (TextUtils.equals(list.get(0).getUserNickname(), getContent().getUser().getDisplayName())) {
                    builder.addText(new RichText(list.get(0).getContent()));
                    // Starting the loop at 1 keeps the author's own entry from appearing twice.
                    firstIndex = 1;
                } else {
                    firstIndex = 0;
                }

                // Covers the case where the only entry was the author's, leaving nothing to loop
                // over. For example, a three-entry chain whose first entry is the author's yields
                // the plain text plus two prefixed entries.
                if (list.size() > firstIndex) {
                    for (ForwardContent forward : list.subList(firstIndex, list.size())) {

                        // Each reposter becomes a blue "//@name：" prefix that opens their user
                        // card with jumpPage as the source, followed by their text unstyled.
                        builder.addText(new RichText("//@" + forward.getUserNickname() + "：", R.color.blue,
                                v -> UserCardActivity.startWithSource(ActivityUtils.getActivity(view.getContext()), forward.getUserId(), jumpPage)));
                        builder.addText(new RichText(forward.getContent()));
                    }
                }
            }

        } else {
            // 圈子正文处里
            String text = getContent().getContent();

            // 匹配网址
            final String regex = "(https?):\\/\\/[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";

            // Matches http or https URLs whose last character is not punctuation such as a period,
            // comma or question mark, so a trailing full stop stays in the body text.
            final Pattern pattern = Pattern.compile(regex, Pattern.MULTILINE | Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            Matcher matcher = pattern.matcher(text);

            // -1 marks that no link has been seen yet, which decides where the gap before each
            // match starts.
            int lastLinkEndIndex = -1;

            // 处理正文，分离出所有链接，插入链接标志
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();

                if (lastLinkEndIndex != -1) {
                    builder.addText(new RichText(text.substring(lastLinkEndIndex, start)));
                } else if (start > 0) {
                    builder.addText(new RichText(text.substring(0, start)));
                }

                // 文字前插入图标
                builder.addText(new RichText(R.drawable.url));

                // Read now, while this match is current; the click listener runs later, after the
                // matcher has moved past it.
                final String url = matcher.group();
                // The URL itself is never shown: a fixed blue link label replaces it, and a click
                // opens the URL in WebShellActivity if the view still resolves to an activity.
                builder.addText(new RichText(ResourceUtils.getString(R.string.text_link), R.color.blue, v -> {

                    final Activity activity1 = ViewUtils.getActivityFromView(view);

                    if (activity1 == null) {
                        return;
                    }

                    WebShellActivity.startWithExtras(activity1, url, null);
                }));

                lastLinkEndIndex = end;
            }

            // With no links the whole body is appended; otherwise only the tail after the last
            // link is appended.
            lastLinkEndIndex = lastLinkEndIndex == -1 ? 0 : lastLinkEndIndex;

            builder.addText(new RichText(text.substring(lastLinkEndIndex)));
        }


        // news.text add "...更多"
        if (getContent().isNews()) {

            // text add "..."
            builder.addText(new RichText("... "));

            // add full text show label and click listener.
            RichText text = new RichText(ResourceUtils.getString(R.string.read_more_more_news_detail), R.color.blue);
            // Opens the news page by the news id from the extends JSON, and does nothing if the
            // view has no activity at click time.
            text.setOnClickListener(v -> {

                final Activity activity1 = ViewUtils.getActivityFromView(view);

                if (activity1 == null) {
                    return;
                }

                IntentUtils.openNewsPage(activity1, String.valueOf(getContent().getNewsId()));
            });

            builder.addText(text);
        }

        // [1] 用户的可以进详情页
        // [2] 资讯的需要先进入四级页，点击查看更多时跳转至新闻详情页
        if (maxLinesList > 0 || maxLinesSNS > 0 && getContent().isNews()) {

            // && binds tighter than ||, so collapsing applies when maxLinesList is positive, or
            // when maxLinesSNS is positive on a news post. For example, list 0 and SNS 5 on a user
            // post stays unexpandable.
            builder.setExpandable(true);

            // A positive maxLinesSNS wins over maxLinesList, e.g. list 3 and SNS 5 give 5 lines.
            if (maxLinesSNS > 0) {
                builder.setMaxLines(maxLinesSNS);
            } else {
                builder.setMaxLines(maxLinesList);
            }

            // The primary label always opens the post details with requestCode. The secondary one
            // opens the news page for news posts and the details otherwise.
            builder.setExpandLabel(ResourceUtils.getString(
                    getContent().isNews() ? R.string.read_more_more_news_detail : R.string.read_more_more_post_list))
                    .setClickListener(v -> {

                        final Activity activity1 = ViewUtils.getActivityFromView(view);

                        if (activity1 == null) {
                            return;
                        }

                        IntentUtils.IntentBuilder.newBuilder(activity1)
                                .target(SNSDetailsActivity.class)
                                .withLong("snsId", getId())
                                .withRequestCode(requestCode)
                                .start();
                    })
                    .setSecondaryClickListener(v -> {

                        // Clicks are ignored when no activity can be found from the view at that
                        // moment.
                        final Activity activity1 = ViewUtils.getActivityFromView(view);

                        if (activity1 == null) {
                            return;
                        }

                        if (getContent().isNews()) {
                            IntentUtils.openNewsPage(activity1, String.valueOf(getContent().getNewsId()));
                        } else {
                            IntentUtils.IntentBuilder.newBuilder(activity1)
                                    .target(SNSDetailsActivity.class)
                                    .withLong("snsId", getId())
                                    .withRequestCode(requestCode)
                                    .start();
                        }
                    });

        }

        builder.build();

    }

    /**
     * Equality goes through the lazy getters, so a comparison fills any null parts on both posts
     * with new empty objects and may cache a view type on each. A null part therefore equals a
     * freshly made empty one.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // Requires an exact class match, so a subclass instance never equals a Post.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Post post = (Post) o;
        return getAuditStatus() == post.getAuditStatus()
                && isConfigValue() == post.isConfigValue()
                && getViewType() == post.getViewType()
                && Objects.equals(getAuditStatusText(), post.getAuditStatusText())
                && Objects.equals(getContent(), post.getContent())
                && Objects.equals(getOriginContent(), post.getOriginContent())
                && Objects.equals(isForward(), post.isForward())
                && Objects.equals(getComments(), post.getComments())
                && Objects.equals(getPraises(), post.getPraises())
                && Objects.equals(getMonth(), post.getMonth())
                && Objects.equals(getDay(), post.getDay());
    }

    @Override
    public int hashCode() {

        // Hashes the same values that equals compares, so equal posts hash alike.
        return Objects.hash(
                getAuditStatus(),
                getAuditStatusText(),
                isConfigValue(),
                getContent(),
                getOriginContent(),
                isForward(),
                getComments(),
                getPraises(),
                getViewType(),
                getMonth(),
                getDay()
        );
    }

    /**
     * The post body, used for both the original and the reposted post: ids, times, author, text,
     * images and news extras.
     */
    public static class Content implements Parcelable {

        private long tid;
        @SerializedName("create_time")
        private long createTime;
        @SerializedName("create_time_show")
        private String createTimeString;
        @SerializedName("user_info")
        private User user;
        private String title;
        private String content;
        @SerializedName("image_list")
        private List<Image> imageListNew;
        @SerializedName("origin_tid")
        private Long originTid;
        @SerializedName("is_del")
        private int deleteStatus;
        // 资讯字段，data
        @SerializedName("extends")
        private String newsExtends;

        private Forward forward;

        // 是否为新版转发
        @SerializedName("is_new_forward")
        private int isNewForward;

        public String getNewsExtends() {
            return newsExtends;
        }

        public void setNewsExtends(String newsExtends) {
            this.newsExtends = newsExtends;
        }

        @NonNull
        private PostNewsExtend getNewsExtend() {

            // Parses the extends JSON on every call. A null result becomes an empty extend, whose
            // id of 0 makes isAvailable() false.
            PostNewsExtend extend =
                    new GsonParser().parse(getNewsExtends(), PostNewsExtend.class);

            return extend == null ? new PostNewsExtend() : extend;
        }

        public Content() {
        }

        /**
         * Reads in exactly the order writeToParcel writes; changing one side alone would shift
         * every later field.
         */
        protected Content(Parcel in) {
            tid = in.readLong();
            createTime = in.readLong();
            createTimeString = in.readString();
            user = in.readParcelable(User.class.getClassLoader());
            title = in.readString();
            content = in.readString();
            imageListNew = in.createTypedArrayList(Image.CREATOR);
            // A leading byte flags whether originTid was present, so null survives the round trip:
            // 0 means null, and otherwise a long follows.
            if (in.readByte() == 0) {
                originTid = null;
            } else {
                originTid = in.readLong();
            }
            deleteStatus = in.readInt();
            newsExtends = in.readString();
            isNewForward = in.readInt();
        }


        public long getTid() {
            return tid;
        }

        public Content setTid(long tid) {
            this.tid = tid;
            return this;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Content setCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getCreateTimeString() {
            return createTimeString;
        }

        public Content setCreateTimeString(String createTimeString) {
            this.createTimeString = createTimeString;
            return this;
        }

        @NonNull
        public User getUser() {
            // A missing author is replaced with the shared User.EMPTY instance and stored back, so
            // isUserInvalid() recognises it by identity.
            if (user == null) {
                user = User.EMPTY;
            }

            return user;
        }

        public Content setUser(User user) {
            this.user = user;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Content setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getContent() {
            return content;
        }

        public Content setContent(String content) {
            this.content = content;
            return this;
        }

        @NonNull
        public List<ForwardContent> getForwardContentList() {

            Type type = new TypeToken<List<ForwardContent>>() {
            }.getType();

            // New-style reposts keep the chain as a JSON array in the body; a body that yields no
            // list gives an empty list.
            List<ForwardContent> list = new GsonParser().parse(getContent(), type);

            return list == null ? new ArrayList<>() : list;
        }


        public String getThumbImage() {
            List<Image> list = getImageListNew();
            // Uses the first image only; an empty list or a null first entry gives an empty
            // string.
            if (list.isEmpty()) {
                return "";
            }

            Image image = list.get(0);
            if (image == null) {
                return "";
            }

            return image.getThumb();
        }

        @NonNull
        public List<Image> getImageListNew() {
            if (imageListNew == null) {
                imageListNew = new ArrayList<>();
            }

            // For news content the stored list is cleared in place, so the images are removed from
            // this Content, not just hidden. Callers always see an empty list for news.
            if (isNews() && !imageListNew.isEmpty()) {
                imageListNew.clear();
            }

            return imageListNew;
        }

        public void setImageListNew(List<Image> imageListNew) {
            this.imageListNew = imageListNew;
        }

        public List<String> getThumbImageList() {
            final List<String> list = new ArrayList<>();

            // Null entries are skipped, so the result can be shorter than the image list.
            for (Image image : getImageListNew()) {
                if (image != null) {
                    list.add(image.getThumb());
                }
            }

            return list;
        }

        @NonNull
        public List<String> getOriginImageList() {
            final List<String> list = new ArrayList<>();

            for (Image image : getImageListNew()) {
                if (image != null) {
                    list.add(image.getOrigin());
                }
            }

            return list;
        }

        @Nullable
        public Long getOriginTid() {
            return originTid;
        }

        public Content setOriginTid(Long originTid) {
            this.originTid = originTid;
            return this;
        }

        public int getDeleteStatus() {
            return deleteStatus;
        }

        /**
         * 是否被删除
         *
         * @return 是否被删除
         */
        public boolean isDeleted() {
            // Deleted is the opposite of isNotDeleted, which judges is_del through
            // DeviceUtils.isFalse.
            return !isNotDeleted();
        }

        public boolean isNotDeleted() {
            return DeviceUtils.isFalse(getDeleteStatus());
        }

        public Content setDeleteStatus(int deleteStatus) {
            this.deleteStatus = deleteStatus;
            return this;
        }

        public boolean isNews() {
            // Content is news only when its extends JSON parses to an id above 0 and a non-empty
            // jump; it is parsed afresh on each call.
            return getNewsExtend().isAvailable();
        }

        public long getNewsId() {
            return getNewsExtend().getId();
        }

        @NonNull
        public Forward getForward() {
            if (forward == null) {
                forward = new Forward();
            }
            return forward;
        }

        public Content setForward(Forward forward) {
            this.forward = forward;
            return this;
        }

        public boolean isValid() {
            // Deleted content counts as valid whatever its author; otherwise it is valid only with
            // a real author.
            return isDeleted() || !isUserInvalid();
        }

        public boolean isInvalid() {
            return !isValid();
        }

        private boolean isUserInvalid() {
            // Reads the raw field, so a null user counts as invalid without being swapped for
            // User.EMPTY; User.EMPTY itself or an id of 0 also count as invalid.
            return user == null || user == User.EMPTY || user.getId() == 0;
        }

        /**
         * Same flag test as Post.isNewForward, but without the originTid check.
         */
        public boolean isForwardLink() {
            return DeviceUtils.isTrue(getIsNewForward());
        }

        public int getIsNewForward() {
            return isNewForward;
        }

        public Content setIsNewForward(int isNewForward) {
            this.isNewForward = isNewForward;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(tid);
            dest.writeLong(createTime);
            dest.writeString(createTimeString);
            dest.writeParcelable(user, flags);
            dest.writeString(title);
            dest.writeString(content);
            // Written as a typed list to match createTypedArrayList in the reading constructor.
            dest.writeTypedList(imageListNew);
            if (originTid == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(originTid);
            }
            dest.writeInt(deleteStatus);
            dest.writeString(newsExtends);
            dest.writeInt(isNewForward);
        }

        /**
         * Android looks up this field by name to rebuild Content from a Parcel.
         */
        public static final Creator<Content> CREATOR = new Creator<Content>() {
            @Override
            public Content createFromParcel(Parcel in) {
                return new Content(in);
            }

            @Override
            public Content[] newArray(int size) {
                return new Content[size];
            }
        };

        @Override
        public boolean equals(Object o) {

            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Content content1 = (Content) o;
            // Compares through the getters, so getImageListNew() can clear a news content's images
            // during the comparison.
            return getTid() == content1.getTid()
                    && getCreateTime() == content1.getCreateTime()
                    && getDeleteStatus() == content1.getDeleteStatus()
                    && getIsNewForward() == content1.getIsNewForward()
                    && Objects.equals(getCreateTimeString(), content1.getCreateTimeString())
                    && Objects.equals(getUser(), content1.getUser())
                    && Objects.equals(getTitle(), content1.getTitle())
                    && Objects.equals(getContent(), content1.getContent())
                    && Objects.equals(getImageListNew(), content1.getImageListNew())
                    && Objects.equals(getNewsExtends(), content1.getNewsExtends())
                    && Objects.equals(getForward(), content1.getForward())
                    && Objects.equals(getOriginTid(), content1.getOriginTid());
        }

        @Override
        public int hashCode() {

            return Objects.hash(
                    getTid(),
                    getCreateTime(),
                    getCreateTimeString(),
                    getUser(),
                    getTitle(),
                    getContent(),
                    getImageListNew(),
                    getDeleteStatus(),
                    getNewsExtends(),
                    getForward(),
                    getOriginTid(),
                    getIsNewForward()
            );
        }
    }

    public static class Forward {

        private long num;
        private String url;

        public long getNum() {
            // Negative counts read as 0 and the field is overwritten, e.g. -3 becomes 0 for every
            // later read and for equals.
            if (num < 0) {
                num = 0;
            }
            return num;
        }

        public Forward setNum(long num) {
            this.num = num;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public Forward setUrl(String url) {
            this.url = url;
            return this;
        }

        @Override
        public boolean equals(Object o) {

            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Forward forward1 = (Forward) o;
            // getNum() can clamp a negative count on either side before the values are compared.
            return getNum() == forward1.getNum() && Objects.equals(getUrl(), forward1.getUrl());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getNum(), getUrl());
        }
    }

    public static class Comments {

        /**
         * Comment total from the payload's total key, clamped to 0 on read like the repost count.
         */
        @SerializedName("total")
        private long num;
        @SerializedName("has_self_comment")
        private int isCommented;
        private List<PostReply> list;

        public long getNum() {
            if (num < 0) {
                num = 0;
            }
            return num;
        }

        public Comments setNum(long num) {
            this.num = num;
            return this;
        }

        /**
         * has_self_comment is an int flag judged by DeviceUtils.isTrue.
         */
        public boolean hasCommented() {
            return DeviceUtils.isTrue(isCommented);
        }

        public int getIsCommented() {
            return isCommented;
        }

        public Comments setIsCommented(int isCommented) {
            this.isCommented = isCommented;
            return this;
        }

        @NonNull
        public List<PostReply> getList() {

            // Created lazily and stored, so items a caller adds to the returned list stay on this
            // object.
            if (list == null) {
                list = new ArrayList<>();
            }

            return list;
        }

        public Comments setList(List<PostReply> list) {
            this.list = list;
            return this;
        }

        @Override
        public boolean equals(Object o) {

            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Comments comments = (Comments) o;
            return getNum() == comments.getNum()
                    && getIsCommented() == comments.getIsCommented()
                    && Objects.equals(getList(), comments.getList());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getNum(), getIsCommented(), getList());
        }
    }

    public static class Praise {

        private long num;
        @SerializedName("is_praises")
        private int isPraisesed;
        /**
         * The list and the count are stored separately, so their sizes need not match.
         */
        @SerializedName("users_info")
        private List<User> userList;

        public long getNum() {
            // Clamped the same way: a negative like count reads as 0 and is saved back.
            if (num < 0) {
                num = 0;
            }
            return num;
        }

        public Praise setNum(long num) {
            this.num = num;
            return this;
        }

        public int getIsPraisesed() {
            return isPraisesed;
        }

        public Praise setIsPraisesed(int isPraisesed) {
            this.isPraisesed = isPraisesed;
            return this;
        }

        @NonNull
        public List<User> getUserList() {

            if (userList == null) {
                userList = new ArrayList<>();
            }

            return userList;
        }

        public Praise setUserList(List<User> userList) {
            this.userList = userList;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Praise praise = (Praise) o;
            return getNum() == praise.getNum()
                    && getIsPraisesed() == praise.getIsPraisesed()
                    && Objects.equals(getUserList(), praise.getUserList());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getNum(), getIsPraisesed(), getUserList());
        }
    }

    @Keep
    public static class Image implements Parcelable {

        private String origin;
        private String thumb;

        /**
         * Reads origin then thumb, mirroring writeToParcel.
         */
        protected Image(Parcel in) {
            origin = in.readString();
            thumb = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(origin);
            dest.writeString(thumb);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel in) {
                return new Image(in);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        @Override
        public boolean equals(Object o) {

            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Image image = (Image) o;
            return Objects.equals(getOrigin(), image.getOrigin()) && Objects.equals(getThumb(), image.getThumb());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getOrigin(), getThumb());
        }
    }

    /**
     * One entry in a new-style repost chain: who wrote it, identified by id, avatar and nickname,
     * and what they wrote.
     */
    public static class ForwardContent implements Parcelable {

        @SerializedName("user_id")
        private long userId;
        @SerializedName("user_avatar")
        private String userAvatar;
        @SerializedName("user_nickname")
        private String userNickname;
        private String content;

        public ForwardContent() {
        }

        /**
         * Field order mirrors writeToParcel.
         */
        protected ForwardContent(Parcel in) {
            userId = in.readLong();
            userAvatar = in.readString();
            userNickname = in.readString();
            content = in.readString();
        }


        public long getUserId() {
            return userId;
        }

        public ForwardContent setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public ForwardContent setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
            return this;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public ForwardContent setUserNickname(String userNickname) {
            this.userNickname = userNickname;
            return this;
        }

        public String getContent() {
            return content;
        }

        public ForwardContent setContent(String content) {
            this.content = content;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(userId);
            dest.writeString(userAvatar);
            dest.writeString(userNickname);
            dest.writeString(content);
        }

        public static final Creator<ForwardContent> CREATOR = new Creator<ForwardContent>() {
            @Override
            public ForwardContent createFromParcel(Parcel in) {
                return new ForwardContent(in);
            }

            @Override
            public ForwardContent[] newArray(int size) {
                return new ForwardContent[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            ForwardContent that = (ForwardContent) o;
            return getUserId() == that.getUserId()
                    && Objects.equals(getUserAvatar(), that.getUserAvatar())
                    && Objects.equals(getUserNickname(), that.getUserNickname())
                    && Objects.equals(getContent(), that.getContent());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getUserId(), getUserAvatar(), getUserNickname(), getContent());
        }
    }

    /**
     * 资讯跳转时附加新闻id和跳转链接
     */
    public static class PostNewsExtend {
        private long id;
        private String jump;

        /**
         * Both parts are required: id 12 with an empty jump is not news, nor is a jump with id 0.
         */
        public boolean isAvailable() {
            return getId() > 0 && !TextUtils.isEmpty(getJump());
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getJump() {
            return jump;
        }

        public void setJump(String jump) {
            this.jump = jump;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            PostNewsExtend that = (PostNewsExtend) o;
            // Compares id and jump, the same two fields that decide isAvailable().
            return getId() == that.getId()
                    && Objects.equals(getJump(), that.getJump());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getId(), getJump());
        }
    }
}
