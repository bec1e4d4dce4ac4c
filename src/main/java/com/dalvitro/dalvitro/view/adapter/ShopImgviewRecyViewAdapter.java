/*
 * Shows a list of shop image modules as full-width images whose height is the module's scale times
 * half the screen width. Tapping an image hands that module's deep link to NavigatorUtils. The
 * inflater and context come from the constructor, and setData replaces the list and refreshes
 * every row.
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
import com.dalvitro.dalvitro.utils.NavigatorUtils;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.garrivan.domain.entity.Shopv2Module;

import java.util.List;

public class ShopImgviewRecyViewAdapter extends RecyclerView.Adapter<ShopImgviewRecyViewAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    public Context mContext;
    /**
     * Null until setData is called. getItemCount and onBindViewHolder dereference it, so data must
     * be set before the adapter is queried.
     */
    public List<Shopv2Module.ResultBean.ShopViewBean.ImagesModle> imagesModles;


    public ShopImgviewRecyViewAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<Shopv2Module.ResultBean.ShopViewBean.ImagesModle> imagesModles) {
        this.imagesModles = imagesModles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShopImgviewRecyViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the XML root's layout params are dropped. The
        // image's own params are set in onBindViewHolder.
        View view = mLayoutInflater.inflate(R.layout.item_shop_imgviewnone, null);
        return new ShopImgviewRecyViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopImgviewRecyViewAdapter.ViewHolder holder, final int position) {
        Glide.with(mContext).load(imagesModles.get(position).getImageUrl()).into(holder.imageView);
        // Despite its name, this holds half the screen width.
        int screenWidth= ScreenUtils.getScreenWidth()/2;


        // 高度按图片比例基于半个屏幕宽度计算
        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // For example, a 1080 px screen gives 540, and with a scale of 2 the height is 1080 px;
        // the cast truncates any fraction.
        layoutParams.height = (int) (screenWidth*imagesModles.get(position).getScale());
        holder.imageView.setLayoutParams(layoutParams);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is read when tapped using the position captured at bind, so a list
                // replaced since then yields whatever entry is now at that index.
                NavigatorUtils.Companion.navigate(imagesModles.get(position).getDeepLink(),mContext);
            }
        });
    }


    @Override
    public int getItemCount() {
        return imagesModles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            //得到itemVeiw里面的相应控件的id，绑定上
            imageView = view.findViewById(R.id.img_view);
        }
    }

}
