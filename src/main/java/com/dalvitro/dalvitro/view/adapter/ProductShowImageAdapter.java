/*
 * Pages a list of image URLs for a ViewPager, inflating one image view per page and handing the
 * URL and page index to its binding. onItemClick opens a full-screen image activity with the whole
 * list and the tapped index, using the Context given to the constructor.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ViewProductImageBinding;
import com.dalvitro.dalvitro.view.activity.ShowImageProductActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductShowImageAdapter extends PagerAdapter {

    private List<String> imageUrlsOrginal;
    private String videoUrl;
    public Context context;

    public ProductShowImageAdapter(Context context, List<String> imageUrlsOrginal) {
        this.imageUrlsOrginal = imageUrlsOrginal;
        this.videoUrl = videoUrl;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return imageUrlsOrginal == null ? 0 : imageUrlsOrginal.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page root is both added to the container and returned as the page key;
        // isViewFromObject matches it by identity and destroyItem removes it.
        ViewProductImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.view_product_image, container, false);

        binding.setUrl(imageUrlsOrginal.get(position));
        binding.setPosition(position);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void onItemClick(int currentPosition) {
        Intent intent = new Intent(context, ShowImageProductActivity.class);
        // The cast means the list passed to the constructor must be an ArrayList.
        intent.putStringArrayListExtra("urlList", (ArrayList<String>) imageUrlsOrginal);
        intent.putExtra("currentPosition",currentPosition);
        context.startActivity(intent);
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page when the data set
        // changes, so replaced URLs show up.
        return POSITION_NONE;
    }
}
