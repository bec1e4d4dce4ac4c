/*
 * Declares the Retrofit service contract for the shop backend: each abstract method is turned by a
 * Retrofit instance into one HTTP request, built from its verb and path annotation, with arguments
 * bound as path segments, query parameters, form fields, multipart parts, JSON bodies or headers.
 * Most replies are decoded into BaseResponse wrappers, and two stream a raw ResponseBody. Results
 * come back either as a lazy Call or as an RxJava Observable, which works only when an RxJava call
 * adapter is registered on the Retrofit builder. Many endpoints are declared twice, once per
 * return style or once with a typed and once with a raw payload. Lists page through skip and limit
 * values, and several cart edits return the refreshed BagEntity. Payment endpoints often come in a
 * plain form and a by-order form that adds an orderId.
 */
package com.dalvitro.data.net.Api;

import com.garrivan.domain.entity.AmountrateEntil;
import com.garrivan.domain.entity.ApacpayModule;
import com.garrivan.domain.entity.AppConfigEntity;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.BagSettleEntity;
import com.garrivan.domain.entity.BannerEntity;
import com.garrivan.domain.entity.BaseAlertEntity;
import com.garrivan.domain.entity.BaseInfoResponse;
import com.garrivan.domain.entity.BoletoBancarioModule;
import com.garrivan.domain.entity.BoletoRanMoudle;
import com.garrivan.domain.entity.BoughtProduct;
import com.garrivan.domain.entity.CartNotification;
import com.garrivan.domain.entity.CategoryEntity;
import com.garrivan.domain.entity.CityZipMoulde;
import com.garrivan.domain.entity.CollectionEntity;
import com.garrivan.domain.entity.CommentEntity;
import com.garrivan.domain.entity.ConfigInfoEntity;
import com.garrivan.domain.entity.CountryEntity;
import com.garrivan.domain.entity.CrazyZoneEntity;
import com.garrivan.domain.entity.CreditEntity;
import com.garrivan.domain.entity.CreditsModule;
import com.garrivan.domain.entity.CurecyEntity;
import com.garrivan.domain.entity.DeskPromotion;
import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.FilterSelectionEntity;
import com.garrivan.domain.entity.InstallmentsModule;
import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.entity.MeXiModule;
import com.garrivan.domain.entity.MenuEntity;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.NormalDictionary;
import com.garrivan.domain.entity.NotificationTypeEntity;
import com.garrivan.domain.entity.OceanPayResult;
import com.garrivan.domain.entity.OceanPrePayEntity;
import com.garrivan.domain.entity.OrderConfirmEntity;
import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.entity.OrderTicket;
import com.garrivan.domain.entity.OutSizeModel;
import com.garrivan.domain.entity.OutfitsProductModle;
import com.garrivan.domain.entity.PayPalAddressEntity;
import com.garrivan.domain.entity.PayPalPlaceOrderEntity;
import com.garrivan.domain.entity.PayPalQuickPayResult;
import com.garrivan.domain.entity.PayPalResultEntity;
import com.garrivan.domain.entity.PaymentTypeModule;
import com.garrivan.domain.entity.PickColletionEntity;
import com.garrivan.domain.entity.PoLiModule;
import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.QuickPayInfo;
import com.garrivan.domain.entity.RateDataModule;
import com.garrivan.domain.entity.SafaChangeModule;
import com.garrivan.domain.entity.SearchResultResponseEntity;
import com.garrivan.domain.entity.SelfContactQuestion;
import com.garrivan.domain.entity.ShareMessageEntity;
import com.garrivan.domain.entity.ShippingAddressEntity;
import com.garrivan.domain.entity.ShopCrazyZone;
import com.garrivan.domain.entity.ShopNoticeModule;
import com.garrivan.domain.entity.ShowingComment;
import com.garrivan.domain.entity.ShowingDetailInfo;
import com.garrivan.domain.entity.SucessEntity;
import com.garrivan.domain.entity.TicketRate;
import com.garrivan.domain.entity.TrackOrderEntity;
import com.garrivan.domain.entity.UseCouponEntity;
import com.garrivan.domain.entity.VoteRange;
import com.garrivan.domain.entity.VoteShowing;
import com.garrivan.domain.entity.WelcomeModule;
import com.garrivan.domain.entity.ZipSelctMoudle;
import com.garrivan.domain.entity.ZoneProductEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds a dynamic proxy from this interface, so only its methods become requests and the
 * interface itself holds no per-call state. Paths without a leading slash, such as version/get,
 * resolve under the base URL's own path, while paths starting with a slash replace that path. With
 * a base URL whose path is /api/, version/get becomes /api/version/get, but /v9/customer/get stays
 * /v9/customer/get on the same host.
 */
public interface AppApi {
    /**
     * Interface fields are implicitly public, static and final, so this is a compile-time constant
     * that callers read as AppApi.CHICME_HOME_URL. Retrofit never turns fields into requests, so
     * it plays no part in building any of the calls below.
     */
    String CHICME_HOME_URL = "http://www.storefront.example";
    /**
     * 第三方支付提交地址
     */
    String OCEAN_CREATE_URL = "https://secure.oceanpayment.com/gateway/service/create";
    /**
     * Like the two constants above, this is an absolute address held as a field. It is not
     * resolved against the Retrofit base URL, and whoever reads it gets the string exactly as
     * written.
     */
    String threeDPayUrl = "https://www.paysite.example//i/threeDPay";


    /**
     * 初始化app，获取配置信息
     */
    @GET("version/get")
    Observable<BaseResponse> configInfov1();

    /**
     * Hits the same endpoint as configInfov1, but the type argument lets the converter decode the
     * payload into ConfigInfoEntity. configInfov1 returns a raw BaseResponse whose payload type
     * the converter cannot resolve, leaving callers to interpret it. Both are cold Observables, so
     * the request is sent once per subscription.
     */
    @GET("version/get")
    Observable<BaseResponse<ConfigInfoEntity>> configInfo();

    /**
     * payMethod is sent as a query parameter. If it is null, Retrofit leaves the parameter out,
     * and the request then carries no payMethod at all. The card list is decoded as QuickPayInfo
     * entries.
     */
    @GET("/v9//pay/get-cards")
    Call<BaseResponse<ArrayList<QuickPayInfo>>> DlocalQuickpayList(@Query("payMethod") String payMethod);

    /**
     * Returns a Call, which does nothing until execute or enqueue is invoked and can run only
     * once; clone it to repeat the request. The payload is decoded as CreditsModule.
     */
    @GET("/v9/customer/get")
    Call<BaseResponse<CreditsModule>> getCredisNumber();

    /**
     * Hits the same customer endpoint as getCredisNumber but returns a raw BaseResponse, so the
     * payload arrives untyped. A caller that needs CreditsModule fields typed should use
     * getCredisNumber instead.
     */
    @GET("/v9/customer/get")
    Call<BaseResponse> getCredisNumberV2();

    /**
     * 第一次进入app获取的数据
     *
     * @return 配置信息
     */
    @GET("/appConfiguration/get")
    Call<BaseResponse<AppConfigEntity>> appConfig();


    /**
     * 获取splash 数据
     */
    @GET("/context/anon/get-welcome-page-configs")
    Call<BaseResponse<WelcomeModule>> appSplashImg();

    /**
     * The declared payload is the nested ResultBean of AmountrateEntil rather than the outer
     * class. The server's data field must therefore match that inner shape for decoding to fill
     * the fields.
     */
    @GET("/v9/order/anon/get-amount-rate")
    Call<BaseResponse<AmountrateEntil.ResultBean>> getAmountrate();

    /**
     * 获取所有的category
     */
    @GET("menu/anon/show")
    Observable<BaseResponse<List<CategoryEntity>>> allCategory();

    /**
     * 获取 menu 集合
     */

    @GET("/v9/product-menu/anon/get")
    Observable<BaseResponse<ArrayList<MenuEntity>>> allMenus();


    /**
     * Path segments are filled in from the arguments: skip 20, limit 20, groupNo 1 and menuId
     * "abc" request /v9/product/anon/20/20/1/abc/list-by-menu. Path values are percent-encoded, so
     * a menuId containing '/' stays inside its one segment. The POST has no body, and Retrofit
     * sends an empty one. productList below uses the identical path and only asks for an ArrayList
     * instead of a List.
     */
    @POST("/v9/product/anon/{skip}/{limit}/{groupNo}/{menuId}/list-by-menu")
    Observable<BaseResponse<List<ProductEntity>>> productListAll(@Path("skip") int skip, @Path("limit") int limit,
                                                                 @Path("groupNo") int groupNo, @Path("menuId") String menuId);


    /**
     * 获取product list
     */

    @POST("/v9/product/anon/{skip}/{limit}/{groupNo}/{menuId}/list-by-menu")
    Observable<BaseResponse<ArrayList<ProductEntity>>> productList(@Path("skip") int skip, @Path("limit") int limit,
                                                                   @Path("groupNo") int groupNo, @Path("menuId") String menuId);


    /**
     * 简单搜索
     */
    @FormUrlEncoded
    @POST("/v9/search/anon/simple")
    Observable<BaseResponse<SearchResultResponseEntity>> search(@Field("searchValue") String searchValue);

    /**
     * 获取搜索的product list
     */

    @FormUrlEncoded
    @POST("/v9/search/anon/{skip}/{limit}/products")
    Observable<BaseResponse<List<ProductEntity>>> searchProduct(@Field("searchValue") String searchValue,
                                                                @Path("skip") int skip,
                                                                @Path("limit") int limit);


    /**
     * 热门搜索
     */
    @GET("/v9/search/anon/get-hot-words")
    Observable<BaseResponse<List<String>>> hotSearch();

    /**
     * 查询游客购物车中的data
     */

    @GET("/v9/shopping-cart/show")
    Observable<BaseResponse<BagEntity>> bagDetail();

    /**
     * 是否使用优惠券
     */

    @GET("/v9/order/anon/giving")
    Call<BaseResponse> setCouponNumber();


