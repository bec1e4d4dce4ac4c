/*
 * Drives the shopping cart screen by turning user actions into use-case requests and sending each
 * result to the attached ShoppingCartView. Every action that loads or changes the bag reports
 * through BagDetailSubscriber, which stores the returned bag in mBag, adjusts it in
 * preHandlerData, maps it with BagDataMapper and sends the list and the bag to the view. Checkout
 * actions each have their own subscriber, which shows loading in onStart, hides it on completion
 * or error, and sends the result to a matching view method. PayPal address lookup is the one
 * request made directly through Retrofit. detachView disposes every use case the presenter holds.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.BagDataMapper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment;
import com.dalvitro.dalvitro.view.mvpview.ShoppingCartView;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.OceanPayResult;
import com.garrivan.domain.entity.OceanPrePayEntity;
import com.garrivan.domain.entity.PayPalAddressEntity;
import com.garrivan.domain.entity.PayPalPlaceOrderEntity;
import com.garrivan.domain.entity.PayPalQuickPayResult;
import com.garrivan.domain.entity.PayPalResultEntity;
import com.garrivan.domain.entity.ShippingAddressEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BagAdjustInventoryUseCase;
import com.garrivan.domain.interactor.BagDeleteVariantUseCase;
import com.garrivan.domain.interactor.BagMoveToWishListUseCase;
import com.garrivan.domain.interactor.BagSwitchShipUseCase;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.EditBagUseCase;
import com.garrivan.domain.interactor.OceanPayPreUseCase;
import com.garrivan.domain.interactor.OceanPayUseCase;
import com.garrivan.domain.interactor.PayPalNormalPayUseCase;
import com.garrivan.domain.interactor.PayPalPlaceOrderUseCase;
import com.garrivan.domain.interactor.PayPalQuickUseCase;
import com.garrivan.domain.interactor.PayPalResultUseCase;
import com.garrivan.domain.interactor.SelectProductUseCase;
import com.garrivan.domain.interactor.ShoppingCartUseCase;
import com.garrivan.domain.module.BaseResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 购物车逻辑处理
 *
 */

public class ShoppingCartPresenter extends MvpBasePresenter<ShoppingCartView> {

    /**
     * Loads the bag for initialize, initializeLogin and useCredits; it is assigned once, in the
     * constructor.
     */
    private ShoppingCartUseCase shoppingCartUseCase;

    private final SelectProductUseCase selectProductUseCase;

    private final EditBagUseCase editbagUseCase;

    @Inject
    PayPalNormalPayUseCase payPalNormalPayUseCase;

    @Inject
    PayPalResultUseCase payPalResultUseCase;

    @Inject
    PayPalQuickUseCase payPalQuickUseCase;

    @Inject
    PayPalPlaceOrderUseCase payPalPlaceOrderUseCase;

    @Inject
    OceanPayUseCase oceanPayUseCase;

    @Inject
    OceanPayPreUseCase oceanPayPreUseCase;

    @Inject
    BagDeleteVariantUseCase deleteVariantUseCase;

    @Inject
    BagMoveToWishListUseCase moveToWishListUseCase;

    @Inject
    BagSwitchShipUseCase switchShipUseCase;

    @Inject
    BagAdjustInventoryUseCase adjustInventoryUseCase;


    /**
     * Only the three use cases that every bag refresh needs come in through the constructor; the
     * payment and bag-edit use cases arrive by field injection.
     */
    @Inject
    public ShoppingCartPresenter(ShoppingCartUseCase shoppingCartUseCase,
                                 EditBagUseCase editbagUseCase, SelectProductUseCase selectProductUseCase) {
        this.shoppingCartUseCase = shoppingCartUseCase;
        this.editbagUseCase = editbagUseCase;
        this.selectProductUseCase = selectProductUseCase;
    }



    /**
     * Sends the same request as initializeLogin, with Params(0, -1), so the view gets a full bag
     * through BagDetailSubscriber either way.
     */
    @Override
    public void initialize() {
        shoppingCartUseCase.executeCanEmitNull(new BagDetailSubscriber(), new ShoppingCartUseCase.Params(0,-1));
    }


