/*
 * Holds a points total and a rank position, both ints that default to 0.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class Ranking implements Serializable {
    public int points;
    public int ranking;

    /**
     * For points 120 and ranking 3 this prints Ranking{points=120, ranking=3}.
     */
    @Override
    public String toString() {
        return "Ranking{" +
                "points=" + points +
                ", ranking=" + ranking +
                '}';
    }
}
