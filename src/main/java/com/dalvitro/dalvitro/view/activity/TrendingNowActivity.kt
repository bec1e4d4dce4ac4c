/*
 * Shows a paged, staggered-grid product list that the presenter fills from a filter map and a skip
 * offset, with a side filter panel, a price range bar and a sort popup. onCreate injects the
 * presenter first, wires the views and listeners in initEvent, and then starts the first load in
 * initData. The filter definition comes from ACache when a cached copy exists; otherwise it comes
 * from the presenter, which calls back into filter(). Choices made in the filter panel, on the
 * price bar and in the sort list are gathered into the shared `filter` HashMap by createFilter,
 * and every reload sends that map to trendingProduct. Results come back through products(), which
 * replaces or appends the adapter data and advances skip, while the scroll listener asks for the
 * next page once the end of the list is visible and no load is running.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow

import androidx.appcompat.widget.ListPopupWindow
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.bar.DoubleHeadedDragonBar

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent
import com.dalvitro.dalvitro.internal.dl.modules.ProductFilterModule
import com.dalvitro.dalvitro.mapper.ConstantsMapper
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter
import com.dalvitro.dalvitro.view.adapter.SingleChoiceV2Adapter
import com.dalvitro.dalvitro.view.adapter.ViewDrawerFilterAdapter
import com.dalvitro.dalvitro.view.customview.SimpleLuckyDrawWebViewDialog
import com.dalvitro.dalvitro.view.fragment.FilterFragment
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView
import com.dalvitro.dalvitro.view.presenter.TrendingNowPresenter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.FilterEntity
import com.garrivan.domain.entity.FilterSelectionEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils

import java.util.Arrays

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_category_detail.*
import kotlinx.android.synthetic.main.view_drawer_filter.*
import kotlinx.android.synthetic.main.view_normal_toolbar.*

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * Implements ProductFilterView so the presenter can push products, the filter definition, loading
 * state and like results back to this screen; getPresenter returns the injected instance.
 */
