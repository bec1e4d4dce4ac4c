/*
 * Adapts one OrderHistoryEntity for an order-detail screen through data binding, turning its
 * numeric status, prices, times and tracking data into display strings and visibility flags. Every
 * getter reads the single held entity, so replacing it through setOrderHistoryEntity, which sends
 * its change notification, is what refreshes bound views. Status codes drive several getters
 * together: 4 selects the tracking label, the clickable tracking number and the confirm flag, and
 * 7 selects the cancel label and cancel time. Localized text comes from
 * BaseApplication.getContext(), and a price that fails to parse in getSubTotal is reported to the
 * server before an empty string is shown.
 */
package com.dalvitro.dalvitro.databinding.viewmodule;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dalvitro.dalvitro.BR;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.entity.OrderItem;
import com.garrivan.domain.module.BaseResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailViewModule extends BaseObservable {
    private OrderHistoryEntity orderHistoryEntity;
    /**
     * Kept from the constructor, but the shown methods load strings through
     * BaseApplication.getContext() instead of this field.
     */
    private final Context context;
    private String lastMessage;

    public void setOrderHistoryEntity(OrderHistoryEntity orderHistoryEntity) {
        this.orderHistoryEntity = orderHistoryEntity;
        // Notifies only the orderHistoryEntity property, so views bound to other getters refresh
        // only if their binding depends on this property.
        notifyPropertyChanged(BR.orderHistoryEntity);
    }

    @Bindable
    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
        // Lets a view bound to getLastMessage pick up the new text.
        notifyPropertyChanged(BR.lastMessage);
    }

    public OrderDetailViewModule(OrderHistoryEntity orderHistoryEntity, Context context) {
        this.orderHistoryEntity = orderHistoryEntity;
        this.context = context;
    }

    public String getShippingAddressName() {
        return orderHistoryEntity.shippingDetail.getShippingNameAddress();
    }

    public String getShippingAddress() {
        return orderHistoryEntity.shippingDetail.getShippingDetailAddress();
    }

    public String getPaymentName() {
        return orderHistoryEntity.payMethodName;
    }

    @Bindable
    public OrderHistoryEntity getOrderHistoryEntity() {
        return orderHistoryEntity;
    }

    @Bindable
    public String getOrderStatus() {
        // A null entity yields an empty label; the getters without this check would throw on a
        // null entity.
        if (orderHistoryEntity == null) return "";
        String str = "";
        // Codes 1 to 8 and 10 map to labels; 0, 9 and any other code fall through the switch and
        // return "".
        switch (orderHistoryEntity.status) {
            case 1:
                str = BaseApplication.getContext().getString(R.string.pending);
                break;
            case 2:
                str = BaseApplication.getContext().getString(R.string.paid);
                break;
            case 3:
                str = BaseApplication.getContext().getString(R.string.processing);
                break;
            case 4:
                str = BaseApplication.getContext().getString(R.string.shipped_order);
                break;
            case 5:
                str = BaseApplication.getContext().getString(R.string.partially_refund);
                break;
            case 6:
                str = BaseApplication.getContext().getString(R.string.refunded);
                break;
            case 7:
                str = BaseApplication.getContext().getString(R.string.order_canceled);
                break;
            case 8:
                str = BaseApplication.getContext().getString(R.string.held);
                break;
            case 10:
                str = BaseApplication.getContext().getString(R.string.order_completed);
                break;
        }
        return str;
    }

    public String getPaymentTime() {
        // An unset time of 0 returns a single space rather than the epoch date, so the bound field
        // keeps its place in the layout.
        if (orderHistoryEntity.paymentTime == 0) return " ";
        // The value is read as milliseconds since the epoch and formatted as month-day-year with a
        // 24-hour time in the device's default locale and time zone.
        Date date = new Date(orderHistoryEntity.paymentTime);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.getDefault());

        return format.format(date);
    }

    public String getTackNo() {
        return orderHistoryEntity.trackingNumber;
    }

    public List<OrderItem> getOrders() {
        for (OrderItem item : orderHistoryEntity.orderItems) {
            // Stamps the order's status onto each item before the list is returned, so each item
            // view can read it without access to the order.
            item.status = orderHistoryEntity.status;
        }
        // The returned list is the products of the first logistics package, not orderItems; an
        // empty packages list throws IndexOutOfBoundsException.
        return orderHistoryEntity.logistics.packages.get(0).products;
    }

    public String getSubTotal() {
        try {
            // Subtotal is the order total minus shipping, parsed as floats. For example, total
            // "59.99" and shipping "4.99" give unit + "55.00". A locale with a comma decimal gives
            // "55,00". An order without a shipping price has the whole total as its subtotal.
            String shipping_amount = orderHistoryEntity.shippingPrice == null ? "0" : orderHistoryEntity.shippingPrice.getAmoutNum();
            float subTotal = Float.valueOf(orderHistoryEntity.orderTotal.getAmoutNum()) - Float.valueOf(shipping_amount);
            String Temp = String.format(Locale.getDefault(), "%.2f", subTotal);
            return orderHistoryEntity.orderTotal.unit + Temp;
        } catch (NumberFormatException e) {
            // When either amount fails to parse, the transaction id and the session customer id
            // are sent to the error endpoint; both callbacks ignore the result, so the request
            // never changes what the view shows.
            ApiConnection.getInstance(BaseApplication.getContext())
                    .createApi(AppApi.class)
                    .uploadAppError(orderHistoryEntity.transactionId, BaseApplication.mSession.customer.id)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                        }
                    });
            // The view then shows an empty subtotal instead of crashing.
            return "";
        }
    }

    public String getShipping() {
        // Relies on the price object's toString for its formatted text; a missing shipping price
        // shows "".
        return orderHistoryEntity.shippingPrice == null ? "" : orderHistoryEntity.shippingPrice.toString();
    }

    public String getOrderTotal() {
        return orderHistoryEntity.orderTotal.toString();
    }

    public String getShippingPrice() {
        // With both prices present, the result has the form "(Shipping <price>/Insurance<price>)"
        // using the localized labels; no space is added between the insurance label and its
        // amount.
        if (orderHistoryEntity != null && orderHistoryEntity.shippingPrice != null && orderHistoryEntity.shippingInsurancePrice != null) {
            return "(" + BaseApplication.getContext().getString(R.string.shipping) + " " + orderHistoryEntity.shippingPrice +
                    "/" + BaseApplication.getContext().getString(R.string.insurance) + orderHistoryEntity.shippingInsurancePrice.toString() + ")";

        } else if (orderHistoryEntity != null && orderHistoryEntity.shippingPrice != null) {
            return "(" + BaseApplication.getContext().getString(R.string.shipping) + " " + orderHistoryEntity.shippingPrice.toString() + ")";
        } else if (orderHistoryEntity != null && orderHistoryEntity.shippingInsurancePrice != null) {
            return "(" + BaseApplication.getContext().getString(R.string.insurance) + orderHistoryEntity.shippingInsurancePrice.toString() + ")";
        }
        // Reached when the entity is null or neither price is set.
        return "";
    }

    public String getTransactionId() {
        return orderHistoryEntity.transactionId;
    }

    /**
     * Pairs with getText5. Status 4 shows the tracking label and number, status 7 (canceled) shows
     * the cancel-time label and date, and any other status shows "" for both.
     */
    public String getText4() {
        if (orderHistoryEntity.status == 4) {
            return BaseApplication.getContext().getResources().getString(R.string.tack_no);
        }
        if (orderHistoryEntity.status == 7) {
            return BaseApplication.getContext().getString(R.string.time_of_cancel);
        }
        return "";
    }

    /**
     * For status 4 this may return null, because getSpannableString returns null when the tracking
     * number is empty.
     */
    public CharSequence getText5() {

        if (orderHistoryEntity.status == 4) {
            return getSpannableString();
        }
        if (orderHistoryEntity.status == 7) {
            return getCancleDate();
        }
        return "";
    }

    private SpannableString getSpannableString() {
        String trackNo = orderHistoryEntity.trackingNumber;
        // An empty or null tracking number gives null rather than an empty span.
        if (TextUtils.isEmpty(trackNo))
            return null;

        SpannableString spanString = new SpannableString(trackNo);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }
        };
        if (!TextUtils.isEmpty(trackNo))
            spanString.setSpan(clickableSpan, 0, trackNo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;

    }

    private String getCancleDate() {
        // Unlike getPaymentTime, a cancel time of 0 is not special-cased and formats as the epoch
        // instant in the device's time zone.
        Date date = new Date(orderHistoryEntity.cancleDate);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.getDefault());
        return format.format(date);
    }

    public boolean getCancelVisiable() {
        return orderHistoryEntity.isCanCanceled;
    }

    public boolean gethasReturnLabel() {

        return orderHistoryEntity.hasReturnLabel;
    }

    public String getUnPayMessageString() {
        // Pairs with getUnPayMessage, which applies the same null-or-empty test to decide whether
        // the message is shown.
        if (orderHistoryEntity.unPayMessage != null && !orderHistoryEntity.unPayMessage.equals("")) {
            return orderHistoryEntity.unPayMessage;
        }
        return "";
    }

    public boolean getUnPayMessage() {
        return orderHistoryEntity.unPayMessage != null && !orderHistoryEntity.unPayMessage.equals("");
    }

    public boolean getConfirmVisiable() {
        return orderHistoryEntity.status == 4;
    }

    public boolean getLogisticsVisible() {
        // Status 0, 1 or 7, or a missing tracking object, falls back to whether a logistics
        // supplier is set.
        if (orderHistoryEntity.status != 0 && orderHistoryEntity.status != 1 && orderHistoryEntity.status != 7
                && orderHistoryEntity.tracking != null) {
            return true;
        } else {
            return orderHistoryEntity.logisticsSupplier != null;
        }
    }

}
