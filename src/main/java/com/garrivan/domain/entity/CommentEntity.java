/*
 * Data holder for one product review: reviewer id and name, text, creation time string, numeric
 * score and attached image URLs.
 */
package com.garrivan.domain.entity;

import java.util.List;

public class CommentEntity {

   public String id;

    /**
     * 用戶名
     */

    public String customerName;

    /**
     * 评论
     */

    public String content;

    /**
     * 时间
     */

    public String createTime;

    /**
     * 用戶id
     */

    public String customerId;

    /**
     * 评分
     */

   public int score;

    /**
     * 图片
     */

   public List<String> images;
}
