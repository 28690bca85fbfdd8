/*
 * Declares the app's remote operations as methods that all return void. Each reports its outcome
 * through a ResponseCallback typed with the expected payload. On success the callback receives an
 * HttpResponse wrapping that payload; on failure it receives an error code and a message. Paged
 * queries take offset and limit, or page, arguments. Action methods mostly report Object, Boolean
 * or Void, so the caller only learns whether the call succeeded.
 */
package com.lantarix.news.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

import java.util.List;

public interface NewsApi {

    /**
     * The callback type is itself HttpResponse<Object>, so onSuccess receives one response nested
     * inside another.
     */
    void deletePost(long postId, ResponseCallback<HttpResponse<Object>> response);

    /**
     * userId is a String here, while getUserInfo takes a long. csrfToken is a long, unlike the int
     * csrf arguments elsewhere.
     */
    void getUserList(String userId, long csrfToken, int variable, ResponseCallback<RespDataList<User>> responseCallback);

    void getWorkStations(ResponseCallback<DataList<WorkStationItem>> response);

    /**
     * Delivers the same Ad payload type as getSplashAd.
     */
    void getAd(ResponseCallback<Ad> response);

    void getSplashAd(ResponseCallback<Ad> response);

    /**
     * Pages by offset and limit within the section given by homepageTag, but delivers a single
     * FindPageData object rather than a list.
     */
    void getFindPage(String homepageTag, int offset, int limit, ResponseCallback<FindPageData> response);

    /**
     * 获取用户关注列表或粉丝列表
     */
    void getFollowList(long userId, String relation, final String category, final ResponseCallback<RespDataList<User>> response);

    /**
     * 添加金币
     */
    void addGold(String type, String time, String total, String sign, ResponseCallback<GoldModifyData<GoldModify>> response);

    /**
     * 查询用户详情
     */
    void getUserByName(String username, ResponseCallback<Person> response);

    /**
     * user may be null. Like queryFollowState, it reports a Boolean.
     */
    void followUser(@Nullable User user, int follow, ResponseCallback<Boolean> response);

    /**
     * 将消息标记为已读
     */
    void markRead(long messageID, ResponseCallback<Object> response);

    /**
     * Takes an int csrf alongside the message id.
     */
    void deleteMessage(long messageID, int csrf, ResponseCallback<Object> response);

    /**
     * 获取消息列表
     */
    void getMessages(long offset, int limit, ResponseCallback<RespDataList<Message>> response);

    /**
     * 查询列表
     */
    void searchAll(int page, String q, long offset, long limit, ResponseCallback<SearchResult> response);

    /**
     * Unlike searchAll there is no limit argument; paging uses page and offset only.
     */
    void searchUsers(int page, String query, long offset, ResponseCallback<RespDataList<User>> response);

    /**
     * 查询用户财富榜记录
     */
    void getWealthHistory(long offset, int limit, ResponseCallback<WealthHistory> response);

    /**
     * 获取专栏详情
     */
    void getColumnDetail(long columnID, ResponseCallback<Column> response);

    /**
     * 获取专栏文章列表
     */
    void getColumnArticles(long columnID, int offset, int limit, String category, ResponseCallback<RespColumnArticleList> response);


    /**
     * 订阅专栏
     */
    void subscribeTopic(String productName, ResponseCallback<Object> response);

    /**
     * 检查App更新
     */
    void checkAppVersion(ResponseCallback<AppVersionInfo> response);

    void getAcquisitionHistory(String type, ResponseCallback<DataList<AcquisitionHistory>> response);

    void reportContent(String tid, ResponseCallback<Object> response);

    /**
     * Takes the desired state as a boolean, whereas followUser and followAuthor pass an int follow
     * value.
     */
    void setFollowState(long userId, final boolean followed, ResponseCallback<Object> response);
    /**
     * As with deletePost, the payload is HttpResponse<Object>, so the data arrives doubly wrapped.
     */
    void updateUserInfo(long userId, final String bio, ResponseCallback<HttpResponse<Object>> response);
    void verifyCode(String phone, String code, String event, ResponseCallback<Boolean> response);
    void queryFollowState(@Nullable User user, ResponseCallback<Boolean> response);
    /**
     * Takes only a file path, while uploadImage also takes a csrf int; both deliver
     * RespUploadImage.
     */
    void uploadFile(String filePath, ResponseCallback<RespUploadImage> response);
    void getChatRecords(long sinceId, long otherId, int limit, ResponseCallback<RespChatRecordList> response);
    /**
     * filename may be null.
     */
    void sendMessage(@Nullable String filename, String content, ResponseCallback<Object> response);
    void getPersonInfo(String username, ResponseCallback<Person> response);
    /**
     * login, loginWithToken and register all deliver the same RespRegeisterLogin payload.
     */
    void login(String username, String password, final ResponseCallback<RespRegeisterLogin> callback);
    void getPushConfig(ResponseCallback<PushConfig> response);
    void getSystemConfig(ResponseCallback<SystemConfig> response);

