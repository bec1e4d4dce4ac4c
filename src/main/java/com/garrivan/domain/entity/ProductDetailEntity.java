/*
 * Product detail payload: the main product, a list of related products, an activity image path,
 * the selected product id, a group id and a coupon. Custom serialization writes all six fields in
 * a fixed order. allVariantColorImage builds one color-and-image entry per related product, taken
 * from that product's first variant.
 */
package com.garrivan.domain.entity;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

public class ProductDetailEntity implements Serializable {

    public ProductEntity product;

    public ArrayList<ProductEntity> products;

    public String activityImagePath;

    public String selectedProductId;

    public String groupId;

    public CouponMessage coupon;

    //序列化策略替代
    private void writeObject(java.io.ObjectOutputStream out)throws IOException {
        // This order must match readObject, and every nested object, including each ProductEntity
        // and the coupon, must itself be Serializable or writing throws NotSerializableException.
        out.writeObject(this.product);
        out.writeObject(this.products);
        out.writeObject(this.activityImagePath);
        out.writeObject(this.selectedProductId);
        out.writeObject(this.groupId);
        out.writeObject(this.coupon);
    }
    private void readObject(java.io.ObjectInputStream in)throws IOException, ClassNotFoundException{
        this.product = (ProductEntity) in.readObject();
        // Unchecked cast: the element type is not checked on read, so a wrong element type only
        // shows up when an element is used.
        this.products = (ArrayList<ProductEntity>) in.readObject();
        this.activityImagePath = (String) in.readObject();
        this.selectedProductId = (String) in.readObject();
        this.groupId = (String) in.readObject();
        this.coupon = (CouponMessage) in.readObject();
    }

    /**
     * Returns null when products is null or empty, otherwise one entry per product in list order;
     * three products give three entries even if their colors repeat.
     */
    public ArrayList<ProductVariantImage> allVariantColorImage() {
        if(products == null) {
            return null;
        }

        ArrayList<ProductVariantImage> variantImages = new ArrayList<>();
        ArrayList<String> colors = new ArrayList<>();
        for(ProductEntity entity : products) {
            ProductVariantImage v = new ProductVariantImage();
            // Uses the first variant's color and image, so each product needs a non-null,
            // non-empty variants list, or get(0) throws.
            v.color = entity.variants.get(0).color;
            v.image = entity.variants.get(0).image;
            variantImages.add(v);
        }
        if (variantImages.size()==0){
            return null;
        }else{
            return variantImages;
        }
    }
}
