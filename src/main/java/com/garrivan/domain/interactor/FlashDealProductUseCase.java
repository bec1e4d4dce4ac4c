/*
 * Exposes the flash-deal product list as a use case whose work is in
 * buildUseCaseObservableCanEmitNull, which returns ProductRepository.flashDeals as is. The
 * repository comes through the injected constructor and the executors go to UseCase.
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

public class FlashDealProductUseCase extends UseCase<List<ProductEntity>, FlashDealProductUseCase.Params> {

    private final ProductRepository productRepository;


    @Inject
    FlashDealProductUseCase(ProductRepository productRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    Observable<BaseResponse<List<ProductEntity>>> buildUseCaseObservableCanEmitNull(Params params) {
        // params is never read here, so a null Params does not fail.
        return this.productRepository.flashDeals();
    }

    @Override
    Observable<List<ProductEntity>> buildUseCaseObservable(Params params) {
        return null;
    }
    /**
     * Empty Params type, needed only to fill the UseCase type parameter.
     */
    public static class Params {
    }
}
