/*
 * Pairs an amount string with a unit that defaults to "".
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class StagePriceInfo implements Serializable
{

    public String amount;
    public String unit = "";
}
