/*
 * Sends a like or unlike for a product: Params.forProduct records the product id and a flag, and
 * buildUseCaseObservableCanEmitNull picks which ProductRepository call to make from that flag.
 * Both calls return a BaseResponse of Object, which is passed back unchanged.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LikeProductUseCase extends UseCase<Object, LikeProductUseCase.Params> {

    private final ProductRepository repository;

    @Inject
    LikeProductUseCase(ProductRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Observable<BaseResponse<Object>> buildUseCaseObservableCanEmitNull(Params params) {
        // The flag chooses the call: forProduct("p1", true) goes to likeProduct("p1"), and
        // forProduct("p1", false) goes to unLikeProduct("p1"). A null params throws
        // NullPointerException when the flag is read.
        if(params.like){
            return repository.likeProduct(params.id);
        }else{
            return repository.unLikeProduct(params.id);
        }

    }

    @Override
    Observable<Object> buildUseCaseObservable(Params params) {
        return null;
    }

    public static class Params {

        private String id;
        private boolean like;

        public Params(String id, boolean like) {
            this.id = id;
            this.like = like;
        }

        /**
         * Static factory with the same effect as the public constructor.
         */
        public static Params forProduct(String id, boolean like) {
            return new Params(id,like);
        }

    }
}
