/*
 * Use case that loads a page of products matching a FilterEntity through
 * ProductRepository.categoryDetail. It returns the repository's Observable of
 * BaseResponse<List<ProductEntity>> unchanged. Unlike the other use cases, it checks Params for
 * null first. Params has a public constructor for any page size, while forFilter fixes the page
 * size at 26.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class CategoryDetailUseCase extends UseCase<List<ProductEntity>, CategoryDetailUseCase.Params> {


    private final ProductRepository repository;

    @Inject
    CategoryDetailUseCase(ProductRepository repository, ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Observable<List<ProductEntity>> buildUseCaseObservable(Params params) {
        return null;
    }


    @Override
    Observable<BaseResponse<List<ProductEntity>>> buildUseCaseObservableCanEmitNull(Params params) {
        // Guava's checkNotNull throws NullPointerException with this message, so a missing Params
        // fails with a clear reason.
        Preconditions.checkNotNull(params, "The params can't be null");
        // The repository takes filterEntity before skip and limit, which is a different order from
        // the Params constructor.
        return repository.categoryDetail(params.filterEntity,params.skip,params.limit, params.parentSkus);
    }

    public static class Params {
        private int skip;
        private int limit;
        private FilterEntity filterEntity;
        private String parentSkus;

        /**
         * Constructor order is skip, limit, filterEntity, parentSkus. Neither skip nor limit is
         * range-checked.
         */
        public Params(int skip, int limit, FilterEntity filterEntity, String parentSkus) {
            this.skip = skip;
            this.limit = limit;
            this.filterEntity = filterEntity;
            this.parentSkus = parentSkus;
        }

        public static Params forFilter(FilterEntity filterEntity, int skip, String parentSkus) {
            // Reorders the arguments into the constructor and fixes limit at 26. For example,
            // forFilter(f, 52, "p") gives skip 52, limit 26, filter f and parentSkus "p", which is
            // the third page of 26.
            return new Params(skip, 26, filterEntity, parentSkus);
        }
    }

}
