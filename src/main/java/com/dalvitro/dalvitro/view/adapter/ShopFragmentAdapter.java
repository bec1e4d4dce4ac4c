/*
 * Renders the shop home page as one RecyclerView of mixed sections, one row per ShopViewBean in
 * shopViewBeanList. getItemViewType maps each bean's server type code to a view-type constant,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder casts the
 * holder back and calls its bind. Section data arrives separately through setters for banners,
 * menus, collections, pre-order, new-arrival and trending products and the crazy zone; each setter
 * calls notifyDataSetChanged, so sections that returned early for missing data are bound again.
 * Several sections fetch their own data through AppApi and use the bean's isFlag field so a rebind
 * does not repeat a request. Some state is kept on the adapter rather than on a holder (context,
 * hasSetTime, flagProduct, imageAdapter, crazyZoneSelectAdapter, shopFlashAdapter), so that part
 * of the setup happens once for the adapter's lifetime.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding;
import com.dalvitro.dalvitro.databinding.ShopCollectionV2Binding;
import com.dalvitro.dalvitro.databinding.ShopItemBannerBinding;
import com.dalvitro.dalvitro.databinding.ShopItemClassifyBinding;
import com.dalvitro.dalvitro.databinding.ShopItemEditPicksBinding;
import com.dalvitro.dalvitro.databinding.ShopItemFlashDealBinding;
import com.dalvitro.dalvitro.databinding.ShopItemHomeTitleBinding;
import com.dalvitro.dalvitro.databinding.ShopItemImgviewBinding;
import com.dalvitro.dalvitro.databinding.ShopItemNewArrivalBinding;
import com.dalvitro.dalvitro.databinding.ShopItemNewTrendingnowBinding;
import com.dalvitro.dalvitro.databinding.ShopItemNoneViewBinding;
import com.dalvitro.dalvitro.databinding.ShopItemOutfitsBinding;
import com.dalvitro.dalvitro.databinding.ShopItemPreOrderBinding;
import com.dalvitro.dalvitro.databinding.ShopItemViewflipperBinding;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.DeepLinkUtils;
import com.dalvitro.dalvitro.utils.NavigatorUtils;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity;
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity;
import com.dalvitro.dalvitro.view.activity.OutfitsActivity;
import com.dalvitro.dalvitro.view.activity.PickListActivity;
import com.dalvitro.dalvitro.view.activity.TrendingNowActivity;
import com.dalvitro.dalvitro.view.customview.HorizontalDecoration;
import com.dalvitro.dalvitro.view.fragment.ProductListFragment;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.ChicMePage;
import com.garrivan.domain.entity.BannerEntity;
import com.garrivan.domain.entity.CollectionEntity;
import com.garrivan.domain.entity.MenuEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopCrazyZone;
import com.garrivan.domain.entity.ShopNoticeModule;
import com.garrivan.domain.entity.Shopv2Module;
import com.garrivan.domain.entity.Shopv2Module.ResultBean.ShopViewBean.ImagesModle;
import com.garrivan.domain.entity.ZoneProductEntity;
import com.garrivan.domain.module.BaseResponse;
import com.google.android.material.tabs.TabLayout;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder must cast each holder back to its
 * concrete class. That cast only works while the class created for a view type in
 * onCreateViewHolder matches the class expected for the same type in onBindViewHolder. Changing
 * one switch without the other gives a ClassCastException at bind time.
 */
