/*
 * Pairs a welcome image URL with a DeepLinkEntity.
 */
package com.garrivan.domain.entity;

public class WelcomeModule {

    public String imageURL;

    public DeepLinkEntity deeplink;

}
