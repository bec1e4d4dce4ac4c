/*
 * Feeds a grid of review images, where each cell loads one URL from urlList through Glide. Tapping
 * a cell opens ShowImageReviewActivity with the whole list and the tapped index. getView reuses
 * recycled cells through a Holdview kept in the view tag.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.UrlMapper;

import java.util.ArrayList;

//评论图片
public class GirdViewRataAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> urlList;
    class Holdview{
        ImageView imageView;
    }

    public GirdViewRataAdapter(Context context, ArrayList<String> urllist){
        this.context=context;
        this.urlList=urllist;
    }
    @Override
    public int getCount() {
        return urlList.size();
    }

    @Override
    public Object getItem(int position) {
        return urlList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holdview holdview=null;
        // A new cell is inflated only when no recycled view is given; otherwise the holder saved
        // in its tag supplies the ImageView.
        if (convertView == null) {
            holdview = new Holdview();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reviews_imgview, null);
            holdview.imageView = (ImageView) convertView.findViewById(R.id.img_reviews);
            convertView.setTag(holdview);
        } else {
            holdview = (Holdview) convertView.getTag();
        }
        // The image comes from the URL that UrlMapper.getMediumBitmapUrlNone derives from the list
        // entry, not from the raw entry.
        Glide.with(context).load(UrlMapper.getMediumBitmapUrlNone(urlList.get(position))).into(holdview.imageView);
        // The listener is set again on every bind, so a recycled cell opens at its current
        // position and not at the one it first showed.
        holdview.imageView.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowImageReviewActivity.class);
                intent.putStringArrayListExtra("urlList", urlList);
                intent.putExtra("currentPosition", position);
                context.startActivity(intent);
            }
        }));
        return convertView;
    }
}
