/*
 * Fetches first-order data through ProductRepository.getFirstOrder and returns that stream
 * unmapped. Params holds no fields, and getFirstOrder is its only factory.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ProductFirstOderUseCase extends UseCase<BaseResponse, ProductFirstOderUseCase.Params> {

    private final ProductRepository productRepository;

    @Inject
    ProductFirstOderUseCase(ProductRepository productRepository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    Observable buildUseCaseObservable(Params params) {
        // The repository call reads nothing from Params, but a null still fails here with
        // NullPointerException, so callers must pass Params.getFirstOrder().
        Preconditions.checkNotNull(params, "The params can not be null!");
        return productRepository.getFirstOrder();
    }

    public static class Params {
        /**
         * Private, so an instance can only come from getFirstOrder.
         */
        private Params() {}

        public static Params getFirstOrder() {
            return new Params();
        }
    }
}
