/*
 * Lists cancellation options from NormalDictionary entries, one row per label, and marks a row
 * with a checked icon when its label equals the label of the currently chosen entry. Callers
 * change the choice through setNotichange, which redraws the rows; rows are recycled through a
 * tagged HoldView.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.NormalDictionary;

import java.util.List;

public class OrderCancelAdapter extends BaseAdapter {

    public interface ClickListenerInterface {
        public void setNormalDictionary(NormalDictionary normalDictionary);
    }

    public NormalDictionary normalNotichange;
    Context mContext;
    List<NormalDictionary> list;

    public OrderCancelAdapter(Context context, List<NormalDictionary> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Storing the new choice and calling notifyDataSetChanged makes the list rebind its visible
     * rows, so the check moves to the newly chosen label. Passing null clears every check.
     */
    public void setNotichange(NormalDictionary normalNotichange) {
        this.normalNotichange = normalNotichange;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, as its size is read directly.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {
        HoldView holdView = null;
        if (contentView == null) {
            holdView = new HoldView();
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_order_cancle, null);

            holdView.tv_name = (TextView) contentView.findViewById(R.id.tv_text_01);

            holdView.img_true = (ImageView) contentView.findViewById(R.id.img_true);

            contentView.setTag(holdView);
        } else {
            holdView = (HoldView) contentView.getTag();
        }
        final NormalDictionary normalDictionary = list.get(i);
        holdView.tv_name.setText(normalDictionary.label);
        // Matching is by label text, not by object identity, so every row sharing the chosen label
        // is checked. The else branch resets the icon on recycled rows that were checked before.
        if (normalNotichange != null && normalNotichange.label.equals(normalDictionary.label)) {
            holdView.img_true.setImageResource(R.drawable.ic_check_l);
        } else {
            holdView.img_true.setImageResource(R.drawable.ic_check_flase);
        }
        return contentView;
    }

    class HoldView {
        TextView tv_name;
        ImageView img_true;
    }

    private ClickListenerInterface clickListenerInterface;

    public void setClickListener(ClickListenerInterface listener) {
        this.clickListenerInterface = listener;

    }
}
