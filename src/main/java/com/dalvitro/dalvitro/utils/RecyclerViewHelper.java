/*
 * Configures a RecyclerView in a single call. Each static method picks a column count, which grows
 * by one when DeviceUtils.isPad reports a tablet, and reads a spacing from a dimension resource.
 * It then attaches an item decoration, sets the layout manager and adapter, and returns the
 * manager so the caller can tune it further. Decorations are added, not replaced, so calling any
 * method twice on the same RecyclerView stacks two decorations.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.HeadFooterItemDecoration;
import com.dalvitro.dalvitro.view.customview.LineDecoration;
import com.dalvitro.dalvitro.view.customview.ProductDetailItemDecoration;
import com.dalvitro.dalvitro.view.customview.SimpleItemDecoration;
import com.dalvitro.data.utils.DeviceUtils;

import java.util.ArrayList;

/**
 * 统一管理recyclerview的展示模式
 */

public class RecyclerViewHelper {

    /**
     * grid display
     *
     * @param recyclerView
     * @param adapter
     * @return
     */
    public static GridLayoutManager GridLayoutDisplay(RecyclerView recyclerView,
                                                      RecyclerView.Adapter adapter) {
        // The dimension resources below are resolved through the RecyclerView's own context, so
        // they follow that screen's configuration.
        Context mContext = recyclerView.getContext();
        // Two columns on a phone and three on a tablet.
        int spanCount = 2;

        if (DeviceUtils.isPad(mContext))
            spanCount = 3;
        // getDimension returns pixels as a float, and the cast truncates it, so 30.75px becomes
        // 30.
        int space = (int) mContext.getResources().getDimension(R.dimen.x30);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        // The decoration gets the same span count as the layout manager, which keeps both working
        // from one column count.
        SimpleItemDecoration simpleItemDecoration = new SimpleItemDecoration(space, spanCount);
        recyclerView.addItemDecoration(simpleItemDecoration);
        // The layout manager is set before the adapter, so the first layout already uses the grid.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return layoutManager;
    }

    /**
     * Staggered variant of the grid: the same counts and x30 spacing, but rows may differ in
     * height.
     */
    public static StaggeredGridLayoutManager StaggeredLayoutDisplay(RecyclerView recyclerView,
                                                                    RecyclerView.Adapter adapter) {
        Context mContext = recyclerView.getContext();
        int spanCount = 2;

        if (DeviceUtils.isPad(mContext))
            spanCount = 3;
        int space = (int) mContext.getResources().getDimension(R.dimen.x30);
        // The second argument 1 is StaggeredGridLayoutManager.VERTICAL, so columns stack and the
        // list scrolls vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, 1);
        SimpleItemDecoration simpleItemDecoration = new SimpleItemDecoration(space, spanCount);
        recyclerView.addItemDecoration(simpleItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return layoutManager;
    }

    /**
     * A denser staggered grid with three columns, four on a tablet, and the smaller x20 spacing.
     */
    public static StaggeredGridLayoutManager StaggeredLayoutHightDisplay(RecyclerView recyclerView,
                                                                         RecyclerView.Adapter adapter) {
        Context mContext = recyclerView.getContext();
        int spanCount = 3;

        if (DeviceUtils.isPad(mContext))
            spanCount = 4;
        int space = (int) mContext.getResources().getDimension(R.dimen.x20);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, 1);
        SimpleItemDecoration simpleItemDecoration = new SimpleItemDecoration(space, spanCount);
        recyclerView.addItemDecoration(simpleItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return layoutManager;
    }

    /**
     * A staggered grid with two or three columns whose spacing comes from
     * ProductDetailItemDecoration instead of SimpleItemDecoration.
     */
    public static StaggeredGridLayoutManager productDetailDisplay(RecyclerView recyclerView,
                                                                  RecyclerView.Adapter adapter) {
        Context mContext = recyclerView.getContext();
        int spanCount = 2;
        if (DeviceUtils.isPad(mContext))
            spanCount = 3;
        int space = (int) mContext.getResources().getDimension(R.dimen.x20);
        ProductDetailItemDecoration itemDecoration = new ProductDetailItemDecoration(space, spanCount);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, 1);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return layoutManager;
    }
    /**
     * Three columns, four on a tablet, with a ProductDetailItemDecoration that is built with a
     * spacing of 0.
     */
    public static StaggeredGridLayoutManager productDetailDisplayItem(RecyclerView recyclerView,
                                                                  RecyclerView.Adapter adapter) {
        Context mContext = recyclerView.getContext();
        int spanCount = 3;
        if (DeviceUtils.isPad(mContext))
            spanCount = 4;
        int space = (int) mContext.getResources().getDimension(R.dimen.x20);
        ProductDetailItemDecoration itemDecoration = new ProductDetailItemDecoration(0, spanCount);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, 1);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return layoutManager;
    }

    /**
     * positionList is handed unchanged to HeadFooterItemDecoration together with the x20 spacing
     * and the column count.
     */
    public static StaggeredGridLayoutManager headDisplay(RecyclerView recyclerView,
                                                         RecyclerView.Adapter adapter,
                                                         ArrayList<Integer> positionList) {
        Context mContext = recyclerView.getContext();
        int spanCount = 2;
        if (DeviceUtils.isPad(mContext))
            spanCount = 3;
        int space = (int) mContext.getResources().getDimension(R.dimen.x20);
        HeadFooterItemDecoration headFooterItemDecoration = new HeadFooterItemDecoration(space, spanCount, positionList);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, 1);
        recyclerView.addItemDecoration(headFooterItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return layoutManager;
    }

    /**
     * A single-column list: the one-argument LinearLayoutManager constructor lays items out
     * vertically, and a LineDecoration with x30 spacing is added.
     */
    public static LinearLayoutManager lineDisplay(RecyclerView recyclerView,
                                                  RecyclerView.Adapter adapter) {
        Context mContext = recyclerView.getContext();
        int space = (int) mContext.getResources().getDimension(R.dimen.x30);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        LineDecoration simpleItemDecoration = new LineDecoration(space);
        recyclerView.addItemDecoration(simpleItemDecoration);
        recyclerView.setAdapter(adapter);
        return linearLayoutManager;
    }
}
