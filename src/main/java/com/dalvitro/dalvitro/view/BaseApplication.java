package com.dalvitro.dalvitro.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;
import com.criteo.events.EventService;
import com.dalvitro.dalvitro.internal.dl.components.ApplicationComponent;
import com.dalvitro.dalvitro.internal.dl.components.DaggerApplicationComponent;
import com.dalvitro.dalvitro.internal.dl.modules.ApiModule;
import com.dalvitro.dalvitro.internal.dl.modules.ApplicationModule;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.service.AutoLoginIntentService;
import com.dalvitro.dalvitro.view.session.MSession;
import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: app-wide session and counters, analytics clients, the Dagger application
 * component, and a list of the open activities.
 */
public class BaseApplication extends Application {

    public static MSession mSession = MSession.getInstance();
    public static MobileAnalyticsManager analytics;
    public static ApplicationModule appComponent;

    public static int timeCount;//seconds since the app went to the background
    public static int cartNotificationNum;
    public static int activityCount;//started (visible) activities
    public static boolean flagSettle;

    private static Context context;
    private static EventService criteoEventService;
    private static AppEventsLogger facebookLogger;

    /**
     * Open activities, oldest first; the last resumed one is moved to the end.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        appComponent = new ApplicationModule(this);
        // No analytics ids are configured for this build.
        analytics = MobileAnalyticsManager.getOrCreateInstance(this, null, null);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // Every start of the process passes here, also one without the splash screen (a push, a restored task).
        ContextCompat.startForegroundService(this, new Intent(this, AutoLoginIntentService.class));
    }

    public static Context getContext() {
        return context;
    }

    public ApplicationComponent getApplicationComponent() {
        if (applicationComponent == null) {
            applicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(appComponent)
                    .apiModule(new ApiModule(this))
                    .build();
        }
        return applicationComponent;
    }

    public static void recordAmazonEvent(AnalyticsEvent event) {
        analytics.getEventClient().recordEvent(event);
    }

    /**
     * The server's time of a response, or this device's time when the response carries none.
     */
    public static long getServerTime(long serverTime) {
        return serverTime > 0 ? serverTime : System.currentTimeMillis();
    }

    public static EventService getCriteoEventService() {
        if (criteoEventService == null) {
            criteoEventService = new EventService(context);
        }
        return criteoEventService;
    }

    public static AppEventsLogger getFacebookLogger() {
        if (facebookLogger == null) {
            facebookLogger = AppEventsLogger.newLogger(context);
        }
        return facebookLogger;
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes the open activities, except the task's root and the shopping cart.
     */
    public static void cleanActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isTaskRoot() && !(activity instanceof ShoppingCartActivity)) {
                activity.finish();
            }
        }
    }

    private static class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            activities.remove(activity);
            activities.add(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            // The app went to the background (e.g. the Home key): HomeKeyBroadCastReceiver
            // starts the cart reminder.
            if (activityCount == 0 && !activity.isChangingConfigurations()) {
                activity.sendBroadcast(new Intent("homekey"));
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }
}
