/*
 * Collects event names as public static String fields, with no methods. The fields are not final,
 * so they are not compile-time constants: they cannot serve as switch case labels, and any code
 * may reassign one, which changes the name that every later reader gets. Values are case-sensitive
 * strings; most repeat their field name in upper case, a few are lowercase or mixed case, and no
 * two fields here share a value.
 */
package com.dalvitro.data.net;

/**
 * 所有 amazon 事件名称
 */

public class AmazonEventName {

    //初始化注册
    public static String INIT_REGISTRATION = "INIT_REGISTRATION";
    //完成注册
    public static String COMPLETED_REGISTRATION = "COMPLETED_REGISTRATION";
    /**
     * ChicMePage.LOGIN is "login" in lower case, and string comparison is case-sensitive, so the
     * two values never compare equal.
     */
    public static String LOGIN = "LOGIN";
    //登出
    public static String SIGN_OUT = "SIGN_OUT";
    //登录成功
    public static String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    //三方平台注册
    public static String REGISTER_SHARE = "REGISTER_SHARE";
    //邀请好友
    public static String INVITE_FRIENDS = "INVITE_FRIENDS";
    //视频晒
    public static String POST_SHARE = "POST_SHARE";
    //视频晒点赞
    public static String POST_LIKE = "POST_LIKE";
    //视频晒点击
    public static String POST_CLICK = "POST_CLICK";
    //store分享
    public static String STORE_SHARE = "STORE_SHARE";
    //store关注
    public static String STORE_FOLLOW = "STORE_FOLLOW";
    //商品点击
    public static String PRODUCT_CLICK = "PRODUCT_CLICK";
    //商品收藏
    public static String PRODUCT_SAVE = "PRODUCT_SAVE";
    //商品收藏取消
    public static String PRODUCT_CANCEL_SAVE = "PRODUCT_CANCEL_SAVE";
    //商品Buy Now(只针对从列表页buynow的商品，不包括详情)
    public static String PRODUCT_BUY = "PRODUCT_BUY";
    //商品分享
    public static String PRODUCT_SHARE = "PRODUCT_SHARE";
    //app打开
    public static String APP_LAUNCH = "APP_LAUNCH";
    //app安装
    public static String app_Install = "app_install";
    public static String EXCEPTION = "EXCEPTION";
    /**
     * ENTER_SHOP's value is a prefix of ENTER_SHOPPING_CART's value, so a startsWith or contains
     * check on it would also match that event; only equals tells them apart.
     */
    public static String ENTER_SHOP = "ENTER_SHOP";
    //产品列表页刷新 key_word:e;category-id:e;category-name:e;filter:e（filter 使用 & 连接,如：_sort_type_size_value_)，在商品列表页，刷新列表的次数，包括切换更改filter
    public static String PRODUCT_LIST_REFRESH = "PRODUCT_LIST_REFRESH";
    //搜索 key_word:e;category-id:e;category-name:e;filter:e（filter 使用 & 连接,如：_sort_type_size_value_)
    public static String SEARCH = "search";
    //刷新某个category下的商品数据 key_word:e;category-id:e;category-name:e;filter:e（filter 使用 & 连接,如：_sort_type_size_value_)
    public static String REFRESH_PRODUCTS = "REFRESH_PRODUCTS";
    //支付错误
    public static String PAYMENT_ERROR = "PAYMENT_ERROR";
    //点击支付
    public static String CHECK_OUT = "CHECK_OUT";
    //Paypal取消付款
    public static String PAYPAL_CANCELLATION = "PAYPAL_CANCELLATION";
    //使用优惠券
    public static String COUPON_USED = "COUPON_USED";
    //使用现金
    public static String CREDIT_USED = "CREDIT_USED";
    //ADD CARD
    public static String ADD_CARD = "ADD_CARD";
    //Credit log检查按钮点击数
    public static String CREDIT_HISTORY = "CREDIT_HISTORY";
    //进入 coupon center a 点击数
    public static String ENTER_COUPON_CENTER = "ENTER_COUPON_CENTER";
    //领取优惠券次数
    public static String GET_COUPON = "GET_COUPON";
    //支付成功
    public static String PURCHASE = "PURCHASE";
    //查看适合个人喜好详情
    public static String COLLECTION_VIEW_MORE = "COLLECTION_VIEW_MORE";
    //购物车加入商品次数
    public static String ADD_TO_CART = "ADD_TO_CART";
    public static String RATE_APP = "RATE_APP";
    public static String EVENTS_CLICK = "EVENTS_CLICK";
    // 点击tip进入次数
    public static String TIP_CLICK = "TIP_CLICK";
    public static String TIP_CLOSE = "TIP_CLOSE";
    public static String ENTER_SHOPPING_CART = "ENTER_SHOPPING_CART";
    public static String RETURN_LABEL_DOWNLOAD = "RETURN_LABEL_DOWNLOAD";

