/*
 * Runs a search through SearchRepository.searchResult using the text held in Params.
 * buildUseCaseObservableCanEmitNull returns the repository's
 * BaseResponse<SearchResultResponseEntity> stream unmapped. Params wraps a single search string
 * and is built only through its searchValue factory.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.SearchResultResponseEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.SearchRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SearchUseCase extends UseCase<SearchResultResponseEntity, SearchUseCase.Params> {

    private final SearchRepository repository;

    @Inject
    SearchUseCase(SearchRepository repository, ThreadExecutor threadExecutor,
                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Observable<BaseResponse<SearchResultResponseEntity>> buildUseCaseObservableCanEmitNull(final Params params) {
        // params is dereferenced without a check, so a null throws NullPointerException; the
        // search string itself is passed through as given, with no trimming or validation here.
        return repository.searchResult(params.searchValue);
    }

    @Override
    Observable<SearchResultResponseEntity> buildUseCaseObservable(Params params) {
        return null;
    }

    public static class Params {
        private String searchValue;

        /**
         * Private, so searchValue is the only way to create a Params.
         */
        private Params(String searchValue) {
            this.searchValue = searchValue;
        }

        public static Params searchValue(String searchValue) {
            return new Params(searchValue);
        }
    }
}
