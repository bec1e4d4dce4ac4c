/*
 * Retrofit service declaring one GET for a product's details, with the id placed in the URL path
 * and recommendIndex sent as a query parameter.
 */
package com.dalvitro.data.repository.datasource;

import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProductDataSource {
    @GET("/v9/product/anon/{productId}/show")
    Single<BaseResponse<ProductDetailEntity>> productDetail(@Path("productId") String id, @Query("recommendIndex") Integer recommendIndex);
}
