/*
 * Use case that loads a page of products for a collection through
 * ProductRepository.collectionWithFilter. It returns the repository's Observable of
 * BaseResponse<List<ProductEntity>> unchanged. Params bundles paging values skip and limit, a
 * collection id, a filter map and a parentSkus string, and is built only by forColletion. The
 * executors go to the UseCase superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class BannerCollectionUseCase extends UseCase<List<ProductEntity>, BannerCollectionUseCase.Params> {


    private final ProductRepository repository;

    @Inject
    BannerCollectionUseCase(ProductRepository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Observable<List<ProductEntity>> buildUseCaseObservable(Params params) {
        return null;
    }


    @Override
    Observable<BaseResponse<List<ProductEntity>>> buildUseCaseObservableCanEmitNull(Params params) {
        // The repository takes the values in a different order from Params: filterMap, skip,
        // limit, id, parentSkus. Keep this order when editing either signature. A null Params
        // throws NullPointerException here.
        return repository.collectionWithFilter(params.filterMap, params.skip, params.limit, params.id, params.parentSkus);
    }


    public static class Params {
        /**
         * skip and limit are passed to the repository without checks. For example, skip 20 and
         * limit 10 are forwarded as 20 and 10.
         */
        private int skip;
        private int limit;
        private String id;
        /**
         * The caller's HashMap is stored by reference, so later changes to it made before the call
         * reaches the repository are seen there.
         */
        private HashMap<String, String> filterMap;
        private String parentSkus;

        private Params(int skip, int limit, String id, HashMap<String, String> filterMap, String parentSkus) {
            this.skip = skip;
            this.limit = limit;
            this.id = id;
            this.filterMap = filterMap;
            this.parentSkus = parentSkus;
        }

        /**
         * Argument order matches the private constructor. No defaults are filled in and no values
         * are validated.
         */
        public static Params forColletion(int skip, int limit, String id, HashMap<String, String> filterMap, String parentSkus) {
            return new Params(skip, limit, id, filterMap, parentSkus);
        }
    }

}
