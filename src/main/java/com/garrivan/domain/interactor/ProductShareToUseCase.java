/*
 * Shares a product to a target through ProductRepository.shareTo, passing the id and the share
 * target held in Params. The stream is built in buildUseCaseObservableCanEmitNull, which returns
 * the repository's BaseResponse<String> stream unmapped.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ProductShareToUseCase extends UseCase<String, ProductShareToUseCase.Params> {

    private final ProductRepository productRepository;

    @Inject
    ProductShareToUseCase(ProductRepository productRepository, ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    Observable<BaseResponse<String>> buildUseCaseObservableCanEmitNull(final ProductShareToUseCase.Params params) {
        // There is no null check on params, so a null throws NullPointerException while the stream
        // is built; id and shareTo pass through unvalidated.
        return productRepository.shareTo(params.id, params.shareTo);
    }

    @Override
    Observable<String> buildUseCaseObservable(ProductShareToUseCase.Params params) {
        return null;
    }

    public static class Params {
        /**
         * Not final, but only the private constructor assigns id and shareTo, so they keep the
         * values given to shareProduct.
         */
        private String id;
        private String shareTo;

        private Params(String id, String shareTo) {
            this.id = id;
            this.shareTo = shareTo;
        }

        public static Params shareProduct(String id, String shareTo) {
            return new Params(id, shareTo);
        }
    }
}
