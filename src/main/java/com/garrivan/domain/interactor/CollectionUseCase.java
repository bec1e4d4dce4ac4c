/*
 * Fetches the user's collection list by returning the collection repository's observable with no
 * changes. The thread executor and post-execution thread go unchanged to the UseCase base class.
 * The Params type carries nothing, so every call makes the same request.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.CollectionEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.CollectionRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class CollectionUseCase extends UseCase<List<CollectionEntity>,CollectionUseCase.Params> {
    private final CollectionRepository repository;

    @Inject
    CollectionUseCase(CollectionRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Observable<List<CollectionEntity>> buildUseCaseObservable(Params params) {
        return null;
    }

    @Override
    Observable<BaseResponse<List<CollectionEntity>>> buildUseCaseObservableCanEmitNull(Params params) {
        // Params is ignored, so passing null here has the same effect as passing an empty
        // instance.
        return repository.collections();
    }


    /**
     * Empty type that only fills the second type argument of UseCase.
     */
    public static class Params {
    }
}
