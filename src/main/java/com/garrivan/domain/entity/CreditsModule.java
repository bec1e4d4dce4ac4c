package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * The customer's credit points and the points that have run out.
 */
public class CreditsModule implements Serializable {

    private int points;
    private int overduePoints;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getOverduePoints() {
        return overduePoints;
    }

    public void setOverduePoints(int overduePoints) {
        this.overduePoints = overduePoints;
    }
}
