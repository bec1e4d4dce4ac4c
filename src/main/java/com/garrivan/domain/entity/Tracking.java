/*
 * Holds the tracking state of a shipment: carrier slug, tracking number, origin and destination
 * countries, timestamps, status and an active flag. Its checkpoints are kept in two separate
 * ShipPoint lists, one for origin and one for destination.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Tracking entity.
 *
 */
public class Tracking implements Serializable{

    public String id;
    public String orderId;
    public String trackingNumber;
    public String  slug;
    public String  origin_country;
    public String  destination_country;
    public long createDate;
    public long updateDate;
    public int status;
    public boolean active;
    public long lastOpTime;
    public List<ShipPoint> originPoints;
    public List<ShipPoint> destinPoints;

}
