/*
 * Wraps one SearchResultEntity as groupResult, so the items sit at groupResult.product.result.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

    public class SearchResultResponseEntity implements Serializable {

public SearchResultEntity groupResult;

        }
