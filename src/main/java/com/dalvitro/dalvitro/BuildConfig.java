package com.dalvitro.dalvitro;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.geeko.joyshoetique";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "Joyshoetique";

  public static final int VERSION_CODE = 117;

  public static final String VERSION_NAME = "1.99";

  public static final String INTERFACE_VERSION = "/v7/";

  public static final String BASE_SERVER_URL = "http://www.shop.example";

  public static final String VERSION_APP = "3.7.8";

  public static final String GET_EXPRESS_CHECKOUT = "https://www.paypal.com/checkoutnow?token=";

  public static final String DEEP_LINK_HOST = "shopapp://shop.example/";

  public static final String BASE_SAFE_URL = "https://www.shop.example";
}
