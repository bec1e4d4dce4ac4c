package com.garrivan.domain.entity;

/**
 * Notification type 2: a banner image.
 */
public class AlertBannerEntity extends BaseAlertEntity {

    public AlertBannerModule model;
}
