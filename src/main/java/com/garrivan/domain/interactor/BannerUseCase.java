/*
 * Use case that fetches banners from BannerRepository.banners. It returns that Observable of
 * BaseResponse<List<BannerEntity>> unchanged. Params has no fields, and the executors are
 * forwarded to the UseCase superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.BannerEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.BannerRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class BannerUseCase extends UseCase<List<BannerEntity>, BannerUseCase.Params> {


    private final BannerRepository bannerRepository;

    @Inject
    BannerUseCase(BannerRepository bannerRepository, ThreadExecutor threadExecutor,
                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.bannerRepository = bannerRepository;
    }

    @Override
    Observable<List<BannerEntity>> buildUseCaseObservable(Params params) {
        return null;
    }


    @Override
    Observable<BaseResponse<List<BannerEntity>>> buildUseCaseObservableCanEmitNull(Params params) {
        // Params is never read here, so this method does not fail on a null Params.
        return this.bannerRepository.banners();
    }


    /**
     * Has no fields or factory method; its implicit public constructor is the only way to create
     * it.
     */
    public static class Params {
    }

}
