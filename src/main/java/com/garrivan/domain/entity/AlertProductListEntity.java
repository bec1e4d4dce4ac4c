package com.garrivan.domain.entity;

/**
 * Notification type 6: up to four product images and a text.
 */
public class AlertProductListEntity extends BaseAlertEntity {

    public AlertProductListModule model;
}
