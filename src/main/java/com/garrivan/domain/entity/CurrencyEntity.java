/*
 * Serializable label and value pair for a currency.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class CurrencyEntity implements Serializable {
    public String label;
    public String value;
}
