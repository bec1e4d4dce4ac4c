/*
 * Use case that moves bag items to the wish list via ShoppingCartRepository.moveToWishList. It
 * returns the repository's Observable of BaseResponse<BagEntity> unchanged. Params carries two
 * strings, one of variant ids and one of product ids, and is created through moveItems. Scheduling
 * collaborators are forwarded to the UseCase superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class BagMoveToWishListUseCase extends UseCase<BagEntity, BagMoveToWishListUseCase.Params> {


    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    BagMoveToWishListUseCase(ShoppingCartRepository shoppingCartRepository, ThreadExecutor threadExecutor,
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
        // Argument order matters: both are Strings, so swapping variantsIds and productIds would
        // still compile. A null Params causes a NullPointerException here.
        return this.shoppingCartRepository.moveToWishList(params.variantsIds, params.productIds);
    }


    public static class Params {

        private final String variantsIds;
        private final String productIds;

        private Params(String variantsIds, String productIds) {
            this.variantsIds = variantsIds;
            this.productIds = productIds;
        }

        /**
         * Keeps the variantsIds, productIds order of the repository call. Nothing checks that the
         * two strings match in count or are non-empty.
         */
        public static Params moveItems(String variantsIds, String productIds) {
            return new Params(variantsIds, productIds);
        }
    }

}
