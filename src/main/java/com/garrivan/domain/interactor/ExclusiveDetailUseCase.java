/*
 * Loads a page of products for a category detail screen. Params carries skip, limit, a
 * FilterEntity and a category id. The build method picks between two repository calls: the
 * category id "arrival" sends the request to newArrivalDetail, and any other id goes to
 * exclusiveDetail together with that id. The repository's observable is returned unchanged.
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

public class ExclusiveDetailUseCase extends UseCase<List<ProductEntity>,ExclusiveDetailUseCase.Params> {

    private final ProductRepository repository;

    @Inject
    ExclusiveDetailUseCase(ProductRepository repository,ThreadExecutor threadExecutor,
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
        // Throws a NullPointerException with this message when params is null, so the later params
        // null test always passes.
        Preconditions.checkNotNull(params, "The params can't be null");
        // The match uses equals and is case-sensitive, so "Arrival" or a null id goes to
        // exclusiveDetail. For example, forFilter(f, 52, "arrival") calls newArrivalDetail(f, 52,
        // 26), and the category id is not passed on.
        if (params != null && params.categoryId != null && params.categoryId.equals("arrival")) {
            return repository.newArrivalDetail(params.filterEntity, params.skip, params.limit);
        } else {
            // Passes categoryId as the last argument, which can be null here.
            return repository.exclusiveDetail(params.filterEntity, params.skip, params.limit, params.categoryId);
        }
    }


    public static class Params {
        private int skip;
        private int limit;
        private FilterEntity filterEntity;
        private String categoryId;

        /**
         * Public, so callers can choose any limit, unlike forFilter.
         */
        public Params(int skip, int limit,FilterEntity filterEntity,String categoryId) {
            this.skip = skip;
            this.limit = limit;
            this.filterEntity = filterEntity;
            this.categoryId = categoryId;
        }

        /**
         * Always sets limit to 26. For example, forFilter(f, 0, "x") creates skip 0, limit 26,
         * filter f, category "x".
         */
        public static Params forFilter(FilterEntity filterEntity,int skip,String categoryId) {
            return new Params(skip,26,filterEntity,categoryId);
        }
    }
}
