package com.garrivan.domain.entity;

import java.io.Serializable;

public class AlertCreditModule implements Serializable {

    /**
     * Credits gained (above zero) or spent.
     */
    public int num;

    public String content;

    public DeepLinkEntity deepLink;
}
