/*
 * Builds a list of top-level categories in which each row carries a title, a nested vertical
 * RecyclerView of subcategories driven by SecondCategoryAdapter, a divider and a right arrow. Rows
 * are recycled through a tagged ViewHolder, so every bind resets each part of the row that differs
 * between categories. Tapping a row's header area hands the category's deep link to NavigatorUtils
 * for navigation.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.NavigatorUtils;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.garrivan.domain.entity.CategoryEntity;

import java.util.List;

public class MainCategoryV2Adapter extends BaseAdapter {
    private List<CategoryEntity> categoryEntities;
    public Context context;
    public MainCategoryV2Adapter(List<CategoryEntity> categoryEntities,Context context){
        this.categoryEntities=categoryEntities;
        this.context=context;
    }
    @Override
    public int getCount() {
        // A null list counts as empty.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_category_title, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_category = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.iv_right = (ImageView) convertView.findViewById(R.id.iv_right);
            viewHolder.rcv_category = (RecyclerView) convertView.findViewById(R.id.rcv_category);
            viewHolder.liner_aging = (LinearLayout) convertView.findViewById(R.id.liner_aging);
            viewHolder.view_01 = convertView.findViewById(R.id.view_01);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CategoryEntity categoryEntity = categoryEntities.get(position);
        viewHolder.tv_category.setText(UIUitls.getConvert(categoryEntity.title));
        // A new LinearLayoutManager is attached on every bind, including rebinds of recycled rows.
        viewHolder.rcv_category.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.rcv_category.setVisibility(View.VISIBLE);
        // With no children the arrow and divider are hidden and the nested adapter is cleared, so
        // a recycled row does not keep showing the subcategories of the category it held before.
        if (categoryEntity.children == null) {
            viewHolder.iv_right.setVisibility(View.GONE);
            viewHolder.view_01.setVisibility(View.GONE);
            viewHolder.rcv_category.setAdapter(null);
        } else {
            viewHolder.view_01.setVisibility(View.VISIBLE);
            // A list holding a single category hides the divider again, so a list of size 1 with
            // children shows the arrow and subcategories but no divider.
            if (categoryEntities.size() == 1){
                viewHolder.view_01.setVisibility(View.GONE);
            }
            viewHolder.iv_right.setVisibility(View.VISIBLE);
            // A new SecondCategoryAdapter is built on each bind and given the whole category
            // entity.
            SecondCategoryAdapter secondCategoryAdapter = new SecondCategoryAdapter();
            secondCategoryAdapter.setCategory(categoryEntity);
            viewHolder.rcv_category.setAdapter(secondCategoryAdapter);
        }
        // The listener is replaced on each bind so that it captures this position's category; a
        // click on a recycled row therefore opens the deep link of the category it now shows.
        viewHolder.liner_aging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigatorUtils.Companion.navigate(categoryEntity.deepLink,context);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView tv_category;
        ImageView iv_right;
        LinearLayout liner_aging;
        RecyclerView rcv_category;
        View view_01;
    }
}
