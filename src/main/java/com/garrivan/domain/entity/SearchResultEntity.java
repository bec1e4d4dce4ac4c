/*
 * Groups the product results with a SearchWordsEntity in one search result.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

    public class SearchResultEntity implements Serializable {

        public SearchProductEntity product;

public SearchWordsEntity words;

        }
