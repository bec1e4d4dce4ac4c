/*
 * Requests data from ProductRepository.getUnpaid and returns it as a raw Observable. Params has no
 * fields. Unlike the other use cases shown, this one overrides only buildUseCaseObservable, and it
 * rejects a null Params before calling the repository.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UnpiadOderUseCase extends UseCase<BaseResponse,UnpiadOderUseCase.Params> {


  private final ProductRepository productRepository;


  @Inject UnpiadOderUseCase(ProductRepository productRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);

    this.productRepository = productRepository;

  }



  @Override
  Observable buildUseCaseObservable(Params params) {
    // Guava's checkNotNull throws NullPointerException with this message. A null params therefore
    // never reaches the repository, even though params carries no data.
    Preconditions.checkNotNull(params, "The params can not be null!");
    return productRepository.getUnpaid();
  }


  public static class Params {

    private Params() {

    }

    /**
     * This is the only way to build Params, and each call returns a new empty instance.
     */
    public static Params getFirstOrder() {
      return new Params();
    }
  }
}
