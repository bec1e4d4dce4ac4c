package com.garrivan.domain.entity;

import java.io.Serializable;

public class ShopNoticeModule implements Serializable {

    /**
     * One line of the shop notice marquee, as HTML.
     */
    public static class ResultBean implements Serializable {

        private String description;

        public String getDescription() {
            return description;
        }
    }
}
