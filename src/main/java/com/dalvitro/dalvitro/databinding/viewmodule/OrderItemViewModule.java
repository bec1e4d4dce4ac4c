/*
 * Wraps one OrderItem so a list row can bind its product image and a combined color-and-size line.
 */
package com.dalvitro.dalvitro.databinding.viewmodule;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.garrivan.domain.entity.OrderItem;

public class OrderItemViewModule extends BaseObservable {
    private OrderItem orderItem;

    public OrderItemViewModule(OrderItem orderItemEntity) {
        orderItem = orderItemEntity;
    }

    public OrderItem getOrderItem() {
        return orderItem;
    }

    public String getImageUrl() {
        // The image is looked up by product id through UrlMapper rather than stored on the item.
        return UrlMapper.getMediumBitmapUrl(orderItem.productId);
    }

    public String getColorAndSize() {
        String text = "";
        // Joins only the parts that are non-empty: color "Red" with size "M" gives "Red,M", a
        // single part gives that part alone, and neither gives "".
        if (TextUtils.isEmpty(orderItem.color) && TextUtils.isEmpty(orderItem.size)) {
            return "";
        } else if (TextUtils.isEmpty(orderItem.color) && !TextUtils.isEmpty(orderItem.size)) {
            text = orderItem.size;
        } else if (!TextUtils.isEmpty(orderItem.color) && TextUtils.isEmpty(orderItem.size)) {
            text = orderItem.color;
        } else {
            text = orderItem.color + "," + orderItem.size;
        }
        return text;
    }

}
