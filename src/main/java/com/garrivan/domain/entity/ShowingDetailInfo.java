/*
 * Bundles a showing with its comment count, like and follow flags, a promotion message and the
 * related products. Showing and PromotionMsg are inner, not static, classes, so each instance
 * holds a reference to its enclosing ShowingDetailInfo. Serializing one of them therefore also
 * writes that outer object.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class ShowingDetailInfo implements Serializable {

    public Showing showing;

    public int commentNum;

    public boolean like;
    //    是否关注该用户
    public boolean followed;

    public PromotionMsg promotionMsg;

    public List<ProductEntity> products;


    public class PromotionMsg implements Serializable{
        public Image image;
        public String msg;
    }

    /**
     * Holds the showing itself; createDate is epoch milliseconds, turned into text by
     * getCreateDate.
     */
    public class Showing implements Serializable{
        public String id;

        public String customerId;
        public Name customerName;
        public int status;
        public int likeNum;
        public String shareUrl;
        public String comments;
        public long createDate;

        public List<String>personalImages;

        /**
         * Formats createDate in UTC as "MMM dd.yyyy", with month names in the default locale; 0
         * gives "Jan 01.1970" in English. The calendar round trip keeps the same instant.
         */
        public String getCreateDate() {
            Date date = new Date(createDate );
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(date);

            SimpleDateFormat OurFormat = new SimpleDateFormat("MMM dd.yyyy");
            OurFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return OurFormat.format(gc.getTime());

        }
    }

}
