/*
 * Routes an incoming link string to one app screen or to a main-tab switch. deepLink first
 * rewrites several brand schemes and hosts into the shared app-link and shop.example forms. It
 * then tests the result against a long if/else chain of substring checks, where the first match
 * wins, so the order of the branches decides which screen opens for a link that fits several
 * patterns. Matching branches read query parameters through UrlParamFetcher and path segments
 * through getStringSkuId or StringUtils.split. Before opening account screens they check
 * BaseApplication.mSession and send logged-out users to a login screen instead. Tab switches are
 * posted as sticky EventBus MessageEvents rather than started as activities.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity;
import com.dalvitro.dalvitro.view.activity.CreditAndCouponActivity;
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity;
import com.dalvitro.dalvitro.view.activity.ExclusiveV2Activity;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity;
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity;
import com.dalvitro.dalvitro.view.activity.OrdersActivity;
import com.dalvitro.dalvitro.view.activity.OutfitsActivity;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.ReferfriendActivity;
import com.dalvitro.dalvitro.view.activity.SearchResultActivity;
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.activity.SupportActivity;
import com.dalvitro.dalvitro.view.activity.TrendingNowActivity;
import com.dalvitro.dalvitro.view.activity.WebActivity;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * Used as one shared instance from getInstance. Its fields are the link patterns that deepLink
 * matches against, and a call depends only on its arguments and the login session.
 */
public class DeepLinkUtils {

    private static DeepLinkUtils deepLinkUtils;

    /**
     * Creates the instance on the first call and returns the same one afterwards. The method
     * itself is synchronized, so creation happens at most once even when several threads call it.
     */
    public static synchronized DeepLinkUtils getInstance() {
        if (deepLinkUtils == null) {
            synchronized (DeepLinkUtils.class) {
                if (deepLinkUtils == null) {
                    deepLinkUtils = new DeepLinkUtils();
                }
            }
        }
        return deepLinkUtils;
    }

    /**
     * Patterns mostly come in pairs: a form on the app-link scheme and a form under the
     * shop.example host, which brand web links are rewritten to. Matching uses contains, so a
     * pattern hits anywhere in the URL, including as the prefix of a longer path.
     */
    private String productDeepLinkv2 = "shop.example/product";
    private String productDeepLink = "app-link://link.example/product";
    private String collectionUrl = "app-link://link.example/collection";
    private String collectionUrlV2 = "shop.example/collection";
    private String categoryDeepLink = "app-link://link.example/category";
    private String categoryDeepLinkV2 = "shop.example/category";

    private String webDeepLink = "app-link://link.example/web";
    private String webDeepLinkV2 = "shop.example/web";

    private String shopDeepLink = "app-link://link.example/shop";
    private String shopDeepLinkV2 = "shop.example/shop";


    private String flashDealDeekLink = "app-link://link.example/flashDeal";
    private String flashDealDeekLinkV2 = "shop.example/flashDeal";

    //Trending Now
    private String trendingSellingUrl = "app-link://link.example/trendingselling";
    private String trendingSellingUrlV2 = "shop.example/trendingselling";
    //NEW ARRIVAL
    private String newArrival = "app-link://link.example/newarrival";
    private String newArrivalV2 = "shop.example/newarrival";
    //Order history
    private String orderHistoryUrl = "app-link://link.example/orderhistory";
    private String orderHistoryUrlV2 = "shop.example/orderhistory";


    private String contactUsUrl = "app-link://link.example/contactus";
    private String contactUsUrlV2 = "shop.example/contactus";


    private String contactwebSupport = "app-link://link.example/webSupport";
    private String contactwebSupportV2 = "shop.example/webSupport";
    //coupon
    private String couponUrl = "app-link://link.example/coupon";
    private String couponUrlV2 = "shop.example/coupon";
    //credicUrl
    private String credictUrl = "app-link://link.example/credits";
    private String credictUrlV2 = "shop.example/credits";
    //shoppingcart
    private String shoppingcartUrl = "app-link://link.example/shoppingcart";
    private String shoppingcartUrlV2 = "shop.example/shoppingcart";

    //pre-order
    private String preOrderUrl = "app-link://link.example/pre-order";
    private String preOrderUrlV2 = "shop.example/pre-order";
    //home
    private String homeUrl = "app-link://link.example/home";
    private String homeUrlV2 = "shop.example/home";
    //lotteryDeepLink 抽奖活动
    public String lotteryDeepLink = "app-link://link.example/lottery";
    public String lotteryDeepLinkV2 = "shop.example/lottery";
    //refer a friend
    public String referAFriend = "app-link://link.example/referAFriend";
    public String referAFriendV2 = "shop.example/referAFriend";

