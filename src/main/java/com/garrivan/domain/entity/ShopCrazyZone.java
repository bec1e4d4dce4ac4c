/*
 * Holds a promotional zone: its text, two images, a start and end time, and a list of
 * ShopCrazyZoneCollection tabs.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopCrazyZone implements Serializable
{
    public String title;
    public String description;
    public String imageUrl;
    public String imageUrl2;
    public long startTime;
    public long endTime;
    public ArrayList<ShopCrazyZoneCollection> flashDealsTab;
}
