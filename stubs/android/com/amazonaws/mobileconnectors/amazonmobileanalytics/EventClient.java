package com.amazonaws.mobileconnectors.amazonmobileanalytics;

/**
 * Stand-in for AWS Mobile Analytics' event client (aws-android-sdk-mobileanalytics, not served by
 * Maven Central). An analytics SDK is not rebuilt: recorded events are dropped.
 */
public class EventClient {

    EventClient() {
    }

    public AnalyticsEvent createEvent(String eventType) {
        return new AnalyticsEvent(eventType);
    }

    public void recordEvent(AnalyticsEvent event) {
    }
}
