/*
 * Binds CollectionRepository and BannerRepository to their data-layer classes for Dagger,
 * returning each injected data repository as is. The module must be built with a Context, which
 * its constructor stores.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import android.content.Context;

import com.dalvitro.data.repository.BannerDataRepository;
import com.dalvitro.data.repository.CollectionDataRepository;
import com.garrivan.domain.repository.BannerRepository;
import com.garrivan.domain.repository.CollectionRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class ShopFragmentModule {
    private final Context context;

    public ShopFragmentModule(Context context) {
        this.context = context;
    }

    @Provides
    CollectionRepository provideCollectionRepository(CollectionDataRepository collectionRepository) {
        return collectionRepository;
    }

    /**
     * This method supplies the BannerRepository binding, which
     * ShopFragmentModule_ProvideShoppingCartRepositoryFactory wraps.
     */
    @Provides
    BannerRepository provideShoppingCartRepository(BannerDataRepository shoppingCartRepository) {
        return shoppingCartRepository;
    }
}
