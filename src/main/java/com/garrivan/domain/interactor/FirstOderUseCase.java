/*
 * Turns a buy request into a repository call: Params.buyProduct captures six values, and
 * buildUseCaseObservable passes them in the same order to ProductRepository.buyProduct. Unlike the
 * other use cases in this package it overrides buildUseCaseObservable rather than
 * buildUseCaseObservableCanEmitNull, and it returns a raw Observable. The repository and executors
 * come in through the injected constructor, and the executors go to UseCase.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FirstOderUseCase extends UseCase<BaseResponse, FirstOderUseCase.Params> {

    private final ProductRepository productRepository;

    @Inject
    FirstOderUseCase(ProductRepository productRepository, ThreadExecutor threadExecutor,
                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override Observable buildUseCaseObservable(Params params) {
        // Guava throws NullPointerException with this message for null params, so no field is read
        // from a missing object.
        Preconditions.checkNotNull(params, "The params can not be null!");
        // Argument order must match buyProduct's signature; quantity is passed unchecked, so zero
        // or a negative value goes through to the repository.
        return this.productRepository.buyProduct(params.variantId, params.quantity, params.unifiedId, params.warehouseId, params.shippedCountryCode, params.limitTimeOver);
    }

    /**
     * All fields are final and the constructor is private, so instances come only from buyProduct
     * and cannot change after creation.
     */
    public static class Params {
        private final String variantId;
        private final int quantity;
        private final String unifiedId;
        private final String warehouseId;
        private final String shippedCountryCode;
        private final boolean limitTimeOver;

        private Params(String variantId, int quantity, String unifiedId, String warehouseId, String shippedCountryCode, boolean limitTimeOver) {
            this.variantId = variantId;
            this.quantity = quantity;
            this.unifiedId = unifiedId;
            this.warehouseId = warehouseId;
            this.shippedCountryCode = shippedCountryCode;
            this.limitTimeOver = limitTimeOver;
        }

        public static Params buyProduct(String variantId, int quantity, String unifiedId, String warehouseId, String shippedCountryCode, boolean limitTimeOver) {
            return new Params(variantId, quantity, unifiedId, warehouseId, shippedCountryCode, limitTimeOver);
        }
    }
}
