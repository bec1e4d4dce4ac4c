/*
 * Asks the shopping cart repository to mark one product variant as selected or unselected, and
 * returns the repository's BaseResponse-wrapped BagEntity stream. A caller builds Params through
 * selectProduct, which captures the variant id and the flag. buildUseCaseObservableCanEmitNull
 * passes both values unchanged to ShoppingCartRepository.selectProduct. The thread executor and
 * post-execution thread go to the UseCase superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SelectProductUseCase extends UseCase<BagEntity, SelectProductUseCase.Params> {


  private final ShoppingCartRepository shoppingCartRepository;


  @Inject SelectProductUseCase(ShoppingCartRepository shoppingCartRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);

    this.shoppingCartRepository = shoppingCartRepository;

  }

  @Override
  Observable<BaseResponse<BagEntity>> buildUseCaseObservableCanEmitNull(SelectProductUseCase.Params param) {
    // A null param throws NullPointerException here when its fields are read. The variantId is
    // forwarded exactly as given, null included, with no checking in this class.
    return shoppingCartRepository.selectProduct(param.variantId,param.isSelect);
  }



  @Override
  Observable<BagEntity> buildUseCaseObservable(Params param) {
    return null;
  }

  public static class Params {

    private final String variantId;
    private final boolean isSelect;

    /**
     * The constructor is private, so selectProduct is the only way to build Params from outside.
     */
    private Params(String variantId, boolean isSelect) {
      this.variantId = variantId;
      this.isSelect = isSelect;
    }

    /**
     * Each call returns a new immutable Params. For example, selectProduct("v1", true) forwards
     * "v1" and true to the repository.
     */
    public static Params selectProduct(String variantId, boolean isSelect) {
      return new Params(variantId, isSelect);
    }
  }
}
