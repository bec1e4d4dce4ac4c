/*
 * Serializable set of per-customer counters for orders by status, follows, showings, likes,
 * wanna-list entries, usable coupons, points and store follows, plus follow and login flags.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class FeedsEntity  implements Serializable {
     public int awaitingDeliveryCount; // 待配送数量
     public int orderCancelCount; // 退款取消数量
     public int orderAwaitingReviewCount; // 待评论数量
     public int orderShippedCount; // 已发货数量
     public String customerId;
     public String customerName;
     public int followedNum;
     public int showingNum;
     public boolean followed;
     public int likeNumOfShowing;
     public int wannaListNum;
     public boolean loginCustomer;
     public int followingNum;
     public int canUseCouponCount;
     public int points;
     public int storeFollowNum;

}
