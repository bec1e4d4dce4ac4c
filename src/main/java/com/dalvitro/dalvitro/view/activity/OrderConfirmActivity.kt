/*
 * Shows the confirmation screen for a finished order and reports the purchase to several analytics
 * and ad-tracking services. The presenter fetches the order and pushes it back through
 * orderConfirm, which builds the adapter on the first call and only refreshes the header row on
 * later calls. Related products arrive through relativeProduct, and scrolling down to the last
 * data row asks the presenter for the next page. A currency rate is requested in onCreate and
 * stored in amountrateEntil, which later decides whether the purchase value is logged at once or
 * after a second rate request. The adapter's button callbacks start the follow-up flows: re-buy,
 * email change, password, address, sign-up or login, and continue shopping.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.appsflyer.AppsFlyerLib
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerOrderConfirmComponent
import com.dalvitro.dalvitro.internal.dl.components.OrderConfirmComponent
import com.dalvitro.dalvitro.internal.dl.modules.OrderModule
import com.dalvitro.dalvitro.mapper.BagDataMapper
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.OrderConfirmAdapter
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment
import com.dalvitro.dalvitro.view.mvpview.OrderConfirmView
import com.dalvitro.dalvitro.view.presenter.OrderConfirmPresenter
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.AmountrateEntil
import com.garrivan.domain.entity.OrderConfirmEntity
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShippingAddressEntity
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The adapter is built lazily by the first orderConfirm call, so every use of mAdapter before that
 * is a no-op through the safe-call operator.
 */
class OrderConfirmActivity : MvpActivity<OrderConfirmView, OrderConfirmPresenter>(), OrderConfirmView {

