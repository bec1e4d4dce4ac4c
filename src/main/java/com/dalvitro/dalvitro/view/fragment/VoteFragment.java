/*
 * Shows vote entries in a paged staggered grid that reuses the shop screen's layout binding.
 * Loading runs in two steps: the no-argument getVoteProduct fetches the vote ranges and keeps the
 * first, then getVoteProduct(boolean) loads pages of 24 for that range, starting at the skip
 * offset. Swipe refresh resets skip and reloads the first page. Scrolling down to the end of the
 * list loads the next page, and isLoading prevents overlapping loads. The like and notification
 * buttons need a logged-in session, and onResume refreshes the unread badge.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentShopBinding;
import com.dalvitro.dalvitro.utils.PackNameIntent;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.NotificationActivity;
import com.dalvitro.dalvitro.view.activity.ShowActivity;
import com.dalvitro.dalvitro.view.adapter.ProductVoteAdapter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.VoteRange;
import com.garrivan.domain.entity.VoteShowing;
import com.garrivan.domain.module.BaseResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoteFragment extends RxFragment {
    private FragmentShopBinding mBinding;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * The offset sent to the server. Refresh resets it to 0, and each non-empty page advances it
     * by that page's size, so after two full pages it is 48.
     */
    private int skip;
    /**
     * Set by the scroll listener before a load-more starts. It is cleared when the load-more
     * request finishes.
     */
    private boolean isLoading;
    /**
     * A buffer for findLastVisibleItemPositions, allocated on first scroll with one slot per span
     * and reused afterwards.
     */
    private int[] last;

    /**
     * Holds only the most recently received page. The adapter's product list holds everything
     * shown so far.
     */
    public ArrayList<VoteShowing> voteShowingList = new ArrayList<>();
    private List<VoteRange> voteRanges;
    /**
     * Stays null until the range request returns a non-empty list. Until then, page loads just
     * stop the spinner and return.
     */
    private VoteRange currentVoteRange;
    ProductVoteAdapter mAdapter;
    @Inject
    AppApi appApi;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentShopBinding.inflate(inflater, container, false);
        // initEvent must run first because it creates the adapter and layoutManager that the
        // listeners and callbacks set up in initData use.
        initEvent();
        initData();
        return mBinding.getRoot();
    }

    public void initEvent() {

        mBinding.includeToolbar.tvShows.setText(getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.shows));
        mBinding.swipeRefresh.setColorSchemeResources(R.color.black);
        mAdapter = new ProductVoteAdapter();
        // The helper attaches the adapter with a staggered layout and returns the manager. It is
        // kept for the scroll-position checks and for scrolling to the top.
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(mBinding.rcvShop, mAdapter);
    }

    public void initData() {
        // Starts the range request. A page load follows only from that request's callback, once a
        // range is available.
        getVoteProduct();
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and replaces the grid with the first page. If no range has arrived
                // yet, the page load only clears the spinner.
                skip = 0;
                getVoteProduct(false);
            }
        });
        mBinding.includeToolbar.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BaseApplication.mSession.hasLogin()) {
                    PackNameIntent.startActivityLogin(getActivity());
                    return;
                }
                getContext().startActivity(new Intent(getContext(), ShowActivity.class));
            }
        });
        mBinding.rcvShop.addOnScrollListener(new ScrollListener());

        mBinding.includeToolbar.notificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BaseApplication.mSession.hasLogin()) {
                    PackNameIntent.startActivityLogin(getActivity());
                    return;
                }
                getContext().startActivity(new Intent(getContext(), NotificationActivity.class));
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        if (BaseApplication.mSession.hasLogin()) {
                // The badge is capped, so 150 unread shows as 99. It is not updated while logged
                // out.
                if (BaseApplication.mSession.noReadNotificationCount > 99) {
                    mBinding.includeToolbar.notificationView.setNotificationNum(99);
                }else{
                    mBinding.includeToolbar.notificationView.setNotificationNum(BaseApplication.mSession.noReadNotificationCount);
                }
        }
    }

    public void getVoteProduct() {
        ApiConnection.getInstance(getActivity()).createApi(AppApi.class)
                .getLookCartVoteRange()
                .enqueue(new Callback<BaseResponse<List<VoteRange>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<VoteRange>>> call, Response<BaseResponse<List<VoteRange>>> response) {
                        if (response.isSuccessful()) {
                            // Only the first range returned is used. A null or empty list, or a
                            // failed request, leaves currentVoteRange unset and loads nothing.
                            voteRanges = response.body().result;
                            if (voteRanges != null && voteRanges.size() > 0) {
                                currentVoteRange = voteRanges.get(0);
                                getVoteProduct(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<VoteRange>>> call, Throwable t) {

                    }
                });
    }

    public void getVoteProduct(final boolean isLoadMore) {
        if (currentVoteRange == null) {
            mBinding.swipeRefresh.setRefreshing(false);
            return;
        }
        ApiConnection.getInstance(getActivity()).createApi(AppApi.class)
                .getVoteProduct(currentVoteRange.startDate, currentVoteRange.endDate, skip, 24)
                .enqueue(new Callback<BaseResponse<List<VoteShowing>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<VoteShowing>>> call, Response<BaseResponse<List<VoteShowing>>> response) {
                        mBinding.swipeRefresh.setRefreshing(false);
                        if (response.isSuccessful()) {
                            voteShowingList = (ArrayList<VoteShowing>) response.body().result;
                            if (voteShowingList != null && !voteShowingList.isEmpty()) {
                                // A first page replaces the adapter's content, triggers a full
                                // redraw and scrolls back to the top.
                                if (!isLoadMore) {
                                    mAdapter.setProducts(voteShowingList);
                                    mAdapter.notifyDataSetChanged();
                                    layoutManager.scrollToPosition(0);
                                } else {
                                    // A load-more appends to the adapter's list and announces only
                                    // the inserted range. Example: with 24 items shown and 24 new
                                    // ones, items 24 to 47 are inserted, and skip becomes 48
                                    // below.
                                    ArrayList<VoteShowing> arrayList = mAdapter.getProducts();
                                    int startPosition = arrayList.size();
                                    if (!voteShowingList.isEmpty()) {
                                        arrayList.addAll(voteShowingList);
                                        mAdapter.setProducts(arrayList);
                                        mAdapter.notifyItemRangeInserted(startPosition, voteShowingList.size());
                                    }
                                }
                                if (!voteShowingList.isEmpty()) {
                                    skip += voteShowingList.size();
                                    // After a non-empty page the footer is set to status 2 and
                                    // isLoading is cleared, which allows the next load-more.
                                    mAdapter.setFooterStatus(2);
                                } else {
                                    mAdapter.setFooterStatus(1);
                                }
                                isLoading = false;
                            } else if (!isLoadMore) {
                                // An empty first page clears the grid. An empty load-more sets
                                // footer status 1 and clears isLoading.
                                mAdapter.setProducts(new ArrayList<VoteShowing>());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.setFooterStatus(1);
                                isLoading = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<VoteShowing>>> call, Throwable t) {
                        Log.e("tag", call.toString());
                        mBinding.swipeRefresh.setRefreshing(false);
                        // A failed load-more sets the footer back to status 2 and clears
                        // isLoading, so the next downward scroll retries. A failed refresh only
                        // stops the spinner.
                        if (isLoadMore) {
                            mAdapter.setFooterStatus(2);
                            isLoading = false;
                        }
                    }
                });


    }

    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (last == null) {
                last = new int[layoutManager.getSpanCount()];
            }
            int[] lastPositions = layoutManager.findLastVisibleItemPositions(last);
            // With several spans, sorting puts the largest visible position last, so maxPostion is
            // the furthest item visible in any column.
            Arrays.sort(lastPositions);
            int maxPostion = lastPositions[lastPositions.length - 1];
            if (dy > 0) {
                // Triggers when the last visible position equals the product count, which is one
                // past the last product, and only while scrolling down. isLoading is set and the
                // footer is set to status 0 before the request, so later scroll events do nothing
                // until the request finishes.
                if (maxPostion == mAdapter.getProducts().size()) {
                    if (isLoading)
                        return;
                    isLoading = true;
                    mAdapter.setFooterStatus(0);
                    getVoteProduct(true);
                }
            }
            if (dy > 0) {
                ((MainActivity) getActivity()).hideBottomNavigation();
            } else {
                ((MainActivity) getActivity()).showBottomNavigation();
            }
        }
    }

}
