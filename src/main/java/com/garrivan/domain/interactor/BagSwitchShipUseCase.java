/*
 * Use case that calls ShoppingCartRepository.moveToOverseas for one variant. It returns that
 * Observable of BaseResponse<BagEntity> without mapping it. Params wraps a single variant id and
 * is made only by forVariant. Thread executor and post-execution thread are handed to the UseCase
 * superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class BagSwitchShipUseCase extends UseCase<BagEntity, BagSwitchShipUseCase.Params> {


    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    BagSwitchShipUseCase(ShoppingCartRepository shoppingCartRepository, ThreadExecutor threadExecutor,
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
        // Reads only variantsId from params. A null Params throws NullPointerException before the
        // repository is reached.
        return this.shoppingCartRepository.moveToOverseas(params.variantsId);
    }


    public static class Params {

        private final String variantsId;

        private Params(String variantsId) {
            this.variantsId = variantsId;
        }

        /**
         * Stores the id unchanged, without a check for null or empty values.
         */
        public static Params forVariant(String variantsId) {
            return new Params(variantsId);
        }
    }

}
