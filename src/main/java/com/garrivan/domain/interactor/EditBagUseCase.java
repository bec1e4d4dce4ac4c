/*
 * Edits the contents of a shopping bag by sending two strings, variant ids and quantities, to the
 * shopping cart repository and returning its observable unchanged. Callers build Params through
 * the editBag method because the constructor is private. The thread executor and post-execution
 * thread go to the UseCase base class.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class EditBagUseCase extends UseCase<BagEntity,EditBagUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    EditBagUseCase(ShoppingCartRepository shoppingCartRepository,ThreadExecutor threadExecutor,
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
        // Passes both strings through as they are, and a null params throws a NullPointerException
        // on field access.
        return shoppingCartRepository.editBag(params.variantsIds,params.numList);
    }


    /**
     * Both fields are final, so one Params instance always describes the same edit.
     */
    public static class Params {

        private final String variantsIds;
        private final String numList;

        private Params(String variantsIds,String numList) {
            this.variantsIds = variantsIds;
            this.numList = numList;
        }

        /**
         * Takes its arguments in the same order the repository's editBag receives them.
         */
        public static EditBagUseCase.Params editBag(String variantsIds,String numList) {
            return new EditBagUseCase.Params(variantsIds,numList);
        }
    }
}
