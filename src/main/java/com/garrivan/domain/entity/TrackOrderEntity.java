/*
 * Holds tracking data for shipped packages. Each ResultBean is one package with a numeric status
 * and its display text, a tracking id, a slug, a ship-from message, the images of the products it
 * contains and its origin checkpoints. Every field is private and has only a getter, so values
 * come solely from deserialization. Every nested level is Serializable, so a whole package can be
 * serialized.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class TrackOrderEntity implements Serializable {

    /**
     * One shipped package and its tracking checkpoints.
     */
    public static class ResultBean implements Serializable {

        private int status;
        private String statusView;
        private String trackingId;
        private String slug;
        private String shipFromMsg;
        private List<ProductsBean> products;
        private List<OriginPointsBean> originPoints;

        public int getStatus() {
            return status;
        }

        public String getStatusView() {
            return statusView;
        }

        public String getTrackingId() {
            return trackingId;
        }

        public String getSlug() {
            return slug;
        }

        public String getShipFromMsg() {
            return shipFromMsg;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public List<OriginPointsBean> getOriginPoints() {
            return originPoints;
        }

        public static class ProductsBean implements Serializable {

            private String imageURL;

            public String getImageURL() {
                return imageURL;
            }
        }

        /**
         * A checkpoint at the shipping origin.
         */
        public static class OriginPointsBean implements Serializable {

            /**
             * A long in the epoch-millisecond form that DateUtils.formatDateMonth and
             * formatDateTime take when showing a checkpoint.
             */
            private long checkpointTime;
            private String message;

            public long getCheckpointTime() {
                return checkpointTime;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
