/*
 * Renders the filter drawer as a list of collapsible groups, one per FilterItemEntity, each with
 * its own nested RecyclerView of options. setProductEntities replaces the groups and redraws.
 * Binding a group shows or hides its header, shows its title with the first letter upper-cased,
 * and builds a fresh HotCollectionAdapter for its options. The options are laid out in wrapping
 * rows by a FlexboxLayoutManager. Tapping a header flips the group's collapsed flag on the entity
 * itself and redraws the whole list, so the state survives row recycling.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.garrivan.domain.entity.FilterItemEntity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class ViewDrawerFilterAdapter extends RecyclerView.Adapter<ViewDrawerFilterAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and reused for the nested layout manager and its
     * divider.
     */
    private Context context;

    /**
     * 控制页面的Item的数据
     */
    private List<FilterItemEntity> filterItems;

    public void setProductEntities(List<FilterItemEntity> filterItems) {
        this.filterItems = filterItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_drawer_filter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Marks this method as needing API 21, the level at which Context.getDrawable(int) was added.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // getItemCount returns 0 while filterItems is null, so a bind only happens after
        // setProductEntities has supplied a list.
        final FilterItemEntity filterItemEntity = filterItems.get(position);
        if(holder instanceof  ViewHolder) {

            //标题
            if(filterItemEntity.isDisplay) {
                holder.line_size.setVisibility(View.VISIBLE);
            }else {
                holder.line_size.setVisibility(View.GONE);
            }
            holder.tv_size.setText(UIUitls.toUpperCaseFirstOne(filterItemEntity.title));

            //点击折叠
            holder.line_size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // booleanSize true means collapsed: the options list goes GONE and the arrow
                    // turns 180 degrees. notifyDataSetChanged rebinds every group, not only this
                    // one.
                    filterItemEntity.booleanSize = !filterItemEntity.booleanSize;
                    notifyDataSetChanged();
                }
            });

           //设置列表
            holder.rcv_size.setVisibility(filterItemEntity.booleanSize ? View.GONE : View.VISIBLE);
            // The arrow image is set on every bind, so the rotation alone shows the state: 0 when
            // expanded, 180 when collapsed.
            holder.iv_size.setImageResource(R.drawable.arrow_up_v2);
            holder.iv_size.setRotation(filterItemEntity.booleanSize ? 180f : 0f);
            // A new nested adapter is made on each bind from the entity's selections and
            // selectionEntity lists.
            HotCollectionAdapter sizeAdapter = new HotCollectionAdapter(filterItemEntity.selections);
            sizeAdapter.setEntityArrayList(filterItemEntity.selectionEntity);
            // Layout manager and divider are set up only once per holder, while it has no layout manager.
            // addItemDecoration adds another decoration on each call, so repeating it would stack
            // dividers.
            if(holder.rcv_size.getLayoutManager() == null){
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, context.getResources().getDimensionPixelSize(R.dimen.x20));
                layoutManager.setFlexDirection(FlexDirection.ROW);
                layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                holder.rcv_size.setLayoutManager(layoutManager);
                FlexboxItemDecoration flexboxItemDecoration = new FlexboxItemDecoration(context);
                flexboxItemDecoration.setDrawable(context.getDrawable(R.drawable.flex_divider_collection));
                holder.rcv_size.addItemDecoration(flexboxItemDecoration);
            }
            // setAdapter runs on every bind, after the one-time layout setup, so a recycled holder
            // shows the new group's options.
            holder.rcv_size.setAdapter(sizeAdapter);
        }

    }

    @Override
    public int getItemCount() {
        return filterItems == null ? 0 : filterItems.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rcv_size;
        TextView tv_size;
        ImageView iv_size;
        LinearLayout line_size;

        public ViewHolder(View view) {
            super(view);
             rcv_size = view.findViewById(R.id.rcv_size);
            tv_size = view.findViewById(R.id.tv_size);
            iv_size = view.findViewById(R.id.iv_size);
            line_size =view.findViewById(R.id.line_size);
        }
    }


    /**
     * Stored by setOnItemClickListener.
     */
    public OnItemClickListener onItemClickListener = null;



    interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
