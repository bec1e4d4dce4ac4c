/*
 * Fetches the shopping bag or toggles credit use on it, choosing the repository call from a
 * numeric call type held in Params. Params stores the type and, only for type 1, the caller's
 * value as creditOpen. buildUseCaseObservableCanEmitNull then switches on that same type. Both
 * paths return the repository's BaseResponse-wrapped BagEntity stream.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ShoppingCartUseCase extends UseCase<BagEntity, ShoppingCartUseCase.Params> {


  private final ShoppingCartRepository shoppingCartRepository;


  @Inject ShoppingCartUseCase(ShoppingCartRepository shoppingCartRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);

    this.shoppingCartRepository = shoppingCartRepository;

  }

  @Override
  Observable<BaseResponse<BagEntity>> buildUseCaseObservableCanEmitNull(Params params) {
    // Type 0 and any unknown type fetch bag details. Only type 1 calls useCredits. For example,
    // new Params(1, 1) leads to useCredits(1), while new Params(5, 1) leads to bagDetail() and
    // leaves creditOpen at -1.
    switch (params.callType){
      case 0:
        return shoppingCartRepository.bagDetail();
      case 1:
        return shoppingCartRepository.useCredits(params.creditOpen);
      default:
        return shoppingCartRepository.bagDetail();
    }
  }



  @Override Observable<BagEntity> buildUseCaseObservable(Params params) {
    return null;
  }

  public static class Params {

    private int callType;
    /**
     * This field starts at -1 and is overwritten only when callType is 1. It is public, so callers
     * can also change it after construction.
     */
    public int creditOpen=-1;
    public Params(int callType,int value) {
      this.callType = callType;
      // For type 0 and any other type, the value argument is ignored.
      switch (callType){
        case 0:
          break;
        case 1:
          creditOpen = value;
          break;
      }
    }

  }

}
