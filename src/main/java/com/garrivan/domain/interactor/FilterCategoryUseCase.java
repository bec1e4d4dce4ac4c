/*
 * Fetches the filter options for one category id from the filter repository and returns its
 * observable unchanged. Params wraps only that id. The thread executor and post-execution thread
 * go to the UseCase base class.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.FilterRepository;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FilterCategoryUseCase extends UseCase<FilterEntity,FilterCategoryUseCase.Params> {

    private final FilterRepository repository;

    @Inject
    FilterCategoryUseCase(FilterRepository repository,ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }


    public static class Params {
        private String id;

        public Params(String id) {
            this.id = id;
        }

        /**
         * Does the same as the public constructor, and neither one checks the id.
         */
        public static Params forIdFilter(String id) {
            return new Params(id);
        }
    }


    @Override
    Observable<FilterEntity> buildUseCaseObservable(Params params) {
        return null;
    }

    @Override
    Observable<BaseResponse<FilterEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // Rejects a null params with a NullPointerException, but a null id inside it is still
        // passed to filterByCategoryId.
        Preconditions.checkNotNull(params);
        return repository.filterByCategoryId(params.id);
    }
}