    /**
     * 使用积分 接口
     */

    @GET("/v9/shopping-cart/set-point/{open}")
    Observable<BaseResponse<BagEntity>> useCredits(@Path("open") int open);


    /**
     * 调整库存
     *
     * @param variantId
     * @param quantity
     */
    @GET("/v9/shopping-cart/{variantId}/{quantity}/update")
    Observable<BaseResponse<BagEntity>> adjustInventory(@Path("variantId") String variantId, @Path("quantity") int quantity);

    /**
     * 游客模式添加购物车
     *
     * @param variantId           商品组标识
     * @param quantity            商品数量
     * @param unifiedId           唯一标识
     * @param warehouseId         仓库标识
     * @param shippedCountryCode  运输国家
     * @param sideBar             是否限时购促销
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/add-product")
    Observable<BaseResponse> buyProduct(@Field("variantId") String variantId,
                                        @Field("quantity") int quantity,
                                        @Field("unifiedId") String unifiedId,
                                        @Field("warehouseId") String warehouseId,
                                        @Field("shippedCountryCode") String shippedCountryCode,
                                        @Field("limitedTimePurchasePromotion") boolean sideBar);

    /**
     * 游客模式添加购物车
     *
     * @param variantId 商品组标识
     * @param quantity  商品数量
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/add-product")
    Call<BaseResponse> buyProduct(@Field("variantId") String variantId,
                                  @Field("quantity") int quantity);

    /**
     * 游客模式批量添加购物车
     */

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/v9//shopping-cart/add-products")
    Call<BaseResponse> addProductsAll(@Body RequestBody body);

    // 商品评论界面的添加项目
    // required:商品的评论信息

    @Multipart
    @POST("/comment/add2")
    Observable<BaseResponse<Object>> addComment(@Part("productId") RequestBody productId,
                                                @Part("content") RequestBody content,
                                                @Part("score") RequestBody score,
                                                @Part("sizingRecommendation") RequestBody sizingRecommendation,
                                                @Part List<MultipartBody.Part> answerImagesFiles);

    // 函数名称 addCommentUpdate
    //commentId: 评论id,
    // content: 评论内容,
    //score: 评论评分，
    //sizingRecommendation : 尺码信息
    // answerImagesFiles : 评论图片

    @Multipart
    @POST("/comment/update2")
    Observable<BaseResponse<Object>> addCommentUpdate(@Part("id") RequestBody commentId,
                                                      @Part("content") RequestBody content,
                                                      @Part("score") RequestBody score,
                                                      @Part("sizingRecommendation") RequestBody sizingRecommendation,
                                                      @Part List<MultipartBody.Part> answerImagesFiles);


    /**
     * 游客模式商品组织结构
     *
     * @param productId
     */

    @GET("/v9/product/anon/{productId}/show2")
    Observable<BaseResponse<ProductDetailEntity>> productDetail(@Path("productId") String productId,
                                                                @Query("recommendIndex") Integer recommendIndex);


    /**
     * Call-based twin of productDetail on the same path. recommendIndex is a boxed Integer so it
     * can be null, in which case Retrofit leaves the recommendIndex query parameter out entirely.
     * A value of 3 yields show2?recommendIndex=3.
     */
    @GET("/v9/product/anon/{productId}/show2")
    Call<BaseResponse<ProductDetailEntity>> productDetail2(@Path("productId") String productId,
                                                           @Query("recommendIndex") Integer recommendIndex);

    /**
     * 商品到货通知
     */
    @FormUrlEncoded
    @POST("/notify-product-back/add")
    Call<BaseResponse> productNotify(@Field("variantId") String variantId,
                                     @Field("email") String email);

    /**
     * 推荐model获取的商品
     *
     * @param skip
     * @param limit
     * @param productId
     */
    @GET("product/{skip}/{limit}/{productId}/scp/show")
    Observable<BaseResponse<ArrayList<ProductEntity>>> relatedProduct(@Path("skip") int skip,
                                                                      @Path("limit") int limit,
                                                                      @Path("productId") String productId);


    /**
     * 收藏商品列表包含有穿搭信息
     *
     * @param skip
     * @param limit
     */
    @GET("/v9/collection/anon/{skip}/{limit}/get-match-clothes")
    Call<BaseResponse<ArrayList<OutfitsProductModle.ResultBean>>> relatedOutfits(@Path("skip") int skip,
                                                                                 @Path("limit") int limit);


    /**
     * Uses the same related-products path as relatedProduct and getRelatedProductsByProductId,
     * returned here as a Call. The path has no leading slash, so it is resolved under the base
     * URL's own path rather than at the host root.
     */
    @GET("product/{skip}/{limit}/{productId}/scp/show")
    Call<BaseResponse<ArrayList<ProductEntity>>> relatedMoreLikethis(@Path("skip") int skip,
                                                                     @Path("limit") int limit,
                                                                     @Path("productId") String productId);

    /**
     * 获取商品过滤条件
     *
     * @param menuId
     */
    @GET("/v9/filter/anon/{menuId}/get-by-menu-id")
    Observable<BaseResponse<FilterEntity>> productFilter(@Path("menuId") String menuId);

    @GET("/v9/filter/anon/{id}/get-by-category-id")
    Observable<BaseResponse<FilterEntity>> filterByCategoryId(@Path("id") String categoryId);


    @Headers("Content-Type: application/json")
    @POST("/v9/product/anon/{skip}/{limit}/filter")
    Observable<BaseResponse<ArrayList<ProductEntity>>>
    productFilterList(@Path("skip") int skip,
                      @Path("limit") int limit,
                      @Body FilterEntity filter //带要过滤的数据都在这里
    );

    /**
     * Uses POST with no body against the same path that productFilter reads with GET, and returns
     * a Call instead of an Observable. Retrofit sends an empty request body for this POST.
     */
    @POST("/v9/filter/anon/{menuId}/get-by-menu-id")
    Call<BaseResponse<FilterEntity>> productv2Filter(@Path("menuId") String menuId);

    /**
     * Fetches the list of sort options as FilterSelectionEntity entries. The path is absolute from
     * the host root and takes no parameters.
     */
    @GET("/context/anon/get-sorters2")
    Call<BaseResponse<List<FilterSelectionEntity>>> getSorterV2();

    /**
     * 获取所有地址
     */
    @GET("/v9/customer/get-shipping-details")
    Observable<BaseResponse<ArrayList<ShippingAddressEntity>>> allAddress();

    /**
     * Call-based twin of allAddress on the same shipping-details path. It suits callers that
     * execute synchronously or enqueue with a callback instead of subscribing.
     */
    @GET("/v9/customer/get-shipping-details")
    Call<BaseResponse<ArrayList<ShippingAddressEntity>>> allAddressV2();

    /**
     * 获取有关购物车所有优惠券信息
     */
    @GET("/v9/coupon/anon/get-coupon-selections")
    Observable<BaseResponse<ArrayList<UseCouponEntity>>> allCoupon();

    /**
     * 更换登录用户的currency
     */

    @POST("/v9/customer/update-currency")
    @FormUrlEncoded
    Observable<BaseResponse> changeCurrency(@Field("currency") String currencyId);


    @POST("/context/anon/update-currency")
    @FormUrlEncoded
    Observable<BaseResponse> changeLoginCurrency(@Field("currency") String currencyId);

    /**
     * 获取 collection 模块数据
     */
    @GET("/v9/collection/anon/get")
    Observable<BaseResponse<List<CollectionEntity>>> collections();

    /**
     * 获取pick 列表数据
     *
     * @param skip
     * @param limit
     * @return observable
     */
    @GET("/v9/collection/anon/{skip}/{limit}/get")
    Observable<BaseResponse<List<PickColletionEntity>>> picksList(@Path("skip") int skip,
                                                                  @Path("limit") int limit);


    /**
     * 获取游客模式订单列表
     */
    @GET("/v9/msite/order/{skip}/{limit}/get-{type}-list")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderList(@Path("type") String type,
                                                                 @Path("skip") int skip,
                                                                 @Path("limit") int limit);


    /**
     * A path placeholder can sit inside a segment. Type "paid" with skip 0 and limit 10 gives
     * /v9/msite/order/0/10/get-paid-list2. Because the type value is percent-encoded, it must be a
     * plain word for the segment to match a server route.
     */
    @GET("/v9/msite/order/{skip}/{limit}/get-{type}-list2")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListshipping(@Path("type") String type,
                                                                         @Path("skip") int skip,
                                                                         @Path("limit") int limit);


    /**
     * 游客模式订单展示信息
     *
     * @param orderId
     */
    @FormUrlEncoded
    @POST("/v9/order/get-order-details")
    Observable<BaseResponse<OrderHistoryEntity>> orderDetail(@Field("orderId") String orderId);

    /**
     * 确认收货
     */
    @GET("order/{orderId}/receipt")
    Call<BaseResponse> orderReceipt(@Path("orderId") String orderId);


    /**
     * 游客模式订单详情相关商品
     */
    @FormUrlEncoded
    @POST("/v9/order/anon/{skip}/{limit}/get-same-category-products")
    Observable<BaseResponse<ArrayList<ProductEntity>>> orderRelativeList(@Field("orderId") String orderId,
                                                                         @Path("skip") int skip,
                                                                         @Path("limit") int limit);

    /**
     * Returns a raw BaseResponse, so the payload is not typed here and the caller has to read the
     * result out of it itself.
     */
    @GET("/v9/order/anon/is-first-order")
    Observable<BaseResponse> getFirstOrder();

    /**
     * Shares the unpaid-count path with getUnpaidV1. This form is cold: it issues one request per
     * subscription, so subscribing twice sends two requests.
     */
    @GET("/v9/order/unpaid-orders-count2")
    Observable<BaseResponse> getUnpaid();

    /**
     * Call form of getUnpaid. A Call object can be executed only once; a second execute or enqueue
     * on the same instance throws IllegalStateException. Either call this method again or clone
     * the Call.
     */
    @GET("/v9/order/unpaid-orders-count2")
    Call<BaseResponse> getUnpaidV1();

