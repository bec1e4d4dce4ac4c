/*
 * Binds a list of ProductEntity into data-bound simple-product rows through a
 * ProductListViewModule built per row. The product image width is fixed, and its height comes from
 * the session's app-config aspect ratio or falls back to a fixed dimension. Tapping a row starts
 * ProductActivity with the "flash_deal" source. The context is captured in onCreateViewHolder and
 * is later read by bind and by the click listener.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemSimpleProductBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

public class ShopFlashDealAdapter extends RecyclerView.Adapter<ShopFlashDealAdapter.ViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder. RecyclerView creates a holder before binding it,
     * so bind always sees a value.
     */
    private Context context;

    private List<ProductEntity> productEntities;

    public void setProductEntities(List<ProductEntity> productEntities) {
        this.productEntities = productEntities;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // This context is shared: bind uses it for resource lookups and for starting the activity.
        context = viewGroup.getContext();
        ItemSimpleProductBinding view = ItemSimpleProductBinding.inflate(LayoutInflater.from(context),viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bind is never reached before setProductEntities
        // supplies data.
        return productEntities == null ? 0 : productEntities.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSimpleProductBinding binding;

        public ViewHolder(ItemSimpleProductBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding= viewDataBinding;
        }

        public void bind(int position) {

            final ProductEntity entity = productEntities.get(position);
            // A null entry clears the row's data and click listener and returns early.
            if (entity == null) {
                binding.setViewModule(null);
                binding.getRoot().setOnClickListener(null);
                return;
            }

            // A fresh module is built on every bind, so the click listener below captures this
            // row's module.
            final ProductListViewModule module = new ProductListViewModule(entity);

            binding.setViewModule(module);

            ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();

            int width=0 ;
            int height=0;

            // The fixed x240 by x320 size is used when there is no config or the ratio is 0.
            // Excluding 0 also keeps the division below from dividing by zero.
            if(BaseApplication.mSession.appConfig==null ||  BaseApplication.mSession.appConfig.aspectRatio==0){
                width = (int) context.getResources().getDimension(R.dimen.x240);
                height = (int) context.getResources().getDimension(R.dimen.x320);

            }else{
                width = (int) context.getResources().getDimension(R.dimen.x240);
                // Height is width divided by the ratio, and the cast truncates. For example, a
                // width of 240 px with a ratio of 2 gives 120 px.
                height = (int) (width/BaseApplication.mSession.appConfig.aspectRatio);
            }

            // Width is x240 in both branches; only the height differs.
            layoutParams.width = width;
            layoutParams.height = height;

            binding.imageView.setLayoutParams(layoutParams);

            // Rebinding replaces this listener, so a recycled row always opens its current entity.
            binding.getRoot().setOnClickListener(v -> {
                Intent intent = ProductActivity.Companion.navigator(context,entity.id,module.getProductMainImages(),"flash_deal");
                context.startActivity(intent);
            });
        }

    }

}
