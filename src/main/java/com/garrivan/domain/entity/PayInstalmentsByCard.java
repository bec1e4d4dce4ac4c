/*
 * One card instalment option: the number of instalments, commission, price per stage, and a flag
 * that starts false.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class PayInstalmentsByCard implements Serializable {
    public int number;
    public CommissionInfo commission;
    public StagePriceInfo stagePrice;
    public boolean flag = false;

}
