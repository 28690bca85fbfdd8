/*
 * Finds the data binding class for a layout. The data binding library asks it for one when a
 * layout is inflated or bound. Three static tables hold the data: one maps root-tag strings such
 * as "layout/item_tag_0" to R.layout values, one maps R.layout values to internal ids 1 to 138,
 * and one maps bindable-property ids to property names. getDataBinder turns a layout id into an
 * internal id and sorts it into a block of fifty. It then passes the view's root tag to one of
 * three factory methods, which check the tag and build one fixed binding class. getLayoutId and
 * convertBrIdToString only read the other two tables. collectDependencies returns three mappers
 * from other packages. Every table is filled once, when its class is initialised, and is only read
 * after that.
 */
package com.lantarix.app.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.lantarix.app.news.binding.FragmentPersonDetailBindingImpl;
import com.lantarix.app.news.binding.AdBindingImpl;
import com.lantarix.app.news.binding.ActivityAllTopicBindingImpl;
import com.lantarix.app.news.binding.ActivityChatBindingImpl;
import com.lantarix.app.news.binding.SearchBindingImpl;
import com.lantarix.app.news.binding.SettingBindingImpl;
import com.lantarix.app.news.binding.SnsDetailsActivityBindingImpl;
import com.lantarix.app.news.binding.SplashActivityBindingImpl;
import com.lantarix.app.news.binding.TopicActivityBindingImpl;
import com.lantarix.app.news.binding.UserDetailBinding;
import com.lantarix.app.news.binding.ContactListBinding;
import com.lantarix.app.news.binding.UserRegisterLoginBindingImpl;
import com.lantarix.app.news.binding.UserRegisterLoginContainerBindingImpl;
import com.lantarix.app.news.binding.WealthDetailBindingImpl;
import com.lantarix.app.news.binding.WebShellBindingImpl;
import com.lantarix.app.news.binding.WhaleVideoDetailBindingImpl;
import com.lantarix.app.news.binding.ActivityCommentListBindingImpl;
import com.lantarix.app.news.binding.FragmentCommentMainBindingImpl;
import com.lantarix.app.news.binding.ContentTipBindingImpl;
import com.lantarix.app.news.binding.EmptyWhaleVideoBindingImpl;
import com.lantarix.app.news.binding.ChatFragmentBindingImpl;
import com.lantarix.app.news.binding.CheckVersionDialogBindingImpl;
import com.lantarix.app.news.binding.ExpressionFragmentBindingImpl;
import com.lantarix.app.news.binding.CommentInputBindingImpl;
import com.lantarix.app.news.binding.IndicatorPublishBindingImpl;
import com.lantarix.app.news.binding.NewsCardBindingImpl;
import com.lantarix.app.news.binding.MyPageBinding;
import com.lantarix.app.news.binding.FragmentSearchHistoryBindingImpl;
import com.lantarix.app.news.binding.FragmentSearchMainBindingImpl;
import com.lantarix.app.news.binding.FragmentSearchResultAllBindingImpl;
import com.lantarix.app.news.binding.FragmentShareMenuBindingImpl;
import com.lantarix.app.news.binding.FragmentSubNormalBindingImpl;
import com.lantarix.app.news.binding.FragmentSubionMainBindingImpl;
import com.lantarix.app.news.binding.LoginFragmentBinding;
import com.lantarix.app.news.binding.PlayerViewBinding;
import com.lantarix.app.news.binding.WebPageSettingsBindingImpl;
import com.lantarix.app.news.binding.NewsVideoDetailBinding;
import com.lantarix.app.news.binding.MyCommentItemBinding;
import com.lantarix.app.news.binding.NewsItemBindingImpl;
import com.lantarix.app.news.binding.NavigationLayoutBindingImpl;
import com.lantarix.app.news.binding.SearchHeaderLayoutBindingImpl;
import com.lantarix.app.news.binding.SnsDetailHeaderBindingImpl;
import com.lantarix.app.news.binding.TopicDetailBindingImpl;
import com.lantarix.app.news.binding.NotWifiPlayerBindingImpl;
import com.lantarix.app.news.binding.AllTopicItemBindingImpl;
import com.lantarix.app.news.binding.ItemAttentionUserBinding;
import com.lantarix.app.news.binding.ItemAttentionTopicBindingImpl;
import com.lantarix.app.news.binding.ItemChatLeftBindingImpl;
import com.lantarix.app.news.binding.ItemChatRightBindingImpl;
import com.lantarix.app.news.binding.ColumnItemBindingImpl;
import com.lantarix.app.news.binding.CommentNewsNoSubcommentBindingImpl;
import com.lantarix.app.news.binding.CommentNewsSubcommentBindingImpl;
import com.lantarix.app.news.binding.SnsReplyBindingImpl;
import com.lantarix.app.news.binding.ForwardSubcommentBindingImpl;
import com.lantarix.app.news.binding.NoForwardSubcommentBindingImpl;
import com.lantarix.app.news.binding.CommentSubcommentItemBindingImpl;
import com.lantarix.app.news.binding.ItemContentRecommendTopicBindingImpl;
import com.lantarix.app.news.binding.FlashNewsItemBindingImpl;
import com.lantarix.app.news.binding.HotKeyItemBindingImpl;
import com.lantarix.app.news.binding.HotAuthorItemBindingImpl;
import com.lantarix.app.news.binding.HotSearchKeyItemBindingImpl;
import com.lantarix.app.news.binding.ImageItemBindingImpl;
import com.lantarix.app.news.binding.IndustryListItemBindingImpl;
import com.lantarix.app.news.binding.LikeForwardItemBindingImpl;
import com.lantarix.app.news.binding.ItemLikeNoForwardBindingImpl;
import com.lantarix.app.news.binding.ItemMessageCenterBindingImpl;
import com.lantarix.app.news.binding.ItemNewsAdImageBindingImpl;
import com.lantarix.app.news.binding.ItemNewsAdImageScrollBindingImpl;
import com.lantarix.app.news.binding.NewsAdVideoItemBindingImpl;
import com.lantarix.app.news.binding.PersonEditBinding;
import com.lantarix.app.news.binding.NewsColumnItemBindingImpl;
import com.lantarix.app.news.binding.NewsLayoutWithExtraBinding;
import com.lantarix.app.news.binding.NewsCommentListBindingImpl;
import com.lantarix.app.news.binding.NewsLayoutExtraBindingImpl;
import com.lantarix.app.news.binding.NewsMultiTopicsBindingImpl;
import com.lantarix.app.news.binding.NewsMultiImageBindingImpl;
import com.lantarix.app.news.binding.NewsSingleImageBindingImpl;
import com.lantarix.app.news.binding.NewsSingleImageLongTitleBindingImpl;
import com.lantarix.app.news.binding.NewsSingleTopicBindingImpl;
import com.lantarix.app.news.binding.ItemNewsTextOnlyBindingImpl;
import com.lantarix.app.news.binding.ItemNewsVideoPreviewBindingImpl;
import com.lantarix.app.news.binding.ItemNewsWhaleVideoBinding2;
import com.lantarix.app.news.binding.ItemRecommendAuthorBindingImpl;
import com.lantarix.app.news.binding.ItemRecommendTopicBindingImpl;
import com.lantarix.app.news.binding.ItemShareLayoutBindingImpl;
import com.lantarix.app.news.binding.ItemSnsDetailsDiscussLayoutBindingImpl;
import com.lantarix.app.news.binding.ItemSnsPostForwardedImageMultiBindingImpl;
import com.lantarix.app.news.binding.ItemSnsPostForwardedImageSingleBindingImpl;
import com.lantarix.app.news.binding.ForwardedImageSingleHorizontalBindingImpl;
import com.lantarix.app.news.binding.ForwardedImageSingleLongBindingImpl;
import com.lantarix.app.news.binding.ForwardedTextOnlyBindingImpl;
import com.lantarix.app.news.binding.PostImageMultiBinding;
import com.lantarix.app.news.binding.PostImageSingleBinding;
import com.lantarix.app.news.binding.PostImageSingleHorizontalBinding;
import com.lantarix.app.news.binding.ItemSnsPostImageSingleLongBindingImpl;
import com.lantarix.app.news.binding.ItemSnsPostTextOnlyBindingImpl;
import com.lantarix.app.news.binding.ItemSpanhotNewsBindingImpl;
import com.lantarix.app.news.binding.SubscriptionAvatarBindingImpl;
import com.lantarix.app.news.binding.ItemSubionFlashNewsBindingImpl;
import com.lantarix.app.news.binding.ItemSubionImageMultiBindingImpl;
import com.lantarix.app.news.binding.SingleImageBindingImpl;
import com.lantarix.app.news.binding.FlashListBinding;
import com.lantarix.app.news.binding.TextOnlyBindingImpl;
import com.lantarix.app.news.binding.VideoPreviewBindingImpl;
import com.lantarix.app.news.binding.ItemTagBindingImpl;
import com.lantarix.app.news.binding.ItemTopicRvBindingImpl;
import com.lantarix.app.news.binding.ItemUserListBindingImpl;
import com.lantarix.app.news.binding.ItemUserSnsOnlyTextBindingImpl;
import com.lantarix.app.news.binding.ItemUserSnsOnlyTextForwardBindingImpl;
import com.lantarix.app.news.binding.ItemUserSnsTextImageBindingImpl;
import com.lantarix.app.news.binding.SnsForwardItemBindingImpl;
import com.lantarix.app.news.binding.WaterNewsBindingImpl;
import com.lantarix.app.news.binding.WhaleVideoRelativeBindingImpl;
import com.lantarix.app.news.binding.ExoPlayerViewBindingImpl;
import com.lantarix.app.news.binding.PostBottomBindingImpl;
import com.lantarix.app.news.binding.PostImageMultiBindingImpl;
import com.lantarix.app.news.binding.PostImageMultiBindingImpl2;
import com.lantarix.app.news.binding.PostImageSingleBindingImpl;
import com.lantarix.app.news.binding.PostImageSingleHorizontalBindingImpl;
import com.lantarix.app.news.binding.PostImageSingleLongBindingImpl;
import com.lantarix.app.news.binding.ItemPostTopBindingImpl;
import com.lantarix.app.news.binding.MySubEntranceBindingImpl;
import com.lantarix.app.news.binding.CommentInputBindingImpl2;
import com.lantarix.app.news.binding.PostDetailsImageDoubleBindingImpl;
import com.lantarix.app.news.binding.PostDetailsMultiImageBinding;
import com.lantarix.app.news.binding.PostDetailsSingleImageBinding;
import com.lantarix.app.news.binding.PostImagesBindingImpl;
import com.lantarix.app.news.binding.SkeletonVideoDetailBindingImpl;
import com.lantarix.app.news.binding.TopicDetailTopBindingImpl;
import com.lantarix.app.news.binding.PlayerNotWifiBindingImpl;
import com.lantarix.app.news.binding.ColumnDetailBindingImpl;
import com.lantarix.app.news.binding.UserInfoEditBinding;
import com.lantarix.app.news.binding.ActivityEditUserInfoBlueWhaleBindingImpl;
import com.lantarix.app.news.binding.IndustryActivityBindingImpl;
import com.lantarix.app.news.binding.MessageCenterActivityBindingImpl;
import com.lantarix.app.news.binding.MyAttentionActivityBindingImpl;
import com.lantarix.app.news.binding.ActivityPublishSnsBinding;
import com.lantarix.app.news.binding.ActivityPushSettingBinding;
import com.midenia.framework.FrameworkDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout needs four edits that agree with each other: a new LAYOUT_ constant with the
 * next free internal id, a LayoutPathKeys entry for its tag string, an INTERNAL_LAYOUT_ID_LOOKUP
 * entry for its R.layout value, and a case in the factory method whose block of fifty holds the
 * new id. Without the lookup entry, getDataBinder returns null for that layout. Without the case,
 * it also returns null. If the case's tag string differs from the tag on the inflated root view,
 * it throws IllegalArgumentException.
 */
