package com.dalvitro.dalvitro.view;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.lang.reflect.Field;

/**
 * The host's part, where Robolectric differs from Android; Robolectric runs this class in place of BaseApplication.
 * Android creates the manifest's content providers (the Facebook SDK's start-up among them) before the application's
 * onCreate; Robolectric creates them only when first used. Retrofit delivers callbacks on the main thread when it
 * sees Android's VM name; on Robolectric's JVM it would deliver them on OkHttp's threads. Android starts each app with
 * Material's snackbar queue (a static SnackbarManager) empty; Robolectric keeps statics between the tests of a class,
 * so a snackbar an earlier test left showing, its timeout dropped with that test's looper, could hold the queue.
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
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
