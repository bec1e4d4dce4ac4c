/*
 * Holds one collection in a zone tab: names, images and an icon, a time window, an integer off
 * value, a creation time and a server time.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class ShopCrazyZoneCollection implements Serializable
{
    public String collectionId;
    public String name;
    public long startDate;
    public long endDate;
    public String image;
    public String image2;
    public String icon;
    public int offValue;
    public String pcImage;
    public long createDate;
    public long serverTime;
}
