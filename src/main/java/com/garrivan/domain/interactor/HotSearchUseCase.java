/*
 * Exposes the hot-search string list as a use case; buildUseCaseObservableCanEmitNull returns
 * HotSearchRepository.hotSearch unchanged. The repository comes through the injected constructor
 * and the executors go to the UseCase superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.HotSearchRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class HotSearchUseCase extends UseCase<List<String>, HotSearchUseCase.Params> {

    private final HotSearchRepository repository;

    @Inject
    HotSearchUseCase(HotSearchRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Observable<BaseResponse<List<String>>> buildUseCaseObservableCanEmitNull(Params params) {
        // The repository call takes no input, so params is ignored and may be null.
        return repository.hotSearch();
    }

    @Override
    Observable<List<String>> buildUseCaseObservable(Params params) {
        return null;
    }

    public static class Params {

        /**
         * Params has no state, so any instance works.
         */
        public Params() {

        }

    }
}
