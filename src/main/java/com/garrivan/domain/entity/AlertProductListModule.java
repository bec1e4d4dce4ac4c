/*
 * Payload of a product-list notification: image URLs, text and tap target.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class AlertProductListModule implements Serializable {

    public List<String> images;

    public String content;

    public DeepLinkEntity deepLink;
}
