/*
 * Shows one paged list of order history, the list kind being chosen from the tab position passed
 * to navigator. loadData maps that position to a type string once, calls the matching AppApi list
 * endpoint with the current skip offset and a page size of 26, and hands the result to
 * OrderListSubscriber, which replaces or appends the adapter's rows and advances skip. First
 * creation, pull-to-refresh and a RESULT_OK return from a detail or settle screen restart from
 * offset 0. ScrollListener fetches the next page when the footer row comes into view. Confirming
 * receipt calls the API directly and patches one row in place.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentOrderlistBinding;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity;
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity;
import com.dalvitro.dalvitro.view.adapter.OrderListAdapter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListFragment extends BaseFragment {
    private FragmentOrderlistBinding mViewBinding;

    OrderListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    AppApi api;
    /**
     * Offset of the next page: reset to 0 by a refresh and raised by each page's row count, so
     * after a successful load it equals the number of rows the adapter holds.
     */
    private int skip;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Endpoint kind, resolved from the position argument on the first loadData call and kept
     * afterwards, since it is only assigned while null or empty.
     */
    private String type;

    /**
     * Only the tab position goes into the arguments, under the "position" key that loadData reads
     * back on every call.
     */
    public static OrderListFragment navigator(int position){
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = FragmentOrderlistBinding.inflate(inflater, container, false);
        mViewBinding.srl.setColorSchemeResources(R.color.colorAccent);
        mAdapter = new OrderListAdapter();
        // The returned layout manager is kept for ScrollListener, which asks it for the last
        // visible row.
        layoutManager = RecyclerViewHelper.lineDisplay(mViewBinding.rcvOrders,mAdapter);
        // Footer starts at status 2, the same value onComplete sets when a request ends.
        mAdapter.setFooterStatus(2);
        initEvent();
        // The first page is requested as soon as the view exists, with skip reset to 0.
        loadData(false);
        return mViewBinding.getRoot();
    }

    private void initEvent() {
        // Swipe refresh reloads from offset 0 rather than appending.
        mViewBinding.srl.setOnRefreshListener(() -> loadData(false));
        mViewBinding.rcvOrders.addOnScrollListener(new ScrollListener());
        // Row buttons: the two detail handlers open another screen for a result, and onConfirm
        // asks for confirmation before calling orderReceipt.
        mAdapter.setOnButtonClickListener(new OrderListAdapter.OnButtonClickListener() {
            @Override
            public void enterDetailPage(@NotNull OrderHistoryEntity order) {
                startActivityForResult(OrderDetailActivity.Companion.navigator(getActivity(),
                        order),
                        200);
            }
            @Override
            public void onDetail(@NotNull String id,@NotNull String orderId) {
                Intent intent = new Intent(getActivity(), SettleAccountActivity.class);
                intent.putExtra("orderId",id);
                intent.putExtra("transactionId",orderId);
                startActivityForResult(intent,200);
            }

            @Override
            public void onConfirm(String id, int position) {
                new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.order_confirm))
                        .setMessage(getString(R.string.order_received))
                        .setPositiveButton(R.string.yes, (dialog, which) -> {
                            // Position is captured when the dialog opens. On success the row is
                            // set to status 5 and relabelled in place instead of refetching. A
                            // failed call leaves the row unchanged, and so does an answer that comes
                            // after the fragment left or the list no longer holds the order there.
                            api.orderReceipt(id)
                                    .enqueue(new Callback<BaseResponse>() {
                                        @Override
                                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                            // This call is not tracked in disposables, so
                                            // onDestroy does not cancel it; that is why the check
                                            // tests isAdded before touching the adapter.
                                            if (response != null && response.isSuccessful() && isAdded()
                                                    && position < mAdapter.getData().size() && id.equals(mAdapter.getData().get(position).id)){
                                                OrderHistoryEntity orderHistoryEntity = mAdapter.getData().get(position);
                                                orderHistoryEntity.status = 5;
                                                orderHistoryEntity.statusView = getString(R.string.confirmed);
                                                mAdapter.notifyItemChanged(position);
                                            }
                                        }
                                        @Override
                                        public void onFailure(Call<BaseResponse> call, Throwable t) {

                                        }
                                    });
                        }).setNegativeButton(R.string.no,null)
                        .show();
            }
        });
    }




    /**
     * Each call issues at most one list request: the type picks one of the seven endpoints below,
     * each with the same offset, page size 26, IO-thread subscription and main-thread delivery,
     * and the method returns as soon as it has subscribed.
     */
    private void loadData(boolean isLoadMore) {
        // The API is created lazily on the first load and reused afterwards.
        if (api == null) {
            api = ApiConnection.getInstance(BaseApplication.getContext())
                    .createApi(AppApi.class);
        }
        if (mAdapter == null){
            mAdapter = new OrderListAdapter();
            layoutManager = RecyclerViewHelper.lineDisplay(mViewBinding.rcvOrders,mAdapter);
        }

        // A refresh starts from the first page; load-more keeps the offset built up by earlier
        // pages.
        if (!isLoadMore) skip = 0;
        int position  = getArguments().getInt("position");
        if (TextUtils.isEmpty(type)){
            // For example, position 2 gives "paid", which routes below to orderListPaid.
            switch (position){
                case 0:
                    type = "order";
                    break;
                case 1:
                    type = "unpaid";
                    break;
                case 2:
                    type = "paid";
                    break;
                case 3:
                    type = "unshipped-order";
                    break;

                case 4:
                    type = "shipped-order";
                    break;

                case 5:
                    type = "receipt-order";
                    break;

                case 6:
                    type = "canceled-order";
                    break;
            }
        }
        if (type.equals("order")){
            DisposableObserver<BaseResponse<List<OrderHistoryEntity>>> disposableObserver = api.orderListOrders(skip, 26)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new OrderListSubscriber(isLoadMore));

            // Kept in the composite so onDestroy can dispose any list request still in flight.
            disposables.add(disposableObserver);
            return;
        }

        if (type.equals("unpaid")){
            DisposableObserver<BaseResponse<List<OrderHistoryEntity>>> disposableObserver = api.orderListUnPaid(skip, 26)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new OrderListSubscriber(isLoadMore));

            disposables.add(disposableObserver);
            return;
        }

        if (type.equals("paid")){
            DisposableObserver<BaseResponse<List<OrderHistoryEntity>>> disposableObserver = api.orderListPaid(skip, 26)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new OrderListSubscriber(isLoadMore));

            disposables.add(disposableObserver);
            return;
        }

        if (type.equals("unshipped-order")){
            DisposableObserver<BaseResponse<List<OrderHistoryEntity>>> disposableObserver = api.orderListProcessing(skip, 26)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new OrderListSubscriber(isLoadMore));

            disposables.add(disposableObserver);
            return;
        }

        if (type.equals("shipped-order")){
            DisposableObserver<BaseResponse<List<OrderHistoryEntity>>> disposableObserver = api.orderListShipped(skip, 26)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new OrderListSubscriber(isLoadMore));

            disposables.add(disposableObserver);
            return;
        }

        if (type.equals("receipt-order")){
            DisposableObserver<BaseResponse<List<OrderHistoryEntity>>> disposableObserver = api.orderListReceipt(skip, 26)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new OrderListSubscriber(isLoadMore));

            disposables.add(disposableObserver);
            return;
        }

        if (type.equals("canceled-order")){
            DisposableObserver<BaseResponse<List<OrderHistoryEntity>>> disposableObserver = api.orderListCanceled(skip, 26)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new OrderListSubscriber(isLoadMore));

            disposables.add(disposableObserver);
            return;
        }
    }

    private void loadMore() {
        loadData(true);
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // With N orders the footer row is at index N, so this compares against
            // getData().size(); the refresh check keeps a page load from overlapping a
            // pull-to-refresh.
            int lastItemPosition = layoutManager.findLastVisibleItemPosition();
            // footer reached while scrolling down: fetch the next page
            if (dy > 0 && lastItemPosition == mAdapter.getData().size()
                    && !mViewBinding.srl.isRefreshing() && !mAdapter.getNoMoreData()) {
                mAdapter.setFooterStatus(0);
                loadMore();
            }
        }


    }

    /**
     * One instance per request, recording whether its page replaces the list or extends it, which
     * onStart and onHandleSuccess branch on.
     */
    private class OrderListSubscriber extends BaseObserver<List<OrderHistoryEntity>> {
        private final boolean isLoadMore;

        public OrderListSubscriber(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Only a refresh shows the swipe spinner; a load-more has already set the footer to
            // status 0.
            if (!isLoadMore) {
                mViewBinding.srl.setRefreshing(true);
            }
        }

        @Override
        protected void onHandleSuccess(List<OrderHistoryEntity> data) {
            //loading more
            // A load-more page without data keeps the orders already shown.
            if (isLoadMore && data == null) {
                mAdapter.setFooterStatus(1);
                mViewBinding.srl.setRefreshing(false);
                return;
            }

            // A refresh replaces the whole list, so an empty or null page clears the rows and skip
            // ends at 0.
            if (!isLoadMore) {
                if (data == null)
                    data = new ArrayList<>();
                mAdapter.setData(data);
                mAdapter.notifyDataSetChanged();

                if (data.size() > 0){
                    // The review alert is shown when the first row has status 10 and the session's
                    // message table has a non-empty M1117 entry, whose text is rendered as HTML.
                    MessageEntity me = BaseApplication.mSession.allMessages.get("M1117");
                    if (data.get(0).status == 10 && me != null && !TextUtils.isEmpty(me.message)){
                        mViewBinding.llReviewAlert.setVisibility(View.VISIBLE);
                        mViewBinding.tvReviewAlert.setText(Html.fromHtml(me.message));
                    }
                }
            } else {
                // Appends to the adapter's own list and notifies only the new range: with 26 rows
                // shown and 10 arriving, items 26 to 35 are inserted.
                List<OrderHistoryEntity> mList = mAdapter.getData();
                int lastDataSize = mList.size();

                mList.addAll(data);
                mAdapter.setData(mList);
                mAdapter.notifyItemRangeInserted(lastDataSize, data.size());
            }

            // Example: a first page of 26 rows sets skip to 26 and leaves the footer as it is; a
            // next page of 10 rows raises skip to 36 and, being short of 26, sets footer status 1.
            skip += data.size();
            if (data.size() < 26) {
                //data has all load
                mAdapter.setFooterStatus(1);
            }
        }

        @Override
        public void onComplete() {
            // Runs for refresh and load-more alike, stopping the spinner and putting the footer
            // back to status 2.
            super.onComplete();
            mAdapter.setFooterStatus(2);
            mViewBinding.srl.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 is used by both launchers in initEvent; only a RESULT_OK answer reloads, from
        // offset 0, with the spinner shown at once.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK){
            mViewBinding.srl.setRefreshing(true);
            loadData(false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery for any list request still running, so no subscriber updates the adapter
        // or binding after the fragment is gone.
        disposables.dispose();
    }
}
