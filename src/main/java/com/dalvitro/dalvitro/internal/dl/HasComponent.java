package com.dalvitro.dalvitro.internal.dl;

/**
 * Interface representing a contract for clients that contains a component.
 */
public interface HasComponent<C> {
    /**
     * C is the component type this client exposes, so callers can inject from it.
     */
    C getComponent();
}
