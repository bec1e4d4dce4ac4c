/*
 * Holds a date range stored as compact digit strings, plus a generated flag, and renders it as a
 * dotted range label.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class VoteRange implements Serializable {

    public String startDate;

    public String endDate;

    public boolean generated;

    /**
     * Joins both formatted dates with " - ", for example "1234.56.78 - 8765.43.21".
     */
    public String toItemStr() {

        return splitDate(startDate) + " - " +splitDate(endDate);

    }

    /**
     * Inserts dots after the first four and six characters, so "12345678" becomes "1234.56.78".
     * The input must have at least six characters; a shorter string or null throws.
     */
    public String splitDate(String date) {
        return date.substring(0 ,4) + "." + date.substring(4 ,6) + "." +date.substring(6);
    }

    @Override
    public String toString() {
        return "VoteRange{" +
                "startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", generated=" + generated +
                '}';
    }
}
