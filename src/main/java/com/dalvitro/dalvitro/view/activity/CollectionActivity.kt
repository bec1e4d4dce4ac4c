/*
 * Shows the products of one collection in a staggered grid, with a slide-in filter panel, a sort
 * popup and a two-headed price bar that narrow the list. Intent extras supply the collection id,
 * title, an optional filter query string and parentSkus; initData turns them into the shared
 * filter map and starts the first load. Each request goes through CollectionPresenter with the
 * current skip offset, and results come back through products(), which replaces or appends rows
 * and advances skip. Filter options arrive in filter(), from the cache or the presenter, and feed
 * the drawer adapter and price bar. Injection must run before super.onCreate, and initEvent before
 * initData.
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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.bar.DoubleHeadedDragonBar

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ActivityCategoryDetailBinding
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule
import com.dalvitro.dalvitro.internal.dl.modules.ProductFilterModule
import com.dalvitro.dalvitro.mapper.ConstantsMapper
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.CollectionSizeAdapter
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter
import com.dalvitro.dalvitro.view.adapter.SingleChoiceAdapter
import com.dalvitro.dalvitro.view.adapter.ViewDrawerFilterAdapter
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.fragment.FilterFragment
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView
import com.dalvitro.dalvitro.view.presenter.CollectionPresenter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.FilterEntity
import com.garrivan.domain.entity.FilterSelectionEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * Serves as the MVP view for CollectionPresenter: the presenter pushes products, filter options,
 * loading state and like results back through the ProductFilterView overrides below.
 */
class CollectionActivity : MvpActivity<ProductFilterView, CollectionPresenter>(), ProductFilterView {

    var collectionAdapter: CollectionSizeAdapter? = null
    /**
     * Cache of FilterAdapter pages keyed by position, so each page's fragment is built only once.
     */
    private val fragments = SparseArray<FilterFragment>()
    private var collectionId: String? = null
    private var viewDataBinding: ActivityCategoryDetailBinding? = null
    private var viewdrawerAdapter: ViewDrawerFilterAdapter? = null
    var mAdapter: ProductCollectionAdapter? = null
    /**
     * Offset of the next page to request; reset to 0 by a fresh load and advanced by products() by
     * the number of rows added.
     */
    private var skip: Int = 0
    /**
     * Index of the row chosen in the sort popup, from 0 to 4; sent as the "sort" value of the
     * filter map.
     */
    private var sort: Int = 0
    /**
     * Query parameters sent with every product request; filled from the launch filter string,
     * rebuilt by createFilter and emptied by the Clear button.
     */
    private var filter: HashMap<String, String> = HashMap()
    /**
     * Taken from the deep-link extra and passed to the presenter as its own argument, apart from
     * the filter map.
     */
    private var parentSkus = ""
    private lateinit var rcv_size: RecyclerView
    private lateinit var rcv_tags: RecyclerView
    private lateinit var iv_size: ImageView
    /**
     * Currency unit text from getDataDollect, used as a prefix on the price labels; null until
     * that reply arrives.
     */
    var unit: String? = null
    /**
     * Upper bound of the price bar, taken from the filter data, or 100 when the data gives 0.
     */
    var maxPrice: Int = 0
    /**
     * minMoney and maxMoney hold the range last chosen on the price bar; createFilter sends them
     * as startPrice and endPrice.
     */
    var minMoney: Int = 0
    var maxMoney: Int = 100
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Buffer reused by the scroll listener for the last visible position of each span; allocated
     * on first scroll.
     */
    private var last: IntArray? = null
    private var selectionTagsEntity = arrayListOf<FilterSelectionEntity>()

    /**
     * Set by initialInjector, which onCreate calls before super.onCreate, so getPresenter can
     * return it to any base-class code that runs there.
     */
    @Inject
    lateinit var collectionPresenter: CollectionPresenter

