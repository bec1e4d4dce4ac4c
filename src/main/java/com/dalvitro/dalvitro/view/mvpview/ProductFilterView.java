/*
 * View contract for a filterable product list. It receives filter options, pages of products, item
 * redraws and the outcome of a like toggle.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

public interface ProductFilterView extends MvpView {
    void filter(FilterEntity entity);

    void products(List<ProductEntity> entity, boolean isLoadMore);

    void refreshItem(int position);
    
    void likeProduct(boolean like);
}
