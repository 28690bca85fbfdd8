/*
 * Turns each API method into a request. It packs the arguments into an ordered map (params), a
 * JSON body (fields) or a multipart file part (filePart), calls the matching method on the service
 * from getApiService, and hands that call and the caller's callback to the inherited subscribe. No
 * method keeps state between calls; the only shared object is one Gson instance used for JSON
 * bodies. Several methods reach the same endpoint and differ only by fixed values, such as collect
 * and cancelCollect, or the latest and hot reply lists.
 */
package com.lantarix.news.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lantarix.news.api.AdService;
import com.lantarix.news.bean.AppVersionInfo;
import com.lantarix.news.bean.SvenLongLinkConfig;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.AcquisitionHistory;
import com.lantarix.news.model.Ad;
import com.lantarix.news.model.Column;
import com.lantarix.news.model.Feed;
import com.lantarix.news.model.GoldModify;
import com.lantarix.news.model.Message;
import com.lantarix.news.model.News;
import com.lantarix.news.model.NewsChannel;
import com.lantarix.news.model.Person;
import com.lantarix.news.model.Praises;
import com.lantarix.news.model.PushConfig;
import com.lantarix.news.model.RedDot;
import com.lantarix.news.model.SearchResult;
import com.lantarix.news.model.Share;
import com.lantarix.news.model.Subscription;
import com.lantarix.news.model.SystemConfig;
import com.lantarix.news.model.Topic;
import com.lantarix.news.model.User;
import com.lantarix.news.model.WealthHistory;
import com.lantarix.news.model.WorkStationItem;
import com.lantarix.news.model.find.FindPageData;
import com.lantarix.news.model.response.DataList;
import com.lantarix.news.model.response.GoldModifyData;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespChatRecordList;
import com.lantarix.news.model.response.RespColumnArticleList;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.model.response.RespMyCollectedNewsList;
import com.lantarix.news.model.response.RespNewsList;
import com.lantarix.news.model.response.RespRegeisterLogin;
import com.lantarix.news.model.response.RespUploadImage;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.model.sns.PostReply;
import com.lantarix.news.model.user.UserIndustry;
import com.lantarix.news.net.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * NewsApi 的实现: 每个方法对应 ApiService 的一个接口, 结果经 ApiClient.subscribe 在主线程回调
 */
public class AdServiceImpl extends ApiClient implements NewsApi, AdService {

    /**
     * Default Gson settings, which leave null bean fields out of the tree; one instance is reused
     * by every fields call.
     */
    private static final Gson gson = new Gson();