    companion object {
        /**
         * The optional filter string is parsed by initData as URL-style parameters.
         */
        fun navigator(context: Context, id: String, name: String? = null, filter: String? = null): Intent {
            val intent = Intent(context, CollectionActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("name", name)
            intent.putExtra("filter", filter)
            return intent
        }

        /**
         * Unlike navigator, parentSkus travels as its own extra instead of inside a filter string.
         */
        fun navigatorDeeplink(context: Context, id: String, name: String? = null, parentSkus: String? = null): Intent {
            val intent = Intent(context, CollectionActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("name", name)
            intent.putExtra("parentSkus", parentSkus)
            return intent
        }
    }

    override fun getPresenter(): CollectionPresenter {
        return collectionPresenter
    }

    /**
     * initEvent wires views and listeners before initData starts the first load and may apply
     * cached filter options at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_detail)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_detail)
        viewDataBinding?.srl?.setColorSchemeResources(R.color.colorAccent)
        mAdapter = ProductCollectionAdapter()
        viewDataBinding?.rcvProduct?.adapter = mAdapter
        // The layout manager is kept for the scroll listener's last-visible check and for
        // scrolling back to the top after a fresh load.
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(viewDataBinding?.rcvProduct, mAdapter)
        initEvent()
        initData()
    }

    private fun initialInjector() {
        DaggerProductFilterComponent
                .builder()
                .applicationComponent(applicationComponent)
                .categoryModule(CategoryModule())
                .productFilterModule(ProductFilterModule())
                .build().inject(this)
    }

    private fun initData() {
        collectionId = intent.getStringExtra("id")
        val title = intent.getStringExtra("name")
        // Falls back to the generic collections title when no name extra was given.
        findViewById<TextView>(R.id.tv_title).text = UIUitls.getConvert(if (TextUtils.isEmpty(title)) getString(R.string.collections) else title)
        // Cached filter options are applied at once without a network call; otherwise the
        // presenter fetches them with the same code and delivers them later through filter().
        var key = ConstantsMapper.connect("app_cache", "APP0010")
        var filterData = ACache.get(context()).getAsString(key)
        if (!TextUtils.isEmpty(filterData)) {
            filter(JsonSerializerUtil().deserializeToObject(filterData, FilterEntity::class.java))
        } else {
            collectionPresenter.filter("APP0010")
        }
        initPromotionButton()
        // Each non-empty parameter is copied under the key the request expects, renaming color to
        // colors and size to sizes; currency, tags and sort are always put, tags even when absent
        // from the string.
        if (intent.getStringExtra("filter") != null) {
            var filterUrl = intent.getStringExtra("filter")

            var color = UrlParamFetcher.getParamByKey(filterUrl, "color")
            var size = UrlParamFetcher.getParamByKey(filterUrl, "size")
            var startPrice = UrlParamFetcher.getParamByKey(filterUrl, "startPrice")
            var endPrice = UrlParamFetcher.getParamByKey(filterUrl, "endPrice")
            var tags = UrlParamFetcher.getParamByKey(filterUrl, "tags")
            var param = UrlParamFetcher.getParamByKey(filterUrl, "parentSkus")

            if (param != null && param != "") {
                filter.put("parentSkus", param);
            }
            if (color != null && color != "") {
                filter.put("colors", color);
            }
            if (size != null && size != "") {
                filter.put("sizes", size);
            }
            if (endPrice != null && endPrice != "") {
                filter.put("endPrice", endPrice)
            }
            if (startPrice != null && startPrice != "") {
                filter.put("startPrice", startPrice)
            }
            filter.put("currency", "USD")
            filter.put("tags", tags)
            filter.put("sort", sort.toString())
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("parentSkus"))) {
            var parentSkus = intent.getStringExtra("parentSkus")
            this.parentSkus = parentSkus
        }
        // First load always starts from offset 0.
        loadData(false)
    }

    /**
     * A fresh load resets skip, a load-more keeps it; pages are 26 rows. Example: after a first
     * page of 26 rows skip is 26, so scrolling to the end asks for rows starting at 26.
     */
    private fun loadData(isLoadMore: Boolean) {
        if (!isLoadMore) {
            skip = 0
        }
        collectionPresenter.collectionProduct(collectionId, filter, skip, parentSkus, 26, isLoadMore)
    }

    private fun initEvent() {
        rcv_size = findViewById(R.id.rcv_size)
        rcv_tags = findViewById(R.id.rcv_tags)
        iv_size = findViewById(R.id.iv_size)
        // Starts the currency request; its reply can arrive before or after the filter options,
        // and both paths fill the price labels.
        getDataDollect()
        // Swallows clicks on the drawer's touch area so they don't reach the views beneath
        viewDataBinding?.viewFilter!!.lineTouch.setOnClickListener { }
        findViewById<NotificationView>(R.id.ib_bag).visibility = View.VISIBLE
        // Badge shows the cart item count held by the session when the screen is built.
        findViewById<NotificationView>(R.id.ib_bag).setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)
        findViewById<NotificationView>(R.id.ib_bag).setOnClickListener {
            startActivity(Intent(this, ShoppingCartActivity::class.java))
        }
        viewDataBinding?.linerSearch!!.setOnClickListener {
            startActivity(Intent(this, SearchActivity::class.java))
        }
        findViewById<ImageView>(R.id.iv_filter_close).setOnClickListener {
            findViewById<View>(R.id.view_filter).visibility = View.GONE
        }
        viewDataBinding?.srl?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresh()
            }
        })
        viewDataBinding?.rcvProduct?.addOnScrollListener(ScrollListener())

        viewDataBinding?.includeToolbar?.ibBack?.setOnClickListener {
            finish()
        }
        viewDataBinding?.srl?.setColorSchemeResources(R.color.black);

        // Clear empties the whole map, sort included, drops every item's selections, hides the
        // panel and reloads from the first page.
        viewDataBinding?.viewFilter?.tvClear?.setOnClickListener {
            filter.clear()
            for (i in 0..mFilter!!.filterItems.size.minus(1)) {
                mFilter?.filterItems!![i].selectionEntity.clear()
            }
            viewdrawerAdapter!!.notifyDataSetChanged()
            viewDataBinding?.viewFilter!!.root.visibility = View.GONE
            loadData(false)
        }
        // Apply rebuilds the map from the drawer selections, price range and sort, then reloads
        // from the first page.
        viewDataBinding?.viewFilter?.tvApply?.setOnClickListener {
            createFilter()
            viewDataBinding?.viewFilter!!.root.visibility = View.GONE
            loadData(false)
        }
        viewDataBinding?.llRefine?.setOnClickListener {
            // The panel opens only once filter options have arrived in mFilter.
            if (mFilter == null) return@setOnClickListener
            viewDataBinding?.viewFilter!!.root.visibility = View.VISIBLE
        }
        viewDataBinding?.llSort?.setOnClickListener {
            showSortList()
        }
        mAdapter?.onButtonClickListener = ButtonClickListener(this)
        // getMinMaxString formats the bar's label, e.g. 10 and 80 give "10~80". onEndTouch keeps
        // the range only when a drag ends, truncating the floats, so 12.7 becomes 12.
        findViewById<DoubleHeadedDragonBar>(R.id.bar_price).setCallBack(object : DoubleHeadedDragonBar.DhdBarCallBack {
            override fun getMinMaxString(min: Int, max: Int): String {
                Log.e("getMinMaxString", min.toString() + "~" + max)
                return min.toString() + "~" + max
            }

            override fun onEndTouch(min: Float, max: Float) {
                minMoney = min.toInt()
                maxMoney = max.toInt()
                findViewById<TextView>(R.id.tv_perce_v1).text = (unit ?: "") + minMoney
                findViewById<TextView>(R.id.tv_perce_v2).text = (unit ?: "") + maxMoney
            }
        })
    }

    /**
     * Returns without changing the button when the session has no messages. A message found under
     * the fixed key shows the button; its image loads only when the message is enabled, and a
     * click hands the message text to the deep-link handler.
     */
    private fun initPromotionButton() {
        if (BaseApplication.mSession == null || BaseApplication.mSession.allMessages == null) return

        val message = BaseApplication.mSession.allMessages["M1068"]

        if (message == null) {
            viewDataBinding?.ibPromotion!!.visibility = View.GONE
        } else {
            viewDataBinding?.ibPromotion!!.visibility = View.VISIBLE
            if (message.enable) {
                Glide.with(this)
                        .load(message.imageUrl)
                        .centerCrop()
                        .into(viewDataBinding?.ibPromotion!!)
            }
            viewDataBinding?.ibPromotion!!.setOnClickListener {
                DeepLinkUtils.getInstance().deepLink(this@CollectionActivity, message.message)
            }
        }
    }

    /**
     * Builds a fresh popup each time, listing the sort names from the string array.
     */
    private fun showSortList() {
        val arry = getResources().getStringArray(R.array.product_sorter)
        // 用于PopupWindow的View
        val contentView = LayoutInflater.from(this).inflate(R.layout.sortby_popowindows, null)
        // 创建PopupWindow对象，指定宽度和高度
        val sortPopup = PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true)
        val list = arry.asList()
        val adapter = SingleChoiceAdapter(list)
        contentView.findViewById<ListView>(R.id.list_sortby).setAdapter(adapter)
        contentView.findViewById<ListView>(R.id.list_sortby).setDividerHeight(0)
        contentView.findViewById<ListView>(R.id.list_sortby).setOnItemClickListener { adapterView, view, i, l ->
            when(i){
                0 -> sort = 0
                1 -> sort = 1
                2 -> sort = 2
                3 -> sort = 3
                4 -> sort = 4
            }
            createFilter()
            adapter.setSelect(sort)
            refresh()
            sortPopup.dismiss()
        }
        // Marks the current sort row before the popup appears.
        adapter.setSelect(sort)

        //*IMPORTANT*设置true后主动关闭的事件onTouch(MotionEvent)才会触发
        sortPopup.setTouchable(true)

        // Touching the liner_01 area of the popup layout closes the popup and consumes the touch.
        contentView.findViewById<LinearLayout>(R.id.liner_01).setOnTouchListener { _, _ ->
            sortPopup.dismiss()
            true
        }
        // Returning false lets every touch continue to the popup's own handling.
        sortPopup.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return false
            }
        })
        contentView.findViewById<LinearLayout>(R.id.liner_01).setOnTouchListener { _, _ ->
            sortPopup.dismiss()
            true
        }
        sortPopup.setOnDismissListener { }
        //显示PopupWindow
        sortPopup.showAsDropDown(viewDataBinding?.llSort!!)
    }

    /**
     * Builds the query filter from the selected filter items, the price range and the sort order.
     */
    private fun createFilter() {
        // The map is cleared first so deselected values disappear; this also drops entries that
        // came from the launch filter string, such as parentSkus, currency and tags. Without
        // filter items only sort is sent.
        if (filter == null) return
        filter?.clear()
        if (mFilter?.filterItems == null) {
            filter?.put("sort", sort.toString())
            return
        }
        for (i in 0..mFilter?.filterItems!!.size!!.minus(1)) {
            var entity = mFilter?.filterItems!![i]
            // Selected values are joined with commas under the item title plus "s", and the
            // trailing comma is cut off. Example: title color with Red and Blue selected gives
            // colors = "Red,Blue".
            if (entity.selectionEntity.size > 0) {
                var value = ""
                entity.selectionEntity.forEach {
                    value = value + it.value + ","
                }
                value = value.substring(0, value.length - 1)
                filter?.put(entity.title + "s", value)
            }
        }
        // Price bounds are always sent, so an untouched bar sends 0 up to maxPrice.
        filter?.put("startPrice", minMoney.toString())
        filter?.put("endPrice", maxMoney.toString())
        filter?.put("sort", sort.toString())
    }

    /**
     * Keeps the scroll listener to one load-more request at a time; set when a load-more starts
     * and cleared by products() once rows arrive.
     */
    private var isLoading = false

    /**
     * Triggers the next page when scrolling down reveals the footer. The last visible position is
     * the largest across all spans. The footer sits right after the products, so with 26 products
     * it is position 26. No load starts while the swipe-refresh spinner shows.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val lastVisibleItem: Int
            if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null)
                    // One slot per span, as findLastVisibleItemPositions requires.
                    last = IntArray(layoutManager!!.spanCount)

                val lastPositions = layoutManager!!.findLastVisibleItemPositions(last)
                Arrays.sort(lastPositions)
                lastVisibleItem = lastPositions[lastPositions.size - 1]
            } else
                lastVisibleItem = 0
            if (dy > 0) {
                val isFooterVisible = lastVisibleItem == mAdapter?.products?.size!!
                if (isFooterVisible && !isLoading) {
                    if (viewDataBinding?.srl?.isRefreshing == true) return
                    isLoading = true
                    // Footer status 0 is set before the request, and products() sets 1 when a page
                    // comes back empty.
                    mAdapter?.setFooterStatus(0)
                    loadMore()
                }
            }
        }
    }

    private fun loadMore() {
        loadData(true)
    }

    private fun refresh() {
        loadData(false)
    }

    /**
     * Sets the window alpha and turns on dimming behind the window.
     */
    private fun bgAlpha(bgAlpha: Float) {
        val lp = getWindow().getAttributes()
        lp.alpha = bgAlpha
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        getWindow().setAttributes(lp)
    }

    /**
     * Redraws a single product row, for example after its like state changes.
     */
    override fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    override fun showError(message: String?) {
        showSnackBar(message)
    }

    override fun showRetry() {

    }

    override fun hideRetry() {

    }

    /**
     * Loading state is shown through the swipe-refresh spinner, which the scroll listener also
     * checks.
     */
    override fun showLoading() {
        viewDataBinding?.srl?.isRefreshing = true
    }

    override fun hideLoading() {
        viewDataBinding?.srl?.isRefreshing = false
    }

    /**
     * An empty page sets footer status 1 and, on a fresh load, empties the list; it returns before
     * skip and isLoading are touched. A non-empty page replaces the list and scrolls to the top,
     * or is appended with a range insert starting at the old size.
     */
    override fun products(result: List<ProductEntity>?, isLoadMore: Boolean) {
        if ((result as ArrayList<ProductEntity>).isEmpty()) {
            mAdapter?.setFooterStatus(1)
            if (!isLoadMore) {
                mAdapter!!.products = ArrayList()
                mAdapter!!.notifyDataSetChanged()
            }
            return
        }
        // Rows are first passed through ProductListViewItem, and skip advances by the size of this
        // list.
        val list = ProductListViewItem.getLstInfoList(this, result) as ArrayList<ProductEntity>
        AmazonEventNameUtils.ProductListRefresh()
        if (!isLoadMore) {
            mAdapter?.products = list
            mAdapter?.notifyDataSetChanged()
            layoutManager?.scrollToPosition(0)
        } else {
            var lstProducts = mAdapter?.products
            var positionStart = lstProducts?.size
            lstProducts?.addAll(list)
            mAdapter?.products = lstProducts!!
            mAdapter?.notifyItemRangeInserted(positionStart!!, list.size)
        }
        // Example: two pages of 26 rows leave skip at 52 for the next request.
        skip += list.size
        isLoading = false
    }

    /**
     * Filter options; null until filter() receives data, which gates the Refine and Clear buttons.
     */
    private var mFilter: FilterEntity? = null

    /**
     * Null data hides the filter bar. With two or more items, those with isDisplay false are
     * removed; stepping i back after a removal rechecks the item that shifted into slot i. With
     * fewer than two items nothing is removed.
     */
    override fun filter(result: FilterEntity?) {
        if (result == null) {
            viewDataBinding?.llFilter?.visibility = View.GONE
            return
        }
        mFilter = result
        if (mFilter!!.filterItems.size >= 2) {
            var i = 0
            while (i < mFilter!!.filterItems.size) {
                if (!mFilter!!.filterItems[i].isDisplay) {
                    mFilter!!.filterItems.removeAt(i)
                    i--
                }
                i++
            }
        }
        // The first two remaining items name the two filter headings only when more than one
        // remains.
        if (mFilter!!.filterItems.size > 1) {
            viewDataBinding!!.tv01.text = UIUitls.toUpperCaseFirstOne(mFilter!!.filterItems[0].fieldName)
            viewDataBinding!!.tv02.text = UIUitls.toUpperCaseFirstOne(mFilter!!.filterItems[1].fieldName)
        }

        viewdrawerAdapter = ViewDrawerFilterAdapter()


        var rcv_filter:RecyclerView = findViewById(R.id.rcv_filter)
        rcv_filter.layoutManager= LinearLayoutManager(this)
        rcv_filter.adapter = viewdrawerAdapter

        viewdrawerAdapter!!.setProductEntities(mFilter!!.filterItems)

        // A max price of 0 falls back to 100. maxMoney is reset to the max, so the bar's full
        // range is sent until the user drags it.
        maxPrice = mFilter!!.getMaxPrice()
        if (mFilter!!.getMaxPrice() == 0) {
            maxPrice = 100
        }
        // Labels are written here only if the currency unit has already arrived; otherwise
        // getDataDollect writes them when it does.
        if (!TextUtils.isEmpty(unit)) {
            findViewById<TextView>(R.id.tv_perce_v1).text = unit + 0
            findViewById<TextView>(R.id.tv_perce_v2).text = unit + maxPrice
        }
        maxMoney = maxPrice;
        findViewById<DoubleHeadedDragonBar>(R.id.bar_price).setMaxValue(maxPrice)
        findViewById<DoubleHeadedDragonBar>(R.id.bar_price).setMinValue(0)
    }

    // Fetches the currency unit and shows it on the price labels
    fun getDataDollect() {
        // Reads the "unit" field from the result parsed as a JSON object. A missing body, a false
        // success flag or a JSON error leaves the labels unchanged, and a failed call is ignored.
        var call = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
        call.getCurrencry().enqueue(object : retrofit2.Callback<BaseResponse<*>> {
            override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
                if (response.body() == null) return
                if (response.body()!!.success) {
                    if (response.body()!!.result.toString() == null) {
                        return
                    }
                    try {
                        val jsonObject = JSONObject(response.body()!!.result.toString())
                        findViewById<TextView>(R.id.tv_price_01).text = jsonObject.getString("unit")
                        findViewById<TextView>(R.id.tv_price_02).text = jsonObject.getString("unit")
                        unit = jsonObject.getString("unit")
                        // A nonzero maxPrice means filter() already ran, so the range labels are
                        // filled here with the unit.
                        if (maxPrice != 0) {
                            findViewById<TextView>(R.id.tv_perce_v1).text = jsonObject.getString("unit") + "0"
                            findViewById<TextView>(R.id.tv_perce_v2).text = jsonObject.getString("unit") + maxPrice
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {

            }
        })
    }

    /**
     * like is the new state: true shows the added-to-wishlist message, false the removed one.
     */
    override fun likeProduct(like: Boolean) {
        if (like) showSnackBar(getString(R.string.snack_add_wishlist))
        else showSnackBar(getString(R.string.remove_wishlist))
    }

    /**
     * On each ACTION_DOWN the keyboard is hidden when an EditText has focus and the touch lands
     * outside it, then the event goes through normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {

                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * Compares the touch point with the field's rectangle in window coordinates; the comparisons
     * are strict, so a touch on the edge counts as outside. Example: a field at left 20 and width
     * 100 keeps the keyboard for x = 60 but hides it for x = 130. A null or non-EditText view
     * gives false.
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

    private inner class ButtonClickListener(context: Context) : ProductCollectionAdapter.OnButtonClickListener {
        var context: Context? = null

        init {
            this.context = context
        }

        override fun onLike(position: Int, id: String, like: Boolean) {
            // A logged-out user is sent to login, and the like request is not made.
            val shouldLogin = !BaseApplication.mSession.hasLogin()
            if (shouldLogin) {
                onLogin()
                return
            }
            // The adapter passes the opposite of the current like state, so each click toggles it.
            presenter?.productLike(position, id, like)
        }

        /**
         * Shows the progress indicator, then fetches the product detail; QuickAddCallback handles
         * the reply.
         */
        override fun onBuy(product: ProductEntity) {
            showIndicator()
            ApiConnection.getNoRxjavaInstance(this@CollectionActivity).createApi(AppApi::class.java).productDetail2(product.id, null).enqueue(QuickAddCallback(this@CollectionActivity))
        }

        override fun onLogin() {
            loginIn()
        }
    }

    /**
     * Pager adapter with one page per filter item; the count stays 0 until mFilter is set.
     */
    private inner class FilterAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(
                position: Int
        ): Fragment {
            // A page's fragment is built once from its filter item and then served from the
            // fragments cache.
            var fragment: FilterFragment? = fragments.get(position)
            if (fragment == null) {
                val filerItemEntity = if (mFilter == null || mFilter!!.filterItems == null) null else mFilter!!.filterItems[position]
                fragment = FilterFragment.newInstance(filerItemEntity)
                fragments.put(position, fragment)
            }
            return fragment!!
        }

        override fun getPageTitle(position: Int): CharSequence {
            val item = if (mFilter == null || mFilter!!.filterItems == null) null else mFilter!!.filterItems[position]
            // A null title becomes the text "null" through toString.
            return item?.title.toString()
        }

        override fun getCount(): Int {
            return if (mFilter == null) 0 else if (mFilter!!.filterItems == null) 0 else mFilter!!.filterItems.size
        }
    }

}
