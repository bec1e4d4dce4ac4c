/*
 * Use case that asks ShoppingCartRepository to set the inventory of one variant. It hands back the
 * repository's Observable of BaseResponse<BagEntity> without changing it. Callers build Params
 * only through forVariant, because the Params constructor is private. The thread executor and
 * post-execution thread are passed straight to the UseCase superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class BagAdjustInventoryUseCase extends UseCase<BagEntity, BagAdjustInventoryUseCase.Params> {


    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    BagAdjustInventoryUseCase(ShoppingCartRepository shoppingCartRepository, ThreadExecutor threadExecutor,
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
        // Passes variantsId first and inventory second. Params is not checked, so a null Params
        // throws NullPointerException on this line.
        return this.shoppingCartRepository.adjustInventory(params.variantsId, params.inventory);
    }


    public static class Params {

        private final String variantsId;
        private final int inventory;

        private Params(String variantsId, int inventory) {
            this.variantsId = variantsId;
            this.inventory = inventory;
        }

        /**
         * Stores both values exactly as given, with no range check on inventory, so zero or
         * negative counts reach the repository unchanged.
         */
        public static Params forVariant(String variantsId, int inventory) {
            return new Params(variantsId, inventory);
        }
    }

}