    /**
     * 游客模式二期订单列表
     *
     * @param skip
     * @param limit
     */
    @GET("/v9/order/{skip}/{limit}/get-orders2")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListOrders(@Path("skip") int skip,
                                                                       @Path("limit") int limit);

    /**
     * 游客模式二期unpaidOrder列表订单
     *
     * @param skip
     * @param limit
     */
    @GET("/v9/order/{skip}/{limit}/get-unpaid-orders2")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListUnPaid(@Path("skip") int skip,
                                                                       @Path("limit") int limit);


    /**
     * 游客模式二期paidOrder列表订单
     *
     * @param skip
     * @param limit
     */
    @GET("/v9/order/{skip}/{limit}/get-paid-orders")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListPaid(@Path("skip") int skip,
                                                                     @Path("limit") int limit);


    /**
     * 游客模式二期porcessingOrder列表订单
     *
     * @param skip
     * @param limit
     */
    @GET("/v9/order/{skip}/{limit}/get-proccessing-orders")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListProcessing(@Path("skip") int skip,
                                                                           @Path("limit") int limit);

    /**
     * 游客模式二期shippedOrder列表订单
     *
     * @param skip
     * @param limit
     */
    @GET("/v9/order/{skip}/{limit}/get-shipped-orders")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListShipped(@Path("skip") int skip,
                                                                        @Path("limit") int limit);

    /**
     * 游客模式二期receiptOrder列表订单
     *
     * @param skip
     * @param limit
     */
    @GET("/v9/order/{skip}/{limit}/get-receipt-orders")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListReceipt(@Path("skip") int skip,
                                                                        @Path("limit") int limit);

    /**
     * 游客模式二期canceledOrder列表订单
     *
     * @param skip
     * @param limit
     */
    @GET("/v9/order/{skip}/{limit}/get-canceled-orders")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListCanceled(@Path("skip") int skip,
                                                                         @Path("limit") int limit);

    /**
     * 迁移到遥远仓库
     *
     * @param productId
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/move-to-overseas")
    Observable<BaseResponse<BagEntity>> moveToOverseas(@Field("variantId") String productId);

    /**
     * Returns a single NormalDictionary rather than the list that the dictionary endpoints below
     * return, so the payload at this path has to be one object.
     */
    @GET("/v9/oversea-filter/anon/get")
    Observable<BaseResponse<NormalDictionary>> getOverSeaInfo();

    /**
     * 删除购物车商品
     *
     * @param collectId
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/remove")
    Observable<BaseResponse<BagEntity>> removeVariants(@Field("variantIds") String collectId);

    /**
     * 移动到收藏
     *
     * @param variantId
     * @param productId
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/move-to-wish-list")
    Observable<BaseResponse<BagEntity>> moveToWishList(@Field("variantIds") String variantId,
                                                       @Field("productIds") String productId);

    /**
     * 选择购物车中的商品
     *
     * @param variantId
     * @param select
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/select")
    Observable<BaseResponse<BagEntity>> selectProduct(@Field("variantIds") String variantId,
                                                      @Field("select") int select);

    /**
     * 保存修改购物车
     *
     * @param variantId
     * @param quantity
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/save-update")
    Observable<BaseResponse<BagEntity>> editBag(@Field("variantIds") String variantId,
                                                @Field("quantities") String quantity);

    /**
     * 获取session key
     */
    @GET("/context/anon/get-suid")
    Observable<BaseResponse> getSuid();

    /**
     * Call twin of getSuid on the same path. Neither takes arguments, and both leave the payload
     * untyped.
     */
    @GET("/context/anon/get-suid")
    Call<BaseResponse> getSuidV2();

    /**
     * One dictionary endpoint serves several shapes. normalV2Dictionary and normalDictionary
     * decode it as NormalDictionary lists, and countryDictionary decodes it as CountryEntity
     * lists. The caller must pick the method whose entity matches the typeCode it sends.
     */
    @GET("/dictionary/anon/get")
    Call<BaseResponse<List<NormalDictionary>>> normalV2Dictionary(@Query("typeCode") String getDictStatus);

    /**
     * 获取国家bean
     */
    @GET("/dictionary/anon/get")
    Observable<BaseResponse<List<NormalDictionary>>> normalDictionary(@Query("typeCode") String getDictStatus);

    /**
     * 获取国家地址和 州
     */
    @GET("/dictionary/anon/get")
    Observable<BaseResponse<ArrayList<CountryEntity>>> countryDictionary(@Query("typeCode") String getDictStatus);


    /**
     * 游客模式二期创建账号
     *
     * @param email
     * @param pwd
     * @param name
     */
    @FormUrlEncoded
    @POST("/v9/customer/anon/register2")
    Observable<BaseResponse<LoginInEntity>> createAccount(@Field("email") String email,
                                                          @Field("password") String pwd,
                                                          @Field("name.firstName") String name,
                                                          @Field("name.lastName") String lastName,
                                                          @Field("randcode") String randcode);

    @GET("/v9/customer/anon/get-rand-code")
    @Streaming
    Call<ResponseBody> registerImaview();

    /**
     * POST with no parameters, so Retrofit sends an empty request body. The Boolean payload is
     * boxed and may be null if the server omits it, and unboxing a null Boolean throws
     * NullPointerException.
     */
    @POST("/v9/customer/anon/use-customer-register-validate-code")
    Call<BaseResponse<Boolean>> registerCode();

    /**
     * Same Boolean contract as registerCode, but on the login-customer path instead of the
     * customer path. Guard the boxed result against null before using it as a condition.
     */
    @POST("/v9/login-customer/anon/use-validate-code")
    Call<BaseResponse<Boolean>> registerCodeV2();

    /**
     * facbook 登录
     *
     * @param fbId
     * @param accessToken
     */
    @GET("/v9/login-customer/anon/login-by-facebook/{fbId}/{accessToken}")
    Observable<BaseResponse<LoginInEntity>> faceBookLogin(@Path("fbId") String fbId, @Path("accessToken") String accessToken);

    /**
     * Call form of faceBookLogin. Both values become path segments and are percent-encoded, so a
     * token containing '/' is sent as %2F inside one segment instead of splitting the path. A null
     * for either throws IllegalArgumentException when the request is built.
     */
    @GET("/v9/login-customer/anon/login-by-facebook/{fbId}/{accessToken}")
    Call<BaseResponse<LoginInEntity>> faceBookLoginNoRxJava(@Path("fbId") String fbId, @Path("accessToken") String accessToken);


    /**
     * 游客登录模式
     *
     * @param email
     * @param pwd
     */
    @FormUrlEncoded
    @POST("/v9/login-customer/anon/login")
    Observable<BaseResponse<LoginInEntity>> login(@Header("deviceToken") String deviceToken,
                                                  @Field("email") String email,
                                                  @Field("password") String pwd,
                                                  @Field("randcode") String randcode);

    /**
     * 游客登录模式
     *
     * @param email
     * @param pwd
     */
    @FormUrlEncoded
    @POST("/v9/login-customer/anon/login")
    Call<BaseResponse<LoginInEntity>> loginNoRxJava(@Header("deviceToken") String deviceToken,
                                                    @Field("email") String email,
                                                    @Field("password") String pwd);


    @FormUrlEncoded
    @POST("/v9/login-customer/anon/login-by-key")
    Call<BaseResponse<LoginInEntity>> loginNoRxJavaV2(@Field("key") String errorCode);

    /**
     * 登出效果
     */
    @GET("/v9/login-customer/logout")
    Observable<BaseResponse> loginOut();

    /**
     * 注销账号
     */
    @POST("/v9/login-customer/close")
    Call<BaseResponse> getDelect();

    /**
     * 获取跨区banner
     */

    @GET("/v9/collection/anon/get-flash-deals-tabs3")
    Observable<BaseResponse<List<CrazyZoneEntity>>> crazyZones();

    /**
     * Pages every flash-deal product with no id segment. crazyZoneProduct, below, adds an id
     * segment in front of skip and limit on a different path.
     */
    @GET("/v9/collection/anon/{skip}/{limit}/get-flash-deals-products2")
    Observable<BaseResponse<List<ZoneProductEntity>>> allCrazyZoneProduct(@Path("skip") int skip,
                                                                          @Path("limit") int limit);

    @GET("/v9/collection/anon/{id}/{skip}/{limit}/get-flash-deals-products")
    Observable<BaseResponse<List<ZoneProductEntity>>> crazyZoneProduct(@Path("id") String id,
                                                                       @Path("skip") int skip,
                                                                       @Path("limit") int limit);

    /**
     * Same path and arguments as crazyZoneProduct, returned as a Call. The caller decides when the
     * request runs and can cancel it through the Call.
     */
    @GET("/v9/collection/anon/{id}/{skip}/{limit}/get-flash-deals-products")
    Call<BaseResponse<List<ZoneProductEntity>>> crazyZoneProductSelect(@Path("id") String id,
                                                                       @Path("skip") int skip,
                                                                       @Path("limit") int limit);

    /**
     * 获取游客模式首页banner
     */
    @GET("/v9/collection/anon/theme")
    Observable<BaseResponse<List<BannerEntity>>> banner();

    /**
     * Requests the DeskPromotion list with no parameters and asks for a concrete ArrayList type,
     * which the converter has to be able to create.
     */
    @GET("/v9/index-promotion/anon/get")
    Observable<BaseResponse<ArrayList<DeskPromotion>>> getPromotions();

    /**
     * 获取设置类型
     */
    @GET("/v9/push-notification/settings")
    Observable<BaseResponse<List<NotificationTypeEntity>>> allSettingType();

    /**
     * 设置所有type的打开状态
     */
    @GET("/v9/push-notification/{open}/set-all")
    Observable<BaseResponse> allTypeOpen(@Path("open") int open);


