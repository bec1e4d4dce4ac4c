/*
 * Wraps a lookup by filter id as a use case: callers build Params with forIdFilter, and
 * buildUseCaseObservableCanEmitNull passes the stored id to FilterRepository.filter and returns
 * its BaseResponse stream unchanged. The constructor passes the thread executor and post-execution
 * thread to the UseCase superclass.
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

public class FilterUseCase extends UseCase<FilterEntity, FilterUseCase.Params> {

    private final FilterRepository repository;

    @Inject
    FilterUseCase(FilterRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Observable<BaseResponse<FilterEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // Guava throws NullPointerException here when params is null; a null id inside Params is
        // not checked and reaches the repository as is.
        Preconditions.checkNotNull(params);
        return repository.filter(params.id);
    }

    @Override
    Observable<FilterEntity> buildUseCaseObservable(Params params) {
        return null;
    }

    public static class Params {

        private String id;

        public Params(String id) {
            this.id = id;
        }

        /**
         * Static factory with the same effect as the public constructor.
         */
        public static Params forIdFilter(String id) {
            return new Params(id);
        }

    }
}
