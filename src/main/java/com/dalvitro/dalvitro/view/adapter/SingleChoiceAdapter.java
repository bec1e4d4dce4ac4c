/*
 * Feeds a ListView with plain strings and marks at most one row as selected. getView reuses rows
 * through a ListViewHolder held in the view's tag, and setSelect stores the chosen index and
 * redraws the list. The selected row shows a check icon and a bold font, while every other row
 * hides the icon and uses the book font.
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

import java.util.List;

public class SingleChoiceAdapter extends BaseAdapter {
    private List<String> selections;
    /**
     * -1 means no row is selected, since it matches no position.
     */
    private int selectPostion=-1;
    public SingleChoiceAdapter(List<String> selections) {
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
        Context context=viewGroup.getContext();
        ListViewHolder listViewHolder;
        // A recycled view already carries its holder as its tag, so the findViewById lookups run
        // only when a row is first inflated.
        if (view == null) {
            view = View.inflate(context, R.layout.simple_list_item_slelect, null);
            listViewHolder = new ListViewHolder();
            listViewHolder.tv_title = (TextView) view
                    .findViewById(R.id.tv_title);
            listViewHolder.iv_select = (ImageView) view
                    .findViewById(R.id.iv_select);
            view.setTag(listViewHolder);
        } else {
            listViewHolder = (ListViewHolder) view.getTag();
        }

        listViewHolder.tv_title.setText(selections.get(i));

        // Both branches set the same color; only the icon visibility and the font differ. The else
        // branch must reset them, because a recycled row may have been the selected one.
        if(i==selectPostion) {
            listViewHolder.tv_title.setTextColor( context.getResources().getColor(R.color.color_222222));
            listViewHolder.iv_select.setVisibility(View.VISIBLE);
            // The font is loaded from resources again on every getView call for the selected row.
            Typeface typeface = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.futur_bold,"",0);
            listViewHolder.tv_title.setTypeface(typeface);
        }else {
            listViewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.color_222222));
            listViewHolder.iv_select.setVisibility(View.GONE);
            Typeface typeface = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.futura_book_font,"",0);
            listViewHolder.tv_title.setTypeface(typeface);
        }


        return view;
    }

    private static class ListViewHolder {

        public ImageView iv_select;
        public TextView tv_title;

    }
    public void setSelect(int selectPostion){
        // An index outside 0 to size-1, including a negative one, is ignored, so the previous
        // selection stays and nothing is redrawn.
        if(selectPostion>=0 && selectPostion<selections.size() ) {
            this.selectPostion = selectPostion;
            notifyDataSetChanged();
        }
    }

}
