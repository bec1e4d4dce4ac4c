/*
 * Declares the @PerActivity ticket component that DaggerTicketComponent implements, which builds
 * ContactSupportActivity and SuggestionActivity from TicketModule plus the context, executors and
 * api that ApplicationComponent exposes.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.TicketModule;
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity;
import com.dalvitro.dalvitro.view.activity.SuggestionActivity;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = TicketModule.class)
public interface TicketComponent {

    void inject(@NotNull ContactSupportActivity supportActivity);

    void inject(SuggestionActivity suggestionActivity);
}
