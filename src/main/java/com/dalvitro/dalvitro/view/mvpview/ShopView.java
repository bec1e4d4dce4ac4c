/*
 * View contract for the shop home screen, fed section by section. It takes banners, collections,
 * one crazy-zone block, and separate trending, pre-order and new-arrival product lists, each
 * delivered through its own call.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.BannerEntity;
import com.garrivan.domain.entity.CollectionEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopCrazyZone;

import java.util.List;

public interface ShopView extends MvpView {
    void banner(List<BannerEntity> list);
    void collections(List<CollectionEntity> list);
    void crazyZone(ShopCrazyZone zone);
    void trendingNow(List<ProductEntity> list);
    void preOrder(List<ProductEntity> list);
    void newArrival(List<ProductEntity> list);
}
