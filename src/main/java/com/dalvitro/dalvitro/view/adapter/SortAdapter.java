/*
 * Lists countries in a RecyclerView grouped under letter headers, with one country marked by a
 * check icon. A row shows its letter header only if it is the first row whose letters start with
 * that character, found by a linear scan in getPositionForSection. updateList swaps the data and
 * can hide all headers, and updateSelect marks the country whose label equals the given string.
 * Clicks are passed, with the row's view and position, to an optional OnItemClickListener.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.CountryEntity;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
    public List<CountryEntity> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * When false, every letter header is hidden whatever the grouping; set through updateList.
     */
    boolean Isflag =true;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Label of the checked country, compared with each row's label using equals.
     */
    public  String isSelect="";

    public SortAdapter(Context context, List<CountryEntity> mData) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = mData;
        this.mContext=context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=mInflater.inflate(R.layout.item_country, viewGroup, false);
        ViewHolder holder=new ViewHolder(view);
        holder.tvTag = view.findViewById(R.id.tag);
        holder.tvName = (TextView) view.findViewById(R.id.name);
        holder.iv_select=view.findViewById(R.id.iv_select);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // section is the char code of the row's first letter, not a list index.
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的position,则认为是第一次出现
        if (position == getPositionForSection(section)) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(mData.get(position).getLetters());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        if(!Isflag) {
            holder.tvTag.setVisibility(View.GONE);
        }
        // The listener is attached only if it was set before this bind, and the reported position
        // is the one captured at bind time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });

        }
        if(isSelect.equals(mData.get(position).label)){
            holder.iv_select.setVisibility(View.VISIBLE);
        }else{
            holder.iv_select.setVisibility(View.GONE);
        }
        holder.tvName.setText(mData.get(position).label);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static  class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvTag;
        TextView tvName;
        ImageView iv_select;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);


        }
    }

    /**
     * item点击监听
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public  void updateSelect(String type){
        isSelect=type;
        this.notifyDataSetChanged();
    }

    /**
     * Keeps the given list reference rather than a copy, then redraws every row.
     */
    public void updateList(List<CountryEntity> list,boolean Isflag){
        this.mData = list;
        this.Isflag =Isflag;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    public int getSectionForPosition(int position) {
        // Returns the char code of the first character as stored, with no case change; letters
        // must be non-empty.
        return mData.get(position).getLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from the top and returns the first match, so the cost grows with the list and
        // every bind repeats the scan. It returns -1 when no entry's upper-cased first letter has
        // that code.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }


}
