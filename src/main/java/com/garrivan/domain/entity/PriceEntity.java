/*
 * Money value kept as text: amount and unit strings plus a currency. toString joins unit and
 * amount, so unit "$" and amount "12.5" give "$12.5", and the other helpers parse amount as a
 * double.
 */
package com.garrivan.domain.entity;

import com.garrivan.domain.utils.TextUtils;

import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;

public class PriceEntity implements Serializable {
    public String amount;

    public String unit;

    public String currency;

    /**
     * The only constructor, so Java code must supply both values; currency stays null until
     * assigned.
     */
    public PriceEntity(String amount, String unit) {
        this.amount = amount;
        this.unit = unit;
    }

    //序列化策略替代
    private void writeObject(java.io.ObjectOutputStream out)throws IOException{
        // Writes amount and then unit only; currency is not written and reads back as null.
        out.writeObject(this.amount);
        out.writeObject(this.unit);
    }
    private void readObject(java.io.ObjectInputStream in)throws IOException, ClassNotFoundException{
        this.amount = (String) in.readObject();
        this.unit = (String) in.readObject();
    }

    @Override
    public String toString() {
        // Replaces a null unit or amount with "" on the object itself, so later reads of those
        // fields see empty strings instead of null.
        if (unit == null) {
            unit = "";
        }
        if (amount == null) {
            amount = "";
        }
        return unit + amount;
    }

    public String toUnitString() {
        if (unit == null) {
            unit = "";
        }
        return unit;
    }

    public String toAmountString() {
        if (amount == null) {
            amount = "";
        }
        return amount;
    }

    /**
     * Rounds the trimmed amount to two decimals with the pattern "0.00", so " 12.5 " gives
     * "12.50"; the decimal separator follows the default locale, a null amount throws
     * NullPointerException and non-numeric text throws NumberFormatException.
     */
    public String getAmoutNum(){
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(Double.parseDouble(amount.trim()));
    }

    public boolean isZero() {
        // True only for a non-empty amount that parses to zero, so "0.00" counts as zero while
        // null or "" does not; non-numeric text throws NumberFormatException.
        if(!TextUtils.isEmpty(amount) && Double.parseDouble(amount) == 0) {
            return true;
        }else {
            return false;
        }
    }
}
