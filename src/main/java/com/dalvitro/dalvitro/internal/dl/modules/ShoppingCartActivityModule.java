/*
 * Binds ShoppingCartRepository to ShoppingCartDataRepository for Dagger by returning the injected
 * data repository unchanged. A Context must be passed in when the module is constructed, and the
 * constructor stores it.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import android.content.Context;

import com.dalvitro.data.repository.datasource.ShoppingCartDataRepository;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class ShoppingCartActivityModule {
    private final Context context;

    public ShoppingCartActivityModule(Context context) {
        this.context = context;
    }

    @Provides
    ShoppingCartRepository provideShoppingCartRepository(
            ShoppingCartDataRepository shoppingCartRepository) {
        return shoppingCartRepository;
    }
}
