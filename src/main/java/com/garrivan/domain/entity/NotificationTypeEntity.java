/*
 * Serializable push notification type with a display name and an open flag.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class NotificationTypeEntity implements Serializable {

    public String pushNotificationType;

    public String name;

    public boolean open;
}
