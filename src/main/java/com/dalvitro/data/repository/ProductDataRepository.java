/*
 * Implements the domain ProductRepository by forwarding each call to an AppApi client that the
 * constructor obtains once from the ApiConnection instance for the given Context. No method
 * caches, retries or maps results: each returns the Observable from its AppApi call unchanged, so
 * threading, subscription and error handling fall to callers. The only work done here is
 * reordering some arguments and, for the three detail queries, serializing a FilterEntity into a
 * JSON request body first.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.garrivan.domain.entity.CrazyZoneEntity;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopCrazyZone;
import com.garrivan.domain.entity.ZoneProductEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProductDataRepository implements ProductRepository {

    /**
     * Shared by every method; it is package-private and not final, so code in this package can
     * reassign it after construction.
     */
    AppApi appApi;

    /**
     * The Context is used only to reach ApiConnection.getInstance and is not stored.
     */
    @Inject
    public ProductDataRepository(Context context) {
        this.appApi = ApiConnection.getInstance(context).createApi(AppApi.class);
    }

    @Override
    public Observable<BaseResponse<ProductDetailEntity>> productDetail(String productId, Integer user_is) {
        return appApi.productDetail(productId, user_is);
    }

    @Override
    public Observable<BaseResponse<ProductCommentEntity>> productComment(String productId) {
        return appApi.productComment(productId);
    }

    @Override
    public Observable<BaseResponse<ArrayList<ProductEntity>>> relatedProduct(String productId, int page, int size) {
        // The call takes page and size before productId, so the arguments are reordered here; keep
        // this order in step with the AppApi declaration.
        return appApi.relatedProduct(page, size, productId);
    }

    @Override
    public Observable<BaseResponse<ArrayList<ProductEntity>>> productList(String category, int page, int size, int sort) {
        // Same reordering: productList("shoes", 2, 20, 1) calls appApi.productList(2, 20, 1,
        // "shoes").
        return appApi.productList(page,size, sort, category);
    }

    @Override
    public Observable<BaseResponse<ArrayList<ProductEntity>>> productFilterList(int page, int size, FilterEntity filterEntity) {
        // The FilterEntity goes over as an object, unlike categoryDetail, which serializes it to
        // JSON itself.
        return appApi.productFilterList(page,size,filterEntity);
    }

    @Override
    public Observable<BaseResponse> buyProduct(String productId, int count, String first_name, String last_name, String zip_code, boolean gift) {
        return appApi.buyProduct(productId, count, first_name, last_name, zip_code, gift);
    }

    @Override
    public Observable<BaseResponse<ArrayList<ProductEntity>>> orderRelatedProduct(String orderId, int page, int pageSize) {
        // orderId moves to the front to match AppApi.orderRelativeList.
        return appApi.orderRelativeList(orderId,page,pageSize);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> preOrder(int page, int size) {
        return appApi.preOrder(page, size);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> flashDeals() {
        return appApi.flashDeals();
    }

    @Override
    public Observable<BaseResponse<ShopCrazyZone>> crazyZone() {
        // Uses appApi.shopCrazyZones, a different AppApi method from the one behind crazyZones,
        // which returns a list of CrazyZoneEntity instead of one ShopCrazyZone.
        return appApi.shopCrazyZones();
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> meRelatedProduct(int page, int size) {
        return appApi.meRelativeProduct(page, size);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> allWishList(String userId, int page, int size) {
        return appApi.allWishLish(userId, page, size);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> categoryDetail(FilterEntity filterEntity, int page, int size, String categoryId) {
        // The filter is serialized to a JSON string by a fresh JsonSerializerUtil and wrapped in a
        // RequestBody typed application/json; charset=utf-8, so AppApi gets it as a ready body
        // while page, size and categoryId travel as separate arguments.
        return appApi.categoryDetail(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JsonSerializerUtil().serialize(filterEntity)), page, size, categoryId);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> newArrivalDetail(FilterEntity filterEntity, int page, int size) {
        // Same JSON encoding as categoryDetail, without an id; the three detail methods must be
        // changed together if the media type or serializer changes.
        return appApi.newArrivalDetail(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JsonSerializerUtil().serialize(filterEntity)), page, size);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> exclusiveDetail(FilterEntity filterEntity, int page, int size, String exclusiveId) {
        // Same encoding again, with exclusiveId passed last.
        return appApi.exclusiveDetail(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JsonSerializerUtil().serialize(filterEntity)), page, size, exclusiveId);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> productListAll(String category, int page, int size, int sort) {
        return appApi.productListAll(page, size, sort, category);
    }

    @Override
    public Observable<BaseResponse<Object>> likeProduct(String productId) {
        return appApi.likeProduct(productId);
    }

    @Override
    public Observable<BaseResponse<Object>> unLikeProduct(String productId) {
        return appApi.unlikeProduct(productId);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> collectionProduct(int page, int size, String collectionId) {
        return appApi.collectionProduct(page, size, collectionId);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> collectionWithFilter(HashMap<String, String> filterMap, int page, int size, String collectionId, String sort) {
        // filterMap and sort pass through untouched; sort is a String here, while productList and
        // productListAll take an int.
        return appApi.collectionWithFilter(filterMap, page, size, collectionId, sort);
    }

    @Override
    public Observable<BaseResponse<List<CrazyZoneEntity>>> crazyZones() {
        return appApi.crazyZones();
    }

    @Override
    public Observable<BaseResponse<List<ZoneProductEntity>>> crazyZoneProduct(String zoneId, int page, int size) {
        return appApi.crazyZoneProduct(zoneId, page, size);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> newArrivals(int page, int size, FilterEntity filterEntity) {
        // Takes the FilterEntity directly, whereas newArrivalDetail sends it as a JSON
        // RequestBody.
        return appApi.newArrival(page, size, filterEntity);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> trendingNow(HashMap<String, String> map, int page, int size) {
        return appApi.trendingNow(map, page, size);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> shopTrendingNow() {
        return appApi.shopTrendingNow();
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> searchProduct(String keyword, int page, int size) {
        return appApi.searchProduct(keyword, page, size);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> browHistoryProduct(int page, int size) {
        return appApi.browHistoryProduct(page, size);
    }

    @Override
    public Observable<BaseResponse<String>> shareTo(String productId, String platform) {
        return appApi.shareTo(productId, platform);
    }

    @Override
    public Observable<BaseResponse<List<ZoneProductEntity>>> allCrazyZoneProduct(int page, int size) {
        return appApi.allCrazyZoneProduct(page, size);
    }

    @Override
    public Observable<BaseResponse> getFirstOrder() {
        // Raw BaseResponse without a type argument, as in buyProduct and getUnpaid, so callers
        // read the payload without a declared type.
        return appApi.getFirstOrder();
    }

    @Override
    public Observable<BaseResponse> getUnpaid() {
        return appApi.getUnpaid();
    }
}
