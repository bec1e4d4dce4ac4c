package com.criteo.events;

/**
 * Stand-in for the Criteo events SDK's home-page view event (criteo-events-sdk, not served by
 * Maven Central).
 */
public class HomeViewEvent extends Event {
}
