/*
 * Models the shop home layout the server returns. ResultBean holds the ordered list of
 * ShopViewBean modules. Each module carries a type and style type, title texts and a title image,
 * sizes, a background, colors, and an optional list of ImagesModle entries, each an image with a
 * deep link and sizing values. The server values are read through getters, and setType is the only
 * setter. The public isFlag and productEntities fields are filled in by the client, so one bean
 * carries both the parsed layout and the products loaded later for that module.
 */
package com.garrivan.domain.entity;

import java.util.List;

/**
 * The shop home layout: a list of modules, each drawn by its type.
 */
public class Shopv2Module {

    public static class ResultBean {

        /**
         * Kept in server order, so modules are drawn in the order they arrive. The getter returns
         * this list itself, so a change made through it alters the bean.
         */
        private List<ShopViewBean> shopView;

        public List<ShopViewBean> getShopView() {
            return shopView;
        }

        public static class ShopViewBean {

            private int type;
            private int styleType;
            private String id;
            private String title;
            private String subtitle;
            private String titleImage;
            /**
             * Height to width ratio of the title image.
             */
            private double titleImageAspectRatio;
            private double width;
            private double height;
            private String backgroundColor;
            private String backgroundImage;
            private List<ImagesModle> images;
            private ColorsTypeEntity colors;

            /**
             * Set by the client once the module's own data has been requested.
             */
            public boolean isFlag;

            /**
             * Products loaded by the client for this module.
             */
            public List<ProductEntity> productEntities;

            public int getType() {
                return type;
            }

            /**
             * As the only setter, it makes type the only parsed layout value the client can
             * rewrite after deserialization.
             */
            public void setType(int type) {
                this.type = type;
            }

            public int getStyleType() {
                return styleType;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTitleImage() {
                return titleImage;
            }

            public double getTitleImageAspectRatio() {
                return titleImageAspectRatio;
            }

            public double getWidth() {
                return width;
            }

            public double getHeight() {
                return height;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public String getBackgroundImage() {
                return backgroundImage;
            }

            public List<ImagesModle> getImages() {
                return images;
            }

            public ColorsTypeEntity getColors() {
                return colors;
            }

            public static class ImagesModle {

                private String imageUrl;
                /**
                 * The target opened when this image is tapped; it may be absent if the server
                 * omits it.
                 */
                private DeepLinkEntity deepLink;
                /**
                 * Share of the screen width the image takes, or its height to width ratio when
                 * it fills the width.
                 */
                private double scale;
                private double width;
                private double height;

                public String getImageUrl() {
                    return imageUrl;
                }

                public DeepLinkEntity getDeepLink() {
                    return deepLink;
                }

                public double getScale() {
                    return scale;
                }

                public double getWidth() {
                    return width;
                }

                public double getHeight() {
                    return height;
                }
            }
        }
    }
}