    /**
     * 更新device token
     */
    @POST("/v9/login-customer/anon/update-device-token")
    @FormUrlEncoded
    Call<BaseResponse<SucessEntity>> UpdateDeviceToken(@Field("deviceToken") String deviceToken);

    /**
     * 设置消息打开还是关闭 状态
     */
    @GET("/v9/push-notification/{type}/{open}/set")
    Observable<BaseResponse> settingTypeOpen(@Path("type") String type, @Path("open") int open);

    /**
     * Returns order notifications, paged by skip and limit. This path and the two below differ
     * only in the final segment, and all three decode to BaseAlertEntity lists, so callers can
     * handle the three categories with the same code.
     */
    @GET("/notification/{skip}/{limit}/get-order-notifications")
    Observable<BaseResponse<List<BaseAlertEntity>>> orderNotification(@Path("skip") int skip,
                                                                      @Path("limit") int limit);

    /**
     * Pages the same way as orderNotification; only the last path segment picks the
     * other-notifications category.
     */
    @GET("/notification/{skip}/{limit}/get-other-notifications")
    Observable<BaseResponse<List<BaseAlertEntity>>> otherNotification(@Path("skip") int skip,
                                                                      @Path("limit") int limit);

    /**
     * This is the third notification category. For example, skip 0 with limit 20 gives
     * /notification/0/20/get-promotion-notifications.
     */
    @GET("/notification/{skip}/{limit}/get-promotion-notifications")
    Observable<BaseResponse<List<BaseAlertEntity>>> promotionNotification(@Path("skip") int skip,
                                                                          @Path("limit") int limit);

    /**
     * 获取自身问题
     */
    @GET("/csq/anon/get-questions")
    Observable<BaseResponse<List<SelfContactQuestion>>> selfQuestions();

    /**
     * ticketId is inserted as one encoded path segment, and a null value throws
     * IllegalArgumentException when the request is built. The response is a single OrderTicket,
     * the same type that platformTicket and orderTicket return.
     */
    @GET("/ticket/{ticketId}/get")
    Observable<BaseResponse<OrderTicket>> getTicket(@Path("ticketId") String ticketId);

    /**
     * 获取用户各种记录
     *
     * @param skip
     * @param limit
     */
    @GET("/pointsHistory/{skip}/{limit}/getAll")
    Observable<BaseResponse<ArrayList<CreditEntity>>> getAllCredit(@Path("skip") int skip,
                                                                   @Path("limit") int limit);

    /**
     * getAllCredit, this method and getUsedCredit share the same paging scheme and CreditEntity
     * payload. They differ only in the getAll, getGet and getUse segments.
     */
    @GET("/pointsHistory/{skip}/{limit}/getGet")
    Observable<BaseResponse<ArrayList<CreditEntity>>> getReceviedCredit(@Path("skip") int skip,
                                                                        @Path("limit") int limit);

    /**
     * Uses the getUse segment with the same skip and limit scheme and the same ArrayList of
     * CreditEntity as the two credit-history calls above.
     */
    @GET("/pointsHistory/{skip}/{limit}/getUse")
    Observable<BaseResponse<ArrayList<CreditEntity>>> getUsedCredit(@Path("skip") int skip,
                                                                    @Path("limit") int limit);

    /**
     * 获取platform 信息
     */
    @GET("/ticket/platform/get")
    Observable<BaseResponse<OrderTicket>> platformTicket();

    /**
     * 订单详情ticket
     *
     * @param orderNo
     */
    @GET("/ticket/{orderNo}/order/get")
    Observable<BaseResponse<OrderTicket>> orderTicket(@Path("orderNo") String orderNo);


    /**
     * 获取paypal 支付结果
     *
     * @param transactionId
     */
    @GET("/v9/paypal2/anon/{token}/client-call")
    Observable<BaseResponse<PayPalResultEntity>> payPalResult(@Path("token") String transactionId);

    /**
     * normal 模式的 paypal 支付接口
     */
    @GET("/v9/paypal2/pay")
    Observable<BaseResponse<PayPalPlaceOrderEntity>> payPalNormalPay();

    /**
     * By-order variant of payPalNormalPay. The orderId travels as a query parameter and the result
     * comes back as a Call. A null orderId drops the parameter from the URL.
     */
    @GET("/v9/paypal2/pay-by-order")
    Call<BaseResponse<PayPalPlaceOrderEntity>> payPalNormalPayV2(@Query("orderId") String orderId);

    /**
     * Unlike the paths around it, this one has no leading slash, so it is resolved under the base
     * URL's path, not at the host root. It reuses the PayPalPlaceOrderEntity payload with orderId
     * as a query.
     */
    @GET("quickpay/pay-by-order")
    Call<BaseResponse<PayPalPlaceOrderEntity>> payPalOrderV2(@Query("orderId") String orderId);

    /**
     * quickpay 模式的 paypal 支付接口
     */
    @GET("/v9/paypal2/anon/set-express-checkout")
    Observable<BaseResponse<PayPalPlaceOrderEntity>> payPalQuickPay();

    /**
     * 游客模式二期订单确认
     *
     * @param transactionId
     */
    @POST("/v9/order/anon/order-confim")
    @FormUrlEncoded
    Observable<BaseResponse<OrderConfirmEntity>> orderConfirm(@Field("transactionId") String transactionId);


    /**
     * paypal 绑定的地址信息
     *
     * @param token
     */
    @FormUrlEncoded
    @POST("/v9/paypal2/anon/get-express-checkout-details")
    Call<BaseResponse<PayPalAddressEntity>> payPalAddress(@Field("token") String token);

    /**
     * Sends token and PayerID as query parameters. The capitalised name PayerID is sent exactly as
     * written, and both values are percent-encoded where needed.
     */
    @GET("/v9/paypal2/anon/android/do-express-checkout")
    Observable<BaseResponse<PayPalQuickPayResult>> payPalQuickPlaceOrder(@Query("token") String token, @Query("PayerID") String payerId);

    /**
     * 获取物流信息
     */
    @FormUrlEncoded
    @POST("/v9/tracking/get-packages")
    Call<BaseResponse<ArrayList<TrackOrderEntity.ResultBean>>> getPackages(@Field("skip") int skip,
                                                                           @Field("limit") int limit);

    /**
     * Fetches tracking data for one order. The payload is LogisticsMoudle, nested in
     * OrderHistoryEntity, and getTrackingId decodes a type nested one level further inside it.
     */
    @FormUrlEncoded
    @POST("/v9/tracking/get-by-order-id")
    Call<BaseResponse<OrderHistoryEntity.LogisticsMoudle>> getTackingV2AllMessage(@Field("orderId") String orderId);

    /**
     * Decodes into packagesModule, which sits two levels deep inside OrderHistoryEntity. Both type
     * and id are form fields, so a null for either is left out of the body.
     */
    @FormUrlEncoded
    @POST("/v9/tracking/get-by-id")
    Call<BaseResponse<OrderHistoryEntity.LogisticsMoudle.packagesModule>> getTrackingId(@Field("type") String type,
                                                                                        @Field("id") String id);

    /**
     * 添加 showing
     */
    @Multipart
    @POST("/showing/add")
    Call<BaseResponse> getAddShowing(@Part List<MultipartBody.Part> answerImages, @Part("comments") RequestBody commit, @Part("isAllowShare") RequestBody shareBoole,
                                     @Part("productIds") RequestBody productId);

    /**
     * 添加评论到 showing
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("showing/add/comment")
    Call<BaseResponse> getShowingAddComment(@Body RequestBody info);


    /**
     * 喜欢 showing的接口
     */
    @GET("/v9/showing/{showingId}/like")
    Call<BaseResponse> showingLikeUrlV2(@Path("showingId") String showingId);

    /**
     * 取消喜欢 showing的接口
     */


    @GET("/v9/showing/{showingId}/unlike")
    Call<BaseResponse> showingUnLikeUrlV2(@Path("showingId") String showingId);


    /**
     * 获取 like 的商品
     */

    @GET("/v9/showing/anon/{customerId}/{skip}/{limit}/like-list")
    Call<BaseResponse<List<VoteShowing>>> getLikeByCustomerId(@Path("customerId") String customerId,
                                                              @Path("skip") int skip,
                                                              @Path("limit") int limit);

    /**
     * 获取首页的 vote product
     */
    @GET("/v9/showing/anon/{startDate}/{endDate}/{skip}/{limit}/vote")
    Call<BaseResponse<List<VoteShowing>>> getVoteProduct(@Path("startDate") String startDate,
                                                         @Path("endDate") String endDate,
                                                         @Path("skip") int skip,
                                                         @Path("limit") int limit);

    /**
     * Returns the VoteRange list. It takes no parameters, and its path is absolute from the host
     * root.
     */
    @GET("/v9/showing/anon/range-selections")
    Call<BaseResponse<List<VoteRange>>> getLookCartVoteRange();

    /**
     * 获取showing用户购买的产品
     */

    @GET("showing/{skip}/{limit}/products")
    Call<BaseResponse<ArrayList<BoughtProduct>>> getBoughtProductsUrl(@Path("skip") int skip,
                                                                      @Path("limit") int limit);


    /**
     * 获取浏览过的产品
     *
     * @return observable
     */
    @GET("/browseProductHistory/{skip}/{limit}/show")
    Observable<BaseResponse<List<ProductEntity>>> browHistoryProduct(@Path("skip") int skip,
                                                                     @Path("limit") int limit);

    /**
     * The literal 1 is fixed in the path between product and skip. Only skip and limit vary, so
     * skip 10 with limit 10 gives /product/1/10/10/show.
     */
    @GET("/product/1/{skip}/{limit}/show")
    Observable<BaseResponse<List<ProductEntity>>> meRelativeProduct(@Path("skip") int skip,
                                                                    @Path("limit") int limit);

    /**
     * 根据showingIDy 获取showing的详细数据
     */
    @GET("showing/{showingId}/detail")
    Call<BaseResponse<ShowingDetailInfo>> getShowingDetailByShowingIdUrl(@Path("showingId") String showingId);