public class NewsDataBinderMapper extends DataBinderMapper {
    /**
     * Internal ids run from 1 to 138 with no gaps. They exist because getDataBinder switches on
     * small numbers rather than on R.layout values. Id 0 is never used, because SparseIntArray.get
     * returns 0 for a missing key and getDataBinder reads 0 as "not mapped". The block of fifty an
     * id falls in picks which factory method holds its case: ids 1 to 50 go to
     * createFirstGroupBinding. Renumbering an id can therefore mean moving its case to another
     * method.
     */
    private static final int LAYOUT_ACTIVITY_ACQUISITION_PERSON_DETAIL = 1;
    /**
     * Ids 1 to 26 are the activity_ layouts. In this table the ids rise with the alphabetical
     * order of the layout names, so a layout inserted in the middle of the list would shift every
     * later id unless it takes the next free number at the end.
     */
    private static final int LAYOUT_ACTIVITY_AD_SPLASH = 2;
    private static final int LAYOUT_ACTIVITY_ADD_ADDRESS_BOOK = 3;
    private static final int LAYOUT_ACTIVITY_ALL_TOPIC = 4;
    private static final int LAYOUT_ACTIVITY_CHAT = 5;
    private static final int LAYOUT_ACTIVITY_COLUMN_DETAIL = 6;
    private static final int LAYOUT_ACTIVITY_COMMENT_LIST = 7;
    private static final int LAYOUT_ACTIVITY_EDIT_USER_INFO = 8;
    private static final int LAYOUT_ACTIVITY_EDIT_USER_INFO_BLUE_WHALE = 9;
    private static final int LAYOUT_ACTIVITY_INDUSTRY = 10;
    private static final int LAYOUT_ACTIVITY_MESSAGE_CENTER = 11;
    private static final int LAYOUT_ACTIVITY_MY_ATTENTION = 12;
    private static final int LAYOUT_ACTIVITY_PUBLISH_SNS = 13;
    private static final int LAYOUT_ACTIVITY_PUSH_SETTING = 14;
    private static final int LAYOUT_ACTIVITY_SEARCH = 15;
    private static final int LAYOUT_ACTIVITY_SETTING = 16;
    private static final int LAYOUT_ACTIVITY_SNS_DETAILS = 17;
    private static final int LAYOUT_ACTIVITY_SPLASH = 18;
    private static final int LAYOUT_ACTIVITY_TOPIC = 19;
    private static final int LAYOUT_ACTIVITY_USER_CARD = 20;
    private static final int LAYOUT_ACTIVITY_USER_LIST = 21;
    private static final int LAYOUT_ACTIVITY_USER_LOGIN_INFO_EDIT = 22;
    private static final int LAYOUT_ACTIVITY_USER_REGISTER_LOGIN = 23;
    private static final int LAYOUT_ACTIVITY_WEALTH_DETAIL = 24;
    private static final int LAYOUT_ACTIVITY_WEBSHELL = 25;
    private static final int LAYOUT_ACTIVITY_WHALE_VIDEO_DETAIL = 26;
    /**
     * Ids 27 and 28 still fall in the first block, so their cases sit in createFirstGroupBinding
     * next to the activity layouts. The block depends only on the number, never on the kind of
     * layout.
     */
    private static final int LAYOUT_EMPTY_VIEW_SNS_REPLY_LIST = 27;
    private static final int LAYOUT_EMPTY_WHALE_VIDEO = 28;
    /**
     * The fragment_ layouts take ids 29 to 46. All of them stay in the first block: (46 - 1) / 50
     * is 0.
     */
    private static final int LAYOUT_FRAGMENT_CHAT = 29;
    private static final int LAYOUT_FRAGMENT_COMMENT_MAIN = 30;
    private static final int LAYOUT_FRAGMENT_DIALOG_CHECK_VERSION = 31;
    private static final int LAYOUT_FRAGMENT_EXPRESSION = 32;
    private static final int LAYOUT_FRAGMENT_INDICATOR_DISCUSS = 33;
    private static final int LAYOUT_FRAGMENT_INDICATOR_PUBLISH = 34;
    private static final int LAYOUT_FRAGMENT_NEWS_CARD = 35;
    private static final int LAYOUT_FRAGMENT_PERSON_CENTER = 36;
    private static final int LAYOUT_FRAGMENT_SEARCH_HISTORY = 37;
    private static final int LAYOUT_FRAGMENT_SEARCH_MAIN = 38;
    private static final int LAYOUT_FRAGMENT_SEARCH_RESULT_ALL = 39;
    private static final int LAYOUT_FRAGMENT_SHARE_MENU = 40;
    private static final int LAYOUT_FRAGMENT_SUB_NORMAL = 41;
    private static final int LAYOUT_FRAGMENT_SUBION_MAIN = 42;
    private static final int LAYOUT_FRAGMENT_USER_REGISTER_LOGIN = 43;
    private static final int LAYOUT_FRAGMENT_VIDEO_FULLSCREEN = 44;
    private static final int LAYOUT_FRAGMENT_WEB_PAGE_SETTINGS = 45;
    private static final int LAYOUT_FRAGMENT_WHALE_VIDEO_DETAIL = 46;
    /**
     * The include_ layouts span the first boundary. Ids 47 to 50 are handled in
     * createFirstGroupBinding, while 51, 52 and 53 are handled in createSecondGroupBinding.
     */
    private static final int LAYOUT_INCLUDE_ITEM_LIKE_HEADER = 47;
    private static final int LAYOUT_INCLUDE_ITEM_RECOMMEND_TOP = 48;
    private static final int LAYOUT_INCLUDE_NAVIGATION_LAYOUT = 49;
    /**
     * Id 50 is the last id of the first block. (50 - 1) / 50 gives 0, so
     * include_search_heard_layout is the final case of createFirstGroupBinding. The name is
     * spelled "heard", and the same spelling is used in the tag string and the R.layout name.
     */
    private static final int LAYOUT_INCLUDE_SEARCH_HEARD_LAYOUT = 50;
    /**
     * First id of the second block. (51 - 1) / 50 gives 1, so include_sns_detail_header_layout is
     * the first case of createSecondGroupBinding.
     */
    private static final int LAYOUT_INCLUDE_SNS_DETAIL_HEADER_LAYOUT = 51;
    private static final int LAYOUT_INCLUDE_TOPIC_DETAIL_LAYOUT = 52;
    private static final int LAYOUT_INCLUDE_VIDEO_DETAIL_WHALE_VIDEO = 53;
    /**
     * The item_ layouts run from 54 to 121. They are the largest family and cross both block
     * boundaries, at 50/51 and at 100/101.
     */
    private static final int LAYOUT_ITEM_ALL_TOPIC_LAYOUT = 54;
    private static final int LAYOUT_ITEM_ATTENTION_AUTHOR = 55;
    private static final int LAYOUT_ITEM_ATTENTION_TOPIC = 56;
    private static final int LAYOUT_ITEM_CHAT_LEFT = 57;
    private static final int LAYOUT_ITEM_CHAT_RIGHT = 58;
    private static final int LAYOUT_ITEM_COLUMN_LAYOUT = 59;
    private static final int LAYOUT_ITEM_COMMENT_NEWS_NO_SUBCOMMENT = 60;
    private static final int LAYOUT_ITEM_COMMENT_NEWS_SUBCOMMENT = 61;
    private static final int LAYOUT_ITEM_COMMENT_SNS_FORWARD_NO_SUBCOMMENT = 62;
    private static final int LAYOUT_ITEM_COMMENT_SNS_FORWARD_SUBCOMMENT = 63;
    private static final int LAYOUT_ITEM_COMMENT_SNS_NO_FORWARD_NO_SUBCOMMENT = 64;
    private static final int LAYOUT_ITEM_COMMENT_SNS_NO_FORWARD_SUBCOMMENT = 65;
    private static final int LAYOUT_ITEM_CONTENT_RECOMMEND_TOPIC = 66;
    private static final int LAYOUT_ITEM_FLASH_NEWS = 67;
    private static final int LAYOUT_ITEM_HISTORY_HOT_KEY = 68;
    private static final int LAYOUT_ITEM_HOT_COLUMN_AUTHOR = 69;
    private static final int LAYOUT_ITEM_HOT_SEARCH_KEY = 70;
    private static final int LAYOUT_ITEM_IMAGE = 71;
    private static final int LAYOUT_ITEM_INDUSTRY_LIST = 72;
    private static final int LAYOUT_ITEM_LIKE_FORWARD = 73;
    private static final int LAYOUT_ITEM_LIKE_NO_FORWARD = 74;
    private static final int LAYOUT_ITEM_MESSAGE_CENTER = 75;
    private static final int LAYOUT_ITEM_NEWS_AD_IMAGE = 76;
    private static final int LAYOUT_ITEM_NEWS_AD_IMAGE_SCROLL = 77;
    private static final int LAYOUT_ITEM_NEWS_AD_VIDEO = 78;
    private static final int LAYOUT_ITEM_NEWS_COLUMN = 79;
    private static final int LAYOUT_ITEM_NEWS_COLUMN_NEWS = 80;
    private static final int LAYOUT_ITEM_NEWS_COMMENT_LIST = 81;
    private static final int LAYOUT_ITEM_NEWS_LAYOUT_EXTRA = 82;
    /**
     * "MULIT" is spelled as in the layout name item_news_mulit_topics. The constant, the tag key
     * and the R.layout name all use that spelling, and it is a different layout from
     * item_news_multi_images at id 84.
     */
    private static final int LAYOUT_ITEM_NEWS_MULIT_TOPICS = 83;
    private static final int LAYOUT_ITEM_NEWS_MULTI_IMAGES = 84;
    private static final int LAYOUT_ITEM_NEWS_SINGLE_IMAGE = 85;
    private static final int LAYOUT_ITEM_NEWS_SINGLE_IMAGE_LONG_TITLE = 86;
    private static final int LAYOUT_ITEM_NEWS_SINGLE_TOPIC = 87;
    private static final int LAYOUT_ITEM_NEWS_TEXT_ONLY = 88;
    private static final int LAYOUT_ITEM_NEWS_VIDEO_PREVIEW = 89;
    private static final int LAYOUT_ITEM_NEWS_WHALE_VIDEO = 90;
    private static final int LAYOUT_ITEM_RECOMMEND_AUTHOR = 91;
    private static final int LAYOUT_ITEM_RECOMMEND_TOPIC = 92;
    private static final int LAYOUT_ITEM_SHARE_LAYOUT = 93;
    private static final int LAYOUT_ITEM_SNS_DETAILS_DISCUSS_LAYOUT = 94;
    private static final int LAYOUT_ITEM_SNS_POST_FORWARDED_IMAGE_MULTI = 95;
    private static final int LAYOUT_ITEM_SNS_POST_FORWARDED_IMAGE_SINGLE = 96;
    /**
     * "HORITONTAL" follows the layout name item_sns_post_forwarded_image_single_horitontal. The
     * non-forwarded layout at id 102 is spelled "horizontal", so the two spellings must not be
     * merged when matching tags.
     */
    private static final int LAYOUT_ITEM_SNS_POST_FORWARDED_IMAGE_SINGLE_HORITONTAL = 97;
    private static final int LAYOUT_ITEM_SNS_POST_FORWARDED_IMAGE_SINGLE_LONG = 98;
    private static final int LAYOUT_ITEM_SNS_POST_FORWARDED_TEXT_ONLY = 99;
    /**
     * Id 100 closes the second block, because (100 - 1) / 50 gives 1. item_sns_post_image_multi is
     * the last case of createSecondGroupBinding, and the next id, 101, opens
     * createThirdGroupBinding.
     */
    private static final int LAYOUT_ITEM_SNS_POST_IMAGE_MULTI = 100;
    /**
     * First id of the third block. (101 - 1) / 50 gives 2, so this id and every one up to 138 are
     * handled in createThirdGroupBinding.
     */
    private static final int LAYOUT_ITEM_SNS_POST_IMAGE_SINGLE = 101;
    private static final int LAYOUT_ITEM_SNS_POST_IMAGE_SINGLE_HORIZONTAL = 102;
    private static final int LAYOUT_ITEM_SNS_POST_IMAGE_SINGLE_LONG = 103;
    private static final int LAYOUT_ITEM_SNS_POST_TEXT_ONLY = 104;
    private static final int LAYOUT_ITEM_SPANHOT_NEWS = 105;
    private static final int LAYOUT_ITEM_SUB_AUTHOR_OR_TOPIC = 106;
    private static final int LAYOUT_ITEM_SUBION_FLASH_NEWS = 107;
    private static final int LAYOUT_ITEM_SUBION_IMAGE_MULTI = 108;
    private static final int LAYOUT_ITEM_SUBION_IMAGE_SINGLE = 109;
    private static final int LAYOUT_ITEM_SUBION_MULIT_TOPICS = 110;
    private static final int LAYOUT_ITEM_SUBION_TEXT_ONLY = 111;
    private static final int LAYOUT_ITEM_SUBION_VIDEO_PREVIEW = 112;
    private static final int LAYOUT_ITEM_TAG = 113;
    private static final int LAYOUT_ITEM_TOPIC_RV = 114;
    private static final int LAYOUT_ITEM_USER_LIST = 115;
    private static final int LAYOUT_ITEM_USER_SNS_ONLY_TEXT = 116;
    private static final int LAYOUT_ITEM_USER_SNS_ONLY_TEXT_FORWARD = 117;
    private static final int LAYOUT_ITEM_USER_SNS_TEXT_IMAGE = 118;
    private static final int LAYOUT_ITEM_USER_SNS_TEXT_IMAGE_FORWARD = 119;
    private static final int LAYOUT_ITEM_WATER_NEWS = 120;
    private static final int LAYOUT_ITEM_WHALE_VIDEO_RELATIVE = 121;
    /**
     * The layout_-prefixed names sort after item_, so they take ids 122 to 138. The tag for each
     * of them starts "layout/layout_", with one prefix from the tag format and one from the name
     * itself.
     */
    private static final int LAYOUT_EXO_PLAYER_VIEW = 122;
    private static final int LAYOUT_ITEM_POST_BOTTOM = 123;
    private static final int LAYOUT_ITEM_POST_IMAGE_MULTI = 124;
    /**
     * Ids 124 and 125 are separate layouts bound by different classes. Id 124 yields
     * PostImageMultiBindingImpl2 and id 125 yields PostImageMultiBindingImpl, so the number
     * suffixes on the class names do not match the suffixes on the layout names.
     */
    private static final int LAYOUT_ITEM_POST_IMAGE_MULTI_1 = 125;
    private static final int LAYOUT_ITEM_POST_IMAGE_SINGLE = 126;
    private static final int LAYOUT_ITEM_POST_IMAGE_SINGLE_HORIZONTAL = 127;
    private static final int LAYOUT_ITEM_POST_IMAGE_SINGLE_LONG = 128;
    private static final int LAYOUT_ITEM_POST_TOP = 129;
    private static final int LAYOUT_MY_SUB_ENTRANCE = 130;
    private static final int LAYOUT_NEWS_DETAIL_COMMENT = 131;
    private static final int LAYOUT_POST_DETAILS_IMAGE_DOUBLE = 132;
    private static final int LAYOUT_POST_DETAILS_IMAGE_MULTI = 133;
    private static final int LAYOUT_POST_DETAILS_IMAGE_WRAP = 134;
    private static final int LAYOUT_POST_IMAGES = 135;
    private static final int LAYOUT_SKELETON_VIDEO_DETAIL = 136;
    private static final int LAYOUT_TOPIC_DETAIL_TOP = 137;
    /**
     * Id 138 is the highest. (138 - 1) / 50 gives 2, so the third block has room up to id 150. Id
     * 151 would give block 3, which the switch in getDataBinder has no case for. Without a new
     * case there and a fourth factory method, getDataBinder would return null for it.
     */
    private static final int LAYOUT_WHALE_VIDEO = 138;
    /**
     * Keys are R.layout values and values are the internal ids above. The static block below fills
     * it when NewsDataBinderMapper is initialised. The capacity argument is only a starting size.
     * A layout id that was never put here reads back as 0, which getDataBinder answers with null.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(138);
    /**
     * The tag map lives in a nested class so that it is built only when LayoutPathKeys is first
     * used. Java initialises a nested class on first access, not together with its outer class. In
     * the shown code only getLayoutId reaches it, so binding through getDataBinder alone never
     * builds these 138 string entries.
     */
    private static class LayoutPathKeys {
        /**
         * Maps each layout's root-tag string to its R.layout value. This is the opposite direction
         * from what getDataBinder needs. Every key has the same "layout/" prefix and "_0" suffix
         * that the factory methods compare the view's tag against, so a key here and the literal
         * in the matching case must always be edited together.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(138);

        static {
            // Each entry pairs a tag with the R.layout value of the same name. For example,
            // getLayoutId("layout/activity_splash_0") yields R.layout.activity_splash, and a
            // string missing from this block yields 0.
            sKeys.put("layout/activity_acquisition_person_detail_0", R.layout.activity_acquisition_person_detail);
            sKeys.put("layout/activity_ad_splash_0", R.layout.activity_ad_splash);
            sKeys.put("layout/activity_add_address_book_0", R.layout.activity_add_address_book);
            sKeys.put("layout/activity_all_topic_0", R.layout.activity_all_topic);
            sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
            sKeys.put("layout/activity_column_detail_0", R.layout.activity_column_detail);
            sKeys.put("layout/activity_comment_list_0", R.layout.activity_comment_list);
            sKeys.put("layout/activity_edit_user_info_0", R.layout.activity_edit_user_info);
            sKeys.put("layout/activity_edit_user_info_blue_whale_0", R.layout.activity_edit_user_info_blue_whale);
            sKeys.put("layout/activity_industry_0", R.layout.activity_industry);
            sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
            sKeys.put("layout/activity_my_attention_0", R.layout.activity_my_attention);
            sKeys.put("layout/activity_publish_sns_0", R.layout.activity_publish_sns);
            sKeys.put("layout/activity_push_setting_0", R.layout.activity_push_setting);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_sns_details_0", R.layout.activity_sns_details);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_topic_0", R.layout.activity_topic);
            sKeys.put("layout/activity_user_card_0", R.layout.activity_user_card);
            sKeys.put("layout/activity_user_list_0", R.layout.activity_user_list);
            sKeys.put("layout/activity_user_login_info_edit_0", R.layout.activity_user_login_info_edit);
            sKeys.put("layout/activity_user_register_login_0", R.layout.activity_user_register_login);
            sKeys.put("layout/activity_wealth_detail_0", R.layout.activity_wealth_detail);
            sKeys.put("layout/activity_webshell_0", R.layout.activity_webshell);
            sKeys.put("layout/activity_whale_video_detail_0", R.layout.activity_whale_video_detail);
            sKeys.put("layout/empty_view_sns_reply_list_0", R.layout.empty_view_sns_reply_list);
            sKeys.put("layout/empty_whale_video_0", R.layout.empty_whale_video);
            sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
            sKeys.put("layout/fragment_comment_main_0", R.layout.fragment_comment_main);
            sKeys.put("layout/fragment_dialog_check_version_0", R.layout.fragment_dialog_check_version);
            sKeys.put("layout/fragment_expression_0", R.layout.fragment_expression);
            sKeys.put("layout/fragment_indicator_discuss_0", R.layout.fragment_indicator_discuss);
            sKeys.put("layout/fragment_indicator_publish_0", R.layout.fragment_indicator_publish);
            sKeys.put("layout/fragment_news_card_0", R.layout.fragment_news_card);
            sKeys.put("layout/fragment_person_center_0", R.layout.fragment_person_center);
            sKeys.put("layout/fragment_search_history_0", R.layout.fragment_search_history);
            sKeys.put("layout/fragment_search_main_0", R.layout.fragment_search_main);
            sKeys.put("layout/fragment_search_result_all_0", R.layout.fragment_search_result_all);
            sKeys.put("layout/fragment_share_menu_0", R.layout.fragment_share_menu);
            sKeys.put("layout/fragment_sub_normal_0", R.layout.fragment_sub_normal);
            sKeys.put("layout/fragment_subion_main_0", R.layout.fragment_subion_main);
            sKeys.put("layout/fragment_user_register_login_0", R.layout.fragment_user_register_login);
            sKeys.put("layout/fragment_video_fullscreen_0", R.layout.fragment_video_fullscreen);
            sKeys.put("layout/fragment_web_page_settings_0", R.layout.fragment_web_page_settings);
            sKeys.put("layout/fragment_whale_video_detail_0", R.layout.fragment_whale_video_detail);
            sKeys.put("layout/include_item_like_header_0", R.layout.include_item_like_header);
            sKeys.put("layout/include_item_recommend_top_0", R.layout.include_item_recommend_top);
            sKeys.put("layout/include_navigation_layout_0", R.layout.include_navigation_layout);
            // The key keeps the layout's own "heard" spelling. A tag written as
            // "layout/include_search_header_layout_0" would not be found and would give 0.
            sKeys.put("layout/include_search_heard_layout_0", R.layout.include_search_heard_layout);
            sKeys.put("layout/include_sns_detail_header_layout_0", R.layout.include_sns_detail_header_layout);
            sKeys.put("layout/include_topic_detail_layout_0", R.layout.include_topic_detail_layout);
            sKeys.put("layout/include_video_detail_whale_video_0", R.layout.include_video_detail_whale_video);
            sKeys.put("layout/item_all_topic_layout_0", R.layout.item_all_topic_layout);
            sKeys.put("layout/item_attention_author_0", R.layout.item_attention_author);
            sKeys.put("layout/item_attention_topic_0", R.layout.item_attention_topic);
            sKeys.put("layout/item_chat_left_0", R.layout.item_chat_left);
            sKeys.put("layout/item_chat_right_0", R.layout.item_chat_right);
            sKeys.put("layout/item_column_layout_0", R.layout.item_column_layout);
            sKeys.put("layout/item_comment_news_no_subcomment_0", R.layout.item_comment_news_no_subcomment);
            sKeys.put("layout/item_comment_news_subcomment_0", R.layout.item_comment_news_subcomment);
            sKeys.put("layout/item_comment_sns_forward_no_subcomment_0", R.layout.item_comment_sns_forward_no_subcomment);
            sKeys.put("layout/item_comment_sns_forward_subcomment_0", R.layout.item_comment_sns_forward_subcomment);
            sKeys.put("layout/item_comment_sns_no_forward_no_subcomment_0", R.layout.item_comment_sns_no_forward_no_subcomment);
            sKeys.put("layout/item_comment_sns_no_forward_subcomment_0", R.layout.item_comment_sns_no_forward_subcomment);
            sKeys.put("layout/item_content_recommend_topic_0", R.layout.item_content_recommend_topic);
            sKeys.put("layout/item_flash_news_0", R.layout.item_flash_news);
            sKeys.put("layout/item_history_hot_key_0", R.layout.item_history_hot_key);
            sKeys.put("layout/item_hot_column_author_0", R.layout.item_hot_column_author);
            sKeys.put("layout/item_hot_search_key_0", R.layout.item_hot_search_key);
            sKeys.put("layout/item_image_0", R.layout.item_image);
            sKeys.put("layout/item_industry_list_0", R.layout.item_industry_list);
            sKeys.put("layout/item_like_forward_0", R.layout.item_like_forward);
            sKeys.put("layout/item_like_no_forward_0", R.layout.item_like_no_forward);
            sKeys.put("layout/item_message_center_0", R.layout.item_message_center);
            sKeys.put("layout/item_news_ad_image_0", R.layout.item_news_ad_image);
            sKeys.put("layout/item_news_ad_image_scroll_0", R.layout.item_news_ad_image_scroll);
            sKeys.put("layout/item_news_ad_video_0", R.layout.item_news_ad_video);
            sKeys.put("layout/item_news_column_0", R.layout.item_news_column);
            sKeys.put("layout/item_news_column_news_0", R.layout.item_news_column_news);
            sKeys.put("layout/item_news_comment_list_0", R.layout.item_news_comment_list);
            sKeys.put("layout/item_news_layout_extra_0", R.layout.item_news_layout_extra);
            sKeys.put("layout/item_news_mulit_topics_0", R.layout.item_news_mulit_topics);
            sKeys.put("layout/item_news_multi_images_0", R.layout.item_news_multi_images);
            sKeys.put("layout/item_news_single_image_0", R.layout.item_news_single_image);
            sKeys.put("layout/item_news_single_image_long_title_0", R.layout.item_news_single_image_long_title);
            sKeys.put("layout/item_news_single_topic_0", R.layout.item_news_single_topic);
            sKeys.put("layout/item_news_text_only_0", R.layout.item_news_text_only);
            sKeys.put("layout/item_news_video_preview_0", R.layout.item_news_video_preview);
            sKeys.put("layout/item_news_whale_video_0", R.layout.item_news_whale_video);
            sKeys.put("layout/item_recommend_author_0", R.layout.item_recommend_author);
            sKeys.put("layout/item_recommend_topic_0", R.layout.item_recommend_topic);
            sKeys.put("layout/item_share_layout_0", R.layout.item_share_layout);
            sKeys.put("layout/item_sns_details_discuss_layout_0", R.layout.item_sns_details_discuss_layout);
            sKeys.put("layout/item_sns_post_forwarded_image_multi_0", R.layout.item_sns_post_forwarded_image_multi);
            sKeys.put("layout/item_sns_post_forwarded_image_single_0", R.layout.item_sns_post_forwarded_image_single);
            // The key must match the layout name letter for letter, including "horitontal". The
            // same tag with "horizontal" is not in this map and would make getLayoutId return 0.
            sKeys.put("layout/item_sns_post_forwarded_image_single_horitontal_0", R.layout.item_sns_post_forwarded_image_single_horitontal);
            sKeys.put("layout/item_sns_post_forwarded_image_single_long_0", R.layout.item_sns_post_forwarded_image_single_long);
            sKeys.put("layout/item_sns_post_forwarded_text_only_0", R.layout.item_sns_post_forwarded_text_only);
            sKeys.put("layout/item_sns_post_image_multi_0", R.layout.item_sns_post_image_multi);
            sKeys.put("layout/item_sns_post_image_single_0", R.layout.item_sns_post_image_single);
            sKeys.put("layout/item_sns_post_image_single_horizontal_0", R.layout.item_sns_post_image_single_horizontal);
            sKeys.put("layout/item_sns_post_image_single_long_0", R.layout.item_sns_post_image_single_long);
            sKeys.put("layout/item_sns_post_text_only_0", R.layout.item_sns_post_text_only);
            sKeys.put("layout/item_spanhot_news_0", R.layout.item_spanhot_news);
            sKeys.put("layout/item_sub_author_or_topic_0", R.layout.item_sub_author_or_topic);
            sKeys.put("layout/item_subion_flash_news_0", R.layout.item_subion_flash_news);
            sKeys.put("layout/item_subion_image_multi_0", R.layout.item_subion_image_multi);
            sKeys.put("layout/item_subion_image_single_0", R.layout.item_subion_image_single);
            sKeys.put("layout/item_subion_mulit_topics_0", R.layout.item_subion_mulit_topics);
            sKeys.put("layout/item_subion_text_only_0", R.layout.item_subion_text_only);
            sKeys.put("layout/item_subion_video_preview_0", R.layout.item_subion_video_preview);
            sKeys.put("layout/item_tag_0", R.layout.item_tag);
            sKeys.put("layout/item_topic_rv_0", R.layout.item_topic_rv);
            sKeys.put("layout/item_user_list_0", R.layout.item_user_list);
            sKeys.put("layout/item_user_sns_only_text_0", R.layout.item_user_sns_only_text);
            sKeys.put("layout/item_user_sns_only_text_forward_0", R.layout.item_user_sns_only_text_forward);
            sKeys.put("layout/item_user_sns_text_image_0", R.layout.item_user_sns_text_image);
            sKeys.put("layout/item_user_sns_text_image_forward_0", R.layout.item_user_sns_text_image_forward);
            sKeys.put("layout/item_water_news_0", R.layout.item_water_news);
            sKeys.put("layout/item_whale_video_relative_0", R.layout.item_whale_video_relative);
            // Tags for layout_-prefixed names repeat the word: "layout/" comes from the tag format
            // and "layout_exo_player_view" is the name. Removing either part breaks the lookup.
            sKeys.put("layout/layout_exo_player_view_0", R.layout.layout_exo_player_view);
            sKeys.put("layout/layout_item_post_bottom_0", R.layout.layout_item_post_bottom);
            sKeys.put("layout/layout_item_post_image_multi_0", R.layout.layout_item_post_image_multi);
            // In "layout_item_post_image_multi_1_0", the "_1" belongs to the layout name and the
            // final "_0" is the tag suffix. Trimming either would make the key collide with, or
            // miss, the entry for id 124 above.
            sKeys.put("layout/layout_item_post_image_multi_1_0", R.layout.layout_item_post_image_multi_1);
            sKeys.put("layout/layout_item_post_image_single_0", R.layout.layout_item_post_image_single);
            sKeys.put("layout/layout_item_post_image_single_horizontal_0", R.layout.layout_item_post_image_single_horizontal);
            sKeys.put("layout/layout_item_post_image_single_long_0", R.layout.layout_item_post_image_single_long);
            sKeys.put("layout/layout_item_post_top_0", R.layout.layout_item_post_top);
            sKeys.put("layout/layout_my_sub_entrance_0", R.layout.layout_my_sub_entrance);
            sKeys.put("layout/layout_news_detail_comment_0", R.layout.layout_news_detail_comment);
            sKeys.put("layout/layout_post_details_image_double_0", R.layout.layout_post_details_image_double);
            sKeys.put("layout/layout_post_details_image_multi_0", R.layout.layout_post_details_image_multi);
            sKeys.put("layout/layout_post_details_image_wrap_0", R.layout.layout_post_details_image_wrap);
            sKeys.put("layout/layout_post_images_0", R.layout.layout_post_images);
            sKeys.put("layout/layout_skeleton_video_detail_0", R.layout.layout_skeleton_video_detail);
            sKeys.put("layout/layout_topic_detail_top_0", R.layout.layout_topic_detail_top);
            // Last of the 138 entries, one per internal id. With no duplicate keys, sKeys and
            // INTERNAL_LAYOUT_ID_LOOKUP cover the same set of layouts.
            sKeys.put("layout/layout_whale_video_0", R.layout.layout_whale_video);
        }
    }
    static {
        // Runs once when NewsDataBinderMapper is initialised, before any of its methods can run,
        // so getDataBinder always sees the full table. Each put pairs an R.layout value with the
        // constant of the same name. If two layouts were given the same constant, both would reach
        // that constant's single case, and its tag check would throw for one of them.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_acquisition_person_detail, LAYOUT_ACTIVITY_ACQUISITION_PERSON_DETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_splash, LAYOUT_ACTIVITY_AD_SPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address_book, LAYOUT_ACTIVITY_ADD_ADDRESS_BOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_topic, LAYOUT_ACTIVITY_ALL_TOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITY_CHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_column_detail, LAYOUT_ACTIVITY_COLUMN_DETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_list, LAYOUT_ACTIVITY_COMMENT_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_info, LAYOUT_ACTIVITY_EDIT_USER_INFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_info_blue_whale, LAYOUT_ACTIVITY_EDIT_USER_INFO_BLUE_WHALE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_industry, LAYOUT_ACTIVITY_INDUSTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITY_MESSAGE_CENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_attention, LAYOUT_ACTIVITY_MY_ATTENTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_sns, LAYOUT_ACTIVITY_PUBLISH_SNS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_setting, LAYOUT_ACTIVITY_PUSH_SETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITY_SEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITY_SETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sns_details, LAYOUT_ACTIVITY_SNS_DETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITY_SPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic, LAYOUT_ACTIVITY_TOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_card, LAYOUT_ACTIVITY_USER_CARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_list, LAYOUT_ACTIVITY_USER_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_login_info_edit, LAYOUT_ACTIVITY_USER_LOGIN_INFO_EDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_register_login, LAYOUT_ACTIVITY_USER_REGISTER_LOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wealth_detail, LAYOUT_ACTIVITY_WEALTH_DETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webshell, LAYOUT_ACTIVITY_WEBSHELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whale_video_detail, LAYOUT_ACTIVITY_WHALE_VIDEO_DETAIL);
        // empty_view_sns_reply_list and empty_whale_video keep ids 27 and 28. Each entry here only
        // has to agree with its constant; the order of the puts does not matter to SparseIntArray.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view_sns_reply_list, LAYOUT_EMPTY_VIEW_SNS_REPLY_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_whale_video, LAYOUT_EMPTY_WHALE_VIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENT_CHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_main, LAYOUT_FRAGMENT_COMMENT_MAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_check_version, LAYOUT_FRAGMENT_DIALOG_CHECK_VERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expression, LAYOUT_FRAGMENT_EXPRESSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_indicator_discuss, LAYOUT_FRAGMENT_INDICATOR_DISCUSS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_indicator_publish, LAYOUT_FRAGMENT_INDICATOR_PUBLISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_card, LAYOUT_FRAGMENT_NEWS_CARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person_center, LAYOUT_FRAGMENT_PERSON_CENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_history, LAYOUT_FRAGMENT_SEARCH_HISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_main, LAYOUT_FRAGMENT_SEARCH_MAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_all, LAYOUT_FRAGMENT_SEARCH_RESULT_ALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_menu, LAYOUT_FRAGMENT_SHARE_MENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_normal, LAYOUT_FRAGMENT_SUB_NORMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subion_main, LAYOUT_FRAGMENT_SUBION_MAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_register_login, LAYOUT_FRAGMENT_USER_REGISTER_LOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_fullscreen, LAYOUT_FRAGMENT_VIDEO_FULLSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_page_settings, LAYOUT_FRAGMENT_WEB_PAGE_SETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whale_video_detail, LAYOUT_FRAGMENT_WHALE_VIDEO_DETAIL);
        // The include_ entries map to 47 through 53. Getting a value wrong here sends the layout
        // to another constant's case, and that case's tag check then throws
        // IllegalArgumentException rather than building a wrong binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_like_header, LAYOUT_INCLUDE_ITEM_LIKE_HEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_recommend_top, LAYOUT_INCLUDE_ITEM_RECOMMEND_TOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_navigation_layout, LAYOUT_INCLUDE_NAVIGATION_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_search_heard_layout, LAYOUT_INCLUDE_SEARCH_HEARD_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_sns_detail_header_layout, LAYOUT_INCLUDE_SNS_DETAIL_HEADER_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_topic_detail_layout, LAYOUT_INCLUDE_TOPIC_DETAIL_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_video_detail_whale_video, LAYOUT_INCLUDE_VIDEO_DETAIL_WHALE_VIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_topic_layout, LAYOUT_ITEM_ALL_TOPIC_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attention_author, LAYOUT_ITEM_ATTENTION_AUTHOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attention_topic, LAYOUT_ITEM_ATTENTION_TOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_left, LAYOUT_ITEM_CHAT_LEFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_right, LAYOUT_ITEM_CHAT_RIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_column_layout, LAYOUT_ITEM_COLUMN_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_news_no_subcomment, LAYOUT_ITEM_COMMENT_NEWS_NO_SUBCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_news_subcomment, LAYOUT_ITEM_COMMENT_NEWS_SUBCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_sns_forward_no_subcomment, LAYOUT_ITEM_COMMENT_SNS_FORWARD_NO_SUBCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_sns_forward_subcomment, LAYOUT_ITEM_COMMENT_SNS_FORWARD_SUBCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_sns_no_forward_no_subcomment, LAYOUT_ITEM_COMMENT_SNS_NO_FORWARD_NO_SUBCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_sns_no_forward_subcomment, LAYOUT_ITEM_COMMENT_SNS_NO_FORWARD_SUBCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_recommend_topic, LAYOUT_ITEM_CONTENT_RECOMMEND_TOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flash_news, LAYOUT_ITEM_FLASH_NEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_hot_key, LAYOUT_ITEM_HISTORY_HOT_KEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_column_author, LAYOUT_ITEM_HOT_COLUMN_AUTHOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_search_key, LAYOUT_ITEM_HOT_SEARCH_KEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEM_IMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_industry_list, LAYOUT_ITEM_INDUSTRY_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_like_forward, LAYOUT_ITEM_LIKE_FORWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_like_no_forward, LAYOUT_ITEM_LIKE_NO_FORWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_center, LAYOUT_ITEM_MESSAGE_CENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_ad_image, LAYOUT_ITEM_NEWS_AD_IMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_ad_image_scroll, LAYOUT_ITEM_NEWS_AD_IMAGE_SCROLL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_ad_video, LAYOUT_ITEM_NEWS_AD_VIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_column, LAYOUT_ITEM_NEWS_COLUMN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_column_news, LAYOUT_ITEM_NEWS_COLUMN_NEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_comment_list, LAYOUT_ITEM_NEWS_COMMENT_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_layout_extra, LAYOUT_ITEM_NEWS_LAYOUT_EXTRA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_mulit_topics, LAYOUT_ITEM_NEWS_MULIT_TOPICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_multi_images, LAYOUT_ITEM_NEWS_MULTI_IMAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_single_image, LAYOUT_ITEM_NEWS_SINGLE_IMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_single_image_long_title, LAYOUT_ITEM_NEWS_SINGLE_IMAGE_LONG_TITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_single_topic, LAYOUT_ITEM_NEWS_SINGLE_TOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_text_only, LAYOUT_ITEM_NEWS_TEXT_ONLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_video_preview, LAYOUT_ITEM_NEWS_VIDEO_PREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_whale_video, LAYOUT_ITEM_NEWS_WHALE_VIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_author, LAYOUT_ITEM_RECOMMEND_AUTHOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_topic, LAYOUT_ITEM_RECOMMEND_TOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_layout, LAYOUT_ITEM_SHARE_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sns_details_discuss_layout, LAYOUT_ITEM_SNS_DETAILS_DISCUSS_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sns_post_forwarded_image_multi, LAYOUT_ITEM_SNS_POST_FORWARDED_IMAGE_MULTI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sns_post_forwarded_image_single, LAYOUT_ITEM_SNS_POST_FORWARDED_IMAGE_SINGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sns_post_forwarded_image_single_horitontal, LAYOUT_ITEM_SNS_POST_FORWARDED_IMAGE_SINGLE_HORITONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sns_post_forwarded_image_single_long, LAYOUT_ITEM_SNS_POST_FORWARDED_IMAGE_SINGLE_LONG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sns_post_forwarded_text_only, LAYOUT_ITEM_SNS_POST_FORWARDED_TEXT_ONLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sns_post_image_multi, LAYOUT_ITEM_SNS_POST_IMAGE_MULTI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sns_post_image_single, LAYOUT_ITEM_SNS_POST_IMAGE_SINGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sns_post_image_single_horizontal, LAYOUT_ITEM_SNS_POST_IMAGE_SINGLE_HORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sns_post_image_single_long, LAYOUT_ITEM_SNS_POST_IMAGE_SINGLE_LONG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sns_post_text_only, LAYOUT_ITEM_SNS_POST_TEXT_ONLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spanhot_news, LAYOUT_ITEM_SPANHOT_NEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_author_or_topic, LAYOUT_ITEM_SUB_AUTHOR_OR_TOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subion_flash_news, LAYOUT_ITEM_SUBION_FLASH_NEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subion_image_multi, LAYOUT_ITEM_SUBION_IMAGE_MULTI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subion_image_single, LAYOUT_ITEM_SUBION_IMAGE_SINGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subion_mulit_topics, LAYOUT_ITEM_SUBION_MULIT_TOPICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subion_text_only, LAYOUT_ITEM_SUBION_TEXT_ONLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subion_video_preview, LAYOUT_ITEM_SUBION_VIDEO_PREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, LAYOUT_ITEM_TAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_rv, LAYOUT_ITEM_TOPIC_RV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_list, LAYOUT_ITEM_USER_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_sns_only_text, LAYOUT_ITEM_USER_SNS_ONLY_TEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_sns_only_text_forward, LAYOUT_ITEM_USER_SNS_ONLY_TEXT_FORWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_sns_text_image, LAYOUT_ITEM_USER_SNS_TEXT_IMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_sns_text_image_forward, LAYOUT_ITEM_USER_SNS_TEXT_IMAGE_FORWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_water_news, LAYOUT_ITEM_WATER_NEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_whale_video_relative, LAYOUT_ITEM_WHALE_VIDEO_RELATIVE);
        // From here on the R.layout names start with layout_ and map to 122 to 138, all inside the
        // third block handled by createThirdGroupBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exo_player_view, LAYOUT_EXO_PLAYER_VIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_post_bottom, LAYOUT_ITEM_POST_BOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_post_image_multi, LAYOUT_ITEM_POST_IMAGE_MULTI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_post_image_multi_1, LAYOUT_ITEM_POST_IMAGE_MULTI_1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_post_image_single, LAYOUT_ITEM_POST_IMAGE_SINGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_post_image_single_horizontal, LAYOUT_ITEM_POST_IMAGE_SINGLE_HORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_post_image_single_long, LAYOUT_ITEM_POST_IMAGE_SINGLE_LONG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_post_top, LAYOUT_ITEM_POST_TOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_sub_entrance, LAYOUT_MY_SUB_ENTRANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_news_detail_comment, LAYOUT_NEWS_DETAIL_COMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_details_image_double, LAYOUT_POST_DETAILS_IMAGE_DOUBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_details_image_multi, LAYOUT_POST_DETAILS_IMAGE_MULTI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_details_image_wrap, LAYOUT_POST_DETAILS_IMAGE_WRAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_images, LAYOUT_POST_IMAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_skeleton_video_detail, LAYOUT_SKELETON_VIDEO_DETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topic_detail_top, LAYOUT_TOPIC_DETAIL_TOP);
        // Last put. After this block runs, the array holds exactly one entry for each of the 138
        // constants.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_whale_video, LAYOUT_WHALE_VIDEO);
    }

    /**
     * Builds the binding for internal ids 1 to 50. Each case accepts only its own layout's exact
     * tag string and builds one fixed binding class from the component and the root view. Any
     * other tag throws IllegalArgumentException naming the layout and the received tag. That
     * includes a tag that is not a String, because the literal's equals is false for it.
     * getDataBinder calls this only after rejecting a null tag.
     */
    private ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        switch (internalId) {
            // Id 1 is bound by FragmentPersonDetailBindingImpl even though its layout is named as
            // an activity. Which class binds which layout is fixed case by case here, not derived
            // from names, so renaming a layout or a class means checking this line.
            case LAYOUT_ACTIVITY_ACQUISITION_PERSON_DETAIL: {
                // The literal sits on the left of equals, so a tag of any type is compared without
                // a cast. A tag object of another class simply fails the check and falls through
                // to the throw.
                if ("layout/activity_acquisition_person_detail_0".equals(tag)) {
                    return new FragmentPersonDetailBindingImpl(bindingComponent, view);
                }
                // The message appends the received tag through string concatenation. A view
                // inflated from another layout but looked up with this id shows its own tag, for
                // example "layout/activity_ad_splash_0", in the exception text.
                throw new IllegalArgumentException("The tag for activity_acquisition_person_detail is invalid. Received: " + tag);
            }
            // Id 2, activity_ad_splash, is bound by AdBindingImpl. That is a different class from
            // id 18, activity_splash, which is bound by SplashActivityBindingImpl.
            case LAYOUT_ACTIVITY_AD_SPLASH: {
                if ("layout/activity_ad_splash_0".equals(tag)) {
                    return new AdBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ad_splash is invalid. Received: " + tag);
            }
            // activity_add_address_book is bound by PersonEditBinding, a class without the Impl
            // suffix. It is built with the same two-argument constructor form as every other case.
            case LAYOUT_ACTIVITY_ADD_ADDRESS_BOOK: {
                if ("layout/activity_add_address_book_0".equals(tag)) {
                    return new PersonEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_address_book is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_ALL_TOPIC: {
                if ("layout/activity_all_topic_0".equals(tag)) {
                    return new ActivityAllTopicBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_all_topic is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_CHAT: {
                if ("layout/activity_chat_0".equals(tag)) {
                    return new ActivityChatBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
            }
            // Id 6 yields ColumnDetailBindingImpl. That class is imported once and used only for
            // this layout.
            case LAYOUT_ACTIVITY_COLUMN_DETAIL: {
                if ("layout/activity_column_detail_0".equals(tag)) {
                    return new ColumnDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_column_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_COMMENT_LIST: {
                if ("layout/activity_comment_list_0".equals(tag)) {
                    return new ActivityCommentListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
            }
            // Ids 8 and 9 are separate edit-user-info layouts. Id 8 yields UserInfoEditBinding and
            // id 9 yields ActivityEditUserInfoBlueWhaleBindingImpl, so changing one does not
            // affect the other.
            case LAYOUT_ACTIVITY_EDIT_USER_INFO: {
                if ("layout/activity_edit_user_info_0".equals(tag)) {
                    return new UserInfoEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_EDIT_USER_INFO_BLUE_WHALE: {
                if ("layout/activity_edit_user_info_blue_whale_0".equals(tag)) {
                    return new ActivityEditUserInfoBlueWhaleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_user_info_blue_whale is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_INDUSTRY: {
                if ("layout/activity_industry_0".equals(tag)) {
                    return new IndustryActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_industry is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_MESSAGE_CENTER: {
                if ("layout/activity_message_center_0".equals(tag)) {
                    return new MessageCenterActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_MY_ATTENTION: {
                if ("layout/activity_my_attention_0".equals(tag)) {
                    return new MyAttentionActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_attention is invalid. Received: " + tag);
            }
            // Ids 13 and 14 build ActivityPublishSnsBinding and ActivityPushSettingBinding
            // directly. Whatever the class names suggest, the code treats them like any other
            // binding returned from this method.
            case LAYOUT_ACTIVITY_PUBLISH_SNS: {
                if ("layout/activity_publish_sns_0".equals(tag)) {
                    return new ActivityPublishSnsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_publish_sns is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_PUSH_SETTING: {
                if ("layout/activity_push_setting_0".equals(tag)) {
                    return new ActivityPushSettingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_push_setting is invalid. Received: " + tag);
            }
            // Ids 15 and 16 yield SearchBindingImpl and SettingBindingImpl. The search screen's
            // fragments, at ids 37 to 39, each have their own binding classes further down.
            case LAYOUT_ACTIVITY_SEARCH: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new SearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_SETTING: {
                if ("layout/activity_setting_0".equals(tag)) {
                    return new SettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            // activity_sns_details is bound by SnsDetailsActivityBindingImpl. Its include at id
            // 51, include_sns_detail_header_layout, is bound separately in
            // createSecondGroupBinding.
            case LAYOUT_ACTIVITY_SNS_DETAILS: {
                if ("layout/activity_sns_details_0".equals(tag)) {
                    return new SnsDetailsActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_sns_details is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_SPLASH: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new SplashActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_TOPIC: {
                if ("layout/activity_topic_0".equals(tag)) {
                    return new TopicActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
            }
            // activity_user_card yields UserDetailBinding and activity_user_list yields
            // ContactListBinding. Neither class name follows its layout name, so these lines are
            // the reference for the pairing.
            case LAYOUT_ACTIVITY_USER_CARD: {
                if ("layout/activity_user_card_0".equals(tag)) {
                    return new UserDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_card is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_USER_LIST: {
                if ("layout/activity_user_list_0".equals(tag)) {
                    return new ContactListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_list is invalid. Received: " + tag);
            }
            // The pairings here cross over: activity_user_login_info_edit (22) yields
            // UserRegisterLoginBindingImpl, activity_user_register_login (23) yields
            // UserRegisterLoginContainerBindingImpl, and fragment_user_register_login (43) yields
            // LoginFragmentBinding.
            case LAYOUT_ACTIVITY_USER_LOGIN_INFO_EDIT: {
                if ("layout/activity_user_login_info_edit_0".equals(tag)) {
                    return new UserRegisterLoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_login_info_edit is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_USER_REGISTER_LOGIN: {
                if ("layout/activity_user_register_login_0".equals(tag)) {
                    return new UserRegisterLoginContainerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_register_login is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_WEALTH_DETAIL: {
                if ("layout/activity_wealth_detail_0".equals(tag)) {
                    return new WealthDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_wealth_detail is invalid. Received: " + tag);
            }
            // The layout is spelled activity_webshell with no underscore in the middle. The tag
            // literal must keep that spelling to match the key "layout/activity_webshell_0".
            case LAYOUT_ACTIVITY_WEBSHELL: {
                if ("layout/activity_webshell_0".equals(tag)) {
                    return new WebShellBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_webshell is invalid. Received: " + tag);
            }
            // Id 26 yields WhaleVideoDetailBindingImpl. fragment_whale_video_detail at id 46 uses
            // a different class, NewsVideoDetailBinding.
            case LAYOUT_ACTIVITY_WHALE_VIDEO_DETAIL: {
                if ("layout/activity_whale_video_detail_0".equals(tag)) {
                    return new WhaleVideoDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_whale_video_detail is invalid. Received: " + tag);
            }
            // empty_view_sns_reply_list is bound by ContentTipBindingImpl. empty_whale_video at id
            // 28 has its own EmptyWhaleVideoBindingImpl.
            case LAYOUT_EMPTY_VIEW_SNS_REPLY_LIST: {
                if ("layout/empty_view_sns_reply_list_0".equals(tag)) {
                    return new ContentTipBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for empty_view_sns_reply_list is invalid. Received: " + tag);
            }
            case LAYOUT_EMPTY_WHALE_VIDEO: {
                if ("layout/empty_whale_video_0".equals(tag)) {
                    return new EmptyWhaleVideoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for empty_whale_video is invalid. Received: " + tag);
            }
            // Id 29 yields ChatFragmentBindingImpl. activity_chat at id 5 is bound separately by
            // ActivityChatBindingImpl.
            case LAYOUT_FRAGMENT_CHAT: {
                if ("layout/fragment_chat_0".equals(tag)) {
                    return new ChatFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_COMMENT_MAIN: {
                if ("layout/fragment_comment_main_0".equals(tag)) {
                    return new FragmentCommentMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_comment_main is invalid. Received: " + tag);
            }
            // fragment_dialog_check_version is bound by CheckVersionDialogBindingImpl. It is
            // looked up by its own tag like any other layout.
            case LAYOUT_FRAGMENT_DIALOG_CHECK_VERSION: {
                if ("layout/fragment_dialog_check_version_0".equals(tag)) {
                    return new CheckVersionDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_check_version is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_EXPRESSION: {
                if ("layout/fragment_expression_0".equals(tag)) {
                    return new ExpressionFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_expression is invalid. Received: " + tag);
            }
            // fragment_indicator_discuss yields CommentInputBindingImpl.
            // layout_news_detail_comment at id 131 yields a separate CommentInputBindingImpl2, so
            // the two must not be swapped when editing either case.
            case LAYOUT_FRAGMENT_INDICATOR_DISCUSS: {
                if ("layout/fragment_indicator_discuss_0".equals(tag)) {
                    return new CommentInputBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_indicator_discuss is invalid. Received: " + tag);
            }
            // Id 34 yields IndicatorPublishBindingImpl, which has no connection in this file to id
            // 33 next to it beyond sharing the first block.
            case LAYOUT_FRAGMENT_INDICATOR_PUBLISH: {
                if ("layout/fragment_indicator_publish_0".equals(tag)) {
                    return new IndicatorPublishBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_indicator_publish is invalid. Received: " + tag);
            }
            // Id 35 yields NewsCardBindingImpl.
            case LAYOUT_FRAGMENT_NEWS_CARD: {
                if ("layout/fragment_news_card_0".equals(tag)) {
                    return new NewsCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_news_card is invalid. Received: " + tag);
            }
            // fragment_person_center is bound by MyPageBinding.
            case LAYOUT_FRAGMENT_PERSON_CENTER: {
                if ("layout/fragment_person_center_0".equals(tag)) {
                    return new MyPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_person_center is invalid. Received: " + tag);
            }
            // Ids 37, 38 and 39 each have a Fragment...BindingImpl class whose name follows the
            // layout name. They are the exception in this method rather than the rule.
            case LAYOUT_FRAGMENT_SEARCH_HISTORY: {
                if ("layout/fragment_search_history_0".equals(tag)) {
                    return new FragmentSearchHistoryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_SEARCH_MAIN: {
                if ("layout/fragment_search_main_0".equals(tag)) {
                    return new FragmentSearchMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_main is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_SEARCH_RESULT_ALL: {
                if ("layout/fragment_search_result_all_0".equals(tag)) {
                    return new FragmentSearchResultAllBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_result_all is invalid. Received: " + tag);
            }
            // fragment_share_menu yields FragmentShareMenuBindingImpl. item_share_layout at id 93
            // is bound separately by ItemShareLayoutBindingImpl.
            case LAYOUT_FRAGMENT_SHARE_MENU: {
                if ("layout/fragment_share_menu_0".equals(tag)) {
                    return new FragmentShareMenuBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_share_menu is invalid. Received: " + tag);
            }
            // Ids 41 and 42 differ by "sub" versus "subion". Both spellings appear exactly as in
            // the layout names, and each has its own binding class.
            case LAYOUT_FRAGMENT_SUB_NORMAL: {
                if ("layout/fragment_sub_normal_0".equals(tag)) {
                    return new FragmentSubNormalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sub_normal is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_SUBION_MAIN: {
                if ("layout/fragment_subion_main_0".equals(tag)) {
                    return new FragmentSubionMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_subion_main is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_USER_REGISTER_LOGIN: {
                if ("layout/fragment_user_register_login_0".equals(tag)) {
                    return new LoginFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_register_login is invalid. Received: " + tag);
            }
            // fragment_video_fullscreen is bound by PlayerViewBinding. layout_exo_player_view at
            // id 122 uses ExoPlayerViewBindingImpl instead.
            case LAYOUT_FRAGMENT_VIDEO_FULLSCREEN: {
                if ("layout/fragment_video_fullscreen_0".equals(tag)) {
                    return new PlayerViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_fullscreen is invalid. Received: " + tag);
            }
            // Id 45 yields WebPageSettingsBindingImpl.
            case LAYOUT_FRAGMENT_WEB_PAGE_SETTINGS: {
                if ("layout/fragment_web_page_settings_0".equals(tag)) {
                    return new WebPageSettingsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_web_page_settings is invalid. Received: " + tag);
            }
            // fragment_whale_video_detail yields NewsVideoDetailBinding. Video detail screens
            // therefore use three different classes: ids 26, 46 and 136.
            case LAYOUT_FRAGMENT_WHALE_VIDEO_DETAIL: {
                if ("layout/fragment_whale_video_detail_0".equals(tag)) {
                    return new NewsVideoDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_whale_video_detail is invalid. Received: " + tag);
            }
            // include_item_like_header is bound by MyCommentItemBinding.
            case LAYOUT_INCLUDE_ITEM_LIKE_HEADER: {
                if ("layout/include_item_like_header_0".equals(tag)) {
                    return new MyCommentItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_item_like_header is invalid. Received: " + tag);
            }
            // include_item_recommend_top is bound by NewsItemBindingImpl.
            case LAYOUT_INCLUDE_ITEM_RECOMMEND_TOP: {
                if ("layout/include_item_recommend_top_0".equals(tag)) {
                    return new NewsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_item_recommend_top is invalid. Received: " + tag);
            }
            // include_navigation_layout yields NavigationLayoutBindingImpl. It is the second to
            // last id in this block.
            case LAYOUT_INCLUDE_NAVIGATION_LAYOUT: {
                if ("layout/include_navigation_layout_0".equals(tag)) {
                    return new NavigationLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_navigation_layout is invalid. Received: " + tag);
            }
            // Id 50 is the highest id this method handles. Any id above it is sent to the next
            // factory method by getDataBinder.
            case LAYOUT_INCLUDE_SEARCH_HEARD_LAYOUT: {
                if ("layout/include_search_heard_layout_0".equals(tag)) {
                    return new SearchHeaderLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_search_heard_layout is invalid. Received: " + tag);
            }
        }
        // Every id from 1 to 50 has a case above, so this line is reached only for an internalId
        // outside that range. The caller then passes the null on as its own result.
        return null;
    }

    /**
     * Builds the binding for internal ids 51 to 100 under the same rules as
     * createFirstGroupBinding. An exact tag match returns a new binding, any other non-null tag
     * throws IllegalArgumentException, and an id without a case returns null.
     */
    private ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        switch (internalId) {
            // Id 51 yields SnsDetailHeaderBindingImpl. It is the first case of this block and the
            // header that goes with activity_sns_details at id 17.
            case LAYOUT_INCLUDE_SNS_DETAIL_HEADER_LAYOUT: {
                if ("layout/include_sns_detail_header_layout_0".equals(tag)) {
                    return new SnsDetailHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_sns_detail_header_layout is invalid. Received: " + tag);
            }
            // include_topic_detail_layout yields TopicDetailBindingImpl. layout_topic_detail_top
            // at id 137 is bound separately by TopicDetailTopBindingImpl.
            case LAYOUT_INCLUDE_TOPIC_DETAIL_LAYOUT: {
                if ("layout/include_topic_detail_layout_0".equals(tag)) {
                    return new TopicDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_topic_detail_layout is invalid. Received: " + tag);
            }
            // include_video_detail_whale_video is bound by NotWifiPlayerBindingImpl.
            // layout_whale_video at id 138 is bound by PlayerNotWifiBindingImpl. The two class
            // names use the same words in a different order, so check the layout before editing
            // either.
            case LAYOUT_INCLUDE_VIDEO_DETAIL_WHALE_VIDEO: {
                if ("layout/include_video_detail_whale_video_0".equals(tag)) {
                    return new NotWifiPlayerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_video_detail_whale_video is invalid. Received: " + tag);
            }
            // Id 54 yields AllTopicItemBindingImpl, the item class for the list shown by
            // activity_all_topic at id 4.
            case LAYOUT_ITEM_ALL_TOPIC_LAYOUT: {
                if ("layout/item_all_topic_layout_0".equals(tag)) {
                    return new AllTopicItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_all_topic_layout is invalid. Received: " + tag);
            }
            // item_attention_author is bound by ItemAttentionUserBinding, while
            // item_attention_topic next to it uses ItemAttentionTopicBindingImpl.
            case LAYOUT_ITEM_ATTENTION_AUTHOR: {
                if ("layout/item_attention_author_0".equals(tag)) {
                    return new ItemAttentionUserBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_attention_author is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_ATTENTION_TOPIC: {
                if ("layout/item_attention_topic_0".equals(tag)) {
                    return new ItemAttentionTopicBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_attention_topic is invalid. Received: " + tag);
            }
            // Left and right chat items, ids 57 and 58, have separate binding classes. Each
            // accepts only its own tag, so a left item view cannot be bound as a right one.
            case LAYOUT_ITEM_CHAT_LEFT: {
                if ("layout/item_chat_left_0".equals(tag)) {
                    return new ItemChatLeftBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_left is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_CHAT_RIGHT: {
                if ("layout/item_chat_right_0".equals(tag)) {
                    return new ItemChatRightBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_right is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_COLUMN_LAYOUT: {
                if ("layout/item_column_layout_0".equals(tag)) {
                    return new ColumnItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_column_layout is invalid. Received: " + tag);
            }
            // Ids 60 and 61 are the news comment variants without and with subcomments. Each has
            // its own binding class, chosen only by which layout the view was inflated from.
            case LAYOUT_ITEM_COMMENT_NEWS_NO_SUBCOMMENT: {
                if ("layout/item_comment_news_no_subcomment_0".equals(tag)) {
                    return new CommentNewsNoSubcommentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_comment_news_no_subcomment is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_COMMENT_NEWS_SUBCOMMENT: {
                if ("layout/item_comment_news_subcomment_0".equals(tag)) {
                    return new CommentNewsSubcommentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_comment_news_subcomment is invalid. Received: " + tag);
            }
            // The four sns comment layouts, ids 62 to 65, map to SnsReplyBindingImpl,
            // ForwardSubcommentBindingImpl, NoForwardSubcommentBindingImpl and
            // CommentSubcommentItemBindingImpl in that order. Id 64 is the "no subcomment" layout
            // even though its class name contains "Subcomment".
            case LAYOUT_ITEM_COMMENT_SNS_FORWARD_NO_SUBCOMMENT: {
                if ("layout/item_comment_sns_forward_no_subcomment_0".equals(tag)) {
                    return new SnsReplyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_comment_sns_forward_no_subcomment is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_COMMENT_SNS_FORWARD_SUBCOMMENT: {
                if ("layout/item_comment_sns_forward_subcomment_0".equals(tag)) {
                    return new ForwardSubcommentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_comment_sns_forward_subcomment is invalid. Received: " + tag);
            }
            // Despite its class name, NoForwardSubcommentBindingImpl is built for
            // item_comment_sns_no_forward_no_subcomment. The layout with subcomments at id 65 uses
            // CommentSubcommentItemBindingImpl.
            case LAYOUT_ITEM_COMMENT_SNS_NO_FORWARD_NO_SUBCOMMENT: {
                if ("layout/item_comment_sns_no_forward_no_subcomment_0".equals(tag)) {
                    return new NoForwardSubcommentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_comment_sns_no_forward_no_subcomment is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_COMMENT_SNS_NO_FORWARD_SUBCOMMENT: {
                if ("layout/item_comment_sns_no_forward_subcomment_0".equals(tag)) {
                    return new CommentSubcommentItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_comment_sns_no_forward_subcomment is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_CONTENT_RECOMMEND_TOPIC: {
                if ("layout/item_content_recommend_topic_0".equals(tag)) {
                    return new ItemContentRecommendTopicBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_content_recommend_topic is invalid. Received: " + tag);
            }
            // item_flash_news yields FlashNewsItemBindingImpl. It is unrelated in this file to
            // item_subion_flash_news at id 107 or to FlashListBinding at id 110.
            case LAYOUT_ITEM_FLASH_NEWS: {
                if ("layout/item_flash_news_0".equals(tag)) {
                    return new FlashNewsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_flash_news is invalid. Received: " + tag);
            }
            // Three keyword-style items sit together here: item_history_hot_key (68) yields
            // HotKeyItemBindingImpl and item_hot_search_key (70) yields
            // HotSearchKeyItemBindingImpl.
            case LAYOUT_ITEM_HISTORY_HOT_KEY: {
                if ("layout/item_history_hot_key_0".equals(tag)) {
                    return new HotKeyItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_history_hot_key is invalid. Received: " + tag);
            }
            // item_hot_column_author is bound by HotAuthorItemBindingImpl, which sits between the
            // two key items in id order.
            case LAYOUT_ITEM_HOT_COLUMN_AUTHOR: {
                if ("layout/item_hot_column_author_0".equals(tag)) {
                    return new HotAuthorItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_hot_column_author is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_HOT_SEARCH_KEY: {
                if ("layout/item_hot_search_key_0".equals(tag)) {
                    return new HotSearchKeyItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_hot_search_key is invalid. Received: " + tag);
            }
            // Id 71 yields ImageItemBindingImpl for the plain item_image layout.
            case LAYOUT_ITEM_IMAGE: {
                if ("layout/item_image_0".equals(tag)) {
                    return new ImageItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_INDUSTRY_LIST: {
                if ("layout/item_industry_list_0".equals(tag)) {
                    return new IndustryListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_industry_list is invalid. Received: " + tag);
            }
            // Ids 73 and 74 are the like items with and without a forward. They use
            // LikeForwardItemBindingImpl and ItemLikeNoForwardBindingImpl, two classes named in
            // different styles.
            case LAYOUT_ITEM_LIKE_FORWARD: {
                if ("layout/item_like_forward_0".equals(tag)) {
                    return new LikeForwardItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_like_forward is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_LIKE_NO_FORWARD: {
                if ("layout/item_like_no_forward_0".equals(tag)) {
                    return new ItemLikeNoForwardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_like_no_forward is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_MESSAGE_CENTER: {
                if ("layout/item_message_center_0".equals(tag)) {
                    return new ItemMessageCenterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
            }
            // The three ad item layouts, ids 76 to 78, each get their own class. The video one is
            // NewsAdVideoItemBindingImpl rather than an ItemNews... name.
            case LAYOUT_ITEM_NEWS_AD_IMAGE: {
                if ("layout/item_news_ad_image_0".equals(tag)) {
                    return new ItemNewsAdImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_ad_image is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_NEWS_AD_IMAGE_SCROLL: {
                if ("layout/item_news_ad_image_scroll_0".equals(tag)) {
                    return new ItemNewsAdImageScrollBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_ad_image_scroll is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_NEWS_AD_VIDEO: {
                if ("layout/item_news_ad_video_0".equals(tag)) {
                    return new NewsAdVideoItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_ad_video is invalid. Received: " + tag);
            }
            // item_news_column yields NewsColumnItemBindingImpl. item_column_layout at id 59 is a
            // different layout with ColumnItemBindingImpl.
            case LAYOUT_ITEM_NEWS_COLUMN: {
                if ("layout/item_news_column_0".equals(tag)) {
                    return new NewsColumnItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_column is invalid. Received: " + tag);
            }
            // item_news_column_news is bound by NewsLayoutWithExtraBinding, while
            // item_news_layout_extra at id 82 is bound by NewsLayoutExtraBindingImpl. Going by
            // class names alone would pair them the other way.
            case LAYOUT_ITEM_NEWS_COLUMN_NEWS: {
                if ("layout/item_news_column_news_0".equals(tag)) {
                    return new NewsLayoutWithExtraBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_column_news is invalid. Received: " + tag);
            }
            // Id 81 yields NewsCommentListBindingImpl, separate from activity_comment_list at id
            // 7.
            case LAYOUT_ITEM_NEWS_COMMENT_LIST: {
                if ("layout/item_news_comment_list_0".equals(tag)) {
                    return new NewsCommentListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_comment_list is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_NEWS_LAYOUT_EXTRA: {
                if ("layout/item_news_layout_extra_0".equals(tag)) {
                    return new NewsLayoutExtraBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_layout_extra is invalid. Received: " + tag);
            }
            // The tag uses the "mulit" spelling of the layout name. A view tagged
            // "layout/item_news_multi_topics_0" would reach the throw below.
            case LAYOUT_ITEM_NEWS_MULIT_TOPICS: {
                if ("layout/item_news_mulit_topics_0".equals(tag)) {
                    return new NewsMultiTopicsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_mulit_topics is invalid. Received: " + tag);
            }
            // Id 84 yields NewsMultiImageBindingImpl for item_news_multi_images. That name differs
            // from id 83 by only two letters.
            case LAYOUT_ITEM_NEWS_MULTI_IMAGES: {
                if ("layout/item_news_multi_images_0".equals(tag)) {
                    return new NewsMultiImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_multi_images is invalid. Received: " + tag);
            }
            // Ids 85 and 86 are the single-image news items. The long-title variant has its own
            // class, so each tag must match its own layout exactly.
            case LAYOUT_ITEM_NEWS_SINGLE_IMAGE: {
                if ("layout/item_news_single_image_0".equals(tag)) {
                    return new NewsSingleImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_single_image is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_NEWS_SINGLE_IMAGE_LONG_TITLE: {
                if ("layout/item_news_single_image_long_title_0".equals(tag)) {
                    return new NewsSingleImageLongTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_single_image_long_title is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_NEWS_SINGLE_TOPIC: {
                if ("layout/item_news_single_topic_0".equals(tag)) {
                    return new NewsSingleTopicBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_single_topic is invalid. Received: " + tag);
            }
            // Ids 88 to 90 cover the text-only, video-preview and whale-video news items. Id 90
            // uses ItemNewsWhaleVideoBinding2, a class without the Impl suffix.
            case LAYOUT_ITEM_NEWS_TEXT_ONLY: {
                if ("layout/item_news_text_only_0".equals(tag)) {
                    return new ItemNewsTextOnlyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_text_only is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_NEWS_VIDEO_PREVIEW: {
                if ("layout/item_news_video_preview_0".equals(tag)) {
                    return new ItemNewsVideoPreviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_video_preview is invalid. Received: " + tag);
            }
            // ItemNewsWhaleVideoBinding2 is built with the same (component, view) arguments as the
            // Impl classes, so the calling code needs nothing special for it.
            case LAYOUT_ITEM_NEWS_WHALE_VIDEO: {
                if ("layout/item_news_whale_video_0".equals(tag)) {
                    return new ItemNewsWhaleVideoBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_news_whale_video is invalid. Received: " + tag);
            }
            // Ids 91 and 92 are the recommend items, bound by ItemRecommendAuthorBindingImpl and
            // ItemRecommendTopicBindingImpl.
            case LAYOUT_ITEM_RECOMMEND_AUTHOR: {
                if ("layout/item_recommend_author_0".equals(tag)) {
                    return new ItemRecommendAuthorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recommend_author is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_RECOMMEND_TOPIC: {
                if ("layout/item_recommend_topic_0".equals(tag)) {
                    return new ItemRecommendTopicBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recommend_topic is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_SHARE_LAYOUT: {
                if ("layout/item_share_layout_0".equals(tag)) {
                    return new ItemShareLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_share_layout is invalid. Received: " + tag);
            }
            // Id 94 yields ItemSnsDetailsDiscussLayoutBindingImpl.
            case LAYOUT_ITEM_SNS_DETAILS_DISCUSS_LAYOUT: {
                if ("layout/item_sns_details_discuss_layout_0".equals(tag)) {
                    return new ItemSnsDetailsDiscussLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sns_details_discuss_layout is invalid. Received: " + tag);
            }
            // The forwarded sns post layouts run from 95 to 99. The first two use
            // ItemSnsPostForwarded... classes and the last three use shorter Forwarded... names.
            case LAYOUT_ITEM_SNS_POST_FORWARDED_IMAGE_MULTI: {
                if ("layout/item_sns_post_forwarded_image_multi_0".equals(tag)) {
                    return new ItemSnsPostForwardedImageMultiBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sns_post_forwarded_image_multi is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_SNS_POST_FORWARDED_IMAGE_SINGLE: {
                if ("layout/item_sns_post_forwarded_image_single_0".equals(tag)) {
                    return new ItemSnsPostForwardedImageSingleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sns_post_forwarded_image_single is invalid. Received: " + tag);
            }
            // The literal keeps the "horitontal" spelling. A view tagged with the "horizontal"
            // form of this name would throw here instead of binding.
            case LAYOUT_ITEM_SNS_POST_FORWARDED_IMAGE_SINGLE_HORITONTAL: {
                if ("layout/item_sns_post_forwarded_image_single_horitontal_0".equals(tag)) {
                    return new ForwardedImageSingleHorizontalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sns_post_forwarded_image_single_horitontal is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_SNS_POST_FORWARDED_IMAGE_SINGLE_LONG: {
                if ("layout/item_sns_post_forwarded_image_single_long_0".equals(tag)) {
                    return new ForwardedImageSingleLongBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sns_post_forwarded_image_single_long is invalid. Received: " + tag);
            }
            // Id 99 yields ForwardedTextOnlyBindingImpl, the text-only member of the forwarded
            // group.
            case LAYOUT_ITEM_SNS_POST_FORWARDED_TEXT_ONLY: {
                if ("layout/item_sns_post_forwarded_text_only_0".equals(tag)) {
                    return new ForwardedTextOnlyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sns_post_forwarded_text_only is invalid. Received: " + tag);
            }
            // item_sns_post_image_multi is bound by PostImageMultiBinding. That is a third class
            // for "image multi" posts, next to PostImageMultiBindingImpl2 (id 124) and
            // PostImageMultiBindingImpl (id 125).
            case LAYOUT_ITEM_SNS_POST_IMAGE_MULTI: {
                if ("layout/item_sns_post_image_multi_0".equals(tag)) {
                    return new PostImageMultiBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sns_post_image_multi is invalid. Received: " + tag);
            }
        }
        // Every id from 51 to 100 has a case, so this line is reached only for an internalId
        // outside that range.
        return null;
    }

    /**
     * Builds the binding for internal ids 101 to 138, the last block, under the same tag rules as
     * the other two factory methods. It still has room for ids up to 150 before a fourth method
     * would be needed.
     */
    private ViewDataBinding createThirdGroupBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        switch (internalId) {
            // item_sns_post_image_single yields PostImageSingleBinding.
            // layout_item_post_image_single at id 126 yields PostImageSingleBindingImpl, a
            // separate class with a similar name.
            case LAYOUT_ITEM_SNS_POST_IMAGE_SINGLE: {
                if ("layout/item_sns_post_image_single_0".equals(tag)) {
                    return new PostImageSingleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sns_post_image_single is invalid. Received: " + tag);
            }
            // item_sns_post_image_single_horizontal yields PostImageSingleHorizontalBinding. id
            // 127 yields PostImageSingleHorizontalBindingImpl, so this pair follows the same
            // pattern as ids 101 and 126.
            case LAYOUT_ITEM_SNS_POST_IMAGE_SINGLE_HORIZONTAL: {
                if ("layout/item_sns_post_image_single_horizontal_0".equals(tag)) {
                    return new PostImageSingleHorizontalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sns_post_image_single_horizontal is invalid. Received: " + tag);
            }
            // Ids 103 and 104 keep the ItemSnsPost... naming. The matching
            // layout_item_post_image_single_long at id 128 uses PostImageSingleLongBindingImpl.
            case LAYOUT_ITEM_SNS_POST_IMAGE_SINGLE_LONG: {
                if ("layout/item_sns_post_image_single_long_0".equals(tag)) {
                    return new ItemSnsPostImageSingleLongBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sns_post_image_single_long is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_SNS_POST_TEXT_ONLY: {
                if ("layout/item_sns_post_text_only_0".equals(tag)) {
                    return new ItemSnsPostTextOnlyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sns_post_text_only is invalid. Received: " + tag);
            }
            // Id 105 yields ItemSpanhotNewsBindingImpl. The name is used as written.
            case LAYOUT_ITEM_SPANHOT_NEWS: {
                if ("layout/item_spanhot_news_0".equals(tag)) {
                    return new ItemSpanhotNewsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_spanhot_news is invalid. Received: " + tag);
            }
            // item_sub_author_or_topic is bound by SubscriptionAvatarBindingImpl.
            case LAYOUT_ITEM_SUB_AUTHOR_OR_TOPIC: {
                if ("layout/item_sub_author_or_topic_0".equals(tag)) {
                    return new SubscriptionAvatarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sub_author_or_topic is invalid. Received: " + tag);
            }
            // The item_subion_ layouts, ids 107 to 112, mix naming styles. 107 and 108 use
            // ItemSubion... classes, while 109 to 112 use shorter names.
            case LAYOUT_ITEM_SUBION_FLASH_NEWS: {
                if ("layout/item_subion_flash_news_0".equals(tag)) {
                    return new ItemSubionFlashNewsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_subion_flash_news is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_SUBION_IMAGE_MULTI: {
                if ("layout/item_subion_image_multi_0".equals(tag)) {
                    return new ItemSubionImageMultiBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_subion_image_multi is invalid. Received: " + tag);
            }
            // item_subion_image_single is bound by SingleImageBindingImpl.
            case LAYOUT_ITEM_SUBION_IMAGE_SINGLE: {
                if ("layout/item_subion_image_single_0".equals(tag)) {
                    return new SingleImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_subion_image_single is invalid. Received: " + tag);
            }
            // item_subion_mulit_topics is bound by FlashListBinding. The class name says nothing
            // about topics, so this line is the only place that shows the pairing.
            case LAYOUT_ITEM_SUBION_MULIT_TOPICS: {
                if ("layout/item_subion_mulit_topics_0".equals(tag)) {
                    return new FlashListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_subion_mulit_topics is invalid. Received: " + tag);
            }
            // Ids 111 and 112 yield TextOnlyBindingImpl and VideoPreviewBindingImpl. The news
            // versions at 88 and 89 have separate ItemNews... classes.
            case LAYOUT_ITEM_SUBION_TEXT_ONLY: {
                if ("layout/item_subion_text_only_0".equals(tag)) {
                    return new TextOnlyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_subion_text_only is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_SUBION_VIDEO_PREVIEW: {
                if ("layout/item_subion_video_preview_0".equals(tag)) {
                    return new VideoPreviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_subion_video_preview is invalid. Received: " + tag);
            }
            // Ids 113 and 114 yield ItemTagBindingImpl and ItemTopicRvBindingImpl.
            case LAYOUT_ITEM_TAG: {
                if ("layout/item_tag_0".equals(tag)) {
                    return new ItemTagBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_TOPIC_RV: {
                if ("layout/item_topic_rv_0".equals(tag)) {
                    return new ItemTopicRvBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_topic_rv is invalid. Received: " + tag);
            }
            // Id 115 yields ItemUserListBindingImpl. activity_user_list at id 21 is bound by
            // ContactListBinding.
            case LAYOUT_ITEM_USER_LIST: {
                if ("layout/item_user_list_0".equals(tag)) {
                    return new ItemUserListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
            }
            // The user sns items at ids 116 to 119 come in plain and forward pairs. Only the last
            // one breaks the ItemUserSns... naming.
            case LAYOUT_ITEM_USER_SNS_ONLY_TEXT: {
                if ("layout/item_user_sns_only_text_0".equals(tag)) {
                    return new ItemUserSnsOnlyTextBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_user_sns_only_text is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_USER_SNS_ONLY_TEXT_FORWARD: {
                if ("layout/item_user_sns_only_text_forward_0".equals(tag)) {
                    return new ItemUserSnsOnlyTextForwardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_user_sns_only_text_forward is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_USER_SNS_TEXT_IMAGE: {
                if ("layout/item_user_sns_text_image_0".equals(tag)) {
                    return new ItemUserSnsTextImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_user_sns_text_image is invalid. Received: " + tag);
            }
            // item_user_sns_text_image_forward is bound by SnsForwardItemBindingImpl, while its
            // non-forward sibling at id 118 uses ItemUserSnsTextImageBindingImpl.
            case LAYOUT_ITEM_USER_SNS_TEXT_IMAGE_FORWARD: {
                if ("layout/item_user_sns_text_image_forward_0".equals(tag)) {
                    return new SnsForwardItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_user_sns_text_image_forward is invalid. Received: " + tag);
            }
            // Ids 120 and 121 yield WaterNewsBindingImpl and WhaleVideoRelativeBindingImpl. They
            // are the last item_ layouts before the layout_ group.
            case LAYOUT_ITEM_WATER_NEWS: {
                if ("layout/item_water_news_0".equals(tag)) {
                    return new WaterNewsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_water_news is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_WHALE_VIDEO_RELATIVE: {
                if ("layout/item_whale_video_relative_0".equals(tag)) {
                    return new WhaleVideoRelativeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_whale_video_relative is invalid. Received: " + tag);
            }
            // layout_exo_player_view yields ExoPlayerViewBindingImpl. The tag literal repeats
            // "layout" because the name itself starts with it.
            case LAYOUT_EXO_PLAYER_VIEW: {
                if ("layout/layout_exo_player_view_0".equals(tag)) {
                    return new ExoPlayerViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_exo_player_view is invalid. Received: " + tag);
            }
            // Id 123 yields PostBottomBindingImpl and id 129 yields ItemPostTopBindingImpl. The
            // bottom and top parts of a post use differently styled class names.
            case LAYOUT_ITEM_POST_BOTTOM: {
                if ("layout/layout_item_post_bottom_0".equals(tag)) {
                    return new PostBottomBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_post_bottom is invalid. Received: " + tag);
            }
            // layout_item_post_image_multi (124) yields PostImageMultiBindingImpl2, and the next
            // case (125) yields PostImageMultiBindingImpl. Swapping these two cases would give
            // each layout the other's class.
            case LAYOUT_ITEM_POST_IMAGE_MULTI: {
                if ("layout/layout_item_post_image_multi_0".equals(tag)) {
                    return new PostImageMultiBindingImpl2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_post_image_multi is invalid. Received: " + tag);
            }
            // The "_1" in the literal is part of the layout name, and "_0" is the tag suffix.
            // "layout/layout_item_post_image_multi_0" belongs to the case above and would throw
            // here.
            case LAYOUT_ITEM_POST_IMAGE_MULTI_1: {
                if ("layout/layout_item_post_image_multi_1_0".equals(tag)) {
                    return new PostImageMultiBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_post_image_multi_1 is invalid. Received: " + tag);
            }
            // Ids 126 to 128 are the Impl counterparts of 101 to 103, one class per layout. They
            // are matched only by their layout_item_post_ tags.
            case LAYOUT_ITEM_POST_IMAGE_SINGLE: {
                if ("layout/layout_item_post_image_single_0".equals(tag)) {
                    return new PostImageSingleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_post_image_single is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_POST_IMAGE_SINGLE_HORIZONTAL: {
                if ("layout/layout_item_post_image_single_horizontal_0".equals(tag)) {
                    return new PostImageSingleHorizontalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_post_image_single_horizontal is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_POST_IMAGE_SINGLE_LONG: {
                if ("layout/layout_item_post_image_single_long_0".equals(tag)) {
                    return new PostImageSingleLongBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_post_image_single_long is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_POST_TOP: {
                if ("layout/layout_item_post_top_0".equals(tag)) {
                    return new ItemPostTopBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_post_top is invalid. Received: " + tag);
            }
            // Id 130 yields MySubEntranceBindingImpl.
            case LAYOUT_MY_SUB_ENTRANCE: {
                if ("layout/layout_my_sub_entrance_0".equals(tag)) {
                    return new MySubEntranceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_my_sub_entrance is invalid. Received: " + tag);
            }
            // layout_news_detail_comment is bound by CommentInputBindingImpl2.
            // fragment_indicator_discuss at id 33 uses CommentInputBindingImpl.
            case LAYOUT_NEWS_DETAIL_COMMENT: {
                if ("layout/layout_news_detail_comment_0".equals(tag)) {
                    return new CommentInputBindingImpl2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_news_detail_comment is invalid. Received: " + tag);
            }
            // The post-details image layouts take ids 132 to 134. 132 uses
            // PostDetailsImageDoubleBindingImpl, and 133 and 134 use classes without the Impl
            // suffix.
            case LAYOUT_POST_DETAILS_IMAGE_DOUBLE: {
                if ("layout/layout_post_details_image_double_0".equals(tag)) {
                    return new PostDetailsImageDoubleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_post_details_image_double is invalid. Received: " + tag);
            }
            case LAYOUT_POST_DETAILS_IMAGE_MULTI: {
                if ("layout/layout_post_details_image_multi_0".equals(tag)) {
                    return new PostDetailsMultiImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_post_details_image_multi is invalid. Received: " + tag);
            }
            // layout_post_details_image_wrap is bound by PostDetailsSingleImageBinding. The class
            // name follows "single image" rather than the layout's "wrap".
            case LAYOUT_POST_DETAILS_IMAGE_WRAP: {
                if ("layout/layout_post_details_image_wrap_0".equals(tag)) {
                    return new PostDetailsSingleImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_post_details_image_wrap is invalid. Received: " + tag);
            }
            // Id 135 yields PostImagesBindingImpl, and id 136 yields
            // SkeletonVideoDetailBindingImpl for the skeleton video detail layout.
            case LAYOUT_POST_IMAGES: {
                if ("layout/layout_post_images_0".equals(tag)) {
                    return new PostImagesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_post_images is invalid. Received: " + tag);
            }
            case LAYOUT_SKELETON_VIDEO_DETAIL: {
                if ("layout/layout_skeleton_video_detail_0".equals(tag)) {
                    return new SkeletonVideoDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_skeleton_video_detail is invalid. Received: " + tag);
            }
            // layout_topic_detail_top yields TopicDetailTopBindingImpl.
            // include_topic_detail_layout at id 52 has its own TopicDetailBindingImpl.
            case LAYOUT_TOPIC_DETAIL_TOP: {
                if ("layout/layout_topic_detail_top_0".equals(tag)) {
                    return new TopicDetailTopBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_topic_detail_top is invalid. Received: " + tag);
            }
            // Id 138, the highest in use, yields PlayerNotWifiBindingImpl. Note that
            // NotWifiPlayerBindingImpl at id 53 is a different class.
            case LAYOUT_WHALE_VIDEO: {
                if ("layout/layout_whale_video_0".equals(tag)) {
                    return new PlayerNotWifiBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_whale_video is invalid. Received: " + tag);
            }
        }
        // Every id from 101 to 138 has a case, so this line is reached only for an id with no case
        // in this block, such as 139 to 150.
        return null;
    }

    /**
     * Entry point for a layout with a single root view. It converts the R.layout value to an
     * internal id and returns null for layouts not in the table. For mapped layouts it requires a
     * root tag, then lets the right factory method build the binding or throw on a wrong tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and no constant uses 0, so an unknown
        // layout id comes back as 0 and skips the block below.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive ids are mapped. For an unknown layout, the view is not even asked for its
        // tag, and the method returns null.
        if (internalId > 0) {
            // The tag is read from the root view passed in. The factory methods compare it with
            // the expected string for the layout given by layoutId.
            Object tag = view.getTag();
            // A missing tag is rejected here with RuntimeException, before any factory method
            // runs, so none of them has to handle null. A wrong but non-null tag is left to them
            // and throws IllegalArgumentException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are split into groups of 50 internal ids, one factory method per group
            switch ((internalId - 1) / 50) {
                // Block numbers worked through: internal id 1 gives (1 - 1) / 50 = 0 and 50 gives
                // 0. Id 51 gives 1 and 100 gives 1. Id 101 gives 2 and 138 gives 2. No id in use
                // reaches 3.
                case 0:
                    return createFirstGroupBinding(bindingComponent, view, internalId, tag);
                case 1:
                    return createSecondGroupBinding(bindingComponent, view, internalId, tag);
                case 2:
                    return createThirdGroupBinding(bindingComponent, view, internalId, tag);
            }
        }
        // Reached for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, for a block number with
        // no case, or when a factory method itself returned null. The caller sees the same null in
        // all three cases.
        return null;
    }

    /**
     * Overload for a layout with several root views. It checks the input and the first view's tag
     * the same way as the single-view form but never calls a factory method.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty or null array returns null before views[0] is read, which avoids an index error
        // on a zero-length array.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same 0-for-unknown rule as in the single-view overload applies. Only mapped layouts
        // get the tag check below.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(internalId > 0) {
            // Only the first root view's tag is read. The other views in the array are not
            // inspected.
            Object tag = views[0].getTag();
            // For a mapped layout whose first view has no tag, this throws the same "view must
            // have a tag" RuntimeException as the single-view overload.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, mapped layouts included, so this overload
        // gives null for every layout id in the table.
        return null;
    }

    /**
     * Converts a root-tag string back to its R.layout value, using the LayoutPathKeys map. The
     * first call with a non-null tag triggers that nested class's initialisation and fills all 138
     * entries.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching LayoutPathKeys, so a null never causes the map to
        // be built.
        if (tag == null) {
            return 0;
        }
        // get returns an Integer, which is null for an unknown tag. Unboxing a null would throw
        // NullPointerException, so the ternary returns 0 instead. For example, "layout/item_tag_0"
        // gives R.layout.item_tag and "layout/unknown_0" gives 0.
        Integer tmpVal = LayoutPathKeys.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Converts a numeric bindable-property id to its name from the BrKeys table. The first call
     * initialises BrKeys and fills its 41 entries.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key. Id 23 gives "news", id 40 gives
        // "playerModel", and 41 or any negative id gives null.
        return BrKeys.sKeys.get(localId);
    }

    /**
     * Returns the other mappers that work next to this one. A new list and new mapper instances
     * are made on every call, so callers may keep or change the list without affecting later
     * calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three adds below. Adding a dependency only needs another
        // add, because the list grows on its own.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // This is the DataBinderMapperImpl imported from
        // androidx.databinding.library.baseAdapters, named by its simple name.
        result.add(new DataBinderMapperImpl());
        // Written fully qualified because its simple name, DataBinderMapperImpl, is already taken
        // by the androidx import. Java allows only one class per simple name in a file's imports.
        result.add(new com.allenliu.badgeview.DataBinderMapperImpl());
        // FrameworkDataBinderMapper comes from the com.midenia.framework package import. It is the
        // third and last entry in the list.
        result.add(new FrameworkDataBinderMapper());
        return result;
    }

    /**
     * Holds the property-name table in a nested class, so it is built the first time
     * convertBrIdToString uses BrKeys, not when NewsDataBinderMapper itself is loaded.
     */
    private static class BrKeys {
        /**
         * Holds ids 0 to 40, which is 41 entries. The capacity argument is only a starting size,
         * and lookups outside those ids return null.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(42);

        static {
            // Id 0 is mapped to "_all", the name the data binding library uses for "every
            // property". Ids for individual properties start at 1.
            sKeys.put(0, "_all");
            // Ids 1 and 2, "viewModel" and "model", follow "_all". The numbers are fixed keys
            // here, and convertBrIdToString returns whichever string is stored under the given
            // number.
            sKeys.put(1, "viewModel");
            sKeys.put(2, "model");
            sKeys.put(3, "emotionKeyboardShowing");
            sKeys.put(4, "attentionNum");
            sKeys.put(5, "displayTime");
            sKeys.put(6, "thumb");
            sKeys.put(7, "show");
            sKeys.put(8, "title");
            sKeys.put(9, "content");
            sKeys.put(10, "cover");
            sKeys.put(11, "duration");
            sKeys.put(12, "result");
            sKeys.put(13, "urls");
            sKeys.put(14, "originImageUrl");
            sKeys.put(15, "emptyContent");
            sKeys.put(16, "actionContent");
            sKeys.put(17, "imageUrl");
            sKeys.put(18, "showOperationButton");
            sKeys.put(19, "canComment");
            sKeys.put(20, "placeholder");
            sKeys.put(21, "key");
            sKeys.put(22, "height");
            sKeys.put(23, "news");
            sKeys.put(24, "isInput");
            sKeys.put(25, "showNotWifiTips");
            sKeys.put(26, "url");
            sKeys.put(27, "authorAvatar");
            sKeys.put(28, "isShow");
            sKeys.put(29, "commentNum");
            sKeys.put(30, "isAttention");
            sKeys.put(31, "newsId");
            sKeys.put(32, "width");
            sKeys.put(33, "isSoldOut");
            sKeys.put(34, "rootBackgroundColor");
            sKeys.put(35, "commentId");
            sKeys.put(36, "topicName");
            sKeys.put(37, "adNews");
            sKeys.put(38, "describe");
            sKeys.put(39, "time");
            // Id 40, "playerModel", is the highest entry. Any id above it reaches
            // convertBrIdToString as a missing key and yields null.
            sKeys.put(40, "playerModel");
        }
    }
}
