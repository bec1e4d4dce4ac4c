/*
 * Shows the user's orders as pages of a ViewPager, one OrderListFragment per entry of the
 * order_title string array, with a tab strip and a spinner both driving the same pager. The
 * starting page comes from the position extra that navigator puts on the intent. initEvent wires
 * the back button, pager, tabs and spinner, and relies on onCreate having loaded titles first,
 * because the page adapter reads its count and page titles from that array.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityOrdersBinding;
import com.dalvitro.dalvitro.view.fragment.OrderListFragment;

public class OrdersActivity extends BaseActivity {
    private ArrayAdapter mCurrencyAdapter;
    /**
     * Page fragments keyed by page index and filled lazily by getItem, so each index gets one
     * instance for the life of this activity.
     */
    private SparseArray<OrderListFragment> fragments = new SparseArray<>();
    private String[] titles;
    private ActivityOrdersBinding mViewBinding;

    /**
     * Builds the launch intent; position is the page to open first and is read back in initEvent,
     * where a missing extra falls back to page 0.
     */
    public static Intent navigator(Context context, int position) {
        Intent intent = new Intent(context, OrdersActivity.class);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_orders);
        // Must run before initEvent, since OrderPageAdapter takes its page count and titles from
        // this array.
        titles = getResources().getStringArray(R.array.order_title);
        mViewBinding.includeToolbar.tvTitle.setText(getString(R.string.orders_my));

        initEvent();

    }

    private void initEvent() {

        mViewBinding.includeToolbar.ibBack.setOnClickListener(view -> finish());

        mViewBinding.vpOrders.setAdapter(new OrderPageAdapter(getSupportFragmentManager()));
        // Binding the tabs to the pager makes the tab labels come from getPageTitle.
        mViewBinding.tabOrder.setupWithViewPager(mViewBinding.vpOrders);

        int position = getIntent().getIntExtra("position", 0);
        mViewBinding.vpOrders.setCurrentItem(position);

        mCurrencyAdapter = new ArrayAdapter(this, R.layout.black_browser_link_content_header, titles);
        mCurrencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mViewBinding.spinnerOrder.setAdapter(mCurrencyAdapter);
        mViewBinding.spinnerOrder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner row index is used directly as the page index, which works because
                // the spinner and the pager are both built from titles.
                mViewBinding.vpOrders.setCurrentItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Selecting with animate set to true makes the spinner show the starting page; if its
        // listener fires for this selection, it sets the pager to the same page, which changes
        // nothing.
        mViewBinding.spinnerOrder.setSelection(position, true);
    }

    private class OrderPageAdapter extends FragmentPagerAdapter {

        public OrderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // A fragment made for an index is kept and returned again, e.g. page 2 is built once
            // with OrderListFragment.navigator(2) and reused on later calls for 2.
            OrderListFragment orderListFragment = fragments.get(i);
            if (orderListFragment == null) {
                fragments.put(i, orderListFragment = OrderListFragment.navigator(i));
            }
            return orderListFragment;
        }

        @Override
        public int getCount() {
            // Page count equals the number of titles, so spinner, tabs and pages all line up.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

}
