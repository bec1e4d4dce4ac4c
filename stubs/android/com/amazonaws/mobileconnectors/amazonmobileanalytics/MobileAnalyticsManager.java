package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import android.content.Context;

/**
 * Stand-in for AWS Mobile Analytics' manager (aws-android-sdk-mobileanalytics, not served by Maven
 * Central). An analytics SDK is not rebuilt: it sends nothing, and the app and pool ids are unused.
 */
public class MobileAnalyticsManager {

    private static MobileAnalyticsManager instance;
    private final EventClient eventClient = new EventClient();

    private MobileAnalyticsManager() {
    }

    public static synchronized MobileAnalyticsManager getOrCreateInstance(Context context, String appId, String identityPoolId) {
        if (instance == null) instance = new MobileAnalyticsManager();
        return instance;
    }

    public EventClient getEventClient() {
        return eventClient;
    }
}
