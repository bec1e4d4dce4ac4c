/*
 * Returns the shop's trending products as a BaseResponse-wrapped list from
 * ProductRepository.shopTrendingNow. Params carries no data, so every call makes the same
 * repository request.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class TrendingNowProductUseCase extends UseCase<List<ProductEntity>, TrendingNowProductUseCase.Params> {


  private final ProductRepository productRepository;


  @Inject TrendingNowProductUseCase(ProductRepository productRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);

    this.productRepository = productRepository;

  }

  @Override Observable<BaseResponse<List<ProductEntity>>> buildUseCaseObservableCanEmitNull(
      Params params) {
    // The params argument is never read, so a null Params is accepted here.
    return productRepository.shopTrendingNow();
  }

  @Override
  Observable<List<ProductEntity>> buildUseCaseObservable(TrendingNowProductUseCase.Params product) {
    return null;
  }

  /**
   * This empty type only fills the UseCase type parameter. Any instance, or null, gives the same
   * result.
   */
  public static class Params {
  }
}
