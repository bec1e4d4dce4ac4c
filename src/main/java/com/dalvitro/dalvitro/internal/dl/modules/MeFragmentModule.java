/*
 * Binds the domain UserRepository to UserDataRepository by returning the injected data repository
 * itself, so requests for UserRepository resolve to that object; the module is built with a
 * Context.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import android.content.Context;

import com.dalvitro.data.repository.UserDataRepository;
import com.garrivan.domain.repository.UserRepository;

import dagger.Provides;

@dagger.Module
public class MeFragmentModule {

    private final Context context;

    public MeFragmentModule(Context context) {
        this.context = context;
    }

    @Provides
    public UserRepository provideUserRepository(final UserDataRepository profileDataRepository) {
        return profileDataRepository;
    }
}
