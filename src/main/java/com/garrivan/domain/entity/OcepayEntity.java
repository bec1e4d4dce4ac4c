/*
 * Wraps a single string field, quick, with no logic; unlike most entities here it is not
 * Serializable.
 */
package com.garrivan.domain.entity;

public class OcepayEntity {
    public String quick;
}