    private var mAdapter: OrderConfirmAdapter? = null
    /**
     * Read from the "transactionId" extra and used as a non-null value when the purchase event is
     * recorded, so callers must always supply it, as navigator requires.
     */
    var transactionId: String? = null
    private var paypalAddress: ShippingAddressEntity? = null
    /**
     * Filled from the intent first, then from the logged-in customer's communication email, and,
     * for guests only, from the order's shipping email once the order loads.
     */
    private var email: String? = null
    private var customerId: String? = null
    /**
     * Request codes for onActivityResult; the sign-up and login screens use the literal 200
     * instead of a named constant.
     */
    private val REQUEST_CODE_UPDATE_ADDRESS = 11
    private val REQUEST_CODE_SET_PASSWORD = 110
    var price:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that orderConfirmPresenter already holds a value
        // whenever getPresenter is called.
        initializeInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_comfirm)
        initData()
        initEvent()
        // Starts the rate request early so that amountrateEntil is often loaded before
        // orderConfirm logs the purchase value.
        getAmountrate()
    }

    private fun initEvent() {
        // set toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = this.getString(R.string.order_confirmation)
        supportActionBar?.setTitle("")
        // Back from the toolbar reports RESULT_OK exactly as onBackPressed does, so the caller
        // sees the same result either way.
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        // set recyclerview
        findViewById<RecyclerView>(R.id.rcv_order_confirm).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Passes only the vertical delta, which loadMoreData uses to ignore upward
                // scrolls.
                loadMoreData(dy)
            }
        })

        price = intent.getStringExtra("price")

        // Clears the shared settle flag on BaseApplication each time this screen opens.
        BaseApplication.flagSettle = false
    }

    /**
     * Reused buffer for findLastVisibleItemPositions, sized once to the span count; layoutManager
     * stays null until orderConfirm installs the adapter.
     */
    private var last: IntArray? = null
    private var layoutManager: StaggeredGridLayoutManager? = null

    /**
     * When like is true the snackbar offers an action that opens the wish list; when it is false
     * only a plain message is shown.
     */
    override fun likeSuccess(like: Boolean) {
        if (like) {
            val listener = View.OnClickListener {
                startActivity(Intent(this, WishListActivity::class.java))
            }
            showSnackBar(getString(R.string.snack_add_wishlist), getString(R.string.snack_go_to_wishlist), listener, null)
        } else {
            showSnackBar(getString(R.string.remove_wishlist))
        }
    }

    override fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    /**
     * Guards against requesting the same page twice; it is set before the request and cleared when
     * relativeProduct receives the result.
     */
    private var isLoading = false
    private fun loadMoreData(dy: Int) {
        var lastPosition: Int = 0
        // Before the first order arrives layoutManager is null, so lastPosition stays 0 and no
        // page is requested.
        if (layoutManager is StaggeredGridLayoutManager) {
            if (last == null) {
                last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
            }
            // Each span reports its own last visible position; sorting and taking the last entry
            // gives the largest, e.g. spans returning [7, 8] give 8.
            val list = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last!!)
            list.sort()
            lastPosition = list.last()
        }

        // 判断滚动方向,只有向上滚动的时候才会有新的数据。
        if (dy > 0) {
            // With the header at position 0, data item i sits at position i + 1, so the last data
            // row is at position data.size and is compared with that size.
            val totalItemCount = mAdapter?.data?.size
                    ?: throw NullPointerException()
            // 判断是否滚动到底部
            if (lastPosition == totalItemCount) {
                // Footer status 0 is set when a page is requested, 1 when a page comes back empty
                // and 2 from hideLoading.
                if (isLoading) return
                isLoading = true
                presenter.relativeProduct(true)
                mAdapter?.setFooterStatus(0)
            }
        }
    }


    private var orderConfirmComponent: OrderConfirmComponent? = null
    private fun initializeInjector() {
        // Builds the component from the application graph plus an OrderModule bound to the
        // application context, then injects the @Inject fields below.
        orderConfirmComponent = DaggerOrderConfirmComponent.builder()
                .applicationComponent((applicationComponent))
                .orderModule(OrderModule(BaseApplication.getContext()))
                .build()
        orderConfirmComponent?.inject(this)
    }

    @Inject
    lateinit var orderConfirmPresenter: OrderConfirmPresenter
    /**
     * MvpActivity obtains its presenter through this override, so it returns the injected
     * instance.
     */
    override fun getPresenter(): OrderConfirmPresenter = orderConfirmPresenter

    private fun initData() {
        // get bundle params
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // All extras are read before presenter.initialize so that the adapter built from the first
        // result can use email, paypalAddress and transactionId.
        transactionId = intent.getStringExtra("transactionId")
        email = intent.getStringExtra("email")
        customerId = intent.getStringExtra("customerId")
        if (email == null && BaseApplication.mSession.hasLogin()) {
            email = BaseApplication.mSession.customer.communicationEmail
        }
        // Optional shipping details passed in by the caller; null when navigator was called
        // without them.
        paypalAddress = intent.getSerializableExtra("paypalShippingDetail") as ShippingAddressEntity?
        // fetch data
        presenter.initialize()
    }

    /**
     * Asks the server whether the buyer is new, using the customerId extra when present and
     * otherwise the buyerId from the order; the result only toggles the adapter's new-user state,
     * and errors are ignored.
     */
    private fun checkIsNewUser(buyerId: String) {
        if (!TextUtils.isEmpty(customerId)) {
            // The request runs on the application's thread executor, and the result is delivered
            // on the post-execution scheduler so the adapter is touched on that thread.
            applicationComponent.api().isNewUser(customerId).subscribeOn(Schedulers.from(applicationComponent.threadExecutor()))
                    .observeOn(applicationComponent.postExecutionThread().scheduler)
                    .subscribe(Consumer {
                        if (it.success) {
                            mAdapter?.setNewUser(it.result)
                        }
                    }, Consumer<Throwable> { })

        } else {
            applicationComponent.api().isNewUser(buyerId).subscribeOn(Schedulers.from(applicationComponent.threadExecutor()))
                    .observeOn(applicationComponent.postExecutionThread().scheduler)
                    .subscribe(Consumer {
                        if (it.success) {
                            mAdapter?.setNewUser(it.result)
                        }
                    }, Consumer<Throwable> { })
        }
    }

    /**
     * Called with each loaded order, including reloads after an address change; a null entity is
     * ignored.
     */
    override fun orderConfirm(orderConfirmEntity: OrderConfirmEntity?) {
        if (orderConfirmEntity == null) {
            return
        }
        // The new-user check and the shipping-email fallback apply only to guests, since a
        // logged-in customer's email was already taken from the session.
        if (!BaseApplication.mSession.hasLogin()) {
            if (email == null) {
                email = orderConfirmEntity.shippingDetail.email
            }
            val buyerId = orderConfirmEntity.buyerId
            // check is new user
            checkIsNewUser(buyerId)
        }
        try {
            // The ad-tracking purchase event is sent only when a pay method name is present; any
            // exception, such as an empty orderItems list at index 0, skips the whole event.
            if(orderConfirmEntity.payMethodName!=null) {
                val eventValue = HashMap<String, Any>()
                eventValue.put("af_order_id", orderConfirmEntity.transactionId)
                eventValue.put("af_content_id", orderConfirmEntity.orderItems.get(0).productId)
                eventValue.put("af_content_type", orderConfirmEntity.payMethod)
                // Revenue uses the USD total when the server supplies it and falls back to the
                // order total in its own currency otherwise.
                if (orderConfirmEntity.paymentTotalWithUSD.amount != null) {
                    eventValue.put("af_revenue", orderConfirmEntity.paymentTotalWithUSD.amount)
                    eventValue.put("af_price", orderConfirmEntity.orderTotal.currency)
                } else {
                    eventValue.put("af_revenue", orderConfirmEntity.orderTotal.amount)
                }
                eventValue.put("af_payment_info_available", orderConfirmEntity.payMethodName)
                AppsFlyerLib.getInstance().trackEvent(this, "af_purchase", eventValue)
            }
        }catch (e:Exception){
        }

        if (null == mAdapter) {
            // First load: the adapter is created and position 0 is registered as a header row
            // through RecyclerViewHelper, which also returns the layout manager used for paging.
            mAdapter = OrderConfirmAdapter(email, paypalAddress, transactionId)
            // set adapter
            val list = ArrayList<Int>()
            list.add(0)
            layoutManager = RecyclerViewHelper.headDisplay(findViewById<RecyclerView>(R.id.rcv_order_confirm), mAdapter, list)
            mAdapter?.buttonClickListener = OnClickListener()
            mAdapter?.orderConfirmEntity = orderConfirmEntity
        } else {
            // Later loads only swap the entity and redraw the header row, so the product list
            // below keeps its data and scroll position.
            mAdapter?.orderConfirmEntity = orderConfirmEntity
            mAdapter?.notifyItemChanged(0)
        }

        // The record method receives the order total as a string, and its attributes are built
        // from this call's arguments.
        recordAmazonEventData(transactionId!!, "${orderConfirmEntity.payMethod}", orderConfirmEntity.orderTotal.amoutNum)

        try {
            // The value logged is the shopping cart's stored total, not the total in this order.
            var total=ShoppingCartFragment.numberDouble.toDouble()
            var usd=ShoppingCartFragment.numberDouble.toDouble()
            // If the rate is already loaded, it is applied at once; otherwise
            // getAmountrateLogPurchase fetches it and logs after the response, e.g. a total of
            // 50.0 with a rate of 1.2 is logged as 60.0.
            if(amountrateEntil!=null) {
                var currency:String=orderConfirmEntity.currency
                setLogPurchase(usd,getDoubleNumber(orderConfirmEntity.payMethod.toString()),currency)
            }else{
                getAmountrateLogPurchase(usd,orderConfirmEntity.payMethod.toString(), orderConfirmEntity.currency)
            }

        }catch (e:Exception){

        }
    }

    override fun relativeProduct(productEntities: List<ProductEntity>?, isLoadMore: Boolean) {
        // The presenter's list is cast to ArrayList and its size is read, so a non-null ArrayList
        // is expected.
        val orders = productEntities as ArrayList<ProductEntity>
        // Cleared before the empty check so that the next scroll can request again even when this
        // page was empty.
        isLoading = false
        if (orders.size == 0) {
            mAdapter?.setFooterStatus(1)
            return
        }
        // The list is transformed through ProductListViewItem before display, and the transformed
        // list, not the raw one, is what the adapter receives.
        val resultOrders = ProductListViewItem.getLstInfoList(this, orders) as ArrayList<ProductEntity>
        AmazonEventNameUtils.ProductListRefresh()
        if (!isLoadMore) {
            mAdapter?.data = resultOrders
            // The whole list is replaced, so every row after the header is redrawn.
            mAdapter?.notifyDataSetChanged()
        } else {
            // The size is taken before appending, so the inserted range starts after the old
            // items; e.g. 10 old items plus 6 new ones notify positions 11 to 16 because of the
            // header offset.
            val oldCount = mAdapter?.data?.size
            // apply appends into the adapter's own list and returns that same list, which is then
            // assigned back.
            val newDataSet = mAdapter?.data?.apply {
                addAll(resultOrders)
            }
            // 添加到最末尾 oldCount 位置开始
            if (null != newDataSet) {
                mAdapter?.data = newDataSet
            }
            if (null != oldCount) {
                mAdapter?.notifyItemRangeInserted(oldCount + 1, resultOrders.size)
            }
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun showLoading() {

    }

    override fun hideRetry() {
    }

    override fun showError(message: String?) {
    }

    override fun showRetry() {
    }

    /**
     * The footer status is the only loading feedback this screen gives; the other MVP view
     * callbacks do nothing.
     */
    override fun hideLoading() {
        mAdapter?.setFooterStatus(2)
    }

    /**
     * Handles the buttons inside the adapter rows and forwards each one to a request, the
     * presenter or another screen.
     */
    inner class OnClickListener : OrderConfirmAdapter.ButtonClickListener {

        /**
         * Re-buy flow: load the product detail, show a variant sheet and, when a variant and
         * quantity are chosen, add them to the cart and open the cart on success.
         */
        override fun onBuy(productEntity: ProductEntity) {
            showIndicator()
            ApiConnection.getNoRxjavaInstance(this@OrderConfirmActivity).createApi(AppApi::class.java)
                    .productDetail2(productEntity.id, null).enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
                        override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                            hideIndicator()
                        }

                        override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                            hideIndicator()
                            if (response!!.isSuccessful && response.body() != null && response.body()!!.success) {
                                // The sheet is committed allowing state loss because the response
                                // can arrive after the activity has saved its state.
                                var sheet = EditVariantOutFitsBottomSheet.editProduct(response.body()!!.result)
                                supportFragmentManager.beginTransaction().add(sheet, "edit").commitAllowingStateLoss()
                                sheet.onEditVariantListener = object : EditVariantOutFitsBottomSheet.OnEditVariantListener {
                                    override fun onEdit(v: VariantEntity?, num: Int) {
                                        val shopthisOutfitModule = ShopthisOutfitModule()
                                        productEntity.variantSlelect = v
                                        var shopthisOutfitModules = ArrayList<ShopthisOutfitModule>()
                                        // Exactly one variant and quantity pair is sent,
                                        // serialized as a one-element JSON array.
                                        shopthisOutfitModule.variantId = v!!.id
                                        shopthisOutfitModule.quantity = num
                                        shopthisOutfitModules.add(shopthisOutfitModule)
                                        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonSerializerUtil().serialize(shopthisOutfitModules))
                                        ApiConnection.getNoRxjavaInstance(this@OrderConfirmActivity).createApi(AppApi::class.java)
                                                .addProductsAll(body).enqueue(object : Callback<BaseResponse<Any>> {
                                                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                                                    }

                                                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                                                        if (response!!.isSuccessful && response.body() != null && response.body()!!.success) {
                                                            this@OrderConfirmActivity.startActivity(Intent(this@OrderConfirmActivity, ShoppingCartActivity::class.java))
                                                        }
                                                    }
                                                })

                                    }

                                }
                            }
                        }

                    })

        }

        override fun changeEmail(email: String) {
            // The new contact email is sent together with this order's transactionId;
            // ChangeContactEmailSubscriber updates the local copies only after the server
            // completes.
            applicationComponent.api().changeContactV2Email(email, transactionId).subscribeOn(Schedulers.from(applicationComponent.threadExecutor()))
                    .observeOn(applicationComponent.postExecutionThread().scheduler)
                    .subscribe(ChangeContactEmailSubscriber(email))
        }

        override fun resetPassword(orderConfirmEntity: OrderConfirmEntity?) {
            // Requires a loaded order and a non-empty email; otherwise the tap is ignored.
            if (orderConfirmEntity != null && !email.isNullOrEmpty()) {
                val intent = SetPasswordActivity.navigator(this@OrderConfirmActivity, orderConfirmEntity.message, email!!)
                startActivityForResult(intent, REQUEST_CODE_SET_PASSWORD)
            }
        }

        override fun updateAddress(addressEntity: ShippingAddressEntity, hasDomestic: Boolean) {
            // Only logged-in customers can edit the address; the result triggers a reload of the
            // order in onActivityResult.
            if (BaseApplication.mSession.hasLogin()) {
                startActivityForResult(AddressActivity.navigator(context(), addressEntity, null, true, hasDomestic, transactionId), REQUEST_CODE_UPDATE_ADDRESS)
            }
        }

        override fun onSave(position: Int, id: String, like: Boolean) {
            presenter.saveProduct(position, id, like)
        }

        /**
         * Guests with an email are sent to sign-up if they are new and to login otherwise, with
         * the screen variant chosen by package name; logged-in customers go straight to their
         * orders.
         */
        override fun checkOrders(isNewUser: Boolean) {
            if (!BaseApplication.mSession.hasLogin()) {
                if (!TextUtils.isEmpty(email)) {
                    if (isNewUser) {
                        // Both variants use request code 200, which onActivityResult handles by
                        // checking whether a login now exists.
                        when(packageName){
                            "com.geeko.ivrose"-> {
                                startActivityForResult(SignUpActivity.navigator(this@OrderConfirmActivity, email!!), 200)
                            }
                            else->{
                                startActivityForResult(SignUpBtFeelActivity.navigator(this@OrderConfirmActivity, email!!), 200)
                            }
                        }

                    } else {
                        when(packageName){
                            "com.geeko.ivrose"->{
                                startActivityForResult(LoginActivity.navigator(this@OrderConfirmActivity, email!!), 200)

                            }
                            else->{
                                startActivityForResult(LoginBtfeelActivity.navigator(this@OrderConfirmActivity, email!!), 200)
                            }
                        }

                    }
                }
            } else {
                // RESULT_OK is set before finishing, consistent with the other exits from this
                // screen.
                startActivity(Intent(this@OrderConfirmActivity, OrdersActivity::class.java))
                setResult(RESULT_OK)
                finish()
            }
        }

        override fun continueShop() {
            val intent = Intent(this@OrderConfirmActivity, MainActivity::class.java).apply {
                // CLEAR_TOP brings an existing MainActivity forward, and tabId 0 selects its first
                // tab.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("tabId", 0)
            }
            startActivity(intent)
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // The address may change the order's details, so the order is fetched again and passed
            // to orderConfirm.
            REQUEST_CODE_UPDATE_ADDRESS -> {
                presenter.initialize()
            }
            // After the password is set, the adapter drops its new-user state and the orders list
            // opens while this screen stays open.
            REQUEST_CODE_SET_PASSWORD -> {
                if (resultCode == RESULT_OK) {
                    mAdapter?.setNewUser(false)
                    startActivity(Intent(this, OrdersActivity::class.java))
                }
            }
            // Sign-up and login return here; the screen closes only if a session now exists, so a
            // cancelled login leaves it open.
            200 -> {
                if(BaseApplication.mSession.hasLogin()) {
                    startActivity(Intent(this, OrdersActivity::class.java))
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }


    /**
     * Observer for the email change; it keeps the email it was created with so that onComplete can
     * apply it.
     */
    inner class ChangeContactEmailSubscriber : BaseObserver<Any> {
        var email: String

        constructor(email: String) {
            this.email = email
        }

        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onComplete() {
            super.onComplete()
            // The session copy is updated only for logged-in customers, while the screen field and
            // the adapter are updated for everyone.
            if (BaseApplication.mSession.hasLogin()) {
                BaseApplication.mSession.customer.communicationEmail = email
            }
            this@OrderConfirmActivity.email = email
            mAdapter?.email = email
            // The email is shown in the header row, so only position 0 is redrawn.
            mAdapter?.notifyItemChanged(0)
            hideIndicator()
        }

        /**
         * The indicator started in onStart is hidden on every exit path: completion, network error
         * and server error.
         */
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }

        /**
         * Shows the server's result text from the exception, which may be null.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            showSnackBar(e?.result)
        }

        override fun onHandleSuccess(result: Any?) {
        }
    }

    companion object {

        /**
         * JvmOverloads generates Java overloads for the trailing optional arguments.
         */
        @JvmOverloads
        fun navigator(context: Context, transactionId: String, customeId: String? = null, price:String? = null, paypalShippingDetail: ShippingAddressEntity? = null, email: String? = null): Intent {
            // Null email, customer id and shipping details are stored as null extras and read back
            // as null in initData.
            val intent =  Intent(context, OrderConfirmActivity::class.java).apply {
                putExtra("transactionId", transactionId)
                putExtra("email", email)
                putExtra("customerId", customeId)
                putExtra("paypalShippingDetail", paypalShippingDetail)
            }
            // The price extra is added only when given, so intent.getStringExtra("price") returns
            // null otherwise.
            if(price!=null)
                intent.putExtra("price", price)
            return intent;
        }
    }

    /**
     * Holds the rate table once either rate request succeeds; getDoubleNumber returns 1.0 while it
     * is null.
     */
    internal var amountrateEntil : AmountrateEntil.ResultBean? = null

    /**
     * A null body or an unsuccessful response leaves amountrateEntil unchanged, and failures are
     * ignored.
     */
    fun getAmountrate() {
        val apiService = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
            apiService.amountrate.enqueue(object : Callback<BaseResponse<AmountrateEntil.ResultBean>> {
                override fun onResponse(call: Call<BaseResponse<AmountrateEntil.ResultBean>>, response: Response<BaseResponse<AmountrateEntil.ResultBean>>) {
                    if (response.body() == null) {
                        return
                    }
                    if (response.body()!!.success) {
                        amountrateEntil = response.body()!!.result
                    }
                }
                override fun onFailure(call: Call<BaseResponse<AmountrateEntil.ResultBean>>, t: Throwable) {

                }
            })
    }

    /**
     * Second rate request, used when the first has not finished by the time the order arrives; the
     * purchase is logged only if this request succeeds.
     */
    fun getAmountrateLogPurchase(orderTotal: Double,payMethod:String,currency:String) {
        val apiService = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
            apiService.amountrate.enqueue(object : Callback<BaseResponse<AmountrateEntil.ResultBean>> {
                override fun onResponse(call: Call<BaseResponse<AmountrateEntil.ResultBean>>, response: Response<BaseResponse<AmountrateEntil.ResultBean>>) {
                    if (response.body() == null) {
                        return
                    }
                    if (response.body()!!.success) {
                        amountrateEntil = response.body()!!.result

                        try{
                            // Any error creating the currency or logging is swallowed, so an
                            // unknown currency code skips the event.
                            BaseApplication.getFacebookLogger().logPurchase(BigDecimal.valueOf(orderTotal * getDoubleNumber(payMethod)), Currency.getInstance(currency))
                        }catch (e:Exception){
                        }
                    }
                }
                override fun onFailure(call: Call<BaseResponse<AmountrateEntil.ResultBean>>, t: Throwable) {

                }
            })
    }

    // exchange rate for the given pay method id, 1.0 when unknown
    fun getDoubleNumber(id : String):Double{
        // Three ids are mapped to their fields; e.g. "21" returns the _$21 value, and any other id
        // such as "22" keeps 1.0.
        var double = 1.0
        try{
            if(amountrateEntil!=null) {
                if (id == "20")
                    double = amountrateEntil!!.`_$20`
                if (id == "21")
                    double = amountrateEntil!!.`_$21`
                if (id == "23")
                    double = amountrateEntil!!.`_$23`
            }
        }catch (e:Exception){

        }
        return double
    }
    /**
     * Logs the product of total and rate; errors, such as an unknown currency code, are swallowed.
     */
    fun setLogPurchase(orderTotal: Double,double: Double,currency: String) {
        try{
            BaseApplication.getFacebookLogger().logPurchase(BigDecimal.valueOf(orderTotal * double), Currency.getInstance(currency))
        }catch (e:Exception){
        }
    }

    /**
     * Set in initData; recordAmazonEventData dereferences it, so it must run after initData.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Records the purchase in the analytics event client and then in Firebase; if anything fails,
     * a smaller Firebase event is logged instead.
     */
    fun recordAmazonEventData(relatedId: String, type: String, orderTotal: String) {
        try {
            val client = BaseApplication.analytics.eventClient
            // Attributes come from the arguments and the session; the page is always reported as
            // the shopping cart.
            val event = client.createEvent(AmazonEventName.PURCHASE)
                    .withAttribute("money", orderTotal.toString())
                    .withAttribute("unit", BaseApplication.mSession.customer.currency.value)
                    .withAttribute("type", type)
                    .withAttribute("relatedId", relatedId)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.SHOPPINGCART)
            BaseApplication.recordAmazonEvent(event)

            val params = Bundle()
            // This currency is set first but is replaced by the order's currency in both branches
            // below.
            if (BaseApplication.mSession.hasLogin()) {
                params.putString(FirebaseAnalytics.Param.CURRENCY, BaseApplication.mSession.customer.currency.value)
            } else {
                params.putString(FirebaseAnalytics.Param.CURRENCY, "" + Currency.getInstance(Locale.getDefault()).toString())
            }
            // A decimal comma is turned into a dot before parsing, e.g. "12,50" becomes 12.5.
            if(orderTotal.contains(",")){
                var orderTotal1 = orderTotal.replace(",",".")
                params.putDouble(FirebaseAnalytics.Param.VALUE, orderTotal1.toDouble())
                params.putString(FirebaseAnalytics.Param.CURRENCY, mAdapter?.orderConfirmEntity!!.currency)
                params.putString(FirebaseAnalytics.Param.PRICE, mAdapter?.orderConfirmEntity!!.orderTotal.amount)
            }else{
                params.putDouble(FirebaseAnalytics.Param.VALUE, orderTotal.toDouble())
                params.putString(FirebaseAnalytics.Param.CURRENCY, mAdapter?.orderConfirmEntity!!.currency)
                params.putString(FirebaseAnalytics.Param.PRICE, mAdapter?.orderConfirmEntity!!.orderTotal.amount)
            }
            params.putString(FirebaseAnalytics.Param.QUANTITY, "" + BagDataMapper.selectProductCount)
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, relatedId)
            // ECOMMERCE_PURCHASE carries the numeric value, currency, price, the bag's selected
            // item count and the transaction id.
            mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, params)

        } catch (e: Exception) {
            // Fallback path: reached by any failure above, such as an unparseable total or a
            // missing adapter entity.
            e.printStackTrace()

            val params = Bundle()
            if (BaseApplication.mSession.hasLogin()) {
                params.putString(FirebaseAnalytics.Param.CURRENCY, BaseApplication.mSession.customer.currency.value)
            } else {
                params.putString(FirebaseAnalytics.Param.CURRENCY, "" + Currency.getInstance(Locale.getDefault()).toString())
            }
            // In the fallback the total is logged as the original string, since parsing it may
            // have been the failure.
            params.putString(FirebaseAnalytics.Param.VALUE, orderTotal)
            params.putString(FirebaseAnalytics.Param.QUANTITY, "" + BagDataMapper.selectProductCount)
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, relatedId)
            mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, params)
        }
    }
}
