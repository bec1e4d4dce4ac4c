/*
 * Serializable data holder for a combined promotion: numeric type and style codes, display text,
 * icon, deep link and an enabled flag.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class CombinatorialPromotionInfo implements Serializable {

    public int type;

    public int style;

    public String title;

    public DeepLinkEntity deepLink;

    public String description;

    public String icon;

    public boolean enabled;
}
