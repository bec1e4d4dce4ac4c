/*
 * Feeds a ListView with FilterSelectionEntity items, showing each one's label and marking at most
 * one row as selected. Rows are reused through a ListViewHolder kept in the view's tag, and
 * setSelect records the index and redraws. The selected row gets a medium font with fake bold and
 * a visible check icon. Other rows get the heavy font with no fake bold and a hidden icon.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.TypefaceCompat;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.FilterSelectionEntity;

import java.util.List;

public class SingleChoiceV2Adapter extends BaseAdapter {


    private List<FilterSelectionEntity> selections;
    /**
     * -1 selects nothing, because no position equals it.
     */
    private int selectPostion = -1;

    public SingleChoiceV2Adapter(List<FilterSelectionEntity> selections) {
        this.selections = selections;
    }

    @Override
    public int getCount() {
        return selections == null ? 0 : selections.size();
    }

    @Override
    public Object getItem(int i) {
        return selections.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        ListViewHolder listViewHolder;
        // Only a freshly inflated row runs findViewById; a recycled row gets its holder back from
        // the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.simple_list_item_slelect, null);
            listViewHolder = new ListViewHolder();
            listViewHolder.tv_title = view
                    .findViewById(R.id.tv_title);
            listViewHolder.iv_select = view
                    .findViewById(R.id.iv_select);
            view.setTag(listViewHolder);
        } else {
            listViewHolder = (ListViewHolder) view.getTag();
        }

        // Shows the entity's label field, not the entity itself.
        listViewHolder.tv_title.setText(selections.get(i).label);

        if (i == selectPostion) {
            listViewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.color_222222));
            Typeface mediumTypeface = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.futura_medium_bt, "", 0);
            listViewHolder.tv_title.setTypeface(mediumTypeface);
            listViewHolder.iv_select.setVisibility(View.VISIBLE);
            // Fake bold is set on the TextView's Paint, which stays with the recycled view, so the
            // else branch must turn it off again.
            listViewHolder.tv_title.getPaint().setFakeBoldText(true);
        } else {
            listViewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.color_222222));
            Typeface typeface = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.futura_heavy_font, "", 0);
            listViewHolder.tv_title.setTypeface(typeface);
            listViewHolder.tv_title.getPaint().setFakeBoldText(false);
            listViewHolder.iv_select.setVisibility(View.GONE);
        }

        return view;
    }

    private static class ListViewHolder {

        public ImageView iv_select;
        public TextView tv_title;

    }

    public void setSelect(int selectPostion) {
        // An index outside 0 to size-1 is dropped without effect. For example, setSelect(-1) keeps
        // the current selection instead of clearing it.
        if (selectPostion >= 0 && selectPostion < selections.size()) {
            this.selectPostion = selectPostion;
            notifyDataSetChanged();
        }
    }

}
