/*
 * Shows a grid of pre-order products in a RecyclerView, with one data-bound card per
 * ProductEntity. setProductEntities supplies the list together with a ShopViewBean whose color
 * strings tint the discount text and icon. bind wraps each product in a ProductListViewModule,
 * which gives both the bound data and the image size. Tapping a card opens ProductActivity for
 * that product.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.databinding.ItemPreV2ProductBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.Shopv2Module;

import java.util.List;

public class ShopPreOrderV2Adapter extends RecyclerView.Adapter<ShopPreOrderV2Adapter.ViewHolder> {
    private List<ProductEntity> productEntities;
    private Context context;

    Shopv2Module.ResultBean.ShopViewBean shopViewBean;

    /**
     * Stores both values without calling notifyDataSetChanged, so the caller must trigger the
     * refresh. shopViewBean must be non-null before any row binds, because bind reads its colors
     * on every row.
     */
    public void setProductEntities(List<ProductEntity> productEntities, Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
        this.productEntities = productEntities;
        this.shopViewBean = shopViewBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the click handler, which needs a Context to build and start the Intent.
        context = parent.getContext();
        ItemPreV2ProductBinding mBinding = ItemPreV2ProductBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return productEntities == null ? 0 : productEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemPreV2ProductBinding binding;

        public ViewHolder(ItemPreV2ProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final int position) {
            // A null list or null entry returns before any view is touched, so the row keeps
            // whatever it showed before.
            if(productEntities == null) return;
            ProductEntity productEntity = productEntities.get(position);
            if (productEntity == null) return;
            ProductListViewModule module = new ProductListViewModule(productEntity);
            binding.setViewModule(module);

            //设置大小
            ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
            // The image box is resized for each product from the module's computed width and
            // height before the row is laid out.
            layoutParams.width = module.getItemWidth();
            layoutParams.height = module.getItemHeight();
            binding.imageView.setLayoutParams(layoutParams);

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // productEntity and module are captured from this bind call, so the click
                    // opens the product this row was last bound to.
                    Intent intent = ProductActivity.Companion.navigator(context,productEntity.id,module.getProductMainImages(),"pre_order");
                    context.startActivity(intent);
                }
            });
            // Applies the bound module now rather than on the next frame, so a recycled row does
            // not briefly show the previous product.
            binding.executePendingBindings();

            //折扣文本颜色
           binding.tvDiscount.setTextColor(Color.parseColor(shopViewBean.getColors().getDiscountColor()));
           binding.tvPercentage.setTextColor(Color.parseColor(shopViewBean.getColors().getDiscountColor()));
           binding.tvOff.setTextColor(Color.parseColor(shopViewBean.getColors().getDiscountColor()));


           //图标颜色
           binding.iv01.setColorFilter(Color.parseColor(shopViewBean.getColors().getDiscountBackColor()));
        }

    }

}
