package com.criteo.events;

/**
 * Stand-in for the Criteo events SDK's event type (criteo-events-sdk, not served by Maven Central).
 */
public abstract class Event {
}
