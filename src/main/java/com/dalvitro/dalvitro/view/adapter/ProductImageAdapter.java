/*
 * Supplies the pages of a product media pager. An entry with a non-null posterImage becomes a
 * video player page whose thumbnail Glide loads from the entry's productImage; any other entry
 * becomes a data-bound image page that receives its URL, its position and this adapter as handler.
 * onItemClick opens ShowImageProductActivity with the separate list of original image URLs and the
 * tapped position.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ViewProductImageBinding;
import com.dalvitro.dalvitro.view.activity.ShowImageProductActivity;
import com.garrivan.domain.entity.PostProductImage;
import com.dawn.videoplayerlibrary.JZVideoPlayer;
import com.dawn.videoplayerlibrary.JZVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class ProductImageAdapter extends PagerAdapter {
    private List<PostProductImage> imageUrls;
    private List<String> imageUrlsOrginal;
    private String videoUrl;
    public Context context;

    public ProductImageAdapter(List<PostProductImage> imageUrls, Context context, List<String> list, String videoUrl) {
        this.imageUrls = imageUrls;
        this.imageUrlsOrginal = list;
        this.videoUrl = videoUrl;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and recreate every page whenever
        // notifyDataSetChanged is called, so changed entries are always redrawn.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (imageUrls.get(position).posterImage != null) {
            JZVideoPlayerStandard jzVideoPlayerStandard = new JZVideoPlayerStandard(context);
            // The entry's posterImage is what the player is set up to play, while productImage
            // only supplies its thumbnail.
            jzVideoPlayerStandard.setUp(
                    imageUrls.get(position).posterImage
                    , 0, "");
            Glide.with(context).load(imageUrls.get(position).productImage).into(jzVideoPlayerStandard.thumbImageView);
            JZVideoPlayer.setJzUserAction(null);
            container.addView(jzVideoPlayerStandard);
            return jzVideoPlayerStandard;
        } else {
            ViewProductImageBinding viewProductImageBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.view_product_image, container, false);
            viewProductImageBinding.setUrl(imageUrls.get(position).productImage);
            viewProductImageBinding.setPosition(position);
            // Passing this adapter as the handler lets the page layout call onItemClick with the
            // bound position.
            viewProductImageBinding.setHandler(this);
            container.addView(viewProductImageBinding.getRoot());
            return viewProductImageBinding.getRoot();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void onItemClick(int position) {
        Intent intent = new Intent(context, ShowImageProductActivity.class);
        // The cast requires the URL list given to the constructor to be an ArrayList. The viewer
        // gets this list rather than the pager entries, so the position is only meaningful if the
        // two lists line up index for index.
        intent.putStringArrayListExtra("urlList", (ArrayList<String>) imageUrlsOrginal);
        intent.putExtra("currentPosition", position);
        context.startActivity(intent);
    }
}
