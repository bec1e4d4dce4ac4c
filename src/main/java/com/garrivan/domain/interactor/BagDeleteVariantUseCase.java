/*
 * Use case that removes bag variants through ShoppingCartRepository.removeVariants. It returns the
 * repository's Observable of BaseResponse<BagEntity> as is. Params holds a single String of
 * variant ids, built only through editBag. The executor and post-execution thread go to the
 * UseCase superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class BagDeleteVariantUseCase extends UseCase<BagEntity, BagDeleteVariantUseCase.Params> {


    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    BagDeleteVariantUseCase(ShoppingCartRepository shoppingCartRepository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override
    Observable<BagEntity> buildUseCaseObservable(Params params) {
        return null;
    }


    @Override
    Observable<BaseResponse<BagEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // The ids string goes to the repository unparsed, so its format is whatever the caller and
        // repository agree on. A null Params throws NullPointerException here.
        return this.shoppingCartRepository.removeVariants(params.variantsIds);
    }


    public static class Params {

        private final String variantsIds;

        private Params(String variantsIds) {
            this.variantsIds = variantsIds;
        }

        /**
         * Sole way to create Params from outside, since the constructor is private. The string is
         * stored as given, and an empty or null value is not rejected.
         */
        public static Params editBag(String variantsIds) {
            return new Params(variantsIds);
        }
    }

}