    //flash deals remind me商品点击进入详情页
    public static String FLASH_DEAL_REMIND_ME = "FLASH_DEAL_REMIND_ME";
    //store消息通知
    public static String Notification = "Notification";
    //首页摇一摇次数
    public static String SHAKE = "SHAKE";
    //切换至active
    public static String SWITCH_TO_ACTIVE = "SWITCH_TO_ACTIVE";
    //切换至home
    public static String SWITCH_TO_HOME = "SWITCH_TO_HOME";
    //是否有开启Notification,YES/NO
    public static String CHECK_ALERTS = "CHECK_ALERTS";
    /**
     * Begins with the whole value of ADD_TO_CART, so a prefix match for ADD_TO_CART takes in this
     * event too.
     */
    public static String ADD_TO_CART_LATER = "ADD_TO_CART_LATER";
    //修改eda后点击提交修改次数,选择PICK_UP还是物流方式
    public static String PICK_UP_FINISH = "PICK_UP_FINISH";
    //第三方修改支付,Google Pay,Apple Pay
    public static String CHANGE_PAYMENT_INFO = "CHANGE_PAYMENT_INFO";
    public static String UPDATE_ADDRESS_ERROR = "UPDATE_ADDRESS_ERROR";
    //摇一摇摇到红包后点击领取次数
    public static String ENTER_SHAKE = "ENTER_SHAKE";
    /**
     * ChicMePage.LOTTERY is the separate lowercase string "lottery"; the two never compare equal.
     */
    public static String LOTTERY_CLICK = "LOTTERY_CLICK";
    //清除app的缓存次数
    public static String CLEAR_CACHE = "CLEAR_CACHE";
    public static String ADD_SHIPPING_INFO = "ADD_SHIPPING_INFO";
    public static String EDIT_CART = "EDIT_CART";
    /**
     * Differs from the Notification field above, whose value is the mixed-case "Notification";
     * neither string equals the other.
     */
    public static String NOTIFICATION_CLICK = "NOTIFICATION_CLICK";
    public static String UPDATE_PAYMETHOD = "UPDATE_PAYMETHOD";
    //第三方进入remind me的次数
    public static String ENTER_REMIND_ME_LIST = "ENTER_REMIND_ME_LIST";
    //主tab底部me按钮点击次数
    public static String ME = "ME";
    public static String PLACE_ORDER = "PLACE_ORDER";
    public static String ORDERS = "ORDERS";
    //主tab底部home按钮点击次数
    public static String MAIN_HOME = "main_home";
    //主tab底部category按钮点击次数
    public static String MAIN_CATEGORY = "main_category";
    //主tab底部wishlist按钮点击次数
    public static String WISHLIST_CLICK = "WISHLIST_CLICK";
    /**
     * A field added after this one needs a value not used above, because once passed on as plain
     * strings two fields with equal values cannot be told apart.
     */
    public static String POLICY_CLICK = "POLICY_CLICK";
}
