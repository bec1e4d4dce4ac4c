package com.garrivan.domain.entity;

import java.io.Serializable;

public class BannerEntity implements Serializable {

    public String id;

    public String name;

    /**
     * Deep link opened on a tap; when empty the banner opens collection id.
     */
    public String relateHref;

    public String mobileImage;
}