    /**
     * Paging here uses a placeholder named startPosition instead of skip, and the argument binds
     * by that name. If the placeholder is renamed without the annotation, Retrofit throws
     * IllegalArgumentException when it parses the method.
     */
    @GET("showing/{showingId}/{startPosition}/{limit}/comments")
    Call<BaseResponse<List<ShowingComment>>> getCommentsByShowingIdUrl(@Path("showingId") String showingId,
                                                                       @Path("startPosition") int startPosition,
                                                                       @Path("limit") int limit);

    /**
     * 获取用户发布的 showing
     */
    @GET("showing/{customerId}/1/{skip}/{limit}/me")
    Call<BaseResponse<List<VoteShowing>>> getPostedByCustomerIdUrl(@Path("customerId") String customerId,
                                                                   @Path("skip") int skip,
                                                                   @Path("limit") int limit);

    /**
     * 获取showing 相关的商品
     */
    @GET("product/{skip}/{limit}/{productId}/scp/show")
    Call<BaseResponse<ArrayList<ProductEntity>>> getRelatedProductsByProductId(@Path("skip") int skip,
                                                                               @Path("limit") int limit,
                                                                               @Path("productId") String productId);

    /**
     * 获取评论的list
     */
    @GET("/v9/product/anon/{productId}/get-product-comment")
    Observable<BaseResponse<ProductCommentEntity>> productComment(@Path("productId") String productId);

    /**
     * Returns the reviews for one product as a list, paged with productId first and then skip and
     * limit. productComment above uses a different path and returns a single ProductCommentEntity
     * instead.
     */
    @GET("/comment/{productId}/{skip}/{limit}/show")
    Observable<BaseResponse<ArrayList<CommentEntity>>> allProductReviews(@Path("productId") String productId,
                                                                         @Path("skip") int skip,
                                                                         @Path("limit") int limit);

    /*
     * 添加到wishList
     */

    @GET("/v9/wanna-list/{id}/add-product")
    Observable<BaseResponse<Object>> likeProduct(@Path("id") String productId);

    /**
     * Call twin of likeProduct. The GET carries the product id only in the path, so repeated calls
     * hit the same URL. Nothing here deduplicates them.
     */
    @GET("/v9/wanna-list/{id}/add-product")
    Call<BaseResponse<Object>> likeProductV2(@Path("id") String productId);

    /*
     * 删除到wishList
     */

    @FormUrlEncoded
    @POST("/v9/wanna-list/remove-products")
    Observable<BaseResponse<Object>> unlikeProduct(@Field("productIds") String productIds);

    /**
     * Call twin of unlikeProduct. productIds is one string field, so several ids have to be joined
     * into that single value before calling.
     */
    @FormUrlEncoded
    @POST("/v9/wanna-list/remove-products")
    Call<BaseResponse<Object>> unlikeProductV2(@Field("productIds") String productIds);

    /**
     * 清空wishList
     */
    @POST("/v9/wanna-list/clear-products")
    Call<BaseResponse> clearProducts();

    /**
     * 获取wishList的列表
     */
    @GET("/v9/wanna-list/anon/{customerId}/{skip}/{limit}/all-products")
    Observable<BaseResponse<List<ProductEntity>>> allWishLish(@Path("customerId") String customerId,
                                                              @Path("skip") int skip,
                                                              @Path("limit") int limit);


    /**
     * 获取ocen 的预请求
     */
    @GET("/v9/oceanpayment/get-pay-params")
    Observable<BaseResponse<OceanPrePayEntity>> oceanPrePay();

    /**
     * Uses the same quickpay path as oceanPay, but with no query parameters. Calling oceanPay with
     * both arguments null produces the identical request, because null queries are dropped.
     */
    @GET("/quickpay/pay")
    Observable<BaseResponse<OceanPayResult>> oceanNonePay();

    /**
     * Adds payInstallments and payCpf as query parameters. For instance, "3" with a null payCpf
     * requests /quickpay/pay?payInstallments=3.
     */
    @GET("/quickpay/pay")
    Observable<BaseResponse<OceanPayResult>> oceanPay(@Query("payInstallments") String payInstallments,
                                                      @Query("payCpf") String payCpf);

    /**
     * By-order counterpart on a different path. With a null cpf, oceanPayV2All below sends exactly
     * the request this method sends.
     */
    @GET("/pay/quickpay-by-order")
    Call<BaseResponse<OceanPayResult>> oceanPayV2(@Query("payInstallments") String payInstallments,
                                                  @Query("orderId") String orderId);

    /**
     * Appends three query parameters in declaration order and omits any that are null.
     * Installments "1", order "A" and a null cpf give ?payInstallments=1&orderId=A.
     */
    @GET("/pay/quickpay-by-order")
    Call<BaseResponse<OceanPayResult>> oceanPayV2All(@Query("payInstallments") String payInstallments,
                                                     @Query("orderId") String orderId,
                                                     @Query("cpf") String cpf);

    /**
     * 获取网络时间
     */
    @POST("context/anon/get-server-time")
    Call<BaseResponse<String>> timeRefresh();


    /**
     * 刷新 token
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse<String>> tokenRefresh(@Url String url, @Field("key") String shareKey);

    /**
     * 创建新平台的订单ticket
     *
     * @param message
     * @param subject
     * @param type
     * @param file
     */
    @Multipart
    @POST("/ticket/v2/add")
    Observable<BaseResponse<Object>> createPlatformTicket(@Part("message") RequestBody message,
                                                          @Part("subject") RequestBody subject,
                                                          @Part("type") RequestBody type,
                                                          @Part MultipartBody.Part file);

    /**
     * 回复platform ticket
     *
     * @param ticketId
     * @param message
     * @param subject
     */
    @Multipart
    @POST("/ticket/v2/reply")
    Observable<BaseResponse<Object>> replyPlatformTicket(@Part("id") RequestBody ticketId,
                                                         @Part("message") RequestBody message,
                                                         @Part("subject") RequestBody subject,
                                                         @Part MultipartBody.Part file);

    /**
     * 创建订单ticket
     */
    @Multipart
    @POST("/ticket/order/add")
    Observable<BaseResponse<Object>> sendOrderTicket(@Part("operaId") RequestBody operaId,
                                                     @Part("message") RequestBody message,
                                                     @Part("subject") RequestBody subject,
                                                     @Part MultipartBody.Part file);

    /**
     * rate 历史纪录 service
     *
     * @param ticketId
     */
    @GET("/ticket/rate-service/{ticketId}/get")
    Observable<BaseResponse<TicketRate>> getHistoryServiceRate(@Path("ticketId") String ticketId);

    /**
     * Call form of getHistoryServiceRate on the same path. It decodes a TicketRate for the given
     * ticketId.
     */
    @GET("/ticket/rate-service/{ticketId}/get")
    Call<BaseResponse<TicketRate>> getHistoryServiceRateV2(@Path("ticketId") String ticketId);


    /**
     * rate sevice 的提交接口
     *
     * @param id
     * @param rate
     * @param message
     * @param service
     */
    @FormUrlEncoded
    @POST("/ticket/rate-service")
    Observable<BaseResponse<Object>> rateService(@Field("id") String id,
                                                 @Field("rate") String rate,
                                                 @Field("message") String message,
                                                 @Field("reviewMsg") String service);

    /**
     * Call twin of rateService. The Java parameter named service is sent as the form field
     * reviewMsg. Every field is a String, so the caller has to format a numeric rate as text.
     */
    @FormUrlEncoded
    @POST("/ticket/rate-service")
    Call<BaseResponse<Object>> rateServiceV2(@Field("id") String id,
                                             @Field("rate") String rate,
                                             @Field("message") String message,
                                             @Field("reviewMsg") String service);

    /**
     * 获取pre
     *
     * @param orderId
     */
    @GET("/v9/pay/get-pay-params-by-order")
    Call<BaseResponse<BoletoBancarioModule.ResultBean>> getParamsBoleto(@Query("orderId") String orderId);

    /**
     * Overloads the by-order getParamsBoleto. Retrofit parses each overload as its own method.
     * This one posts cpfNumber and payMethod as form fields to a path with no leading slash,
     * resolved under the base URL's path, while the other sends a GET with an orderId query.
     */
    @FormUrlEncoded
    @POST("apacpay/get-pay-params")
    Call<BaseResponse<BoletoBancarioModule.ResultBean>> getParamsBoleto(@Field("cpfNumber") String cpfNumber,
                                                                        @Field("payMethod") String payMethod);

    /**
     * 获取Address
     *
     * @param zipcode
     */
    @FormUrlEncoded
    @POST("/context/anon/get-address")
    Call<BaseResponse<ZipSelctMoudle.ResultBean>> getAddress(@Field("countryCode") String zipcode,
                                                             @Field("zipCode") String addressId);

    /**
     * 获取region 列表
     *
     * @param zipcode
     * @param addressId
     */
    @FormUrlEncoded
    @POST("/context/anon/get-cities")
    Call<BaseResponse<ArrayList<CityZipMoulde.ResultBean>>> getCities(@Field("countryCode") String zipcode,
                                                                      @Field("stateCode") String addressId);

    /**
     * codes is one form field, so several message codes have to be joined into a single string
     * before the call. The reply is a list of MessageEntity.
     */
    @FormUrlEncoded
    @POST("/v9/message/get-by-codes")
    Observable<BaseResponse<ArrayList<MessageEntity>>> allMessage(@Field("codes") String codes);

    /**
     * apacpay
     * 获取支付信息
     */
    @FormUrlEncoded
    @POST("/v9/apacpay/pay")
    Call<BaseResponse<BoletoRanMoudle.ResultBean>> getParamsPay(@Field("cpfNumber") String zipcode,
                                                                @Field("payMethod") String addressId);

    /**
     * 获取支付信息
     */
    @GET("/v9/pay/get-pay-params-by-order")
    Call<BaseResponse<ApacpayModule>> getApacPayLocais(@Query("orderId") String orderId);

