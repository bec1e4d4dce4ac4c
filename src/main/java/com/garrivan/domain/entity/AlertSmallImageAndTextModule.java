/*
 * Payload of a small-image notification: text, one image and tap target.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class AlertSmallImageAndTextModule implements Serializable {

    public String content;

    public String image;

    public DeepLinkEntity deepLink;
}
