/*
 * Describes one search product item by its id and name strings.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

    public class SearchProductItemEntity implements Serializable {

public String id;
public String name;

        }
