/*
 * Declares the @PerActivity Dagger component for the two sign-up activities, which draws on
 * ApplicationComponent and LoginModule and field-injects each activity through its own inject
 * overload.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.LoginModule;
import com.dalvitro.dalvitro.view.activity.SignUpActivity;
import com.dalvitro.dalvitro.view.activity.SignUpBtFeelActivity;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = LoginModule.class)
public interface LoginComponent {

    void inject(@NotNull SignUpActivity signUpActivity);

    void inject(@NotNull SignUpBtFeelActivity signUpBtFeelActivity);

}
