/*
 * Builds image URLs by putting one base URL in front of a resource path, often with a size or
 * category folder in between. The base is read from the session's app config only once, when the
 * class is first initialised, and a fixed host is used if that config is null at that moment.
 * Changes to the config after that are not seen.
 */
package com.dalvitro.dalvitro.mapper;

import android.text.TextUtils;

import com.dalvitro.dalvitro.view.BaseApplication;

public final class UrlMapper {

    public static final String IMAGE_BASE_URL = BaseApplication.mSession.appConfig != null ?
            BaseApplication.mSession.appConfig.baseImageUrl : "http://image.shop-cdn.example";

    private static String getSmallImageUrl(String resource) {
        return IMAGE_BASE_URL + "/small/" + resource;
    }

    public static String getMediumBitmapUrl(String resource) {
        return IMAGE_BASE_URL + "/medium/" + resource;
    }

    public static String getMediumSelectBitmapUrl(String resource) {
        // No folder or separator is inserted, so the resource has to carry its own leading slash,
        // as in "/a.jpg".
        return IMAGE_BASE_URL + resource;
    }

    public static String getLargeBitmapUrl(String resource) {
        return IMAGE_BASE_URL + "/large/" + resource;
    }

    public static String getOrginalBitmapUrl(String resource) {
        return IMAGE_BASE_URL + "/original/" + resource;
    }

    public static String getShoingMediumImageUrl(String resource) {
        return IMAGE_BASE_URL + "/showing/medium/" + resource;
    }

    public static String getFaceImageUrl(String resource) {
        return IMAGE_BASE_URL + "/icon/" + resource;
    }

    public static String getMediumBitmapUrlNone(String resource) {
        return IMAGE_BASE_URL + "/comment/medium/" + resource;
    }

    public static String getOriginalBitmapUrlNone(String resource) {
        return IMAGE_BASE_URL + "/comment/original/" + resource;
    }

    public static String getPersonalOriginalBitmapUrl(String resource) {
        return IMAGE_BASE_URL + "/showing/original/" + resource;
    }

    public static String getSmallImage(String resource) {
        return IMAGE_BASE_URL + "/small/" + resource;
    }

    public static String getCollectionUrl(String resource) {
        return IMAGE_BASE_URL + "/collection/" + resource;
    }

    public static String getBitmapUrl(String resource) {
        return IMAGE_BASE_URL + resource;
    }

    public static String getImageUrl(String resource) {
        if (TextUtils.isEmpty(resource)) return "";
        if (resource.contains("http://") || resource.contains("https://")) {
            return resource;
        }
        return IMAGE_BASE_URL + resource;
    }

    /**
     * image must not be null, because contains is called on it directly; absolute URLs are
     * returned unchanged, and anything else is placed under /ticket/.
     */
    public static Object getTicketImageUrl(String image) {
        if (image.contains("http://") || image.contains("https://")) {
            return image;
        }
        return IMAGE_BASE_URL + "/ticket/" + image;
    }
}
