package com.garrivan.domain.entity;

/**
 * Notification type 4: credits gained or spent.
 */
public class AlertCreditEntity extends BaseAlertEntity {

    public AlertCreditModule model;
}
