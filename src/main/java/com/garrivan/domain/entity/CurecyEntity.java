/*
 * Plain, non-serializable pair of a name string and a unit string.
 */
package com.garrivan.domain.entity;

public class CurecyEntity {

    public String name;
    public String unit;
}
