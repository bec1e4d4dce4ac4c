package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class RateDataModule implements Serializable {

    /**
     * The review the customer already left for a product.
     */
    public static class ResultBean implements Serializable {

        public String id;

        public String content;

        public int score;

        /**
         * Size feedback as a number string.
         */
        public String sizingRecommendation;

        public List<String> images;
    }
}
