/*
 * Binds ProductRepository to ProductDataRepository, returning the injected data repository
 * unchanged under the domain interface; the module is built with a Context it keeps in a field.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import android.content.Context;

import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.repository.ProductRepository;

import dagger.Provides;

@dagger.Module
public class ProductDataModule {

    private final Context context;

    public ProductDataModule(Context context) {
        this.context = context;
    }

    // 这里从仓库中注册产品接口
    @Provides
    ProductRepository provideProductRepository(ProductDataRepository productDataRepository) {
        return productDataRepository;
    }
}
