/*
 * Dagger factory that builds a new ShoppingCartDataRepository on each get(). It reads the Context
 * from its provider at that moment rather than when the factory is constructed.
 */
package com.dalvitro.data.repository.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartDataRepository_Factory implements Factory<ShoppingCartDataRepository> {
    private final Provider<Context> contextProvider;

    public ShoppingCartDataRepository_Factory(Provider<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    @Override
    public ShoppingCartDataRepository get() {
        return new ShoppingCartDataRepository(contextProvider.get());
    }

    public static Factory<ShoppingCartDataRepository> create(Provider<Context> contextProvider){
        return new ShoppingCartDataRepository_Factory(contextProvider);
    }
}
