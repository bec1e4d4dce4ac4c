/*
 * Drives a ShoppingCartView through cart editing and PayPal or Ocean checkout: each request method
 * starts one use case or API call, paired with an inner observer that shows loading on start,
 * hides it on completion and forwards the result to the view. Every method that changes the bag
 * shares BagDetailSubscriber, which keeps the returned bag in mBag, adjusts its shipping detail
 * and hands the mapped groups to the view. The payment calls each have their own observer.
 * detachView disposes all thirteen use cases, so the constructor arguments and the ten @Inject
 * fields must all be set before the view detaches.
 */
package com.dalvitro.dalvitro.view.presenter;

import android.text.TextUtils;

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

public class SettleAccoutPresenter extends MvpBasePresenter<ShoppingCartView> {
    private ShoppingCartUseCase shoppingCartUseCase;
    /**
     * Last bag delivered to BagDetailSubscriber. It is null until the first bag arrives and is
     * overwritten by every later bag result, including a null one; preHandlerData edits it in
     * place.
     */
    private BagEntity mBag;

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

    private final SelectProductUseCase selectProductUseCase;
    private final EditBagUseCase editbagUseCase;

    @Inject
    BagDeleteVariantUseCase deleteVariantUseCase;
    @Inject
    BagMoveToWishListUseCase moveToWishListUseCase;
    @Inject
    BagSwitchShipUseCase switchShipUseCase;
    @Inject
    BagAdjustInventoryUseCase adjustInventoryUseCase;

    @Inject
    public SettleAccoutPresenter(ShoppingCartUseCase shoppingCartUseCase, EditBagUseCase editBagUseCase, SelectProductUseCase selectProductUseCase) {
        this.shoppingCartUseCase = shoppingCartUseCase;
        this.editbagUseCase = editBagUseCase;
        this.selectProductUseCase = selectProductUseCase;
    }

    @Override
    public void initialize() {
        // Loads the bag with 0 and -1 as the two Params values; ShoppingCartUseCase decides what
        // these mean.
        shoppingCartUseCase.executeCanEmitNull(new BagDetailSubscriber(), new ShoppingCartUseCase.Params(0, -1));
    }

    public void useCredits(int mode) {
        // Same use case and subscriber as initialize, but the first Params value is 1 and the
        // second is the caller's mode instead of -1.
        shoppingCartUseCase.executeCanEmitNull(new BagDetailSubscriber(), new ShoppingCartUseCase.Params(1, mode));
    }

    public void editBag(String variantid, String quantity) {
        // The quantity is passed on as a string, unchanged, and the refreshed bag comes back
        // through BagDetailSubscriber.
        editbagUseCase.executeCanEmitNull(new BagDetailSubscriber(), EditBagUseCase.Params.editBag(variantid, quantity));

    }

    public void selectProduct(boolean isSelected, String variantId) {
        // The arguments reach Params in the reverse of this method's order: the variant id first,
        // then the selected flag.
        selectProductUseCase.executeCanEmitNull(new BagDetailSubscriber(), SelectProductUseCase.Params.selectProduct(variantId, isSelected));

    }

    public void payPalNormalPay() {
        // No params are sent. The false flag makes the subscriber report the placed order through
        // payPalNormalPlaceOrder.
        payPalNormalPayUseCase.executeCanEmitNull(new PayPalPlaceOrderSubscriber(false), null);
    }

    public void payPalQuickPay() {
        // The true flag routes the same PayPalPlaceOrderEntity result to payPalQuickPlaceOrder
        // instead.
        payPalQuickUseCase.executeCanEmitNull(new PayPalPlaceOrderSubscriber(true), null);
    }

    public void payPalResult(String retUrl) {
        payPalResultUseCase.executeCanEmitNull(new PayPalResultSubscriber(), PayPalResultUseCase.Params.getResult(retUrl));
    }

