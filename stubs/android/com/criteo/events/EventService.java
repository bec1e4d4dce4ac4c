package com.criteo.events;

import android.content.Context;

/**
 * Stand-in for the Criteo events SDK's event service (criteo-events-sdk, not served by Maven
 * Central). An ad/analytics SDK is not rebuilt: it takes the visitor's details and events and
 * sends nothing.
 */
public class EventService {

    public EventService(Context context) {
    }

    public void setCountry(String country) {
    }

    public void setLanguage(String language) {
    }

    public void setCustomerId(String customerId) {
    }

    public void setEmail(String email) {
    }

    public void send(Event event) {
    }
}
