/*
 * Declares the app's HTTP endpoints for Retrofit with RxJava. Each method maps one route constant
 * and verb to an Observable of the full Response, whose body is parsed into an HttpResponse around
 * the expected data type. Nothing is sent until the Observable is subscribed, and each
 * subscription makes its own call. Some paths are declared more than once with different verbs, as
 * read and write pairs. Data travels by QueryMap for GETs, Body for POSTs, Path for ids placed in
 * the route, and Part for multipart uploads.
 */
package com.lantarix.news.net;

import com.lantarix.news.bean.AppVersionInfo;
import com.lantarix.news.bean.SvenLongLinkConfig;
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
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import static com.lantarix.news.constant.ApiEndpoints.*;

/**
 * 接口定义: GET 参数放在地址上, POST 参数以 JSON 放在请求体里
 */
public interface ApiService {

    // 账号
    @POST(SMS_SEND_PATH)
    Observable<Response<HttpResponse<Object>>> sendSms(@Body Map<String, Object> body);

    /**
     * Registration and both login methods parse the same RespRegeisterLogin data type.
     */
    @POST(REGISTER_PATH)
    Observable<Response<HttpResponse<RespRegeisterLogin>>> register(@Body Map<String, Object> body);

    @POST(LOGIN_SMS_PATH)
    Observable<Response<HttpResponse<RespRegeisterLogin>>> loginSms(@Body Map<String, Object> body);

    @POST(LOGIN_PASSWD_PATH)
    Observable<Response<HttpResponse<RespRegeisterLogin>>> loginPasswd(@Body Map<String, Object> body);

    @POST(LOGOUT_PATH)
    Observable<Response<HttpResponse<Object>>> logout(@Body Map<String, Object> body);

    @POST(VERIFY_MOBILE_PATH)
    Observable<Response<HttpResponse<Object>>> verifyMobile(@Body Map<String, Object> body);

    @POST(MOBILE_RESET_PATH)
    Observable<Response<HttpResponse<Object>>> resetMobile(@Body Map<String, Object> body);

    @POST(PASSWORD_RESET_PATH)
    Observable<Response<HttpResponse<Object>>> resetPassword(@Body Map<String, Object> body);

    @POST(PASSWORD_FORGET_PATH)
    Observable<Response<HttpResponse<Object>>> forgetPassword(@Body Map<String, Object> body);

    /**
     * The GET reads the user detail with query parameters; the POST on the same path sends any
     * body object the converter can serialize.
     */
    @GET(USER_DETAIL_PATH)
    Observable<Response<HttpResponse<User>>> userDetail(@QueryMap Map<String, Object> query);

    @POST(USER_DETAIL_PATH)
    Observable<Response<HttpResponse<Object>>> updateUser(@Body Object body);

    /**
     * Uses DataList rather than RespDataList, as workstation, persons and personFeedbacks also do.
     */
    @GET(SYSTEM_INDUSTRYS_PATH)
    Observable<Response<HttpResponse<DataList<UserIndustry>>>> industries();

    /**
     * A MultipartBody.Part carries its own form name, so the Part annotation takes none; the
     * QueryMap adds URL parameters next to the file in the same request.
     */
    @Multipart
    @POST(IMAGE_SINGLE_PATH)
    Observable<Response<HttpResponse<RespUploadImage>>> uploadImage(@Part MultipartBody.Part file, @QueryMap Map<String, Object> query);

    /**
     * Each element of the list becomes its own part in one multipart request, and the data is
     * parsed as a list of upload results.
     */
    @Multipart
    @POST(IMAGE_MULTIPLE_PATH)
    Observable<Response<HttpResponse<RespDataList<RespUploadImage>>>> uploadImages(@Part List<MultipartBody.Part> files);

    @Multipart
    @POST(COLUMN_BACKGROUND_PATH)
    Observable<Response<HttpResponse<RespUploadImage>>> uploadColumnBackground(@Part MultipartBody.Part file);

    // 好友、关注、订阅
    @GET(USERS_PATH)
    Observable<Response<HttpResponse<RespDataList<User>>>> users(@QueryMap Map<String, Object> query);

    /**
     * The GET pages the friend list, and the POST on the same path sends a body map.
     */
    @GET(FRIENDS_PATH)
    Observable<Response<HttpResponse<RespDataList<User>>>> friends(@QueryMap Map<String, Object> query);

    @POST(FRIENDS_PATH)
    Observable<Response<HttpResponse<Object>>> addFriend(@Body Map<String, Object> body);

    @GET(FRIENDS_NOTICE_PATH)
    Observable<Response<HttpResponse<RespDataList<User>>>> friendNotices(@QueryMap Map<String, Object> query);