    /**
     * 依次为 key, value; 值为 null 的不加入
     */
    private static Map<String, Object> params(Object... keyValues) {
        // LinkedHashMap keeps the pairs in the order given. A repeated key keeps its first
        // position but takes the last non-null value.
        Map<String, Object> map = new LinkedHashMap<>();
        // Steps two at a time. An odd number of arguments makes keyValues[i + 1] run past the end
        // and throw, and a key that is not a String fails the cast.
        for (int i = 0; i < keyValues.length; i += 2) {
            // Example: params("keyword", null, "last_id", 5L, "page", 1) yields {last_id=5,
            // page=1}. Primitive arguments are boxed and so are never dropped; only null objects
            // are.
            if (keyValues[i + 1] != null) {
                map.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    /**
     * 对象的字段再加上额外参数
     */
    private static JsonObject fields(@Nullable Object bean, Object... keyValues) {
        // A null bean starts from an empty object. A bean that Gson does not turn into a JSON
        // object makes getAsJsonObject throw.
        JsonObject json = bean == null ? new JsonObject() : gson.toJsonTree(bean).getAsJsonObject();
        // Extra values are added after the bean's fields, and JsonObject.add replaces an existing
        // member, so an extra key with the same name as a bean field wins. Null extras never
        // arrive here because params has already dropped them.
        for (Map.Entry<String, Object> entry : params(keyValues).entrySet()) {
            json.add(entry.getKey(), gson.toJsonTree(entry.getValue()));
        }
        return json;
    }

    private static MultipartBody.Part filePart(String path) {
        File file = new File(path);
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    @Override
    public void deletePost(long postId, ResponseCallback<HttpResponse<Object>> response) {
        subscribe(getApiService().deleteTweet(postId), response);
    }

    @Override
    public void getUserList(String keyword, long lastId, int page, ResponseCallback<RespDataList<User>> response) {
        // A null keyword is left out, while last_id and page are primitives and are always sent.
        subscribe(getApiService().friends(params("keyword", keyword, "last_id", lastId, "page", page)), response);
    }

    @Override
    public void getWorkStations(ResponseCallback<DataList<WorkStationItem>> response) {
        subscribe(getApiService().workstation(), response);
    }

    @Override
    public void getAd(ResponseCallback<Ad> response) {
        subscribe(getApiService().popupAd(), response);
    }

    @Override
    public void getSplashAd(ResponseCallback<Ad> response) {
        subscribe(getApiService().splashAd(), response);
    }

    @Override
    public void getFindPage(String lastId, int refresh, int flag, ResponseCallback<FindPageData> response) {
        // lastId is a String here, so a null value omits last_id; refresh and flag always go out.
        subscribe(getApiService().findData(params("last_id", lastId, "refresh", refresh, "flag", flag)), response);
    }

    @Override
    public void getFollowList(long lastId, String page, String keyword, ResponseCallback<RespDataList<User>> response) {
        subscribe(getApiService().users(params("last_id", lastId, "page", page, "keyword", keyword)), response);
    }

    @Override
    public void addGold(String type, String linkInfo, String content, String personId, ResponseCallback<GoldModifyData<GoldModify>> response) {
        // personId goes into the call as its own argument; the other three values go into the map,
        // each omitted when null.
        subscribe(getApiService().personFeedback(personId, params("type", type, "link_info", linkInfo, "content", content)), response);
    }

    @Override
    public void getUserByName(String personId, ResponseCallback<Person> response) {
        // params() with no arguments gives an empty map.
        subscribe(getApiService().consumePerson(personId, params()), response);
    }

    @Override
    public void followUser(@Nullable User user, int auditType, ResponseCallback<Boolean> response) {
        // The user's non-null fields plus audit_type form one JSON body; with a null user, only
        // audit_type is sent.
        subscribe(getApiService().updateUser(fields(user, "audit_type", auditType)), response);
    }

    @Override
    public void markRead(long userId, ResponseCallback<Object> response) {
        subscribe(getApiService().markRead(userId, params()), response);
    }

    @Override
    public void deleteMessage(long userId, int type, ResponseCallback<Object> response) {
        subscribe(getApiService().deleteChat(userId), response);
    }

    @Override
    public void getMessages(long lastId, int page, ResponseCallback<RespDataList<Message>> response) {
        subscribe(getApiService().messages(params("last_id", lastId, "page", page)), response);
    }

    @Override
    public void searchAll(int page, String keyword, long lastId, long lastTime, ResponseCallback<SearchResult> response) {
        // Of these four values, only keyword can be dropped; the numbers are always present,
        // including zeros.
        subscribe(getApiService().search(params("page", page, "keyword", keyword, "last_id", lastId, "last_time", lastTime)), response);
    }

    @Override
    public void searchUsers(int page, String keyword, long lastId, ResponseCallback<RespDataList<User>> response) {
        subscribe(getApiService().searchAuthor(params("page", page, "keyword", keyword, "last_id", lastId)), response);
    }

    @Override
    public void getWealthHistory(long lastId, int page, ResponseCallback<WealthHistory> response) {
        subscribe(getApiService().wealthHistory(params("last_id", lastId, "page", page)), response);
    }

    @Override
    public void getColumnDetail(long columnId, ResponseCallback<Column> response) {
        // The column id is passed as its own argument, with no map.
        subscribe(getApiService().column(columnId), response);
    }

    @Override
    public void getColumnArticles(long columnId, int sort, int page, String lastId, ResponseCallback<RespColumnArticleList> response) {
        // Sort and page are always sent; a null lastId omits last_id.
        subscribe(getApiService().columnArticles(columnId, params("sort", sort, "page", page, "last_id", lastId)), response);
    }

    @Override
    public void subscribeTopic(String topicId, ResponseCallback<Object> response) {
        // A null topicId leaves an empty map.
        subscribe(getApiService().subscribeTopic(params("id", topicId)), response);
    }

    @Override
    public void checkAppVersion(ResponseCallback<AppVersionInfo> response) {
        subscribe(getApiService().appVersion(), response);
    }

    @Override
    public void getAcquisitionHistory(String personId, ResponseCallback<DataList<AcquisitionHistory>> response) {
        subscribe(getApiService().personFeedbacks(personId), response);
    }

    @Override
    public void reportContent(String commentId, ResponseCallback<Object> response) {
        subscribe(getApiService().deleteNewsComment(commentId), response);
    }

    @Override
    public void setFollowState(long userId, boolean remove, ResponseCallback<Object> response) {
        // The boolean is boxed and sent as remove=true or remove=false; it is never dropped.
        subscribe(getApiService().addFriend(params("uid", userId, "remove", remove)), response);
    }

    @Override
    public void updateUserInfo(long userId, String bio, ResponseCallback<HttpResponse<Object>> response) {
        // Builds a body holding only id and bio; a null bio leaves just id.
        subscribe(getApiService().updateUser(fields(null, "id", userId, "bio", bio)), response);
    }

    @Override
    public void verifyCode(String phone, String password, String code, ResponseCallback<Boolean> response) {
        subscribe(getApiService().forgetPassword(params("phone", phone, "password", password, "code", code)), response);
    }

    @Override
    public void queryFollowState(@Nullable User user, ResponseCallback<Boolean> response) {
        // Sends only the user's own non-null fields, with no extra keys; a null user sends an
        // empty object.
        subscribe(getApiService().updateUser(fields(user)), response);
    }

    @Override
    public void uploadFile(String filePath, ResponseCallback<RespUploadImage> response) {
        // Sends a single part built by filePart, with no extra values.
        subscribe(getApiService().uploadColumnBackground(filePart(filePath)), response);
    }

    @Override
    public void getChatRecords(long sinceId, long userId, int limit, ResponseCallback<RespChatRecordList> response) {
        // userId is passed as its own argument; since_id and limit are primitives and always sent.
        subscribe(getApiService().chat(userId, params("since_id", sinceId, "limit", limit)), response);
    }

    @Override
    public void sendMessage(@Nullable String userId, String content, ResponseCallback<Object> response) {
        // userId is nullable: when it is null, uid is left out and only content goes in the map.
        subscribe(getApiService().sendMessage(params("uid", userId, "content", content)), response);
    }

    @Override
    public void getPersonInfo(String personId, ResponseCallback<Person> response) {
        subscribe(getApiService().person(personId), response);
    }

    @Override
    public void login(String phone, String password, final ResponseCallback<RespRegeisterLogin> callback) {
        // Both credentials go into one map in the order phone, password; a null one is omitted.
        subscribe(getApiService().loginPasswd(params("phone", phone, "password", password)), callback);
    }

    @Override
    public void getPushConfig(ResponseCallback<PushConfig> response) {
        subscribe(getApiService().pushConfig(), response);
    }

    @Override
    public void getSystemConfig(ResponseCallback<SystemConfig> response) {
        subscribe(getApiService().systemConfig(), response);
    }

    @Override
    public void getRelatedNews(final String videoId, ResponseCallback<List<News>> callback) {
        subscribe(getApiService().videoRelevant(videoId), callback);
    }

    @Override
    public void getNewsDetail(long topicId, ResponseCallback<News> response) {
        subscribe(getApiService().topicDetail(topicId), response);
    }

    @Override
    public void getLatestNews(ResponseCallback<News> response) {
        subscribe(getApiService().videoInnerAd(), response);
    }

    @Override
    public void getNewsByTopic(int page, String keyword, long lastId, long lastTime, ResponseCallback<RespDataList<News>> response) {
        subscribe(getApiService().searchNews(params("page", page, "keyword", keyword, "last_id", lastId, "last_time", lastTime)), response);
    }

    @Override
    public void getNewsHistory(int page, String keyword, long lastId, long lastTime, ResponseCallback<RespDataList<News>> response) {
        subscribe(getApiService().searchVideo(params("page", page, "keyword", keyword, "last_id", lastId, "last_time", lastTime)), response);
    }

    @Override
    public void getNewsList(int loadType, int channelId, String lastTime, ResponseCallback<RespDataList<News>> response) {
        // channelId is an int and always sent, while a null lastTime is dropped.
        subscribe(getApiService().newsFlash(params("load_type", loadType, "channel_id", channelId, "last_time", lastTime)), response);
    }

    @Override
    public void getArticle(String videoId, ResponseCallback<News> response) {
        subscribe(getApiService().videoDetail(videoId), response);
    }

    @Override
    public void updatePushConfig(String phone, PushConfig setting, ResponseCallback<Object> response) {
        // The body is made of the setting's non-null fields only, with no extra keys.
        subscribe(getApiService().savePushConfig(fields(setting)), response);
    }

    @Override
    public void fetchNewsWithTags(int loadType, String channelId, String lastId, String lastTime, ResponseCallback<RespNewsList> callback) {
        // load_type is always present; channel_id, last_id and last_time are strings and are each
        // dropped when null.
        subscribe(getApiService().news(params("load_type", loadType, "channel_id", channelId, "last_id", lastId, "last_time", lastTime)), callback);
    }

    @Override
    public void getMyReplies(int type, long lastId, int page, ResponseCallback<RespDataList<PostReply>> response) {
        // Built once and shared by whichever endpoint the type selects below.
        Map<String, Object> query = params("last_id", lastId, "page", page);
        // 0/1: 资讯/瞬间上收到的评论, 2/3: 资讯/瞬间上对我的评论的回复
        subscribe(type == 0 ? getApiService().newsCommentsToMe(query) : type == 1 ? getApiService().tweetCommentsToMe(query)
                : type == 2 ? getApiService().newsRepliesToMe(query) : getApiService().tweetRepliesToMe(query), response);
    }

    @Override
    public void getPraises(long userId, long lastId, int page, ResponseCallback<RespDataList<Praises>> response) {
        // All three values are primitives, so the map always has exactly three entries.
        subscribe(getApiService().praises(params("uid", userId, "last_id", lastId, "page", page)), response);
    }

    @Override
    public void searchSubscriptions(int page, int limit, String keyword, ResponseCallback<RespDataList<Subscription>> response) {
        // page and limit are always sent; a null keyword is omitted.
        subscribe(getApiService().mySubscriptionMix(params("page", page, "limit", limit, "keyword", keyword)), response);
    }

    @Override
    public void getLongLinkConfig(ResponseCallback<SvenLongLinkConfig> response) {
        subscribe(getApiService().connInfo(), response);
    }

    @Override
    public void getMySubscriptions(ResponseCallback<List<Subscription>> response) {
        subscribe(getApiService().mySubscriptions(), response);
    }

    @Override
    public void getFansList(long lastId, int page, ResponseCallback<RespDataList<User>> response) {
        subscribe(getApiService().friendNotices(params("last_id", lastId, "page", page)), response);
    }

    @Override
    public void getUnreadCount(ResponseCallback<Integer> response) {
        // count is fixed at 1 and so always sent.
        subscribe(getApiService().unreadCount(params("count", 1)), response);
    }

    @Override
    public void getSubscriptions(int page, ResponseCallback<RespDataList<Subscription>> response) {
        subscribe(getApiService().topics(params("page", page)), response);
    }

    @Override
    public void submitFeedback(int type, String content, ResponseCallback<Object> callback) {
        subscribe(getApiService().feedback(params("type", type, "content", content)), callback);
    }

    @Override
    public void changeGold(int reward, Person person, ResponseCallback<GoldModifyData<GoldModify>> response) {
        // The person's non-null fields plus a reward member; a null person sends only reward.
        subscribe(getApiService().savePerson(fields(person, "reward", reward)), response);
    }

    @Override
    public void setNotification(String key, boolean enabled, ResponseCallback<Object> response) {
        // The caller's key becomes the JSON member name, so one method can toggle any setting:
        // setNotification("x", true) sends {"x": true}.
        subscribe(getApiService().savePushConfig(fields(null, key, enabled)), response);
    }

    @Override
    public void getCurrentUser(ResponseCallback<User> response) {
        // An empty map, in contrast with getUserInfo, which calls the same endpoint with a uid.
        subscribe(getApiService().userDetail(params()), response);
    }

    @Override
    public void logout(ResponseCallback<Void> response) {
        subscribe(getApiService().logout(params()), response);
    }

    @Override
    public void resetPassword(String phone, String code, ResponseCallback<Void> response) {
        subscribe(getApiService().resetMobile(params("phone", phone, "code", code)), response);
    }

    @Override
    public void sendVerifyCode(String code, ResponseCallback<Void> response) {
        subscribe(getApiService().verifyMobile(params("code", code)), response);
    }

    @Override
    public void changePassword(String phone, String password, String code, ResponseCallback<Boolean> response) {
        subscribe(getApiService().resetPassword(params("phone", phone, "password", password, "code", code)), response);
    }

    @Override
    public void searchPersons(@NonNull String page, @Nullable String lastId, @Nullable String type, @Nullable String keyword, ResponseCallback<DataList<Person>> callback) {
        // All four values are strings, so any null one is omitted; page is annotated non-null, so
        // it is expected to be present.
        subscribe(getApiService().persons(params("page", page, "last_id", lastId, "type", type, "keyword", keyword)), callback);
    }

    @Override
    public void getRecommendNews(int page, String keyword, long lastId, long lastTime, ResponseCallback<RespDataList<News>> response) {
        subscribe(getApiService().searchNewsFlash(params("page", page, "keyword", keyword, "last_id", lastId, "last_time", lastTime)), response);
    }

    @Override
    public void getFollowing(long lastTime, ResponseCallback<RespDataList<User>> response) {
        subscribe(getApiService().adviceAuthors(params("last_time", lastTime)), response);
    }

    @Override
    public void getFeeds(int page, long lastTime, ResponseCallback<RespDataList<Feed>> response) {
        subscribe(getApiService().mySubscriptionContent(params("page", page, "last_time", lastTime)), response);
    }

    @Override
    public void collectPost(int type, long postId, int isCollect, ResponseCallback<Object> response) {
        // The status comes from the caller here, whereas collect and cancelCollect fix it at 1 and
        // 0.
        subscribe(getApiService().collect(params("type", type, "id", postId, "status", isCollect)), response);
    }

    @Override
    public void loginWithToken(String phone, String code, final ResponseCallback<RespRegeisterLogin> callback) {
        subscribe(getApiService().loginSms(params("phone", phone, "code", code)), callback);
    }

    @Override
    public void bindAccount(String scene, String sessionId, String sig, String token, int type, String phone, final ResponseCallback<Boolean> callback) {
        // The map keeps the order phone, type, scene, session_id, sig, token; every entry except
        // the primitive type is dropped when null.
        subscribe(getApiService().sendSms(params("phone", phone, "type", type, "scene", scene, "session_id", sessionId, "sig", sig, "token", token)), callback);
    }

    @Override
    public void bindPhone(String newsId, String content, String referenceId, final ResponseCallback<Object> callback) {
        // news_id, content and reference_id go out in that order; a null referenceId is simply
        // omitted.
        subscribe(getApiService().postNewsComment(params("news_id", newsId, "content", content, "reference_id", referenceId)), callback);
    }

    @Override
    public void register(String phone, String password, String code, ResponseCallback<RespRegeisterLogin> callback) {
        subscribe(getApiService().register(params("phone", phone, "password", password, "code", code)), callback);
    }

    @Override
    public void getTopics(long lastTime, ResponseCallback<RespDataList<Topic>> response) {
        subscribe(getApiService().adviceTopics(params("last_time", lastTime)), response);
    }

    @Override
    public void getLatestReplies(int page, long postId, int limit, ResponseCallback<RespDataList<PostReply>> response) {
        // Same endpoint as the hot list below, with the fixed sort value "latest".
        subscribe(getApiService().tweetComments(postId, params("sort", "latest", "page", page, "limit", limit)), response);
    }

    @Override
    public void getHotReplies(int page, long postId, int limit, ResponseCallback<RespDataList<PostReply>> response) {
        // Same as the latest list, but with sort fixed to "hot".
        subscribe(getApiService().tweetComments(postId, params("sort", "hot", "page", page, "limit", limit)), response);
    }

    @Override
    public void getReplies(long postId, int type, long lastId, int limit, ResponseCallback<RespDataList<PostReply>> response) {
        // Type 1 selects "hot", and every other value, 0 included, selects "latest". Paging here
        // uses last_id rather than page.
        subscribe(getApiService().tweetComments(postId, params("sort", type == 1 ? "hot" : "latest", "last_id", lastId, "limit", limit)), response);
    }

    @Override
    public void getPostDetail(long postId, ResponseCallback<Post> response) {
        subscribe(getApiService().tweet(postId), response);
    }

    @Override
    public void likePost(int type, long postId, int isLike, ResponseCallback<Object> response) {
        // Only isLike goes into the map; postId is passed as its own argument.
        subscribe(getApiService().praiseTweet(postId, params("like", isLike)), response);
    }

    @Override
    public void searchPosts(int page, int type, String keyword, ResponseCallback<RespDataList<Post>> response) {
        // page and type are always sent; a null keyword is left out.
        subscribe(getApiService().tweets(params("page", page, "type", type, "keyword", keyword)), response);
    }

    @Override
    public void getPosts(long userId, long lastId, int page, ResponseCallback<RespDataList<Post>> response) {
        // userId is passed as its own argument; last_id and page are always sent.
        subscribe(getApiService().userTweets(userId, params("last_id", lastId, "page", page)), response);
    }

    @Override
    public void replyPost(String content, String images, String postId, ResponseCallback<PostReply> response) {
        subscribe(getApiService().postTweetComment(params("content", content, "images", images, "post_id", postId)), response);
    }

    @Override
    public void getSubReplies(int limit, long replyId, int lastId, ResponseCallback<RespDataList<PostReply>> response) {
        // lastId is an int here and is boxed to an Integer, so it is always present alongside
        // limit.
        subscribe(getApiService().tweetCommentReplies(replyId, params("limit", limit, "last_id", lastId)), response);
    }

    @Override
    public void likePostReply(int type, long replyId, int isLike, ResponseCallback<Object> response) {
        // Same endpoint as likePost, with replyId in place of the post id and a fixed extra value
        // reply=1.
        subscribe(getApiService().praiseTweet(replyId, params("like", isLike, "reply", 1)), response);
    }

    @Override
    public void getGoldRecord(String inviteCode, ResponseCallback<GoldModifyData<GoldModify>> response) {
        // The invite code is sent under the key code and is omitted when null.
        subscribe(getApiService().verifyInviteCode(params("code", inviteCode)), response);
    }

    @Override
    public void getChannels(ResponseCallback<List<NewsChannel>> response) {
        subscribe(getApiService().channels(), response);
    }

    @Override
    public void getChannelNews(int loadType, long channelId, String lastId, String lastTime, ResponseCallback<RespNewsList> response) {
        // 只有专题的新闻列表这样调用
        subscribe(getApiService().topicContent(channelId, params("load_type", loadType, "last_id", lastId, "last_time", lastTime)), response);
    }

    @Override
    public void getCollectedNews(int type, long lastId, int page, ResponseCallback<RespMyCollectedNewsList> response) {
        subscribe(getApiService().collections(params("type", type, "last_id", lastId, "page", page)), response);
    }

    @Override
    public void getRedDot(ResponseCallback<RedDot> callback) {
        subscribe(getApiService().redDot(), callback);
    }

    @Override
    public void getUserInfo(long userId, ResponseCallback<User> response) {
        // Same endpoint as getCurrentUser, but with uid always present.
        subscribe(getApiService().userDetail(params("uid", userId)), response);
    }

    @Override
    public void getUserIndustries(ResponseCallback<DataList<UserIndustry>> response) {
        subscribe(getApiService().industries(), response);
    }

    @Override
    public void getShareInfo(String newsId, ResponseCallback<Share> callback) {
        subscribe(getApiService().newsShare(newsId), callback);
    }

    @Override
    public void getShareContent(String videoId, ResponseCallback<Share> callback) {
        subscribe(getApiService().videoShare(videoId), callback);
    }

    @Override
    public void submitGoldTask(int type, String title, String content, List<String> images, String jump, ResponseCallback<GoldModifyData<GoldModify>> response) {
        // The images list is stored as a single map value rather than expanded into pairs; a null
        // list is omitted.
        subscribe(getApiService().forwardTweet(params("type", type, "title", title, "content", content, "images", images, "jump", jump)), response);
    }

    @Override
    public void rewardGold(Person person, ResponseCallback<GoldModifyData<GoldModify>> response) {
        // Only the person's non-null fields; changeGold calls the same endpoint with an extra
        // reward member.
        subscribe(getApiService().savePerson(fields(person)), response);
    }

    @Override
    public void transferGold(String content, String images, long forwardId, ResponseCallback<GoldModifyData<GoldModify>> response) {
        // forward_id is a primitive and always sent; a null content or images is dropped.
        subscribe(getApiService().publishTweet(params("content", content, "images", images, "forward_id", forwardId)), response);
    }

    @Override
    public void uploadImage(int type, String path, ResponseCallback<RespUploadImage> callback) {
        // Sends one file part plus a map in which type is always present.
        subscribe(getApiService().uploadImage(filePart(path), params("type", type)), callback);
    }

    @Override
    @Deprecated
    public void uploadImages(List<String> paths, ResponseCallback<RespDataList<RespUploadImage>> response) {
        // Builds one part per path in list order, each named "file"; an empty list sends no parts,
        // and a null list throws in the loop.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            parts.add(filePart(path));
        }
        subscribe(getApiService().uploadImages(parts), response);
    }

    @Override
    public void followAuthor(int type, long id, int follow, ResponseCallback<Object> response) {
        subscribe(getApiService().follow(params("type", type, "id", id, "follow", follow)), response);
    }

    @Override
    public void collect(int type, long id, int channelId, ResponseCallback<Object> response) {
        // Fixed status 1; cancelCollect below differs only by status 0.
        subscribe(getApiService().collect(params("type", type, "id", id, "channel_id", channelId, "status", 1)), response);
    }

    @Override
    public void cancelCollect(int type, long id, int channelId, ResponseCallback<Object> response) {
        // Identical to collect except for status 0.
        subscribe(getApiService().collect(params("type", type, "id", id, "channel_id", channelId, "status", 0)), response);
    }

    @Override
    public void reportRead(long id, int action, ResponseCallback<Object> response) {
        // Same request shape as reportNewsAction: the id is passed as its own argument and the
        // action goes in the map.
        subscribe(getApiService().videoRead(id, params("action", action)), response);
    }

    @Override
    public void reportNewsAction(long newsId, int action, ResponseCallback<Object> response) {
        subscribe(getApiService().videoRead(newsId, params("action", action)), response);
    }

    @Override
    public void bindPushDevice(int type, String deviceId, ResponseCallback<Object> response) {
        // type is always sent; a null deviceId omits device_id.
        subscribe(getApiService().pushBind(params("type", type, "device_id", deviceId)), response);
    }
}
