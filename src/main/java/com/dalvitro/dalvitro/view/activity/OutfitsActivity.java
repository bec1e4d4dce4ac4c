/*
 * Lists outfits in a paged, pull-to-refresh RecyclerView and lets the user share an outfit on
 * Facebook or put its products into the cart. onCreate builds the views, registers the adapter's
 * button callbacks, loads the first page and sets up the share dialog. getData fetches pages of 10
 * from relatedOutfits, with skip as the running offset shared by refreshes and the scroll
 * listener's load-more. Adding to the cart posts a JSON list of ShopthisOutfitModule entries to
 * addProductsAll and opens ShoppingCartActivity when the server reports success. The
 * single-product path first loads the product's details, lets the user pick a variant in a bottom
 * sheet, then posts that variant.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.adapter.OutFitsListAdapter;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.garrivan.domain.entity.OutfitsProductModle;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.entity.VariantEntity;
import com.garrivan.domain.module.BaseResponse;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutfitsActivity extends BaseActivity {
    RecyclerView rcv_product;
    SwipeRefreshLayout srl;
    OutFitsListAdapter mAdapter;
    TextView tv_title;
    ImageButton ib_back;
    private LinearLayoutManager layoutManager;
    /**
     * Offset of the next page: reset to 0 on a refresh and advanced by the number of items each
     * successful response returns.
     */
    public int skip = 0;
    ShareDialog shareDialog;
    private CallbackManager callbackManager;
    /**
     * Stops a second load-more from starting while one is in flight; ScrollListener sets it and
     * the load-more response or failure clears it.
     */
    private boolean isLoadingMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outfits);
        initView();
        // initData must follow initView because it registers callbacks on the adapter created
        // there.
        initData();
        // A refresh from offset 0 fills the list for the first time.
        getData(false);
        initFaceBookShare();
    }

    public void initView(){
        rcv_product = findViewById(R.id.rcv_product);
        srl = findViewById(R.id.srl);
        ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(R.id.tv_title);
        if (getIntent().getStringExtra("title") != null){
            tv_title.setText(R.string.outfits);
            String title = getIntent().getStringExtra("title");
        }else {
            tv_title.setText(R.string.outfits);
        }
        mAdapter = new OutFitsListAdapter();
        // Keeps the returned layout manager because ScrollListener asks it for the last visible
        // position.
        layoutManager = RecyclerViewHelper.lineDisplay(rcv_product, mAdapter);
        // Pull-to-refresh reloads from the first page and replaces the list.
        srl.setOnRefreshListener(() -> {
            getData(false);
        });
        rcv_product.addOnScrollListener(new ScrollListener());

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initFaceBookShare() {
        shareDialog = new ShareDialog(this);
        // The callback manager is registered with the share dialog below; only a cancelled share
        // is logged, while success and error do nothing.
        callbackManager = CallbackManager.Factory.create();

        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
            }

            @Override
            public void onCancel() {
                Log.e("facebookShare", "cancel");
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }


    public void initData(){
        mAdapter.setOnButtonClickListener(new OutFitsListAdapter.OnButtonClickListener() {
            @Override
            public void onShare(@NotNull String uuid) {

                // The string passed by the adapter is parsed as both the link and the image
                // address of the shared content.
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(uuid))
                        .setImageUrl(Uri.parse(uuid))
                        .build();
                shareDialog.show(content);
            }
            @Override
            public void onBuyAll(@NotNull List<? extends ShopthisOutfitModule> shopThisEntities) {
                // The progress dialog shown here is hidden in both callbacks, whatever the
                // outcome.
                showDialogProgressBar();
                MediaType JSONMEDIATYPE = MediaType.parse("application/json; charset=utf-8");
                JsonSerializerUtil jsonSerializerUtil = new JsonSerializerUtil();
                // The whole list of outfit entries goes out as a single JSON request body.
                String body = jsonSerializerUtil.serialize(shopThisEntities);
                RequestBody requestBody = RequestBody.create(JSONMEDIATYPE, body);
                ApiConnection
                        .getNoRxjavaInstance(BaseApplication.getContext())
                        .createApi(AppApi.class)
                        .addProductsAll(requestBody)
                        .enqueue(new Callback<BaseResponse>() {
                            @Override
                            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                Log.e("tag", call.toString());
                                hidedialogProgressBar();
                                // Only a 2xx response whose body reports success opens the cart;
                                // any other answer just closes the progress dialog.
                                if (response.isSuccessful() && response.body() != null && response.body().success) {
                                    startActivity(new Intent(OutfitsActivity.this, ShoppingCartActivity.class));
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse> call, Throwable t) {
                                Log.e("tag", call.toString());
                                hidedialogProgressBar();
                            }
                        });
            }

            @Override
            public void onBuy(@NotNull ProductEntity productEntity) {
                // Fetches the product's full details first, because the bottom sheet is built from
                // that detail rather than from the list entry.
                ApiConnection
                        .getNoRxjavaInstance(BaseApplication.getContext())
                        .createApi(AppApi.class)
                        .productDetail2(productEntity.id, null)
                        .enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
                            @Override
                            public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                                // An unsuccessful or empty answer ends here and no sheet is shown.
                                if (!(response.isSuccessful() && response.body() != null && response.body().success)) {
                                    return;
                                }
                                EditVariantOutFitsBottomSheet editVariantBottomSheet = EditVariantOutFitsBottomSheet.editProduct(response.body().result);
                                // commitAllowingStateLoss lets the sheet be added even if the
                                // response arrives after the activity has saved its state, in
                                // which case the saved state does not record the sheet.
                                getSupportFragmentManager().beginTransaction().add(editVariantBottomSheet, "edit").commitAllowingStateLoss();
                                editVariantBottomSheet.setOnEditVariantListener(new EditVariantOutFitsBottomSheet.OnEditVariantListener() {
                                    @Override
                                    public void onEdit(@NotNull VariantEntity variantEntity, int productListPosition) {
                                        showDialogProgressBar();

                                        ShopthisOutfitModule shopthisOutfitModule = new ShopthisOutfitModule();

                                        // Stores the chosen variant on the product entity and
                                        // redraws the list so the row shows the selection before
                                        // the request returns.
                                        productEntity.variantSlelect = variantEntity;
                                        mAdapter.notifyDataSetChanged();

                                        List<ShopthisOutfitModule> shopThisEntities = new ArrayList<>();
                                        // The request holds one entry with the chosen variant id
                                        // and a quantity of 0.
                                        shopthisOutfitModule.variantId = variantEntity.id;
                                        shopthisOutfitModule.quantity = 0;
                                        shopThisEntities.add(shopthisOutfitModule);
                                        MediaType JSONMEDIATYPE = MediaType.parse("application/json; charset=utf-8");
                                        JsonSerializerUtil jsonSerializerUtil = new JsonSerializerUtil();
                                        String body = jsonSerializerUtil.serialize(shopThisEntities);
                                        RequestBody requestBody = RequestBody.create(JSONMEDIATYPE, body);
                                        // Same add-to-cart call and outcome handling as onBuyAll.
                                        ApiConnection
                                                .getNoRxjavaInstance(BaseApplication.getContext())
                                                .createApi(AppApi.class)
                                                .addProductsAll(requestBody)
                                                .enqueue(new Callback<BaseResponse>() {
                                                    @Override
                                                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                                        Log.e("tag", call.toString());
                                                        hidedialogProgressBar();
                                                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                                                            startActivity(new Intent(OutfitsActivity.this, ShoppingCartActivity.class));
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                                                        Log.e("tag", call.toString());
                                                        hidedialogProgressBar();
                                                    }
                                                });

                                    }
                                });
                            }

                            @Override
                            public void onFailure(Call<BaseResponse<ProductDetailEntity>> call, Throwable t) {
                                hidedialogProgressBar();
                            }
                        });

            }
        });
    }

    /**
     * isLoadMore false refreshes from offset 0 and replaces the list; true appends the next 10
     * items starting at the current skip.
     */
    public void getData(boolean isLoadMore){
        if (!isLoadMore){
            skip = 0;
        }
        ApiConnection
                .getInstance(this)
                .createApi(AppApi.class)
                .relatedOutfits(skip,10)
                .enqueue(new Callback<BaseResponse<ArrayList<OutfitsProductModle.ResultBean>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ArrayList<OutfitsProductModle.ResultBean>>> call,
                                           Response<BaseResponse<ArrayList<OutfitsProductModle.ResultBean>>> response) {
                        // Cleared before the response is checked so that a failed or empty
                        // load-more does not block the next scroll trigger.
                        if (isLoadMore) {
                            isLoadingMore = false;
                        }
                        if (response != null && response.isSuccessful() && response.body().success) {
                            // A load-more with no result list sets footer status 1 and returns,
                            // leaving skip unchanged.
                            if (isLoadMore && response.body().result == null) {
                                mAdapter.setFooterStatus(1);
                                srl.setRefreshing(false);
                                return;
                            }
                            int lastcount;
                            if (!isLoadMore) {
                                srl.setRefreshing(false);
                                // A refresh that returns a null list is given an empty one, so the
                                // adapter and the size checks below always get a list.
                                if (response.body().result == null){
                                    response.body().result = new ArrayList<OutfitsProductModle.ResultBean>();
                                }
                                mAdapter.setData(response.body().result);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // New items are appended to the adapter's current list and only
                                // the inserted range is announced; with 10 shown and 4 arriving,
                                // positions 10 to 13 are inserted.
                                List<OutfitsProductModle.ResultBean> orders = mAdapter.getData();
                                lastcount = orders.size();
                                orders.addAll(response.body().result);
                                mAdapter.setData(orders);
                                mAdapter.notifyItemRangeInserted(lastcount, response.body().result.size());
                            }
                            // Example: the first page returns 10, so skip becomes 10; the next
                            // load-more asks from 10, gets 4, skip becomes 14 and, since 4 is
                            // under 10, footer status 1 is set.
                            skip += response.body().result.size();
                            if (response.body().result.size() < 10) {
                                mAdapter.setFooterStatus(1);
                            }
                        } else {
                            srl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ArrayList<OutfitsProductModle.ResultBean>>> call, Throwable t) {
                        Log.e("tag", call.toString());
                        // A failed request also stops the refresh spinner and releases the
                        // load-more guard.
                        if (isLoadMore) {
                            isLoadingMore = false;
                        }
                        srl.setRefreshing(false);
                    }
                });
    }

    /**
     * Starts a load-more when scrolling down brings into view the adapter position equal to the
     * data size, one past the last outfit.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // Skipped while a refresh is running, while the adapter reports no more data, or while
            // a load-more is already pending.
            if (dy > 0 && lastVisibleItem == mAdapter.getData().size() && !srl.isRefreshing()
                    && !mAdapter.getNoMoreData() && !isLoadingMore) {
                isLoadingMore = true;
                // Footer status 0 is set just before the next page is requested.
                mAdapter.setFooterStatus(0);
                getData(true);
            }
        }
    }

}
