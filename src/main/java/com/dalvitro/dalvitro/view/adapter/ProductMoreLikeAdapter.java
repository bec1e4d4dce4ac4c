/*
 * Binds ProductEntity items into a load-more list of suggested products. Each row's image is sized
 * from a ProductListViewModule, and the module is handed to the row binding. Tapping a row opens
 * the product page. Tapping the like button opens a login screen for a logged-out user, or reports
 * the toggled state to the OnLikeClickListener. This adapter has no buy button and records no
 * events, and it opens the product page without a source value.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.customview.LoadMoreAdapter;
import com.garrivan.domain.entity.ProductEntity;

public class ProductMoreLikeAdapter extends LoadMoreAdapter<ProductMoreLikeAdapter.ProductListViewHolder, ProductEntity> implements View.OnClickListener {

    /**
     * Captured from the parent when a holder is created and used for every activity launch from a
     * row.
     */
    private Context context;

    /**
     * Optional; without it a like tap only flips the icon.
     */
    private OnLikeClickListener onLikeClickListener;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        context = parent.getContext();
        Long one = 1L;
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_view, parent, false);
        return new ProductListViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(ProductListViewHolder holder, int position) {
        // The module is rebuilt on each bind, so the like handler works with the wishlist flag as
        // it stood at bind time.
        ProductEntity productEntity = getData().get(position);
        ProductListViewModule module = new ProductListViewModule(productEntity);
        // Each product gets its own image size from the module; ivProduct must sit in a
        // FrameLayout for this cast.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getBind().ivProduct.getLayoutParams();
        layoutParams.width = module.getItemWidth();
        layoutParams.height = module.getItemHeight();
        holder.getBind().ivProduct.setLayoutParams(layoutParams);
        holder.getBind().setVariable(8, module);
        holder.getBind().executePendingBindings();
        // One shared listener serves all rows, so the tag is how onClick learns which product was
        // tapped.
        holder.itemView.setTag(R.id.product_tag, productEntity);
        holder.itemView.setOnClickListener(this);
        holder.getBind().ibLike.setOnClickListener(view -> {
            // A logged-out tap opens one of two login screens, chosen by comparing the package
            // name with a fixed value, and sends no like.
            if (!BaseApplication.mSession.hasLogin()) {
                if (context.getPackageName().equals("com.geeko.ivrose")){
                    context.startActivity(new Intent(context, LoginActivity.class));
                }else {
                    context.startActivity(new Intent(context, LoginBtfeelActivity.class));
                }
                return;
            }

            // Requests the inverse of the bind-time wishlist flag and flips the icon without
            // waiting for a result.
            likeProduct(position, !module.isWishlist());
            holder.getBind().ibLike.setLike(!module.isWishlist());

        });
    }


    /**
     * Fetches the entity by the position captured at bind time and passes its id to the listener,
     * if one is set.
     */
    private void likeProduct(int position, boolean isLike) {
        ProductEntity productEntity = getData().get(position);
        if (onLikeClickListener != null) {
            onLikeClickListener.onLikeClick(position, productEntity.id, isLike);
        }
    }

    @Override
    public void onClick(View view) {
        // Uses the tagged entity's id and main images to build the product page intent.
        ProductEntity productEntity = (ProductEntity) view.getTag(R.id.product_tag);
        ProductListViewModule module = new ProductListViewModule(productEntity);
        Intent intent = ProductActivity.Companion.navigator(context, productEntity.id, module.getProductMainImages());
        context.startActivity(intent);
    }

    public interface OnLikeClickListener {
        void onLikeClick(int position, String productId, boolean like);
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    /**
     * Holds the binding made once from the row view.
     */
    static class ProductListViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductViewBinding bind;

        public ItemProductViewBinding getBind() {
            return bind;
        }

        public ProductListViewHolder(@NonNull View itemView) {
            super(itemView);
            bind = ItemProductViewBinding.bind(itemView);
        }
    }
}
