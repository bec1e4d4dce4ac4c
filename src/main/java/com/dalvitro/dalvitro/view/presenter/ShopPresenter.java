/*
 * Drives a shop screen by starting six use cases and passing each result to a matching ShopView
 * method. Banner, collection and pre-order use cases arrive through the constructor, while
 * crazy-zone, trending and new-arrival arrive later by field injection. For that reason initialize
 * must run only after injection has finished. Each use case gets its own inner subscriber, which
 * forwards the result to the view and then bumps the shared loadDataCount. detachView disposes all
 * six use cases.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.view.mvpview.ShopView;
import com.garrivan.domain.entity.BannerEntity;
import com.garrivan.domain.entity.CollectionEntity;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopCrazyZone;
import com.garrivan.domain.interactor.BannerUseCase;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.CollectionUseCase;
import com.garrivan.domain.interactor.CrazyZoneUseCase;
import com.garrivan.domain.interactor.NewArrivalProductUseCase;
import com.garrivan.domain.interactor.PreOrderUseCase;
import com.garrivan.domain.interactor.TrendingNowProductUseCase;

import java.util.List;

import javax.inject.Inject;

public class ShopPresenter extends MvpBasePresenter<ShopView> {

    /**
     * These three fields are null right after construction and are set afterwards by
     * ShopPresenter_MembersInjector or ShopPresenter_Factory.
     */
    @Inject
    NewArrivalProductUseCase newArrivalProductUseCase;
    @Inject
    TrendingNowProductUseCase trendingNowProductUseCase;
    @Inject
    CrazyZoneUseCase zoneUseCase;

    /**
     * Counts successful results in the current round: it is zeroed in initialize and incremented
     * only in onHandleSuccess. For example, if banner and collection succeed and the other four
     * fail, it reads 2; the most it can reach per round is six.
     */
    private int loadDataCount = 0;

    public int getLoadDataCount() {
        return loadDataCount;
    }

    /**
     * Only three use cases come in here; the remaining three are injected into fields after this
     * constructor returns.
     */
    @Inject
    public ShopPresenter(BannerUseCase buc, CollectionUseCase cuc, PreOrderUseCase pouc) {
        bannerUseCase = buc;
        collectionUseCase = cuc;
        preOrderUseCase = pouc;
    }

    @Override
    public void initialize() {
        // Reset before starting any request so the count reflects only this round of loads.
        loadDataCount = 0;
        // Each request gets a new subscriber, so repeated initialize calls do not share observer
        // state.
        bannerUseCase.executeCanEmitNull(new BannerSubscriber(), null);
        collectionUseCase.executeCanEmitNull(new CollectionSubscriber(), null);
        // Pre-order and new arrivals carry parameters; the other four pass null.
        preOrderUseCase.executeCanEmitNull(new PreOrderSubscriber(), PreOrderUseCase.Params.skipFrom(0, 20));
        zoneUseCase.executeCanEmitNull(new CrazyZoneSubscriber(), null);
        trendingNowProductUseCase.executeCanEmitNull(new TrendingNowSubscriber(), null);
        // New arrivals are requested with a freshly constructed FilterEntity left at its defaults.
        newArrivalProductUseCase.executeCanEmitNull(new NewArrivalSubscriber(), NewArrivalProductUseCase.Params.forOrder(new FilterEntity()));
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The parent's detach runs first, then every one of the six use cases started in
        // initialize is disposed.
        super.detachView(retainInstance);
        bannerUseCase.dispose();
        collectionUseCase.dispose();
        preOrderUseCase.dispose();
        zoneUseCase.dispose();
        trendingNowProductUseCase.dispose();
        newArrivalProductUseCase.dispose();
    }


//----------------------------UseCase Subscriber---------------------------------------------------

    private final BannerUseCase bannerUseCase;

    /**
     * The subscribers are inner classes rather than static ones so that they can call getView()
     * and update loadDataCount on the enclosing presenter.
     */
    private class BannerSubscriber extends BaseObserver<List<BannerEntity>> {
        @Override
        protected void onHandleSuccess(List<BannerEntity> bannerEntities) {
            // The view is updated before the counter, so if the view call throws, that result is
            // not counted.
            getView().banner(bannerEntities);
            loadDataCount++;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Like the other constructor-set use cases, this field is final and is declared next to the
     * subscriber that consumes its results.
     */
    private final CollectionUseCase collectionUseCase;

    private class CollectionSubscriber extends BaseObserver<List<CollectionEntity>> {
        @Override
        protected void onHandleSuccess(List<CollectionEntity> collectionEntities) {
            getView().collections(collectionEntities);
            loadDataCount++;
        }
    }

    private final PreOrderUseCase preOrderUseCase;

    private class PreOrderSubscriber extends BaseObserver<List<ProductEntity>> {

        @Override
        protected void onHandleSuccess(List<ProductEntity> productEntities) {
            getView().preOrder(productEntities);
            loadDataCount++;
        }
    }

    /**
     * Unlike the other five subscribers, this one receives a single ShopCrazyZone object rather
     * than a list.
     */
    private class CrazyZoneSubscriber extends BaseObserver<ShopCrazyZone> {

        @Override
        protected void onHandleSuccess(ShopCrazyZone shopCrazyZone) {
            getView().crazyZone(shopCrazyZone);
            loadDataCount++;
        }
    }

    private class TrendingNowSubscriber extends BaseObserver<List<ProductEntity>> {

        @Override
        protected void onHandleSuccess(List<ProductEntity> productEntities) {
            getView().trendingNow(productEntities);
            loadDataCount++;
        }
    }

    private class NewArrivalSubscriber extends BaseObserver<List<ProductEntity>> {

        @Override
        protected void onHandleSuccess(List<ProductEntity> productEntities) {
            getView().newArrival(productEntities);
            loadDataCount++;
        }
    }

}