class TrendingNowActivity : MvpActivity<ProductFilterView, TrendingNowPresenter>(), ProductFilterView {
    /**
     * Set by initialInjector, which onCreate calls before anything else, so it is assigned before
     * any listener or load uses it.
     */
    @Inject
    lateinit var trendingNowPresenter: TrendingNowPresenter
    private var mAdapter: ProductCollectionAdapter? = null
    /**
     * Set to true by ScrollListener when it starts a next-page request, and cleared at the end of
     * products(); while true, no further page is requested.
     */
    private var isLoading = false
    /**
     * Query parameters for trendingProduct. It is seeded from the intent's "filter" URL in
     * initData, rebuilt from scratch by createFilter, and emptied by the Clear button.
     */
    private var filter: HashMap<String, String> = HashMap()
    /**
     * Caches one FilterFragment per page index, so FilterAdapter.getItem creates each page's
     * fragment only once.
     */
    private val fragments = SparseArray<FilterFragment>()
    /**
     * The chosen price range from bar_price as whole numbers; createFilter sends these values as
     * startPrice and endPrice.
     */
    private var minMoney: Int = 0
    private var maxMoney: Int = 100
    /**
     * Upper bound of the price bar, taken from the filter entity; filter() replaces 0 with 100.
     */
    private var maxPrice: Int = 0
    /**
     * Offset of the next page. A fresh load resets it to 0, and products() advances it by the
     * number of items received.
     */
    private var skip: Int = 0
    /**
     * Stays null until filter() receives a non-null entity; ll_refine ignores taps until then.
     */
    private var mFilter: FilterEntity? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    private var unit: String? = null
    private var viewdrawerAdapter: ViewDrawerFilterAdapter? = null
    /**
     * Sort options from the sorterV2 request; showSortList does nothing until they arrive.
     */
    private var mFilterList: List<FilterSelectionEntity>? = null
    /**
     * Index of the chosen sort option, taken from the popup row position and sent as "sort".
     * Because it starts at 1, the second row is preselected.
     */
    private var sort: Int = 1
    var listPopupWindow: ListPopupWindow? = null
    /**
     * Buffer reused by findLastVisibleItemPositions; it is allocated on the first scroll with one
     * slot per span.
     */
    private var last: IntArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        initialInjector()
        super.onCreate(savedInstanceState)
        // The synthetic view references used in initEvent and initData resolve against this
        // layout, so it must be set before they run.
        setContentView(R.layout.activity_category_detail)
        srl.setColorSchemeResources(R.color.black)
        // initEvent creates mAdapter and the layout manager before initData issues the first
        // request and possibly calls filter() synchronously from the cache.
        initEvent()
        initData()
    }



    /**
     * Sets the title from the "title" extra or the default string, loads the filter definition,
     * merges parameters from the "filter" URL, then starts the first page.
     */
    private fun initData() {
        if (intent.getStringExtra("title") != null) {
            tv_title.text = intent.getStringExtra("title")
        } else {
            tv_title.text = getString(R.string.trending_now)
        }
        //缓存获取过种
        val api = ConstantsMapper.connect("app_cache","APP0010")
        // When the cached string is non-empty it is deserialized and passed straight to filter()
        // on this thread. Otherwise the presenter fetches "APP0010" and reports back later through
        // filter().
        var filterString = ACache.get(context()).getAsString(api)
        if (!TextUtils.isEmpty(filterString)) {
            val entity = JsonSerializerUtil().deserializeToObject(filterString, FilterEntity::class.java)
            filter(entity)
        } else {
            trendingNowPresenter.filter("APP0010")
        }

        ll_sort.visibility = View.VISIBLE

        //解析filter参数
        if (intent.getStringExtra("filter") != null) {
            // Every parameter is read from the same URL. colors, sizes, endPrice and startPrice
            // are stored only when non-empty; currency is always set to "USD", and tags is stored
            // without the emptiness check.
            val  url=intent.getStringExtra("filter")
            val  colors=UrlParamFetcher.getParamByKey(url, "color")
            val  sizes=UrlParamFetcher.getParamByKey(url, "size")
            val  startPrice=UrlParamFetcher.getParamByKey(url, "startPrice")
            val  endPrice=UrlParamFetcher.getParamByKey(url, "endPrice")
            val  tags=UrlParamFetcher.getParamByKey(url, "tags")

            //颜色
            if (colors != null && colors != "") {
                filter.put("colors", colors)
            }
            if (sizes != null && sizes != "") {
                filter.put("sizes", sizes)
            }
            if (endPrice != null && endPrice != "") {
                filter.put("endPrice", endPrice)
            }
            if (startPrice != null && startPrice != "") {
                filter.put("startPrice", startPrice)
            }
            filter.put("currency","USD")
            filter.put("tags",tags)

            // At this point sort still holds its starting value of 1, so a list opened with URL
            // parameters uses the same sort the popup preselects.
            filter.put("sort", sort.toString())

        }
        // Runs whether or not a "filter" extra was present; without one the map is empty. The
        // spinner is turned on so that ScrollListener, which checks isRefreshing, won't page
        // during the first load.
        loadData(false)
        srl.isRefreshing = true
    }


    private fun initEvent() {
        ib_back.setOnClickListener({ finish() })

        // Pull-to-refresh reloads from skip 0 with the current filter map unchanged.
        srl.setOnRefreshListener({ loadData(false) })

        // An empty click listener makes the filter overlay consume taps, so they don't fall
        // through to the list behind it.
        view_filter.setOnClickListener(View.OnClickListener { })

        mAdapter = ProductCollectionAdapter()
        // The returned layout manager is kept because ScrollListener reads its spans and
        // products() scrolls it back to the top.
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(rcv_product,mAdapter!!)
        rcv_product.adapter = mAdapter

        // Starts the currency and sort option requests; both finish asynchronously.
        getDataDollect()

        ib_bag.visibility=View.VISIBLE
        // The cart badge count is read from the session once, at creation.
        ib_bag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)

        ib_bag.setOnClickListener(View.OnClickListener {
            startActivity(Intent(this, ShoppingCartActivity::class.java))
        })

        rcv_product.addOnScrollListener(ScrollListener())



        bar_price.setCallBack(object : DoubleHeadedDragonBar.DhdBarCallBack {
            override fun getMinMaxString(minValue: Int, maxValue: Int): String {
                Log.e("getMinMaxString", "$minValue~$maxValue")
                return "$minValue~$maxValue"
            }

            // The bar's values are truncated with toInt (12.7 becomes 12) and shown with the
            // currency prefix. They only reach the request when Apply or a sort choice calls
            // createFilter.
            override fun onEndTouch(minPercentage: Float, maxPercentage: Float) {
                minMoney = minPercentage.toInt()
                maxMoney = maxPercentage.toInt()
                tv_perce_v1.text = (unit ?: "") + minMoney
                tv_perce_v2.text = (unit ?: "") + maxMoney
            }
        })


        tv_clear?.let {
            // Empties every filter item's selections, redraws the drawer, hides the panel and
            // empties the map, which also drops price and sort. minMoney, maxMoney and sort keep
            // their values, so the next createFilter sends them again. mFilter!! relies on
            // ll_refine opening the panel only after mFilter is set.
            tv_clear.setOnClickListener({
                for (i in 0..mFilter!!.filterItems.size .minus(1)) {
                    mFilter!!.filterItems.get(i).selectionEntity.clear()
                }
                viewdrawerAdapter!!.notifyDataSetChanged()
                view_filter.visibility = View.GONE
                filter.clear()

                loadData(false)
            })
        }

        tv_apply?.let {
            // Rebuilds the map from the selections, price and sort, hides the panel and reloads
            // from page 0.
            tv_apply.setOnClickListener({
                createFilter()
                view_filter.visibility = View.GONE
                loadData(false)
            })
        }

        //关闭过滤视图
        iv_filter_close.setOnClickListener({
            view_filter.visibility = View.GONE
        })

        //实现搜索点击跳转到搜索界面
        liner_search.setOnClickListener(View.OnClickListener {
            startActivity(Intent(this, SearchActivity::class.java))
        })

        //打开filter过滤视图
        ll_refine.setOnClickListener({
            // Keeps the panel closed until the filter definition exists, which the Clear and Apply
            // handlers depend on.
            if (mFilter == null) return@setOnClickListener
            view_filter.visibility = View.VISIBLE
        })

        //打开排序列表
        ll_sort.setOnClickListener({
            showSortList()
        })

        //添加商品喜欢按钮点击事件
        mAdapter?.onButtonClickListener = object : ProductCollectionAdapter.OnButtonClickListener {
            // Forwards the row position, product id and new like state to the presenter.
            override fun onLike(position: Int, id: String, like: Boolean) {
                trendingNowPresenter.productLike(position, id, like)
            }

            override fun onBuy(product: ProductEntity) {
                // Shows the indicator, then requests product detail through the non-Rx Retrofit
                // instance; QuickAddCallback receives the response.
                showIndicator()
                ApiConnection.getNoRxjavaInstance(this@TrendingNowActivity).createApi(AppApi::class.java).productDetail2(product.id, null).enqueue(QuickAddCallback(this@TrendingNowActivity))
            }

            override fun onLogin() {
                loginIn()
            }
        }

        initPromotionButton()

        if (line_touch!=null)
        // An empty listener makes line_touch consume taps when that view exists in the layout.
        line_touch.setOnClickListener({ })
    }

    /**
     * Starts two independent requests, one for the currency unit and one for the sort options.
     * Their responses only update fields and labels.
     */
    fun getDataDollect() {
        var api = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
        api.currencry.enqueue(object : retrofit2.Callback<BaseResponse<*>> {
            override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
                if (response.body() == null) {
                    return
                }

                if (!response.body()!!.success) {
                    return
                }

                if (response.body()!!.result.toString() == null) {
                    return
                }


                try {
                    // The result is turned into text with toString and parsed as JSON. A
                    // JSONException, for example from a missing "unit" key, is printed and leaves
                    // the labels unchanged.
                    val s = response.body()!!.result.toString()
                    val jsonObject = JSONObject(s)
                    tv_price_01.setText(jsonObject.getString("unit"));
                    tv_price_02.setText(jsonObject.getString("unit"));
                    setUnit(jsonObject.getString("unit"));
                    // The range labels are written here only if filter() already ran and set
                    // maxPrice. If the currency arrives first, filter() writes them later using
                    // unit, so either order ends with both labels set.
                    if (maxPrice != 0) {
                        tv_perce_v1.setText(jsonObject.getString("unit") + "0");
                        tv_perce_v2.setText(jsonObject.getString("unit") + maxPrice);
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
            }
        })

        var sorts=ApiConnection.getInstance(this).createApi(AppApi::class.java).sorterV2

        sorts.enqueue(object : retrofit2.Callback<BaseResponse<List<FilterSelectionEntity>>> {
            override fun onResponse(call: Call<BaseResponse<List<FilterSelectionEntity>>>, response: Response<BaseResponse<List<FilterSelectionEntity>>>) {
                // Only a response that is HTTP-successful and carries the success flag stores the
                // sort list.
                if (!response.isSuccessful || !response.body()!!.success) {

                    return
                }

                if (!response.isSuccessful) {

                } else {
                    if (!response.body()!!.success) {

                    } else {
                        mFilterList = response.body()!!.result as List<FilterSelectionEntity>

                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse<List<FilterSelectionEntity>>>, t: Throwable) {
            }
        })


    }


    /**
     * 促销广告按钮
     */
    private fun initPromotionButton() {
        // Returns without touching the button if there is no session or message map. With no
        // "M1068" message the button is hidden. Otherwise it is shown, and its image is loaded
        // only when the message is enabled.
        if (BaseApplication.mSession == null || BaseApplication.mSession.allMessages == null) return
        val message = BaseApplication.mSession.allMessages.get("M1068")
        if (message == null) {
            ib_promotion.visibility = View.GONE
            return
        }
        ib_promotion.visibility = View.VISIBLE
        if (message?.enable!!) {
            Glide.with(this)
                    .load(message?.imageUrl)
                    .centerCrop()
                    .into(ib_promotion);
        }
        ib_promotion.setOnClickListener({

            // If the "M1220" message exists and is enabled, a lottery dialog opens, with the
            // access token appended when the user is logged in; otherwise the "M1068" message text
            // is passed to the deep-link handler.
            if (BaseApplication.mSession.allMessages.get("M1220") != null && BaseApplication.mSession.allMessages.get("M1220")!!.enable) {
                var url = "https://www.shop.example/i/lottery?isApp=true"
                if (BaseApplication.mSession.hasLogin()) {
                    url = "https://www.shop.example/i/lottery?isApp=true&accessToken=" + BaseApplication.mSession.getAccessToken()
                }
                SimpleLuckyDrawWebViewDialog.forMessage(url).show(fragmentManager, "insuranceMsg")

            } else {
                DeepLinkUtils.getInstance().deepLink(this, message.message)
            }
        })
    }


    /**
     * Builds a new focusable popup each time it opens, listing mFilterList with the current sort
     * preselected.
     */
    private fun showSortList() {
        if (mFilterList == null) return

        val contentView = LayoutInflater.from(this).inflate(
                R.layout.sortby_popowindows, null)

        val mPopWindow = PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true)

        val adapter = SingleChoiceV2Adapter(mFilterList!!)
        contentView.findViewById<ListView>(R.id.list_sortby).adapter = adapter
        contentView.findViewById<ListView>(R.id.list_sortby).dividerHeight=0
        // Choosing a row also runs createFilter, so the panel selections and the price range are
        // applied even if Apply was never pressed; the list then reloads from page 0.
        contentView.findViewById<ListView>(R.id.list_sortby).setOnItemClickListener({ parent, view, posttion, id ->
            sort=posttion
            createFilter()

            adapter.setSelect(posttion)
            loadData(false)
            mPopWindow.dismiss()

        })
        adapter.setSelect(sort)
        mPopWindow.isTouchable = true
        // Returning false lets touches reach the popup's own views as usual.
        mPopWindow.setTouchInterceptor(object : View.OnTouchListener {

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return false
            }


        })

        mPopWindow.setOnDismissListener(object : PopupWindow.OnDismissListener{
            override fun onDismiss() {

            }
        })

        // Any touch on liner_01 dismisses the popup and consumes the event.
        contentView.findViewById<LinearLayout>(R.id.liner_01).setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                mPopWindow.dismiss()
                return true
            }

        })
        // The popup is anchored below ll_refine.
        mPopWindow.showAsDropDown(ll_refine)




    }

    fun getMinMoney(): Int {
        return minMoney
    }

    fun setMinMoney(minMoney: Int) {
        this.minMoney = minMoney
    }

    fun getMaxMoney(): Int {
        return maxMoney
    }

    fun setMaxMoney(maxMoney: Int) {
        this.maxMoney = maxMoney
    }

    fun getMaxPrice(): Int {
        return maxPrice
    }

    fun setMaxPrice(maxPrice: Int) {
        this.maxPrice = maxPrice
    }

    fun getUnit(): String? {
        return unit
    }

    /**
     * Called by the currency response; filter() reads this value for its labels.
     */
    fun setUnit(unit: String?) {
        this.unit = unit
    }

    /**
     * 获取选中的集合放到哈希表当中
     */
    private fun createFilter() {

        // Clearing first means that URL-seeded keys such as colors, currency and tags disappear
        // after the first Apply or sort choice. When mFilter is null, intValue is 0 and the range
        // 0..-1 is empty.
        filter.clear()
        val intValue = mFilter?.filterItems?.size ?: 0
        for (i in 0..intValue .minus(1)){
            val entity = mFilter!!
                    .filterItems[i]
            // Example: an item titled "color" with selections "red" and "blue" adds "colors" =
            // "red,blue". An item with no selections adds nothing.
            if (entity.selectionEntity.size > 0) {
                var key = "";

                for (selection in entity.selectionEntity) {
                    key = key + selection.value + ","
                }
                // Because size is greater than 0, at least one comma was appended, so there is
                // always a trailing comma to cut.
                key = key.substring(0, key.length - 1)

                filter.put(entity.title + "s", key)

            }
        }
        // Price and sort are always added, even when nothing is selected.
        filter.put("startPrice", minMoney.toString())
        filter.put("endPrice", maxMoney.toString())
        filter.put("sort", sort.toString())

    }


    //筛选产品
    private fun loadData(isLoadMore: Boolean) {
        // A fresh load restarts paging at 0. Later pages use skip as advanced in products(); for
        // example, after a first page of 20 items the next request sends skip = 20.
        if (!isLoadMore) skip = 0
        trendingNowPresenter.trendingProduct(filter, skip, isLoadMore)
    }

    /**
     * Requests the next page when the list scrolls down to its end.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            var lastVisibleItem: Int = 0

            if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null) last = IntArray(layoutManager!!.spanCount)
                val into = layoutManager!!.findLastVisibleItemPositions(last)
                // Sorting puts the largest position across all spans last; for example, spans
                // reporting [19, 17] give 19.
                Arrays.sort(into)
                lastVisibleItem = into.get(into.size - 1)
            }

            if (dy > 0) {
                // Fires only on downward scrolls, when the last visible position equals
                // products.size (with 20 products, position 20), and only while no load or refresh
                // is running.
                if (lastVisibleItem == mAdapter?.products?.size!! && !isLoading && !srl.isRefreshing) {
                    isLoading = true

                    // Sets footer status 0 before the request; products() switches it to 1 when a
                    // page comes back empty.
                    mAdapter?.setFooterStatus(0)
                    loadData(true)
                }
            }
        }
    }

    /**
     * Builds the Dagger component from the application component and injects the presenter field.
     */
    private fun initialInjector() {
        DaggerProductFilterComponent.builder()
                .applicationComponent(applicationComponent)
                .productFilterModule(ProductFilterModule())
                .build().inject(this)
    }

    override fun getPresenter(): TrendingNowPresenter {
        return trendingNowPresenter
    }

    override fun showLoading() {
        srl.isRefreshing = true
    }

    override fun hideLoading() {
        srl.isRefreshing = false
    }

    /**
     * result must be non-null. An empty page sets footer status 1; on a fresh load it also clears
     * the list, while a load-more keeps the list, skip and isLoading as they are.
     */
    override fun products(result: List<ProductEntity>?, isLoadMore: Boolean) {
        if (result!!.isEmpty()) {
            mAdapter?.setFooterStatus(1)
            if (!isLoadMore) {
                mAdapter!!.products = ArrayList()
                mAdapter!!.notifyDataSetChanged()
            }
            return
        }
        // The cast requires the presenter to deliver an ArrayList at runtime.
        val listViewItem = ProductListViewItem.getLstInfoList(this, result as java.util.ArrayList<ProductEntity>) as java.util.ArrayList<ProductEntity>

        AmazonEventNameUtils.ProductListRefresh()

        if (!isLoadMore) {
            mAdapter?.products = listViewItem
            mAdapter?.notifyDataSetChanged()
            layoutManager?.scrollToPosition(0)
        } else {
            val size = mAdapter?.products?.size
            mAdapter?.products?.addAll(listViewItem)
            mAdapter?.products?.let { mAdapter?.products = it }

            // Inserts from the old size; for example, 20 existing rows plus 10 new ones notify an
            // insert at 20 with a count of 10.
            mAdapter?.notifyItemRangeInserted(size!!, listViewItem.size)
        }

        // Advances by the converted item count, which the next load-more sends as skip.
        skip += listViewItem.size
        isLoading = false
    }

    override fun showError(message: String?) {
        showSnackBar(message)
    }

    override fun showRetry() {

    }

    override fun hideRetry() {

    }

    /**
     * A null entity hides the filter bar and locks the drawer closed. Otherwise the entity is
     * stored and the price bar is set to the range 0..maxPrice.
     */
    override fun filter(result: FilterEntity?) {
        if (result == null) {
            ll_filter.visibility = View.GONE
            dl_filter.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            return
        }
        mFilter = result
        maxPrice = result.getMaxPrice()
        if (result.getMaxPrice() == 0)
            maxPrice = 100
        // The labels are written only when unit is already known; otherwise getDataDollect writes
        // them when the currency arrives.
        if (!TextUtils.isEmpty(unit)) {
            tv_perce_v1.text = unit + 0
            tv_perce_v2.text = "$unit$maxPrice"
        }

        // With maxMoney set to maxPrice, an untouched price bar makes Apply send the full range.
        maxMoney=maxPrice
        bar_price.setMaxValue(maxPrice)
        bar_price.setMinValue(0)

        // Hidden items are removed only when there are at least two items. The i-- after removeAt
        // rechecks the index that the next item has shifted into; for example, [A hidden, B, C
        // hidden] becomes [B]. tv_01 and tv_02 are labeled only if at least two items remain.
        if (result.filterItems.size>=2){

            var i = 0
            while (i < result.filterItems.size) {
                if (!result.filterItems[i].isDisplay){
                    result.filterItems.removeAt(i)
                    i--
                }
                i++
            }

            if (result.filterItems.size >= 2) {
                tv_01.setText(UIUitls.toUpperCaseFirstOne(result.filterItems[0].fieldName))
                tv_02.setText(UIUitls.toUpperCaseFirstOne(result.filterItems[1].fieldName))
            }
        }

        viewdrawerAdapter = ViewDrawerFilterAdapter()
        rcv_filter.layoutManager = LinearLayoutManager(this)
        rcv_filter.adapter = viewdrawerAdapter
        // The adapter gets the same list object as mFilter.filterItems, so Clear and createFilter
        // walk exactly the items the drawer shows.
        viewdrawerAdapter!!.setProductEntities(result.filterItems)


    }

    override fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    override fun likeProduct(like: Boolean) {
        if (like)
            this.showSnackBar(getString(R.string.snack_add_wishlist))
        else
            this.showSnackBar(getString(R.string.remove_wishlist))
    }

    /**
     * On a down event, hides the keyboard when a focused EditText is touched outside its bounds.
     * All other events go to the window directly and then to onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * Compares the event with the EditText's bounds in window coordinates. For a field at left 40,
     * top 200, size 300×60, a touch counts as inside only when 40<x<340 and 200<y<260, so a touch
     * on the edge counts as outside. Returns false when v is null or not an EditText.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * A pager over the filter items that returns a count of 0 while mFilter or its item list is
     * null. Its page titles come from toString, so a null title becomes "null".
     */
    private inner class FilterAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            var fragment: FilterFragment? = fragments.get(position)
            if (fragment == null) {
                val entity = mFilter?.filterItems?.get(position)
                fragment = FilterFragment.newInstance(entity)
                fragments.put(position, fragment)
            }
            return fragment!!
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFilter?.filterItems?.get(position)?.title.toString()
        }

        override fun getCount(): Int {
            if (mFilter == null) return 0
            return if (mFilter?.filterItems == null) 0 else mFilter?.filterItems!!.size
        }
    }
}
