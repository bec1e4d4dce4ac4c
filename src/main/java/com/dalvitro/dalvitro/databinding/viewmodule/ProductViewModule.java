/*
 * Wraps one ProductEntity, plus a comment summary that can be set later, for data binding. Image
 * lists are built from the main and extra image URLs with repeats removed, and the first entry can
 * carry the listing video's poster. Prices and the old-price check are delegated to the entity's
 * own minPrice, maxPrice and maxPriceVisible. Free shipping, the promotion countdown and grid
 * sizing read the server-adjusted clock, the global session and the screen width.
 */
package com.dalvitro.dalvitro.databinding.viewmodule;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.utils.DeviceUtils;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.PostProductImage;
import com.garrivan.domain.entity.PriceEntity;
import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductViewModule extends BaseObservable {

    /**
     * Public and reassignable through setProductEntity; neither path notifies bound views.
     */
    public ProductEntity productEntity;
    private ProductCommentEntity productCommentEntity;

    public void setProductEntity(ProductEntity productEntity) {
        this.productEntity = productEntity;
    }

    /**
     * Stored without notifyPropertyChanged, so bindings on getCommentEntity update only when the
     * caller notifies or rebinds.
     */
    public void setCommentEntity(ProductCommentEntity productCommentEntity) {
        this.productCommentEntity = productCommentEntity;
    }

    @Bindable
    public ProductCommentEntity  getCommentEntity() {
        return productCommentEntity;
    }

    public ProductViewModule(ProductEntity productEntity) {
        this.productEntity = productEntity;
    }

    /**
     * Builds large-size image entries: the main image first when it is non-empty, then each extra
     * whose large URL is not already listed, compared by string equality. pcExtraImageUrls must be
     * non-null.
     */
    public List<PostProductImage> getProductMainImages() {
        List<PostProductImage> list = new ArrayList<>(productEntity.pcExtraImageUrls.size() + 2);
        if (!TextUtils.isEmpty(productEntity.pcMainImage)) {
            PostProductImage postProductImage = new PostProductImage();
            postProductImage.productImage = UrlMapper.getLargeBitmapUrl(productEntity.pcMainImage);
            list.add(postProductImage);
        }
        for (String extraImage : productEntity.pcExtraImageUrls) {
            boolean listed = false;
            for (PostProductImage image : list) {
                listed |= UrlMapper.getLargeBitmapUrl(extraImage).equals(image.productImage);
            }
            if (!listed) {
                PostProductImage postProductImage = new PostProductImage();
                postProductImage.productImage = UrlMapper.getLargeBitmapUrl(extraImage);
                list.add(postProductImage);
            }
        }

        // With at least one video and one image, the first image gets a poster path built from the
        // base URL, a slash and the first video entry; an empty image list gets no poster.
        if (productEntity.listingVideos != null && productEntity.listingVideos.size() > 0 && list.size() > 0) {
            list.get(0).posterImage = UrlMapper.IMAGE_BASE_URL + "/" + productEntity.listingVideos.get(0);
        }

        return list;
    }

    /**
     * Same ordering and de-duplication at original size, returning plain URL strings.
     */
    public List<String> getProductOrginalMainImages() {
        List<String> images = new ArrayList<>(productEntity.pcExtraImageUrls.size() + 2);
        if (!TextUtils.isEmpty(productEntity.pcMainImage)) {
            images.add(UrlMapper.getOrginalBitmapUrl(productEntity.pcMainImage));
        }
        for (String extraImage : productEntity.pcExtraImageUrls) {
            if (!images.contains(UrlMapper.getOrginalBitmapUrl(extraImage))) {
                images.add(UrlMapper.getOrginalBitmapUrl(extraImage));
            }
        }

        return images;
    }

    /**
     * Looks up message M1018 in the session's message map; returns null when the key is absent.
     */
    public String getM1018() {
        MessageEntity entity = BaseApplication.mSession.allMessages.get("M1018");
        return entity == null ? null : entity.message;
    }

    public boolean isWishList(){
        return BaseApplication.mSession.allWannalistIds.contains(productEntity.id);
    }

    public String getMinPrice() {
        return productEntity.minPrice().toString();
    }

    public PriceEntity getMinPriceEntity() {
        return productEntity.minPrice();
    }

    public String getMaxPrice() {
        return productEntity.maxPrice().toString();
    }

    public boolean maxPriceVisible() {
        return productEntity.maxPriceVisible();
    }

    /**
     * The amounts are not guarded here. E.g. a maxPrice of 80 and a minPrice of 60 give (80 - 60)
     * / 80 = 25 and "-25%"; a non-numeric amount throws.
     */
    public String getDiscount() {
        float priceLow = Float.parseFloat(productEntity.maxPrice().amount);
        float priceHigh = Float.parseFloat(productEntity.minPrice().amount);
        return "-" + Math.round(((priceLow - priceHigh) / priceLow) * 100) + "%";
    }

    public boolean hasPromotion() {
        if(productEntity.promotion!=null && productEntity.promotion.enabled){
            return true;
        }
        return false;
    }


    /**
     * Falls back to 5 when no comment entity or summary has been set.
     */
    public float getRating() {
        if (productCommentEntity != null && productCommentEntity.commentSummary != null) {
            return productCommentEntity.commentSummary.averageScore();
        }else{
            return 5;
        }
    }

    public boolean promotionStart(){//promotion
       if(productEntity.promotion == null){
            return false;
        }
        return productEntity.promotion.isEnabled();
    }


    /**
     * True whenever a combinatorial promotion object exists, whatever its enabled flag.
     */
    public boolean buyFreeBoolean(){
        if(productEntity.combinatorialPromotion != null){
            return true;
        }else{
            return false;
        }
    }

    //chart
    public boolean sizeChart(){
        if(productEntity.sizeChart==null){
            return false;
        }
        return true;
    }

    public String getBuyFree(){
        if(productEntity.combinatorialPromotion != null){
           return productEntity.combinatorialPromotion.title;
        }else{
            return "";
        }
    }


    //boutique v1
    public boolean isBoutiqueV1(){
        return productEntity.boutique;
    }

    /**
     * Free when there is no shipping price or its amount is exactly the string "0". Otherwise it
     * is free only while the server-adjusted time lies within the free-shipping window, both ends
     * inclusive.
     */
    public boolean isFreeShipping(){
        if(productEntity.shippingPrice==null || "0".equals(productEntity.shippingPrice.amount)){
            return true;
        }
        if(productEntity.freeShippingPromotion == null){
            return false;
        }else if(BaseApplication.getServerTime(productEntity.serverTime) >= productEntity.freeShippingPromotion.startTime
                && BaseApplication.getServerTime(productEntity.serverTime) <= productEntity.freeShippingPromotion.endTime){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Milliseconds left until the promotion's end time, floored at 0.
     */
    public long leftTime(){
        if(productEntity.promotion == null){
            return 0;
        }
        long left = productEntity.promotion.getEndTime() - BaseApplication.getServerTime(productEntity.promotion.serverTime);
        if(left > 0){
            return left;
        }else{
            return 0;
        }
    }

    /**
     * Joins the base URL directly to the first video path; returns null when there are no videos.
     */
    public String videoUrl() {
        if (productEntity.listingVideos != null && productEntity.listingVideos.size() > 0) {
            return UrlMapper.IMAGE_BASE_URL + productEntity.listingVideos.get(0);
        } else {
            return null;
        }
    }

    /**
     * Same cell-width rule as the list items: n columns with n + 1 margins of the x30 dimension.
     */
    public int getItemWidth() {

        int margin = (int) BaseApplication.getContext().getResources().getDimension(R.dimen.x30);
        int width = ScreenUtils.getScreenWidth();

        if (DeviceUtils.isPad(BaseApplication.getContext())) {

            return (width - margin * (3 + 1)) / 3;

        } else {

            return (width - margin * (2 + 1)) / 2;
        }

    }

    /**
     * Height that preserves the aspect ratio, preferring the pc main image dimensions when their
     * width is non-zero.
     */
    public int getItemHeight() {
        int width = getItemWidth();
        float scale = 1.0f * width / productEntity.mainImageWidth;
        if (productEntity.pcMainImageWidth != 0) {
            scale = 1.0f * width / productEntity.pcMainImageWidth;
            return (int) (scale * productEntity.pcMainImageHeight);
        }
        return (int) (productEntity.mainImageHeight * scale);
    }
}
