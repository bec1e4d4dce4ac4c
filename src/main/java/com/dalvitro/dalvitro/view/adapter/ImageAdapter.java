/*
 * Pages are created on demand in instantiateItem as plain ImageViews loaded with Glide, and each
 * page view is its own key object. With no URL list set, the pager has zero pages.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Banner pages, one full-size image per URL. A tap on a page reports its position.
 */
public class ImageAdapter extends PagerAdapter {

    private List<String> imageUrls;
    private OnItemClickListener itemClickListener;

    /**
     * Keeps the caller's list itself; every page is rebuilt.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The object returned by instantiateItem is the page view itself, so identity is the whole
        // check.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads the image into the view asynchronously, tied to the container's context.
        Glide.with(container.getContext()).load(imageUrls.get(position)).into(imageView);
        // position is captured per page. Since every page is rebuilt after setImageUrls, no page
        // keeps a stale position.
        imageView.setOnClickListener(v -> {
            // Taps made before a listener is set are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
        // The page must be added to the container here, and it fills the container in both
        // directions.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // notifyDataSetChanged then rebuilds every page instead of keeping old images.
        return POSITION_NONE;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
