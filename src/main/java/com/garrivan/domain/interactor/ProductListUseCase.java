/*
 * Loads a page of products from one of five ProductRepository queries, chosen by a list type
 * stored in Params. Each public Params factory picks a private constructor that carries only the
 * fields its query reads, then tags the instance through withListType. buildUseCaseObservable
 * switches on that tag, calls the matching repository method and maps the result through
 * ResponseFilter, so subscribers receive the bare product list. Every factory fixes the page limit
 * at 24.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ProductListUseCase extends UseCase<List<ProductEntity>, ProductListUseCase.Params> {

    private ProductRepository productRepository;

    @Inject
    ProductListUseCase(ProductRepository productRepository, ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    /**
     * The source is chosen by listType, which each Params factory method assigns to the
     * instance it constructs.
     */
    @Override
    Observable<List<ProductEntity>> buildUseCaseObservable(Params params) {
        // params is dereferenced without a check, so a null throws NullPointerException when the
        // stream is built.
        switch (params.listType) {
            case Params.normal_list:
                return productRepository.productList(params.menuId, params.skip, params.limit, params.groupNo)
                                        .map(new ResponseFilter<List<ProductEntity>>());
            case Params.filter_list:
                return productRepository
                                .productFilterList(params.skip, params.limit, params.filterEntity)
                                .map(new ResponseFilter<List<ProductEntity>>());
            case Params.relative_list:
                return productRepository.relatedProduct(params.productId, params.skip, params.limit)
                                        .map(new ResponseFilter<List<ProductEntity>>());
            case Params.order_relative_list:
                return productRepository.orderRelatedProduct(params.productId, params.skip, params.limit)
                                        .map(new ResponseFilter<List<ProductEntity>>());
            case Params.me_relative_list:
                return productRepository.meRelatedProduct(params.skip, params.limit)
                                        .map(new ResponseFilter<List<ProductEntity>>());
            // The factories only set listType to one of the five constants, so a factory-built
            // Params never reaches this branch; any other value falls back to the normal-list
            // query.
            default:
                return productRepository.productList(params.menuId, params.skip, params.limit, params.groupNo)
                                        .map(new ResponseFilter<List<ProductEntity>>());
        }
    }

    public static class Params {
        /**
         * Values stored in listType and matched by the switch; they are private, so only the
         * factories below can assign them.
         */
        private static final int normal_list = 0;
        private static final int filter_list = 1;
        private static final int relative_list = 2;
        private static final int order_relative_list = 3;
        private static final int me_relative_list = 4;

        /**
         * Stays 0, which equals normal_list, until withListType runs; every factory calls it.
         */
        private int listType;
        private int skip;
        private int limit;
        private int groupNo;
        private String menuId;
        private FilterEntity filterEntity;
        private String productId;

        /**
         * Normal-list constructor: filterEntity and productId stay null, and the normal-list query
         * reads neither of them.
         */
        private Params(int skip, int limit, int groupNo, String menuId) {
            this.skip = skip;
            this.limit = limit;
            this.groupNo = groupNo;
            this.menuId = menuId;
        }

        /**
         * Filter-list constructor: menuId and productId stay null and groupNo stays 0, none of
         * which the filter query reads.
         */
        private Params(int skip, int limit, FilterEntity filterEntity) {
            this.skip = skip;
            this.limit = limit;
            this.filterEntity = filterEntity;
        }

        /**
         * Shared by the three related-list factories; menuId stays null and groupNo stays 0.
         */
        private Params(int skip, int limit, String productId) {
            this.skip = skip;
            this.limit = limit;
            this.productId = productId;
        }

        /**
         * Changes this instance and returns it, so a factory can build and tag a Params in one
         * expression.
         */
        private Params withListType(int listType) {
            this.listType = listType;
            return this;
        }

        public static Params productList(int skip, int groupNo, String menuId) {
            // For example productList(48, 2, "m") yields skip 48, limit 24, groupNo 2, menuId "m",
            // and the normal-list query.
            return new Params(skip, 24, groupNo, menuId).withListType(normal_list);
        }

        public static Params productList(int skip, FilterEntity filterEntity) {
            return new Params(skip, 24, filterEntity).withListType(filter_list);
        }

        public static Params relativeProduct(String productId, int skip) {
            return new Params(skip, 24, productId).withListType(relative_list);
        }

        public static Params OrderRelativeProduct(String productId, int skip) {
            return new Params(skip, 24, productId).withListType(order_relative_list);
        }

        public static Params meRelativeProduct(int skip) {
            // The me-related query reads only skip and limit, so the productId passed here is
            // never used.
            return new Params(skip, 24, "").withListType(me_relative_list);
        }
    }
}
