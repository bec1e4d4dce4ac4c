package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class OutfitsProductModle implements Serializable {

    /**
     * One outfit: its collection and the products it is made of.
     */
    public static class ResultBean implements Serializable {

        public CollectionBean collection;

        public List<ProductEntity> products;

        public boolean isLiked;

        public static class CollectionBean implements Serializable {

            public String id;

            public String name;

            public String pcImage;

            public List<String> pcImages;

            public int likeNum;

            public int instagramLikeNum;

            /**
             * Page counter of the image pager, kept by the client.
             */
            public String selectNumber;
        }
    }
}
