/*
 * Builds a single stream that emits a product's unwrapped detail result and then its comments.
 * UseCase schedules it and delivers the items to the subscriber. Params carries the product id and
 * the variant that are passed to the repository.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

/**
 * Fetches a product's detail and then its comments; the subscriber receives the
 * ProductDetailEntity first and the ProductCommentEntity after it.
 */
public class ProductDetailsUseCase extends UseCase<Object, ProductDetailsUseCase.Params> {

    private final ProductRepository productRepository;

    ProductDetailsUseCase(ProductRepository productRepository, ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    Observable<Object> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params, "The params can not be null!");
        // concat subscribes to the comment request only after the detail stream completes, so the
        // order holds. If the detail response has success false, ResponseFilter throws, the stream
        // ends in an error and comments are never requested.
        return Observable.concat(
                productRepository.productDetail(params.productId, params.variant)
                                 .map(new ResponseFilter<Object>()),
                productRepository.productComment(params.productId)
                                 .map(new ResponseFilter<Object>()));
    }

    public static class Params {
        private final String productId;
        /**
         * A boxed Integer filled by autoboxing from forProduct's int, so it is never null when
         * built through that factory.
         */
        private final Integer variant;

        private Params(String productId, Integer variant) {
            this.productId = productId;
            this.variant = variant;
        }

        public static Params forProduct(String productId, int variant) {
            return new Params(productId, variant);
        }
    }
}
