package com.garrivan.domain.entity;

/**
 * Notification type 1: a small image beside a text.
 */
public class AlertSmallImageAndTextEntity extends BaseAlertEntity {

    public AlertSmallImageAndTextModule model;
}