    public void initializeLogin() {
        shoppingCartUseCase.executeCanEmitNull(new BagDetailSubscriber(),new ShoppingCartUseCase.Params(0,-1));
    }

    /**
     * Passes 1 as the first Params value instead of 0, with isUse as the second, and handles the
     * reply like any other bag reload.
     */
    public void useCredits(int isUse) {
        shoppingCartUseCase.executeCanEmitNull(new BagDetailSubscriber(),new ShoppingCartUseCase.Params(1,isUse));
    }

    /**
     * Variant id and quantity go through as strings; the view receives the whole updated bag, not
     * just the changed line.
     */
    public void editBag(String variantId, String quantity) {
        editbagUseCase.executeCanEmitNull(new BagDetailSubscriber(),EditBagUseCase.Params.editBag(variantId, quantity));
    }

    public void selectProduct(boolean isSelect, String variantId) {
        selectProductUseCase.executeCanEmitNull(new BagDetailSubscriber(),SelectProductUseCase.Params.selectProduct(variantId, isSelect));
    }

    /**
     * Takes no parameters; the false flag makes the shared subscriber call payPalNormalPlaceOrder
     * rather than payPalQuickPlaceOrder.
     */
    public void payPalNormalPay() {
        payPalNormalPayUseCase.executeCanEmitNull(new PayPalPlaceOrderSubscriber(false), null);
    }

    public void payPalQuickPay() {
        payPalQuickUseCase.executeCanEmitNull(new PayPalPlaceOrderSubscriber(true), null);
    }

    /**
     * The token is sent unchanged, and the entity that comes back goes to the view's payPalResult.
     */
    public void payPalResult(String token) {
        payPalResultUseCase.executeCanEmitNull(new PayPalResultSubscriber(), PayPalResultUseCase.Params.getResult(token));
    }

