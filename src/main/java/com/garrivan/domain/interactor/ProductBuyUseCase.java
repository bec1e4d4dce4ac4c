/*
 * Starts a product purchase through ProductRepository.buyProduct, passing six values packed into
 * an immutable Params that only its buyProduct factory can build. The use case declares
 * BaseResponse as its output type, and buildUseCaseObservable returns the repository stream
 * unmapped, with no ResponseFilter step.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ProductBuyUseCase extends UseCase<BaseResponse, ProductBuyUseCase.Params> {

    private final ProductRepository productRepository;

    @Inject
    ProductBuyUseCase(ProductRepository productRepository, ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    Observable buildUseCaseObservable(ProductBuyUseCase.Params params) {
        // Fails fast with NullPointerException and this message when no Params was given, before
        // the repository is touched.
        Preconditions.checkNotNull(params, "The params can not be null!");
        // Arguments pass through in Params field order and none is validated here; for example a
        // quantity of 0 or a null warehouseId reaches the repository unchanged.
        return productRepository.buyProduct(params.variantId, params.quantity, params.unifiedId,
                                            params.warehouseId, params.shippedCountryCode, params.limitTimeOver);
    }

    public static class Params {
        private final String variantId;
        private final int quantity;
        private final String unifiedId;
        private final String warehouseId;
        private final String shippedCountryCode;
        private final boolean limitTimeOver;

        /**
         * Private, so buyProduct is the only way to build a Params; all fields are final, so a
         * Params cannot change after it is created.
         */
        private Params(String variantId, int quantity, String unifiedId, String warehouseId,
                       String shippedCountryCode, boolean limitTimeOver) {
            this.variantId = variantId;
            this.quantity = quantity;
            this.unifiedId = unifiedId;
            this.warehouseId = warehouseId;
            this.shippedCountryCode = shippedCountryCode;
            this.limitTimeOver = limitTimeOver;
        }

        public static Params buyProduct(String variantId, int quantity, String unifiedId, String warehouseId,
                                        String shippedCountryCode, boolean limitTimeOver) {
            return new Params(variantId, quantity, unifiedId, warehouseId, shippedCountryCode, limitTimeOver);
        }
    }
}
