/*
 * Binds ProductEntity items into a load-more grid and sizes each product image itself instead of
 * asking the view module. The width comes from the screen width and a column count, three on
 * phones and four on tablets. The height keeps the product image's aspect ratio. The rest of the
 * flow matches the list adapter: a login check then a like callback, a buy callback, and a row tap
 * that opens the product page using the Context captured at holder creation.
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
import com.dalvitro.dalvitro.databinding.ItemProductV2ViewBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.customview.LoadMoreAdapter;
import com.dalvitro.data.utils.DeviceUtils;
import com.garrivan.domain.entity.ProductEntity;

public class ProductListV2Adapter extends LoadMoreAdapter<ProductListV2Adapter.ProductListViewHolder, ProductEntity> implements View.OnClickListener {

    /**
     * Taken from the parent when a holder is created and shared by all click handlers, which only
     * fire on rows that already have a holder.
     */
    private Context context;

    /**
     * Optional listeners. With no like listener, a like tap only records the event and flips the
     * icon. With no buy listener, a buy tap records nothing.
     */
    private OnLikeClickListener onLikeClickListener;
    private OnBuyClickListener onBuyClickListener;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_v2_view, parent, false);
        return new ProductListViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(ProductListViewHolder holder, int position) {
        ProductEntity productEntity = getData().get(position);
        ProductListViewModule module = new ProductListViewModule(productEntity);

        // Width and height are recomputed on every bind; the cast requires ivProduct to sit inside
        // a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getBind().ivProduct.getLayoutParams();
        layoutParams.width = getItemWidth();
        layoutParams.height = getItemHeight(productEntity);
        holder.getBind().ivProduct.setLayoutParams(layoutParams);
        holder.getBind().setVariable(8, module);
        holder.getBind().executePendingBindings();

        // The tag lets the shared onClick recover the tapped product, since one listener instance
        // serves every row.
        holder.itemView.setTag(R.id.product_tag, productEntity);
        holder.itemView.setOnClickListener(this);
        holder.getBind().ibLike.setOnClickListener(view -> {
            // Without a session, one of two login screens is opened, chosen by comparing the
            // package name with a fixed value, and the like is skipped.
            if (!BaseApplication.mSession.hasLogin()) {
                if (context.getPackageName().equals("com.geeko.ivrose")){
                    context.startActivity(new Intent(context, LoginActivity.class));
                }else {
                    context.startActivity(new Intent(context, LoginBtfeelActivity.class));
                }
                return;
            }

            AmazonEventNameUtils.productSave(productEntity.id);

            // The new state is the inverse of the wishlist flag read when the row was bound, and
            // the icon is updated immediately.
            likeProduct(position, !module.isWishlist());
            holder.getBind().ibLike.setLike(!module.isWishlist());

        });

        holder.getBind().ivBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buy event is recorded only when a listener exists, after it has been called.
                if (onBuyClickListener == null) {
                    return;
                }
                onBuyClickListener.onBuyClick(productEntity);
                AmazonEventNameUtils.productBuy(productEntity.id);
            }
        });
    }


    /**
     * Splits the screen width into equal columns with a margin on each side of every column. For
     * example, if the margin resolves to 20 px on a 1080 px phone, the width is (1080 − 80) / 3 =
     * 333. A 1600 px tablet gives (1600 − 100) / 4 = 375. Integer division drops the remainder.
     */
    public int getItemWidth () {
        int magin = (int) BaseApplication.getContext().getResources().getDimension(R.dimen.x20);
        int screenWidth = ScreenUtils.getScreenWidth();
        if (DeviceUtils.isPad(BaseApplication.getContext())) {
            return (screenWidth - 5 * magin)/4;
        }else {
            return (screenWidth - 4 * magin)/3;
        }
    }

    /**
     * Scales the image height by itemWidth / imageWidth, preferring the pc image dimensions
     * whenever pcMainImageWidth is non-zero. For example, a width of 333 and a pc image of 600×800
     * give a ratio of 0.555 and a height of 444. The math is in float, so a zero width does not
     * throw.
     */
    public int getItemHeight(ProductEntity productEntity) {

        float width = (getItemWidth()*1.0f);
        float height;
        // Computed on both paths but used only when there is no pc width.
        float ratio = ((width / productEntity.mainImageWidth) *1.0f);
        if (productEntity.pcMainImageWidth != 0) {
            float ratio1 = ((width / productEntity.pcMainImageWidth) *1.0f);
            height = productEntity.pcMainImageHeight * ratio1;
        } else {
            height = productEntity.mainImageHeight * ratio;
        }

        return (int) height;
    }

    /**
     * Uses the position captured at bind time to fetch the entity and pass its id on.
     */
    private void likeProduct(int position, boolean isLike) {
        ProductEntity productEntity = getData().get(position);
        if (onLikeClickListener != null) {
            onLikeClickListener.onLikeClick(position, productEntity.id, isLike);
        }
    }

    @Override
    public void onClick(View view) {
        // Relies on the product tag set during binding; the page is opened with the source value
        // "home".
        ProductEntity productEntity = (ProductEntity) view.getTag(R.id.product_tag);

        ProductListViewModule module = new ProductListViewModule(productEntity);
        Intent intent = ProductActivity.Companion.navigator(context, productEntity.id, module.getProductMainImages(), "home");

        context.startActivity(intent);

    }

    public interface OnLikeClickListener {
        void onLikeClick(int position, String productId, boolean like);
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    public interface OnBuyClickListener {
        void onBuyClick(ProductEntity productEntity);
    }

    /**
     * Keeps the binding made once from the row view, so rebinding avoids repeated view lookups.
     */
    static class ProductListViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductV2ViewBinding bind;

        public ItemProductV2ViewBinding getBind() {
            return bind;
        }

        public ProductListViewHolder(@NonNull View itemView) {
            super(itemView);
            bind = ItemProductV2ViewBinding.bind(itemView);
        }
    }
}