    /**
     * 获取相关新闻
     */
    void getRelatedNews(final String newsID, ResponseCallback<List<News>> callback);

    void getNewsDetail(long id, ResponseCallback<News> response);

    /**
     * Delivers a single News rather than a list.
     */
    void getLatestNews(ResponseCallback<News> response);

    /**
     * csrf is an int, while offset and limit are long, the same layout as getNewsHistory and
     * getRecommendNews.
     */
    void getNewsByTopic(int csrf, String topic, long offset, long limit, ResponseCallback<RespDataList<News>> response);

    /**
     * 获取用户浏览过的文章列表
     */
    void getNewsHistory(int csrf, String direction, long offset, long limit, ResponseCallback<RespDataList<News>> response);

    /**
     * offset and limit are int here, while the other news list methods use long.
     */
    void getNewsList(int offset, int limit, String tag, ResponseCallback<RespDataList<News>> response);

    void getArticle(String id, ResponseCallback<News> response);

    /**
     * 修改推送配置
     */
    void updatePushConfig(String phone, PushConfig setting, ResponseCallback<Object> response);

    /**
     * newsID is an int, while getNewsDetail takes a long id. The result is a RespNewsList, not a
     * RespDataList.
     */
    void fetchNewsWithTags(int newsID, String Kind, String LanguageCategory, String matchTag, ResponseCallback<RespNewsList> callback);

    /**
     * 获取评论过的新闻
     */
    void getMyReplies(int csrf, long offset, int limit, ResponseCallback<RespDataList<PostReply>> response);

    /**
     * 获取点赞的新闻
     */
    void getPraises(long offset, long limit, int csrf, ResponseCallback<RespDataList<Praises>> response);

    /**
     * Pages by page and limit as ints, with the search text in key.
     */
    void searchSubscriptions(int page, int limit, String key, ResponseCallback<RespDataList<Subscription>> response);

    void getLongLinkConfig(ResponseCallback<SvenLongLinkConfig> response);

    void getMySubscriptions(ResponseCallback<List<Subscription>> response);

    void getFansList(long id, int variable, ResponseCallback<RespDataList<User>> response);

    /**
     * Delivers a plain Integer payload.
     */
    void getUnreadCount(ResponseCallback<Integer> response);

    void getSubscriptions(int variable, ResponseCallback<RespDataList<Subscription>> response);

    void submitFeedback(int csrf, String content, ResponseCallback<Object> callback);

    /**
     * Like rewardGold it takes a Person. This one adds an int argument, and both report
     * GoldModifyData.
     */
    void changeGold(int variable, Person person, ResponseCallback<GoldModifyData<GoldModify>> response);

    void setNotification(String message, boolean wait, ResponseCallback<Object> response);

    /**
     * 查看当前用户的资料
     */
    void getCurrentUser(ResponseCallback<User> response);

    /**
     * 用户注销
     */
    void logout(ResponseCallback<Void> response);

    /**
     * The Void payload means only success or failure is reported.
     */
    void resetPassword(String username, String password, ResponseCallback<Void> response);

    void sendVerifyCode(String phone, ResponseCallback<Void> response);

    /**
     * Takes both the new and the old password along with the phone.
     */
    void changePassword(String phone, String password, String old, ResponseCallback<Boolean> response);

    /**
     * style is required. reward, offset and limit are nullable Strings, so paging values are
     * passed as text here.
     */
    void searchPersons(@NonNull String style, @Nullable String reward, @Nullable String offset, @Nullable String limit, ResponseCallback<DataList<Person>> callback);

    void getRecommendNews(int csrf, String tag, long offset, long limit, ResponseCallback<RespDataList<News>> response);

    void getFollowing(long offset, ResponseCallback<RespDataList<User>> response);

    void getFeeds(int csrf, long offset, ResponseCallback<RespDataList<Feed>> response);

    /**
     * isCollect is an int, matching the int isLike argument of likePost.
     */
    void collectPost(int csrf, long postId, int isCollect, ResponseCallback<Object> response);

    void loginWithToken(String phone, String token, final ResponseCallback<RespRegeisterLogin> callback);

