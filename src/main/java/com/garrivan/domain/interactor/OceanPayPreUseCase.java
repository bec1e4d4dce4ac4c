/*
 * Requests a pre-payment entity from ShoppingCartRepository.oceanPrePay as a use case. Params,
 * built with moveItems, carries payInstallments and cpf, but buildUseCaseObservableCanEmitNull
 * does not read either value and returns the repository stream unchanged. The repository comes
 * through the injected constructor and the executors go to UseCase.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.OceanPrePayEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class OceanPayPreUseCase extends UseCase<OceanPrePayEntity, OceanPayPreUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    OceanPayPreUseCase(ShoppingCartRepository shoppingCartRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override
    Observable<BaseResponse<OceanPrePayEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // The repository call takes no arguments, so params is never dereferenced and a null
        // Params passes without error.
        return shoppingCartRepository.oceanPrePay();
    }

    @Override
    Observable<OceanPrePayEntity> buildUseCaseObservable(Params params) {
        return null;
    }

    /**
     * Both fields are final and the constructor is private, so values are fixed at creation
     * through moveItems.
     */
    public static class Params {
        private final String payInstallments;
        private final String cpf;

        private Params(String payInstallments, String cpf) {
            this.payInstallments = payInstallments;
            this.cpf = cpf;
        }

        /**
         * The only way to create Params; it passes both strings through as they are.
         */
        public static OceanPayPreUseCase.Params moveItems(String payInstallments, String cpf) {
            return new OceanPayPreUseCase.Params(payInstallments, cpf);
        }
    }
}
