/*
 * Binds ProductEntity items into a load-more list. Each row sizes its product image from a
 * ProductListViewModule, hands that module to the row's data binding and wires three click
 * targets. Tapping the row opens the product page. Tapping the like button either sends a
 * logged-out user to a login screen or reports the toggled state to the OnLikeClickListener.
 * Tapping the buy button hands the entity to the OnBuyClickListener. The Context captured when a
 * holder is created is shared by every click path, so clicks rely on at least one holder having
 * been created first.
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
import com.dalvitro.dalvitro.databinding.ItemProductv3ViewBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.customview.LoadMoreAdapter;
import com.garrivan.domain.entity.ProductEntity;

public class ProductListAdapter extends LoadMoreAdapter<ProductListAdapter.ProductListViewHolder, ProductEntity> implements View.OnClickListener {

    /**
     * Set from the parent in onCreateItemViewHolder and reused for every activity launch; each new
     * holder overwrites it with its parent's context.
     */
    private Context context;

    /**
     * Both listeners are optional. With no like listener, a like tap only records the event and
     * flips the icon. With no buy listener, a buy tap returns before recording anything.
     */
    private OnLikeClickListener onLikeClickListener;
    private OnBuyClickListener onBuyClickListener;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_productv3_view, parent, false);
        return new ProductListViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(ProductListViewHolder holder, int position) {
        // A new module is built on every bind, so the wishlist flag the like handler reads below
        // is the one captured at bind time.
        ProductEntity productEntity = getData().get(position);
        ProductListViewModule module = new ProductListViewModule(productEntity);
        // The module supplies a size per product, so rows can differ in height; the cast requires
        // ivProduct to sit inside a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getBind().ivProduct.getLayoutParams();
        layoutParams.width = module.getItemWidth();
        layoutParams.height = module.getItemHeight();
        holder.getBind().ivProduct.setLayoutParams(layoutParams);
        holder.getBind().setVariable(8,module);
        holder.getBind().executePendingBindings();
        // The entity is stored as a tag so the single shared onClick can tell which product was
        // tapped without a listener per row.
        holder.itemView.setTag(R.id.product_tag,productEntity);
        holder.itemView.setOnClickListener(this);
        holder.getBind().ibLike.setOnClickListener(view -> {
            // Logged-out users are sent to one of two login screens, chosen by comparing the app's
            // package name with a fixed value, and no like is sent.
            if (!BaseApplication.mSession.hasLogin()) {
                if (context.getPackageName().equals("com.geeko.ivrose")){
                    context.startActivity(new Intent(context, LoginActivity.class));
                }else {
                    context.startActivity(new Intent(context, LoginBtfeelActivity.class));
                }
                return;
            }

            AmazonEventNameUtils.productSave(productEntity.id);

            // The requested state is the inverse of the bind-time wishlist flag, and the icon is
            // flipped at once without waiting for the listener.
            likeProduct(position,!module.isWishlist());
            holder.getBind().ibLike.setLike(!module.isWishlist());

        });

        holder.getBind().ivBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is recorded only after the listener has run, so with no listener
                // neither happens.
                if (onBuyClickListener == null) {
                    return;
                }
                onBuyClickListener.onBuyClick(productEntity);
                AmazonEventNameUtils.productBuy(productEntity.id);
            }
        });
    }


    /**
     * Looks the entity up again by the position captured at bind time and forwards its id together
     * with the requested state.
     */
    private void likeProduct(int position,boolean isLike){
        ProductEntity productEntity = getData().get(position);
        if (onLikeClickListener!=null){
            onLikeClickListener.onLikeClick(position,productEntity.id,isLike);
        }
    }

    @Override
    public void onClick(View view) {
        // Reads back the entity tagged in onBindItemViewHolder and opens the product page with its
        // main images and the source value "home".
        ProductEntity productEntity = (ProductEntity) view.getTag(R.id.product_tag);

        ProductListViewModule module = new ProductListViewModule(productEntity);
        Intent intent = ProductActivity.Companion.navigator(context, productEntity.id, module.getProductMainImages(), "home");

        context.startActivity(intent);
    }

    public interface OnLikeClickListener{
        void onLikeClick(int position, String productId, boolean like);
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    public interface OnBuyClickListener{
        void onBuyClick(ProductEntity productEntity);
    }

    /**
     * Holds the binding created once from the inflated row, so later binds reuse it instead of
     * searching the view hierarchy again.
     */
    static class ProductListViewHolder extends RecyclerView.ViewHolder{
        private final ItemProductv3ViewBinding bind;

        public ItemProductv3ViewBinding getBind() {
            return bind;
        }

        public ProductListViewHolder(@NonNull View itemView) {
            super(itemView);
            bind = ItemProductv3ViewBinding.bind(itemView);
        }
    }
}
