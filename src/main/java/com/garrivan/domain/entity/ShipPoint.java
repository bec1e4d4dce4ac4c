/*
 * Holds one tracking checkpoint: location, message, a numeric checkpoint time and a display-time
 * string.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Tracking checkpoint entity.
 *
 */
public class ShipPoint implements Serializable{

    public String location;
    public long checkpointTime;
    public String message;
    public String displayTime;
}
