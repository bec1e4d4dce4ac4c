/*
 * Shows a paged, staggered grid of new-arrival products with pull-to-refresh, load-more on scroll,
 * a sort popup, a filter panel with a price range bar, and per-item like and quick-buy actions. On
 * create it injects the repository and use case, starts the first page load and fetches the sort
 * options, filter definition and currency unit in parallel. Those three responses fill
 * mFilterList, mFilter, maxPrice and unit, which the sort, filter and price handlers read later.
 * Each sort or filter change rebuilds the shared filter field and reloads from offset 0.
 * ProductSubscriber then replaces or appends the adapter's products and advances skip.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.bar.DoubleHeadedDragonBar

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductListComponent
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter
import com.dalvitro.dalvitro.view.adapter.SingleChoiceV2Adapter
import com.dalvitro.dalvitro.view.adapter.ViewDrawerFilterAdapter
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.repository.ProductDataRepository
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.FilterEntity
import com.garrivan.domain.entity.FilterItemEntity
import com.garrivan.domain.entity.FilterSelectionEntity
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.LikeProductUseCase
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils

import java.util.Arrays

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewArrivalActivity : RxActivity<List<ProductEntity>>() {


    /**
     * Created in onCreate before any load, so the subscribers and listeners can reach it; every
     * use is still null-guarded.
     */
    private var mAdapter: ProductCollectionAdapter? = null
    /**
     * Filter groups from the server, null until the filter request succeeds. createFilter reads
     * each group's selectionEntity and the clear button empties it.
     */
    private var mFilter: FilterEntity? = null
    /**
     * Built only when the filter response arrives, so the clear button's non-null assertion needs
     * that response first.
     */
    private var viewdrawerAdapter: ViewDrawerFilterAdapter? = null
    /**
     * Paging offset sent to newArrivals: reset to 0 on a fresh load and increased by each page's
     * size. For example, pages of 26 and 26 make the next request use skip 52.
     */
    private var skip = 0
    /**
     * Reused buffer for the last visible position in each span, allocated once with the span
     * count.
     */
    private var last: IntArray? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Set when a load-more starts and cleared only after a page is handled, so scrolling can't
     * start a second load-more while one is running.
     */
    private var isLoading = false
    /**
     * Index into mFilterList, not a server value; createFilter turns it into the sorter value. It
     * starts at 1, so that entry is preselected when the popup first opens.
     */
    private var sort = 1
    private var mFilterList: List<FilterSelectionEntity>? = null
    /**
     * Filter sent with every page request; it starts empty, so the first load is unfiltered.
     */
    private var filter = FilterEntity()
    @Inject
    lateinit var productRepository: ProductDataRepository
    @Inject
    lateinit var likeProductUseCase: LikeProductUseCase
    /**
     * Currency label from the currency request, used as a prefix on the price range texts.
     */
    var unit: String? = null
    /**
     * Upper and lower ends of the price range, set from the bar on release. createFilter copies
     * them into endPrice and startPrice as strings.
     */
    var maxMoney = 100
    var minMoney = 0
    /**
     * Top of the price bar from the filter response, or 100 when the server reports 0; 0 here
     * means the filter has not arrived yet.
     */
    var maxPrice = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_detail)
        // Must run before loadData, since productRepository is lateinit and would throw if read
        // before injection.
        initialInjector()
        mAdapter = ProductCollectionAdapter()

        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(findViewById<RecyclerView>(R.id.rcv_product), mAdapter)
        findViewById<RecyclerView>(R.id.rcv_product).adapter = mAdapter
        // The first page loads before the listeners are attached; the spinner set below stays on
        // until ProductSubscriber.onComplete turns it off.
        loadData(false)
        findViewById<SwipeRefreshLayout>(R.id.srl).setColorSchemeResources(R.color.black)
        // While this is true, the scroll listener won't start a load-more, so no next page can
        // overlap the first page.
        findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = true
        initEvent()
        // The sort options, filter definition and currency unit requests race each other; each
        // callback checks what the others have already set.
        getPaymentMethods()

        getDataDollect()

        findViewById<NotificationView>(R.id.ib_bag).visibility=View.VISIBLE

        // Badge shows the cart count cached in the session at creation time; it isn't updated
        // later in this screen.
        findViewById<NotificationView>(R.id.ib_bag).setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)

        findViewById<NotificationView>(R.id.ib_bag).setOnClickListener({
            val intent = Intent(this, ShoppingCartActivity::class.java)
            startActivity(intent)
        })

    }

    private fun initialInjector() {

        DaggerProductListComponent.builder()
                .applicationComponent(getApplicationComponent())
                .productDataModule(ProductDataModule(BaseApplication.getContext()))
                .build()
                .inject(this)
    }

    /**
     * Wires every control. The clear, apply, sort and refine handlers all end in loadData(false)
     * or open panels whose data arrives from the requests started in onCreate.
     */
    private fun initEvent() {
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener({ finish() })

        findViewById<ImageView>(R.id.iv_right).setImageDrawable(resources.getDrawable(R.drawable.cart_dark))

        findViewById<ImageView>(R.id.iv_right).setOnClickListener({
            val intent = Intent(this, ShoppingCartActivity::class.java)
            startActivity(intent)
        })

        findViewById<ImageView>(R.id.iv_filter_close).setOnClickListener({
            findViewById<View>(R.id.view_filter).visibility = View.GONE
        })
        // Consumes clicks so they don't reach the views behind the filter panel
        findViewById<View>(R.id.view_filter).setOnClickListener { }

        findViewById<LinearLayout>(R.id.liner_search).setOnClickListener { view -> startActivity(Intent(this@NewArrivalActivity, SearchActivity::class.java)) }

        // A caller can override the screen title with a "title" extra; otherwise the new-arrival
        // string is shown.
        if (intent.getStringExtra("title") != null) {
            findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        } else {
            findViewById<TextView>(R.id.tv_title).text = getString(R.string.new_arrival)
        }
        findViewById<RecyclerView>(R.id.rcv_product).addOnScrollListener(ScrollListener())
        mAdapter?.onButtonClickListener = object : ProductCollectionAdapter.OnButtonClickListener {
            override fun onLogin() {
                // The login screen shown depends on the application's package name.
                if (packageName == "com.geeko.ivrose") {
                    startActivity(Intent(this@NewArrivalActivity, LoginActivity::class.java))
                } else {
                    startActivity(Intent(this@NewArrivalActivity, LoginBtfeelActivity::class.java))
                }
            }

            // Quick buy fetches the full product detail, opens a variant picker sheet, then adds
            // the chosen variant to the cart and opens the cart on success. Any failed or
            // unsuccessful response just hides the indicator and stops.
            override fun onBuy(productEntity: ProductEntity) {
                showIndicator()
                ApiConnection.getNoRxjavaInstance(this@NewArrivalActivity).createApi(AppApi::class.java).productDetail2(productEntity.id, null).enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
                    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                        hideIndicator()
                    }

                    override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                        hideIndicator()
                        if (!response!!.isSuccessful || response.body() == null || !response.body()!!.success) {
                            return
                        }
                        val productList = response.body()!!.result
                        val bottomSheet = EditVariantOutFitsBottomSheet.editProduct(productList)
                        // The state-loss tolerant commit lets the sheet open even if the response
                        // arrives after the activity saved its state.
                        supportFragmentManager
                                .beginTransaction()
                                .add(bottomSheet, "edit")
                                .commitAllowingStateLoss()
                        bottomSheet.onEditVariantListener = object : EditVariantOutFitsBottomSheet.OnEditVariantListener {
                            override fun onEdit(v: VariantEntity?, num: Int) {
                                // The cart endpoint takes a list, so the single chosen variant and
                                // quantity are wrapped in a one-element list. The chosen variant
                                // is also stored on the product entity.
                                val module = ShopthisOutfitModule()
                                productEntity.variantSlelect = v
                                val modules = ArrayList<ShopthisOutfitModule>()
                                module.variantId=v!!.id
                                module.quantity=num
                                modules.add(module)

                                // The list is serialized to JSON and sent as a raw UTF-8 JSON
                                // request body.
                                val JSON = MediaType.parse("application/json; charset=utf-8")
                                val body = RequestBody.create(JSON, JsonSerializerUtil().serialize(modules))
                                ApiConnection.getNoRxjavaInstance(this@NewArrivalActivity)
                                        .createApi(AppApi::class.java)
                                        .addProductsAll(body)
                                        .enqueue(object : Callback<BaseResponse<Any>> {
                                            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                                            }

                                            // Only a successful response with success set opens
                                            // the cart; network failures are silently ignored.
                                            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                                                if (!response!!.isSuccessful || response.body() == null || !response.body()!!.success) {
                                                    return
                                                }
                                                startActivity(Intent(this@NewArrivalActivity, ShoppingCartActivity::class.java))
                                            }
                                        })
                            }
                        }
                    }

                })
            }

            override fun onLike(position: Int, id: String, like: Boolean) {
                likeProduct(position, id, like)
            }


        }
        // A pull-to-refresh keeps the current filter and sort but restarts from offset 0.
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener { loadData(false) }

        val tvClear = findViewById<TextView>(R.id.tv_clear)
        if (tvClear != null) {
            // Clearing empties every group's selections and the price text fields, resets filter
            // to an empty FilterEntity and reloads page one. minMoney and maxMoney keep their
            // values until the next createFilter.
            tvClear.setOnClickListener {
                for (i in 0 until mFilter!!.filterItems.size) {
                    mFilter!!.filterItems[i].selectionEntity.clear()
                }
                findViewById<EditText>(R.id.et_max).text.clear()
                findViewById<EditText>(R.id.et_min).text.clear()
                viewdrawerAdapter!!.notifyDataSetChanged()
                findViewById<View>(R.id.view_filter).visibility = View.GONE
                filter = FilterEntity()
                loadData(false)
            }
        }
        val tvApply = findViewById<TextView>(R.id.tv_apply)
        if (tvApply != null) {
            // Applying rebuilds filter from the current selections, price range and sort, then
            // reloads from offset 0.
            tvApply.setOnClickListener {
                createFilter()
                findViewById<View>(R.id.view_filter).visibility = View.GONE
                loadData(false)
            }
        }

        // The refine panel opens only after the filter definition has loaded.
        findViewById<LinearLayout>(R.id.ll_refine).setOnClickListener {
            if(mFilter==null){
                return@setOnClickListener
            }
            findViewById<View>(R.id.view_filter).visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.ll_sort).setOnClickListener {
            showSortList()
        }

        findViewById<DoubleHeadedDragonBar>(R.id.bar_price).setCallBack(object : DoubleHeadedDragonBar.DhdBarCallBack {
            // Label for the bar's handles. For example, 10 and 80 give "10~80".
            override fun getMinMaxString(minPercentage: Int, maxPercentage: Int): String {
                Log.e("getMinMaxString", minPercentage.toString() + "~" + maxPercentage)
                return (minPercentage).toString() + "~" + maxPercentage

            }

            // The bar reports floats, which are truncated to whole amounts. For example, 12.9
            // becomes 12 and is shown as unit plus 12, or just 12 while no unit has loaded.
            override fun onEndTouch(minPercentage: Float, maxPercentage: Float) {
                minMoney = minPercentage.toInt()
                maxMoney = maxPercentage.toInt()
                findViewById<TextView>(R.id.tv_perce_v1).text = "${unit ?: ""}$minMoney"
                findViewById<TextView>(R.id.tv_perce_v2).text = "${unit ?: ""}$maxMoney"

            }

        })

    }

    /**
     * Does nothing until the sort options have loaded. Picking an item stores its index, rebuilds
     * the filter, marks the row selected, reloads page one and closes the popup.
     */
    private fun showSortList() {
        if (mFilterList == null) {
            return
        }
        val menuView = LayoutInflater.from(this).inflate(R.layout.sortby_popowindows, null)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; true makes the popup
        // focusable, so outside touches and back dismiss it.
        val popupWindow = PopupWindow(menuView, -1, -2, true)
        val adapter = SingleChoiceV2Adapter(mFilterList)
        menuView.findViewById<ListView>(R.id.list_sortby).setAdapter(adapter)
        menuView.findViewById<ListView>(R.id.list_sortby).setDividerHeight(0)
        menuView.findViewById<ListView>(R.id.list_sortby).setOnItemClickListener { parent, arg1, position, id ->
            sort = position
            createFilter()
            adapter.setSelect(position)
            loadData(false)
            popupWindow.dismiss()
        }
        // Preselects the stored index so the popup reflects the current sort.
        adapter.setSelect(sort)
        // Touching the popup's outer layout dismisses it; returning false leaves the touch
        // unconsumed.
        menuView.findViewById<LinearLayout>(R.id.liner_01).setOnTouchListener { v, event ->
            if (popupWindow.isShowing) {
                popupWindow.dismiss()// 这里写明模拟menu的PopupWindow退出就行
            }
            false
        }
        popupWindow.setTouchable(true)

        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
            }
        })
        popupWindow.showAsDropDown(findViewById<LinearLayout>(R.id.ll_sort))
    }

    /**
     * Requires mFilter to be non-null. Only groups with at least one selection are copied, so a
     * filter with nothing ticked sends no filter items, only the price range and sorter. For
     * example, groups with selections [], [red] and [] send one item holding "red".
     */
    private fun createFilter() {
        filter = FilterEntity()
        for (i in 0 until mFilter!!.filterItems.size) {
            if(mFilter!!.filterItems[i].selectionEntity.size>0) {
                val filterItemEntity = FilterItemEntity()
                filterItemEntity.fieldName = mFilter!!.filterItems[i].fieldName
                filterItemEntity.selections.addAll(mFilter!!.filterItems[i].selectionEntity)
                filter!!.filterItems.add(filterItemEntity)
            }
        }
        filter!!.startPrice = minMoney.toString()
        filter!!.endPrice = maxMoney.toString()
        if (mFilterList != null)
            // sort is a list index, so it must be below mFilterList's size; the sorter stays unset
            // when the options haven't loaded.
            filter!!.sorter = mFilterList!![sort].value

    }

    /**
     * The result goes to LikeSubscriber, which keeps position and state so it can update the
     * session or redraw that row.
     */
    internal fun likeProduct(position: Int, id: String, like: Boolean) {
        likeProductUseCase.executeCanEmitNull(LikeSubscriber(position, id, like), LikeProductUseCase.Params.forProduct(id, like))
    }

    /**
     * Fetches the currency unit. It prefixes the price labels and, if the filter response has
     * already set maxPrice, fills the range texts with 0 and that maximum.
     */
    fun getDataDollect() {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).currencry.enqueue(object : Callback<BaseResponse<*>> {
            override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
                if (response.body() == null) {
                    return
                }
                if (response.body()!!.success) {
                    if (response.body()!!.result.toString() == null) {
                        return
                    }
                    try {
                        val json = response.body()!!.result.toString()
                        val res = JSONObject(json)
                        // getString throws JSONException when "unit" is missing; the catch below
                        // skips every label update in that case.
                        findViewById<TextView>(R.id.tv_price_01).text = res.getString("unit")
                        findViewById<TextView>(R.id.tv_price_02).text = res.getString("unit")
                        unit = res.getString("unit")

                        if (maxPrice != 0) {
                            findViewById<TextView>(R.id.tv_perce_v1).text = res.getString("unit") + "0";
                            findViewById<TextView>(R.id.tv_perce_v2).text = res.getString("unit") + maxPrice;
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
     * Starts two requests: the sort options, which fill mFilterList, and the filter definition,
     * which fills mFilter, sets up the price bar and builds the filter panel adapter. Failures
     * leave those fields null, which keeps the sort and refine buttons inactive.
     */
    fun getPaymentMethods() {
        ApiConnection.getInstance(this).createApi(AppApi::class.java).sorterV2
                .enqueue(object : Callback<BaseResponse<List<FilterSelectionEntity>>> {
                    override fun onResponse(call: Call<BaseResponse<List<FilterSelectionEntity>>>, response: Response<BaseResponse<List<FilterSelectionEntity>>>) {
                        if (response.isSuccessful) {
                            if (response.body()!!.success) {
                                if (!response.isSuccessful) {

                                } else if (response.body()!!.success) {
                                    mFilterList = response.body()!!.result as List<FilterSelectionEntity>
                                }
                            }
                        }

                    }

                    override fun onFailure(call: Call<BaseResponse<List<FilterSelectionEntity>>>, t: Throwable) {

                    }
                })
        ApiConnection.getInstance(this).createApi(AppApi::class.java).productv2Filter("APP0010")!!
                .enqueue(object : Callback<BaseResponse<FilterEntity>> {
                    override fun onResponse(arg0: Call<BaseResponse<FilterEntity>>, arg1: Response<BaseResponse<FilterEntity>>) {
                        if (arg1.isSuccessful) {
                            if (arg1.body()!!.success) {
                                if (!arg1.isSuccessful) {

                                } else if (arg1.body()!!.success) {
                                    // The result object is kept as mFilter, and the same
                                    // filterItems list goes to the panel adapter, so removing
                                    // hidden groups here also hides them in the panel.
                                    mFilter = arg1.body()!!.result
                                            // Drop filter groups that are not meant to be displayed
                                            if(mFilter!!.filterItems.size>=2){
                                                // i is stepped back after each removal so the
                                                // element that shifted into slot i is checked too.
                                                // For example, with [shown, hidden, hidden], index 1
                                                // is removed twice and [shown] remains. Lists with
                                                // fewer than two groups are never pruned.
                                                var i=0
                                                while (i<mFilter!!.filterItems.size) {
                                                    if(!mFilter!!.filterItems[i].isDisplay){
                                                        mFilter!!.filterItems.removeAt(i)
                                                        i--
                                                    }
                                                    i++
                                                }
                                            }
                                    maxPrice = mFilter!!.getMaxPrice()

                                    // A server maximum of 0 falls back to a range of 0 to 100.
                                    if (mFilter!!.getMaxPrice()==0) {
                                        maxPrice=100
                                    }
                                    // Fills the range texts only if the currency response came
                                    // first; otherwise getDataDollect fills them when it arrives.
                                    if (!TextUtils.isEmpty(unit)) {
                                        findViewById<TextView>(R.id.tv_perce_v1).text = unit + 0
                                        findViewById<TextView>(R.id.tv_perce_v2).text = unit + maxPrice
                                    }

                                    // The range starts as the full 0 to maxPrice span until the
                                    // user moves the bar.
                                    maxMoney = maxPrice
                                    findViewById<DoubleHeadedDragonBar>(R.id.bar_price).setMaxValue(maxPrice)
                                    findViewById<DoubleHeadedDragonBar>(R.id.bar_price).setMinValue(0)
                                    viewdrawerAdapter = ViewDrawerFilterAdapter()
                                    findViewById<RecyclerView>(R.id.rcv_filter).layoutManager = LinearLayoutManager(this@NewArrivalActivity)
                                    findViewById<RecyclerView>(R.id.rcv_filter).adapter = viewdrawerAdapter
                                    viewdrawerAdapter!!.setProductEntities(arg1.body()!!.result.filterItems)

                                }
                            }
                        }



                    }

                    override fun onFailure(arg0: Call<BaseResponse<FilterEntity>>, arg1: Throwable) {

                    }
                })
    }


    /**
     * A fresh load resets skip, and ProductSubscriber then replaces the list; a load-more keeps
     * skip and appends. Requests ask for 26 items with the current filter.
     */
    private fun loadData(isLoadMore: Boolean) {
        if (!isLoadMore) {
            skip = 0
        }
        val observable = productRepository.newArrivals(skip, 26,filter)
        execute(ProductSubscriber(isLoadMore), observable)
    }


    /**
     * Shows whether the item was added to or removed from the wishlist.
     */
    private fun likeProductResult(like: Boolean) {
        if (like) {
            showSnackBar(getString(R.string.snack_add_wishlist))
        } else {
            showSnackBar(getString(R.string.remove_wishlist))
        }
    }


    /**
     * Redraws one row so it shows the like state again after a failed request.
     */
    private fun refreshItem(position: Int?) {
        if (mAdapter != null) {
            mAdapter!!.notifyItemChanged(position!!)
        }
    }


    /**
     * On a touch-down outside the focused EditText, hides the soft keyboard before normal
     * dispatch. Other actions go to the window first, then to onTouchEvent if the window doesn't
     * consume them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获取当前拥有焦点的View
            val v = currentFocus
            //进行判断隐藏软件键盘
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * 判断用户触摸的是否是输入框
     * @param v
     * @param ev
     * @return
     */
    fun isShouldHideInput(v: View?, ev: MotionEvent): Boolean {
        // Compares the touch point with the field's bounds in window coordinates, with all edges
        // exclusive. For example, a field at left 100 and top 200, sized 300 by 50, keeps the
        // keyboard for a touch at (150, 220) but hides it for (50, 220).
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        // 不需要隐藏
        return false
    }


    /**
     * Observer for one like or unlike request.
     */
    inner class LikeSubscriber(var position: Int, var id: String, var like: Boolean) : BaseObserver<Any>() {

        /**
         * Stores the new liked state for this id in the session.
         */
        override fun onHandleSuccess(result: Any?) {
            BaseApplication.mSession.setLiked(id, like)
        }

        /**
         * After the server error message shows, the row redraws so it shows its like state again.
         */
        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            showSnackBar(e.result)
            refreshItem(position)
        }

        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            refreshItem(position)
        }

        /**
         * Shows the add or remove message from the requested state.
         */
        override fun onComplete() {
            super.onComplete()
            likeProductResult(like)
        }
    }


    /**
     * Handles one page of products: it replaces the list on a fresh load or appends on load-more,
     * updates the footer and advances skip.
     */
    private inner class ProductSubscriber(private var isLoadMore: Boolean) : BaseObserver<List<ProductEntity>>() {

        /**
         * Stops the refresh spinner started in onCreate or by a pull.
         */
        override fun onComplete() {
            super.onComplete()
            findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        }

        /**
         * An empty page sets footer status 1; on a fresh load it also empties the list and returns
         * without changing skip or isLoading.
         */
        override fun onHandleSuccess(result: List<ProductEntity>?) {
            val list = result as ArrayList<ProductEntity>
            // An empty page sets the footer status; on a refresh it also clears the list, so
            // products that no longer match are not left on screen.
            if (list.isEmpty()) {
                if (mAdapter != null) {
                    mAdapter!!.setFooterStatus(1)
                }
                if (!isLoadMore && mAdapter != null) {
                    mAdapter!!.products = ArrayList()
                    mAdapter!!.notifyDataSetChanged()
                }
                return
            }
            // The raw entities are mapped through ProductListViewItem before they reach the
            // adapter.
            val products = ProductListViewItem.getLstInfoList(this@NewArrivalActivity, list) as ArrayList<ProductEntity>
            if (!isLoadMore) {
                if (mAdapter != null) {
                    mAdapter!!.products = products

                }
                if (mAdapter != null) {
                    mAdapter!!.notifyDataSetChanged()
                }
            } else {
                // The old count is the insert position. For example, with 26 products shown and 26
                // new ones, rows 26 to 51 are announced.
                val positionStart = mAdapter?.products?.size
                if (mAdapter != null) {
                    positionStart?.let { mAdapter!!.products.addAll(products) }
                }

                if (mAdapter != null) {
                    mAdapter!!.products = mAdapter!!.products
                }
                if (mAdapter != null) {
                    mAdapter!!.notifyItemRangeInserted(positionStart!!, products.size)
                }
            }
            // A page shorter than 25 sets footer status 1. For example, a final page of 10 gives
            // status 1 and skip grows by 10.
            if (products.size < 25) {
                if (mAdapter != null) {
                    mAdapter!!.setFooterStatus(1)
                }
            }
            // skip grows by the page's size, so the next load-more continues right after the items
            // already shown.
            skip += products.size
            isLoading = false
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
        }

    }

    /**
     * Starts a load-more when a downward scroll reaches the position equal to the product count,
     * that is, one past the last product index.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Stays 0 if the layout manager isn't a staggered grid.
            var lastVisibleItem = 0
            when (layoutManager) {
                is StaggeredGridLayoutManager -> {
                    // Allocated once with one slot per span.
                    if (last == null) {
                        last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                    }
                    (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last)
                    // Each span reports its own last position, so sorting puts the largest last.
                    // For example, spans reporting [12, 11] give 12.
                    Arrays.sort(last)
                    lastVisibleItem = last!!.last()
                }
            }


            if (dy > 0) {
                // Load the next page once the last item is visible
                if (lastVisibleItem == mAdapter?.products?.size!! && !isLoading && !findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing) {
                    // isLoading is set and footer status 0 applied before the request, so further
                    // scroll events don't start another load until this page is handled.
                    isLoading = true
                    if (mAdapter != null) {
                        mAdapter!!.setFooterStatus(0)
                    }
                    loadData(true)
                }
            }
        }
    }

}
