/*
 * Adapts a ProductDetailEntity and its comments for a product page, building the image gallery,
 * price range, discount percentage, rating, promotion and free-shipping state and wishlist
 * membership. The comment entity arrives later through setCommentEntity, so getRating falls back
 * to a default until then. Time checks compare promotion bounds with the value
 * BaseApplication.getServerTime returns for the product's server time, and the wishlist and
 * message lookups read the shared BaseApplication.mSession.
 */
package com.dalvitro.dalvitro.databinding.viewmodule;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductDetailEntity;

import java.util.ArrayList;

public class ProductDetailViewModule extends BaseObservable {
    private ProductDetailEntity productDetailEntity;
    private ProductCommentEntity productCommentEntity;

    public void setCommentEntity(ProductCommentEntity commentEntity) {
        this.productCommentEntity = commentEntity;
        notifyPropertyChanged(12);
    }

    @Bindable
    public ProductCommentEntity getCommentEntity() {
        return productCommentEntity;
    }

    @Bindable
    public ProductDetailEntity getProductDetailEntity() {
        return productDetailEntity;
    }

    public ProductDetailViewModule(ProductDetailEntity productDetailEntity) {
        this.productDetailEntity = productDetailEntity;
    }

    public ArrayList<String> getProductMainImages() {
        ArrayList<String> mainImages = new ArrayList<>();
        if (!TextUtils.isEmpty(productDetailEntity.product.pcMainImage)) {
            // Gallery order is main image, second main image, then every extra image; only the
            // first two are skipped when empty.
            mainImages.add(UrlMapper.getLargeBitmapUrl(productDetailEntity.product.pcMainImage));
        }
        if (!TextUtils.isEmpty(productDetailEntity.product.pcMainImage2)) {
            mainImages.add(UrlMapper.getLargeBitmapUrl(productDetailEntity.product.pcMainImage2));
        }
        for (String url : productDetailEntity.product.pcExtraImageUrls) {
            mainImages.add(UrlMapper.getLargeBitmapUrl(url));
        }
        return mainImages;
    }

    public String getM1018(){
        // Looks up the session message stored under the key "M1018" and returns null when it is
        // absent.
        MessageEntity messageEntity=   BaseApplication.mSession.allMessages.get("M1018");
        return messageEntity==null?null:messageEntity.message;
    }

    public String getMinPrice() {
        return productDetailEntity.product.minPrice().toString();
    }

    public String getMaxPrice() {
        // Unlike getMinPrice, this guards against a missing entity, product or max price and
        // returns "".
        if (productDetailEntity != null && productDetailEntity.product != null
                && productDetailEntity.product.maxPrice() != null) {
            return productDetailEntity.product.maxPrice().toString();
        }
        return "";
    }

    public String getDiscount() {
        float max = Float.parseFloat(productDetailEntity.product.maxPrice().amount);
        float min = Float.parseFloat(productDetailEntity.product.minPrice().amount);
        float off = max - min;
        // Percent off relative to the max price: max "100" and min "80" give off 20 and "-20%". A
        // max of 0 makes the ratio NaN, which Math.round turns into 0, giving "-0%".
        return "-" + Math.round(off / max * 100) + "%";
    }

    public boolean isOffvisibility() {
        // True when the rounded discount is zero, e.g. max 100 and min 99.6 round to "-0%"; a
        // bound view would use this to hide the discount badge.
        return getDiscount().equals("-0%");
    }

    public float getRating() {
        // Defaults to a full 5.0 score until comments with a summary have been set.
        return productCommentEntity != null && productCommentEntity.commentSummary != null ? productCommentEntity.commentSummary.averageScore() : 5.0f;
    }

    public boolean promotionStart() {
        if (productDetailEntity.product.promotion == null) return false;
        return productDetailEntity.product.promotion.isEnabled();
    }

    public boolean isFreeShipping() {
        // A missing shipping price or an amount of exactly "0" counts as free shipping; otherwise
        // shipping is free only inside the promotion window.
        if (productDetailEntity.product.shippingPrice != null && !"0".equals(productDetailEntity.product.shippingPrice.amount)) {
            if (productDetailEntity.product.freeShippingPromotion == null) return false;
            // Both window bounds are inclusive.
            if (BaseApplication.getServerTime(productDetailEntity.product.serverTime) >= productDetailEntity.product.freeShippingPromotion.startTime
                    && BaseApplication.getServerTime(productDetailEntity.product.serverTime) <= productDetailEntity.product.freeShippingPromotion.endTime) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public long leftTime() {
        if (productDetailEntity.product.promotion == null) return 0;
        long leftTime = productDetailEntity.product.promotion.getEndTime() - BaseApplication.getServerTime(productDetailEntity.product.promotion.serverTime);
        // Remaining promotion time, clamped so an ended promotion reports 0 instead of a negative
        // value.
        if (leftTime > 0) {
            return leftTime;
        }
        return 0;
    }

    public String getImageUrl() {
        return productDetailEntity == null ? "" : UrlMapper.getMediumBitmapUrl(productDetailEntity.product.id);
    }

    public boolean isWishList() {
        // Membership is checked against the wishlist ids held in the shared session.
        return BaseApplication.mSession.allWannalistIds.contains(productDetailEntity.product.id);
    }
}
