/*
 * Serializable record of an id, a name and a creation time as a long.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class CrazyZoneEntity implements Serializable{

    public String id;

    public String name;

    public long createDate;

}