    /**
     * Sends a GET with payMethod as a query parameter and decodes the same ApacpayModule type as
     * getApacPayLocais, which instead asks by orderId on a different path.
     */
    @GET("/v9/apacpay/get-pay-params")
    Call<BaseResponse<ApacpayModule>> cartaoDeCreditoLocais(@Query("payMethod") String payMethod);

    /**
     * 游客模式添加地址
     */
    @FormUrlEncoded
    @POST("/v9/customer/add-address")
    Call<BaseResponse> addNewAddress(@Field("name") String userName,
                                     @Field("streetAddress1") String streetAddress1,
                                     @Field("country") String country,
                                     @Field("state") String bill,
                                     @Field("zipCode") String zipCode,
                                     @Field("phoneNumber") String phone,
                                     @Field("city") String city,
                                     @Field("unit") String unit,
                                     @Field("cpf") String cpf,
                                     @Field("phoneArea") String addressId);

    /**
     * 修改地址
     */
    @FormUrlEncoded
    @POST("/customer/update-address")
    Call<BaseResponse> updateAddress(@Field("id") String id,
                                     @Field("name") String userName,
                                     @Field("streetAddress1") String streetAddress1,
                                     @Field("country") String country,
                                     @Field("state") String bill,
                                     @Field("zipCode") String zipCode,
                                     @Field("phoneNumber") String phone,
                                     @Field("city") String city,
                                     @Field("unit") String unit,
                                     @Field("phoneArea") String unitphone,
                                     @Field("cpf") String cpf);

    /**
     * 修改订单的地址
     */
    @FormUrlEncoded
    @POST("/v9/order/anon/shipping-detail-update")
    Call<BaseResponse> updateOrderAddress(@Field("transactionId") String transactionId,
                                          @Field("name") String userName,
                                          @Field("streetAddress1") String streetAddress1,
                                          @Field("country") String country,
                                          @Field("state") String bill,
                                          @Field("zipCode") String zipCode,
                                          @Field("phoneNumber") String phone,
                                          @Field("city") String city,
                                          @Field("unit") String unit,
                                          @Field("id") String id,
                                          @Field("defaultAddress") boolean defaultAddress,
                                          @Field("cpf") String cpf,
                                          @Field("phoneArea") String unitphone);

    /**
     * 删除地址
     */
    @GET("/customer/delete-address")
    Call<BaseResponse> deleteAddress(@Query("shippingDetailId") String shippingDetailId);

    /**
     * 用户留着添加地址
     */
    @FormUrlEncoded
    @POST("/v9/pay/save-address")
    Call<BaseResponse> addNewAddressLogin(@Field("name") String userName,
                                          @Field("streetAddress1") String streetAddress1,
                                          @Field("country") String country,
                                          @Field("state") String bill,
                                          @Field("zipCode") String zipCode,
                                          @Field("phoneNumber") String phone,
                                          @Field("city") String city,
                                          @Field("unit") String unit,
                                          @Field("cpf") String cpf,
                                          @Field("email") String email,
                                          @Field("phoneArea") String addressId);


    @GET("/v9/oceanpayment/bind-card{params}")
    Call<BaseResponse> addNewCard(@Path("params") String params);

    /**
     * Builds the path the same way as addNewCard under a different first segment. params is glued
     * to bind-card and percent-encoded, so a value "x" ends the path in bind-cardx.
     */
    @GET("/v9/oceanpayment-cc-on-bra/bind-card{params}")
    Call<BaseResponse> addBtNewCard(@Path("params") String params);

    /*
     * 选择合适的地址
     */
    @GET("/v9/customer/{id}/set-default-shipping-detail")
    Call<BaseResponse> selectShippingAddress(@Path("id") String addressId);

    /**
     * 获取订单结算信息
     *
     * @param orderId
     */
    @FormUrlEncoded
    @POST("/v9/order/checkout")
    Call<BaseResponse<BagSettleEntity>> getSettleDetails(@Field("orderId") String orderId);


    /**
     * 选择使用卡
     */
    @FormUrlEncoded
    @POST("/v9/mercadopago/use-card")
    Call<BaseResponse<ArrayList<QuickPayInfo>>> mercadopagoselectPayCard(@Field("cardId") String cardId);

    /**
     * wishList里添加一个商品
     */
    @GET("/v9/wanna-list/{productId}/add-product")
    Call<BaseResponse> addProductToMiscellaneous(@Path("productId") String productid);

    /**
     * 选择使用quickpay 卡
     */
    @POST("/quickpay-record/{id}/use")
    Call<BaseResponse<ArrayList<QuickPayInfo>>> selectPayCard(@Path("id") String addressId);


    /**
     * quickpay 卡的使用记录
     */
    @GET("/quickpay-record/history")
    Call<BaseResponse<ArrayList<QuickPayInfo>>> cardRecord();

    /**
     * dlocal用户购买使用卡
     */
    @GET("/v9/quickpay-record/{cardId}/use")
    Call<BaseResponse<ArrayList<QuickPayInfo>>> choseDolocalUsaQuickPay(@Path("cardId") String addressId);

    /**
     * mercadopago 获取卡列表
     */
    @GET("/mercadopago/get-cards")
    Call<BaseResponse<ArrayList<QuickPayInfo>>> cardMexiGoRecord();

    /**
     * 删除 quickpay 卡
     */
    @GET("/quickpay-record/{id}/remove")
    Call<BaseResponse<ArrayList<QuickPayInfo>>> removeCard(@Path("id") String cardId);

    /**
     * mercadopago 取消绑定信用卡
     */
    @FormUrlEncoded
    @POST("/mercadopago/remove-card")
    Call<BaseResponse> removeCardId(@Field("token") String cardId);


    /**
     * 取消绑定信用卡
     */
    @FormUrlEncoded
    @POST("/v9/pay/unbind-card")
    Call<BaseResponse> removeQuickpayId(@Field("quickpayId") String cardId,
                                        @Field("payMethod") String payMethod);

    /**
     * 订单详情界面整张单子取消
     */
    @FormUrlEncoded
    @POST("/v9/order/cancel")
    Call<BaseResponse> cancelOrder(@Field("orderId") String orderId,
                                   @Field("cancelReasonCode") String cancelReason);

    /**
     * 获取 flash deals 商品
     */
    @GET("/v9/collection/anon/get-flash-deals")
    Observable<BaseResponse<List<ProductEntity>>> flashDeals();

    /**
     * 获取 新的 arrivals 列表
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/v9/collection/anon/{skip}/{limit}/get-new-product-selling")
    Observable<BaseResponse<List<ProductEntity>>> newArrivalDetail(@Body RequestBody filter,
                                                                   @Path("skip") int skip,
                                                                   @Path("limit") int limit);

    /**
     * 获取 new selling
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/v9/collection/anon/{skip}/{limit}/get-new-product-selling")
    Observable<BaseResponse<List<ProductEntity>>> newArrival(@Path("skip") int skip,
                                                             @Path("limit") int limit,
                                                             @Body FilterEntity filter);

    /**
     * 获取 exclusive 商品
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/v9/product/anon/{skip}/{limit}/get-exclusive")
    Observable<BaseResponse<List<ProductEntity>>> exclusiveDetail(@Body RequestBody filter,
                                                                  @Path("skip") int skip,
                                                                  @Path("limit") int limit,
                                                                  @Query("categoryId") String categoryId);

    /**
     * 获取 jewelry/bag 列表的内容productList
     */
    @GET("/product/{skip}/{limit}/{collectionId}/c/show")
    Observable<BaseResponse<List<ProductEntity>>> collectionProduct(@Path("skip") int skip,
                                                                    @Path("limit") int limit,
                                                                    @Path("collectionId") String collectionId);

    /**
     * 获取 jewelry/bag 列表的内容productList
     */
    @GET("/product/{skip}/{limit}/{collectionId}/c/show")
    Call<BaseResponse<List<ProductEntity>>> collectionShopProduct(@Path("skip") int skip,
                                                                  @Path("limit") int limit,
                                                                  @Path("collectionId") String collectionId);

    /**
     * 获取 jewelry/bag最终的过滤列表
     */
    @FormUrlEncoded
    @POST("product/{skip}/{limit}/{collectionId}/c/filter")
    Observable<BaseResponse<List<ProductEntity>>> collectionWithFilter(@FieldMap HashMap<String, String> filter,
                                                                       @Path("skip") int skip,
                                                                       @Path("limit") int limit,
                                                                       @Path("collectionId") String collectionId,
                                                                       @Query("parentSkus") String sys);

    /**
     * 获取 trending 商品
     */
    @FormUrlEncoded
    @POST("/v9/collection/anon/{skip}/{limit}/filter-trending-selling")
    Observable<BaseResponse<List<ProductEntity>>> trendingNow(@FieldMap HashMap<String, String> filter,
                                                              @Path("skip") int skip,
                                                              @Path("limit") int limit);

    /**
     * 获取 preOrder 商品列表
     */
    @GET("/v9/product/anon/{skip}/{limit}/get-presell-products")
    Observable<BaseResponse<List<ProductEntity>>> preOrder(@Path("skip") int skip,
                                                           @Path("limit") int limit);

    /**
     * 获取商店的07
     */
    @GET("/v9/collection/anon/get-crazy-price-zone")
    Observable<BaseResponse<ShopCrazyZone>> shopCrazyZones();

    /**
     * Parameterless counterpart of trendingNow. It takes no filter map and no paging, and returns
     * one list from its own path.
     */
    @GET("/v9/collection/anon/get-trending-selling")
    Observable<BaseResponse<List<ProductEntity>>> shopTrendingNow();

    /**
     * 对一张outfits进行喜欢
     */
    @FormUrlEncoded
    @POST("/v9//collection/like")
    Call<BaseResponse> likeThisProduct(@Field("collectionId") String variantId);

