/*
 * Defines string keys, such as "product_detail" and "wallet", as static fields with no methods.
 * Callers use the value, so the value rather than the field name is what has to stay stable. Most
 * fields are non-final and read at run time, so any code may reassign them; five are final
 * constants that the compiler copies into each caller. Values are mostly lowercase with
 * underscores, and none repeats within the class.
 */
package com.dalvitro.data.net;

public class ChicMePage {
    public static String SEARCH = "search";
    /**
     * The value is the plural "collections" while the field name is singular, so any matching must
     * go by the value.
     */
    public static String COLLECTION = "collections";
    public static String FREE_SHIPPING = "freeshipping";
    public static String FLASH_DEAL = "flashdeals";
    public static String TREND_SELLING = "trendingselling";
    public static String NEW_ARRIVALS = "newarrivals";
    public static String BEST_SELLING = "bestselling";
    public static String STORE = "store";
    public static String PRODUCT_DETAIL = "product_detail";
    public static String PRODUCT_LIST = "product_list";
    public static String PROMOTION_DIALOG = "promotion_dialog";
    public static String FOLLOWING = "following";
    public static String FOLLOWER = "follower";
    public static String FEED = "feed";
    public static String POSTED = "posted";
    public static String LIKE = "like";
    public static String BROWING_HISTORY = "browing_history";
    public static String ORDER_HISTORY = "order_history";
    public static String WALLET = "wallet";
    public static String SHIPPING_ADDRESS = "shipping_address";
    public static String REGIST = "regist";
    public static String LOGIN = "login";
    public static String LOGIN_ROOT = "login_root";
    public static String COUPON_POLICY = "coupon_policy";
    public static String CREDIT_POLICY = "credit_policy";
    public static String COUPON_CENTER = "coupon_center";
    public static String SELECT_COUPON = "select_coupon";
    public static String SETTING = "setting";
    public static String CHANGE_CURRENCY = "change_currency";
    /**
     * "main" is a prefix of main_category, main_event, main_home and the other main_ values, so
     * only an exact equals picks out this key.
     */
    public static String MAIN = "main";
    public static String MAIN_CATEGORY = "main_category";
    public static String MAIN_EVENT = "main_event";
    public static String EVENT_DETAIL = "event_detail";
    public static String TERMS_OF_SERVICES = "terms_of_services";
    public static String PRIVACY_POLICY = "privacy_policy";
    public static String SHIPPING_POLICY = "shipping_policy";
    public static String RETURN_POLICY = "return_policy";
    public static String SIMPLE_SEARCH_RESULT = "simple_search_result";
    public static String SHOP = "shop";
    public static String SHOPPINGCART = "shoppingcart";
    /**
     * The value is "shake_shake", not "shake"; AmazonEventName.SHAKE is the uppercase "SHAKE".
     */
    public static String SHAKE = "shake_shake";
    public static String INVITE_FRIEND = "invite_friend";
    public static String ORDER_CONFIRM = "order_confirm";
    public static String PAY_METHOD = "pay_method";
    public static String PAYPAL_PAY = "paypal_pay";
    public static String CHANGE_SHIPPING_METHOD = "change_shipping_method";
    public static String WEB = "web";
    public static String WISHLIST = "wishlist";
    /**
     * A final field set to a literal is a compile-time constant and is inlined into every caller,
     * so changing it needs those callers recompiled, unlike the non-final fields nearby, which are
     * read at run time.
     */
    public static final String PRODUCT_ALL_SHOW = "product_all_shows";// 产品视频页埋点
    public static final String DESKTOP = "desktop";//桌面点击
    public static final String MESSAGE_POST = "message_post";//视频分享点击次数
    public static String PRODUCT_ALL_REVIEWS = "product_all_reviews";//查看所有评论
    public static final String DEEP_LINK = "deep_link";//外链唤醒app
    public static String PRODUCT_LARGE_VIEW = "product_large_view";//商品大图查看
    public static String UPDATE_PROFILE = "update_profile";//更新用户信息
    public static String SHOW_PUBLISH = "show_publish";//展示视频创建
    public static String SHOW_DETAIL = "show_detail";//展示详情
    /**
     * This is the only mixed-case value here; comparison is case-sensitive, so a lowercased copy
     * of it will not match.
     */
    public static String OCEAN_QUICKID_CREATE = "ocean_quickId_create";//创建Ocean QuickID埋点
    public static String SHOP_COLLECTION_DETAIL = "shop_collection_detail";//记录商品列表页面来源路径
    public static String SUGGESTION = "suggestion";
    public static String SEARCH_LIST_RESULT = "search_list_result";
    public static String SEARCH_KEY_RESULT = "search_key_result";
    public static String SEARCH_CATEGORY_RESULT = "search_category_result";
    public static String LOTTERY = "lottery";
    public static final String SPLASH = "splash";
    /**
     * Equal to AmazonEventName.MAIN_HOME, just as MAIN_CATEGORY and SEARCH equal their namesakes
     * there, so a bare string of one of these values does not show which class it came from.
     */
    public static String MAIN_HOME = "main_home";
    public static String MAIN_RECOMMEND = "main_recommend";
    public static String MAIN_LOOKBOOK_VOTE = "main_lookbook_vote";
    public static String MAIN_LOOKBOOK_WINNER = "main_lookbook_winner";
    public static String MAIN_ME = "main_me";
    public static String PRE_ORDER = "pre_order";
    public static String MAIN_ALERT_FEED = "main_alert_feed";
    public static String MAIN_ALERT_SYSTEM = "main_alert_system";

    public static String PRODUCT_SIZE_CHART = "product_size_chart";
    public static String FORGET_PASSWORD = "forget_password";
    public static String DH_PAY = "dh_pay";
    public static String ABOUT_US = "about_us";
    /**
     * This is the only uppercase value in this class; it equals neither "pick_up" nor
     * AmazonEventName.PICK_UP_FINISH.
     */
    public static String PICK_UP = "PICK_UP";
}