    //exclusive
    private String exclusiveUrl = "app-link://link.example/exclusive";
    private String exclusiveUrlV2 = "shop.example/exclusive";
    //outfits
    public String outfitsUrl = "app-link://link.example/qutfits";
    public String outfitsUrlV2 = "shop.example/qutfits";

    //search
    private String searchUrl = "app-link://link.example/search";
    private String searchUrlV2 = "shop.example/search";
    //订单详情
    private String orderDetail = "app-link://link.example/orderDetail";
    private String orderDetailV2 = "shop.example/orderDetail";

    //购物车进订单
    private String ordercheckOut = "app-link://link.example/checkOut";
    private String ordercheckOutV2 = "shop.example/checkOut";

    private String topPickCollection = "app-link://link.example/topPickCollection";
    private String topPickCollectionV2 = "shop.example/topPickCollection";


    /**
     * Only used together with a .html check. The segment after the last slash, without .html,
     * becomes the collection id.
     */
    private String collectionCollectionTest = "collection/collectionTest";
    /**
     * /category/dresses
     */
    private String categoryDresses = "/category/";

    /**
     * /collection/5319.html
     */
    private String collectionCollectionTestV1 = "/collection/";

    /**
     * /product/xxx-89-ro234073.html
     */
    private String productUniversal = "/product/";

    /**
     * fs/contact-us-pc
     */
    private String contactUsUniversal = "fs/contact-us-pc";


