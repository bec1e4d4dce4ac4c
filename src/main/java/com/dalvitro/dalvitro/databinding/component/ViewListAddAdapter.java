/*
 * Fills a container from a bound orders list and rebuilds all of its children on each call. Each
 * OrderConfirmNo entry becomes an inflated head row. Each OrderItem becomes an item row wrapped in
 * an OrderItemViewModule. Entries of any other type add nothing. Rows attach to the container as
 * they are inflated, so list order is display order.
 */
package com.dalvitro.dalvitro.databinding.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import com.dalvitro.dalvitro.databinding.ItemOrderViewBinding;
import com.dalvitro.dalvitro.databinding.ViewOrderItemHeadBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.OrderItemViewModule;
import com.dalvitro.dalvitro.modules.OrderConfirmNo;
import com.dalvitro.dalvitro.view.activity.ProductRateActivity;
import com.garrivan.domain.entity.OrderItem;

import java.util.List;

public class ViewListAddAdapter {

    @BindingAdapter("orders")
    public static <T> void setEntries(ViewGroup viewGroup, List<T> list) {
        // Clearing first stops rows from piling up when the list is bound again; a null list
        // leaves the container empty.
        viewGroup.removeAllViews();
        if (list != null) {
            Context context = viewGroup.getContext();
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < list.size(); i++) {
                T entry = list.get(i);
                if (entry instanceof OrderConfirmNo) {
                    ViewOrderItemHeadBinding headBinding = ViewOrderItemHeadBinding.inflate(inflater, viewGroup, true);
                    headBinding.setOrderNo((OrderConfirmNo) entry);
                    // Executing the bindings right away fills the row now rather than at the next
                    // scheduled rebind.
                    headBinding.executePendingBindings();
                } else if (entry instanceof OrderItem) {
                    ItemOrderViewBinding binding = ItemOrderViewBinding.inflate(inflater, viewGroup, true);
                    binding.setOrderItemModule(new OrderItemViewModule((OrderItem) entry));
                    binding.executePendingBindings();
                    // Only status 10 shows the review button, which opens ProductRateActivity for
                    // that item.
                    if (((OrderItem) entry).status == 10) {
                        binding.tvReview.setVisibility(View.VISIBLE);
                        binding.tvReview.setOnClickListener(view -> {
                            context.startActivity(ProductRateActivity.Companion.navigator(context, (OrderItem) entry));
                        });
                    }
                }
            }
        }
    }
}
