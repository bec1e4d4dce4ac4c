/*
 * Serializable data holder for a category with display text, images, a hot value and an optional
 * deep link.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class CategoryEntity  implements Serializable {
    private final static long serialVersionUID = 110L;

    public String id;

    public String name;

    public String href;

    public String imageUrl;

    public int hot;

    public DeepLinkEntity deepLink;

     public String appPromotionImageUrl;

     public String styledTitle;

     public String title;

     public String icon;

     /**
      * Child categories of the same type, so one instance can hold a whole subtree.
      */
     public List<CategoryEntity> children;
}
