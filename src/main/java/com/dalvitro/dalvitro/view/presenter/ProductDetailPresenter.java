/*
 * Drives the product detail screen. On initialize it reads the product id from the view and
 * requests both the product details and the first page of related products; later it runs like,
 * share, buy and first-order requests on the view's behalf. Each request goes to a domain use case
 * together with a private observer class that turns the result into view calls, and most of those
 * observers return early when getView() is null. The productId, skip and productDetailEntity
 * fields are state shared between the public methods and these observers, and detachView ends the
 * cycle by disposing all six use cases.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView;
import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.DefaultObserver;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductBuyUseCase;
import com.garrivan.domain.interactor.ProductDetailsUseCase;
import com.garrivan.domain.interactor.ProductFirstOderUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.ProductShareToUseCase;
import com.garrivan.domain.module.BaseResponse;

import java.util.List;

import javax.inject.Inject;

public class ProductDetailPresenter extends MvpBasePresenter<ProductDetailView> {

    private final ProductDetailsUseCase productDetailsUseCase;
    private final ProductListUseCase productListUseCase;
    private final ProductBuyUseCase productBuyUseCase;
    private final ProductFirstOderUseCase productFirstOderUseCase;
    /**
     * Set by field injection after the constructor returns, so it is null while the constructor
     * runs, as is productShareToUseCase below.
     */
    @Inject
    LikeProductUseCase likeProductUseCase;
    @Inject
    ProductShareToUseCase productShareToUseCase;

    /**
     * Paging offset for related products. It starts at 0 and grows by the size of each page
     * received; for example, pages of 10 and then 8 items move it to 10 and then 18, and each
     * later request asks from that offset.
     */
    private int skip;

    /**
     * Set in initialize from the view, and read by getProductData, getRelativeProduct and
     * shareSuccess, so those need initialize to have run first.
     */
    private String productId;

    /**
     * Returns the last ProductDetailEntity delivered by ProductDetailSubscriber, or null before
     * the details have arrived.
     */
    public ProductDetailEntity getProductDetailEntity() {
        return productDetailEntity;
    }

    private ProductDetailEntity productDetailEntity;

    @Inject
    public ProductDetailPresenter(ProductDetailsUseCase productDetailsUseCase, ProductListUseCase productListUseCase, ProductBuyUseCase productBuyUseCase, ProductFirstOderUseCase productFirstOderUseCase) {
        this.productDetailsUseCase = productDetailsUseCase;
        this.productListUseCase = productListUseCase;
        this.productBuyUseCase = productBuyUseCase;
        this.productFirstOderUseCase = productFirstOderUseCase;
    }

    @Override
    public void initialize() {
        productId = getView().getProductId();
        getProductData();
        getRelativeProduct(false);
    }

    public void getRelativeProduct(boolean isLoadMore) {
        // isLoadMore travels with the observer so the view can tell a first page from an appended
        // one, while the offset is read from skip at call time.
        productListUseCase.execute(new RelativeProductSubscriber(isLoadMore), ProductListUseCase.Params.relativeProduct(productId, skip));
    }

    public void getProductData() {
        // One observer receives every emission of this request, which may be a detail entity or a
        // comment entity.
        productDetailsUseCase.execute(new ProductDetailSubscriber() ,ProductDetailsUseCase.Params.forProduct(productId, 2));
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The base detach runs first, then all six use cases are disposed, including the two that
        // are field-injected.
        super.detachView(retainInstance);
        productDetailsUseCase.dispose();
        productBuyUseCase.dispose();
        productListUseCase.dispose();
        likeProductUseCase.dispose();
        productShareToUseCase.dispose();
        productFirstOderUseCase.dispose();
    }

    /**
     * Uses its productId parameter rather than the field, so any product id passed in can be
     * liked; position is kept only for redrawing that row on failure.
     */
    public void saveProduct(int position, String productId, boolean like) {
        // LikeSubscriber does not use the emitted value. It only updates the session wishlist set.
        likeProductUseCase.executeCanEmitNull(new LikeSubscriber(position, productId, like), LikeProductUseCase.Params.forProduct(productId, like));
    }

    public void shareSuccess(String url) {
        // Reports a share of the shown product to the server together with the url, and the reply
        // message is passed to the view's showError.
        productShareToUseCase.executeCanEmitNull(new ShareToSubscriber(), ProductShareToUseCase.Params.shareProduct(productId, url));
    }

    /**
     * isBuy is not sent to the server; it only rides in the observer to pick what the view shows
     * after success, while fromCart goes into the request params.
     */
    public void productBuy(String productCode, int quantity, String productSize, String productColor, String productPrice, boolean isBuy, boolean fromCart) {
        ProductBuyUseCase.Params params = ProductBuyUseCase.Params.buyProduct(productCode, quantity, productSize, productColor, productPrice, fromCart);
        productBuyUseCase.execute(new ProductBuySubscriber(isBuy), params);
    }

    public void productFirstOder() {
        ProductFirstOderUseCase.Params build = ProductFirstOderUseCase.Params.getFirstOrder();
        productFirstOderUseCase.execute(new ProductFirstSubscriber(), build);
    }

    /**
     * Forwards the result only when code is 200 and result is a Boolean; this class makes no view
     * call for any other reply or for an error.
     */
    private class ProductFirstSubscriber extends DefaultObserver<BaseResponse> {

        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            super.onNext(baseResponse);
            if (getView() == null) {
                return;
            }

            if (baseResponse.code == 200 && baseResponse.result instanceof Boolean ) {
                getView().productFirst((Boolean) baseResponse.result);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    private class ProductBuySubscriber extends DefaultObserver<BaseResponse> {
        private final boolean isBuy;

        public ProductBuySubscriber(boolean isBuy) {
            this.isBuy = isBuy;
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Shows the loading indicator as the request starts, unless the view is already gone.
            if (getView() == null) {
                return;
            }
            getView().showLoading();
        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            super.onNext(baseResponse);
            if (getView() == null) {
                return;
            }

            // On code 200 the view gets productBuy(isBuy), and for an add-to-cart (isBuy false) it
            // also shows the add_to_cart string as a message; any other code shows result as text.
            if (baseResponse.code == 200 ) {
                getView().productBuy(isBuy);

                if (!isBuy) {
                    getView().showError(getView().context().getString(R.string.add_to_cart));
                }
            } else {
                getView().showError(baseResponse.result.toString());
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Only an ApiException with code 400 shows its result text, and every error then hides
            // the loading indicator.
            if (e instanceof ApiException && ((ApiException) e).code == 400 ) {
                getView().showError(((ApiException) e).result);
            }

            getView().hideLoading();
        }
    }

    private class ShareToSubscriber extends BaseObserver<String> {

        @Override
        protected void onHandleSuccess(String successMsg) {
            getView().showError(successMsg);
        }
    }

    /**
     * On success it adds or removes productId in the session wishlist set according to like. On failure it redraws the row
     * at position.
     */
    private class LikeSubscriber extends BaseObserver {
        private final int position;
        private final String productId;
        private final boolean like;

        public LikeSubscriber(int position, String productId, boolean like) {
            this.position = position;
            this.productId = productId;
            this.like = like;
        }

        @Override
        protected void onHandleSuccess(Object object) {
            BaseApplication.mSession.setLiked(productId, like);
        }

        @Override
        protected void handleServerError(ApiException apiException) {
            super.handleServerError(apiException);
            getView().showError(apiException.result);
            getView().refreshItem(position);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Tells the view the requested like state once the stream completes.
            getView().likeSuccess(like);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().refreshItem(position);
        }
    }

    private class RelativeProductSubscriber extends DefaultObserver<List<ProductEntity> > {
        private final boolean isLoadMore;

        public RelativeProductSubscriber(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        public void onNext(List<ProductEntity>  response) {
            super.onNext(response);
            if (getView() == null ) {
                return;
            }

            getView().relativeProduct(response, isLoadMore);
            // The offset is updated after the view call and grows by this page's item count, so an
            // empty page leaves it unchanged and a missing view skips the update.
            skip += response.size();
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

    private class ProductDetailSubscriber extends DefaultObserver<Object> {
        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(Object baseResponse) {
            super.onNext(baseResponse);
            if (getView() == null) {
                return;
            }
            // Dispatches by runtime type: a detail entity is also kept for getProductDetailEntity,
            // a comment entity goes only to the view, and any other value is ignored.
            if (baseResponse instanceof ProductDetailEntity) {
                productDetailEntity = (ProductDetailEntity) baseResponse;
                getView().productDetail(productDetailEntity);
            } else if (baseResponse instanceof ProductCommentEntity) {
                getView().productComments((ProductCommentEntity) baseResponse);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
