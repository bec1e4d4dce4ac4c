/*
 * Supplies the full category list by passing the repository's observable straight through. The
 * constructor hands the thread executor and post-execution thread to the UseCase base class
 * unchanged.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.CategoryEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.CategoryRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * The first type argument is the list of categories and the second is the empty Params type below.
 */
public class CategoryUseCase extends UseCase<List<CategoryEntity>,CategoryUseCase.Params> {

    private final CategoryRepository repository;

    @Inject
    CategoryUseCase(CategoryRepository repository,
                    ThreadExecutor threadExecutor,
                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }


    /**
     * Holds no data, and neither build method reads the argument, so any instance or null gives
     * the same request.
     */
    public static class Params {
    }

    @Override
    Observable<List<CategoryEntity>> buildUseCaseObservable(Params params) {
        return null;
    }

    @Override
    Observable<BaseResponse<List<CategoryEntity>>> buildUseCaseObservableCanEmitNull(Params params) {
        // Returns the repository's observable untouched, so its BaseResponse values and any errors
        // reach subscribers exactly as produced.
        return repository.allCategory();
    }
}
