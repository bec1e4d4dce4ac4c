/*
 * Binds two domain interfaces to data-layer classes, FilterRepository to FilterDataRepository and
 * ProductRepository to ProductDataRepository, with each provider returning its injected argument
 * unchanged; neither is scoped, so Dagger calls them per request.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.FilterDataRepository;
import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.repository.FilterRepository;
import com.garrivan.domain.repository.ProductRepository;

import dagger.Provides;

@dagger.Module
public class ProductFilterModule {

    /**
     * 提供 过滤仓库
     */

    @Provides
    public FilterRepository provideFilterRepository(FilterDataRepository filterDataRepository) {
        return filterDataRepository;
    }

    @Provides
    public ProductRepository provideProductRepository(ProductDataRepository productDataRepository) {
        return productDataRepository;
    }
}