    @POST(USER_RELATION_PATH)
    Observable<Response<HttpResponse<Object>>> follow(@Body Map<String, Object> body);

    @GET(SUBSCRIPTION_ADVICE_AUTHOR_PATH)
    Observable<Response<HttpResponse<RespDataList<User>>>> adviceAuthors(@QueryMap Map<String, Object> query);

    @GET(SUBSCRIPTION_ADVICE_TOPIC_PATH)
    Observable<Response<HttpResponse<RespDataList<Topic>>>> adviceTopics(@QueryMap Map<String, Object> query);

    /**
     * The GET pages subscriptions, and the POST on the same path sends a body map.
     */
    @GET(SUBSCRIPTION_TOPIC_PATH)
    Observable<Response<HttpResponse<RespDataList<Subscription>>>> topics(@QueryMap Map<String, Object> query);

    @POST(SUBSCRIPTION_TOPIC_PATH)
    Observable<Response<HttpResponse<Object>>> subscribeTopic(@Body Map<String, Object> body);

    /**
     * Returns a plain list rather than a paged RespDataList, so there is no cursor to continue
     * from.
     */
    @GET(SUBSCRIPTION_MYSUB_PATH)
    Observable<Response<HttpResponse<List<Subscription>>>> mySubscriptions();

    @GET(SUBSCRIPTION_MYSUB_CONTENT_PATH)
    Observable<Response<HttpResponse<RespDataList<Feed>>>> mySubscriptionContent(@QueryMap Map<String, Object> query);

    @GET(SUBSCRIPTION_MYSUB_MIX_PATH)
    Observable<Response<HttpResponse<RespDataList<Subscription>>>> mySubscriptionMix(@QueryMap Map<String, Object> query);

    // 资讯、视频、专题、快讯
    @GET(NEWS_CATEGORIES_PATH)
    Observable<Response<HttpResponse<List<NewsChannel>>>> channels();

    @GET(NEWS_PATH)
    Observable<Response<HttpResponse<RespNewsList>>> news(@QueryMap Map<String, Object> query);

    @GET(NEWSFLASH_PATH)
    Observable<Response<HttpResponse<RespDataList<News>>>> newsFlash(@QueryMap Map<String, Object> query);

    /**
     * Retrofit fills the {id} placeholder in the route constant with the argument; the constant
     * must contain that placeholder or building the call fails.
     */
    @GET(TOPIC_DETAIL_PATH)
    Observable<Response<HttpResponse<News>>> topicDetail(@Path("id") long id);

    @GET(TOPIC_CONTENT_PATH)
    Observable<Response<HttpResponse<RespNewsList>>> topicContent(@Path("id") long id, @QueryMap Map<String, Object> query);

    /**
     * Video and share ids are Strings while topic and column ids are longs; either is written into
     * the path as text.
     */
    @GET(VIDEO_DETAIL_PATH)
    Observable<Response<HttpResponse<News>>> videoDetail(@Path("id") String id);

    @GET(VIDEO_RELEVANT_PATH)
    Observable<Response<HttpResponse<List<News>>>> videoRelevant(@Path("id") String id);

    @GET(ADVERT_VIDEO_INNER_PATH)
    Observable<Response<HttpResponse<News>>> videoInnerAd();

    /**
     * Combines a path id with a JSON body in one POST.
     */
    @POST(VIDEO_READ_PATH)
    Observable<Response<HttpResponse<Object>>> videoRead(@Path("id") long id, @Body Map<String, Object> body);

    @GET(NEWS_WECHAT_SHARE_PATH)
    Observable<Response<HttpResponse<Share>>> newsShare(@Path("id") String id);

    @GET(VIDEO_WECHAT_SHARE_PATH)
    Observable<Response<HttpResponse<Share>>> videoShare(@Path("id") String id);

    @POST(NEWS_COMMENTS_PATH)
    Observable<Response<HttpResponse<Object>>> postNewsComment(@Body Map<String, Object> body);

    /**
     * DELETE calls here carry no body, so the path alone names the target.
     */
    @DELETE(NEWS_COMMENT_PATH)
    Observable<Response<HttpResponse<Object>>> deleteNewsComment(@Path("id") String id);

    /**
     * The GET reads the collected list, and collect posts to a separate path.
     */
    @GET(COLLECTION_LIST_PATH)
    Observable<Response<HttpResponse<RespMyCollectedNewsList>>> collections(@QueryMap Map<String, Object> query);

    @POST(COLLECTION_PATH)
    Observable<Response<HttpResponse<Object>>> collect(@Body Map<String, Object> body);

