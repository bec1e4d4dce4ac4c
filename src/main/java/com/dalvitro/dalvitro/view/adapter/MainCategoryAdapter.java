/*
 * Feeds a list view with one row per category, showing the category's styled title rendered from
 * HTML and a right arrow that appears only when the category has a children list; rows are
 * recycled through a ViewHolder kept in the row's tag.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.CategoryEntity;

import java.util.List;

public class MainCategoryAdapter extends BaseAdapter {
    private List<CategoryEntity> categoryEntities;
    public Context context;
    public MainCategoryAdapter(List<CategoryEntity> categoryEntities, Context context){
        this.categoryEntities = categoryEntities;
        this.context = context;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return categoryEntities == null ? 0 : categoryEntities.size();
    }
    @Override
    public Object getItem(int position) {
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A row is inflated only when there is none to recycle; the holder saved in its tag spares
        // the findViewById lookups on reuse.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_category_main, null);
            holder = new ViewHolder();
            holder.tv_category = (TextView) view.findViewById(R.id.tv_main_category);
            holder.iv_right = (ImageView) view.findViewById(R.id.iv_right);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        CategoryEntity categoryEntity = categoryEntities.get(position);
        holder.tv_category.setText(Html.fromHtml(categoryEntity.styledTitle));
        // Only a null children reference hides the arrow; an empty list still shows it. Both
        // branches set visibility because a recycled row keeps whatever state it had before.
        if (categoryEntity.children == null) {
            holder.iv_right.setVisibility(View.GONE);
        } else {
            holder.iv_right.setVisibility(View.VISIBLE);
        }
        return view;
    }
    private class ViewHolder {
        TextView tv_category;
        ImageView iv_right;
    }
}
