/*
 * Payload of a text-only notification and its tap deep link.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class AlertOnlyTextModule implements Serializable {

    public String content;

    public DeepLinkEntity deepLink;
}