    public void payPalAddress(String token) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Unlike the other requests, this one calls AppApi directly through Retrofit instead of a
        // use case, so detachView does not cancel it and each callback has to check for a detached
        // view itself.
        ApiConnection.getInstance(BaseApplication.getContext())
                .createApi(AppApi.class)
                .payPalAddress(token)
                .enqueue(new Callback<BaseResponse<PayPalAddressEntity>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<PayPalAddressEntity>> call, Response<BaseResponse<PayPalAddressEntity>> response) {
                        // Loading is hidden for any response once the view is attached. The
                        // address reaches the view only when the HTTP call succeeded and the
                        // body's success flag is set; otherwise nothing is shown.
                        if (getView() == null) return;
                        getView().hideLoading();
                        if (response == null) return;
                        if (response.isSuccessful() && response.body().success) {
                            PayPalAddressEntity entity = response.body().result;
                            // The view receives the token that started this request together with
                            // the address.
                            getView().payPalAddress(entity, token);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<PayPalAddressEntity>> call, Throwable t) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        // On a transport failure the throwable's message is shown as the error
                        // text.
                        getView().showError(t.getMessage());
                    }
                });
    }

    public void payPalQuickPlaceOrder(String token, String payerId) {
        // The token and payer id are wrapped by forToken, and the result reaches the view through
        // payPalQuickPayResult.
        payPalPlaceOrderUseCase.executeCanEmitNull(new PayPalQuickPayPlaceOrderSubscriber(), PayPalPlaceOrderUseCase.Params.forToken(token, payerId));
    }

    public void oceanPay(String orderNo, String originalPrice) {
        // Takes the same two arguments as oceanPrePay but uses a different use case, and success
        // goes to oceanPaySuccess.
        oceanPayUseCase.executeCanEmitNull(new OceanPaySubscriber(), OceanPayUseCase.Params.moveItems(orderNo, originalPrice));
    }

    public void oceanPrePay(String orderNo, String originalPrice) {
        // Success goes to oceanPayPreSuccess.
        oceanPayPreUseCase.executeCanEmitNull(new OceanPayPreSubscriber(), OceanPayPreUseCase.Params.moveItems(orderNo, originalPrice));
    }

    public void deleteVariants(String variantIds) {
        // The ids arrive as one string and are passed on unchanged; the updated bag returns
        // through BagDetailSubscriber.
        deleteVariantUseCase.executeCanEmitNull(new BagDetailSubscriber(), BagDeleteVariantUseCase.Params.editBag(variantIds));
    }


    public void moveToWishList(String variantIds, String tileIndexs) {
        moveToWishListUseCase.executeCanEmitNull(new BagDetailSubscriber(), BagMoveToWishListUseCase.Params.moveItems(variantIds, tileIndexs));
    }


    public void switchShip(String shippingId) {
        // The shipping id goes through a Params factory named forVariant, and the refreshed bag
        // returns like every other bag edit.
        switchShipUseCase.executeCanEmitNull(new BagDetailSubscriber(), BagSwitchShipUseCase.Params.forVariant(shippingId));

    }

    public void adjustInventory(String variantId, int diffQuantity) {
        // The quantity difference is passed on unchanged to BagAdjustInventoryUseCase.
        adjustInventoryUseCase.executeCanEmitNull(new BagDetailSubscriber(), BagAdjustInventoryUseCase.Params.forVariant(variantId, diffQuantity));
    }

    /**
     * Called only from BagDetailSubscriber after a non-null bag arrives; it reads the token from
     * the view, so a view must be attached. Example: a guest with no PayPal token gets
     * shippingDetail set to null, and the second check needs a login, so it stays null. A
     * logged-in user whose bag has no shipping detail gets an empty ShippingAddressEntity, so a
     * logged-in user never leaves here with a null shippingDetail.
     */
    private void preHandlerData() {
        //1.1:游客 没有填 shipping 的 无地址
        if (TextUtils.isEmpty(getView().payPalToken()) && !BaseApplication.mSession.hasLogin()) {
            mBag.shippingDetail = null;
        }
        //1.2 有账号，
        if (mBag.shippingDetail == null && BaseApplication.mSession.hasLogin()) {
            mBag.shippingDetail = new ShippingAddressEntity();
        }
    }

    /**
     * Shared handler for every request that returns a BagEntity; each request creates its own
     * instance.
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
        protected void onHandleSuccess(BagEntity bag) {
            // mBag is replaced even when the bag is null. preHandlerData is then skipped, but
            // BagDataMapper still receives the null bag, with false as its second argument.
            mBag = bag;
            if (mBag != null) {
                preHandlerData();
            }
            List<Object> groups = BagDataMapper.mapper(mBag, false);
            getView().bagDetail(groups, mBag);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().hideLoading();
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            // The cast means the attached view must be a ShoppingCartFragment for the server-error
            // dialog to appear.
            getView().hideLoading();
            ((ShoppingCartFragment) getView()).showErrorDialog(e.result, "");
        }
    }

    /**
     * One class serves both normal and quick order placement, choosing the view callback by the
     * flag fixed at construction.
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
            ((ShoppingCartFragment) getView()).showErrorDialog(e.result, "");

        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().hideLoading();
            // Shows the net_unavailable string, read through the view's own context.
            getView().showError(getView().context().getString(R.string.net_unavailable));
        }
    }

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

        @Override
        protected void handleServerError(ApiException e) {
            // Unlike the other server-error handlers, this one does not hide loading; the override
            // of onError below does that.
            super.handleServerError(e);
            ((ShoppingCartFragment) getView()).showErrorDialog(e.result, "");
        }

        /**
         * Every error that reaches onError hides loading, whatever its cause. Only a network error
         * shows net_unavailable.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getView().hideLoading();
        }

        @Override
        protected void onNetWorkError(Throwable t) {
            super.onNetWorkError(t);
            getView().showError(getView().context().getString(R.string.net_unavailable));
        }
    }

    /**
     * Overrides no network-error handler, so on a network error only BaseObserver's own handling
     * runs here.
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
        protected void onHandleSuccess(PayPalQuickPayResult result) {
            getView().payPalQuickPayResult(result);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().hideLoading();
            ((ShoppingCartFragment) getView()).showErrorDialog(e.result, "");
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }

    }

    /**
     * Same pattern as the quick-pay subscriber, with no network-error override.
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
        protected void onHandleSuccess(OceanPayResult result) {
            getView().oceanPaySuccess(result);

        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().hideLoading();
            ((ShoppingCartFragment) getView()).showErrorDialog(e.result, "");
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }
    }

    /**
     * Same pattern as OceanPaySubscriber, but it forwards the pre-pay entity to
     * oceanPayPreSuccess.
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
        protected void onHandleSuccess(OceanPrePayEntity result) {
            getView().oceanPayPreSuccess(result);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().hideLoading();
            ((ShoppingCartFragment) getView()).showErrorDialog(e.result, "");
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The super call runs before the disposals; the Retrofit call from payPalAddress is not
        // among the things disposed.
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
