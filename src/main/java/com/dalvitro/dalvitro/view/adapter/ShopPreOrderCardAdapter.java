/*
 * Binds a list of ProductEntity into card-style product rows through a ProductListViewModule, with
 * a shop view bean choosing the title color. Tapping a card opens ProductActivity with the
 * "pre_order" source. setProductEntities stores the list and the bean together without notifying,
 * so the caller must refresh or set them before attaching.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemCardproductBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.Shopv2Module;

import java.util.List;

public class ShopPreOrderCardAdapter extends RecyclerView.Adapter<ShopPreOrderCardAdapter.ViewHolder> {

    private Context context;

    private List<ProductEntity> productEntities;
    /**
     * Supplied together with the list and read on every bind, so it must be non-null whenever rows
     * are bound.
     */
    Shopv2Module.ResultBean.ShopViewBean shopViewBean;

    /**
     * No change notification is sent; already-bound cards keep their old title color and data
     * until rebound.
     */
    public void setProductEntities(List<ProductEntity> productEntities,Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
        this.productEntities = productEntities;
        this.shopViewBean=shopViewBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        ItemCardproductBinding view = ItemCardproductBinding.inflate(LayoutInflater.from(context),viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return productEntities == null ? 0 : productEntities.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemCardproductBinding binding;

        public ViewHolder(ItemCardproductBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding= viewDataBinding;
        }

        public void bind(int position) {

            // A null list or null entry returns early, leaving the recycled card as it was.
            if (productEntities == null)  return;

            final ProductEntity entity = productEntities.get(position);
            if (entity == null) return;

            final ProductListViewModule module = new ProductListViewModule(entity);

            binding.setViewModule(module);

            // Type 8 with style type 1 gives color_db5156, and any other combination gives
            // color_222222. Both branches set the color, so a reused card never keeps the previous
            // one.
            if(shopViewBean.getType()==8 && shopViewBean.getStyleType()==1){
                binding.tv1.setTextColor(context.getResources().getColor(R.color.color_db5156));
            }else{
                binding.tv1.setTextColor(context.getResources().getColor(R.color.color_222222));
            }


            // Rebinding replaces the listener with one tied to this card's entity and module.
            binding.getRoot().setOnClickListener(v -> {
                Intent intent = ProductActivity.Companion.navigator(context,entity.id,module.getProductMainImages(),"pre_order");
                context.startActivity(intent);
            });
            // Forces the binding to apply now, so the card shows its data before the next layout
            // pass.
            binding.executePendingBindings();
        }

    }

}
