/*
 * Shows pre-order product cards in a RecyclerView, each with a buy-now button, styled by color
 * strings from a ShopViewBean. setProductEntities replaces the list and the bean and refreshes
 * every row. bind sizes each card's image from the screen width and the product's image dimensions
 * through getItemWidth and getItemHeight. It then applies the colors and builds a rounded,
 * bordered background for the button. A tap on the buy button goes to the host through
 * onButtonListener, while a tap elsewhere on the card opens ProductActivity.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemPreV3ProductBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.data.utils.DeviceUtils;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.Shopv2Module;

import java.util.List;

public class ShopPreOrderV3Adapter extends RecyclerView.Adapter<ShopPreOrderV3Adapter.ViewHolder> {
    private List<ProductEntity> productEntities;
    private Context context;

    Shopv2Module.ResultBean.ShopViewBean shopViewBean;

    public void setProductEntities(List<ProductEntity> productEntities, Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
        this.productEntities = productEntities;
        this.shopViewBean = shopViewBean;
        // Refreshes all rows, since both the list and the colors every row uses may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the card click, which builds and starts the Intent with it.
        context = parent.getContext();
        ItemPreV3ProductBinding mBinding = ItemPreV3ProductBinding.inflate(LayoutInflater.from(context), parent, false);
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
        private final ItemPreV3ProductBinding binding;

        public ViewHolder(ItemPreV3ProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("WrongConstant")
        public void bind(final int position) {
            if (productEntities == null) return;
            final ProductEntity productEntity = productEntities.get(position);
            if (productEntity == null) return;

            final ProductListViewModule module = new ProductListViewModule(productEntity);
            binding.setViewModule(module);

            //设置大小
            ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
            // The width is the same for every card, while the height scales with each product's
            // image (see getItemHeight).
            layoutParams.width = getItemWidth();
            layoutParams.height = getItemHeight(productEntity);
            binding.imageView.setLayoutParams(layoutParams);

            binding.tvBuynow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The host must assign onButtonListener before a buy tap can happen; the
                    // listener receives the product captured for this row.
                    onButtonListener.onBuy(productEntity);
                }
            });

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = ProductActivity.Companion.navigator(context, productEntity.id, module.getProductMainImages(), "pre_order");
                    context.startActivity(intent);
                }
            });

            //折扣文本颜色
            binding.tvDiscount.setTextColor(Color.parseColor(shopViewBean.getColors().getDiscountColor()));
            binding.tvPercentage.setTextColor(Color.parseColor(shopViewBean.getColors().getDiscountColor()));
            binding.tvOff.setTextColor(Color.parseColor(shopViewBean.getColors().getDiscountColor()));


            //图标颜色
            binding.iv01.setColorFilter(Color.parseColor(shopViewBean.getColors().getDiscountBackColor()));

            binding.tvBuynow.setTextColor(Color.parseColor(shopViewBean.getColors().getBuyNowColor()));
            // A new drawable on each bind carries this shop's button fill, a 2dp corner radius and
            // a 1dp border in the border color; UIUitls.dip2px turns those dp values into pixels.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(shopViewBean.getColors().getBuyNowBackColor()));
            drawable.setCornerRadius(UIUitls.dip2px(2));
            drawable.setStroke(UIUitls.dip2px(1), Color.parseColor(shopViewBean.getColors().getBuyNowBorderColor()));
            // 设置本View的背景。
            binding.tvBuynow.setBackground(drawable);
            // Flushes the data binding at once, so a recycled row shows this product in the
            // current frame.
            binding.executePendingBindings();

        }

    }

    /**
     * Splits the screen width into equal columns with gaps between them: four columns and five
     * gaps on a tablet, three columns and four gaps on a phone. With a 1080px screen and a 20px
     * gap, a phone gives (1080 - 80) / 3 = 333, with the remainder dropped by integer division.
     */
    public int getItemWidth() {
        // getDimension returns pixels as a float, and the cast truncates it.
        int gap = (int) BaseApplication.getContext().getResources().getDimension(R.dimen.x20);
        int width = 0;
        if (DeviceUtils.isPad(BaseApplication.getContext())) {
            width = (ScreenUtils.getScreenWidth() - gap * 5) / 4;
        } else {
            width = (ScreenUtils.getScreenWidth() - gap * 4) / 3;
        }
        return width;
    }

    /**
     * Scales the product image so its width matches the column width, keeping its aspect ratio,
     * and uses the PC image size when pcMainImageWidth is non-zero. For a 333px column and a 666
     * by 999 PC image, the ratio is 0.5 and the height is 499.
     */
    public int getItemHeight(ProductEntity productEntity) {
        float ratio = 1.0f;
        // This is float division, so a zero mainImageWidth gives infinity rather than an
        // exception; this ratio is kept only when pcMainImageWidth is 0.
        ratio = getItemWidth() * 1.0f / productEntity.mainImageWidth * 1.0f;
        int height = 0;
        if (productEntity.pcMainImageWidth != 0) {
            ratio = getItemWidth() * 1.0f / productEntity.pcMainImageWidth * 1.0f;
            height = (int) (ratio * productEntity.pcMainImageHeight);
        } else {
            height = (int) (ratio * productEntity.mainImageHeight);
        }
        return height;
    }


    /**
     * The host assigns this field directly, since there is no setter.
     */
    public OnButtonListener onButtonListener;

    /**
     * Callback for the buy-now button, receiving the row's product.
     */
    public interface OnButtonListener {
        /**
         * 一键购买
         *
         * @param productEntity
         */
        void onBuy(ProductEntity productEntity);

    }
}
