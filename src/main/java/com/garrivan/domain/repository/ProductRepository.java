/*
 * Declares product calls: home lists, crazy-zone lists, detail and comments, likes and wish list,
 * category, arrival and collection listings, search, related and history lists, buying and
 * sharing. Every call returns an RxJava Observable of a BaseResponse. List results come as either
 * List or ArrayList, and most paged calls take both a page number and a page size.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.CrazyZoneEntity;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopCrazyZone;
import com.garrivan.domain.entity.ZoneProductEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ProductRepository {
    /**
     * Takes no arguments, so the whole list arrives in one response with no paging.
     */
    Observable<BaseResponse<List<ProductEntity>>> flashDeals();

    Observable<BaseResponse<ShopCrazyZone>> crazyZone();

    /**
     * Variant is a boxed Integer, so null can be passed here, unlike the primitive ints used
     * elsewhere.
     */
    Observable<BaseResponse<ProductDetailEntity>> productDetail(String productId, Integer Variant);

    /**
     * param carries extra query keys as string pairs alongside the paging ints. shopTrendingNow
     * takes neither.
     */
    Observable<BaseResponse<List<ProductEntity>>> trendingNow(HashMap<String, String> param, int pageNum, int pageSize);

    Observable<BaseResponse<List<ProductEntity>>> shopTrendingNow();

    /**
     * Like and unlike share this signature and return an untyped Object result, so callers have
     * only code and success to go on.
     */
    Observable<BaseResponse<Object>> likeProduct(String productId);

    Observable<BaseResponse<Object>> unLikeProduct(String productId);

    /**
     * Keyed by an explicit userId and paged by number and size.
     */
    Observable<BaseResponse<List<ProductEntity>>> allWishList(String userId, int pageNum, int pageSize);

    /**
     * No pageSize is passed, so the caller does not choose the page length. sortBy is a free-form
     * string.
     */
    Observable<BaseResponse<List<ProductEntity>>> categoryDetail(FilterEntity filterEntity, int categoryId, int pageNum, String sortBy);

    Observable<BaseResponse<List<ProductEntity>>> newArrivalDetail(FilterEntity filterEntity, int pageNum, int pageSize);

    /**
     * Takes the same inputs as newArrivalDetail except pageSize, but in a different order, with
     * categoryId first and the filter last.
     */
    Observable<BaseResponse<List<ProductEntity>>> newArrivals(int categoryId, int pageNum, FilterEntity filterEntity);

    /**
     * Has exactly the same signature as categoryDetail, so calling one where the other was meant
     * still compiles.
     */
    Observable<BaseResponse<List<ProductEntity>>> exclusiveDetail(FilterEntity filterEntity, int categoryId, int pageNum, String sortBy);

    /**
     * zoneId is a String, while categoryId elsewhere is an int. allCrazyZoneProduct pages the same
     * entity type with no zone.
     */
    Observable<BaseResponse<List<ZoneProductEntity>>> crazyZoneProduct(String zoneId, int pageNum, int pageSize);

    Observable<BaseResponse<List<ZoneProductEntity>>> allCrazyZoneProduct(int pageNum, int pageSize);

    /**
     * Returns a list of CrazyZoneEntity, whereas crazyZone returns a single ShopCrazyZone.
     */
    Observable<BaseResponse<List<CrazyZoneEntity>>> crazyZones();

    Observable<BaseResponse<List<ProductEntity>>> searchProduct(String keyword, int pageNum, int pageSize);

    /**
     * Returns one ProductCommentEntity for the id, not a list, and takes no paging.
     */
    Observable<BaseResponse<ProductCommentEntity>> productComment(String id);

    /**
     * The most parameterised listing: a query map, paging, and two free-form strings, filter and
     * categoryType.
     */
    Observable<BaseResponse<List<ProductEntity>>> collectionWithFilter(HashMap<String, String> param, int pageNum, int pageSize, String filter, String categoryType);

    /**
     * The collection id is an int and colorFilter a string. Paged by page number only.
     */
    Observable<BaseResponse<List<ProductEntity>>> collectionProduct(int id, int pageNum, String colorFilter);

    /**
     * The related lists for a product and for an order come back as ArrayList, but
     * meRelatedProduct takes no anchor id and returns a List.
     */
    Observable<BaseResponse<ArrayList<ProductEntity>>> relatedProduct(String productId, int pageNum, int pageSize);

    Observable<BaseResponse<List<ProductEntity>>> meRelatedProduct(int pageNum, int pageSize);

    Observable<BaseResponse<ArrayList<ProductEntity>>> orderRelatedProduct(String orderId, int pageNum, int pageSize);

    /**
     * productListAll and productList take the same arguments and differ only in returning List or
     * ArrayList.
     */
    Observable<BaseResponse<List<ProductEntity>>> productListAll(String type, int pageNum, int pageSize, int id);

    Observable<BaseResponse<ArrayList<ProductEntity>>> productList(String type, int pageNum, int pageSize, int id);

    /**
     * 商品筛选接口
     */
    Observable<BaseResponse<ArrayList<ProductEntity>>> productFilterList(int pageNum, int pageSize, FilterEntity filter);

    Observable<BaseResponse<List<ProductEntity>>> browHistoryProduct(int pageNum, int pageSize);

    /**
     * Returns a raw BaseResponse with no typed payload. placeId and isGift travel in one call with
     * the quantity, size and color.
     */
    Observable<BaseResponse> buyProduct(String productId, int num, String size, String color, String placeId, boolean isGift);

    /**
     * getFirstOrder and getUnpaid take no arguments and also return an untyped BaseResponse.
     */
    Observable<BaseResponse> getFirstOrder();

    Observable<BaseResponse> getUnpaid();

    Observable<BaseResponse<List<ProductEntity>>> preOrder(int pageNum, int pageSize);

    /**
     * 分享产品
     */
    Observable<BaseResponse<String>> shareTo(String productId, String channel);

}