    /**
     * 对一张outfits进行不喜欢
     */
    @FormUrlEncoded
    @POST("/v9//collection/unlike")
    Call<BaseResponse> unLikeThisProduct(@Field("collectionId") String variantId);

    /**
     * 获取是否是新增用户
     */
    @GET("/v9/customer/anon/{customerId}/is-new")
    Observable<BaseResponse<Boolean>> isNewUser(@Path("customerId") String customerId);

    /**
     * 支付土建埋点清空购物车
     */
    @GET("/v9/computop/client-call/{transactionId}/{isSuccess}")
    Call<BaseResponse> clearBagItems(@Path("transactionId") String transactionId,
                                     @Path("isSuccess") boolean isSuccess);

    /**
     * 支付土建埋点清空购物车
     */
    @GET("/v9/pay/client-call/{transactionId}/{isSuccess}")
    Call<BaseResponse> clearpayBagItems(@Path("transactionId") String transactionId,
                                        @Path("isSuccess") boolean isSuccess);

    /**
     * 获取mexicao Oxxo 订单
     */
    @FormUrlEncoded
    @POST("/v9/cash/pay")
    Call<BaseResponse<MeXiModule>> MexicoPayOxxo(@Field("paymentMethodId") String integer);

    /**
     * 获取mexicao 转账 订单
     */
    @FormUrlEncoded
    @POST("/v9/money-transfer/pay")
    Call<BaseResponse<MeXiModule>> MexicoPayMonryTransfer(@Field("paymentMethodId") String paymentMethodId);

    /**
     * Puts both orderId and paymentMethodId in the query string. Order "A" with method "m"
     * requests /v9/pay/pay-by-order?orderId=A&paymentMethodId=m. The reply is decoded as
     * MeXiModule, like the other pay endpoints here.
     */
    @GET("/v9/pay/pay-by-order")
    Call<BaseResponse<MeXiModule>> payByOrder(@Query("orderId") String orderId,
                                              @Query("paymentMethodId") String paymentMethodId);

    /**
     * mercadopago 支付
     */
    @FormUrlEncoded
    @POST("/v9/mercadopago/pay")
    Call<BaseResponse<MeXiModule>> payNoWMexi(@Field("email") String email,
                                              @Field("installments") String installments,
                                              @Field("paymentMethodId") String paymentMethodId,
                                              @Field("token") String token);

    @FormUrlEncoded
    @POST("/v9/mercadopago/pay")
    Call<BaseResponse<MeXiModule>> payNoWMexiBind(@Field("installments") String installments,
                                                  @Field("paymentMethodId") String paymentMethodId,
                                                  @Field("token") String token);

    /**
     * By-order version of payNoWMexi: it posts the same four fields plus orderId to pay-by-order.
     */
    @FormUrlEncoded
    @POST("/v9/mercadopago/pay-by-order")
    Call<BaseResponse<MeXiModule>> payNoWV2Mexi(@Field("email") String email,
                                                @Field("installments") String installments,
                                                @Field("paymentMethodId") String paymentMethodId,
                                                @Field("token") String token,
                                                @Field("orderId") String orderId);

    /**
     * By-order version of payNoWMexiBind. It sends the same form as payNoWV2Mexi called with a
     * null email, because null fields are left out.
     */
    @FormUrlEncoded
    @POST("/v9/mercadopago/pay-by-order")
    Call<BaseResponse<MeXiModule>> payNoWV2MexiBind(@Field("installments") String installments,
                                                    @Field("paymentMethodId") String paymentMethodId,
                                                    @Field("token") String token,
                                                    @Field("orderId") String orderId);

    /**
     * 获取safea 的支付链接
     */
    @GET("/v9/safe-charge/get-pay-params")
    Call<BaseResponse<SafaChangeModule>> safeChange(@Query("payMethod") String paymentMethodId);

    /**
     * Untyped twin of safeChange on the same path. The payload is not decoded into
     * SafaChangeModule, so the caller handles its raw shape.
     */
    @GET("/v9/safe-charge/get-pay-params")
    Call<BaseResponse> safeChangeV2(@Query("payMethod") String paymentMethodId);


    /**
     * The argument is bound to the orderId query, so the value passed must be an order id. The
     * shared get-pay-params-by-order path is also used by getParamsBoleto and getApacPayLocais,
     * and each decodes a different type.
     */
    @GET("/v9/pay/get-pay-params-by-order")
    Call<BaseResponse<SafaChangeModule>> getSettleAccount(@Query("orderId") String paymentMethodId);

    /**
     * Sends the same request as getSettleAccount, with the payload left untyped.
     */
    @GET("/v9/pay/get-pay-params-by-order")
    Call<BaseResponse> getSettleAccountV2(@Query("orderId") String paymentMethodId);

    /**
     * 设置购物车 中 ：是否使用couponCode
     */
    @GET("/v9/shopping-cart/anon/use-coupon/{couponId}")
    Call<BaseResponse> useCoupon(@Path("couponId") String couponId);

    /**
     * Posts couponCode as a form field and decodes the reply as a BagEntity, like the other cart
     * calls that return the cart.
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/use-mercadopago-coupon")
    Call<BaseResponse<BagEntity>> selsectUseCoupon(@Field("couponCode") String couponCode);

    /**
     * 通过优惠码使用优惠券
     */
    @FormUrlEncoded
    @POST("/v9/coupon/anon/use-coupon-by-code")
    Call<BaseResponse> useCouponCode(@Field("code") String code);

    /**
     * Sends exactly the same request as useCouponCode. The only difference is that the payload is
     * decoded as a String instead of being left raw.
     */
    @FormUrlEncoded
    @POST("/v9/coupon/anon/use-coupon-by-code")
    Call<BaseResponse<String>> useCouponCodeId(@Field("code") String code);

    /**
     * 修改购物车的运输方式
     */
    @GET("/v9/shopping-cart/anon/{shippingMethodId}/update-shipping-method")
    Call<BaseResponse> changeShippingMethod(@Path("shippingMethodId") String shippingMethodId);

    /**
     * 设置购物车 中 ：是否使用plugins
     *
     * @return 代表是选中还是使用取消取消
     */
    @GET("/v9/shopping-cart/anon/{isChecked}/update-insurance")
    Call<BaseResponse> useInsurance(@Path("isChecked") int isChecked);

    /**
     * 设置购物车使用买家退出时的优惠券
     */
    @GET("/v9/shopping-cart/anon/set-coupon-use")
    Call<BaseResponse> useExitCoupon();

    /**
     * 设置购物车不适用优惠券
     */
    @GET("/v9/shopping-cart/anon/unuse-coupon")
    Call<BaseResponse> unUseCoupon();

    /**
     * 上传app错误日志
     */
    @FormUrlEncoded
    @POST("/app-error-log/anon/log")
    Call<BaseResponse> uploadAppError(@Field("errorMessage") String time,
                                      @Field("customerId") String customerId);

    /**
     * shop 提示信息
     */
    @GET("/v9/message/anon/index-tips")
    Call<BaseResponse<List<ShopNoticeModule.ResultBean>>> getShopViewFlipper();

    /**
     * Returns a single CartNotification and takes no parameters.
     */
    @GET("/v9/message/anon/exit-app-msg2")
    Call<BaseResponse<CartNotification>> homeExitMsg();

    /**
     * The message code is fixed in the path, so this always fetches that one message. Methods such
     * as shopV2MessageCode take their code as an argument instead.
     */
    @GET("/v9/message/get/M1250")
    Call<BaseResponse<MessageEntity>> getMessage1250();

     /**
     * paypal 点击支付后的接口
     */

    @GET("/v9/paypal2/anon/{token}/client-call")
    Call<BaseResponse<PayPalResultEntity>> payPalV2Result(@Path("token") String token);

    /**
     * Overload of payPalV2Result that adds an orderId query. Retrofit parses each overload
     * separately, and with a null orderId this one sends the same URL as the single-argument form.
     */
    @GET("/v9/paypal2/anon/{token}/client-call")
    Call<BaseResponse<PayPalResultEntity>> payPalV2Result(@Path("token") String token, @Query("orderId") String orderId);

    /**
     *  获取machado 支付的原始URL
     */
    @GET("/v9/computop/get-pay-params")
    Call<BaseResponse<PoLiModule>> computopGetPay(@Query("payMethod") String payMethod);


    /**
     *  获取machado 支付的原始URL
     */
    @GET("/v9/computop/get-pay-params-by-order")
    Call<BaseResponse<PoLiModule>> computopV2GetPay(@Query("orderId") String payMethod);

    /**
     * 国家货币的变化和购物车一致
     */
    @POST("/context/anon/get-currency")
    Call<BaseResponse<CurecyEntity>> getCurrencryAddress();

    /**
     * Raw-payload twin of getCurrencryAddress on the same POST path. Both send an empty body.
     */
    @POST("/context/anon/get-currency")
    Call<BaseResponse> getCurrencry();

    /**
     * 获取注册分享 key
     */
    @FormUrlEncoded
    @POST("/v9//customer/get-register-share-key")
    Call<BaseResponse> getRefriendData(@Field("shareTo") String shareTo);


    /**
     * 获取 app message
     */
    @GET("/v9/message/anon/app-message/{code}")
    Call<BaseResponse> shopV2MessageCode(@Path("code") String code);

    /**
     * 获取用户基本信息
     */
    @GET("/v9/customer/get-base-info")
    Observable<BaseResponse<BaseInfoResponse>> getCustomerBaseInfo();

    /**
     * userId is one encoded path segment, and a null value throws IllegalArgumentException when
     * the request is built. The reply is a FeedsEntity for that id.
     */
    @GET("/v9/customer/anon/{userId}/feed-summary")
    Observable<BaseResponse<FeedsEntity>> userFeed(@Path("userId") String userId);


    /**
     * 上传问题
     */
    @Multipart
    @POST("/ticket/add")
    Observable<BaseResponse> sendSuggestion(@Part List<MultipartBody.Part> images,
                                            @Part("subject") RequestBody produceId,
                                            @Part("message") RequestBody content);