    /**
     * Loading is shown only when a view is attached, and the token is captured so the response can
     * be passed back with it.
     */
    public void payPalAddress(final String token) {
        if (getView() != null) {
            getView().showLoading();
        }
        // This request goes straight through Retrofit rather than a use case, so detachView does
        // not cancel it. Its callbacks return early when getView() is null.
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class)
                .payPalAddress(token)
                .enqueue(new Callback<BaseResponse<PayPalAddressEntity>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<PayPalAddressEntity>> call, Response<BaseResponse<PayPalAddressEntity>> response) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        // The body is read only after isSuccessful, and its success flag is
                        // checked before result is used; otherwise loading is hidden and no error
                        // is shown.
                        if (response != null && response.isSuccessful() && response.body().success) {
                            PayPalAddressEntity data = response.body().result;
                            getView().payPalAddress(data, token);
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseResponse<PayPalAddressEntity>> call, Throwable t) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().showError(t.getMessage());
                    }
                });
    }

    /**
     * Completes a quick PayPal checkout with the token and payer id, and reports through
     * PayPalQuickPayPlaceOrderSubscriber.
     */
    public void payPalQuickPlaceOrder(String token, String payerId) {
        payPalPlaceOrderUseCase.executeCanEmitNull(new PayPalQuickPayPlaceOrderSubscriber(), PayPalPlaceOrderUseCase.Params.forToken(token, payerId));
    }

    /**
     * Takes the same address and method ids as oceanPrePay but runs a different use case and
     * subscriber, so the view gets oceanPaySuccess instead of oceanPayPreSuccess.
     */
    public void oceanPay(String addressId, String methodId) {
        oceanPayUseCase.executeCanEmitNull(new OceanPaySubscriber(), OceanPayUseCase.Params.moveItems(addressId, methodId));
    }

    public void oceanPrePay(String addressId, String methodId) {
        oceanPayPreUseCase.executeCanEmitNull(new OceanPayPreSubscriber(), OceanPayPreUseCase.Params.moveItems(addressId, methodId));
    }

    /**
     * 购物车删除
     */
    public void deleteVariants(String lineItemIds) {
        // Like every bag change here, it refreshes the view through BagDetailSubscriber, so a
        // deletion shows up as a newly mapped bag.
        deleteVariantUseCase.executeCanEmitNull(new BagDetailSubscriber(), BagDeleteVariantUseCase.Params.editBag(lineItemIds));
    }

    /**
     * 购物车移动到Wishlist
     */
    public void moveToWishList(String wishlistId, String wishListItemId) {
        moveToWishListUseCase.executeCanEmitNull(new BagDetailSubscriber(), BagMoveToWishListUseCase.Params.moveItems(wishlistId, wishListItemId));
    }

    /**
     * Switch ship type
     */
    public void switchShip(String shipType) {
        switchShipUseCase.executeCanEmitNull(new BagDetailSubscriber(), BagSwitchShipUseCase.Params.forVariant(shipType));
    }

    /**
     * Adjust inventory
     */
    public void adjustInventory(String threshold, int type) {
        adjustInventoryUseCase.executeCanEmitNull(new BagDetailSubscriber(), BagAdjustInventoryUseCase.Params.forVariant(threshold, type));
    }

    /**
     * The most recent bag returned by any BagDetailSubscriber; each success overwrites it, with
     * null when no bag came back, and preHandlerData changes it in place.
     */
    private BagEntity mBag;

    /**
     * Shared by every request that returns a BagEntity, so all bag reads and edits end in the same
     * map-and-display step.
     */
    private class BagDetailSubscriber extends BaseObserver<BagEntity> {
        @Override
        protected void onStart() {
            super.onStart();
            if (getView() != null) {
                getView().showLoading();
            }
        }

        @Override
        protected void onHandleSuccess(BagEntity bagEntity) {
            mBag = bagEntity;
            // preHandlerData reads mBag.shippingDetail, so it runs only for a non-null bag; the
            // mapping and the view update below run in either case.
            if (mBag != null) {
                preHandlerData();
            }
            // The second argument to the mapper is always false on this path.
            List<Object> data = BagDataMapper.mapper(mBag, false);
            getView().bagDetail(data,mBag);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }

        @Override
        protected void onNetWorkError(Throwable t) {
            super.onNetWorkError(t);
            getView().hideLoading();
        }

        /**
         * Assumes the attached view is a ShoppingCartFragment; any other ShoppingCartView
         * implementation fails on this cast. The same cast appears in every subscriber's
         * server-error handler.
         */
        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().hideLoading();
            ((ShoppingCartFragment)getView()).showErrorDialog(e.result,"");
        }
    }

    //每次请求后都需要处理
    private void preHandlerData() {
        // Both branches apply the same test, so the outcome depends only on shippingDetail being
        // null and on mSession.hasLogin().
        if (BagDataMapper.isLogin) {
            if (mBag.shippingDetail == null) {
                if (BaseApplication.mSession.hasLogin()) {
                    mBag.shippingDetail = new ShippingAddressEntity();
                }
            }
        }else {
            if (mBag.shippingDetail == null) {
                if (BaseApplication.mSession.hasLogin()) {
                    mBag.shippingDetail = new ShippingAddressEntity();
                }
            }
        }
    }

    /**
     * Serves both the normal and the quick PayPal order request; isQuickPay, fixed when the
     * subscriber is created, chooses which view method receives the result.
     */
    private class PayPalPlaceOrderSubscriber extends BaseObserver<PayPalPlaceOrderEntity> {
        private final boolean isQuickPay;

        public PayPalPlaceOrderSubscriber(boolean isQuickPay) {
            this.isQuickPay = isQuickPay;
        }

        @Override
        protected void onStart() {
            super.onStart();
            if (getView() != null) {
                getView().showLoading();
            }
        }

        @Override
        protected void onHandleSuccess(PayPalPlaceOrderEntity payPalPlaceOrderEntity) {
            if (isQuickPay) {
                getView().payPalQuickPlaceOrder(payPalPlaceOrderEntity);
            } else {
                getView().payPalNormalPlaceOrder(payPalPlaceOrderEntity);
            }
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().hideLoading();
            ((ShoppingCartFragment)getView()).showErrorDialog(e.result,"");
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }

        /**
         * Unlike its server-error path, this shows the net_unavailable string resource instead of
         * an error dialog.
         */
        @Override
        protected void onNetWorkError(Throwable t) {
            super.onNetWorkError(t);
            getView().hideLoading();
            getView().showError(getView().context().getString(R.string.net_unavailable));
        }
    }

    /**
     * Hides loading in onComplete and onError rather than in its server-error handler.
     */
    private class PayPalResultSubscriber extends BaseObserver<PayPalResultEntity> {
        @Override
        protected void onStart() {
            super.onStart();
            if (getView() != null) {
                getView().showLoading();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }

        @Override
        protected void onHandleSuccess(PayPalResultEntity payPalResultEntity) {
            getView().payPalResult(payPalResultEntity);
        }

        /**
         * Shows the error dialog without hiding loading here.
         */
        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            ((ShoppingCartFragment)getView()).showErrorDialog(e.result,"");
        }

        /**
         * Every error that reaches onError hides loading, whatever its cause. Only a network error
         * shows net_unavailable.
         */
        @Override
        public void onError(Throwable t) {
            super.onError(t);
            getView().hideLoading();
        }

        @Override
        protected void onNetWorkError(Throwable t) {
            super.onNetWorkError(t);
            getView().showError(getView().context().getString(R.string.net_unavailable));
        }
    }

    /**
     * Defines no network-error override, so network failures get only the BaseObserver default
     * handling; the two Ocean subscribers below do the same.
     */
    private class PayPalQuickPayPlaceOrderSubscriber extends BaseObserver<PayPalQuickPayResult> {
        @Override
        protected void onStart() {
            super.onStart();
            if (getView() != null) {
                getView().showLoading();
            }
        }

        @Override
        protected void onHandleSuccess(PayPalQuickPayResult payPalQuickPayResult) {
            getView().payPalQuickPayResult(payPalQuickPayResult);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().hideLoading();
            ((ShoppingCartFragment)getView()).showErrorDialog(e.result,"");
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }
    }

    /**
     * Final Ocean payment step; the result goes to oceanPaySuccess.
     */
    private class OceanPaySubscriber extends BaseObserver<OceanPayResult> {
        @Override
        protected void onStart() {
            super.onStart();
            if (getView() != null) {
                getView().showLoading();
            }
        }

        @Override
        protected void onHandleSuccess(OceanPayResult oceanPayResult) {
            getView().oceanPaySuccess(oceanPayResult);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().hideLoading();
            ((ShoppingCartFragment)getView()).showErrorDialog(e.result,"");
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }
    }

    /**
     * Pre-payment step for Ocean payments; the entity goes to oceanPayPreSuccess.
     */
    private class OceanPayPreSubscriber extends BaseObserver<OceanPrePayEntity> {
        @Override
        protected void onStart() {
            super.onStart();
            if (getView() != null) {
                getView().showLoading();
            }
        }

        @Override
        protected void onHandleSuccess(OceanPrePayEntity entity) {
            getView().oceanPayPreSuccess(entity);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().hideLoading();
            ((ShoppingCartFragment)getView()).showErrorDialog(e.result,"");
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }
    }

    /**
     * The base detach runs first, then all thirteen use cases are disposed, the constructor ones
     * and the injected ones alike.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        shoppingCartUseCase.dispose();
        selectProductUseCase.dispose();
        editbagUseCase.dispose();
        payPalNormalPayUseCase.dispose();
        payPalResultUseCase.dispose();
        payPalQuickUseCase.dispose();
        payPalPlaceOrderUseCase.dispose();
        oceanPayUseCase.dispose();
        oceanPayPreUseCase.dispose();
        deleteVariantUseCase.dispose();
        moveToWishListUseCase.dispose();
        switchShipUseCase.dispose();
        adjustInventoryUseCase.dispose();
    }
}
