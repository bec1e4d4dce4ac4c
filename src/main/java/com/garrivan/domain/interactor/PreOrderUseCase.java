/*
 * Requests a page of pre-order products from ProductRepository, with the paging bounds carried in
 * a Params object. The result comes from buildUseCaseObservableCanEmitNull, which returns the
 * repository stream of BaseResponse wrappers as it is, so no ResponseFilter mapping happens here.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class PreOrderUseCase extends UseCase<List<ProductEntity>, PreOrderUseCase.Params> {

    private final ProductRepository repository;

    @Inject
    PreOrderUseCase(ProductRepository repository, ThreadExecutor threadExecutor,
                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Observable<BaseResponse<List<ProductEntity>>> buildUseCaseObservableCanEmitNull(final Params params) {
        // params is dereferenced directly, so a null params throws NullPointerException when the
        // stream is built.
        return repository.preOrder(params.skip, params.limit);
    }

    @Override
    Observable<List<ProductEntity>> buildUseCaseObservable(Params params) {
        return null;
    }

    public static class Params {
        /**
         * Not final, but only the private constructor assigns skip and limit, so a Params keeps
         * its values once built.
         */
        private int skip;
        private int limit;

        private Params(int skip, int limit) {
            this.skip = skip;
            this.limit = limit;
        }

        public static Params skipFrom(int skip, int limit) {
            return new Params(skip, limit);
        }

        public static Params skipFrom(int skip) {
            // Leaving out the limit gives a page of 50; for example skipFrom(100) yields skip 100
            // and limit 50.
            return new Params(skip, 50);
        }
    }
}
