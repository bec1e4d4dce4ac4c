/*
 * Fetches one ShopCrazyZone value from the product repository and returns the repository's
 * observable as is. The thread executor and post-execution thread go straight to the UseCase base
 * class. The empty Params type means every call makes the same request.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.ShopCrazyZone;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CrazyZoneUseCase extends UseCase<ShopCrazyZone,CrazyZoneUseCase.Params> {

    private final ProductRepository productRepository;

    @Inject
    CrazyZoneUseCase(ProductRepository productRepository,ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    /**
     * Has no fields, so callers may pass any instance or null.
     */
    public static class Params {
    }

    @Override
    Observable<ShopCrazyZone> buildUseCaseObservable(Params params) {
        return null;
    }

    @Override
    Observable<BaseResponse<ShopCrazyZone>> buildUseCaseObservableCanEmitNull(Params params) {
        // Ignores params, so the result depends only on what crazyZone returns.
        return productRepository.crazyZone();
    }
}