    // 发现、搜索、专栏
    @GET(FIND_DATA_PATH)
    Observable<Response<HttpResponse<FindPageData>>> findData(@QueryMap Map<String, Object> query);

    @GET(SEARCH_PATH)
    Observable<Response<HttpResponse<SearchResult>>> search(@QueryMap Map<String, Object> query);

    @GET(SEARCH_NEWS_PATH)
    Observable<Response<HttpResponse<RespDataList<News>>>> searchNews(@QueryMap Map<String, Object> query);

    @GET(SEARCH_NEWSFLASH_PATH)
    Observable<Response<HttpResponse<RespDataList<News>>>> searchNewsFlash(@QueryMap Map<String, Object> query);

    @GET(SEARCH_VIDEO_PATH)
    Observable<Response<HttpResponse<RespDataList<News>>>> searchVideo(@QueryMap Map<String, Object> query);

    @GET(SEARCH_AUTHOR_PATH)
    Observable<Response<HttpResponse<RespDataList<User>>>> searchAuthor(@QueryMap Map<String, Object> query);

    @GET(COLUMN_USER_PATH)
    Observable<Response<HttpResponse<Column>>> column(@Path("id") long id);

    @GET(COLUMN_LIST_PATH)
    Observable<Response<HttpResponse<RespColumnArticleList>>> columnArticles(@Path("id") long id, @QueryMap Map<String, Object> query);

    /**
     * Returns GoldModifyData, the same shape used by tweet publishing and forwarding and by
     * interview saving and feedback.
     */
    @POST(VERIFY_INVITE_CODE_PATH)
    Observable<Response<HttpResponse<GoldModifyData<GoldModify>>>> verifyInviteCode(@Body Map<String, Object> body);

    // 瞬间
    @GET(TWEETS_PATH)
    Observable<Response<HttpResponse<RespDataList<Post>>>> tweets(@QueryMap Map<String, Object> query);

    @POST(TWEETS_POST_PATH)
    Observable<Response<HttpResponse<GoldModifyData<GoldModify>>>> publishTweet(@Body Map<String, Object> body);

    @POST(TWEETS_FORWARD_PATH)
    Observable<Response<HttpResponse<GoldModifyData<GoldModify>>>> forwardTweet(@Body Map<String, Object> body);

    /**
     * The path placeholder here is {uid}, not {id}.
     */
    @GET(USER_TWEETS_PATH)
    Observable<Response<HttpResponse<RespDataList<Post>>>> userTweets(@Path("uid") long uid, @QueryMap Map<String, Object> query);

    @GET(TWEET_DETAIL_PATH)
    Observable<Response<HttpResponse<Post>>> tweet(@Path("id") long id);

    @DELETE(TWEET_PATH)
    Observable<Response<HttpResponse<Object>>> deleteTweet(@Path("id") long id);

    @POST(TWEET_PRAISE_PATH)
    Observable<Response<HttpResponse<Object>>> praiseTweet(@Path("id") long id, @Body Map<String, Object> body);

    @GET(PRAISE_TWEET_PATH)
    Observable<Response<HttpResponse<RespDataList<Praises>>>> praises(@QueryMap Map<String, Object> query);

    @POST(TWEET_COMMENTS_PATH)
    Observable<Response<HttpResponse<PostReply>>> postTweetComment(@Body Map<String, Object> body);

    /**
     * Both return paged PostReply lists for a path id plus a query; they differ only in route.
     */
    @GET(TWEET_COMMENT_LIST_PATH)
    Observable<Response<HttpResponse<RespDataList<PostReply>>>> tweetComments(@Path("id") long id, @QueryMap Map<String, Object> query);

    @GET(TWEET_COMMENT_PATH)
    Observable<Response<HttpResponse<RespDataList<PostReply>>>> tweetCommentReplies(@Path("id") long id, @QueryMap Map<String, Object> query);

    /**
     * All four return the same paged PostReply type and differ only in route.
     */
    @GET(NEWS_COMMENT_USERS_PATH)
    Observable<Response<HttpResponse<RespDataList<PostReply>>>> newsCommentsToMe(@QueryMap Map<String, Object> query);

    @GET(TWEET_COMMENT_USERS_PATH)
    Observable<Response<HttpResponse<RespDataList<PostReply>>>> tweetCommentsToMe(@QueryMap Map<String, Object> query);

    @GET(NEWS_COMMENT_REPLY_USERS_PATH)
    Observable<Response<HttpResponse<RespDataList<PostReply>>>> newsRepliesToMe(@QueryMap Map<String, Object> query);

    @GET(TWEET_COMMENT_REPLY_USERS_PATH)
    Observable<Response<HttpResponse<RespDataList<PostReply>>>> tweetRepliesToMe(@QueryMap Map<String, Object> query);

