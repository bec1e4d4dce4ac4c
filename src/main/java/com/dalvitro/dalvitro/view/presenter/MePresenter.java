/*
 * Feeds a MeView with the signed-in user's feed, a paged list of suggested products, an unpaid
 * amount and the results of like toggles. Each public method starts a use case with one of the
 * private observer classes. Those inner observers reach the view through getView and share the
 * skip offset with relativeProduct. Feed requests run only when the session reports a login, and
 * detachView disposes all four use cases.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.mvpview.MeView;
import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.DefaultObserver;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.UnpiadOderUseCase;
import com.garrivan.domain.interactor.UserFeedUseCase;
import com.garrivan.domain.module.BaseResponse;

import java.util.List;

import javax.inject.Inject;

public class MePresenter extends MvpBasePresenter<MeView> {
  private final ProductListUseCase productListUseCase;
  /**
   * This field and likeProductUseCase arrive by field injection after construction, so they are
   * still null inside the constructor.
   */
  @Inject UserFeedUseCase userFeedUseCase;
  @Inject LikeProductUseCase likeProductUseCase;
  private UnpiadOderUseCase productFirstOderUseCase;

  /**
   * Count of products received so far, used as the offset of the next page. It grows with each
   * page and returns to 0 for a request that is not a load-more. Two pages of 20 give 40.
   */
  private int skip;

  @Inject public MePresenter(ProductListUseCase productListUseCase,
      UnpiadOderUseCase productFirstOderUseCase) {
    this.productListUseCase = productListUseCase;
    this.productFirstOderUseCase = productFirstOderUseCase;
  }

  @Override public void initialize() {
    // mSession.customer is read only after hasLogin passes, so a signed-out session sends no feed
    // request.
    if (BaseApplication.mSession.hasLogin()){
      userFeedUseCase.executeCanEmitNull(new FeedsSubscriber(), UserFeedUseCase.Params.forUser(BaseApplication.mSession.customer.id));
    }
  }
  /**
   * Passes isLoadMore false, so skip returns to 0 and the first page is requested again.
   */
  public void initializev2() {
    relativeProduct(false);
  }

  /**
   * Sends the same feed request as initialize, so the view can reload the feed later.
   */
  public void getComments(){
    if (BaseApplication.mSession.hasLogin()){
      userFeedUseCase.executeCanEmitNull(new FeedsSubscriber(), UserFeedUseCase.Params.forUser(BaseApplication.mSession.customer.id));
    }
  }


  public void getUnpaid(){
      productFirstOder();
  }

  public void relativeProduct(boolean isLoadMore){
      // A fresh load resets skip to 0, while a load-more keeps it. After a first page of 20, the
      // next load-more asks for skip 20.
      if (!isLoadMore) {
        skip = 0;
      }
      productListUseCase.execute(new MayLikeProductSubscriber(isLoadMore), ProductListUseCase.Params.meRelativeProduct(skip));
  }


  public void saveProduct(int position, String id, boolean like) {
    likeProductUseCase.executeCanEmitNull(new LikeSubscriber(position, id, like),
        LikeProductUseCase.Params.forProduct(id, like));
  }

  public void productFirstOder() {
    UnpiadOderUseCase.Params first = UnpiadOderUseCase.Params.getFirstOrder();
    productFirstOderUseCase.execute(new ProductFirstSubscriber(), first);
  }


  private class ProductFirstSubscriber extends DefaultObserver<BaseResponse> {

    @Override
    protected void onStart() {
      super.onStart();
    }

    @Override public void onNext(BaseResponse productFirstOderEntityBaseEntity) {
      super.onNext(productFirstOderEntityBaseEntity);
      // The view may already be detached when the response arrives.
      if (getView() == null) return;
      // Only a 200 code reaches the view. A Double result is cut to an int by intValue, so 12.9
      // gives 12, and any other result type gives 0.
      if (productFirstOderEntityBaseEntity.code == 200) {
        if (productFirstOderEntityBaseEntity.result instanceof Double){
          double price = new Double(
              (Double) productFirstOderEntityBaseEntity.result);
          getView().getUnpaid((new Double(price).intValue()));
        }else {
          getView().getUnpaid(0);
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

  private class MayLikeProductSubscriber extends DefaultObserver<List<ProductEntity>> {
    private final boolean isLoadMore;

    public MayLikeProductSubscriber(boolean isLoadMore) {

      this.isLoadMore = isLoadMore;
    }

    @Override public void onNext(List<ProductEntity> productEntities) {
      super.onNext(productEntities);
      // The page goes to the view before skip grows, and a null list leaves skip as it was.
      getView().mayLikeProduct(productEntities, isLoadMore);
      if (productEntities != null) {
        skip += productEntities.size();
      }

    }

    @Override public void onError(Throwable e) {
      super.onError(e);
      getView().showError(e.getMessage());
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

    @Override protected void onHandleSuccess(Object o) {
      // The session records the new like state only on this success path.
      BaseApplication.mSession.setLiked(id, like);
    }

    @Override protected void handleServerError(ApiException e) {
      super.handleServerError(e);
      getView().showError(e.result);
      // refreshItem lets the view redraw that row after the like failed, since setLiked was not
      // called.
      getView().refreshItem(position);
    }

    @Override public void onComplete() {
      super.onComplete();

      getView().likeSuccess(like);
    }

    @Override protected void onNetWorkError(Throwable e) {
      super.onNetWorkError(e);
      getView().showError(getView().context().getString(R.string.net_unavailable));
      getView().refreshItem(position);
    }
  }

  @Override public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    // Disposes the list, like, feed and unpaid requests once the view is detached.
    productListUseCase.dispose();
    productFirstOderUseCase.dispose();
    likeProductUseCase.dispose();
    userFeedUseCase.dispose();
  }

  /**
   * Overrides only the success path; errors are left to BaseObserver's handling.
   */
  private class FeedsSubscriber extends BaseObserver<FeedsEntity> {

    @Override protected void onHandleSuccess(FeedsEntity feedsEntity) {
      getView().feeds(feedsEntity);
    }
  }
}
