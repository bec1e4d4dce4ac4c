package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A product the customer has bought, offered for a showing post.
 */
public class BoughtProduct implements Serializable {

    public String id;

    public String pcMainImage;
}
