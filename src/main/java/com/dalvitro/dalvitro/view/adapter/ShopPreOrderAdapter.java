/*
 * Binds a list of ProductEntity into pre-order product rows through a ProductListViewModule built
 * per row. The module supplies the progress bar value and an index that picks which of three
 * price-style texts is shown in red. The image width is fixed, and its height comes from the
 * session app-config aspect ratio or falls back to a fixed dimension. Tapping a row opens
 * ProductActivity with the "pre_order" source. The context is taken in onCreateViewHolder and
 * reused by bind and the click listener.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemPreProductBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

public class ShopPreOrderAdapter extends RecyclerView.Adapter<ShopPreOrderAdapter.ViewHolder> {

    private Context context;

    private List<ProductEntity> productEntities;

    /**
     * Unlike the order adapters, this notifies so every visible row rebinds.
     */
    public void setProductEntities(List<ProductEntity> productEntities) {
        this.productEntities = productEntities;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Stored for resource lookups and for starting the activity from bind.
        context = viewGroup.getContext();
        ItemPreProductBinding view = ItemPreProductBinding.inflate(LayoutInflater.from(context),viewGroup,false);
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
        private final ItemPreProductBinding binding;

        public ViewHolder(ItemPreProductBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding= viewDataBinding;
        }

        public void bind(int position) {

            // A null list or null entry returns without touching the row, so a recycled view keeps
            // its previous content and listener.
            if (productEntities == null)  return;

            final ProductEntity entity = productEntities.get(position);
            if (entity == null) return;

            final ProductListViewModule module = new ProductListViewModule(entity);

            binding.setViewModule(module);
            // The progress bar is set directly on each bind from the module's pre-order progress.
            binding.gradientProgressBar.setProgress(module.getPreProgress());


            ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();

            int width=0 ;
            int height=0;

            // With no config or a ratio of 0, the fixed x240 by x320 size is used. The 0 check
            // also keeps the division below from dividing by zero.
            if(BaseApplication.mSession.appConfig==null ||  BaseApplication.mSession.appConfig.aspectRatio==0){
                width = (int) context.getResources().getDimension(R.dimen.x240);
                height = (int) context.getResources().getDimension(R.dimen.x320);

            }else{
                width = (int) context.getResources().getDimension(R.dimen.x240);
                // Height is width over the ratio, truncated. For example, a width of 240 px with a
                // ratio of 2 gives 120 px.
                height = (int) (width/BaseApplication.mSession.appConfig.aspectRatio);
            }

            layoutParams.width = width;
            layoutParams.height = height;

            binding.imageView.setLayoutParams(layoutParams);

            // The index chooses the red text: 0 means tv3, 1 means tv4 and 2 means tv5, with the
            // other two set to grey 999999. line2 and tv5 are shown only for 2. Any other value
            // changes none of these, leaving whatever a recycled row had.
            switch (module.getRedColorTextPosition()){
                case 0:
                    // Each case sets all three colors and both visibilities, because holders are
                    // reused across positions.
                    binding.tv3.setTextColor(context.getResources().getColor(R.color.colorRed));
                    binding.tv4.setTextColor(context.getResources().getColor(R.color.color_999999));
                    binding.tv5.setTextColor(context.getResources().getColor(R.color.color_999999));
                    binding.line2.setVisibility(View.GONE);
                    binding.tv5.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.tv3.setTextColor(context.getResources().getColor(R.color.color_999999));
                    binding.tv4.setTextColor(context.getResources().getColor(R.color.colorRed));
                    binding.tv5.setTextColor(context.getResources().getColor(R.color.color_999999));
                    binding.line2.setVisibility(View.GONE);
                    binding.tv5.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.tv3.setTextColor(context.getResources().getColor(R.color.color_999999));
                    binding.tv4.setTextColor(context.getResources().getColor(R.color.color_999999));
                    binding.tv5.setTextColor(context.getResources().getColor(R.color.colorRed));
                    binding.line2.setVisibility(View.VISIBLE);
                    binding.tv5.setVisibility(View.VISIBLE);
                    break;
            }

            binding.getRoot().setOnClickListener(v -> {
                // The listener captures this bind's entity and module; "pre_order" is passed as
                // the source.
                Intent intent = ProductActivity.Companion.navigator(context,entity.id,module.getProductMainImages(),"pre_order");
                context.startActivity(intent);
            });
            // Applies the module's data binding immediately instead of on the next frame, so the
            // row has its values before it is measured and drawn.
            binding.executePendingBindings();
        }

    }

}
