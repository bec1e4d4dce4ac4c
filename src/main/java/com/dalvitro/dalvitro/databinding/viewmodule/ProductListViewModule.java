/*
 * Adapts a single ProductEntity into the strings, flags, sizes and numbers that product-list item
 * layouts bind to. All price work goes through getMaxPrice and getMinPrice, and their results feed
 * every discount text and the old-price check, so changing their fallback order changes every
 * percentage. The badge flags call one another: discountVisible relies on booleanIsOff,
 * havePromotion, getDiscount1 and iconVisibility, and it returns false whenever iconVisibility is
 * true. Cell sizes come from the screen width and the image dimensions, and the countdown comes
 * from the promotion end time minus server time. Besides the entity, the class reads the global
 * application context and session, and it keeps one mutable field, redPosition, between calls.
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
import com.garrivan.domain.entity.PresellPhaseEntity;
import com.garrivan.domain.entity.PriceEntity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductListViewModule extends BaseObservable {

    private ProductEntity productEntity;
    /**
     * Last phase index chosen by getRedColorTextPosition; it starts at 0 and keeps its previous
     * value when a later call matches no branch.
     */
    private int redPosition;

    public ProductListViewModule(ProductEntity productEntity) {
        this.productEntity = productEntity;
    }

    @Bindable
    public ProductEntity getProductEntity() {
        return productEntity;
    }

    public String getMediumImageUrl(){
        return UrlMapper.getMediumBitmapUrl(productEntity.pcMainImage);
    }

    public String getFreeImageUrl(){
        return productEntity.paillette;
    }

    /**
     * Percent off from the reference price (getMaxPrice) to the current price (getMinPrice),
     * computed only for status 1. E.g. max "50" and min "40": (50 - 40) / 50 * 100 = 20, giving
     * "-20%". A non-numeric amount is caught and yields an empty string.
     */
    public String getDiscount() {
        if (productEntity.status != 1) {
            return "";
        }
        try {
            float priceLow = Float.parseFloat(getMaxPrice().amount);
            float priceHigh = Float.parseFloat(getMinPrice().amount);
            return "-" + Math.round(((priceLow - priceHigh) / priceLow) * 100) + "%";
        } catch (Exception e) {
            return "";
        }
    }

    public String getPromotion(){
        if(productEntity.combinatorialPromotion != null && productEntity.combinatorialPromotion.enabled){
            return productEntity.combinatorialPromotion.title;
        }else{
            return "";
        }
    }

    /**
     * A negative count hides the text. Otherwise the count goes in parentheses with the lowercased
     * review string and a literal "s" appended, so counts of 0 and 1 also get the suffix.
     */
    public String getReviews() {
        if (productEntity.reviews < 0) {
            return "";
        }
        return "(" + productEntity.reviews + " " + BaseApplication.getContext().getResources().getString(R.string.review).toLowerCase() + "s)";
    }

    /**
     * Same percentage as getDiscount but as a bare number, e.g. "20". There is no try block, so a
     * non-numeric amount throws NumberFormatException to callers such as discountVisible.
     */
    public String getDiscount1() {
        if (productEntity.status != 1) {
            return "";
        }
        float priceLow = Float.parseFloat(getMaxPrice().amount);
        float priceHigh = Float.parseFloat(getMinPrice().amount);
        return "" + Math.round(((priceLow - priceHigh) / priceLow) * 100);
    }

    /**
     * Same figure with "%OFF" appended, e.g. "20%OFF"; parse failures propagate as in
     * getDiscount1.
     */
    public String getDiscount2() {
        if (productEntity.status != 1) {
            return "";
        }
        float priceLow = Float.parseFloat(getMaxPrice().amount);
        float priceHigh = Float.parseFloat(getMinPrice().amount);
        return Math.round(((priceLow - priceHigh) / priceLow) * 100) + "%" + "OFF";
    }

    /**
     * True only when both amounts parse and the reference price is strictly greater than the
     * current one, so equal prices or a sold-out item hide the old price.
     */
    public boolean maxPriceVisible() {
        if (productEntity.status != 1) {
            return false;
        }
        try {
            float priceLow = Float.parseFloat(getMaxPrice().amount);
            float priceHigh = Float.parseFloat(getMinPrice().amount);
            if (priceLow > priceHigh) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Snaps the average down to a half step for a star display, capped at 5. For example, 4.7
     * becomes 4.5, 3.2 becomes 3 and 1.8 becomes 1.5, while anything at or below 0 or under 0.5
     * becomes 0.
     */
    public float getReviewAverageScore() {
        float count = 0;
        if (productEntity.reviewAverageScore > 0) {
            if (productEntity.reviewAverageScore >= 5) {
                count = 5;
            } else {
                if (4.5 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 5) {
                    count = 4.5F;
                } else {
                    if (4 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 4.5) {
                        count = 4F;
                    } else {
                        if (3.5 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 4F) {
                            count = 3.5F;
                        } else {
                            if (3 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 3.5) {
                                count = 3;
                            } else {
                                if (2.5 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 3) {
                                    count = 2.5F;
                                } else {
                                    if (2 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 2.5) {
                                        count = 2;
                                    } else {
                                        if (1.5 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 2) {
                                            count = 1.5F;
                                        } else {
                                            if (1 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 2) {
                                                count = 1;
                                            } else {
                                                if (0.5 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 1) {
                                                    count = 0.5F;
                                                } else {
                                                    count = 0;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Reference price fallback: MSRP, then regular price, then the promotion price, and finally a
     * "0" amount in "$" when none of the three is set.
     */
    public PriceEntity getMaxPrice() {
        if (productEntity.msrp != null) {
            return productEntity.msrp;
        }
        if (productEntity.price != null) {
            return productEntity.price;
        }
        if (productEntity.promotion != null) {
            return productEntity.promotion.getPromotionPrice();
        }
        return new PriceEntity("0", "$");
    }


    /**
     * Current display price, using the reverse order of getMaxPrice: promotion price, regular
     * price, MSRP. A sold-out item returns the localized sold-out text as its amount, which is why
     * the discount methods check status before parsing.
     */
    public PriceEntity getMinPrice() {

        // soldout
        if (productEntity.status != 1) {
            return new PriceEntity(BaseApplication.getContext().getResources().getString(R.string.sold_out), "");
        }

        // promotion price
        if (productEntity.promotion != null && isPromotionStart() && productEntity.promotion.getPromotionPrice() != null) {
            return productEntity.promotion.getPromotionPrice();
        }

        // product price
        if (productEntity.price != null) {
            return productEntity.price;
        }

        // msrp price
        if (productEntity.msrp != null) {
            return productEntity.msrp;
        }

        return new PriceEntity("0", "$");
    }

    private boolean isPromotionStart() {
        if (productEntity.promotion == null) {
            return false;
        }
        return productEntity.promotion.isEnabled();
    }

    /**
     * Width of one grid cell. Margins sit on both sides and between columns, so n columns need n +
     * 1 margins. Phone example with a 1080 px screen and 30 px margin: (1080 - 30 * 3) / 2 = 495.
     * Tablets use three columns, and integer division drops the remainder.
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
     * Narrower cell variant that uses the x20 margin and four margins on both device types,
     * dividing into three columns on phones and four on tablets. E.g. 1080 px with a 20 px margin
     * gives (1080 - 80) / 3 = 333.
     */
    public int getItemScreenWidth(){
        int margin = (int) BaseApplication.getContext().getResources().getDimension(R.dimen.x20);
        int width = ScreenUtils.getScreenWidth();

        if (DeviceUtils.isPad(BaseApplication.getContext())) {

            return (width - margin * (3 + 1)) /4;

        } else {

            return (width - margin*(3+1))/3;
        }
    }

    /**
     * Cell height that keeps the image aspect ratio, preferring the pc main image dimensions when
     * their width is non-zero. E.g. a width of 495 and an 800 x 1200 pc image: 495 / 800 =
     * 0.61875, times 1200 = 742.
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

    /**
     * Same aspect-ratio calculation, sized against getItemScreenWidth instead of getItemWidth.
     */
    public int getItemScreenHeight(){
        int width = getItemScreenWidth();
        float scale = 1.0f*width/productEntity.mainImageWidth;
        if(productEntity.pcMainImageWidth != 0){
            scale = 1.0f*width/productEntity.pcMainImageWidth;
            return (int)(scale*productEntity.pcMainImageHeight);
        }
        return (int)(productEntity.mainImageHeight * scale);
    }

    /**
     * Discount label for the presale phase at index 0 to 2. Higher indexes, a null promotion or
     * phase list, a missing phase or an unparsable price all yield an empty string, the last three
     * through the catch.
     */
    public String getPreOff(int index){
        if(index >2){
            return "";
        }
        try{
            if(productEntity.promotion.presellPhases.get(index).price != null){
                PriceEntity priceEntity = productEntity.promotion.presellPhases.get(index).price;
                return getDiscount(priceEntity);
            }
        }catch (Exception e){
            return "";
        }
        return "";
    }

    // 预售进度
    public float getPreProgress(){
        // promotion must be non-null here, because the phase list is read without a check; a null
        // list means full progress (1). Progress is a 0 to 1 fraction in which each of three
        // phases takes about a third.
        List<PresellPhaseEntity> presellPhases = productEntity.promotion.presellPhases;
        if(presellPhases == null){
            return 1f;
        }
        // Default used when no branch matches: 0.8 / 3, about 0.267.
        float progress =0.8f/3f;

        if(presellPhases.size() == 3){
            // Past the first threshold, progress is 0.33 plus the orders beyond that threshold as
            // a share of the next threshold, scaled to a third. E.g. thresholds 100, 200 and 300
            // with 150 orders: 0.33 + 50 / 200 / 3 ≈ 0.413.
            if(productEntity.promotion.orderNum >= presellPhases.get(0).endOrderNum){
                if(productEntity.promotion.orderNum < presellPhases.get(1).endOrderNum){
                    progress = 0.33f+(productEntity.promotion.orderNum-presellPhases.get(0).endOrderNum)*1.0f/presellPhases.get(1).endOrderNum*1.0f/3;
                }else{
                    progress = 0.66f+( productEntity.promotion.orderNum -presellPhases.get(1).endOrderNum)*1.0f/presellPhases.get(2).endOrderNum*1.0f/3;
                }
            }else{
                // Within the first phase, progress moves off the default only above 8 orders. E.g.
                // 60 orders against a threshold of 100 gives 60 / 100 / 3 = 0.2.
                if(productEntity.promotion.orderNum > 8){
                    progress = productEntity.promotion.orderNum*1.0f/presellPhases.get(0).endOrderNum*1.0f/3;
                }
            }
        }

        // Two-phase presale: inside the first phase the same formula applies above 8 orders, and
        // between the two thresholds the bar jumps to 0.8. Any other case keeps the default.
        if(presellPhases.size() == 2){
            if(productEntity.promotion.orderNum < presellPhases.get(0).endOrderNum){
                if(productEntity.promotion.orderNum > 8){
                    progress =productEntity.promotion.orderNum*1.0f/presellPhases.get(0).endOrderNum*1.0f/3;
                }
            }else{
                if(productEntity.promotion.orderNum < presellPhases.get(1).endOrderNum){
                    progress = 0.8f;
                }
            }
        }
        return progress;
    }

    // 预售变色字体的位置
    public int getRedColorTextPosition(){
        // Same precondition on promotion; a null phase list gives position 1. The chosen index is
        // stored in redPosition, so a call that matches no branch returns the last stored value.
        List<PresellPhaseEntity> presellPhases = productEntity.promotion.presellPhases;
        if(presellPhases ==null){
            return 1;
        }
        if(presellPhases.size()==3){
            // Three phases: 0 while below the first threshold with more than 8 orders, 1 below the
            // second threshold, and 2 at or beyond it.
            if(productEntity.promotion.orderNum < presellPhases.get(0).endOrderNum){
                if(productEntity.promotion.orderNum > 8){
                    redPosition = 0;
                }
            }else{
                if(productEntity.promotion.orderNum < presellPhases.get(1).endOrderNum){
                    redPosition = 1;
                }else{
                    redPosition = 2;
                }
            }
        }

        // Two phases have no position 2; at or past the second threshold the previous value stays.
        if(presellPhases.size() == 2){
            if(productEntity.promotion.orderNum < presellPhases.get(0).endOrderNum){
                if(productEntity.promotion.orderNum > 8){
                    redPosition = 0;
                }
            }else{
                if(productEntity.promotion.orderNum < presellPhases.get(1).endOrderNum){
                    redPosition = 1;
                }
            }
        }
        return redPosition;

    }


    /**
     * Percent off from the reference price to the given price. E.g. max "100" and phase price "70"
     * give "-30%"; any parse or null failure gives an empty string.
     */
    private String getDiscount(PriceEntity priceEntity){
       try{
           float priceLow = Float.parseFloat(getMaxPrice().amount);
           float promotionPrice = Float.parseFloat(priceEntity.amount);
           return "-" + Math.round(((priceLow - promotionPrice) / priceLow) * 100) + "%";
       }catch (Exception e){
           return "";
       }

    }

    /**
     * Large-size URLs for the main image and the second main image (each only if non-empty), then
     * every extra URL in order. pcExtraImageUrls must be non-null, and repeated URLs are kept.
     */
    public ArrayList<String> getProductMainImages() {
        ArrayList<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(productEntity.pcMainImage)) {
            images.add(UrlMapper.getLargeBitmapUrl(productEntity.pcMainImage));
        }
        if (!TextUtils.isEmpty(productEntity.pcMainImage2)) {
            images.add(UrlMapper.getLargeBitmapUrl(productEntity.pcMainImage2));
        }
        for (String extraImage : productEntity.pcExtraImageUrls) {
            images.add(UrlMapper.getLargeBitmapUrl(extraImage));
        }
        return images;
    }

    /*产品列表页 展示wishlist图标*/
    @Bindable
    public boolean isWishlist(){
        // Reads the application-wide session set of wish-listed ids, so the flag reflects that set
        // at bind time rather than any field of the entity.
        return BaseApplication.mSession.allWannalistIds.contains(productEntity.id);
    }

    /**
     * The product's own like flag; the order confirm list toggles it on save.
     */
    public boolean getIfCollect(){
        return productEntity.like;
    }

    /**
     * Writes straight into the entity without notifyPropertyChanged, so bound views refresh only
     * when they are rebound.
     */
    public void setIfCollect(boolean ifCollect){
        productEntity.like = ifCollect;
    }

    @Bindable
    public boolean isPromotion(){
        if(productEntity.isFlashDeals){
            return true;
        }
        if(productEntity.promotion != null && productEntity.promotion.type == 4){
        }
        return false;
    }

    /**
     * True for flash deals, or when the promotion type is 4.
     */
    @Bindable
    public boolean isPromotionDelivery(){
        if(productEntity.isFlashDeals){
            return true;
        }
        return productEntity.promotion != null && productEntity.promotion.type == 4;
    }
    //从国内发货
    public boolean isDomesticDelivery(){
        return false;
    }

    /*//多颜色*/
    public boolean isMultiColor(){
        return productEntity.isMultiColor;
    }

    //boutique v1
    public boolean isBoutiqueV1(){
        return productEntity.boutique;
    }

    /**
     * An enabled combinatorial promotion takes priority and turns this off-style flag off.
     * Otherwise the flag is on when the promotion style type is "1".
     */
    public boolean booleanIsOff(){
        if(productEntity.combinatorialPromotion!=null && productEntity.combinatorialPromotion.enabled){
            return false;
        }else if(productEntity.promotion != null && productEntity.promotion.style != null
                && productEntity.promotion.style.getType().equals("1")){
            return true;
        }else{
            return false;
        }
    }

    public boolean booleanFree(){
        if(productEntity.paillette!=null) {
        }
        return false;
    }

    public boolean boolaenFreePromotion(){
        if(productEntity.combinatorialPromotion != null && productEntity.combinatorialPromotion.enabled){
            return true;
        }else{
            return false;
        }
    }

    //icon
    public boolean iconV1(){
        if(productEntity.icon1!= null && !productEntity.icon1.equals("")){
            return true;
        }
        return false;
    }
    /**
     * Shows icon1 only when the discount badge is hidden, so the two are never both on.
     */
    public boolean iconV2(){
        //discount1
        if(discountVisible()){
            return false;
        }
        if(productEntity.icon1!=null && !productEntity.icon1.equals("")){
            return true;
        }
        return false;
    }

    public boolean isVisibilitymax(){
        // sold out
        return !(productEntity.status == 1);
    }

       //icon
    public boolean iconVisibility(){
        //promotion off
        if(productEntity.combinatorialPromotion!=null && productEntity.combinatorialPromotion.enabled){
            return true;
        }

        // Checked after the combinatorial case, so an enabled combinatorial promotion shows the
        // icon even with style type "1". Otherwise the icon needs an enabled promotion with a
        // non-empty icon.
        if(booleanIsOff()){
            return false;
        }

        if(productEntity.promotion == null || !productEntity.promotion.enabled || TextUtils.isEmpty(productEntity.promotion.icon)){
            return false;
        }else{
            return true;
        }

    }


    /**
     * Same rule as iconVisibility without the combinatorial override: style type "1", or a
     * disabled or icon-less promotion, hides it.
     */
    public boolean iconProOrderVisibility(){//icon
        if(productEntity.promotion != null && productEntity.promotion.style!=null && productEntity.promotion.style.getType().equals("1")){
            return false;
        }
        if(productEntity.promotion == null || !productEntity.promotion.enabled || TextUtils.isEmpty(productEntity.promotion.icon)){
            return false;
        }else{
            return true;
        }
    }

    public boolean havePromotion(){
        if(productEntity.promotion != null && productEntity.promotion.enabled){
            return true;
        }else{
            return false;
        }
    }

    /**
     * The discount badge needs all of the following: a non-empty icon1, no off-style, an enabled
     * promotion, a non-empty getDiscount1 (status 1) and no promotion icon. Because iconVisibility
     * is checked last, the promotion icon wins over this badge.
     */
    public boolean discountVisible(){//off

        if (productEntity.icon1 == null  || productEntity.icon1.equals("")) {
            return false;
        }

        if(booleanIsOff()){
            return false;
        }

        if(!havePromotion() || getDiscount1().equals("") || iconVisibility()){
            return false;
        }
        return true;
    }

    //promotion off
    public boolean discountVisiblev1(){
        // Same rules as discountVisible, without the icon1 requirement.
        if(booleanIsOff()){
            return false;
        }

        if(!havePromotion() || getDiscount1().equals("") || iconVisibility()){
            return false;
        }
        return true;
    }




    public boolean isVisibility(){
        return productEntity.isVisibility;
    }

    //Is there a evaluation number
    public boolean isReviewsVisibility() {
        return productEntity.isReviewsVisibility;
    }

    /**
     * True only for a positive count, while getReviews still shows a count of zero.
     */
    public boolean isReviews() {
        return (productEntity.reviews > 0);
    }


    public String promotionIcon(){
        if(productEntity.promotion != null){
            return productEntity.promotion.icon;
        }else{
            return "";
        }
    }
    public String iconImg(){
        if(productEntity.icon1 != null){
            return productEntity.icon1;
        }else{
            return "";
        }
    }

    public String promotionProrderIcon(){
        if(productEntity.promotion != null){
            return productEntity.promotion.icon;
        }else{
            return  "";
        }
    }

    public String promotionStyleIcon(){
       if(productEntity.promotion != null && productEntity.promotion.style != null){
           return productEntity.promotion.style.getImageURL();
       }else{
           return "";
       }

    }

    /**
     * Remaining promotion time, which the counters below treat as milliseconds. It is measured
     * against the server-adjusted clock from the promotion's serverTime and clamped at 0, so an
     * expired or missing promotion reads 0.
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
     * Minutes within the current hour: 3,725,000 ms is 3725 s, and 3725 % 3600 / 60 = 2.
     */
    public int getMinutes(){
        long mss = leftTime()/1000;
        return (int)(mss % 3600 / 60);
    }

    /**
     * Seconds within the minute: 3725 % 60 = 5.
     */
    public int getSeconds(){
        long mss = leftTime()/1000;
        return (int)(mss % 60);
    }

    /**
     * Whole hours with no day rollover: 3725 s gives 1, and 90,000 s gives 25.
     */
    public int getLeftHours(){
        long mss = leftTime()/1000;
        return (int)(mss / 3600);
    }

}
