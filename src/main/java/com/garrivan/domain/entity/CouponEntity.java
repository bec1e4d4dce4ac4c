/*
 * Coupon data with optional begin and end timestamps in milliseconds. isFlag and
 * getFormatValidityTime use the same test: a null or zero timestamp counts as missing.
 */
package com.garrivan.domain.entity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class CouponEntity {
   public String id;

   public String name;

   public String code;

   public Long beginDate;

   public Long endDate;

   public String amount;

   public String description;

   public String shoppingCartWarnMsg;

   public boolean isStoreCoupon;

   public String storeId;

   public String couponName;
   public String couponName2;

   public String logo;

   public long serverTime;//服务器响应时间（毫秒）
   /**
     * 起止时间缺失时为真
     */
    public boolean isFlag() {
        return (beginDate == null || endDate == null || beginDate == 0 || endDate == 0);
    }

    public String getFormatValidityTime() {
        // Uses the same missing test as isFlag; when both ends are present, each goes through
        // format and they are joined with " - ".
        if (beginDate == null || endDate == null || beginDate == 0 || endDate == 0) {
            return "";
        } else {
            return format(beginDate) + " - " + format(endDate);
        }
    }

    /**
     * Creates a new SimpleDateFormat on each call, so no formatter is shared. Renders in UTC using
     * the default locale's month names; the Calendar step only turns the millisecond value into a
     * Date.
     */
    public String format(long time) {
        DateFormat dateFormat = new SimpleDateFormat("MMM .dd .yyyy");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return dateFormat.format(calendar.getTime());
    }
}
