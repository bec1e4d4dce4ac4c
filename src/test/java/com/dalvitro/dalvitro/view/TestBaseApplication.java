package com.dalvitro.dalvitro.view;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * The host's part: Android creates the manifest's content providers (the Facebook SDK's start-up among them) before
 * the application's onCreate; Robolectric, the host, creates them only when first used. Robolectric runs this
 * class in place of BaseApplication.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        try {
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
