package com.garrivan.domain.entity;

import java.io.Serializable;

public class AppConfigEntity implements Serializable {

    /**
     * Base of every image URL.
     */
    public String baseImageUrl;

    /**
     * Base of shared links.
     */
    public String baseServerUrl;

    /**
     * Width to height ratio of showing images; 0 when not set.
     */
    public double aspectRatio;

    public boolean uploadReviewImageSwitch;

    public String mexicoPublicKey;
}
