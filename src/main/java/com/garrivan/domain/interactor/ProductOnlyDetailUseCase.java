/*
 * Fetches one product's detail through ProductRepository.productDetail and maps the response
 * through ResponseFilter, so subscribers receive a bare ProductDetailEntity. Params carries only
 * the product id and is built through forProduct.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class ProductOnlyDetailUseCase
        extends UseCase<ProductDetailEntity, ProductOnlyDetailUseCase.Params> {

    private final ProductRepository productRepository;

    ProductOnlyDetailUseCase(ProductRepository productRepository, ThreadExecutor
                                     threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    Observable<ProductDetailEntity> buildUseCaseObservable(Params params) {
        // A null params fails here with this message, before the repository is called.
        Preconditions.checkNotNull(params, "The params can not be null!");
        // The second productDetail argument is always null here, so only the product id selects
        // which detail is fetched.
        return productRepository.productDetail(params.productId, null)
                                .map(new ResponseFilter<ProductDetailEntity>());
    }

    public static class Params {
        /**
         * Final and set only by the private constructor, so a Params always refers to one product.
         */
        private final String productId;

        private Params(String productId) {
            this.productId = productId;
        }

        public static Params forProduct(String productId) {
            return new Params(productId);
        }
    }
}
