/*
 * Prepares a product list by grouping consecutive products in threes on tablets and in twos
 * elsewhere, so that products in one group show or hide the same parts together. Each group's
 * first product decides the shared flags, which are then copied onto the rest of its group. The
 * list is changed in place and returned as the same object. The method then records a list-refresh
 * analytics event.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.net.ChicMePage;
import com.dalvitro.data.utils.DeviceUtils;
import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

public class ProductListViewItem {

    /**
     * products 插入产品展示信息
     */
    public static List<ProductEntity> getLstInfoList(Context context,List<ProductEntity> products) {
        // Groups hold 3 products when DeviceUtils.isPad is true. A short last group leaves its
        // missing slots null.
        if (DeviceUtils.isPad(context)) {
            for (int i = 0; i < products.size(); i += 3) {
                ProductEntity dProduct = products.get(i);
                ProductEntity dProduct1 = (i + 1) < products.size() ?
                        products.get(i + 1) : null;
                ProductEntity dProduct2 = (i + 2) < products.size() ?
                        products.get(i + 2) : null;

                boolean hasReviews1 = dProduct1 != null && dProduct1.reviews > 0;
                boolean hasReviews2 = dProduct2 != null && dProduct2.reviews > 0;
                // Reviews show for the whole group when any product in it has reviews.
                // isVisibility is not computed here; the first product's value is only copied to
                // the others.
                dProduct.isReviewsVisibility = dProduct.reviews > 0 || hasReviews1 || hasReviews2;
                if (dProduct1 != null) {
                    dProduct1.isVisibility = dProduct.isVisibility;
                    dProduct1.isReviewsVisibility = dProduct.isReviewsVisibility;
                }
                if (dProduct2 != null) {
                    dProduct2.isVisibility = dProduct.isVisibility;
                    dProduct2.isReviewsVisibility = dProduct.isReviewsVisibility;
                }
            }
        } else {
            for (int i = 0; i < products.size(); i += 2) {
                ProductEntity dProduct = products.get(i);
                ProductEntity dProduct1 = i < (products.size() - 1) ?
                        products.get(i + 1) : null;
                // Example with reviews [0, 3, 0, 0, 2]: pair (0,1) gets true, pair (2,3) gets
                // false, and the lone item 4 gets true.
                dProduct.isReviewsVisibility = dProduct.reviews > 0 ||
                        (dProduct1 != null && dProduct1.reviews > 0);
                if (dProduct1 != null) {
                    dProduct1.isVisibility = dProduct.isVisibility;
                    dProduct1.isReviewsVisibility = dProduct.isReviewsVisibility;
                }
            }
        }
        // Adds customerId only when a customer is logged in. Any exception while building or
        // recording the event is printed, and the list is still returned.
        try {
            BaseApplication.recordAmazonEvent(BaseApplication.mSession.customer == null ?
                    BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_LIST_REFRESH)
                            .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                            .withAttribute("currentPage", ChicMePage.PRODUCT_DETAIL) :
                    BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_LIST_REFRESH)
                            .withAttribute("customerId", BaseApplication.mSession.customer.id)
                            .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                            .withAttribute("currentPage", ChicMePage.PRODUCT_DETAIL));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return products;
    }
}
