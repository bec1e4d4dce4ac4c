/*
 * Holds two server-reported counts: unread notifications and shopping cart items.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class BaseInfoResponse implements Serializable {

    public int noReadNotificationCount;

    public int shoppingCartItemCount;
}
