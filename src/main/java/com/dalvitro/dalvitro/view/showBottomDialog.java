/*
 * Shows a bottom-anchored dialog that lists model measurements in a grid, with tabs that switch
 * between centimetre and inch lists. BottomDialog prepares both lists of the given
 * ModelInfoStature, prepending a header row built by getModel. It then binds the centimetre list
 * and wires the cancel button and the two tabs. Each tab click sets selectFlag and calls
 * selectApdater, which rebuilds the grid adapter over the matching list. The inner adapter draws
 * each ModelInfo row and styles row 0 as the header.
 */
package com.dalvitro.dalvitro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.ModelInfo;
import com.garrivan.domain.entity.ModelInfoStature;

import java.util.ArrayList;
import java.util.List;

public class showBottomDialog {

    public GridView grid_module;
    public ModelInfoStature modelInfoStature;
    public TextView tv_cm;
    public TextView tv_inch;
    /**
     * True selects the centimetre list, false the inch list; read by selectApdater.
     */
    public boolean selectFlag = true;
    private View view;
    modelInfoStatureAdapter adapter;
    /**
     * Stored by BottomDialog and used by getModel and the adapter for resources and inflation, so
     * BottomDialog must run before either.
     */
    public Context context;


    /**
     * Changes the lists inside modelInfo in place, so the header rows stay in the caller's object.
     * If modelListOnCm is null, it returns before the dialog is shown.
     */
    public void BottomDialog(Context mContext, ModelInfoStature modelInfo) {
        modelInfoStature = modelInfo;
        context = mContext;
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        //填充对话框的布局
        view = View.inflate(mContext, R.layout.show_modulstatus, null);
        tv_cm = view.findViewById(R.id.tv_cm);

        tv_inch = view.findViewById(R.id.tv_inch);
        //将布局设置给Dialog
        dialog.setContentView(view);
        grid_module = view.findViewById(R.id.grid_module);
        if (modelInfo.modelListOnCm == null) {
            return;
        }

        // A first entry whose flag is true is the header from getModel, so calling again with the
        // same object adds no second header. An empty list gets no header.
        if (modelInfo.modelListOnCm != null && modelInfo.modelListOnCm.size() > 0) {
            if (!modelInfo.modelListOnCm.get(0).flag) {
                modelInfo.modelListOnCm.add(0, getModel());
            }
        }


        if (modelInfo.modelListOnInch != null && modelInfo.modelListOnInch.size() > 0) {
            if (!modelInfo.modelListOnInch.get(0).flag) {
                modelInfo.modelListOnInch.add(0, getModel());
            }
        } else if (modelInfo.modelListOnInch == null) {
            // A null inch list becomes empty so the inch tab can still bind an adapter; that tab
            // then shows no rows.
            modelInfo.modelListOnInch = new ArrayList<>();
        }
        // Each opening starts on the centimetre tab.
        selectFlag = true;
        adapter = new modelInfoStatureAdapter(modelInfo.modelListOnCm);
        grid_module.setAdapter(adapter);

        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置window的对齐方式
        window.setGravity(Gravity.BOTTOM);
        //设置window的动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        //设置dialog宽度填满屏幕
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //最后别忘了要show出来
        dialog.show();
        // Looked up on the dialog, which finds it in the content view set above.
        dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_cm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selected tab gets the dark background and white text, and the other goes
                // back to white with dark text.
                selectFlag = true;
                tv_inch.setBackgroundResource(R.color.white);
                tv_cm.setBackgroundResource(R.drawable.bg_rectangle_333);
                tv_cm.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_inch.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                selectApdater();
            }
        });


        tv_inch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFlag = false;
                tv_inch.setBackgroundResource(R.drawable.bg_rectangle_333);
                tv_cm.setBackgroundResource(R.color.white);
                tv_cm.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                tv_inch.setTextColor(mContext.getResources().getColor(R.color.white));
                selectApdater();
            }
        });
    }


    /**
     * Builds a new adapter over the list chosen by selectFlag instead of changing the current
     * adapter's data.
     */
    public void selectApdater() {

        if (selectFlag) {
            adapter = new modelInfoStatureAdapter(modelInfoStature.modelListOnCm);
            grid_module.setAdapter(adapter);
        } else {
            adapter = new modelInfoStatureAdapter(modelInfoStature.modelListOnInch);
            grid_module.setAdapter(adapter);
        }
    }


    /**
     * Makes the header row from string resources, stripping " :" so a label such as "Height :"
     * becomes "Height". The image value "module" and flag true mark it as the header that
     * BottomDialog checks for.
     */
    public ModelInfo getModel() {
        ModelInfo modelInfo = new ModelInfo();
        modelInfo.name = context.getResources().getString(R.string.model);
        modelInfo.height = context.getResources().getString(R.string.height).replace(" :", "");
        modelInfo.bust = context.getResources().getString(R.string.bust).replace(" :", "");
        modelInfo.wear = context.getResources().getString(R.string.size_guide).replace(" :", "");
        modelInfo.hip = context.getResources().getString(R.string.hip).replace(" :", "");
        modelInfo.waist = context.getResources().getString(R.string.waist).replace(" :", "");
        modelInfo.image = "module";
        modelInfo.flag = true;
        return modelInfo;
    }


    public void getHtml(List<ModelInfo> modelInfoList) {
        StringBuilder html = new StringBuilder();
        html.append("<table style=\"width: 100%;border-collapse: collapse;border: 1px solid #dbdbdb;font-size: 14px;text-align: center;\">\n" +
                "        <tbody>");

        for (int i = 0; i < modelInfoList.size(); i++) {
        }


    }


    /**
     * Adapts a list of ModelInfo to grid cells; an item's id is its position.
     */
    class modelInfoStatureAdapter extends BaseAdapter {

        List<ModelInfo> modelInfosSelect;

        public modelInfoStatureAdapter(List<ModelInfo> modelInfosSelect) {
            this.modelInfosSelect = modelInfosSelect;
        }

        @Override
        public int getCount() {
            // Both lists handed in by BottomDialog are non-null: a null centimetre list returns
            // early, and a null inch list is replaced.
            return modelInfosSelect.size();
        }

        @Override
        public Object getItem(int position) {
            return modelInfosSelect.get(position);
        }

        @Override
        public long getItemId(int id) {
            return id;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final HoldView holdView;
            View view;

            // Inflates a new cell and caches its text views in a HoldView tag. A recycled cell
            // reuses the cached views instead of looking them up again.
            if (convertView == null) {
                holdView = new HoldView();
                view = LayoutInflater.from(context).inflate(R.layout.item_module_select, null);
                holdView.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holdView.tv_height = (TextView) view.findViewById(R.id.tv_height);
                holdView.tv_weight = (TextView) view.findViewById(R.id.tv_weight);
                holdView.tv_bust = (TextView) view.findViewById(R.id.tv_bust);
                holdView.tv_wear = (TextView) view.findViewById(R.id.tv_wear);
                holdView.tv_waist = (TextView) view.findViewById(R.id.tv_waist);
                holdView.tv_hip = (TextView) view.findViewById(R.id.tv_hip);
                view.setTag(holdView);

            } else {
                //有直接获得ViewHolder
                view = convertView;
                holdView = (HoldView) view.getTag();
            }

            // Row 0 is the header row and gets the darker colour. Both branches set every colour
            // because a recycled cell may still carry the other style.
            if (position == 0) {
                holdView.tv_height.setTextColor(context.getResources().getColor(R.color.color_222222));
                holdView.tv_bust.setTextColor(context.getResources().getColor(R.color.color_222222));
                holdView.tv_wear.setTextColor(context.getResources().getColor(R.color.color_222222));
                holdView.tv_waist.setTextColor(context.getResources().getColor(R.color.color_222222));
                holdView.tv_hip.setTextColor(context.getResources().getColor(R.color.color_222222));

            } else {
                holdView.tv_height.setTextColor(context.getResources().getColor(R.color.color_666666));
                holdView.tv_bust.setTextColor(context.getResources().getColor(R.color.color_666666));
                holdView.tv_wear.setTextColor(context.getResources().getColor(R.color.color_666666));
                holdView.tv_waist.setTextColor(context.getResources().getColor(R.color.color_666666));
                holdView.tv_hip.setTextColor(context.getResources().getColor(R.color.color_666666));
            }


            // Text is set on every call, for the same recycling reason.
            holdView.tv_name.setText(modelInfosSelect.get(position).name);
            holdView.tv_height.setText(modelInfosSelect.get(position).height);
            holdView.tv_bust.setText(modelInfosSelect.get(position).bust);
            holdView.tv_wear.setText(modelInfosSelect.get(position).wear);
            holdView.tv_waist.setText(modelInfosSelect.get(position).waist);
            holdView.tv_hip.setText(modelInfosSelect.get(position).hip);

            return view;

        }

        //容器内部类,用来存储文字控件
        class HoldView {
            /**
             * Holds the text views found once per inflated cell.
             */
            TextView tv_name;
            TextView tv_height;
            TextView tv_weight;
            TextView tv_bust;
            TextView tv_wear;
            TextView tv_waist;
            TextView tv_hip;
        }
    }


}
