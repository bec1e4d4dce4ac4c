/*
 * Holds a showing with its counts of likes, comments and views, a ranking and images. It turns the
 * epoch-millisecond createDate into either a UTC calendar date or an age in days.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class ShowingV2 implements Serializable {


    public String id;

    public String customerId;
    public Name customerName;
    public int status;
    public int likeNum;
    public String shareUrl;
    public String comments;
    public long createDate;
    public int commentNum;

    public int views;

    public List<String>personalImages;

    public Ranking ranking;

    /**
     * Formats createDate in UTC as "MMM dd.yyyy"; a new formatter is built on each call.
     */
    public String getCreateDate() {
        Date date = new Date(createDate );
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);

        SimpleDateFormat OurFormat = new SimpleDateFormat("MMM dd.yyyy");
        OurFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return OurFormat.format(gc.getTime());

    }

    // 额外处理输出格式
    public String getCreateDay() {
        // The age counts started days since creation, so it starts at 1. Something created 36
        // hours ago gives 129600000 / 86400000 = 1, plus 1, so "2d". A fresh item gives "1d".
        long currentTime = new Date().getTime();
        long createTime = createDate;


        long days = (currentTime-createTime)/(1000*60*60*24) + 1;

        return "" + days +"d";
    }

}
