/*
 * Shows one filter group taken from a FilterItemEntity passed in the fragment arguments. A price
 * group shows min and max fields and fetches the currency unit for their labels. Any other group
 * shows a list with either a single-choice adapter backed by selectType or a multi-choice adapter
 * backed by selectPositions. The host reads the result through getFilterItem, which replaces the
 * selections with the chosen ones and adds the price texts, and clearAll resets everything.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.FilterItemEntity;
import com.garrivan.domain.entity.FilterSelectionEntity;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterFragment extends RxFragment {

    private FilterArrayAdapter mCotAdapter;

    private FilterSelectionAdapter mAdapter;
    @Inject
    AppApi appApi;

    EditText ev_minPrice, ev_maxPrice;
    private List<FilterSelectionEntity> filters;

    /**
     * Multi-choice picks, used only by FilterSelectionAdapter; entries are matched with equals.
     */
    private ArrayList<FilterSelectionEntity> selectPositions = new ArrayList<>();
    /**
     * Single-choice pick, used by FilterArrayAdapter; the click handler clears it before adding,
     * so it holds at most one entry.
     */
    private ArrayList<FilterSelectionEntity> selectType = new ArrayList<>();

    private ArrayList<CheckedTextView> checkedViews = new ArrayList<>();

    private FilterItemEntity filterItem;

    private boolean isMultiSelect;

    TextView tv_mindolle, tv_maxdolle;

    /**
     * The entity travels through the Bundle in serialized form under "filterItem", which
     * onCreateView reads back.
     */
    public static FilterFragment newInstance(FilterItemEntity filterItem) {
        FilterFragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterItem", filterItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv_filter);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear_edit);

        tv_mindolle = (TextView) view.findViewById(R.id.tv_mindolle);
        tv_maxdolle = (TextView) view.findViewById(R.id.tv_maxdolle);

        ev_minPrice = (EditText) view.findViewById(R.id.ev_minPrice);
        ev_maxPrice = (EditText) view.findViewById(R.id.ev_maxPrice);
        // getArguments is non-null only when the fragment was built through newInstance.
        filterItem = (FilterItemEntity) getArguments().getSerializable("filterItem");
        if (filterItem != null) {
            isMultiSelect = filterItem.isMultiSelect;
            filters = filterItem.selections;
        }

        // Price mode is chosen by an exact match of the group title against the string resource
        // R.string.price, resolved for the current locale.
        if (filterItem.title.equals(getResources().getString(R.string.price))){
            listView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            getDataDollect();
        }else {
            listView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            if (!isMultiSelect) {
                mCotAdapter = new FilterArrayAdapter();
                listView.setAdapter(mCotAdapter);
            } else {
                mAdapter = new FilterSelectionAdapter();
                listView.setAdapter(mAdapter);
            }

        }

        return view;
    }

    /**
     * Asynchronously fetches the currency and puts its "unit" value in front of both price fields.
     * A null body, an unsuccessful response, a null result or a failed call leaves the labels
     * unchanged.
     */
    public void getDataDollect() {
        ApiConnection.getInstance(BaseApplication.getContext())
                .createApi(AppApi.class)
                .getCurrencry()
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() == null)
                            return;
                        if (response.body().success){
                            if (response.body().result == null){
                                return;
                            }
                            JSONObject jsonObject = null;
                            try {
                                // Parses the string form of result. A missing "unit" key throws
                                // JSONException, which is caught and printed.
                                jsonObject = new JSONObject(response.body().result.toString());
                                tv_mindolle.setText(jsonObject.getString("unit"));
                                tv_maxdolle.setText(jsonObject.getString("unit"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Single-choice list: tapping a row replaces any earlier pick, and tapping the picked row
     * clears it.
     */
    private class FilterArrayAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return filters == null ? 0 : filters.size();
        }

        @Override
        public Object getItem(int position) {
            return filters.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterViewHolder holder;
            final FilterSelectionEntity selection = filters.get(position);
            if (convertView == null) {
                holder = new FilterViewHolder();
                convertView = View.inflate(getContext(), R.layout.item_filter_textview, null);
                holder.tv_title = (TextView) convertView.findViewById(com.geeko.joyshoetique.R.id.tv_title);
                holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
                holder.linear_select = (LinearLayout) convertView.findViewById(R.id.linear_select);
                convertView.setTag(holder);
            } else {
                holder = (FilterViewHolder) convertView.getTag();
            }
            holder.tv_title.setText(selection.label);
            holder.iv_select.setImageResource(R.drawable.checkbox_normalv2);
            // The row is marked selected only when it equals the stored single choice. isSelected
            // is reset first so it matches the unchecked icon when selectType is empty.
            selection.isSelected = false;
            // Matching uses FilterSelectionEntity.equals, and the loop stops at the first match.
            for (int i=0 ; i<selectType.size(); i++){
                if (selection.equals(selectType.get(i))){
                    selection.isSelected = true;
                    holder.iv_select.setImageResource(R.drawable.checkbox_pressedv2);
                    break;
                }
                selection.isSelected = false;
                holder.iv_select.setImageResource(R.drawable.checkbox_normalv2);
            }

            final FilterViewHolder viewHolder = holder;

            // 单选：选中时替换已有选项
            holder.linear_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the tapped row's icon changes here; notifyDataSetChanged redraws every
                    // row, and getView then recomputes isSelected from selectType, so the
                    // previously picked row loses its mark.
                    if (selection.isSelected) {
                        selection.isSelected = false;
                        viewHolder.iv_select.setImageResource(R.drawable.checkbox_normalv2);
                        selectType.clear();
                    } else {
                        selection.isSelected = true;
                        viewHolder.iv_select.setImageResource(R.drawable.checkbox_pressedv2);
                        selectType.clear();
                        selectType.add(selection);
                    }
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }
    }

    /**
     * Multi-choice list: each tap toggles the row in or out of selectPositions.
     */
    private class FilterSelectionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filters == null ? 0 : filters.size();
        }

        @Override
        public Object getItem(int position) {
            return filters.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            FilterViewHolder holder;
            final FilterSelectionEntity entity = filters.get(position);

            if (convertView == null) {
                holder = new FilterViewHolder();
                convertView = View.inflate(getContext(), R.layout.item_filter_textview, null);
                holder.tv_title = (TextView) convertView.findViewById(com.geeko.joyshoetique.R.id.tv_title);
                holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
                holder.linear_select = (LinearLayout) convertView.findViewById(R.id.linear_select);
                convertView.setTag(holder);
            } else {
                holder = (FilterViewHolder) convertView.getTag();
            }

            holder.iv_select.setImageResource(R.drawable.checkbox_normalv2);

            // isSelected is rewritten from the list on every bind, so the click handler below acts
            // on the state that was last drawn.
            if (selectPositions.contains(entity)) {
                entity.isSelected = true;
                holder.iv_select.setImageResource(R.drawable.checkbox_pressedv2);
            } else {
                entity.isSelected = false;
                holder.iv_select.setImageResource(R.drawable.checkbox_normalv2);
            }

            holder.tv_title.setText(entity.label);

            final FilterViewHolder finalHolder = holder;
            holder.linear_select.setOnClickListener(v -> {
                // A row is added only when it is not selected, which means it is absent from the
                // list, so duplicates don't build up.
                if (entity.isSelected) {
                    finalHolder.iv_select.setImageResource(R.drawable.checkbox_normalv2);
                    selectPositions.remove(entity);
                } else {
                    finalHolder.iv_select.setImageResource(R.drawable.checkbox_pressedv2);
                    selectPositions.add(entity);
                }
                notifyDataSetChanged();
            });
            return convertView;
        }
    }

    /**
     * Resets the check views, both price fields and both selection lists, then redraws whichever
     * adapter exists. It needs onCreateView to have run, because the price fields are assigned
     * there.
     */
    public void clearAll() {
        for (CheckedTextView item : checkedViews) {
            item.setChecked(false);
        }
        ev_minPrice.setText("");
        ev_maxPrice.setText("");
        selectPositions.clear();
        selectType.clear();
        if (mCotAdapter != null)
            mCotAdapter.notifyDataSetChanged();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    public FilterItemEntity getFilterItem() {
        // The multi-select choices and the single choice are copied into a new list that becomes
        // filterItem.selections.
        ArrayList<FilterSelectionEntity> selected = new ArrayList<>(selectPositions);
        selected.addAll(selectType);
        // Example: selectPositions [A, C] and an empty selectType give selections [A, C]. The
        // filters field still refers to the old full list, so the adapters keep showing every
        // option.
        filterItem.selections = selected;
        filterItem.startPrice = ev_minPrice.getText().toString();
        filterItem.endPrice = ev_maxPrice.getText().toString() ;
        return filterItem;
    }

    /**
     * Cached on each row's tag by both adapters. Both inflate item_filter_textview, so they look
     * up the same views.
     */
    private static class FilterViewHolder {
        public TextView tv_title;
        public ImageView iv_select;
        public LinearLayout linear_select;
    }

    private class PromotionSubscriber extends BaseObserver<BaseResponse> {

        @Override
        protected void onHandleSuccess(BaseResponse baseResponse) {

        }
    }
}
