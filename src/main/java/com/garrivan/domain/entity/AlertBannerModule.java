/*
 * Payload of a banner notification: image, text and tap target.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class AlertBannerModule implements Serializable {

    public String image;

    public String content;

    public DeepLinkEntity deepLink;
}
