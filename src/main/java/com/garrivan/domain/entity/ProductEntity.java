package com.garrivan.domain.entity;

import com.garrivan.domain.utils.DateUtils;
import com.garrivan.domain.utils.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductEntity implements Serializable {

    public String id;

    public String name;

    public String sku;

    public String parentSku;

    /**
     * 1 is on sale; anything else is sold out.
     */
    public int status;

    public String theme;

    public String description;

    public PriceEntity price;

    public PriceEntity msrp;

    public PriceEntity shippingPrice;

    public String pcMainImage;

    public String pcMainImage2;

    public List<String> pcExtraImageUrls;

    public List<String> listingVideos;

    public int mainImageWidth;

    public int mainImageHeight;

    public int pcMainImageWidth;

    public int pcMainImageHeight;

    public int reviews;

    public float reviewAverageScore;

    public int numberSaves;

    public boolean like;

    public boolean isLike;

    public boolean isMultiColor;

    public boolean isFlashDeals;

    public boolean isAutoInventory;

    public boolean boutique;

    public String paillette;

    public String icon1;

    public long serverTime;

    public List<VariantEntity> variants;

    public Promotion promotion;

    public CombinatorialPromotionInfo combinatorialPromotion;

    public FreeShippingPromotionEntity freeShippingPromotion;

    public LimitedTimePurchasePromotion limitedTimePurchasePromotion;

    // the size chart page's URL; sizeChart2 is the chart itself
    public String sizeChart;

    public SizeChart sizeChart2;

    public ModelInfoStature modelStature;

    public Instalments instalments;

    // Set by the app, not sent by the server.
    public boolean isVisibility;

    public boolean isReviewsVisibility;

    public VariantEntity variantSlelect;

    public boolean isPromotionStart() {
        return promotion != null && promotion.isEnabled();
    }

    /**
     * Selling price: the promotion price while the promotion runs, then price, then msrp.
     */
    public PriceEntity minPrice() {
        if (isPromotionStart() && promotion.getPromotionPrice() != null) {
            return promotion.getPromotionPrice();
        }
        if (price != null) {
            return price;
        }
        if (msrp != null) {
            return msrp;
        }
        return new PriceEntity("0", "$");
    }

    /**
     * Struck-through price: msrp, then price, then the promotion price.
     */
    public PriceEntity maxPrice() {
        if (msrp != null) {
            return msrp;
        }
        if (price != null) {
            return price;
        }
        if (promotion != null && promotion.getPromotionPrice() != null) {
            return promotion.getPromotionPrice();
        }
        return new PriceEntity("0", "$");
    }

    /**
     * The struck-through price shows only for a product on sale whose max price is above its
     * selling price.
     */
    public boolean maxPriceVisible() {
        if (status != 1) {
            return false;
        }
        try {
            return Float.parseFloat(maxPrice().amount) > Float.parseFloat(minPrice().amount);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The variant with exactly this color and size; a null or empty color or size matches a
     * variant without one. Null when there is no such variant.
     */
    public VariantEntity selectedVariant(String color, String size) {
        if (variants == null) {
            return null;
        }
        for (VariantEntity variant : variants) {
            if (same(color, variant.color) && same(size, variant.size)) {
                return variant;
            }
        }
        return null;
    }

    /**
     * Distinct sizes in variant order; null when no variant has a size.
     */
    public List<String> allVariantSize() {
        if (variants == null) {
            return null;
        }
        List<String> sizes = new ArrayList<>();
        for (VariantEntity variant : variants) {
            if (!TextUtils.isEmpty(variant.size) && !sizes.contains(variant.size)) {
                sizes.add(variant.size);
            }
        }
        return sizes.isEmpty() ? null : sizes;
    }

    /**
     * One entry per distinct color in variant order, with the image of its first variant; null
     * when no variant has a color.
     */
    public ArrayList<ProductVariantImage> allVariantColorImage() {
        if (variants == null) {
            return null;
        }
        ArrayList<ProductVariantImage> variantImages = new ArrayList<>();
        List<String> colors = new ArrayList<>();
        for (VariantEntity variant : variants) {
            if (!TextUtils.isEmpty(variant.color) && !colors.contains(variant.color)) {
                colors.add(variant.color);
                ProductVariantImage v = new ProductVariantImage();
                v.color = variant.color;
                v.image = variant.image;
                variantImages.add(v);
            }
        }
        return variantImages.isEmpty() ? null : variantImages;
    }

    public String getPromotionStartTime() {
        return promotion == null ? "" : DateUtils.formatDate2(promotion.startTime);
    }

    public String getPromotionEndTime() {
        return promotion == null ? "" : DateUtils.formatDate2(promotion.endTime);
    }

    public String getPromotionShipTime() {
        return promotion == null ? "" : DateUtils.formatDate2(promotion.shipTime);
    }

    public String getDescriptionStr() {
        return description == null ? "" : description;
    }

    private static boolean same(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            return TextUtils.isEmpty(b);
        }
        return a.equals(b);
    }

    /**
     * A product promotion. Type 1 is a flash sale with a countdown, 4 a pre-order with presell
     * phases; times are epoch milliseconds.
     */
    public static class Promotion implements Serializable {

        public int type;

        public boolean enabled;

        public Style style;

        public String icon;

        public String icon2;

        public String description;

        public PriceEntity promotionPrice;

        public long startTime;

        public long endTime;

        public long shipTime;

        public long serverTime;

        public int orderNum;

        public List<PresellPhaseEntity> presellPhases;

        public Boolean isClearance;

        public String clearanceMsg;

        public int getType() {
            return type;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public PriceEntity getPromotionPrice() {
            return promotionPrice;
        }

        public long getEndTime() {
            return endTime;
        }
    }

    /**
     * The instalment-payment row: text, an icon and the link it opens.
     */
    public static class Instalments implements Serializable {

        public String text;

        public String href;

        public String icon;
    }
}