    /**
     * Starts at most one screen or posts one tab event per call. Links that match no branch are
     * dropped silently, as are links whose branch finds its required id empty (product,
     * product_detail, collection, search, order detail, checkout).
     */
    public void deepLink(final Context context, String deepLinkUrl){
        if(TextUtils.isEmpty(deepLinkUrl)) return;
        //处理品牌化
        if(deepLinkUrl.startsWith("brand-b://brand-b.example")){
            //替换品牌
            deepLinkUrl = deepLinkUrl.replace("brand-b://brand-b.example/","app-link://link.example/");
        }else if(deepLinkUrl.startsWith("brand-c://brand-c.example")){
            //替换品牌
            deepLinkUrl = deepLinkUrl.replace("brand-c://brand-c.example/","app-link://link.example/");
        }else {
            if(deepLinkUrl.contains("/brand-c.example/")){
                deepLinkUrl = deepLinkUrl.replace("brand-c.example/","shop.example/");
            }else if(deepLinkUrl.contains("/brand-b.example/")){
                deepLinkUrl = deepLinkUrl.replace("brand-b.example/","shop.example/");
            }else if(deepLinkUrl.contains("/brand-a.example/")){
                deepLinkUrl = deepLinkUrl.replace("brand-a.example/","shop.example/");
            }else if(deepLinkUrl.contains("/brand-d.example/")){
                deepLinkUrl = deepLinkUrl.replace("brand-d.example/","shop.example/");
            }else if (deepLinkUrl.contains("/brand-e.example/")) {
                deepLinkUrl = deepLinkUrl.replace("brand-e.example/", "shop.example/");
            }

        }
        if (deepLinkUrl.contains("www.shop.example/product") || deepLinkUrl.contains("www.brand-b.example/product") || deepLinkUrl.contains("www.brand-a.example/product") || deepLinkUrl.contains("www.brand-d.example/product") || deepLinkUrl.contains("www.brand-c.example/product") || (deepLinkUrl.contains("www.brand-e.example/product") && deepLinkUrl.contains(".html"))) {
            context.startActivity(ProductActivity.Companion.navigator(context, getStringSkuId(deepLinkUrl), null, "deep_link"));
        } else if(deepLinkUrl.contains(categoryDresses) && deepLinkUrl.contains(".html")) {
            context.startActivity(CategoryDetailJAVAActivity.navigatorDeeplink(context,
                    getStringSkuId(deepLinkUrl), "", ""));
        } else if(deepLinkUrl.contains(productUniversal) && deepLinkUrl.contains(".html")) {
            context.startActivity(ProductActivity.Companion.navigator(context,
                    getStringSkuId(deepLinkUrl)));
        } else if(deepLinkUrl.contains(contactUsUniversal) && deepLinkUrl.contains(".html")) {
            context.startActivity(WebActivity.navigator(context,
                    "https://www.brand-e.example/fs/contact-us",
                    context.getString(R.string.contact_us)));
        } else if (deepLinkUrl.contains(collectionCollectionTest) && deepLinkUrl.contains(".html")) {
            // With sort_by present, the id is cut from the path before the last '?'. Example:
            // .../collection/collectionTest/5319.html?sort_by=new&name=Sale gives url
            // .../5319.html, id /5319.html and strKey 5319, with name Sale and sort new.
            if (deepLinkUrl.contains("sort_by")) {
                int index = deepLinkUrl.lastIndexOf("?");
                String sort = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "sort_by");
                String name = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "name");
                String url = deepLinkUrl.substring(0, index);
                String id = url.substring(url.lastIndexOf("/"), url.length());
                String strKey = id.replace(".html","").replace("/","");
                context.startActivity(CollectionActivity.Companion.navigatorDeeplink(context, strKey,
                        name, sort));
            } else {
                // Without sort_by, getStringSkuId takes the last path segment and drops any query,
                // so the collection name and sort are passed empty.
                context.startActivity(CollectionActivity.Companion.navigator(context,
                        getStringSkuId(deepLinkUrl), "", ""));
            }
        } else if(deepLinkUrl.contains(productDeepLink) || deepLinkUrl.contains(productDeepLinkv2)){
            // App-link and shop.example product links carry the product id in the id parameter.
            // The utm_source, utm_campaign and utm_medium values are forwarded to the product
            // screen unchanged, and nothing opens when id is empty.
            String dId = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "id");
            //订单来源
            String orderUtmSource = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "utm_source");
            //订单活动
            String orderUtmCampaign = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "utm_campaign");
            String orderUtmSmlm = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "utm_medium");
            if(!TextUtils.isEmpty(dId)){
                context.startActivity(ProductActivity.Companion.navigator(context,dId, null, "deep_link",orderUtmSource,orderUtmCampaign,orderUtmSmlm));
            }
        }else if (deepLinkUrl.contains("/product_detail?")) {
            // Product links of this form name their id productId instead of id and pass empty
            // tracking values.
            String productId = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "productId");
            if (!TextUtils.isEmpty(productId)) {
                context.startActivity(ProductActivity.Companion.navigator(context, productId, null, "deep_link", "", "", ""));
            }
        } else if(deepLinkUrl.contains(collectionUrl)
                || deepLinkUrl.contains(collectionUrlV2)){
            // collectionId takes precedence over id. For ...collection?id=7&collectionId=12 the
            // screen opens collection 12. When both are empty, nothing opens.
            String dId = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "collectionId");
            String id = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "id");
            String collectionName = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "name");
            String sort_by = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "sort_by");
            if(!TextUtils.isEmpty(dId)){
                context.startActivity(CollectionActivity.Companion.navigatorDeeplink(context,dId,collectionName, sort_by));
            }else if (!TextUtils.isEmpty(id)){
                context.startActivity(CollectionActivity.Companion.navigatorDeeplink(context,id,collectionName, sort_by));
            }
        }else if (deepLinkUrl.contains("/i/collection/products")){
            // This collection form reads only collectionId and starts the screen without checking
            // it.
            String dId = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "collectionId");
            String collectionName = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "name");
            String sort_by = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "sort_by");
            context.startActivity(CollectionActivity.Companion.navigatorDeeplink(context,dId,collectionName, sort_by));
        } else if(deepLinkUrl.contains(categoryDeepLink)
                || deepLinkUrl.contains(categoryDeepLinkV2)){
            // categoryId takes precedence over id. When both are empty, a sticky tab-change event
            // with index 1 is posted, so a subscriber that registers after this call still
            // receives it.
            String dId = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "categoryId");
            String caID = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "id");
            String cName = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "name");
            String sort_by = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "sort_by");
            if(!TextUtils.isEmpty(dId)){
                context.startActivity(CategoryDetailJAVAActivity.navigatorDeeplink(context,dId,cName, sort_by));
            }else if(!TextUtils.isEmpty(caID)){
                context.startActivity(CategoryDetailJAVAActivity.navigatorDeeplink(context,caID,cName, sort_by));
            }else{
                //进入分类首页
                EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.EVENT_TAB_CHANGE, 1));

            }
        }
        else if(deepLinkUrl.contains("/i/category/products")){
            String dId = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "categoryId");
            // This category form reads its name from categoryName, not name, and falls back to the
            // same tab-1 event.
            String cName = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "categoryName");
            String sort_by = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "sort_by");
            if(!TextUtils.isEmpty(dId)){
                context.startActivity(CategoryDetailJAVAActivity.navigatorDeeplink(context,dId,cName, sort_by));
            }else{
                //进入分类首页
                EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.EVENT_TAB_CHANGE, 1));
            }
        }else if(deepLinkUrl.contains(webDeepLink) || deepLinkUrl.contains(lotteryDeepLink)
                || deepLinkUrl.contains(webDeepLinkV2) || deepLinkUrl.contains(lotteryDeepLinkV2)){
            // Lottery links share this branch with web links. The href parameter opens in
            // WebActivity only when isShopPage accepts it, and the type parameter is passed along
            // as an extra.
            String dId = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "href");
            String name = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "name");
            String type = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "type");
            if(isShopPage(dId)){
                context.startActivity(WebActivity.navigator(context,dId, name).putExtra("type", type));
            }else if(deepLinkUrl.contains(contactwebSupport) || deepLinkUrl.contains(contactwebSupportV2)){
                context.startActivity(new Intent(context, SupportActivity.class));
            }
        }else if(deepLinkUrl.contains(shopDeepLink)
                || deepLinkUrl.contains(shopDeepLinkV2)){
            // the shop prefix also matches the shoppingcart link
            if (deepLinkUrl.contains(shoppingcartUrl) || deepLinkUrl.contains(shoppingcartUrlV2)) {
                context.startActivity(new Intent(context, ShoppingCartActivity.class));
            } else {
                // Any shop link other than the cart posts a sticky event with tab index 2.
                EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.EVENT_TAB_CHANGE, 2));
            }
        }else if(deepLinkUrl.contains("/cart")){
            EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.EVENT_TAB_CHANGE, 2));
        }else if(deepLinkUrl.contains(flashDealDeekLink)
                || deepLinkUrl.contains(flashDealDeekLinkV2)){
            // The collectionId goes to the flash-deal screen. If the one-argument launch throws,
            // the launch is retried with the index query parameter parsed as an int, a null title
            // and an empty string.
            String dId = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "collectionId");
            try {
                context.startActivity(BestCrazyPriceActivity.Companion.navigator(context, dId));
            } catch (Exception e) {
                int index = Integer.parseInt(UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "index"));
                context.startActivity(BestCrazyPriceActivity.Companion.navigator(context, dId,
                        null, "", index));
            }
        }else if(deepLinkUrl.contains(trendingSellingUrl) || deepLinkUrl.contains(trendingSellingUrlV2)){
            context.startActivity(new Intent(context, TrendingNowActivity.class));
        }else if(deepLinkUrl.contains("/i/trending-now")){
            // Web trending, new-arrival and early-bird paths open the same screens as their
            // app-link counterparts.
            context.startActivity(new Intent(context, TrendingNowActivity.class));
        }else if(deepLinkUrl.contains(newArrival) || deepLinkUrl.contains(newArrivalV2)){
            context.startActivity(new Intent(context, NewArrivalActivity.class));
        }else if(deepLinkUrl.contains("/i/new-arrivals")){
            context.startActivity(new Intent(context, NewArrivalActivity.class));
        }else if(deepLinkUrl.contains(orderHistoryUrl) || deepLinkUrl.contains(orderHistoryUrlV2)){
            // Account screens open only with a logged-in session. Otherwise a login screen is
            // started with the extra isOpen, and the same pattern repeats in the later account
            // branches.
            if(BaseApplication.mSession.hasLogin()){
                context.startActivity(new Intent(context, OrdersActivity.class));
            }else{
                // Which login activity opens depends only on whether the running package name
                // equals this one literal value.
                if("com.geeko.ivrose".equals(context.getPackageName())){
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isOpen", "isOpen");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginBtfeelActivity.class);
                    intent.putExtra("isOpen", "isOpen");
                    context.startActivity(intent);
                }

            }
        }else if(deepLinkUrl.contains("me/m/order")){
            //订单详情
            if(BaseApplication.mSession.hasLogin()){
                // Order detail web links use the last path segment as the order id, and any other
                // me/m/order path opens the order list.
                if (deepLinkUrl.contains("/order/detail")) {
                    if(BaseApplication.mSession.hasLogin()){
                        // StringUtils.split drops empty tokens, so .../order/detail/123/ still
                        // yields 123 as the last element.
                        String[] arr = StringUtils.split(deepLinkUrl, "/");
                        if(arr!=null && arr.length>1) {
                            Intent intent = new Intent(context, OrderDetailActivity.class);
                            String orderId = arr[arr.length - 1];
                            if (orderId != null && !orderId.equals("")) {
                                intent.putExtra("orderId", orderId);
                                context.startActivity(intent);
                            }

                        }
                    }
                }else {
                    context.startActivity(new Intent(context, OrdersActivity.class));
                }

            }else{
                if("com.geeko.ivrose".equals(context.getPackageName())){
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isOpen", "isOpen");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginBtfeelActivity.class);
                    intent.putExtra("isOpen", "isOpen");
                    context.startActivity(intent);
                }
            }
        }else if(deepLinkUrl.contains(contactUsUrl) || deepLinkUrl.contains(contactUsUrlV2)){
            if(BaseApplication.mSession.hasLogin()){
                // Only the ticktId parameter reaches the support screen, and the first navigator
                // argument is passed as null.
                String ticktId = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "ticktId");
                String id = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "id");
                context.startActivity(ContactSupportActivity.Companion.navigator(context,null, ticktId));
            }else{
                if ("com.geeko.ivrose".equals(context.getPackageName())) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isOpen", "isOpen");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginBtfeelActivity.class);
                    intent.putExtra("isOpen", "isOpen");
                    context.startActivity(intent);
                }
            }
        }else if(deepLinkUrl.contains(contactwebSupport) || deepLinkUrl.contains(contactwebSupportV2)){
            context.startActivity(new Intent(context, SupportActivity.class));
        }else if(deepLinkUrl.contains(couponUrl) || deepLinkUrl.contains(couponUrlV2)){
            //coupon
            context.startActivity(CreditAndCouponActivity.Companion.navigator(context, 0));
        }else if(deepLinkUrl.contains("/me/m/coupons")){
            // Coupon links and credit links open the same screen, with 0 for coupon links and 1
            // for credit links.
            context.startActivity(CreditAndCouponActivity.Companion.navigator(context, 0));
        }else if(deepLinkUrl.contains(credictUrl) || deepLinkUrl.contains(credictUrlV2)){
            //credit
            context.startActivity(CreditAndCouponActivity.Companion.navigator(context, 1));
        }else if(deepLinkUrl.contains("/me/m/credits")){
            context.startActivity(CreditAndCouponActivity.Companion.navigator(context, 1));
        }else if(deepLinkUrl.contains(shoppingcartUrl) || deepLinkUrl.contains(shoppingcartUrlV2)){
            context.startActivity(new Intent(context, ShoppingCartActivity.class));
        }else if(deepLinkUrl.contains(preOrderUrl) || deepLinkUrl.contains(preOrderUrlV2)){
            context.startActivity(new Intent(context, EarlyBirdActivity.class));
        }else if(deepLinkUrl.contains("/i/early-bird")){
            context.startActivity(new Intent(context, EarlyBirdActivity.class));
        }else if(deepLinkUrl.contains(homeUrl) || deepLinkUrl.contains(homeUrlV2)){
            // Home links post a sticky tab-change event with index 0.
            EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.EVENT_TAB_CHANGE, 0));
        }else if(deepLinkUrl.contains(referAFriend) || deepLinkUrl.contains(referAFriendV2)){
            if(BaseApplication.mSession.hasLogin()){
                context.startActivity(new Intent(context, ReferfriendActivity.class));
            }else{
                if("com.geeko.ivrose".equals(context.getPackageName())){
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isOpen", "isOpen");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginBtfeelActivity.class);
                    intent.putExtra("isOpen", "isOpen");
                    context.startActivity(intent);
                }

            }

        }else if(deepLinkUrl.contains(exclusiveUrl) || deepLinkUrl.contains(exclusiveUrlV2)){
            // Missing id or name parameters still open the exclusive screen. The extras are then
            // whatever getParamByKey returned, and frontPage is always deep_link.
            String id = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "id");
            String name = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "name");
            Intent intent = new Intent(context, ExclusiveV2Activity.class);
            intent.putExtra("id", id);
            intent.putExtra("name", name);
            intent.putExtra("frontPage", "deep_link");
            context.startActivity(intent);
        }else if(deepLinkUrl.contains("i/exclusive/products")){
            // This exclusive form takes its id from the categoryId parameter and sets no name
            // extra.
            String id = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "categoryId");
            Intent intent = new Intent(context, ExclusiveV2Activity.class);
            intent.putExtra("id", id);
            intent.putExtra("frontPage", "deep_link");
            context.startActivity(intent);
        } else if(deepLinkUrl.contains(outfitsUrl) || deepLinkUrl.contains(outfitsUrlV2)){
            // The name parameter becomes the title extra only when it is non-empty. The outfits
            // screen opens either way.
            String id = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "name");
            Intent intent2 = new Intent(context, OutfitsActivity.class);
            if(id!=null && !id.equals("")){
                intent2.putExtra("title", id);
            }
            context.startActivity(intent2);
        }else if(deepLinkUrl.contains(searchUrl) || deepLinkUrl.contains(searchUrlV2)){
            // A search link with no id parameter opens nothing.
            String id = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "id");
            if(id==null || id.equals("")){
                return;
            }
            context.startActivity(SearchResultActivity.Companion.navigator(context, id));
        }else if(deepLinkUrl.contains(orderDetail) || deepLinkUrl.contains(orderDetailV2)){
            if(BaseApplication.mSession.hasLogin()){
                // The id parameter is sent as the orderId extra, and the method returns without
                // opening anything when it is empty.
                Intent intent = new Intent(context, OrderDetailActivity.class);
                String id = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "id");
                if(id==null || id.equals("")){
                    return;
                }else{
                    intent.putExtra("orderId", id);
                    context.startActivity(intent);
                }
            }else{
                if ("com.geeko.ivrose".equals(context.getPackageName())) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isOpen", "isOpen");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginBtfeelActivity.class);
                    intent.putExtra("isOpen", "isOpen");
                    context.startActivity(intent);
                }
            }

        }else if(deepLinkUrl.contains("/order-confirm/")){
            if(BaseApplication.mSession.hasLogin()){
                // The order id is the last non-empty path segment. For .../order-confirm/ABC123 it
                // is ABC123.
                String[] arr = StringUtils.split(deepLinkUrl, "/");
                if(arr!=null && arr.length>1){
                    String orderId = arr[arr.length-1];
                    if(orderId!=null && !orderId.equals("")){
                        context.startActivity(OrderConfirmActivity.Companion.navigator(context, orderId));
                    }

                }
            }else{
                if ("com.geeko.ivrose".equals(context.getPackageName())) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isOpen", "isOpen");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginBtfeelActivity.class);
                    intent.putExtra("isOpen", "isOpen");
                    context.startActivity(intent);
                }
            }

        }else if(deepLinkUrl.contains(ordercheckOut) || deepLinkUrl.contains(ordercheckOutV2)){
            if(BaseApplication.mSession.hasLogin()){
                // Checkout links send the id parameter as an orderId extra to
                // SettleAccountActivity and open nothing when it is empty.
                Intent intent = new Intent(context, SettleAccountActivity.class);
                String id = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "id");
                if(id==null || id.equals("")){
                    return ;
                }else{
                    intent.putExtra("orderId", id);
                    context.startActivity(intent);
                }
            }else{
                if ("com.geeko.ivrose".equals(context.getPackageName())) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isOpen", "isOpen");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginBtfeelActivity.class);
                    intent.putExtra("isOpen", "isOpen");
                    context.startActivity(intent);
                }
            }

        } else if(deepLinkUrl.contains(topPickCollection) || deepLinkUrl.contains(topPickCollectionV2)){
            // Top-pick links pass name before id to PickDetailActivity and launch without checking
            // either value.
            String strId = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "id");
            String strName = UrlParamFetcher.Companion.getParamByKey(deepLinkUrl, "name");
            context.startActivity(PickDetailActivity.Companion.navigator(context,
                    strName, strId, ""));
        }

    }


    /** True for an https page of the shop's own site: shop.example or one of its subdomains. */
    private boolean isShopPage(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && host != null
                && (host.equalsIgnoreCase("shop.example") || host.toLowerCase(Locale.ROOT).endsWith(".shop.example"));
    }

    /**
     * 获取链接最后一段作为ID
     */
    public String getStringSkuId(String deepLinkUrl) {
        try {
            // Cuts off everything from the first '?', then keeps the text after the last '/'
            // without .html. For example, .../product/xxx-89-ro234073.html?x=1 gives
            // xxx-89-ro234073.
            int query = deepLinkUrl.indexOf("?");
            String path = query >= 0 ? deepLinkUrl.substring(0, query) : deepLinkUrl;
            int index = path.lastIndexOf("/");
            // Without any '/', index is -1 and substring throws; that case and a null argument
            // both land in the catch and return an empty string.
            String id = path.substring(index, path.length());
            return id.replace(".html","").replace("/","");
        } catch (Exception e) {
            return "";
        }
    }
}
