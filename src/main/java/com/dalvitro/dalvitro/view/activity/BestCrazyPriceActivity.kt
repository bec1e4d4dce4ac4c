/*
 * Shows a flash-sale zone's products in a staggered two-way scrolling list, with pull-to-refresh,
 * paging by scroll and a like button on each product. The zone comes from the launching intent or,
 * if absent, is fetched first; either way initSelectZone builds the category popup and starts the
 * first product load. Products are requested in pages of 26 through getCrazyProduct, and
 * ProductSubscriber either replaces or appends them while advancing the shared skip offset. The
 * isLoading flag and the refresh spinner keep scroll, refresh and category changes from starting
 * overlapping loads. Likes go through LikeSubscriber, which records the result in the session or
 * re-binds the item on error.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListPopupWindow

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.HasComponent
import com.dalvitro.dalvitro.internal.dl.components.BestCrazyComponent
import com.dalvitro.dalvitro.internal.dl.components.DaggerBestCrazyComponent
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.CrazyZoneAdapter
import com.dalvitro.dalvitro.view.adapter.ShopFlashAdapter
import com.garrivan.domain.entity.ShopCrazyZone
import com.garrivan.domain.entity.ZoneProductEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.LikeProductUseCase
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.repository.ProductRepository

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Arrays

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_best_crazy_price.*

class BestCrazyPriceActivity : RxActivity<ShopCrazyZone>(), HasComponent<BestCrazyComponent> {
    // Set while a product page request is in flight; getCrazyProduct returns early while it is
    // true, and every ProductSubscriber outcome clears it.
    private var isLoading: Boolean = false
    private var crazyComponent: BestCrazyComponent? = null
    private var mAdapter: CrazyZoneAdapter? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    // Offset of the next product page; reset to 0 on refresh or category change and advanced by
    // the size of each received page.
    private var skip = 0
    // Reused buffer for the last visible position of each span, sized once from the span count on
    // first scroll.
    private var last: IntArray? = null
    // Collection whose products are listed; null or empty means products from all collections.
    private var selectId: String? = null
    private var crazyZone: ShopCrazyZone? = null
    private var tabs = ArrayList<String>()
    private var positionSelect = 0
    private var shopFlashAdapter: ShopFlashAdapter? = null
    private var productDisposable: Disposable? = null

    @Inject
    lateinit var productRepository: ProductRepository

    @Inject
    lateinit var likeProductUseCase: LikeProductUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_best_crazy_price)
        srl.setColorSchemeResources(R.color.colorAccent)
        // Must run before initData, which uses the injected productRepository.
        initialInjector()
        mAdapter = CrazyZoneAdapter()
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(rcv_product, mAdapter)
        initData()
        initEvent()
    }

    private fun initEvent() {
        ib_back.setOnClickListener { finish() }
        srl.setOnRefreshListener { getCrazyProduct() }
        rcv_product.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var lastVisibleItem = 0
                // Arrays.sort puts the largest position last, so with spans showing 25 and 26,
                // lastVisibleItem becomes 26.
                if (layoutManager is StaggeredGridLayoutManager) {
                    if (last == null) {
                        last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                    }
                    (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last!!)
                    Arrays.sort(last!!)
                    lastVisibleItem = last!!.last()
                }
                if (dy > 0) {
                    // 大于0表示，正在向下滚动
                    //判断是否滚动到底部了
                    if (mAdapter?.products?.size!! == lastVisibleItem && !isLoading && !srl.isRefreshing && !mAdapter!!.noMoreData) {
                        mAdapter?.setFooterStatus(0)
                        // false keeps skip and appends the page instead of replacing the list.
                        getCrazyProduct(false)
                    }
                }
            }
        })

        mAdapter?.onButtonClickListener = object : CrazyZoneAdapter.OnButtonClickListener {
            override fun onLike(position: Int, id: String, like: Boolean) {
                likeProduct(position, id, like)
            }

            override fun onLogin() {
                // The login screen opened depends on the application's package name.
                if (packageName == "com.geeko.ivrose") {
                    startActivity(Intent(this@BestCrazyPriceActivity, LoginActivity::class.java))
                } else {
                    startActivity(Intent(this@BestCrazyPriceActivity, LoginBtfeelActivity::class.java))
                }
            }

        }
    }

    private fun initialInjector() {
        crazyComponent = DaggerBestCrazyComponent.builder()
            .applicationComponent(getApplicationComponent())
            .productDataModule(
                ProductDataModule(
                    BaseApplication.getContext()
                )
            )
            .build()
        crazyComponent?.inject(this)
    }

    private fun initData() {
        // Both branches below end in initSelectZone, which issues the first product request.
        selectId = intent.getStringExtra("id")
        val shopCrazyZone = intent.getSerializableExtra("zones")
        positionSelect = intent.getIntExtra("positionSelect", 0)
        if (shopCrazyZone == null) {
            execute(ZonesSubscriber(), productRepository.crazyZone())
        } else {
            crazyZone = shopCrazyZone as ShopCrazyZone
            shopFlashAdapter = ShopFlashAdapter(
                this,
                crazyZone!!.flashDealsTab
            )
            grid_view.adapter = shopFlashAdapter
            shopFlashAdapter!!.setSelectNumber(positionSelect)

            initSelectZone()
        }

        // Grid positions index flashDealsTab directly, unlike the popup, whose position 0 is the
        // extra "all" entry; crazyZone is set before the grid gets an adapter, so it is non-null
        // whenever an item can be clicked.
        grid_view.setOnItemClickListener { parent, view, position, id ->
            shopFlashAdapter!!.setSelectNumber(position)
            skip = 0
            shopFlashAdapter!!.setSelectNumber(position)
            selectId = crazyZone!!.flashDealsTab[position].collectionId
            getCrazyProduct()
        }
        // Without a title extra the title stays unchanged, or comes from the fetched zone in
        // ZonesSubscriber.
        if (intent.getStringExtra("title") != null) tv_title.text = intent.getStringExtra("title")
    }

    // Hides all five image/divider pairs, then shows only the pair for positions 0 to 4; any other
    // value leaves all of them hidden.
    fun selectPostion(positon: Int) {

        img_flash_01.visibility = View.INVISIBLE
        img_flash_02.visibility = View.INVISIBLE
        img_flash_03.visibility = View.INVISIBLE
        img_flash_04.visibility = View.INVISIBLE
        img_flash_05.visibility = View.INVISIBLE

        view_flash_01.visibility = View.INVISIBLE
        view_flash_02.visibility = View.INVISIBLE
        view_flash_03.visibility = View.INVISIBLE
        view_flash_04.visibility = View.INVISIBLE
        view_flash_05.visibility = View.INVISIBLE

        when (positon) {
            0 -> {
                img_flash_01.visibility = View.VISIBLE
                view_flash_01.visibility = View.VISIBLE
            }
            1 -> {
                img_flash_02.visibility = View.VISIBLE
                view_flash_02.visibility = View.VISIBLE
            }
            2 -> {
                img_flash_03.visibility = View.VISIBLE
                view_flash_03.visibility = View.VISIBLE
            }
            3 -> {
                img_flash_04.visibility = View.VISIBLE
                view_flash_04.visibility = View.VISIBLE
            }
            4 -> {
                img_flash_05.visibility = View.VISIBLE
                view_flash_05.visibility = View.VISIBLE
            }
        }
    }




    private fun initSelectZone() {
        // Index 0 of tabs is the "all" entry, so tab i+1 maps to flashDealsTab[i].
        tabs.clear()
        tabs.add(resources.getString(R.string.all))
        for (collection in crazyZone!!.flashDealsTab) {
            tabs.add(collection.name )
        }


        if (!TextUtils.isEmpty(selectId)) {
        } else {
            if (crazyZone != null) {
            }
        }

        val listPopupWindow = ListPopupWindow(this)
        listPopupWindow.setAdapter(
            ArrayAdapter(
                this@BestCrazyPriceActivity,
                android.R.layout.simple_list_item_1,
                tabs
            )
        )
        listPopupWindow.isModal = true
        listPopupWindow.anchorView = tv_type
        listPopupWindow.width =
                resources.getDimension(R.dimen.x320).toInt()
        // setDropDownGravity is only called on API level 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            listPopupWindow.setDropDownGravity(Gravity.BOTTOM)
        }
        tv_type.setOnClickListener {
            listPopupWindow.show()
        }
        listPopupWindow.setOnItemClickListener { parent, view, position, id ->
            if (position == 0) {
                tv_type.text = resources.getString(R.string.all)
                selectId = ""
            } else {
                // Offset by one for the "all" entry: popup position 3 selects flashDealsTab[2].
                val shopCrazyZoneCollection = crazyZone!!.flashDealsTab[position-1]
                tv_type.text = shopCrazyZoneCollection.name
                selectId = shopCrazyZoneCollection.collectionId
                val diff = shopCrazyZoneCollection.endDate - BaseApplication.getServerTime(shopCrazyZoneCollection.serverTime)
                when {
                    diff < 0 -> {
                        }
                    diff == 0L -> {
                        }
                    else -> {}
                }
            }
            skip = 0
            getCrazyProduct()
            listPopupWindow.dismiss()
        }

        // First product load for the screen, using the selectId from the intent, or null for all
        // collections.
        getCrazyProduct()
    }

    private fun likeProduct(position: Int, id: String, like: Boolean) {
        // LikeSubscriber keeps position, id and like so its callbacks can update the session,
        // re-bind the item or pick the snackbar text.
        likeProductUseCase.executeCanEmitNull(LikeSubscriber(position, id, like),
                LikeProductUseCase.Params.forProduct(id, like))
    }

    private fun likeProductResult(like: Boolean) {
        if (like) {
            val listener = View.OnClickListener {
                startActivity(Intent(this@BestCrazyPriceActivity, WishListActivity::class.java))
            }
            showSnackBar(
                getString(R.string.snack_add_wishlist),
                getString(R.string.snack_go_to_wishlist),
                listener,
                null
            )
        } else {
            showSnackBar(getString(R.string.remove_wishlist))
        }
    }

    // Re-binds the row so its like state is redrawn from the adapter's data after a failed
    // request.
    private fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    // refresh=true restarts at offset 0 and shows the spinner; false requests the page after the
    // items already shown.
    private fun getCrazyProduct(refresh: Boolean = true) {
        if (isLoading) return
        var observable: Observable<BaseResponse<List<ZoneProductEntity>>>
        if (refresh) {
            skip = 0
            mAdapter?.setFooterStatus(0)
            srl.isRefreshing = true
        }
        // A null or empty selectId requests across all collections; otherwise only that
        // collection, both 26 items from skip.
        if (com.garrivan.domain.utils.TextUtils.isEmpty(selectId)) {
            observable = productRepository.allCrazyZoneProduct(
                skip,
                26
            )
        } else {
            observable = productRepository.crazyZoneProduct(
                selectId,
                skip,
                26
            )
        }
        // Set before subscribing so a scroll event arriving while the request runs is ignored.
        isLoading = true
        observable
            .subscribeOn(Schedulers.from(getApplicationComponent().threadExecutor()))
            .observeOn(getApplicationComponent().postExecutionThread().scheduler)
            .doOnSubscribe { productDisposable = it }
            .subscribeWith(ProductSubscriber(!refresh))
    }

    override fun onDestroy() {
        // Disposes only the product request; zone and like requests are not cancelled here.
        productDisposable?.dispose()
        super.onDestroy()
        if (!TextUtils.isEmpty(selectId)) {
        }
    }

    override fun getComponent(): BestCrazyComponent {
        // Throws if called before onCreate has run initialInjector.
        return crazyComponent!!
    }

    // Used when no zone came with the intent; builds the tab grid and title from the fetched zone,
    // then hands off to initSelectZone.
    inner class ZonesSubscriber: BaseObserver<ShopCrazyZone>() {
        override fun onHandleSuccess(result: ShopCrazyZone?) {
            // With a null zone nothing is set up and no product load is started.
            if (result == null) {
                return
            }
            crazyZone = result
            shopFlashAdapter = ShopFlashAdapter(
                this@BestCrazyPriceActivity,
                crazyZone!!.flashDealsTab
            )
            grid_view.adapter = shopFlashAdapter
            shopFlashAdapter!!.setData(crazyZone!!.flashDealsTab)

            tv_title.text = crazyZone!!.title
            initSelectZone()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }

    }

    // isLoadMore is the inverse of getCrazyProduct's refresh flag and decides between replacing
    // and appending.
    inner class ProductSubscriber(var isLoadMore: Boolean) :
        BaseObserver<List<ZoneProductEntity>>() {
        override fun onHandleSuccess(result: List<ZoneProductEntity>?) {
            isLoading = false
            // An empty or missing page switches the footer status to 1 and leaves skip unchanged;
            // the spinner is stopped in onComplete.
            if (result == null || result.isEmpty()) {
                mAdapter?.setFooterStatus(1)
                return
            }
            // The result must be a java.util.ArrayList, otherwise this cast throws.
            result as ArrayList<ZoneProductEntity>
            if (!isLoadMore) {
                mAdapter?.products = result
                mAdapter?.notifyDataSetChanged()
                layoutManager?.scrollToPosition(0)
            } else {
                // Recording the old size first lets the insert notification cover only the new
                // rows: 26 existing plus 10 new notifies positions 26 to 35.
                val oldSize = (mAdapter?.products as ArrayList<ZoneProductEntity>).size
                mAdapter?.products?.addAll(result)
                mAdapter?.notifyItemRangeInserted(oldSize, result.size)
            }
            // Example: first page of 26 gives skip 26; a next page of 10 gives skip 36, and as 10
            // is under 26 the footer switches to status 1.
            skip += result.size
            if (result.size < 26) {
                mAdapter?.setFooterStatus(1)
            }
        }

        override fun onComplete() {
            super.onComplete()
            srl.isRefreshing = false
            isLoading = false
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
            srl.isRefreshing = false
            isLoading = false
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            srl.isRefreshing = false
            isLoading = false
        }
    }

    inner class LikeSubscriber(var position: Int, var id: String, var like: Boolean) :
        BaseObserver<Any>() {
        override fun onHandleSuccess(result: Any?) {
            // Records the new liked state for the product id in the shared session.
            BaseApplication.mSession.setLiked(id, like)
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            showSnackBar(e.result)
            // Re-binding the item lets it redraw from the adapter's data after the request failed.
            refreshItem(position)
        }

        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            refreshItem(position)
        }

        override fun onComplete() {
            super.onComplete()
            // Shows the wishlist snackbar matching the requested state, with a shortcut to the
            // wishlist when a product was liked.
            likeProductResult(like)
        }

    }

    // Each column is a fifth of the screen width, run through px2dip and multiplied by density,
    // and the grid is number columns wide, so the row scrolls sideways rather than wrapping.
    private fun setHorizontalGridView(number: Int, gridView: GridView) {
        var dm = DisplayMetrics()
        dm = this.resources.displayMetrics
        val density = dm.density // 像素点密度
        val width = dm.widthPixels / 5

        val params =
            LinearLayout.LayoutParams((number * UIUitls.px2dip(width) * density).toInt(), FrameLayout.LayoutParams.MATCH_PARENT)
        gridView.layoutParams = params
        gridView.columnWidth = (UIUitls.px2dip(width) * density).toInt()
        gridView.horizontalSpacing = 0
        gridView.stretchMode = GridView.NO_STRETCH
        gridView.numColumns = number
    }

    companion object {
        @JvmOverloads
        fun navigator(context: Context, selectId: String? = null, shopCrazyZone: ShopCrazyZone? = null, title: String? = null, positionSelect: Int? = null): Intent {
            val intent = Intent(context, BestCrazyPriceActivity::class.java)
            intent.putExtra("id", selectId)
            intent.putExtra("zones", shopCrazyZone)
            intent.putExtra("title", title)
            intent.putExtra("positionSelect", positionSelect)
            return intent
        }
    }
}
