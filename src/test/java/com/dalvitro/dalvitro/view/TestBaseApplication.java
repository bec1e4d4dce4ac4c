package com.dalvitro.dalvitro.view;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * The host's part, where Robolectric differs from Android; Robolectric runs this class in place of BaseApplication.
 * Android creates the manifest's content providers (the Facebook SDK's start-up among them) before the application's
 * onCreate; Robolectric creates them only when first used. Retrofit delivers callbacks on the main thread when it
 * sees Android's VM name; on Robolectric's JVM it would deliver them on OkHttp's threads.
 */
public class TestBaseApplication extends BaseApplication {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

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
