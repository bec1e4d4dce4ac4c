/*
 * Backs a ViewPager of outfit photos. Each page is a center-cropped ImageView created on demand;
 * Glide loads its image from the list's URL after UrlMapper turns that URL into a medium-size one.
 * Pages are added to the container when created and removed when the pager discards them.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.mapper.UrlMapper;

import java.util.List;

public class OutfitsViewPageAdapter extends PagerAdapter {
    public List<String> list;
    public Context context;
    public OutfitsViewPageAdapter(Context context, List<String> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView=new ImageView(context);
        Glide.with(context).load(UrlMapper.getMediumSelectBitmapUrl(list.get(position))).into(imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check suffices because instantiateItem returns the page view itself as its
        // key.
        return view==object;
    }
}
