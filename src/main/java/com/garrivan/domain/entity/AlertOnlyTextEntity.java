package com.garrivan.domain.entity;

/**
 * Notification type 3: text only.
 */
public class AlertOnlyTextEntity extends BaseAlertEntity {

    public AlertOnlyTextModule model;
}
