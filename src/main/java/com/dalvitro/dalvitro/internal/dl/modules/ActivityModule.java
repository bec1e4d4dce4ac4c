/*
 * Hands the Activity given at construction to Dagger as a binding under the PerActivity scope
 * annotation, so injections within that scope receive that same instance.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import android.app.Activity;

import com.dalvitro.dalvitro.internal.dl.PerActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return mActivity;
    }
}