    /**
     * Takes seven arguments; csrf is an int placed between the account fields and token.
     */
    void bindAccount(String phone, String password, String name, String sourceName, int csrf, String token, final ResponseCallback<Boolean> callback);

    void bindPhone(String phone, String code, String num, final ResponseCallback<Object> callback);


    void register(String username,String password,String verifyCode,ResponseCallback<RespRegeisterLogin> callback);

    void getTopics(long variable, ResponseCallback<RespDataList<Topic>> response);

    /**
     * Shares its parameter list with getHotReplies.
     */
    void getLatestReplies(int csrf, long postId, int limit, ResponseCallback<RespDataList<PostReply>> response);

    void getHotReplies(int csrf, long postId, int limit, ResponseCallback<RespDataList<PostReply>> response);

    /**
     * Takes offset before limit, while getSubReplies takes limit first.
     */
    void getReplies(long postId, int type, long offset, int limit, ResponseCallback<RespDataList<PostReply>> response);

    void getPostDetail(long postId, ResponseCallback<Post> response);

    void likePost(int csrf, long postId, int isLike, ResponseCallback<Object> response);

    /**
     * Searches posts with an int type and a text query, with no paging arguments.
     */
    void searchPosts(int csrf, int type, String query, ResponseCallback<RespDataList<Post>> response);

    void getPosts(long variable, long offset, int limit, ResponseCallback<RespDataList<Post>> response);

    /**
     * replyPostId is a String here, while the other post methods take a long. uploads is passed as
     * a single String.
     */
    void replyPost(String content, String uploads, String replyPostId, ResponseCallback<PostReply> response);

    /**
     * Argument order is limit, reply id, offset; note the int offset here versus long offset in
     * getReplies.
     */
    void getSubReplies(int limit, long replyPostId, int offset, ResponseCallback<RespDataList<PostReply>> response);

    void likePostReply(int csrf, long postId, int direction, ResponseCallback<Object> response);

    void getGoldRecord(String channel, ResponseCallback<GoldModifyData<GoldModify>> response);

    /**
     * Delivers a plain List with no paging wrapper.
     */
    void getChannels(ResponseCallback<List<NewsChannel>> response);

    /**
     * Identifies the channel by kindId, kindName and channelId together.
     */
    void getChannelNews(int csrf, long kindId, String kindName, String channelId, ResponseCallback<RespNewsList> response);

    void getCollectedNews(int csrf, long kindId, int offset, ResponseCallback<RespMyCollectedNewsList> response);

    void getRedDot(ResponseCallback<RedDot> callback);

    void getUserInfo(long userId, ResponseCallback<User> response);

    void getUserIndustries(ResponseCallback<DataList<UserIndustry>> response);


    /**
     * 获取分享跳转内容
     */
    void getShareInfo(String shareCode, ResponseCallback<Share> callback);

    /**
     * Same signature as getShareInfo.
     */
    void getShareContent(String shareCode, ResponseCallback<Share> callback);

    /**
     * action_time is a list of Strings rather than a single value.
     */
    void submitGoldTask(int version, String version_name, String type, List<String> action_time, String page_name, ResponseCallback<GoldModifyData<GoldModify>> response);

    void rewardGold(Person person, ResponseCallback<GoldModifyData<GoldModify>> response);

    /**
     * volume is a long, while both user identifiers are Strings.
     */
    void transferGold(String fromUsername, String to_userID, long volume, ResponseCallback<GoldModifyData<GoldModify>> response);

    /**
     * 上传图片文件
     */
    void uploadImage(int csrf, String path, ResponseCallback<RespUploadImage> callback);

    /**
     * Deprecated. Its payload wraps a list of RespUploadImage rather than a single one.
     */
    @Deprecated
    void uploadImages(List<String> paths, ResponseCallback<RespDataList<RespUploadImage>> response);

    /**
     * 关注/取消关注作者或专题
     */
    void followAuthor(int type, long id, int follow, ResponseCallback<Object> response);

    /**
     * Takes the same type, id and channelId arguments as cancelCollect.
     */
    void collect(int type, long id, int channelId, ResponseCallback<Object> response);

    void cancelCollect(int type, long id, int channelId, ResponseCallback<Object> response);

    /**
     * Same parameter shape as reportNewsAction: a long id and an int action.
     */
    void reportRead(long id, int action, ResponseCallback<Object> response);

    void reportNewsAction(long newsId, int action, ResponseCallback<Object> response);

    /**
     * 注册推送设备 id
     */
    void bindPushDevice(int type, String deviceId, ResponseCallback<Object> response);


}
