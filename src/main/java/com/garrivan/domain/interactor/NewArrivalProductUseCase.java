/*
 * Fetches the new-arrival product list through ProductRepository.newArrivals, narrowed by an
 * optional FilterEntity carried in Params. buildUseCaseObservableCanEmitNull supplies the two int
 * arguments itself and returns the repository's BaseResponse stream unchanged. Params instances
 * come only from forOrder because the Params constructor is private.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class NewArrivalProductUseCase extends UseCase<List<ProductEntity>, NewArrivalProductUseCase.Params> {

    private final ProductRepository productRepository;


    @Inject
    NewArrivalProductUseCase(ProductRepository productRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    Observable<BaseResponse<List<ProductEntity>>> buildUseCaseObservableCanEmitNull(Params params) {
        // The two int arguments are fixed constants, so every call passes 0 and 40 whatever Params
        // holds; only the filter changes between calls. A null params throws NullPointerException,
        // but a null filterEntity is passed on as is.
        return this.productRepository.newArrivals(0,40,params.filterEntity);
    }

    @Override
    Observable<List<ProductEntity>> buildUseCaseObservable(Params params) {
        return null;
    }

    public static class Params {
        private FilterEntity filterEntity;

        private Params(FilterEntity filterEntity) {
            this.filterEntity=filterEntity;
        }

        /**
         * The only way to build Params, because the constructor is private.
         */
        public static NewArrivalProductUseCase.Params forOrder(FilterEntity filterEntity) {
            return new NewArrivalProductUseCase.Params(filterEntity);
        }
    }
}