public class ShopFragmentAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * View-type constants are internal ids returned by getItemViewType and are not the server type
     * codes themselves. For example, server type 2 yields VIEW_TYPE_FLASH_DEAL, which is 4. Each
     * value must be distinct, because RecyclerView pools and reuses holders by this number.
     */
    private static final int VIEW_TYPE_BANNER = 0;

    private static final int VIEW_TYPE_PICKS = 2;
    private static final int VIEW_TYPE_NEW_ARRIVAL = 5;
    private static final int VIEW_TYPE_EARLY_BIRD = 3;
    private static final int VIEW_TYPE_FLASH_DEAL = 4;
    private static final int VIEW_TYPE_TRENDING_NOW = 6;
    private static final int VIEW_TYPE_TRENDING_OUTFITS = 7;
    private static final int VIEW_TYPE_TRENDING_COLLTION = 8;
    private static final int VIEW_TYPE_BUY_ONE_FREE_ONE = 9;
    private static final int VIEW_TYPE_IMGVIEW =10 ;
    private static final int VIEW_TYPE_CLASSIFY =13 ;
    private static final int VIEW_TYPE_PRODUCT_ITEM = -1;
    private static final int VIEW_TYPE_FLIPPER = 1;
    /**
     * Fallback for any server type code that getItemViewType does not list. It is bound to a
     * holder whose bind does nothing, so unknown sections take up only the layout's own space.
     */
    private static final int VIEW_TYPE_NONE_VIEW = 101;
    private static final int VIEW_TYPE_HOME_TITLE = 22;
    /**
     * Set to true by the home-title holder once it has created its tabs and reported the first
     * menu id. Later binds of that row then skip tab creation.
     */
    public boolean flagProduct = false;
    /**
     * Captured from the parent in every onCreateViewHolder call and then read by all bind and
     * click code. Nothing that uses it can run before the first holder has been created.
     */
    private Context context ;
    /**
     * Kept alongside bannerImages so a banner page position can be turned back into the
     * BannerEntity that was clicked.
     */
    private List<BannerEntity> banners;
    private List<CollectionEntity> collections;

    /**
     * Bitmap URLs derived from banners in the same order, one per entity. Index i in the pager
     * therefore matches banners.get(i) in the click handler.
     */
    private List<String> bannerImages = new ArrayList<>(5);
    /**
     * Data for the flash-deal row. Until it is set, FlashDealViewHolder.bind returns before
     * touching any view. The click and analytics helpers also read it.
     */
    private ShopCrazyZone crazyZone;
    /**
     * Menu list that drives both the tab row and ProductPagerAdapter. Index i here is tab i and
     * pager page i.
     */
    private ArrayList<MenuEntity> menus;
    /**
     * Shared by the adapter, so the countdown is started by the first flash-deal bind that has a
     * zone and never again, even when a new holder is created.
     */
    private boolean hasSetTime;
    /**
     * Holds a ProductPagerAdapter instance for the menu pages.
     */
    private ProductPagerAdapter mAdapter;

    /**
     * Receives the products that FlashDealViewHolder.getData fetches and is attached to the
     * flash-deal horizontal list. The list is refilled on every successful fetch.
     */
    public CrazyZoneSelectAdapter crazyZoneSelectAdapter;

    /**
     * Keeps the list by reference. getItemCount and getItemViewType read it directly, so it must
     * be non-null before the RecyclerView first asks for a count.
     */
    public ShopFragmentAdapter(List<Shopv2Module.ResultBean.ShopViewBean> shopViewBeanList) {

        this.shopViewBeanList=shopViewBeanList;
    }

    /**
     * Swaps the whole section list and redraws every row. Holders rebind against the new beans,
     * whose isFlag values start from whatever those objects carry.
     */
    public void setData(List<Shopv2Module.ResultBean.ShopViewBean> shopViewBeanList) {
        this.shopViewBeanList = shopViewBeanList;
        notifyDataSetChanged();
    }

    /**
     * One bean per row. A bean's getType() selects the row's section, and its isFlag field is
     * written by several holders to record that a fetch or hand-off has already happened.
     */
    public List<Shopv2Module.ResultBean.ShopViewBean> shopViewBeanList ;

    /**
     * Rebuilds bannerImages from scratch, mapping each entity's mobileImage through UrlMapper in
     * order. The argument must be non-null, because the loop iterates it directly; the banner
     * holder only checks the banners field for null before this is first called.
     */
    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
        bannerImages.clear();
        for (BannerEntity entity : banners) {
            bannerImages.add(UrlMapper.getBitmapUrl(entity.mobileImage));
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the tab menus and triggers a rebind, which lets the home-title row build its tabs if
     * it bound before menus were present.
     */
    public void setMenus(ArrayList<MenuEntity> menus) {
        this.menus = menus;
        notifyDataSetChanged();
    }

    /**
     * Stores the editor-picks collections. EditorPicksViewHolder hands them to its grid adapter
     * only on a bind where the bean's isFlag is still false.
     */
    public void setCollections(List<CollectionEntity> collections) {
        this.collections = collections;
        notifyDataSetChanged();
    }

    /**
     * Set to true whenever new pre-order products arrive. PreOrderViewHolder clears it on the bind
     * where it pushes the list into its card adapter, so each delivery is applied once.
     */
    public boolean preorderFlag =  false;
    /**
     * The list must be an ArrayList, because PreOrderViewHolder casts it to one before handing it
     * to EarlyBirdV2Adapter.
     */
    public void setPreOrderProducts(List<ProductEntity> preOrderProducts) {
        this.preOrderProducts = preOrderProducts;
        preorderFlag=true;
        notifyDataSetChanged();
    }

    public List<ProductEntity> preOrderProducts;
    /**
     * Stores the flash-deal zone. FlashDealViewHolder reads the title, end time, image,
     * description and flashDealsTab from it on each bind.
     */
    public void setCrazyZone(ShopCrazyZone crazyZone) {
        this.crazyZone = crazyZone;
        notifyDataSetChanged();
    }

    /**
     * Stores the new-arrival list. NewArrivalViewHolder returns early while this is null or empty
     * and passes the list to its card adapter only when it first creates that adapter.
     */
    public void setNewArrivalProducts(List<ProductEntity> newArrivalProducts) {
        this.newArrivalProducts = newArrivalProducts;
        notifyDataSetChanged();

    }

    public List<ProductEntity> newArrivalProducts;

    /**
     * Set to true when trending products are delivered and cleared by TrendingNowViewHolder after
     * it refreshes its card adapter with them.
     */
    public boolean trengFlag = false;

    /**
     * Marks the delivery with trengFlag so an existing trending card adapter is refreshed on the
     * next bind whose bean has isFlag false.
     */
    public void setTrendingNowProducts(List<ProductEntity> trendingNowProducts) {
        this.trendingNowProducts = trendingNowProducts;
        trengFlag=true;
        notifyDataSetChanged();
    }

    public List<ProductEntity> trendingNowProducts;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every value that getItemViewType can return has a case below, so the holder returned
        // here is only null if the two switches fall out of step.
        RecyclerView.ViewHolder viewHolder = null;
        // Refreshes the shared context from the parent on each creation. Later binds use whatever
        // parent created the most recent holder.
        context=viewGroup.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        switch (viewType) {
            case VIEW_TYPE_BANNER:
                ShopItemBannerBinding bannerBinding = ShopItemBannerBinding.inflate(layoutInflater, viewGroup, false);
                viewHolder = new BannerViewHolder(bannerBinding);
                break;
            case VIEW_TYPE_FLIPPER:
                ShopItemViewflipperBinding shopItemViewflipperBinding = ShopItemViewflipperBinding.inflate(layoutInflater, viewGroup, false);
                viewHolder = new ViewFlipperViewHolder(shopItemViewflipperBinding);
                break;
            case VIEW_TYPE_PICKS:
                ShopItemEditPicksBinding shopEditorPicksBinding = ShopItemEditPicksBinding.inflate(layoutInflater, viewGroup, false);
                viewHolder = new EditorPicksViewHolder(shopEditorPicksBinding);
                break;
            case VIEW_TYPE_HOME_TITLE:
                ShopItemHomeTitleBinding shopItemHomeTitleBinding = ShopItemHomeTitleBinding.inflate(layoutInflater, viewGroup, false);
                viewHolder = new ShopItemHomeTitleBingBinding(shopItemHomeTitleBinding);
                break;
            case VIEW_TYPE_CLASSIFY:
                ShopItemClassifyBinding shopItemClassifyBinding = ShopItemClassifyBinding.inflate(layoutInflater, viewGroup, false);
                viewHolder = new ShopClassifyViewBindViewHold (shopItemClassifyBinding);
                break;
            case VIEW_TYPE_NONE_VIEW:
                ShopItemNoneViewBinding noneViewBinding = ShopItemNoneViewBinding.inflate(layoutInflater, viewGroup, false);
                viewHolder = new ShopNonewViewBindViewHold (noneViewBinding);
                break;

            case VIEW_TYPE_IMGVIEW:
                ShopItemImgviewBinding shopItemImgviewBinding = ShopItemImgviewBinding.inflate(layoutInflater, viewGroup, false);
                viewHolder = new ShopImgViewBindViewHold (shopItemImgviewBinding);
                break;
            case VIEW_TYPE_EARLY_BIRD:
                ShopItemPreOrderBinding shopItemPreOrder = ShopItemPreOrderBinding.inflate(layoutInflater, viewGroup, false);
                viewHolder = new PreOrderViewHolder(shopItemPreOrder);
                break;
            case VIEW_TYPE_FLASH_DEAL:
                ShopItemFlashDealBinding shopItemFlashDealBinding = ShopItemFlashDealBinding.inflate(layoutInflater, viewGroup, false);
                viewHolder = new FlashDealViewHolder(shopItemFlashDealBinding);
                // Only the most recently created flash-deal holder is remembered. That holder is
                // the one whose clock stopClock stops.
                flashDealViewHolder = (FlashDealViewHolder) viewHolder;
                break;

            case VIEW_TYPE_NEW_ARRIVAL:
                ShopItemNewArrivalBinding shopItemNewArrivalBinding = ShopItemNewArrivalBinding.inflate(layoutInflater, viewGroup, false);
                viewHolder = new NewArrivalViewHolder(shopItemNewArrivalBinding);
                break;
            case VIEW_TYPE_TRENDING_NOW:
                ShopItemNewTrendingnowBinding trendingnowBinding = ShopItemNewTrendingnowBinding.inflate(layoutInflater, viewGroup, false);
                viewHolder = new TrendingNowViewHolder(trendingnowBinding);
                break;
            case VIEW_TYPE_TRENDING_OUTFITS:
                ShopItemOutfitsBinding shopOutfitsBinding = ShopItemOutfitsBinding.inflate(layoutInflater, viewGroup, false);
                viewHolder = new ShopOutFitsBindViewHold (shopOutfitsBinding);
                break;
            case VIEW_TYPE_TRENDING_COLLTION:
                ShopCollectionV2Binding shopCollectionBinding = ShopCollectionV2Binding.inflate(layoutInflater, viewGroup, false);
                viewHolder = new CollectionViewHolder(shopCollectionBinding);
                break;
            case VIEW_TYPE_BUY_ONE_FREE_ONE:
                // Buy-one-free-one rows reuse the outfits layout but get their own holder class,
                // which sizes the image from the first image's scale and hides the title link.
                ShopItemOutfitsBinding shopBuyFreshBinding = ShopItemOutfitsBinding.inflate(layoutInflater, viewGroup, false);
                viewHolder = new ShopBuyFressBindViewHold (shopBuyFreshBinding);
                break;

            case VIEW_TYPE_PRODUCT_ITEM:
                // Product rows inflate the layout directly, and the holder then attaches
                // ItemProductViewBinding to the existing view.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_view, viewGroup, false);
                viewHolder = new ProductListViewHolder (view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the bean so the same switch decides which holder cast
        // and bind applies. For position p, shopViewBeanList.get(p) is both the source of the type
        // and the data passed to bind.
        int type = getItemViewType(position);
         Shopv2Module.ResultBean.ShopViewBean shopViewBean=shopViewBeanList.get(position);

        switch (type) {
            case VIEW_TYPE_BANNER:
                BannerViewHolder viewHolder = (BannerViewHolder) holder;
                viewHolder.bind(shopViewBean);
                break;
            case VIEW_TYPE_IMGVIEW:
                ShopImgViewBindViewHold imgViewBindViewHold= (ShopImgViewBindViewHold) holder;
                imgViewBindViewHold.bind(shopViewBean);
                break;
            case VIEW_TYPE_FLIPPER:
                ViewFlipperViewHolder flipperViewHolder = (ViewFlipperViewHolder) holder;
                flipperViewHolder.bind(shopViewBean);
                break;
            case VIEW_TYPE_PICKS:
                EditorPicksViewHolder picksViewHolder = (EditorPicksViewHolder) holder;
                picksViewHolder.bind(shopViewBean);
                break;
            case VIEW_TYPE_HOME_TITLE:
                ShopItemHomeTitleBingBinding itemHomeTitleBingBinding = (ShopItemHomeTitleBingBinding) holder;
                // The title row takes no bean. It builds its tabs from the adapter's menus field
                // instead.
                itemHomeTitleBingBinding.bind();
                break;
            case VIEW_TYPE_EARLY_BIRD:
                PreOrderViewHolder preOrderViewHolder = (PreOrderViewHolder) holder;
                preOrderViewHolder.bind(shopViewBean);
                break;
            case VIEW_TYPE_FLASH_DEAL:
                FlashDealViewHolder dealViewHolder = (FlashDealViewHolder) holder;
                // The flash-deal row is driven entirely by crazyZone, not by the bean at this
                // position.
                dealViewHolder.bind();
                break;
            case VIEW_TYPE_NEW_ARRIVAL:
                NewArrivalViewHolder arrivalViewHolder = (NewArrivalViewHolder) holder;
                arrivalViewHolder.bind(shopViewBean);
                break;
            case VIEW_TYPE_TRENDING_NOW:
                TrendingNowViewHolder trendingNowViewHolder = (TrendingNowViewHolder) holder;
                trendingNowViewHolder.bind(shopViewBean);
                break;
            case VIEW_TYPE_TRENDING_OUTFITS:
                ShopOutFitsBindViewHold outfitsViewHolder = (ShopOutFitsBindViewHold) holder;
                outfitsViewHolder.bind(shopViewBean);
                break;
            case VIEW_TYPE_TRENDING_COLLTION:
                CollectionViewHolder collectionViewHolder = (CollectionViewHolder) holder;
                collectionViewHolder.bind(shopViewBean);
                break;
            case VIEW_TYPE_BUY_ONE_FREE_ONE:
                ShopBuyFressBindViewHold freeOneFreeViewHolder = (ShopBuyFressBindViewHold) holder;
                freeOneFreeViewHolder.bind(shopViewBean);
                break;
            case VIEW_TYPE_PRODUCT_ITEM:
                // Product-item holders are created but get no per-position binding here.
                break;
            case VIEW_TYPE_CLASSIFY:
                ShopClassifyViewBindViewHold freeViewHolder= (ShopClassifyViewBindViewHold) holder;
                freeViewHolder.bind(shopViewBean);
                break;
            case VIEW_TYPE_NONE_VIEW:
                ShopNonewViewBindViewHold noneViewBindViewHold= (ShopNonewViewBindViewHold) holder;
                noneViewBindViewHold.bind(shopViewBean);
                break;


        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int getItemViewType(int position) {


        // Maps server codes to view types. Codes 10 and 11 both give the image-grid section, which
        // hides its title for 11. Code 12 gives VIEW_TYPE_CLASSIFY (13), and code 22 gives the
        // home title. For example, a bean of type 7 yields VIEW_TYPE_TRENDING_OUTFITS (7), while a
        // bean of type 2 yields VIEW_TYPE_FLASH_DEAL (4).
        switch (shopViewBeanList.get(position).getType()) {
            case 0:
                return VIEW_TYPE_BANNER;
            case 1:
                return VIEW_TYPE_FLIPPER;
            case 2:
                return VIEW_TYPE_FLASH_DEAL;
            case 3:
                return VIEW_TYPE_EARLY_BIRD;
            case 4:
                return VIEW_TYPE_TRENDING_NOW;
            case 5:
                return VIEW_TYPE_NEW_ARRIVAL;
            case 6:
                return VIEW_TYPE_PICKS;
            case 7:
                return VIEW_TYPE_TRENDING_OUTFITS;
            case 8:
                return VIEW_TYPE_TRENDING_COLLTION;
            case 9:
                return VIEW_TYPE_BUY_ONE_FREE_ONE;
            case 10:
            case 11:
                return VIEW_TYPE_IMGVIEW;
            case 12:
                return VIEW_TYPE_CLASSIFY;
            case 22:
                return VIEW_TYPE_HOME_TITLE;
            default:
                return VIEW_TYPE_NONE_VIEW;

        }
    }

    @Override
    public int getItemCount() {
        // One row per bean, with no extra header or footer rows, so adapter positions are list
        // indexes.
        int productCount=0;
        productCount=shopViewBeanList.size();

        return productCount;
    }

    /**
     * Returns the full screen width from ScreenUtils as the item width.
     */
    public int getItemWidth() {
        return ScreenUtils.getScreenWidth();
    }

    /**
     * Hosts the auto-scrolling banner pager. Its sizing comes from the bean, and its images and
     * clicks come from the adapter's banner fields.
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder {

        private final ShopItemBannerBinding binding;

        public BannerViewHolder(ShopItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            // The image adapter is stored on the shop adapter, so a new banner holder reuses the
            // same instance and its current URLs.
            if (imageAdapter == null) {
                imageAdapter = new ImageAdapter();
            }
            int screenWidth = ScreenUtils.getScreenWidth();
            ViewGroup.LayoutParams	layoutParams=binding.vpBanner.getLayoutParams() ;
            layoutParams.width=screenWidth;
            // Scales the bean's declared width and height to the full screen width. For example, a
            // 1500 px screen and a 750 x 300 bean give 1500 / 750 x 300 = 600 px.
            layoutParams.height=(int) ((screenWidth/shopViewBean.getWidth())*shopViewBean.getHeight());
            binding.vpBanner.setLayoutParams(layoutParams);
            binding.vpBanner.setAdapter(imageAdapter);
            // Sizing and the adapter are applied before this check, so the pager keeps its height
            // while empty and fills in after setBanners triggers a rebind.
            if (banners == null) {
                return;
            }
            imageAdapter.setImageUrls(bannerImages);
            // The pager position indexes banners directly. This relies on bannerImages having been
            // built from the same list in the same order.
            imageAdapter.setItemClickListener(position -> handleBannerClick(banners.get(position)));
            // Auto-scroll starts on every bind once banners exist. Touching the pager pauses it,
            // and the duration factor of 5.0 is passed to the pager as is.
            binding.vpBanner.startAutoScroll();
            binding.vpBanner.setAutoScrollDurationFactor(5.0);
            binding.vpBanner.setStopScrollWhenTouch(true);
        }
    }



    /**
     * Pager adapter whose pages are ProductListFragment instances, one per menu, and whose titles
     * are the menu names.
     */
    private class ProductPagerAdapter extends FragmentPagerAdapter {
        ProductPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments are cached in itemFragments by menu id. A page is created with
            // ProductListFragment.forMenu only on the first request for that id and returned from
            // the map afterwards.
            ProductListFragment fragment = itemFragments.get(menus.get(position).id);
            if (fragment == null) {
                fragment = ProductListFragment.forMenu(menus.get(position).id);
                itemFragments.put(menus.get(position).id, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Reports zero pages while menus is null, so getItem and getPageTitle are only reached
            // with a non-null menu list.
            return menus == null ? 0 : menus.size();
        }

        @Nullable
        @Override
        public String getPageTitle(int position) {
            return menus.get(position).name;
        }
    }


    /**
     * Shared banner image adapter, created lazily by the first banner bind.
     */
    public ImageAdapter imageAdapter;
    /**
     * Caches pager fragments by menu id, so two menus with the same id share one fragment.
     */
    private HashMap<String, ProductListFragment> itemFragments =
            new HashMap<>(5);

    /**
     * Shows server notices: the first notice in a title view and the rest as views added to a
     * marquee container.
     */
    private class ViewFlipperViewHolder extends RecyclerView.ViewHolder {

        ShopItemViewflipperBinding binding;

        public ViewFlipperViewHolder(ShopItemViewflipperBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            // The bean's isFlag means that a notice request has been issued. It is set before the
            // call, so rebinds while the request is in flight do not fetch again. Unsuccessful
            // responses, network failures and inflate errors reset it, so the next bind retries.
            if (shopViewBean.isFlag){return;}
            shopViewBean.getBackgroundColor();
            // Clears notice views from an earlier fetch before new ones are added, so rebinding
            // after a reset does not stack duplicates.
            binding.marqueeView.removeAllViews();
            shopViewBean.isFlag=true;
            AppApi api = ApiConnection.getInstance(context).createApi(AppApi.class);
            api.getShopViewFlipper().enqueue(new Callback<BaseResponse<List<ShopNoticeModule.ResultBean>>>() {
                @Override
                public void onResponse(Call<BaseResponse<List<ShopNoticeModule.ResultBean>>> call, Response<BaseResponse<List<ShopNoticeModule.ResultBean>>> response) {
                    // Requires HTTP success and the body's own success field. Anything else falls
                    // to the else branch, which allows a retry.
                    if (response != null && response.isSuccessful() && response.body().success) {
                        List<ShopNoticeModule.ResultBean> notices = response.body().result;
                        // A null result list returns with isFlag still true, so no further request
                        // is made for this bean.
                        if (notices == null) {
                            return;
                        }else{
                            for (int i = 0; i < notices.size(); i++) {
                                // Notice 0 goes to tvTitle as HTML text, and each later notice
                                // gets its own inflated view in the marquee. With three notices,
                                // one lands in the title and two are added to the marquee.
                                if (i == 0) {
                                    binding.tvTitle.setText(Html.fromHtml(notices.get(i).getDescription()));
                                } else {
                                    try {
                                        View view = View.inflate(context, R.layout.noticelayout, null);
                                        TextView textView=view.findViewById(com.geeko.joyshoetique.R.id.tv_body);
                                        textView.setText(Html.fromHtml(notices.get(i).getDescription()));
                                        binding.marqueeView.addView(view);
                                    }catch (Exception e){
                                        // An inflate or lookup error clears isFlag for a later
                                        // refetch, but views already added stay until the next
                                        // removeAllViews.
                                        shopViewBean.isFlag=false;
                                    }

                                }


                            }
                        }

                    } else {
                        shopViewBean.isFlag=false;
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<List<ShopNoticeModule.ResultBean>>> call, Throwable t) {
                    shopViewBean.isFlag=false;
                }
            });
        }
    }

    /**
     * Builds tab i's custom view. Tab 0 starts in the selected colour and the others in the
     * unselected colour, matching the colours the tab listener switches between. A menu flag of 1
     * shows the image tag, 2 shows the "new" text label, and any other value shows neither. menus
     * must hold an entry at index i.
     */
    View getTabView(int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_tab, null);
        TextView title_tv = (TextView) view.findViewById(R.id.tv_tab_title);
        if (i == 0) {
            title_tv.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            title_tv.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        TextView tagView = (TextView) view.findViewById(R.id.tv_tag);
        ImageView iv_tag = (ImageView) view.findViewById(R.id.iv_tag);
        switch (menus.get(i).flag) {
            case 0:
                break;
            case 1:
                iv_tag.setVisibility(View.VISIBLE);
                break;
            case 2:
                tagView.setText(context.getResources().getString(R.string.newword));
                tagView.setVisibility(View.VISIBLE);
                break;
        }
        title_tv.setText(menus.get(i).name);
        return view;
    }

    public FlashDealViewHolder flashDealViewHolder;

    /**
     * Stops the countdown under the same "shop" key that FlashDealViewHolder passes to setTime. It
     * does nothing until a flash-deal holder has been created.
     */
    public void stopClock() {
        if (flashDealViewHolder != null) {
            flashDealViewHolder.binding.clock.stop("shop");
        }
    }


    /**
     * Shows the flash-deal zone: a tab grid from flashDealsTab, a horizontal product list for the
     * selected tab, a countdown, an image and a description.
     */
    private class FlashDealViewHolder extends RecyclerView.ViewHolder {

        private final ShopItemFlashDealBinding binding;
        /**
         * Last product list fetched for the selected tab. It is replaced by each successful
         * response.
         */
        ArrayList<ZoneProductEntity> data = new ArrayList<>();
        /**
         * Index into crazyZone.flashDealsTab for the selected tab. It starts at 0 and changes only
         * when a grid item is tapped.
         */
        int positionSelect = 0;

        public FlashDealViewHolder(ShopItemFlashDealBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind() {
            // Until setCrazyZone is called, the row keeps its layout defaults and no fetch is
            // made.
            if (crazyZone == null) {
                return;
            }
            // An empty or null title leaves both title views as they were.
            if (!TextUtils.isEmpty(crazyZone.title)) {
                binding.tvFlashDeal.setText(crazyZone.title);
                binding.tvArrival.setText(crazyZone.title);
            }
            // The countdown starts once, from the zone's end time, under the key stopClock uses.
            if (!hasSetTime) {
                hasSetTime = true;
                // Passes the remaining time in milliseconds. An end time 90000 ms after now gives
                // 90000, and an end time already past gives a negative value.
                binding.clock.setTime(crazyZone.endTime - System.currentTimeMillis(), "shop");
            }
            // The select adapter is shared across the whole shop adapter. The decoration and
            // horizontal layout manager are added only once per list, so repeated binds
            // do not stack decorations.
            if (crazyZoneSelectAdapter == null) {

                crazyZoneSelectAdapter = new CrazyZoneSelectAdapter();
            }
            if (binding.rcvFlash.getLayoutManager() == null) {
                int interval = (int) context.getResources().getDimension(R.dimen.x20);
                binding.rcvFlash.addItemDecoration(new HorizontalDecoration(interval, 1));
                binding.rcvFlash.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }

           // The tab adapter is built once from the first zone's flashDealsTab and then only
           // reattached, so a later zone's tabs do not replace it.
           if (shopFlashAdapter==null) {
               shopFlashAdapter=new ShopFlashAdapter(context,crazyZone.flashDealsTab);
           }
            binding.gridView.setAdapter(shopFlashAdapter);
            Glide.with(context)
                    .load(crazyZone.imageUrl2)
                    .into(binding.ivFlash);
            binding.tvDescription.setText(crazyZone.description);
            binding.rcvFlash.setAdapter(crazyZoneSelectAdapter);


            // The image and the header both open the flash-deal page without a specific tab.
            binding.ivFlash.setOnClickListener(view -> enterFlashDealPage());
            binding.rlFlashDeal.setOnClickListener(view -> enterFlashDealPage());
            // The grid title opens the page for the currently selected tab, using positionSelect
            // at the moment of the click.
            binding.rlGridTitle.setOnClickListener(view -> {
                AmazonEventNameAdd(positionSelect);
            });

            // Products for the selected tab are fetched again on every bind. flashDealsTab must
            // hold at least positionSelect + 1 entries or this throws.
            getData(crazyZone.flashDealsTab.get(positionSelect).collectionId);

            // Tapping a tab records it, highlights it in the tab adapter and fetches that tab's
            // products into the shared select adapter.
            binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    positionSelect = position;
                    shopFlashAdapter.setSelectNumber(position);
                    getData(crazyZone.flashDealsTab.get(positionSelect).collectionId);
                }
            });
        }

        /**
         * Fetches products for one collection id. The id is sent with the values 0 and 8, and the
         * result is pushed into crazyZoneSelectAdapter.
         */
        public void getData(String collectionId) {
            AppApi api = ApiConnection.getInstance(context).createApi(AppApi.class);
            api.crazyZoneProductSelect(collectionId, 0, 8).enqueue(new Callback<BaseResponse<List<ZoneProductEntity>>>() {
                @Override
                public void onResponse(Call<BaseResponse<List<ZoneProductEntity>>> call, Response<BaseResponse<List<ZoneProductEntity>>> response) {
                    if (response != null && response.isSuccessful()) {
                        if (response.body().success) {
                            // The parsed result must be an ArrayList for this cast to succeed. The
                            // same list is handed to the select adapter rather than copied here.
                            data = (ArrayList<ZoneProductEntity>) response.body().result;
                            crazyZoneSelectAdapter.setProducts(data);
                            // Calls notifyDataSetChanged after setProducts so the horizontal list
                            // redraws with the new products.
                            crazyZoneSelectAdapter.notifyDataSetChanged();
                        }
                    }
                }

                // A failed request leaves the previous products showing.
                @Override
                public void onFailure(Call<BaseResponse<List<ZoneProductEntity>>> call, Throwable t) {
                }
            });
        }
    }

    public ShopFlashAdapter  shopFlashAdapter;

    /**
     * Opens the flash-deal page for tab position, passing its collection id, the zone, the zone
     * title and the index. It then records a COLLECTION_VIEW_MORE event. The activity is started
     * before the try block, so an analytics error is only printed and navigation still happens.
     * customerId is attached only when the session reports a login.
     */
    public void AmazonEventNameAdd(int position) {
        context.startActivity(BestCrazyPriceActivity.Companion.navigator(context, crazyZone.flashDealsTab.get(position).collectionId,crazyZone,crazyZone.title,position));
        try {
            AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COLLECTION_VIEW_MORE)
                    .withAttribute("relatedId",crazyZone.flashDealsTab.get(position).collectionId)
                    .withAttribute("relatedId3", "flashdeal")
                    .withAttribute("listIndex", "0")
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.SHOP);

            if (BaseApplication.mSession.hasLogin()) {
                event.withAttribute("customerId", BaseApplication.mSession.customer.id);
            }
            BaseApplication.analytics.getEventClient().recordEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Opens TrendingNowActivity with the given title, then records an EVENTS_CLICK event tagged
     * "trendingselling". The two branches below differ only in whether customerId is attached,
     * based on whether the session holds a customer.
     */
    public void AmazonEventNameAddTrending(String title) {
        context.startActivity(new Intent(context, TrendingNowActivity.class).putExtra("title",title));
        try {
            AnalyticsEvent event = null;
            if (BaseApplication.mSession.customer == null) {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.EVENTS_CLICK)
                        .withAttribute("relatedId", "trendingselling")
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOP);
            } else {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.EVENTS_CLICK)
                        .withAttribute("relatedId", "trendingselling")
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOP);
            }

            // Records through BaseApplication.recordAmazonEvent rather than the event client
            // directly.
            BaseApplication.recordAmazonEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the flash-deal page with no collection or zone. The event still reports the first
     * tab's collection id, so an empty flashDealsTab throws inside the try block and only the
     * event is skipped.
     */
    private void enterFlashDealPage() {
        context.startActivity(BestCrazyPriceActivity.Companion.navigator(context, null, null, crazyZone.title));
        try {
            AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COLLECTION_VIEW_MORE)
                    .withAttribute("relatedId", crazyZone.flashDealsTab.get(0).collectionId)
                    .withAttribute("relatedId3", "flashdeal")
                    .withAttribute("listIndex", "0")
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.SHOP);
            if (BaseApplication.mSession.hasLogin()) {
                event.withAttribute("customerId", BaseApplication.mSession.customer.id);
            }
            BaseApplication.analytics.getEventClient().recordEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows new-arrival products in a looping, scaling carousel with either a text title or a
     * title image.
     */
    private class NewArrivalViewHolder extends RecyclerView.ViewHolder {

        public ShopPreOrderCardAdapter newArrivalAdapter;
        private final ShopItemNewArrivalBinding binding;
        InfiniteScrollAdapter<ShopPreOrderCardAdapter.ViewHolder> infiniteAdapter;

        public NewArrivalViewHolder(ShopItemNewArrivalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            // Nothing is bound until products exist. The header, carousel and click handlers keep
            // their previous or layout state until setNewArrivalProducts triggers a rebind.
            if (newArrivalProducts == null || newArrivalProducts.isEmpty()) {
                return;
            }
            // Style 1 shows a title image sized to the full screen width times the bean's aspect
            // ratio; for example, 1080 x 0.25 gives 270 px. Any other style shows the text title.
            if (shopViewBean.getStyleType()==1){
                binding.ivBest.setVisibility(View.VISIBLE);
                binding.tvTitle.setVisibility(View.GONE);
                Glide.with(context).load(shopViewBean.getTitleImage()).into(binding.ivBest);
                ViewGroup.LayoutParams layoutParams=binding.ivBest.getLayoutParams();
                layoutParams.width=ScreenUtils.getScreenWidth();
                layoutParams.height=(int)(ScreenUtils.getScreenWidth()*shopViewBean.getTitleImageAspectRatio());
                binding.ivBest.setLayoutParams(layoutParams);
            }else{
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(shopViewBean.getTitle());
                binding.ivBest.setVisibility(View.GONE);
            }

            binding.tvTitle.setText(shopViewBean.getTitle());
            // The card adapter is created once per holder with the list and bean present at that
            // moment. Later binds reuse it without passing products again.
            if (newArrivalAdapter == null) {
                newArrivalAdapter = new ShopPreOrderCardAdapter();
                // InfiniteScrollAdapter wraps the card adapter so the carousel loops.
                // ScaleTransformer with 0.8 shrinks items as they move off-centre, to at least
                // 80%.
                infiniteAdapter = InfiniteScrollAdapter.wrap(newArrivalAdapter);
                newArrivalAdapter.setProductEntities(newArrivalProducts,shopViewBean);
                binding.rcvProduct.setAdapter(infiniteAdapter);
                binding.rcvProduct.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.8f).build());
            }
            // Underlines the "view all" link text through its paint flags and turns on
            // anti-aliasing.
            binding.rlTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.rlTitle.getPaint().setAntiAlias(true);
            binding.rlTitle.setText(context.getResources().getString(R.string.view_all) + " >");
            // Both the row and the link open NewArrivalActivity with the tvTitle text. tvTitle is
            // filled from the bean even when the image header is shown, so the title extra is
            // present in both styles.
            binding.getRoot().setOnClickListener(v -> context.startActivity(new Intent(context, NewArrivalActivity.class).putExtra("title",binding.tvTitle.getText().toString())));
            binding.rlTitle.setOnClickListener(v -> context.startActivity(new Intent(context, NewArrivalActivity.class).putExtra("title",binding.tvTitle.getText().toString())));
        }
    }

    /**
     * Same carousel as new arrivals, but trending products can be refreshed after the card adapter
     * exists, using trengFlag and the bean's isFlag.
     */
    private class TrendingNowViewHolder extends RecyclerView.ViewHolder {
        ShopPreOrderCardAdapter trendingNowAdapter;
        InfiniteScrollAdapter<ShopPreOrderCardAdapter.ViewHolder> infiniteAdapter;
        private final ShopItemNewTrendingnowBinding binding;

        public TrendingNowViewHolder(ShopItemNewTrendingnowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            // The header is set before the product check, so the title or title image appears even
            // while trending products are still null.
            if (shopViewBean.getStyleType()==1){
                binding.ivBest.setVisibility(View.VISIBLE);
                binding.tvTitle.setVisibility(View.GONE);
                Glide.with(context).load(shopViewBean.getTitleImage()).into(binding.ivBest);
                ViewGroup.LayoutParams layoutParams=binding.ivBest.getLayoutParams();
                layoutParams.width=ScreenUtils.getScreenWidth();
                layoutParams.height=(int)(ScreenUtils.getScreenWidth()*shopViewBean.getTitleImageAspectRatio());
                binding.ivBest.setLayoutParams(layoutParams);
            }else{
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(shopViewBean.getTitle());
                binding.ivBest.setVisibility(View.GONE);
            }

            if (trendingNowProducts == null) {
                return;
            }

            if (trendingNowAdapter == null) {
                trendingNowAdapter = new ShopPreOrderCardAdapter();
                infiniteAdapter = InfiniteScrollAdapter.wrap(trendingNowAdapter);
                trendingNowAdapter.setProductEntities(trendingNowProducts,shopViewBean);
                binding.rcvProduct.setAdapter(infiniteAdapter);
                binding.rcvProduct.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.8f).build());
            }
            // A refresh happens only when this bean has not yet taken a delivery and a new
            // delivery is pending. Clearing trengFlag and setting isFlag makes it happen once.
            if (!shopViewBean.isFlag) {
                if (trengFlag){
                    trengFlag=false;
                    trendingNowAdapter.setProductEntities(trendingNowProducts,shopViewBean);
                    shopViewBean.isFlag=true;
                }
            }
            binding.rlTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.rlTitle.getPaint().setAntiAlias(true);
            binding.rlTitle.setText(context.getResources().getString(R.string.view_all) + " >");

            // Only the row root is clickable here; it opens the trending page and records the
            // click event.
            binding.getRoot().setOnClickListener(v -> AmazonEventNameAddTrending(shopViewBean.getTitle()));
        }
    }


    /**
     * Opens PickListActivity with the editor-picks title and records a view-more event.
     */
    private void enterMoreCollectionPage(String title) {
        context.startActivity(new Intent(context, PickListActivity.class).putExtra("title",title));
        initAmazonEvent();
    }

    /**
     * Builds a COLLECTION_VIEW_MORE event with the literal relatedId "collectionId". customerId is
     * added only when the session has a customer, and any exception is printed so analytics never
     * interrupts the caller.
     */
    private void initAmazonEvent() {
        try {
            AnalyticsEvent event = null;
            if (BaseApplication.mSession.customer == null) {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COLLECTION_VIEW_MORE)
                        .withAttribute("relatedId", "collectionId")
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOP);
            } else {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COLLECTION_VIEW_MORE)
                        .withAttribute("relatedId", "collectionId")
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOP);
            }
            BaseApplication.analytics.getEventClient().recordEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A banner without relateHref opens CollectionActivity for the banner's id and name with
     * source "banner". Otherwise the href goes through DeepLinkUtils. In both cases an
     * EVENTS_CLICK event with type "3" and the banner id is recorded afterwards.
     */
    private void handleBannerClick(BannerEntity entity) {
        if (TextUtils.isEmpty(entity.relateHref)) {
            Intent intent = CollectionActivity.Companion.navigator(context, entity.id, entity.name, "banner");
            context.startActivity(intent);
        } else {
            DeepLinkUtils.getInstance().deepLink(context, entity.relateHref);
        }
        try {
            AnalyticsEvent event = null;
            if (BaseApplication.mSession.customer == null) {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.EVENTS_CLICK)
                        .withAttribute("relatedId", entity.id)
                        .withAttribute("type", String.valueOf(3))
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOP);
            } else {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.EVENTS_CLICK)
                        .withAttribute("type", String.valueOf(3))
                        .withAttribute("relatedId", entity.id)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOP);
            }
            BaseApplication.recordAmazonEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows editor-pick collections in a two-column grid, with a title, a subtitle and a "view
     * all" link.
     */
    private class EditorPicksViewHolder extends RecyclerView.ViewHolder {
        private final ShopItemEditPicksBinding binding;
        public ShopCollectionAdapter shopCollectionAdapter;

        public EditorPicksViewHolder(ShopItemEditPicksBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            // Returns before any header text is set while collections is null, so the title and
            // subtitle appear only once setCollections has run.
            if (collections == null) {
                return;
            }
            // Layout manager, decoration and adapter are attached only when this holder first
            // creates its adapter, so repeated binds do not stack decorations.
            if (shopCollectionAdapter == null) {
                shopCollectionAdapter = new ShopCollectionAdapter();
                GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
                binding.rcvPicks.setLayoutManager(layoutManager);
                binding.rcvPicks.addItemDecoration(new HorizontalDecoration(0, 1));
                binding.rcvPicks.setAdapter(shopCollectionAdapter);
            }
            // The bean's isFlag records that its collections were handed to the grid adapter. Only
            // the first bind with collections present does that hand-off.
            if (!shopViewBean.isFlag) {
                shopViewBean.isFlag=true;
                shopCollectionAdapter.setCollectionEntities(collections);
            }
            binding.rlTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.rlTitle.getPaint().setAntiAlias(true);
            binding.rlTitle.setText(context.getResources().getString(R.string.view_all) + " >");
            binding.tvEditor.setText(shopViewBean.getTitle());
            binding.tvEditor02.setText(shopViewBean.getSubtitle());

            // Clicking the row opens the pick list with the displayed title, which is the bean's
            // title set just above.
            binding.getRoot().setOnClickListener(v -> enterMoreCollectionPage(binding.tvEditor.getText().toString()));
        }
    }

    /**
     * Shows pre-order products in a horizontal list, with either a text title or a title image and
     * a "view all" link.
     */
    private class PreOrderViewHolder extends RecyclerView.ViewHolder {

        private final ShopItemPreOrderBinding binding;
        public EarlyBirdV2Adapter preOrderAdapter;

        public PreOrderViewHolder(ShopItemPreOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            // Until setPreOrderProducts is called, nothing in the row is bound, including the
            // header.
            if (preOrderProducts == null) {
                return;
            }
            if (preOrderAdapter == null) {
                preOrderAdapter = new EarlyBirdV2Adapter();
                int interval = (int) context.getResources().getDimension(R.dimen.x20);
                binding.rcvPreOrder.addItemDecoration(new HorizontalDecoration(interval, 1));
                binding.rcvPreOrder.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                binding.rcvPreOrder.setAdapter(preOrderAdapter);
            }

            // The products are pushed only when this bean has not taken a delivery yet and a
            // delivery is pending. A bean already marked keeps the list it was given.
            if (!shopViewBean.isFlag) {
                if (preorderFlag){
                    preorderFlag=false;
                        // Requires the stored list to be an ArrayList because of this cast.
                        preOrderAdapter.setProducts((ArrayList<ProductEntity>) preOrderProducts);
                        shopViewBean.isFlag=true;
                }

            }
            // Style 1 hides tvEarlyBird and shows the title image. In that case tvEarlyBird keeps
            // whatever text it had before, and the link passes that text.
            if (shopViewBean.getStyleType()==1){
                binding.ivBest.setVisibility(View.VISIBLE);
                binding.tvEarlyBird.setVisibility(View.GONE);
                Glide.with(context).load(shopViewBean.getTitleImage()).into(binding.ivBest);
                ViewGroup.LayoutParams layoutParams=binding.ivBest.getLayoutParams();
                layoutParams.width=ScreenUtils.getScreenWidth();
                layoutParams.height=(int)(ScreenUtils.getScreenWidth()*shopViewBean.getTitleImageAspectRatio());
                binding.ivBest.setLayoutParams(layoutParams);
            }else{
                binding.tvEarlyBird.setVisibility(View.VISIBLE);
                binding.tvEarlyBird.setText(shopViewBean.getTitle());
                binding.ivBest.setVisibility(View.GONE);
            }
            binding.llEarlyBird.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.llEarlyBird.getPaint().setAntiAlias(true);
            binding.llEarlyBird.setText(context.getResources().getString(R.string.view_all) + " >");
            // The link opens EarlyBirdActivity with the tvEarlyBird text and records a view-more
            // event.
            binding.llEarlyBird.setOnClickListener(v -> enterPreOrderPage(binding.tvEarlyBird.getText().toString()));
        }
    }

    /**
     * Opens EarlyBirdActivity with the title, then records COLLECTION_VIEW_MORE with relatedId
     * "pro-order". customerId is added when the session has a customer.
     */
    private void enterPreOrderPage(String title) {
        context.startActivity(new Intent(context, EarlyBirdActivity.class).putExtra("title",title));
        try {
            AnalyticsEvent event = null;
            if (BaseApplication.mSession.customer == null) {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COLLECTION_VIEW_MORE)
                        .withAttribute("relatedId", "pro-order")
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOP);
            } else {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COLLECTION_VIEW_MORE)
                        .withAttribute("relatedId", "pro-order")
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOP);
            }
            BaseApplication.analytics.getEventClient().recordEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one server collection as a carousel. Its products are fetched by the bean's id instead
     * of being supplied through a setter.
     */
    private class CollectionViewHolder extends RecyclerView.ViewHolder {
        ShopPreOrderCardAdapter trendingNowAdapter;
        InfiniteScrollAdapter<ShopPreOrderCardAdapter.ViewHolder> infiniteAdapter;
        private final ShopCollectionV2Binding binding;

        public CollectionViewHolder(ShopCollectionV2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {

            // Unlike the other sections, the header choice here depends on whether a title image
            // URL is present, not on the style type. The image is sized to screen width times
            // aspect ratio.
            if (!TextUtils.isEmpty(shopViewBean.getTitleImage())){
                Glide.with(context).load(shopViewBean.getTitleImage()).into(binding.ivFlash);
                binding.ivFlash.setVisibility(View.VISIBLE);
                binding.tvTitle.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams=binding.ivFlash.getLayoutParams();
                layoutParams.width=ScreenUtils.getScreenWidth();
                layoutParams.height=(int)(ScreenUtils.getScreenWidth()*shopViewBean.getTitleImageAspectRatio());
                binding.ivFlash.setLayoutParams(layoutParams);
            }else{
                binding.tvTitle.setText(shopViewBean.getTitle());
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.ivFlash.setVisibility(View.GONE);
            }


            // Clicking the row opens CollectionActivity for this bean's id and title with source
            // "shop".
            binding.getRoot().setOnClickListener(v -> context.startActivity(CollectionActivity.Companion.navigator(context, shopViewBean.getId(), shopViewBean.getTitle(), "shop")));
            binding.rlTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.rlTitle.getPaint().setAntiAlias(true);
            binding.rlTitle.setText(context.getResources().getString(R.string.view_all) + " >");
            // The header and click handler are set on every bind, but the product request is made
            // only while the bean's isFlag is false.
            if (shopViewBean.isFlag) {
                return;
            }
            // isFlag is set before the request, so rebinds during the call do not start a second
            // one. A non-2xx response or a failure clears it for a retry on the next bind.
            shopViewBean.isFlag = true;
            AppApi api = ApiConnection.getInstance(context).createApi(AppApi.class);
            // Requests products for the bean's id, sending 0 and 16 along with the id.
            api.collectionShopProduct(0, 16, shopViewBean.getId()).enqueue(new Callback<BaseResponse<List<ProductEntity>>>() {
                @Override
                public void onResponse(Call<BaseResponse<List<ProductEntity>>> call, Response<BaseResponse<List<ProductEntity>>> response) {


                    // Only the HTTP status is checked. On success a fresh card adapter and
                    // infinite wrapper are built and attached, replacing any earlier ones on this
                    // holder.
                    if (response.isSuccessful()) {

                        trendingNowAdapter = new ShopPreOrderCardAdapter();
                        infiniteAdapter = InfiniteScrollAdapter.wrap(trendingNowAdapter);
                        trendingNowAdapter.setProductEntities(response.body().result, shopViewBean);
                        binding.rcvProduct.setAdapter(infiniteAdapter);
                        binding.rcvProduct.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.8f).build());
                    } else {
                        shopViewBean.isFlag = false;
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<List<ProductEntity>>> call, Throwable t) {
                    shopViewBean.isFlag = false;
                }
            });
        }
    }


    /**
     * Shows a single promotional image from the bean's first image, sized by that image's scale,
     * and routes taps to its deep link or to OutfitsActivity.
     */
    private class ShopBuyFressBindViewHold extends RecyclerView.ViewHolder {
        private final ShopItemOutfitsBinding binding;

        public ShopBuyFressBindViewHold(ShopItemOutfitsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            int screenWidth = ScreenUtils.getScreenWidth();
            ViewGroup.LayoutParams layoutParams=	binding.imgOutfits.getLayoutParams() ;
            layoutParams.width=-1;
            // The height follows the first image's scale against screen width. For example, 1080 x
            // 0.5 gives 540. Without an image the height is left as it is. A width of -1 is
            // MATCH_PARENT.
            if (shopViewBean.getImages()!=null&&shopViewBean.getImages().size()>0) {
                layoutParams.height=(int) (screenWidth*shopViewBean.getImages().get(0).getScale());
            }
            binding.imgOutfits.setLayoutParams(layoutParams);
            binding.tvTitle.setText(shopViewBean.getTitle());
            // The title link is hidden here, so its listener below only matters if the link is
            // shown again.
            binding.rlTitle.setVisibility(View.GONE);
            // Clicking the title follows the first image's deep link whenever the image list is
            // non-null, and opens OutfitsActivity otherwise.
            binding.rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopViewBean.getImages()!=null) {
                        NavigatorUtils.Companion.navigate(shopViewBean.getImages().get(0).getDeepLink(), context);
                    }else{
                        context.startActivity(new Intent(context, OutfitsActivity.class).putExtra("title", shopViewBean.getTitle()));
                    }


                }
            });
            // With no images, the view keeps whatever image it showed before, because nothing
            // clears it.
            if (shopViewBean.getImages()!=null&&shopViewBean.getImages().size()>0){
                Glide.with(context).load(shopViewBean.getImages().get(0).getImageUrl()).into(binding.imgOutfits);
            }


            // Clicking the image follows the first image's deep link when there is one. With no
            // deep link or no images, it opens OutfitsActivity with the bean's title.
            binding.imgOutfits.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopViewBean.getImages()!=null&&shopViewBean.getImages().size()>0) {
                        if ( shopViewBean.getImages().get(0).getDeepLink()!=null){
                            NavigatorUtils.Companion.navigate(shopViewBean.getImages().get(0).getDeepLink(), context);
                        }else{
                            context.startActivity(new Intent(context, OutfitsActivity.class).putExtra("title", shopViewBean.getTitle()));
                        }


                    }else{
                        context.startActivity(new Intent(context, OutfitsActivity.class).putExtra("title", shopViewBean.getTitle()));
                    }

                }
            });
        }

    }

    /**
     * Like the buy-one-free-one row but with the title link visible and no explicit image sizing.
     */
    private class ShopOutFitsBindViewHold extends RecyclerView.ViewHolder {
        private final ShopItemOutfitsBinding binding;

        public ShopOutFitsBindViewHold(ShopItemOutfitsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            // The title link follows the first image's deep link when images exist. Otherwise it
            // opens OutfitsActivity without a title extra, unlike the image click below.
            binding.rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopViewBean.getImages()!=null&&shopViewBean.getImages().size()>0) {
                        NavigatorUtils.Companion.navigate(shopViewBean.getImages().get(0).getDeepLink(), context);
                    }else{
                        context.startActivity(new Intent(context, OutfitsActivity.class));
                    }

                }
            });
            if (shopViewBean.getImages()!=null&&shopViewBean.getImages().size()>0){
                Glide.with(context).load(shopViewBean.getImages().get(0).getImageUrl()).into(binding.imgOutfits);
            }

            binding.tvTitle.setText(shopViewBean.getTitle());
            binding.imgOutfits.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopViewBean.getImages()!=null&&shopViewBean.getImages().size()>0) {
                        if ( shopViewBean.getImages().get(0).getDeepLink()!=null){
                            NavigatorUtils.Companion.navigate(shopViewBean.getImages().get(0).getDeepLink(), context);
                        }else{
                            context.startActivity(new Intent(context, OutfitsActivity.class).putExtra("title", shopViewBean.getTitle()));
                        }


                    }else{
                        context.startActivity(new Intent(context, OutfitsActivity.class).putExtra("title", shopViewBean.getTitle()));
                    }

                }
            });
        }

    }

    /**
     * Static holder for product rows. It binds ItemProductViewBinding to the already inflated view
     * and exposes it through getBind.
     */
    static class ProductListViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductViewBinding bind;

        public ItemProductViewBinding getBind() {
            return bind;
        }

        public ProductListViewHolder(View itemView) {
            super(itemView);
            bind = ItemProductViewBinding.bind(itemView);
        }
    }

    /**
     * Shows the bean's images in a two-column grid through ShopImgviewRecyViewAdapter.
     */
    private class ShopImgViewBindViewHold extends RecyclerView.ViewHolder {
        private final ShopItemImgviewBinding binding;

        public ShopImgViewBindViewHold(ShopItemImgviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        ShopImgviewRecyViewAdapter shopImgviewRecyViewAdapter;
        public List<Shopv2Module.ResultBean.ShopViewBean.ImagesModle> imagesModles=new ArrayList<>();
        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {

            // A new layout manager and adapter are created on every bind, so the grid always
            // reflects the current bean with no state kept from an earlier one.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            binding.recyclerView.setLayoutManager(layoutManager);
            shopImgviewRecyViewAdapter=new ShopImgviewRecyViewAdapter(context);
            binding.recyclerView.setAdapter(shopImgviewRecyViewAdapter);
            shopImgviewRecyViewAdapter.setData(shopViewBean.getImages());
            // Server type 11 hides the title bar and type 10 shows it; both reach this holder
            // through getItemViewType.
            if (shopViewBean.getType()==11){
                binding.rlTitle.setVisibility(View.GONE);
            }else{
                binding.rlTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder for unknown server types. Its bind leaves the layout untouched.
     */
    private class ShopNonewViewBindViewHold extends RecyclerView.ViewHolder {
        private final ShopItemNoneViewBinding binding;

        public ShopNonewViewBindViewHold(ShopItemNoneViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {

        }
    }

    /**
     * Lays out the bean's images in a flow layout, each sized from its scale against screen width
     * and linked to its deep link.
     */
    private class ShopClassifyViewBindViewHold extends RecyclerView.ViewHolder {
        private final ShopItemClassifyBinding binding;
        public ShopClassifyViewBindViewHold(ShopItemClassifyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            // All child views are removed first because each bind rebuilds the flow layout from
            // the bean's images.
            binding.flowLayout.removeAllViews();
            // A null or empty title hides the title bar; any other title is shown.
            if (shopViewBean.getTitle() == null || shopViewBean.getTitle().equals("")) {
                binding.rlTitle.setVisibility(View.GONE);
            } else {
                binding.rlTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(shopViewBean.getTitle());
            }
            // getImages() must be non-null here, since the loop reads its size directly.
            for (int i = 0; i < shopViewBean.getImages().size(); i++) {
                ImagesModle imagesModle = shopViewBean.getImages().get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.img_view, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.image);
                int screenWidth = ScreenUtils.getScreenWidth();
                Glide.with(context).load(imagesModle.getImageUrl()).into(imageView);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Width is the screen width times the image's scale, minus 25 dp converted to
                // pixels. For example, 1080 x 0.5 = 540, and if dip2px(25) returns 75 the width is
                // 465 px.
                layoutParams.width = (int) (screenWidth * imagesModle.getScale() - UIUitls.dip2px(25));


                layoutParams.height = (int) ((imagesModle.getWidth() / screenWidth) * imagesModle.getHeight());
                imageView.setLayoutParams(layoutParams);
                // Images with a scale above 0.5 get 16 dp of right padding as well as the 12 dp
                // bottom padding that all images get.
                if (imagesModle.getScale() > .5) {
                    view.setPadding(0, 0, UIUitls.dip2px(16), UIUitls.dip2px(12));
                } else {
                    view.setPadding(0, 0, 0, UIUitls.dip2px(12));
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each image view opens its own deep link through NavigatorUtils.
                        NavigatorUtils.Companion.navigate(imagesModle.getDeepLink(), context);
                    }
                });

                // The section background is set inside the loop, once per image. With no images
                // the background is left as it was. An empty background URL sets plain white.
                if (!TextUtils.isEmpty(shopViewBean.getBackgroundImage()))
                    try {
                        // Glide delivers the drawable to this target, which sets it as the
                        // section's background rather than loading into an ImageView.
                        SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {

                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                binding.relativeBack.setBackground(resource);
                            }
                        };
                        Glide.with(context).load(shopViewBean.getBackgroundImage()).into(target);
                    } catch (Exception e) {
                    }
                else {
                    binding.relativeBack.setBackgroundResource(R.color.white);
                }
                binding.flowLayout.addView(view);
            }
        }
    }

    /**
     * Builds the product-category tab row from menus and reports tab selections to
     * onButtonListener.
     */
    private class ShopItemHomeTitleBingBinding extends RecyclerView.ViewHolder {
        private final ShopItemHomeTitleBinding binding;

        public ShopItemHomeTitleBingBinding(ShopItemHomeTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void bind() {
            // flagProduct is adapter-wide, so tabs are added and the first menu id is reported
            // only once, even if the title row is rebound or recreated. Until HomeFragment hands
            // over the menus the row stays empty; setMenus rebinds it. onButtonListener must be set.
            if (!flagProduct && menus != null) {
                for (int i = 0; i < menus.size(); i++) {
                    binding.tabProduct.addTab(binding.tabProduct.newTab());
                }

                // Each tab gets the custom view from getTabView, so its colour and tag follow the
                // menu's position and flag.
                for (int i = 0; i < binding.tabProduct.getTabCount(); i++) {
                    binding.tabProduct.getTabAt(i).setCustomView(getTabView(i));
                }
                flagProduct = true;
                onButtonListener.setTabSelectId(menus.get(0).id);
            }

            // The listener is set on every bind and replaces the previous one. Selecting a tab
            // reports that tab's menu id and recolours its title; unselecting restores the
            // unselected colour.
            binding.tabProduct.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View customTab = tab.getCustomView();
                    onButtonListener.setTabSelectId(menus.get(tab.getPosition()).id);
                    if (customTab != null) {
                        TextView textView = (TextView) customTab.findViewById(R.id.tv_tab_title);
                        textView.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customTab = tab.getCustomView();
                    if (customTab != null) {
                        TextView textView = (TextView) customTab.findViewById(R.id.tv_tab_title);
                        textView.setTextColor(context.getResources().getColor(R.color.color_333333));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * Callback for the page that hosts this adapter. setTabSelectId receives the menu id of the
     * first tab when tabs are built, and of each tab as it is selected.
     */
    public interface OnButtonListener {
        void setTabSelectId(String id);

        void onBuy(ProductEntity entity);
    }

    /**
     * Receives the tab selections from the title row through setTabSelectId.
     */
    public OnButtonListener onButtonListener;


}
