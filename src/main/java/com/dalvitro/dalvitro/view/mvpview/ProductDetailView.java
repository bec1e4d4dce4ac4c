/*
 * View contract for a product page. It receives the product detail, buyable and first-order flags,
 * comments, like results, pageable related products and item redraws. getProductId lets a caller
 * ask which product is shown.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

public interface ProductDetailView extends MvpView {
    void productDetail(ProductDetailEntity entity);

    void productBuy(boolean buyable);

    void productFirst(boolean order);

    void refreshItem(int position);

    void likeSuccess(boolean like);

    void relativeProduct(List<ProductEntity> entity, boolean isLoadMore);

    void productComments(ProductCommentEntity entity);

    String getProductId();

}
