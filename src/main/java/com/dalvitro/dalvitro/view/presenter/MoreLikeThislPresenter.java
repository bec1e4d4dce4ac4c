/*
 * Loads products related to one product, page by page, into a MoreLikelView. setProductId must
 * come before initialize, which requests a page. getRelativeProduct asks for each further page
 * using skip, which RelativeProductSubscriber advances by each page's size. detachView disposes
 * the single use case.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.mvpview.MoreLikelView;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.DefaultObserver;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.module.BaseResponse;

import java.util.List;

import javax.inject.Inject;

public class MoreLikeThislPresenter extends MvpBasePresenter<MoreLikelView> {
  private final ProductListUseCase productListUseCase;
  private String productId;

  public ProductDetailEntity getProductDetailEntity() {
    return productDetailEntity;
  }

  private ProductDetailEntity productDetailEntity;
  private int skip;

  @Inject public MoreLikeThislPresenter(ProductListUseCase productListUseCase) {
    this.productListUseCase = productListUseCase;

  }

  @Override public void initialize() {
    getRelativeProduct(false);
  }

  /** The product whose related products are loaded; its view sets it before initialize. */
  public void setProductId(String productId) {
    this.productId = productId;
  }

  public void getRelativeProduct(boolean isLoadMore){
    // isLoadMore reaches only the observer and the view; the offset sent is whatever skip holds at
    // call time.
    productListUseCase.execute(new RelativeProductSubscriber(isLoadMore), ProductListUseCase.Params.relativeProduct(productId, skip));
  }



  @Override public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    productListUseCase.dispose();
  }

  private class ProductFirstSubscriber extends DefaultObserver<BaseResponse> {

    @Override
    protected void onStart() {
      super.onStart();
    }

    @Override public void onNext(BaseResponse productFirstOderEntityBaseEntity) {
      super.onNext(productFirstOderEntityBaseEntity);
      if (getView() == null) return;
      if (productFirstOderEntityBaseEntity.code == 200) {
        if (productFirstOderEntityBaseEntity.result instanceof Boolean){

        }
      }
    }

    @Override public void onComplete() {
      super.onComplete();

    }

    @Override public void onError(Throwable e) {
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
      // Loading is shown only while a view is attached.
      if (getView() == null) return;
      getView().showLoading();
    }

    @Override public void onNext(BaseResponse productBuy) {
      super.onNext(productBuy);
      if (getView() == null) return;
      // With a 200 code, the add-to-cart message appears only when isBuy is false. Any other code
      // shows the result's text as an error.
      if (productBuy.code == 200) {
        if (!isBuy) getView().showError(getView().context().getString(R.string.add_to_cart));
      } else {
        getView().showError(productBuy.result.toString());
      }
    }

    @Override public void onComplete() {
      super.onComplete();
      getView().hideLoading();

    }


    @Override public void onError(Throwable e) {
      super.onError(e);
      // Only an ApiException with code 400 shows its message. Every error still hides the loading
      // indicator.
      if (e instanceof ApiException) {
        ApiException apiException = (ApiException) e;
        if (apiException.code == 400) {
          getView().showError(apiException.result);
        }
      }

      getView().hideLoading();
    }
  }

  private class RelativeProductSubscriber extends DefaultObserver<List<ProductEntity>> {
    private final boolean isLoadMore;

    public RelativeProductSubscriber(boolean isLoadMore) {

      this.isLoadMore = isLoadMore;
    }

    @Override public void onNext(List<ProductEntity> productEntities) {
      super.onNext(productEntities);
      // If the view is detached, the page is dropped and skip is not advanced.
      if (getView() == null) return;
      getView().relativeProduct(productEntities, isLoadMore);
      // skip grows by the page size after the view gets the page, so two pages of 20 set it to 40.
      skip += productEntities.size();
    }

    @Override public void onComplete() {
      super.onComplete();

    }
  }

  private class LikeSubscriber extends BaseObserver {
    private final int position;
    private final String id;
    private final boolean like;

    public LikeSubscriber(int position, String id, boolean like) {
      this.position = position;
      this.id = id;

      this.like = like;
    }

    /**
     * Sets the id's membership in the session wishlist set from like.
     */
    @Override protected void onHandleSuccess(Object o) {
      BaseApplication.mSession.setLiked(id, like);
    }

    @Override protected void handleServerError(ApiException e) {
      super.handleServerError(e);
      // The server's message is shown, and the session's like state is left unchanged.
      getView().showError(e.result);
    }

    @Override public void onComplete() {
      super.onComplete();

    }

    @Override protected void onNetWorkError(Throwable e) {
      super.onNetWorkError(e);
      // On a network failure the view shows the localized net_unavailable text instead of the
      // exception's message.
      getView().showError(getView().context().getString(R.string.net_unavailable));
    }
  }

  private class ShareToSubscriber extends BaseObserver<String> {

    @Override protected void onHandleSuccess(String s) {
      // The returned string is passed to the view through showError.
      getView().showError(s);
    }
  }

}
