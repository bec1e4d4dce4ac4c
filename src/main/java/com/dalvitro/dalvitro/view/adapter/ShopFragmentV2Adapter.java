/*
 * Builds the shop home screen as one vertical list: each entry of shopViewBeanList describes a
 * section, and its server type picks one of the nested view holders through getItemViewType.
 * Screen-wide data such as banners, menus, collections, product lists and the flash-deal zone is
 * pushed in through setters, stored in adapter fields and read by the holders at bind time, and
 * each setter redraws the whole list. Some holders load their own content over the network, and
 * the bean's isFlag marks a section as already filled so that later binds of the same bean skip
 * the request or refill. Clicks open activities or deep links and most also record an analytics
 * event. The context used throughout is captured in onCreateViewHolder, so the click helpers and
 * binds depend on at least one holder having been created first.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding;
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
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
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
import com.garrivan.domain.entity.ZoneProductEntity;
import com.garrivan.domain.module.BaseResponse;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows use plain RecyclerView.ViewHolder, so onBindViewHolder casts each holder to the class that
 * onCreateViewHolder built for the same view type; the two switches and getItemViewType must be
 * changed together or a cast will fail.
 */
public class ShopFragmentV2Adapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * View type ids are internal to this adapter; getItemViewType translates server section types
     * into them, so an id need not equal the server type, for example server type 2 becomes
     * VIEW_TYPE_FLASH_DEAL, whose id is 4.
     */
    private static final int VIEW_TYPE_PRODUCT_ITEM = -1;

    private static final int VIEW_TYPE_BANNER = 0;

    private static final int VIEW_TYPE_FLIPPER = 1;

    private static final int VIEW_TYPE_PICKS = 2;

    private static final int VIEW_TYPE_EARLY_BIRD = 3;

    private static final int VIEW_TYPE_FLASH_DEAL = 4;

    private static final int VIEW_TYPE_NEW_ARRIVAL = 5;

    private static final int VIEW_TYPE_TRENDING_NOW = 6;

    private static final int VIEW_TYPE_TRENDING_OUTFITS = 7;

    private static final int VIEW_TYPE_TRENDING_COLLTION = 8;

    /**
     * Server type 22 is the one case where getItemViewType returns an id equal to the server type.
     */
    private static final int VIEW_TYPE_HOME_TITLE = 22;

    private static final int VIEW_TYPE_BUY_ONE_FREE_ONE = 9;

    private static final int VIEW_TYPE_IMGVIEW = 10;

    /**
     * Fallback id for any server type that getItemViewType does not list; it is drawn by the
     * holder with an empty bind.
     */
    private static final int VIEW_TYPE_NONE_VIEW = 101;

    private static final int VIEW_TYPE_CLASSIFY = 12;

    /**
     * Read by EditorPicksViewHolder; while null that section binds nothing.
     */
    private List<CollectionEntity> collections;

    /**
     * Read by PreOrderViewHolder; the setter also raises preorderFlag so that the next eligible
     * bind pushes the list into the strip.
     */
    public List<ProductEntity> preOrderProducts;

    public List<ProductEntity> newArrivalProducts;

    /**
     * Shared by TrendingNowViewHolder and CollectionViewHolder; while null both of them return
     * early after setting their titles.
     */
    public List<ProductEntity> trendingNowProducts;

    /**
     * Created once, from the flashDealsTab of the zone present on the first flash-deal bind, and
     * kept for later binds.
     */
    public ShopFlashAdapter shopFlashAdapter;

    /**
     * Kept in the same order as bannerImages so a pager position can be mapped back to the banner
     * that was clicked.
     */
    private List<BannerEntity> banners;

    /**
     * Source of the home title tabs; ProductPagerAdapter and getTabView index into it by tab
     * position.
     */
    private ArrayList<MenuEntity> menus;

    /**
     * While null, the flash-deal row binds nothing; once set, its flashDealsTab must hold at least
     * one entry because binds read the entry at positionSelect.
     */
    private ShopCrazyZone crazyZone;

    private boolean hasSetTime;


    /**
     * Taken from the parent in onCreateViewHolder; every bind, click helper and network callback
     * here uses it.
     */
    private Context context;

    /**
     * Image URLs derived from banners by UrlMapper, rebuilt in full on each setBanners call.
     */
    private List<String> bannerImages = new ArrayList<>(5);

    /**
     * One pager adapter shared by every banner row, created on the first banner bind.
     */
    public ImageAdapter imageAdapter;

    /**
     * Holds the most recently created flash-deal holder so code outside the list can reach it.
     */
    public FlashDealViewHolder flashDealViewHolder;


    /**
     * One-shot signal raised by setPreOrderProducts and cleared by the first pre-order bind that
     * consumes it.
     */
    public boolean preorderFlag = false;

    /**
     * One-shot signal raised by setTrendingNowProducts and cleared by the first trending bind that
     * consumes it.
     */
    public boolean trengFlag = false;

    /**
     * Caches one product fragment per menu id so paging back to a tab reuses its fragment instead
     * of creating another.
     */
    private HashMap<String, ProductListFragment> itemFragments = new HashMap<>(5);

    private ProductPagerAdapter mAdapter;

    /**
     * Shared by flash-deal rows; getData writes the fetched products into it.
     */
    public CrazyZoneSelectAdapter crazyZoneSelectAdapter;

    /**
     * Adapter-wide guard so the home title tabs are built only on the first bind of this adapter
     * instance, even if the row is recreated.
     */
    public boolean flagProduct = false;

    /**
     * Defines the rows; getItemCount reads its size, so it must not be null once the list is
     * attached.
     */
    public List<Shopv2Module.ResultBean.ShopViewBean> shopViewBeanList;

    FragmentManager fragmentManager;

    /**
     * The list is stored as given; later changes go through setData, which also redraws.
     */
    public ShopFragmentV2Adapter(List<Shopv2Module.ResultBean.ShopViewBean> shopViewBeanList){
        this.shopViewBeanList=shopViewBeanList;
    }

    /**
     * Replaces the row list and redraws every row; beans keep their own isFlag, so a bean object
     * that is passed in again keeps its loaded state.
     */
    public void setData(List<Shopv2Module.ResultBean.ShopViewBean> shopViewBeanList){
        this.shopViewBeanList=shopViewBeanList;
        notifyDataSetChanged();
    }

    /**
     * The banner list must not be null, since the loop iterates it; bannerImages is cleared first
     * so that its positions stay aligned with banners.
     */
    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
        bannerImages.clear();
        for (BannerEntity banner : banners) {
            bannerImages.add(UrlMapper.getBitmapUrl(banner.mobileImage));
        }
        notifyDataSetChanged();
    }

    public void setMenus(ArrayList<MenuEntity> menus) {
        this.menus = menus;
        notifyDataSetChanged();
    }

    public void setCollections(List<CollectionEntity> collections) {
        this.collections = collections;
        notifyDataSetChanged();
    }

    /**
     * Stores the list and raises preorderFlag; the refill happens later, in
     * PreOrderViewHolder.bind, not here.
     */
    public void setPreOrderProducts(List<ProductEntity> preOrderProducts) {
        this.preOrderProducts = preOrderProducts;
        preorderFlag = true;
        notifyDataSetChanged();
    }

    public void setCrazyZone(ShopCrazyZone crazyZone) {
        this.crazyZone = crazyZone;
        notifyDataSetChanged();
    }

    public void setNewArrivalProducts(List<ProductEntity> newArrivalProducts) {
        this.newArrivalProducts = newArrivalProducts;
        notifyDataSetChanged();
    }

    /**
     * Stores the list and raises trengFlag, which TrendingNowViewHolder.bind consumes on its next
     * eligible bind.
     */
    public void setTrendingNowProducts(List<ProductEntity> trendingNowProducts) {
        this.trendingNowProducts = trendingNowProducts;
        trengFlag = true;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captures the context from the parent before any holder is built, which makes it
        // available to all later binds and clicks.
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder recyclerViewHolder = null;
        switch (viewType) {
            // This case inflates a plain layout and returns at once instead of falling through to
            // the shared return below.
            case VIEW_TYPE_PRODUCT_ITEM: {
                context = parent.getContext();
                View productView = LayoutInflater.from(context).inflate(R.layout.item_product_view, parent, false);
                return new ProductListViewHolder(productView);
            }
            case VIEW_TYPE_BANNER:
                ShopItemBannerBinding bannerViewBinding = ShopItemBannerBinding.inflate(layoutInflater, parent, false);
                recyclerViewHolder = new BannerViewHolder(bannerViewBinding);
                break;
            case VIEW_TYPE_FLASH_DEAL:
                ShopItemFlashDealBinding flashDealBinding = ShopItemFlashDealBinding.inflate(layoutInflater, parent, false);
                recyclerViewHolder = new FlashDealViewHolder(flashDealBinding);
                // Also published in the adapter-level field, overwriting any earlier flash-deal
                // holder.
                flashDealViewHolder = (FlashDealViewHolder) recyclerViewHolder;
                break;
            case VIEW_TYPE_HOME_TITLE:
                ShopItemHomeTitleBinding homeTitleBinding = ShopItemHomeTitleBinding.inflate(layoutInflater,parent,false);
                recyclerViewHolder = new ShopItemHomeTitleBingBinding(homeTitleBinding);
                break;
            case VIEW_TYPE_FLIPPER:
                ShopItemViewflipperBinding viewFlipperBinding = ShopItemViewflipperBinding.inflate(layoutInflater, parent, false);
                recyclerViewHolder = new ViewFlipperViewHolder(viewFlipperBinding);
                break;
            case VIEW_TYPE_PICKS:
                ShopItemEditPicksBinding editPicksBinding = ShopItemEditPicksBinding.inflate(layoutInflater, parent, false);
                recyclerViewHolder = new EditorPicksViewHolder(editPicksBinding);
                break;
            case VIEW_TYPE_EARLY_BIRD:
                ShopItemPreOrderBinding preOrderBinding = ShopItemPreOrderBinding.inflate(layoutInflater, parent, false);
                recyclerViewHolder = new PreOrderViewHolder(preOrderBinding);
                break;
            case VIEW_TYPE_NEW_ARRIVAL:
                ShopItemNewArrivalBinding newArrivalBinding = ShopItemNewArrivalBinding.inflate(layoutInflater, parent, false);
                recyclerViewHolder = new NewArrivalViewHolder(newArrivalBinding);
                break;
            case VIEW_TYPE_TRENDING_NOW:
                ShopItemNewTrendingnowBinding trendingNowBinding = ShopItemNewTrendingnowBinding.inflate(layoutInflater, parent, false);
                recyclerViewHolder = new TrendingNowViewHolder(trendingNowBinding);
                break;
            case VIEW_TYPE_TRENDING_OUTFITS:
                ShopItemOutfitsBinding itemOutfitsBinding = ShopItemOutfitsBinding.inflate(layoutInflater, parent, false);
                recyclerViewHolder = new ShopOutFitsBindViewHold(itemOutfitsBinding);
                break;
                case VIEW_TYPE_TRENDING_COLLTION:
                ShopItemNewTrendingnowBinding itemNewTrendingnowBinding = ShopItemNewTrendingnowBinding.inflate(layoutInflater, parent, false);
                recyclerViewHolder = new CollectionViewHolder(itemNewTrendingnowBinding);
                break;
                case VIEW_TYPE_BUY_ONE_FREE_ONE:
                ShopItemOutfitsBinding buyoneFreeOneBinding = ShopItemOutfitsBinding.inflate(layoutInflater, parent, false);
                recyclerViewHolder = new ShopBuyFressBindViewHold(buyoneFreeOneBinding);
                break;
            case VIEW_TYPE_IMGVIEW:
                ShopItemImgviewBinding shopItemImgviewBinding = ShopItemImgviewBinding.inflate(layoutInflater, parent, false);
                recyclerViewHolder = new ShopImgViewBindViewHold(shopItemImgviewBinding);
                break;
            case VIEW_TYPE_CLASSIFY:
                ShopItemClassifyBinding shopItemClassifyBinding = ShopItemClassifyBinding.inflate(layoutInflater, parent, false);
                recyclerViewHolder = new ShopClassifyViewBindViewHold(shopItemClassifyBinding);
                break;
            case VIEW_TYPE_NONE_VIEW:
                ShopItemNoneViewBinding shopItemNoneViewBinding = ShopItemNoneViewBinding.inflate(layoutInflater, parent, false);
                recyclerViewHolder = new ShopNonewViewBindViewHold(shopItemNoneViewBinding);
                break;
        }
        // Every id that getItemViewType can return has a case above, so the holder returned here
        // is set for all of those types.
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the same position, so it matches the type this holder
        // was created for as long as the list has not changed in between.
        int itemViewType = getItemViewType(position);
        Shopv2Module.ResultBean.ShopViewBean final_shopViewBean=shopViewBeanList.get(position);
        switch (itemViewType) {
            case VIEW_TYPE_NEW_ARRIVAL:
                ((NewArrivalViewHolder) holder).bind(final_shopViewBean);
                break;
            case VIEW_TYPE_BANNER:
                ((BannerViewHolder) holder).bind(final_shopViewBean);
                break;
            // The flash-deal holder ignores the bean and reads the adapter's crazyZone instead.
            case VIEW_TYPE_FLASH_DEAL:
                ((FlashDealViewHolder) holder).bind();
                break;
            case VIEW_TYPE_PICKS:
                ((EditorPicksViewHolder) holder).bind(final_shopViewBean);
                break;
            case VIEW_TYPE_TRENDING_NOW:
                ((TrendingNowViewHolder) holder).bind(final_shopViewBean);
                break;
            case VIEW_TYPE_EARLY_BIRD:
                ((PreOrderViewHolder) holder).bind(final_shopViewBean);
                break;
            case VIEW_TYPE_FLIPPER:
                ((ViewFlipperViewHolder) holder).bind(final_shopViewBean);
                break;
                case VIEW_TYPE_TRENDING_OUTFITS:
                ((ShopOutFitsBindViewHold) holder).bind(final_shopViewBean);
                break;
                case VIEW_TYPE_TRENDING_COLLTION:
                ((CollectionViewHolder) holder).bind(final_shopViewBean);
                break;
                case VIEW_TYPE_BUY_ONE_FREE_ONE:
                ((ShopBuyFressBindViewHold) holder).bind(final_shopViewBean);
                break;
                case VIEW_TYPE_IMGVIEW:
                ((ShopImgViewBindViewHold) holder).bind(final_shopViewBean);
                break;

                case VIEW_TYPE_CLASSIFY:
                ((ShopClassifyViewBindViewHold) holder).bind(final_shopViewBean);
                break;

                // The home title holder also takes no bean; it builds its tabs from the adapter's
                // menus.
                case VIEW_TYPE_HOME_TITLE:
                ((ShopItemHomeTitleBingBinding) holder).bind();
                break;

                case VIEW_TYPE_NONE_VIEW:
                ((ShopNonewViewBindViewHold) holder).bind(final_shopViewBean);
                break;
        }
    }

    @Override
    public int getItemCount() {
       return shopViewBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Shopv2Module.ResultBean.ShopViewBean shopViewBean = shopViewBeanList.get(position);
        // Server types 10 and 11 share one layout, and ShopImgViewBindViewHold tells them apart
        // through getType; types 0 to 12 and 22 are listed, and anything else becomes
        // VIEW_TYPE_NONE_VIEW.
        switch (shopViewBean.getType()){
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
                return VIEW_TYPE_IMGVIEW;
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


    /**
     * Callback that receives the id of the menu whose tab became selected, including the first
     * menu when the tabs are built.
     */
    public interface OnButtonListener {
        void setTabSelectId(String id);
    }

    /**
     * Must be set before the home title row binds, because that bind calls it with no null check.
     */
    public OnButtonListener onButtonListener;

    /**
     * home标题点击事件
     */
    private class ShopItemHomeTitleBingBinding extends RecyclerView.ViewHolder {
        private final ShopItemHomeTitleBinding binding;

        public ShopItemHomeTitleBingBinding(@NonNull ShopItemHomeTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * On the first bind of this adapter, adds one tab per menu, gives each tab its custom view
         * and reports the first menu's id; menus must then be non-null and non-empty. The
         * selection listener is installed on every bind.
         */
        public void bind() {
            if (!flagProduct){
                for (int i = 0; i < menus.size(); i++) {
                    TabLayout.Tab tabCustom = binding.tabProduct.newTab();
                    binding.tabProduct.addTab(tabCustom);
                }

                // Custom views are attached only after all tabs exist, so getTabView is called
                // with the same indexes as menus.
                for (int i = 0; i < binding.tabProduct.getTabCount(); i++) {
                    binding.tabProduct.getTabAt(i).setCustomView(getTabView(i));
                }
                flagProduct=true;
                // Reports the first menu right away because the first tab is selected when the
                // tabs are added, and getTabView already colours position 0 as selected.
                onButtonListener.setTabSelectId(menus.get(0).id);
            }
            // Replaces any earlier listener on this TabLayout, so rebinding does not stack
            // listeners.
            binding.tabProduct.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    // The tab position maps straight to the menus index, which holds because one
                    // tab was added per menu in order.
                    onButtonListener.setTabSelectId(menus.get(tab.getPosition()).id);
                    if (customView != null) {
                        //修改自定义View内部的TextView的颜色
                        TextView textView = customView.findViewById(R.id.tv_tab_title);
                        textView.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        //修改自定义View内部的TextView的颜色
                        TextView textView = customView.findViewById(R.id.tv_tab_title);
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
     * Pager over menus, with one ProductListFragment per menu id kept in itemFragments.
     */
    private class ProductPagerAdapter extends FragmentPagerAdapter {

        ProductPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Looks up the cache by menu id rather than by position, so a fragment stays tied to
            // its menu.
            ProductListFragment productListFragment = itemFragments.get(menus.get(position).id);
            if (productListFragment == null) {
                productListFragment = ProductListFragment.forMenu(menus.get(position).id);
                itemFragments.put(menus.get(position).id, productListFragment);
            }
            return productListFragment;
        }

        @Override
        public int getCount() {
            // A null menus list gives an empty pager instead of an exception.
            return menus == null ? 0 : menus.size();
        }

        @Override
        public String getPageTitle(int position) {
            return menus.get(position).name;
        }
    }

    /**
     * homem菜单处理
     *
     * @param position
     * @return
     */
    View getTabView(int position) {

        // Builds one custom tab view; the title for position 0 starts in the selected colour and
        // the others in the normal colour, matching the first tab being selected initially.
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_tab, null);
        TextView textView = view.findViewById(R.id.tv_tab_title);
        if (position==0){
            textView.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }else {
            textView.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        TextView tvTag = view.findViewById(R.id.tv_tag);
        ImageView ivTag = view.findViewById(R.id.iv_tag);
        // Menu flag 1 shows the image tag, flag 2 shows the text tag with the newword string, and
        // flag 0 or any other value shows neither tag.
        switch (menus.get(position).flag) {
            case 0:
                break;
            case 1:
                ivTag.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTag.setText(context.getResources().getString(R.string.newword));
                tvTag.setVisibility(View.VISIBLE);
                break;
        }
        textView.setText(menus.get(position).name);
        return view;
    }


    /**
     * 初始化bean的视图view
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder {
        private final ShopItemBannerBinding binding;
        public BannerViewHolder(@NonNull ShopItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        /**
         * Sizes the pager to the screen width and applies the bean's aspect ratio to it, attaches
         * the shared image adapter, and then starts auto scrolling once banners are present.
         */
        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            if (imageAdapter == null) {
                imageAdapter = new ImageAdapter();
            }

            int width=getItemWidth();
            ViewGroup.LayoutParams layoutParams = binding.vpBanner.getLayoutParams();
            layoutParams.width=width;
            // Height is the screen width divided by the bean's width, times the bean's height;
            // with floating values, a 1080 pixel screen and a 750 by 300 bean give 1.44 times 300,
            // which is 432 pixels.
            layoutParams.height= (int) ((width/shopViewBean.getWidth())*shopViewBean.getHeight());
            binding.vpBanner.setLayoutParams(layoutParams);
            binding.vpBanner.setAdapter(imageAdapter);
            // Returns after the adapter is attached but before any URLs are set, so the pager
            // stays empty until setBanners has run and the list redraws.
            if (banners == null) {
                return;
            }
            imageAdapter.setImageUrls(bannerImages);
            // The pager position indexes banners directly, which relies on setBanners building
            // bannerImages in the same order.
            imageAdapter.setItemClickListener(position -> handleBannerClick(banners.get(position)));
            binding.vpBanner.startAutoScroll();
            // 设置乘数因子
            binding.vpBanner.setAutoScrollDurationFactor(5);
            // 设置触摸后停止滚动
            binding.vpBanner.setStopScrollWhenTouch(true);
        }
    }

    /**
     * 滚动通知
     */
    private class ViewFlipperViewHolder extends RecyclerView.ViewHolder {

        public ViewFlipperViewHolder(@NonNull ShopItemViewflipperBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        ShopItemViewflipperBinding binding;

        /**
         * Fetches the notices only once per bean: isFlag is set before the request and reset only
         * when a request fails or a notice view cannot be added, which lets a later bind retry.
         */
        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            if (shopViewBean.isFlag){
                return;
            }else {
                // Clears the marquee before a new request fills it, so a retry does not add the
                // earlier notices a second time.
                binding.marqueeView.removeAllViews(); //防止重复添加view
            }
            shopViewBean.isFlag = true;
            ApiConnection.getInstance(context).createApi(AppApi.class)
                    .getShopViewFlipper().enqueue(new Callback<BaseResponse<List<ShopNoticeModule.ResultBean>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse<List<ShopNoticeModule.ResultBean>>> call, @NonNull Response<BaseResponse<List<ShopNoticeModule.ResultBean>>> response) {
                    // Only a successful HTTP response whose body reports success fills the views;
                    // a null result returns with isFlag still set, so no retry follows.
                    if (response != null && response.isSuccessful() && response.body().success) {
                        List<ShopNoticeModule.ResultBean> data = response.body().result;
                        if (data == null)return;
                        for (int i = 0; i < data.size(); i++) {
                            // The first notice becomes the fixed title text and each later notice
                            // becomes its own view in the marquee; all descriptions are parsed as
                            // HTML.
                            if (i == 0){
                                binding.tvTitle.setText(Html.fromHtml(data.get(i).getDescription()));
                            }else {
                                try{
                                    View view = View.inflate(context, R.layout.noticelayout, null);
                                    TextView tvBody = view.findViewById(R.id.tv_body);
                                    tvBody.setText(Html.fromHtml(data.get(i).getDescription()));
                                    binding.marqueeView.addView(view);
                                }catch (Exception e){
                                    // One failed notice view resets isFlag, but the loop goes on
                                    // with the remaining notices.
                                    shopViewBean.isFlag=false;
                                }
                            }
                        }

                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse<List<ShopNoticeModule.ResultBean>>> call, @NonNull Throwable t) {
                // A transport failure clears the flag so the next bind of this bean requests
                // again.
                shopViewBean.isFlag=false;
                }
            });
        }
    }

    /**
     * 新品专区
     */
    private class NewArrivalViewHolder extends RecyclerView.ViewHolder {
        private final ShopItemNewArrivalBinding binding;
        public ShopPreOrderV2Adapter newArrivalAdapter;

        public NewArrivalViewHolder(@NonNull ShopItemNewArrivalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds nothing until newArrivalProducts holds at least one product; the title and the
         * click listener are set only after that check.
         */
        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            if (newArrivalProducts == null || newArrivalProducts.isEmpty()) {
                return;
            }
            binding.tvTitle.setText(shopViewBean.getTitle());
            // The products are handed to the inner adapter only when this holder first creates it,
            // so later binds of the same holder keep the list it started with.
            if (newArrivalAdapter == null) {
                newArrivalAdapter = new ShopPreOrderV2Adapter();
                final float itemHorizontalMargin = context.getResources().getDimension(R.dimen.x20);
                RecyclerViewHelper.StaggeredLayoutDisplay(binding.rcvProduct,newArrivalAdapter);
                newArrivalAdapter.setProductEntities(newArrivalProducts,shopViewBean);
                binding.rcvProduct.setAdapter(newArrivalAdapter);
            }
            // Passes the title currently shown, which is the bean's title set just above.
            binding.rlTitle.setOnClickListener(view -> {
                context.startActivity(new Intent(context, NewArrivalActivity.class).
                        putExtra("title",binding.tvTitle.getText().toString()));
            });
        }
    }

    /**
     * 在售专区
     */
    private class TrendingNowViewHolder extends RecyclerView.ViewHolder {
        private final ShopItemNewTrendingnowBinding binding;
        ShopPreOrderV2Adapter trendingNowAdapter;

        public TrendingNowViewHolder(@NonNull ShopItemNewTrendingnowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the title even when there are no products yet, then fills the inner strip from
         * trendingNowProducts.
         */
        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            binding.tvTitle.setText(shopViewBean.getTitle());
            if (trendingNowProducts == null) {
                return;
            }
            // The layout helper and the first product list are applied only when this holder
            // creates its adapter.
            if (trendingNowAdapter == null) {
                trendingNowAdapter = new ShopPreOrderV2Adapter();
                RecyclerViewHelper.StaggeredLayoutDisplay(binding.rcvProduct,trendingNowAdapter);
                trendingNowAdapter.setProductEntities(trendingNowProducts,shopViewBean);
                binding.rcvProduct.setAdapter(trendingNowAdapter);
            }

            // A new trending list reaches the strip only when this bean is not marked loaded and
            // trengFlag is up; clearing trengFlag lets just one bind take each update.
            if (!shopViewBean.isFlag && trengFlag){
                trengFlag=false;
                trendingNowAdapter.setProductEntities(trendingNowProducts,shopViewBean);
                shopViewBean.isFlag=true;
            }

            // The whole row opens the trending page with the shown title and records the click
            // event through AmazonEventNameAddTrending.
            binding.getRoot().setOnClickListener(view -> {
                AmazonEventNameAddTrending(binding.tvTitle.getText().toString());
            });
        }
    }

    /**
     *  展示集合
     */
    private class CollectionViewHolder extends RecyclerView.ViewHolder {
        private final ShopItemNewTrendingnowBinding binding;
        ShopPreOrderV2Adapter trendingNowAdapter;

        public CollectionViewHolder(@NonNull ShopItemNewTrendingnowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Starts with trendingNowProducts as the strip content, then replaces it with the
         * collection's own products fetched once per bean; while trendingNowProducts is null the
         * row only gets its title and neither the click listener nor the request is set up.
         */
        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            binding.tvTitle.setText(shopViewBean.getTitle());
            if (trendingNowProducts == null) {
                return;
            }
            if (trendingNowAdapter == null) {
                trendingNowAdapter = new ShopPreOrderV2Adapter();
                final float itemHorizontalMargin = context.getResources().getDimension(R.dimen.x20);
             RecyclerViewHelper.StaggeredLayoutDisplay(binding.rcvProduct,trendingNowAdapter);
                trendingNowAdapter.setProductEntities(trendingNowProducts,shopViewBean);
                binding.rcvProduct.setAdapter(trendingNowAdapter);
            }

            // The whole row opens the collection page with this bean's id and title, marked with
            // the source "shop".
            binding.getRoot().setOnClickListener(view -> {
                context.startActivity(CollectionActivity.Companion.navigator(context, shopViewBean.getId(), shopViewBean.getTitle(), "shop"));
            });

            // isFlag is set before the request so rebinding while it is pending does not start a
            // second one; a failure or unsuccessful response clears it for a retry on the next
            // bind.
            if (shopViewBean.isFlag){return;}
            shopViewBean.isFlag=true;
            // Requests products for this bean's id with the arguments 0 and 20.
            ApiConnection.getInstance(context).createApi(AppApi.class)
                    .collectionShopProduct(0, 20, shopViewBean.getId())
                    .enqueue(new Callback<BaseResponse<List<ProductEntity>>>() {
                        @Override
                        public void onResponse(@NonNull Call<BaseResponse<List<ProductEntity>>> call, @NonNull Response<BaseResponse<List<ProductEntity>>> response) {
                            if (response.isSuccessful()) {
                                // Stores the fetched list on the bean as well, and sets the
                                // adapter again so the strip redraws with the new products.
                                trendingNowAdapter.setProductEntities(response.body().result,shopViewBean);
                                shopViewBean.productEntities = response.body().result;
                                binding.rcvProduct.setAdapter(trendingNowAdapter);
                            }else {
                                shopViewBean.isFlag=false;
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<BaseResponse<List<ProductEntity>>> call, @NonNull Throwable t) {
                                shopViewBean.isFlag=false;
                        }
                    });
        }
    }

    /**
     * Trending Now
     */
    public void AmazonEventNameAddTrending(String type) {
        // Navigation happens before the analytics block, so a failure while building or recording
        // the event never stops the page from opening.
        context.startActivity(new Intent(context, TrendingNowActivity.class).putExtra("title", type));
        try {
            // Guests and signed-in users get the same event, except that the signed-in variant
            // adds customerId; any exception from the session or analytics objects is caught and
            // printed below.
            AnalyticsEvent event =
                    BaseApplication.mSession.customer == null ?
                            BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.EVENTS_CLICK).
                                    withAttribute("relatedId", "trendingselling").
                                    withAttribute("ip", BaseApplication.mSession.configInfo.ip).
                                    withAttribute("currentPage", ChicMePage.SHOP) :
                            BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.EVENTS_CLICK).
                                    withAttribute("relatedId", "trendingselling").
                                    withAttribute("customerId", BaseApplication.mSession.customer.id).
                                    withAttribute("ip", BaseApplication.mSession.configInfo.ip).
                                    withAttribute("currentPage", ChicMePage.SHOP);
            BaseApplication.recordAmazonEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the flash-deal page with no collection id and no zone object, only the zone title,
     * then logs a view-more event tagged with the first tab's collection id; an empty
     * flashDealsTab throws inside the try, so only the event is lost.
     */
    private void enterFlashDealPage() {
        context.startActivity(BestCrazyPriceActivity.Companion.navigator(context, null, null,crazyZone.title));
        try {
            AnalyticsEvent event =
                    BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COLLECTION_VIEW_MORE).
                            withAttribute("relatedId", crazyZone.flashDealsTab.get(0).collectionId).
                            withAttribute("relatedId3", "flashdeal").
                            withAttribute("listIndex", "0").
                            withAttribute("ip", BaseApplication.mSession.configInfo.ip).
                            withAttribute("currentPage", ChicMePage.SHOP);
            // customerId is added only when the session reports a login.
            if (BaseApplication.mSession.hasLogin()) {
                event.withAttribute("customerId", BaseApplication.mSession.customer.id);
            }
            BaseApplication.analytics.getEventClient().recordEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the flash-deal page on tab i, passing that tab's collection id, the whole zone, its
     * title and the index, then logs a view-more event for that collection.
     */
    public void AmazonEventNameAdd(int i) {
        context.startActivity(BestCrazyPriceActivity.Companion.navigator(context, crazyZone.flashDealsTab.get(i).collectionId, crazyZone,crazyZone.title,i));
        try {
            // The listIndex attribute is sent as "0" whatever value i has; only relatedId changes
            // with the tab.
            AnalyticsEvent event =
                    BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COLLECTION_VIEW_MORE).
                            withAttribute("relatedId", crazyZone.flashDealsTab.get(i).collectionId).
                            withAttribute("relatedId3", "flashdeal").
                            withAttribute("listIndex", "0").
                            withAttribute("ip", BaseApplication.mSession.configInfo.ip).
                            withAttribute("currentPage", ChicMePage.SHOP);
            if (BaseApplication.mSession.hasLogin()) {
                event.withAttribute("customerId", BaseApplication.mSession.customer.id);
            }
            BaseApplication.analytics.getEventClient().recordEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the flash-deal zone: a grid of tabs, a horizontal product strip for the selected tab,
     * and links to the full flash-deal page.
     */
    private class FlashDealViewHolder extends RecyclerView.ViewHolder {

        /**
         * Index of the selected tab; it belongs to the holder, so it survives rebinds of this
         * holder and is reused by the title click and the fetch on each bind.
         */
        int positionSelect = 0;

        /**
         * Last product list fetched for the selected tab.
         */
        ArrayList<ZoneProductEntity> data = new ArrayList<>();

        public FlashDealViewHolder(@NonNull ShopItemFlashDealBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private final ShopItemFlashDealBinding binding;

        /**
         * Returns without touching the views while crazyZone is null; otherwise it fills the
         * header, wires the grid and strip, and fetches products for the selected tab on every
         * bind.
         */
        public void bind() {
            if (crazyZone == null) {
                return;
            }
            // An empty or null title keeps whatever text the two header views already show.
            if (!TextUtils.isEmpty(crazyZone.title)) {
                binding.tvFlashDeal.setText(crazyZone.title);
                binding.tvArrival.setText(crazyZone.title);
            }
            // The decoration and layout manager are added only once per strip, so repeated binds
            // do not stack decorations.
            if (crazyZoneSelectAdapter == null) {
                crazyZoneSelectAdapter = new CrazyZoneSelectAdapter();
            }
            if (binding.rcvFlash.getLayoutManager() == null) {
                final float itemHorizontalMargin = context.getResources().getDimension(R.dimen.x20);
                binding.rcvFlash.addItemDecoration(new HorizontalDecoration((int) itemHorizontalMargin, 1));
                binding.rcvFlash.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            }

                // The grid adapter is built from the first zone's tabs only; later zones set
                // through setCrazyZone still reuse it.
                if (shopFlashAdapter==null){
                    shopFlashAdapter=new ShopFlashAdapter(context,crazyZone.flashDealsTab);
                }
                binding.gridView.setAdapter(shopFlashAdapter);

            // Selecting a tab remembers its index, highlights it in the grid, and loads that tab's
            // products into the shared strip.
            binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   positionSelect=position;
                   shopFlashAdapter.setSelectNumber(position);
                   getData(crazyZone.flashDealsTab.get(positionSelect).collectionId);
                }
            });

            // The header image is loaded from imageUrl2 of the zone.
            Glide.with(context).load(crazyZone.imageUrl2).into(binding.ivFlash);
            binding.tvDescription.setText(crazyZone.description);

            binding.rcvFlash.setAdapter(crazyZoneSelectAdapter);

            binding.ivFlash.setOnClickListener(view -> enterFlashDealPage());
            binding.rlFlashDeal.setOnClickListener(view -> enterFlashDealPage());

            // The grid title opens the flash-deal page on the currently selected tab instead of
            // the first one.
            binding.rlGridTitle.setOnClickListener(view -> AmazonEventNameAdd(positionSelect));


            // Each bind starts a fresh request for the selected tab, so rebinding reloads the
            // strip.
            getData(crazyZone.flashDealsTab.get(positionSelect).collectionId);

        }

        /**
         * Requests the products of collection id with the arguments 0 and 8 and places them in the
         * shared strip adapter; a failed request leaves the strip showing its previous products.
         */
        public void getData(String id) {
            ApiConnection.getInstance(context).createApi(AppApi.class)
                    .crazyZoneProductSelect(id,0,8)
                    .enqueue(new Callback<BaseResponse<List<ZoneProductEntity>>>() {
                        @Override
                        public void onResponse(@NonNull Call<BaseResponse<List<ZoneProductEntity>>> call, @NonNull Response<BaseResponse<List<ZoneProductEntity>>> response) {
                            if (response != null && response.isSuccessful() && response.body().success) {
                                // The cast requires the parsed result to be an ArrayList, and a
                                // null body here would throw.
                                data = (ArrayList<ZoneProductEntity>) response.body().result;
                                crazyZoneSelectAdapter.setProducts(data);
                                crazyZoneSelectAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<BaseResponse<List<ZoneProductEntity>>> call, @NonNull Throwable t) {

                        }
                    });
        }
    }

    /**
     * 编辑精选
     */
    private class EditorPicksViewHolder extends RecyclerView.ViewHolder {
        private final ShopItemEditPicksBinding binding;
        public ShopCollectionAdapter shopCollectionAdapter;

        public EditorPicksViewHolder(@NonNull ShopItemEditPicksBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds nothing until collections is set; the collection list is pushed into the strip
         * only once per bean, guarded by isFlag.
         */
        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            if (collections == null) {
                return;
            }

            // The horizontal layout manager and the spacing decoration are added only when the
            // adapter is first created, so rebinding does not stack decorations.
            if (shopCollectionAdapter == null) {
                shopCollectionAdapter = new ShopCollectionAdapter();
                binding.rcvPicks.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                final float itemHorizontalMargin = context.getResources().getDimension(R.dimen.x20);
                binding.rcvPicks.addItemDecoration(new HorizontalDecoration((int) itemHorizontalMargin, 1));
                binding.rcvPicks.setAdapter(shopCollectionAdapter);
            }
            if (!shopViewBean.isFlag){
                shopViewBean.isFlag=true;
                shopCollectionAdapter.setCollectionEntities(collections);
            }
            binding.tvEditor.setText(shopViewBean.getTitle());
            // The header opens the pick list with the title shown, which was set on the line
            // above.
            binding.llEditor.setOnClickListener(view -> enterMoreCollectionPage(binding.tvEditor.getText().toString()));
        }

    }

    /**
     * Starts the pick list first and records the event after, so analytics errors cannot block
     * navigation.
     */
    private void enterMoreCollectionPage(String title) {
        context.startActivity(new Intent(context, PickListActivity.class).putExtra("title",title));
        initAmazonEvent();
    }

    /**
     * Records a view-more event whose relatedId is the literal text collectionId rather than an
     * actual id; guests get no customerId attribute.
     */
    private void initAmazonEvent() {
        try {
            AnalyticsEvent event =
                    BaseApplication.mSession.customer == null ?
                            BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COLLECTION_VIEW_MORE).
                                    withAttribute("relatedId", "collectionId").
                                    withAttribute("ip", BaseApplication.mSession.configInfo.ip).
                                    withAttribute("currentPage", ChicMePage.SHOP) :
                            BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COLLECTION_VIEW_MORE).
                                    withAttribute("relatedId", "collectionId").
                                    withAttribute("customerId", BaseApplication.mSession.customer.id).
                                    withAttribute("ip", BaseApplication.mSession.configInfo.ip).
                                    withAttribute("currentPage", ChicMePage.SHOP);
            BaseApplication.analytics.getEventClient().recordEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 早鸟专区
     */
    private class PreOrderViewHolder extends RecyclerView.ViewHolder {
        public EarlyBirdV2Adapter preOrderAdapter;
        private final ShopItemPreOrderBinding binding;

        public PreOrderViewHolder(@NonNull ShopItemPreOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds nothing until preOrderProducts is set; a new list is pushed only when this bean is
         * not marked loaded and preorderFlag is up, and clearing the flag lets one bind take each
         * update.
         */
        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            if (preOrderProducts == null){
                return;
            }
            // Unlike the other strips, the new adapter starts empty; it gets products only through
            // the flag check below.
            if (preOrderAdapter == null) {
                preOrderAdapter = new EarlyBirdV2Adapter();
                final float itemHorizontalMargin = context.getResources().getDimension(R.dimen.x20);
       RecyclerViewHelper.StaggeredLayoutDisplay(binding.rcvPreOrder,preOrderAdapter);
                binding.rcvPreOrder.setAdapter(preOrderAdapter);
            }
            if (!shopViewBean.isFlag && preorderFlag){
                preorderFlag=false;
                // The cast requires preOrderProducts to be an ArrayList; a list of another type
                // would throw here.
                preOrderAdapter.setProducts((ArrayList<ProductEntity>) preOrderProducts);
                shopViewBean.isFlag=true;
            }

            // The listener reads the title when clicked, so it sees the bean title set after it.
            binding.llEarlyBird.setOnClickListener(view -> {
                enterPreOrderPage(binding.tvEarlyBird.getText().toString());
            });

            binding.tvEarlyBird.setText(shopViewBean.getTitle());
        }
    }


    /**
     * 进入早鸟页面
     * @param title
     */
    private void enterPreOrderPage(String title) {
        // Opens the early-bird page, then records a view-more event with the fixed relatedId
        // pro-order, adding customerId for signed-in users.
        context.startActivity(new Intent(context, EarlyBirdActivity.class).putExtra("title",title));
        try {
            AnalyticsEvent event =
                    BaseApplication.mSession.customer == null ?
                            BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COLLECTION_VIEW_MORE).
                                    withAttribute("relatedId", "pro-order").
                                    withAttribute("ip", BaseApplication.mSession.configInfo.ip).
                                    withAttribute("currentPage", ChicMePage.SHOP) :
                            BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COLLECTION_VIEW_MORE).
                                    withAttribute("relatedId", "pro-order").
                                    withAttribute("customerId", BaseApplication.mSession.customer.id).
                                    withAttribute("ip", BaseApplication.mSession.configInfo.ip).
                                    withAttribute("currentPage", ChicMePage.SHOP);
            BaseApplication.analytics.getEventClient().recordEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A banner without relateHref opens its collection by id and name, marked with the source
     * "banner"; otherwise the link is handed to the deep-link helper. Both paths then log a click
     * event.
     */
    private void handleBannerClick(BannerEntity bannerEntity) {
        if (TextUtils.isEmpty(bannerEntity.relateHref)) {
            Intent intent = CollectionActivity.Companion.navigator(context, bannerEntity.id, bannerEntity.name, "banner");
            context.startActivity(intent);
        } else {
            DeepLinkUtils.getInstance().deepLink(context, bannerEntity.relateHref);
        }
        // The event carries type "3" and the banner id; exceptions from the session or analytics
        // objects are caught so the click itself still completes.
        try {
            BaseApplication.recordAmazonEvent(BaseApplication.mSession.customer == null ?
                    BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.EVENTS_CLICK).
                            withAttribute("relatedId", bannerEntity.id).
                            withAttribute("type", String.valueOf(3)).
                            withAttribute("ip", BaseApplication.mSession.configInfo.ip).
                            withAttribute("currentPage", ChicMePage.SHOP) :
                    BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.EVENTS_CLICK).
                            withAttribute("type", String.valueOf(3)).
                            withAttribute("relatedId", bannerEntity.id).
                            withAttribute("customerId", BaseApplication.mSession.customer.id).
                            withAttribute("ip", BaseApplication.mSession.configInfo.ip).
                            withAttribute("currentPage", ChicMePage.SHOP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Screen width in pixels, used as the banner width.
     */
    public int getItemWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Wraps an existing item view and binds its generated view binding to it; static, so it holds
     * no reference to the adapter.
     */
    static class ProductListViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductViewBinding bind;
        public ItemProductViewBinding getBind(){
            return bind;
        }

        public ProductListViewHolder(@NonNull View itemView) {
            super(itemView);
            bind = ItemProductViewBinding.bind(itemView);
        }
    }


    private class ShopBuyFressBindViewHold extends RecyclerView.ViewHolder {

        private final ShopItemOutfitsBinding binding;

        public ShopBuyFressBindViewHold(@NonNull ShopItemOutfitsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sizes the image to the full width with a height taken from the first image's scale, then
         * wires clicks to that image's deep link or to the outfits page.
         */
        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            int width=ScreenUtils.getScreenWidth();
            ViewGroup.LayoutParams layoutParams = binding.imgOutfits.getLayoutParams();
            layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;

            // Height is the screen width times the first image's scale, for example 1080 times 0.5
            // gives 540 pixels; the bean must carry at least one image here.
            layoutParams.height= (int) (width*shopViewBean.getImages().get(0).getScale());
            binding.imgOutfits.setLayoutParams(layoutParams);


            binding.tvTitle.setText(shopViewBean.getTitle());
            // The title bar is hidden, so only the image click below is reachable by the user.
            binding.rlTitle.setVisibility(View.GONE);
            binding.rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shopViewBean.getImages()!=null){
                        NavigatorUtils.Companion.navigate(shopViewBean.getImages().get(0).getDeepLink(),context);
                    }else {
                        context.startActivity(new Intent(context,OutfitsActivity.class).putExtra("title",shopViewBean.getTitle()));
                    }
                }
            });
            if (shopViewBean.getImages()!=null&&shopViewBean.getImages().size()>0){
                Glide.with(context).load(shopViewBean.getImages().get(0).getImageUrl()).into(binding.imgOutfits);
            }

            // With a first image that has a deep link, navigation follows the link; with no images
            // or no link, the outfits page opens with the bean title.
            binding.imgOutfits.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shopViewBean.getImages()!=null&&shopViewBean.getImages().size()>0){
                        if (shopViewBean.getImages().get(0).getDeepLink()!=null){
                            NavigatorUtils.Companion.navigate(shopViewBean.getImages().get(0).getDeepLink(),context);
                        }else {
                            context.startActivity(new Intent(context,OutfitsActivity.class).putExtra("title",shopViewBean.getTitle()));
                        }
                    }else {
                        context.startActivity(new Intent(context,OutfitsActivity.class).putExtra("title",shopViewBean.getTitle()));
                    }
                }
            });
        }
    }

    private class ShopOutFitsBindViewHold extends RecyclerView.ViewHolder {

        private final ShopItemOutfitsBinding binding;

        public ShopOutFitsBindViewHold(@NonNull ShopItemOutfitsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Wires the title bar and the image to the first image's deep link when there is one,
         * loads that image, and sets the title.
         */
        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            // With at least one image, the title bar navigates to the first image's deep link even
            // if it is null; with none, it opens the outfits page without a title extra.
            binding.rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shopViewBean.getImages()!=null&&shopViewBean.getImages().size()>0){
                        NavigatorUtils.Companion.navigate(shopViewBean.getImages().get(0).getDeepLink(),context);
                    }else {
                        context.startActivity(new Intent(context,OutfitsActivity.class));
                    }
                }
            });
            if (shopViewBean.getImages()!=null&&shopViewBean.getImages().size()>0){
                Glide.with(context).load(shopViewBean.getImages().get(0).getImageUrl()).into(binding.imgOutfits);
            }
            binding.tvTitle.setText(shopViewBean.getTitle());

            // The image checks the deep link as well and falls back to the outfits page with the
            // bean title.
            binding.imgOutfits.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shopViewBean.getImages()!=null&&shopViewBean.getImages().size()>0){
                        if (shopViewBean.getImages().get(0).getDeepLink()!=null){
                            NavigatorUtils.Companion.navigate(shopViewBean.getImages().get(0).getDeepLink(),context);
                        }else {
                            context.startActivity(new Intent(context,OutfitsActivity.class).putExtra("title",shopViewBean.getTitle()));
                        }
                    }else {
                        context.startActivity(new Intent(context,OutfitsActivity.class).putExtra("title",shopViewBean.getTitle()));
                    }
                }
            });
        }
    }
    /**
     * 展示多图片views
     */
    private class ShopImgViewBindViewHold extends RecyclerView.ViewHolder {
        private final ShopItemImgviewBinding binding;

        public ShopImgViewBindViewHold(@NonNull ShopItemImgviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public List<Shopv2Module.ResultBean.ShopViewBean.ImagesModle> imagesModles = new ArrayList<>();
       ShopImgviewRecyViewAdapter shopImgviewRecyViewAdapter;
        /**
         * Builds a new two-column grid layout manager and a new inner adapter on every bind, so
         * nothing from an earlier bean carries over.
         */
        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2);
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            shopImgviewRecyViewAdapter=new ShopImgviewRecyViewAdapter(context);
            binding.recyclerView.setAdapter(shopImgviewRecyViewAdapter);
            shopImgviewRecyViewAdapter.setData(shopViewBean.getImages());

            // Server type 11 hides the title bar and type 10 shows it; this is the only difference
            // between the two types that share this layout.
            if (shopViewBean.getType()==11){
                binding.rlTitle.setVisibility(View.GONE);
            }else {
                binding.rlTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 分类视图
     */
    private class ShopClassifyViewBindViewHold extends RecyclerView.ViewHolder {
        private final ShopItemClassifyBinding binding;

        public ShopClassifyViewBindViewHold(@NonNull ShopItemClassifyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        /**
         * Rebuilds the flow layout from the bean's images on each bind, one sized image view per
         * entry, each opening its own deep link; getImages must not be null.
         */
        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            // Clearing first keeps a recycled holder from adding a second set of images.
            binding.flowLayout.removeAllViews();
            // A null or empty title hides the title bar.
            if (shopViewBean.getTitle()==null||shopViewBean.getTitle().equals("")){
                binding.rlTitle.setVisibility(View.GONE);
            }else {
                binding.rlTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(shopViewBean.getTitle());
            }
                for (int i = 0; i < shopViewBean.getImages().size(); i++) {
                    Shopv2Module.ResultBean.ShopViewBean.ImagesModle imagesModle = shopViewBean.getImages().get(i);
                    View view = LayoutInflater.from(context).inflate(R.layout.img_view, null);
                    ImageView iv = view.findViewById(R.id.image);
                    int screenWidth = ScreenUtils.getScreenWidth()  ;
                    Glide.with(context).load(imagesModle.getImageUrl()).into(iv);
                    ViewGroup.LayoutParams layoutParams=iv.getLayoutParams();
                    // Width is the screen width times the image scale minus 25dp converted by
                    // UIUitls.dip2px; on a 1080 pixel screen a scale of 0.5 gives 540 pixels minus
                    // that margin.
                    layoutParams.width= (int) (screenWidth*imagesModle.getScale()-UIUitls.dip2px(25));
                    // Height scales the image's own height by the screen width over the bean's
                    // width, the same ratio the banner row uses.
                    layoutParams.height= (int) ((screenWidth/shopViewBean.getWidth())*imagesModle.getHeight());
                    iv.setLayoutParams(layoutParams);
                    // Images wider than half the screen get 16dp right padding besides the 12dp
                    // bottom padding that every image gets.
                    if (imagesModle.getScale()>0.5){
                        view.setPadding(0,0,UIUitls.dip2px(16),UIUitls.dip2px(12));
                    }else {
                        view.setPadding(0,0,0,UIUitls.dip2px(12));
                    }
                    // Each view keeps its own image entry, so a click navigates to that entry's
                    // deep link.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NavigatorUtils.Companion.navigate(imagesModle.getDeepLink(),context);
                        }
                    });
                    binding.flowLayout.addView(view);
            }
        }
    }

    /**
     * 空视图
     */
    private class ShopNonewViewBindViewHold extends RecyclerView.ViewHolder {
        private final ShopItemNoneViewBinding binding;
        public ShopNonewViewBindViewHold(@NonNull ShopItemNoneViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        /**
         * Rows whose server type is not recognised bind nothing and show only the inflated empty
         * layout.
         */
        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
        }
    }
}
