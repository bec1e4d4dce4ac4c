/*
 * Holds color and background-image strings for the discount, buy-now and view-all elements, which
 * can be set through setters or direct field access. Setters store values unchanged, while most
 * getters return the value with surrounding whitespace trimmed, so what a getter returns can
 * differ from what was set.
 */
package com.garrivan.domain.entity;

public class ColorsTypeEntity {

    public String discountColor;
    public String discountBackColor;
    public String discountBackImage;
    public String buyNowColor;
    public String buyNowBackColor;
    public String buyNowBorderColor;
    public String viewAllColor;
    public String viewAllBackColor;
    public String viewAllBorderColor;


    /**
     * Returns the stored border color without trimming, unlike most getters here.
     */
    public String getBuyNowBorderColor() {
        return buyNowBorderColor;
    }

    public void setBuyNowBorderColor(String buyNowBorderColor) {
        this.buyNowBorderColor = buyNowBorderColor;
    }

    /**
     * Trims on read, so the field must be non-null by then or String.trim throws a
     * NullPointerException; for example, " #FF0000 " comes back as "#FF0000". The other trimming
     * getters follow the same rule.
     */
    public String getDiscountColor() {
        return discountColor.trim();
    }

    public void setDiscountColor(String discountColor) {
        this.discountColor = discountColor;
    }

    public String getDiscountBackColor() {
        return discountBackColor.trim();
    }

    public void setDiscountBackColor(String discountBackColor) {
        this.discountBackColor = discountBackColor;
    }

    public String getDiscountBackImage() {
        return discountBackImage.trim();
    }

    public void setDiscountBackImage(String discountBackImage) {
        this.discountBackImage = discountBackImage;
    }

    /**
     * Returns the stored value untrimmed, so surrounding spaces reach the caller.
     */
    public String getBuyNowColor() {
        return buyNowColor;

    }

    public void setBuyNowColor(String buyNowColor) {
        this.buyNowColor = buyNowColor;
    }

    public String getBuyNowBackColor() {
        return buyNowBackColor.trim();
    }

    public void setBuyNowBackColor(String buyNowBackColor) {
        this.buyNowBackColor = buyNowBackColor;
    }

    public String getViewAllColor() {
        return viewAllColor.trim();
    }

    public void setViewAllColor(String viewAllColor) {
        this.viewAllColor = viewAllColor;
    }

    public String getViewAllBackColor() {
        return viewAllBackColor.trim();
    }

    public void setViewAllBackColor(String viewAllBackColor) {
        this.viewAllBackColor = viewAllBackColor;
    }

    public String getViewAllBorderColor() {
        return viewAllBorderColor.trim();
    }

    public void setViewAllBorderColor(String viewAllBorderColor) {
        this.viewAllBorderColor = viewAllBorderColor;
    }


}
