/*
 * Serializable menu entry with an id, a name, an integer flag and an icon.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class MenuEntity implements Serializable {
    public String id;

    public String name;

    public int flag;

    public String icon;
}
