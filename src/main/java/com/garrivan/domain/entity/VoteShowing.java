package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Pairs a ShowingV2 with the viewer's like flag; toString embeds the showing's own toString.
 */
public class VoteShowing implements Serializable {

    public ShowingV2 showing;


    public boolean like;

    @Override
    public String toString() {
        return "VoteShowing{" +
                "showing=" + showing +
                ", like=" + like +
                '}';
    }
}
