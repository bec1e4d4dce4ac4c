/*
 * Shows one product image per tracked-order product, loading it with Glide from getImageURL. An
 * optional OnItemClickListener reports the tapped position. The list set through
 * setProductEntities is stored without a change notification, so the caller is responsible for
 * refreshing.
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
import com.garrivan.domain.entity.TrackOrderEntity;

import java.util.List;

public class ShopOrderV3Adapter extends RecyclerView.Adapter<ShopOrderV3Adapter.ViewHolder> {

    private Context context;

    private List<TrackOrderEntity.ResultBean.ProductsBean> productEntities;

    /**
     * Only stores the list; rows that are already bound are not redrawn by this call.
     */
    public void setProductEntities(List<TrackOrderEntity.ResultBean.ProductsBean> productEntities) {
        this.productEntities = productEntities;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Held for the Glide load in onBindViewHolder, which runs after this for each holder.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_order_view,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        if ( viewHolder instanceof ViewHolder) {
            // A click handler is installed only when a listener is present at bind time. It reads
            // the listener field on tap and sends the position fixed at bind.
            if(onItemClickListener!=null){
                viewHolder.iv_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(position);

                    }
                });
            }
            final TrackOrderEntity.ResultBean.ProductsBean productEntity = productEntities.get(position);
            // The image URL comes from the TrackOrderEntity product bean's getter rather than from
            // an OrderItem field.
            Glide.with(context).load(productEntity.getImageURL()).into(viewHolder.iv_product);
        }
    }

    @Override
    public int getItemCount() {
        return productEntities == null ? 0 : productEntities.size();
    }

    /**
     * Package-private callback for image taps.
     */
    interface OnItemClickListener {

        public void onItemClick(  int position);

    }

    /**
     * Null by default; rows bound while it is null get no tap handling.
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
