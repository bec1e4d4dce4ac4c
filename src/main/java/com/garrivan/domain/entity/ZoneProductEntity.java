/*
 * Wraps a single ProductEntity.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class ZoneProductEntity implements Serializable
{
    public ProductEntity product;
}
