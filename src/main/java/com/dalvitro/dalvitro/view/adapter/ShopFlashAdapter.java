/*
 * Shows a list of ShopCrazyZoneCollection entries in a BaseAdapter. Each row has a round bordered
 * image and a title, and exactly one position can be marked as selected. The selected row gets a
 * red border and visible flash markers, while every other row gets a white border and hidden
 * markers. setData and setSelectNumber replace that state and call notifyDataSetChanged, so the
 * host view rebinds every visible row. Inflated child views are cached in a HoldView stored as the
 * row's tag.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.view.ImageViewWithStroke;
import com.garrivan.domain.entity.ShopCrazyZoneCollection;

import java.util.List;

public class ShopFlashAdapter extends BaseAdapter {

    private List<ShopCrazyZoneCollection> data;

    Context context;

    /**
     * Index of the highlighted row. It starts at 0, so the first item is highlighted until
     * changed, and a value outside 0..getCount()-1 highlights nothing.
     */
    int selectNumber=0;

    public ShopFlashAdapter(Context context, List<ShopCrazyZoneCollection> data){
        this.context = context;
        this.data = data;
    }

    public void setData(List<ShopCrazyZoneCollection> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list is stored without a null check by the constructor and by setData, so a null
        // list fails here.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HoldView holdView;
        if (convertView == null) {
            // Inflating with a null parent means the layout params declared on the XML root are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_flash, null);
            holdView = new HoldView();

            holdView.circleImageView = convertView.findViewById(R.id.profile_image);
            holdView.tv_tab_title = convertView.findViewById(R.id.tv_tab_title);
            holdView.img_flash_01 = convertView.findViewById(R.id.img_flash_01);
            holdView.view_flash_01 = convertView.findViewById(R.id.view_flash_01);
            // The holder is kept in the tag so that a recycled convertView skips the findViewById
            // lookups on the next call.
            convertView.setTag(holdView);

        } else {
            holdView = (HoldView) convertView.getTag();
        }

        final ShopCrazyZoneCollection item = data.get(position);

        holdView.tv_tab_title.setText(item.name);

        Glide.with(this.context).load(UrlMapper.getMediumSelectBitmapUrl(item.image)).into(holdView.circleImageView);



        // Both branches set the border and both visibilities, because convertView may still carry
        // the highlight from another position. For example, with selectNumber 2, row 2 turns red
        // and rows 0, 1 and 3 are reset to white.
        if(selectNumber==position){
            holdView.img_flash_01.setVisibility(View.VISIBLE);
            holdView.view_flash_01.setVisibility(View.VISIBLE);
            // These are ARGB ints: opaque red here and opaque white in the else branch.
            holdView.circleImageView.setBorderColor(0xffff0000);
        }else{
            holdView.circleImageView.setBorderColor(0xffffffff);
            holdView.img_flash_01.setVisibility(View.INVISIBLE);
            holdView.view_flash_01.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Caches the four child views of one inflated row.
     */
    class HoldView  {
        ImageViewWithStroke circleImageView;
        TextView tv_tab_title;
        ImageView img_flash_01;
        View view_flash_01;

    }


}