    // 私信
    @GET(MESSAGES_PATH)
    Observable<Response<HttpResponse<RespDataList<Message>>>> messages(@QueryMap Map<String, Object> query);

    /**
     * Uses the same path and verb as messages but parses the data as an Integer, so the two calls
     * differ only in the query map passed.
     */
    @GET(MESSAGES_PATH)
    Observable<Response<HttpResponse<Integer>>> unreadCount(@QueryMap Map<String, Object> query);

    @POST(MESSAGES_POST_PATH)
    Observable<Response<HttpResponse<Object>>> sendMessage(@Body Map<String, Object> body);

    /**
     * The same uid path serves three verbs: the GET pages a chat record list, the POST sends a
     * body map, and the DELETE sends no body.
     */
    @GET(USER_MESSAGES_PATH)
    Observable<Response<HttpResponse<RespChatRecordList>>> chat(@Path("uid") long uid, @QueryMap Map<String, Object> query);

    @POST(USER_MESSAGES_PATH)
    Observable<Response<HttpResponse<Object>>> markRead(@Path("uid") long uid, @Body Map<String, Object> body);

    @DELETE(USER_MESSAGES_PATH)
    Observable<Response<HttpResponse<Object>>> deleteChat(@Path("uid") long uid);

    /**
     * Takes no parameters; the RedDot data carries the counts.
     */
    @GET(REDDOT_SYNC_PATH)
    Observable<Response<HttpResponse<RedDot>>> redDot();

    // 推送、反馈、系统
    @GET(PUSH_CONN_INFO_PATH)
    Observable<Response<HttpResponse<SvenLongLinkConfig>>> connInfo();

    @POST(PUSH_BIND_PATH)
    Observable<Response<HttpResponse<Object>>> pushBind(@Body Map<String, Object> body);

    /**
     * The GET reads the PushConfig, and the POST on the same path sends any body object, such as a
     * PushConfig.
     */
    @GET(PUSH_CONFIG_PATH)
    Observable<Response<HttpResponse<PushConfig>>> pushConfig();

    @POST(PUSH_CONFIG_PATH)
    Observable<Response<HttpResponse<Object>>> savePushConfig(@Body Object body);

    @POST(FEEDBACK_PATH)
    Observable<Response<HttpResponse<Object>>> feedback(@Body Map<String, Object> body);

    @GET(SYSTEM_CONFIG_PATH)
    Observable<Response<HttpResponse<SystemConfig>>> systemConfig();

    @GET(VERSION_NUM_PATH)
    Observable<Response<HttpResponse<AppVersionInfo>>> appVersion();

    /**
     * Popup and splash both parse an Ad and take no parameters.
     */
    @GET(ADVERT_POPUP_PATH)
    Observable<Response<HttpResponse<Ad>>> popupAd();

    @GET(ADVERT_OPEN_SCREEN_PATH)
    Observable<Response<HttpResponse<Ad>>> splashAd();

    // 工作站、金币
    @GET(WORKSTATION_PATH)
    Observable<Response<HttpResponse<DataList<WorkStationItem>>>> workstation();

    /**
     * Returns a single WealthHistory object rather than a paged list.
     */
    @GET(WEALTH_HISTORY_PATH)
    Observable<Response<HttpResponse<WealthHistory>>> wealthHistory(@QueryMap Map<String, Object> query);

    @GET(INTERVIEWS_PATH)
    Observable<Response<HttpResponse<DataList<Person>>>> persons(@QueryMap Map<String, Object> query);

    @POST(INTERVIEWS_CREATE_PATH)
    Observable<Response<HttpResponse<GoldModifyData<GoldModify>>>> savePerson(@Body Object body);

    /**
     * Interview ids are Strings; the consume POST adds a body map and parses a Person back.
     */
    @GET(INTERVIEW_PATH)
    Observable<Response<HttpResponse<Person>>> person(@Path("id") String id);

    @POST(INTERVIEW_CONSUME_PATH)
    Observable<Response<HttpResponse<Person>>> consumePerson(@Path("id") String id, @Body Map<String, Object> body);

    @GET(INTERVIEW_FEEDBACK_PATH)
    Observable<Response<HttpResponse<DataList<AcquisitionHistory>>>> personFeedbacks(@Path("id") String id);

    /**
     * Same path as personFeedbacks; the GET lists the feedback entries, while this POST sends a
     * body map and parses GoldModifyData.
     */
    @POST(INTERVIEW_FEEDBACK_PATH)
    Observable<Response<HttpResponse<GoldModifyData<GoldModify>>>> personFeedback(@Path("id") String id, @Body Map<String, Object> body);
}