    /**
     * Posts the chosen payMethod together with an orderId and decodes a BagSettleEntity, the same
     * type getSettleDetails returns. selectPaymentId below posts only payMethod to a cart path and
     * decodes a BagEntity.
     */
    @FormUrlEncoded
    @POST("/v9/order/update-pay-method")
    Call<BaseResponse<BagSettleEntity>> selectPaymentAccountId(@Field("payMethod") String authenticationId,
                                                               @Field("orderId") String orderId);

    /**
     * Cart-path counterpart of selectPaymentAccountId. Only payMethod is posted, and the reply is
     * a BagEntity.
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/anon/use-pay-method")
    Call<BaseResponse<BagEntity>> selectPaymentId(@Field("payMethod") String authenticationId);


    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/v9/customer/anon/change-pwd")
    Observable<BaseResponse<Object>> setPassword(@Field("email") String email, @Field("password") String password);

    /**
     * 获得分享到Email的信息
     */
    @GET("/v9/share-message/anon/get-all")
    Observable<BaseResponse<ArrayList<ShareMessageEntity>>> shareMessage();

    /**
     * 分享意见相关信息
     *
     * @param productId
     * @param platform
     */
    @FormUrlEncoded
    @POST("/product/share/success")
    Observable<BaseResponse<String>> shareTo(@Field("productId") String productId,
                                             @Field("shareTo") String platform);

    /**
     * Call twin of shareTo, posting the same productId and shareTo fields and decoding a String
     * payload.
     */
    @FormUrlEncoded
    @POST("/product/share/success")
    Call<BaseResponse<String>> shareToV2(@Field("productId") String productId,
                                         @Field("shareTo") String platform);

    /**
     * 发送改变的邮箱
     */
    @FormUrlEncoded
    @POST("/v9/customer/send-change-account-email")
    Observable<BaseResponse<Object>> changeRegisteredEmail(@Field("email") String email,
                                                           @Field("password") String password);

    /**
     * 第一次登录，忘记密码
     */
    @FormUrlEncoded
    @POST("/v9/customer/anon/get-change-password-url")
    Observable<BaseResponse<Object>> resetPassword(@Field("email") String email);

    /**
     * 首次登录订单
     */
    @FormUrlEncoded
    @POST("/order/anon/change-communication-email")
    Observable<BaseResponse<Object>> changeContactV2Email(@Field("email") String email,
                                                          @Field("transactionId") String transactionId);




    /**
     * 首次登录订单，修改邮箱账号
     */
    @FormUrlEncoded
    @POST("/v9/customer/anon/change-email")
    Observable<BaseResponse<Object>> changeContactEmail(@Field("email") String email,
                                                        @Field("customerId") String customerId);

    /**
     * 更新用户信息
     */

    @FormUrlEncoded
    @POST("/v9/customer/edit")
    Observable<BaseResponse<Object>> updateProfile(@Field("id") String id,
                                                   @Field("birthday") String birthday,
                                                   @Field("gender") String gender,
                                                   @Field("name.firstName") String firstName,
                                                   @Field("name.lastName") String lastName);

    /**
     * 更新密码
     */

    @FormUrlEncoded
    @POST("/v9/customer/update-password")
    Observable<BaseResponse<Object>> updatePassword(@Field("oldPassword") String oldPassword,
                                                    @Field("newPassword") String newPassword);


    /////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////// 手机outsize////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取评论outSizeReviewLists 的tabs 类型
     */
    @GET("/v9/message/getByType/{type}")
    Observable<BaseResponse<ArrayList<OutSizeModel>>> outSizeReviewLists(@Path("type") @NotNull String type);

    /**
     * 上传 outSize 评论截图
     */
    @Multipart
    @POST("/outsite-comment/add")
    Observable<BaseResponse> uploadOutSizeReviewShot(@Part List<MultipartBody.Part> images);

    /**
     * 绑定新卡
     */
    @FormUrlEncoded
    @POST("/v9/pay/bind-card")
    Call<BaseResponse> addNewCardV2(@FieldMap HashMap<String, String> filter);

    /**
     * 记录 ocean 3D 支付结果
     */

    @GET("/v9/oceanpayment/client/call/{orderNumber}/{isSuccess}")
    Call<BaseResponse> recordOcean3DPay(@Path("orderNumber") String orderNumber, @Path("isSuccess") String isSuccess);

    /**
     * 新卡支付接口地址
     */

    @FormUrlEncoded
    @POST("/v9/pay/quickpay")
    Call<BaseResponse<MeXiModule>> NewCardPay(@FieldMap HashMap<String, String> filter);

    /**
     * 新卡支付接口地址
     */

    @FormUrlEncoded
    @POST("/v9/pay/quickpay")
    Call<BaseResponse<MeXiModule>> dlocalCardPay(@Field("payMethod") String payMethod,@Field("installments") String installments,@Field("document") String document,@Field("token") String token);

    /**
     * 新卡支付接口地址
     */
    @FormUrlEncoded
    @POST("/v9/pay/quickpay-by-order")
    Call<BaseResponse<MeXiModule>> dlocalCardCheckoutPay(@Field("payMethod") String payMethod,@Field("installments") String installments,@Field("document") String document,@Field("token") String token,@Field("orderId") String orderId);


    /**
     * 地址填写
     */

    @FormUrlEncoded
    @POST("/v9/paypal2/anon/shipping-details-save")
    Call<BaseResponse> updateQuickPayAddress(@Field("id") String id,@Field("token") String passid,@Field("name") String addressName,@Field("streetAddress1") String street,@Field("country") String country,@Field("state") String bill,
                                             @Field("zipCode") String citycode,
                                             @Field("phoneNumber") String phone,
                                             @Field("city") String city,
                                             @Field("unit") String unit,
                                             @Field("cpf") String cpf,
                                             @Field("phoneArea") String unitphone,@Field("email") String email);


    /**
     * 下载退货标签
     * @param orderId
     */
    @GET("/v9/order/report-return-label")
    Call<ResponseBody> downloadPdf(@Query("orderId") String orderId);



    /**
     * category fillter 请求的接口
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/v9/product/anon/{skip}/{limit}/w-filter")
    Observable<BaseResponse<List<ProductEntity>>> categoryDetail(@Body RequestBody filter,
                                                                 @Path("skip") int skip,
                                                                 @Path("limit") int limit,
                                                                 @Query("parentSkus") String categoryId);

    /**
     * dlocal 支付
     */
    @FormUrlEncoded
    @POST("/v9/pay/pay")
    Call<BaseResponse<MeXiModule>> dlocalPaypal(@Field("payMethod") String payMethod,
                                                @Field("paymentMethodId") String paymentMethodId,
                                                @Field("document") String document);

    /**
     * Overloads the other dlocalPaypal on the same /v9/pay/pay path, sending token, installments
     * and bin instead of paymentMethodId. The two take three and five Strings, so the compiler
     * picks one by argument count, and Retrofit builds each separately.
     */
    @FormUrlEncoded
    @POST("/v9/pay/pay")
    Call<BaseResponse<MeXiModule>> dlocalPaypal(@Field("payMethod") String payMethod,
                                                @Field("token") String token,
                                                @Field("installments") String installments,
                                                @Field("bin") String bin,
                                                @Field("document") String document);

    /**
     * 新卡支付接口地址
     */

    @FormUrlEncoded
    @POST("/v9/pay/pay-by-order")
    Call<BaseResponse<MeXiModule>> palpayDlocalByOrder(@Field("payMethod") String payMethod, @Field("paymentMethodId") String paymentMethodId, @Field("document") String document,@Field("orderId") String orderId);

    /**
     * 新卡支付接口地址
     */

    @FormUrlEncoded
    @POST("/v9/pay/pay-by-order")
    Call<BaseResponse<MeXiModule>> palpayDlocalPayByOrder(@Field("orderId") String orderId,@Field("payMethod") String payMethod,@Field("token") String paymentMethodId, @Field("installments") String document,@Field("bin") String bin,@Field("document") String passport);


    /**
     * 上传用户头像
     * @param file
     */
    @Multipart
    @POST("/v9/customer/upload-icon")
    Observable<BaseResponse<Object>> uploadCustomerIcon(@Part MultipartBody.Part file);

    /**
     * 获取 dlocal 支付方式
     */
    @FormUrlEncoded
    @POST("/v9/dlocal/get-payment-methods")
    Call<BaseResponse<List<PaymentTypeModule.ResultBean>>> dlocalMethods(@Field("payMethod") String payMethod);


    /**
     * 获取分期消费的费用信息
     */
    @POST("/v9/dlocal/get-installments-plans")
    @FormUrlEncoded
    Call<BaseResponse<InstallmentsModule.ResultBean>> getDlocalInstallments(@Field("payMethod") String payMethod,@Field("country") String country,@Field("amount") String amount,@Field("currency") String currency);

    /**
     * 获取本地rate分享送优惠券的说明
     */
    @GET("comment/{productId}/get")
    Call<BaseResponse<RateDataModule.ResultBean>> getDataRate(@Path("productId") String productId);

    /**
     * Passes Len and Data as query parameters, with the capitalised names sent exactly as written.
     * The values are percent-encoded where needed, so the server receives them as passed.
     */
    @GET("/computop/decrypt")
    Observable<BaseResponse<OceanPayResult>> getGiroPayResult(@Query("Len") String Len, @Query("Data") String data);

    /**
     * 发送确认邮件
     */
    @FormUrlEncoded
    @POST("/v9//customer/send-confirm-email")
    Call<BaseResponse> senEmail(@Field("email") String email);

    /**
     * Posts subject, content and a single emails string, so several addresses must be combined
     * into that one field before the call. Like senEmail, it returns a raw BaseResponse.
     */
    @FormUrlEncoded
    @POST("/v9//customer/send-share-via-emails")
    Call<BaseResponse> setEmailNone(@Field("subject") String subject,@Field("content") String content,@Field("emails") String emails);

}
