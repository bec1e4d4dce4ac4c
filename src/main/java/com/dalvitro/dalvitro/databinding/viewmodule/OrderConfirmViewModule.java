/*
 * Exposes an order confirmation to the layout as display strings built from the order entity, the
 * session and a PayPal address. Shipping text prefers the order's shipping detail and falls back
 * to the PayPal address. The email prefers the logged-in customer's communication email over the
 * one passed in. getDisplayOrderItems produces one flat list for list binding, starting with the
 * order id.
 */
package com.dalvitro.dalvitro.databinding.viewmodule;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.OrderConfirmEntity;
import com.garrivan.domain.entity.ShippingAddressEntity;
import com.garrivan.domain.utils.TextUtils;

import java.util.ArrayList;

public class OrderConfirmViewModule extends BaseObservable {

    private OrderConfirmEntity orderConfirmEntity;
    private final String email;
    private final ShippingAddressEntity payPalAddress;

    public ShippingAddressEntity getPayPalAddress() {
        return payPalAddress;
    }

    private boolean newUser;

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
        // The flag is stored before the change for id 34 is raised, so observers read the new
        // value.
        notifyPropertyChanged(34);
    }

    @Bindable
    public boolean getNewUser() {
        return newUser;
    }

    @Bindable
    public OrderConfirmEntity getOrderConfirmEntity() {
        return orderConfirmEntity;
    }

    public OrderConfirmViewModule(OrderConfirmEntity orderConfirmEntity, String email, ShippingAddressEntity payPalAddress) {
        this.orderConfirmEntity = orderConfirmEntity;
        this.email = email;
        this.payPalAddress = payPalAddress;
    }

    @Bindable
    public String getM1073() {
        MessageEntity messageEntity = BaseApplication.mSession.allMessages.get("M1073");
        // Uses the session's message for key M1073 when it is loaded, otherwise a fixed thank-you
        // text.
        return messageEntity != null ? messageEntity.message : "Thank you for Shopping.";
    }

    public String getTotal() {
        return orderConfirmEntity != null ? orderConfirmEntity.orderTotal.toString() : "";
    }

    public String getEmail() {
        // The session email wins only when the user is logged in and that email is non-empty;
        // otherwise the constructor's email is returned.
        if (BaseApplication.mSession.hasLogin() && !TextUtils.isEmpty(BaseApplication.mSession.customer.communicationEmail)) {
            return BaseApplication.mSession.customer.communicationEmail;
        }
        return email;
    }

    public String getShippingAddress(){
        ShippingAddressEntity shippingDetail = orderConfirmEntity.shippingDetail;
        if (shippingDetail != null) return shippingDetail.getShippingDetailAddress();
        // Falls back to the PayPal address when the order has no shipping detail.
        return payPalAddress.getShippingDetailAddress();
    }

    public String getZipCode(){
        ShippingAddressEntity shippingDetail = orderConfirmEntity.shippingDetail;
        if(shippingDetail != null) return "Zip/Postal Code: " + shippingDetail.zipCode;
        return "";
    }

    public boolean addressMatchShow(){
        ShippingAddressEntity shippingDetail = orderConfirmEntity.shippingDetail;
        if(payPalAddress == null || shippingDetail == null) return false;
        // True only when both addresses exist and their formatted text differs.
        return !shippingDetail.getShippingDetailAddress().equals(payPalAddress.getShippingDetailAddress());
    }

    public String getPayMentMethod(){
        if (orderConfirmEntity.payMethod == 3) {
            // Card details are added only when payMethodInfo is set and accountNo is non-empty;
            // the zip line comes from the shipping detail.
            if (orderConfirmEntity.payMethodInfo!= null && !android.text.TextUtils.isEmpty(orderConfirmEntity.accountNo)) {
                return "Credit Card\n" + orderConfirmEntity.payMethodName + ":" + orderConfirmEntity.accountNo + "\nZip/Postal Code:" + orderConfirmEntity.shippingDetail.zipCode;
            } else {
                return "Credit Card";
            }
        } else if (orderConfirmEntity.payMethod== 1) {
            return orderConfirmEntity.payMethodName;
        }
        return "";
    }

    public ArrayList<Object> getDisplayOrderItems(){
        ArrayList<Object> stringArrayList = new ArrayList<>();
        // The order id goes first, ahead of the items in their original order.
        stringArrayList.add(orderConfirmEntity.id);
        stringArrayList.addAll(orderConfirmEntity.orderItems);
        return stringArrayList;
    }
}
