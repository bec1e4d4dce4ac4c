/*
 * Serializable pair of a commission amount, kept as a string, and its unit.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class CommissionInfo  implements Serializable {

    public String amount;

    public String unit;
}
