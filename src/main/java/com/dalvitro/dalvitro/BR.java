/*
 * Assigns each data binding variable or observable property name a fixed integer ID. Generated
 * binding classes pass this ID as the fieldId when they report or check what changed. Each integer
 * from 0 to 46 is used exactly once, so no two names share an ID.
 */
package com.dalvitro.dalvitro;

public class BR {
  /**
   * _all (0) stands for "every property changed at once". The onChange handlers of the Impl
   * classes react only to this ID when an included binding changes.
   */
  public static final int _all = 0;

  public static final int address = 23;

  public static final int alertEntity = 21;

  public static final int alertModule = 3;

  public static final int bagData = 30;

  public static final int colletion = 5;

  public static final int comment = 37;

  public static final int commentEntity = 12;

  public static final int coupon = 25;

  public static final int credit = 19;

  public static final int data = 4;

  public static final int editProduct = 15;

  public static final int gift = 1;

  public static final int handler = 2;

  public static final int imageUrl = 18;

  public static final int lastMessage = 31;

  public static final int message = 32;

  public static final int method = 27;

  public static final int name = 36;

  public static final int newUser = 35;

  public static final int orderConfirm = 34;

  public static final int orderConfirmEntity = 28;

  public static final int orderDisList = 45;

  public static final int orderHistoryEntity = 20;

  public static final int orderItemModule = 7;

  public static final int orderModule = 41;

  public static final int orderNo = 24;

  public static final int orderStatus = 10;

  public static final int orders = 38;

  public static final int pick = 17;

  public static final int position = 39;

  public static final int product = 22;

  public static final int productDetailEntity = 14;

  public static final int productEntity = 11;

  public static final int promotion = 44;

  public static final int promotionDelivery = 16;

  public static final int question = 26;

  public static final int ticketViewModule = 42;

  public static final int time = 40;

  public static final int type = 13;

  public static final int url = 33;

  public static final int useCoupon = 29;

  public static final int viewModule = 9;

  public static final int wishlist = 6;

  public static final int word = 43;

  /**
   * Product (8) and product (22) differ only in case, so they are two separate IDs. Using one
   * where the other is meant targets the wrong variable.
   */
  public static final int Product = 8;

  /**
   * m1073 holds 46, the highest ID in this class.
   */
  public static final int m1073 = 46;
}
