package com.dalvitro.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvitro.data";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 127;
  public static final String VERSION_NAME = "1.10.27";
  // Field from build type: release
  public static final String BASE_SERVER_URL = "https://www.shop.example/";
  // Field from build type: release
  public static final String BASE_SAFE_URL = "https://www.shop.example/";
  // Field from build type: release
  public static final String DEEP_LINK_HOST = "app-link://app.example/";
  // Field from default config.
  public static final String DEEP_LINK_TAG = "deeplink.example/";
  // Field from default config.
  public static final String INTERFACE_VERSION = "/v9/";
  // Field from default config.
  public static final String VERSION_APP = "3.8.99";
  // Field from default config.
  public static final String GET_EXPRESS_CHECKOUT = "https://www.paypal.com/checkoutnow?token=";
  // Field from default config.
  public static final String GET_EXPRESS_CHECKOUT_URL = "https://www.paypal.com/checkoutnow?useraction=commit&token=";
}
