/*
 * Binds LoginInRepository to LoginInDataRepository by returning the injected data repository
 * unchanged under the domain interface.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.LoginInDataRepository;
import com.garrivan.domain.repository.LoginInRepository;

import dagger.Provides;

@dagger.Module
public class LoginModule {

    public LoginModule() {
    }


    @Provides
    public LoginInRepository provideLoginRepository(
            LoginInDataRepository loginInDataRepository) {
        return loginInDataRepository;
    }
}
