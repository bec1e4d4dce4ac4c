package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AWS Mobile Analytics' event (aws-android-sdk-mobileanalytics, not served by Maven
 * Central): an event type with its attributes. withAttribute adds to this event and returns it.
 */
public class AnalyticsEvent {

    private final String eventType;
    private final Map<String, String> attributes = new HashMap<>();

    AnalyticsEvent(String eventType) {
        this.eventType = eventType;
    }

    public AnalyticsEvent withAttribute(String name, String value) {
        attributes.put(name, value);
        return this;
    }
}
