/*
 * Holds an int count and a list of search product items.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

    public class SearchProductEntity  implements Serializable {

        public int count;
public List<SearchProductItemEntity> result;

        }
