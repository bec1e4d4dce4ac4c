/*
 * Shows one product image per OrderItem, loading productImageUrl with Glide. An optional
 * OnItemClickListener receives the adapter position of a tapped image. setProductEntities only
 * stores the list, so the caller must set it before attaching or trigger a refresh itself.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.OrderItem;

import java.util.List;

public class ShopOrderAdapter extends RecyclerView.Adapter<ShopOrderAdapter.ViewHolder> {

    private Context context;

    private List<OrderItem> productEntities;

    /**
     * Does not notify the adapter; rows already on screen keep their old images until a refresh is
     * triggered elsewhere.
     */
    public void setProductEntities(List<OrderItem> productEntities) {
        this.productEntities = productEntities;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Cached so that Glide in onBindViewHolder has a context.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_order_view,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        if ( viewHolder instanceof ViewHolder) {
            // The click handler is attached only while a listener is set. It reads the listener
            // field when tapped and reports the position captured at bind time.
            if(onItemClickListener!=null){
                viewHolder.iv_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(position);

                    }
                });
            }
            final OrderItem productEntity = productEntities.get(position);
            Glide.with(context).load(productEntity.productImageUrl).into(viewHolder.iv_product);
        }
    }

    @Override
    public int getItemCount() {
        return productEntities == null ? 0 : productEntities.size();
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnItemClickListener {

        public void onItemClick(  int position);

    }

    /**
     * Null means image taps are not wired during bind.
     */
    public OnItemClickListener onItemClickListener = null;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_product;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_product = itemView.findViewById(R.id.iv_product);
        }

    }


}
