/*
 * The selection is kept apart from the product list, and getSelectedProductIds hands out that live
 * list, so the caller reads the choice once the user is done. Each row draws its check mark from
 * that list, and every tap redraws the whole grid. Rows are recycled through a HoldView stored as
 * the view's tag.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.garrivan.domain.entity.BoughtProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of bought products to tag in a showing post. A tap on a product selects it or clears it;
 * the selected ids are kept in the order they were chosen.
 */
public class BoughtProductAdapter extends BaseAdapter {

    Context mContext;
    List<BoughtProduct> list;
    /**
     * Holds ids, not positions, so a choice stays with its product if the list changes. A tap only
     * adds an id that was not present, so each id appears at most once.
     */
    private final List<String> selectedProductIds = new ArrayList<>();

    public BoughtProductAdapter(List<BoughtProduct> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    public List<String> getSelectedProductIds() {
        return selectedProductIds;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids do not stay with a product when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {
        HoldView holdView;
        if (contentView == null) {
            holdView = new HoldView();
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_bought_product, viewGroup, false);
            holdView.iv_product = contentView.findViewById(R.id.iv_product);
            holdView.iv_check = contentView.findViewById(R.id.iv_check);
            contentView.setTag(holdView);
        } else {
            // A recycled row reuses its HoldView from the tag instead of finding its views again.
            holdView = (HoldView) contentView.getTag();
        }
        final BoughtProduct product = list.get(i);
        Glide.with(mContext).load(UrlMapper.getMediumBitmapUrl(product.pcMainImage)).into(holdView.iv_product);
        // Set on every bind, so a recycled row never keeps the check mark of the product it showed
        // before.
        holdView.iv_check.setImageResource(selectedProductIds.contains(product.id) ? R.drawable.ic_check_l : R.drawable.ic_uncheck_l);
        // The listener is replaced on each bind, so it always refers to the product now in this
        // row.
        contentView.setOnClickListener(v -> {
            // remove returns true when the id was selected, so one call both clears a selected
            // product and decides whether to add. For example, ids [a, b] with a tap on a give
            // [b], and a tap on c then gives [b, c].
            if (!selectedProductIds.remove(product.id)) {
                selectedProductIds.add(product.id);
            }
            // Redraws all rows so every check mark matches the list.
            notifyDataSetChanged();
        });
        return contentView;
    }

    class HoldView {
        ImageView iv_product;
        ImageView iv_check;
    }
}
