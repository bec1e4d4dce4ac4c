/*
 * Shows one order's details, its payment, tracking and confirmation actions, and a paged list of
 * related products below them. The screen starts from either a serialized order or an order id in
 * the intent. It asks the injected presenter for the full order, the related products and the last
 * support message, and gets them back through the OrderDetailView callbacks. orderDetail rebuilds
 * the bottom action bar from the order's status and payment URLs, and onWindowFocusChanged can
 * then raise a one-time payment popup. Direct API calls confirm or cancel the order or put its
 * items back in the cart, and a successful confirm or cancel reloads the order through the
 * presenter.
 */
package com.dalvitro.dalvitro.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.internal.dl.components.DaggerOrderDetailComponent
import com.dalvitro.dalvitro.internal.dl.modules.OrderModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.OrderDetailAdapter
import com.dalvitro.dalvitro.view.mvpview.OrderDetailView
import com.dalvitro.dalvitro.view.presenter.OrderDetailPresenter
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.MessageEntity
import com.garrivan.domain.entity.OrderHistoryEntity
import com.garrivan.domain.entity.OrderItem
import com.garrivan.domain.entity.OrderTicket
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.module.BaseResponse

import java.util.Arrays

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_order_detail.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * MVP screen for one order that implements the OrderDetailView callbacks the presenter calls with
 * loaded data, and holds the loaded order that the button handlers and popups read.
 */
class OrderDetailActivity() : MvpActivity<OrderDetailView, OrderDetailPresenter>(), OrderDetailView {

    /**
     * Set when a load-more request starts and cleared in relativeProduct, so scrolling can't queue
     * a second page request while one is pending.
     */
    private var isLoading = false
    /**
     * Both storage permissions are requested together in initEvent, but only the write permission
     * is checked before asking.
     */
    private val PERMISSIONS_STORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    private val REQUEST_PERMISSION_CODE = 1

    /**
     * Injected in initialInjector, and also returned from getPresenter, so presenter and
     * orderDetailPresenter are the same object.
     */
    @Inject
    lateinit var orderDetailPresenter: OrderDetailPresenter
    @Inject lateinit var api: AppApi


    /**
     * Created in initData before initEvent runs, so the listener assignment in initEvent finds a
     * non-null adapter.
     */
    private var mAdapter: OrderDetailAdapter? = null
    /**
     * Stays null until the first orderDetail callback sets it, and until then loadMoreData treats
     * the last visible position as 0.
     */
    private var layoutManager: StaggeredGridLayoutManager? = null
    var mDialog: AlertDialog? = null
    /**
     * Reusable buffer for findLastVisibleItemPositions, with one slot per span, allocated on first
     * scroll.
     */
    private var last: IntArray? = null
    /**
     * The popup currently shown, if any. Every dismiss path also sets it back to null and restores
     * the window alpha.
     */
    internal var pw: PopupWindow? = null

    /**
     * Comes from the intent extra at first and is replaced with the fresh copy each time
     * orderDetail gets a non-null result.
     */
    var order: OrderHistoryEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that orderDetailPresenter and api are already
        // set when any base-class code in onCreate needs them.
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        // initData must come before initEvent because initEvent sets a click listener on the
        // adapter that initData creates.
        initData()
        initEvent()
    }

    private fun initEvent() {
        setSupportActionBar(toolbar)
        tv_title.setText(getString(R.string.order_detail))
        iv_right.setImageResource(R.drawable.iv_online_help)
        supportActionBar?.setTitle("")
        ib_back.setOnClickListener {
            finish()
        }
        // On API levels above LOLLIPOP, asks for both storage permissions when write access is not
        // yet granted, using request code 1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    PERMISSIONS_STORAGE,
                    REQUEST_PERMISSION_CODE)
        }
        // Every scroll passes its vertical delta to loadMoreData, which only acts on downward
        // scrolls that reach the end of the product list.
        rcv_order_detail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                loadMoreData(dy)
            }
        })
        mAdapter?.onButtonClickListener = OrderDetailButtonListener(this)
    }


    /**
     * Cancelling first fetches the list of cancel reasons, and the actual cancel request is sent
     * later through cancelOrder with a chosen reason code.
     */
    internal fun preCancelOrder(id: String) {
        getcancelOrder(id)
    }


    /**
     * Asks for a yes or no before confirming. Only the positive button calls confirmOrder, and the
     * negative one just closes the dialog.
     */
    internal fun preConfirmOrder(id: String) {
        val supportBuilder = AlertDialog.Builder(this@OrderDetailActivity)
        supportBuilder.setTitle(getString(R.string.order_confirm)).setMessage(getString(R.string.order_received)).setNegativeButton(getString(R.string.no), null).setPositiveButton(getString(R.string.yes), { _, _ -> confirmOrder(id) })
        supportBuilder.show()
    }

    /**
     * Sends the receipt request for the order. On a response whose success flag is set, it reloads
     * the order through the presenter so the action bar reflects the new status.
     */
    private fun confirmOrder(id: String) {
        showIndicator()
        api.orderReceipt(id).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                hideIndicator()
                response?.run {
                    if (isSuccessful) {
                        // Non-2xx responses fall through silently. Only a 2xx body is checked for
                        // its success flag.
                        if (body()!!.success) {
                            orderDetailPresenter.orderDetail(order?.id)
                        } else {
                            showError(response.body()!!.result.toString())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                hideIndicator()
                showError(getString(R.string.net_unavailable))
            }
        })
    }

    /**
     * Lets onWindowFocusChanged show the payment popup only once for this activity instance.
     */
    var flagBt = true
    @SuppressLint("ClickableViewAccessibility")
    fun shouPopwDiago() {

        val view = LayoutInflater.from(this@OrderDetailActivity).inflate(R.layout.popw_order_detail, null)
        pw = PopupWindow(view, UIUitls.dip2px(280), UIUitls.dip2px(390), false)

        var entity: MessageEntity? = BaseApplication.mSession.allMessages["M1134"]
        // When the session has no message under this key, the body text and image stay as defined
        // in the layout.
        if (entity != null) {
            view.findViewById<TextView>(R.id.tv_body).text = Html.fromHtml(entity.message)
            Glide.with(this).load(entity.imageUrl).into(view.findViewById<ImageView>(R.id.img_view))
        }


        view.findViewById<TextView>(R.id.tv_total).text = "Atenção"
        view.findViewById<Button>(R.id.bt_lmprimir_boleto).text = "Pague agora"

        view.findViewById<ImageView>(R.id.img_delect).setOnClickListener { _ ->
            if (pw != null) {
                if (pw!!.isShowing) {
                    pw!!.dismiss()
                    pw = null
                    setwindow(1.0f)
                }
            }
        }

        // The pay button opens boletoPayCodeURL in a Custom Tab when present, then dismisses the
        // popup whether or not a URL existed.
        view.findViewById<Button>(R.id.bt_lmprimir_boleto).setOnClickListener { _ ->
            if (order!!.boletoPayCodeURL != null) {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(resources.getColor(R.color.trans_80_black))
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(this, Uri.parse(order!!.boletoPayCodeURL))
            }
            if (pw != null) {
                if (pw!!.isShowing) {
                    pw!!.dismiss()
                    pw = null
                    setwindow(1.0f)
                }
            }
        }
        // The popup is anchored to the decor view, which is attached by the time
        // onWindowFocusChanged calls this method.
        pw!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)

        setwindow(0.7f)
        // Any touch on the popup content dismisses it
        view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(arg0: View, arg1: MotionEvent): Boolean {
                if (pw != null) {
                    if (pw!!.isShowing) {
                        pw!!.dismiss()
                        pw = null
                        setwindow(1.0f)
                    }
                }
                // Returning false leaves the touch unconsumed even though the popup has been
                // dismissed.
                return false
            }
        })
    }


    /**
     * Same popup as shouPopwDiago, with Spanish labels, the session message under key M1149, and
     * mercadopagoPayURL as the link the pay button opens.
     */
    fun shouPopwMexico() {

        val view = LayoutInflater.from(this@OrderDetailActivity).inflate(R.layout.popw_order_detail, null)


        view.findViewById<TextView>(R.id.tv_total).text = "Atención"
        view.findViewById<Button>(R.id.bt_lmprimir_boleto).text = "Pague ahora"

        pw = PopupWindow(view, UIUitls.dip2px(280), UIUitls.dip2px(390), false)

        var entity: MessageEntity? = BaseApplication.mSession.allMessages["M1149"]
        if (entity != null) {
            view.findViewById<TextView>(R.id.tv_body).text = Html.fromHtml(entity.message)

            Glide.with(this).load(entity.imageUrl).into(view.findViewById<ImageView>(R.id.img_view))


        }

        view.findViewById<ImageView>(R.id.img_delect).setOnClickListener { _ ->
            if (pw != null) {
                if (pw!!.isShowing) {
                    pw!!.dismiss()
                    pw = null
                    setwindow(1.0f)
                }
            }
        }

        // Opens mercadopagoPayURL in a Custom Tab when present, then always closes the popup and
        // restores full window alpha.
        view.findViewById<Button>(R.id.bt_lmprimir_boleto).setOnClickListener { _ ->
            if (order!!.mercadopagoPayURL != null) {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(resources.getColor(R.color.trans_80_black))
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(this, Uri.parse(order!!.mercadopagoPayURL))
            }
            if (pw != null) {
                if (pw!!.isShowing) {
                    pw!!.dismiss()
                    pw = null
                    setwindow(1.0f)
                }
            }
        }
        pw!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)

        setwindow(0.7f)
        // Any touch on the popup content dismisses it
        view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(arg0: View, arg1: MotionEvent): Boolean {
                if (pw != null) {
                    if (pw!!.isShowing) {
                        pw!!.dismiss()
                        pw = null
                        setwindow(1.0f)
                    }
                }
                return false
            }
        })
    }


    /**
     * Sets the window alpha, used to dim the screen behind a popup.

     * @param t alpha value
     */
    fun setwindow(t: Float) {
        val lp = window.attributes
        lp.alpha = t
        // Assigning the attributes back to the window is what applies the new alpha. Changing lp
        // alone has no visible effect.
        window.attributes = lp
    }



    /**
     * Rebuilds the header and the bottom action bar from a freshly loaded order, and is called
     * again after every confirm, cancel or order_confirmed refresh. A null result leaves the
     * screen unchanged. The first four branches are checked in order, so an order with status 0
     * and both payment URLs gets the boleto buttons only.
     */
    override fun orderDetail(result: OrderHistoryEntity?) {
        if (result != null) {
            order = result
            // The helper returns the layout manager that loadMoreData later reads, and it is
            // reassigned on every reload.
            layoutManager = RecyclerViewHelper.headDisplay(rcv_order_detail, mAdapter, arrayListOf(0))
            mAdapter?.order = order
            // Position 0 is the header row that shows the order itself. Related products start at
            // position 1.
            mAdapter?.notifyItemChanged(0)
            iv_right.setOnClickListener {
                var intent = SelfSupportActivity.navigator(this@OrderDetailActivity, order)
                startActivity(intent)
            }

            // Branch for status 0 with a boleto link, which shows the boleto button and a pay
            // button for another method and hides the mercadopago button.
            if (order!!.boletoPayCodeURL != null && order!!.status == 0) {
                bt_lmprimir_bb.visibility = View.VISIBLE
                linear_boleto.visibility = View.VISIBLE
                bt_mercadopagoPayURL.visibility = View.GONE
                bt_paynow.visibility = View.VISIBLE
                linear_boleto.visibility = View.VISIBLE
                bt_paynow.setText("Otro método de pago")
                bt_paynow.setOnClickListener {
                    // Request code 200 is matched in onActivityResult, where a RESULT_OK from
                    // SettleAccountActivity finishes this screen with RESULT_OK.
                    startActivityForResult(Intent(context(), SettleAccountActivity::class.java)
                            .putExtra("orderId", order!!.id).putExtra("transactionId", order!!.transactionId), 200)
                }
                bt_lmprimir_bb.setOnClickListener { _ ->
                    val builder = CustomTabsIntent.Builder()
                    builder.setToolbarColor(resources.getColor(R.color.trans_80_black))
                    val customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(this, Uri.parse(order!!.boletoPayCodeURL))
                }
            } else if (order!!.mercadopagoPayURL != null && order!!.status == 0) {
                bt_mercadopagoPayURL.visibility = View.VISIBLE
                bt_lmprimir_bb.visibility = View.GONE
                bt_paynow.visibility = View.VISIBLE
                linear_boleto.visibility = View.VISIBLE
                bt_paynow.setText("Otro método de pago")
                bt_paynow.setOnClickListener {
                    startActivityForResult(Intent(context(), SettleAccountActivity::class.java)
                            .putExtra("orderId", order!!.id).putExtra("transactionId", order!!.transactionId), 200)
                }



                linear_boleto.visibility = View.VISIBLE

                bt_mercadopagoPayURL.setOnClickListener { _ ->
                    val builder = CustomTabsIntent.Builder()
                    builder.setToolbarColor(resources.getColor(R.color.trans_80_black))
                    val customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(this, Uri.parse(order!!.mercadopagoPayURL))
                }
            } else if (order!!.status == 4) {
                bt_addcard.visibility = View.VISIBLE
                linear_boleto.visibility = View.VISIBLE
                bt_paynow.visibility = View.GONE
                bt_mercadopagoPayURL.visibility = View.GONE
                bt_lmprimir_bb.visibility = View.GONE
                bt_addcard.setOnClickListener { view ->
                    val productList: MutableList<OrderItem> = order!!.logistics.packages[mAdapter!!.selectPosition].products
                    val infoList: MutableList<ShopthisOutfitModule> = mutableListOf()
                    var i = 0
                    val l = productList.size
                    while (i < l) {
                        var ent = ShopthisOutfitModule()
                        ent.variantId = productList[i].variantId
                        // Each order item becomes one cart entry with its variant id and quantity.
                        // For example, qty 2 for variant A gives an entry with quantity 2.
                        ent.quantity = productList[i].qty.toInt()
                        infoList.add(ent)
                        ++i
                    }
                    addCard(infoList)
                }

            } else if (order!!.status == 0 && order!!.boletoPayCodeURL == null && order!!.mercadopagoPayURL == null) {
                bt_paynow.visibility = View.VISIBLE
                linear_boleto.visibility = View.VISIBLE
                bt_paynow.setText(R.string.pay_now)
                bt_paynow.setOnClickListener {
                    startActivityForResult(Intent(context(), SettleAccountActivity::class.java)
                            .putExtra("orderId", order!!.id).putExtra("transactionId", order!!.transactionId), 200)
                }
            } else {
                bt_mercadopagoPayURL.visibility = View.GONE
                bt_lmprimir_bb.visibility = View.GONE
                linear_boleto.visibility = View.GONE
                bt_paynow.visibility = View.GONE
            }


            // Tracking is offered only when the order has exactly one package. With more packages,
            // bt_logistics keeps its previous visibility.
            if (order!!.logistics != null && order!!.logistics.packages != null && order!!.logistics.packages.size == 1) {
                if (order!!.status == 2 || order!!.status == 3) {
                    bt_logistics.visibility = View.VISIBLE
                    linear_boleto.visibility = View.VISIBLE

                    // The carrier website URL wins over the tracking id. If both are null, the tap
                    // does nothing.
                    bt_logistics.setOnClickListener { _ ->
                        if (order!!.logistics.packages[0].logisticsSupplierWebsiteURL != null) {

                            val builder = CustomTabsIntent.Builder()
                            builder.setToolbarColor(resources.getColor(R.color.trans_80_black))

                            val customTabsIntent = builder.build()
                            customTabsIntent.launchUrl(this, Uri.parse(order!!.logistics.packages[0].logisticsSupplierWebsiteURL))

                        } else if (order!!.logistics.packages[0].trackingId != null) {
                            startActivity(LogisticsTrackingActivity.navigator(this@OrderDetailActivity, order!!.id, order, order!!.logistics.packages[0]))
                        }
                    }
                } else {
                    bt_logistics.visibility = View.GONE
                }
            }
            // Statuses 2 and 3 get a confirm-receipt button that goes through the yes/no dialog in
            // preConfirmOrder.
            if (order!!.status == 2 || order!!.status == 3) {
                linear_boleto.visibility = View.VISIBLE
                bt_order_confirm.visibility = View.VISIBLE
                bt_order_confirm.setOnClickListener { _ ->
                    preConfirmOrder(order!!.id)
                }
            } else {
                bt_order_confirm.visibility = View.GONE
            }



            // For status 0, the countdown title depends on which payment link exists. When no time
            // is left, both the countdown and the pay button are hidden.
            if (order!!.status == 0 && order!!.boletoPayCodeURL != null) {
                liner_time.visibility = View.VISIBLE
                tv_order_title.text = resources.getString(R.string.paymentDown)
                // The sum reduces to expiredPaymentTime. For example, orderTime 1000 and
                // expiredPaymentTime 5000 give an end time of 5000, so leftTime returns 5000 minus
                // the current time, clamped at 0.
                val l = leftTime(order!!.orderTime + (order!!.expiredPaymentTime - order!!.orderTime))
                // Comparing the string with "0" is the same as checking that leftTime returned
                // exactly 0, meaning the deadline has passed.
                if (l.toString().equals("0")) {
                    liner_time.visibility = View.GONE
                    bt_paynow.visibility = View.GONE
                } else {
                    liner_time.visibility = View.VISIBLE
                    cv_flash_deal.setTime(leftTime(order!!.orderTime + (order!!.expiredPaymentTime - order!!.orderTime)))
                }
            } else if (order!!.status == 0 && order!!.mercadopagoPayURL != null) {
                liner_time.visibility = View.VISIBLE
                tv_order_title.text = "Tiempo restante para realizar el pago"
                var l = leftTime(order!!.orderTime + (order!!.expiredPaymentTime - order!!.orderTime))
                if (l.toString().equals("0")) {
                    liner_time.visibility = View.GONE
                    bt_paynow.visibility = View.GONE
                } else {
                    liner_time.visibility = View.VISIBLE
                    cv_flash_deal.setTime(l)
                }

            } else if (order!!.status == 0) {
                liner_time.visibility = View.VISIBLE
                tv_order_title.text = "Remaining Payment Time"
                var l = leftTime(order!!.orderTime + (order!!.expiredPaymentTime - order!!.orderTime))
                if (l.toString().equals("0")) {
                    liner_time.visibility = View.GONE
                    bt_paynow.visibility = View.GONE
                } else {
                    liner_time.visibility = View.VISIBLE
                    cv_flash_deal.setTime(l)
                }

            } else {
                liner_time.visibility = View.GONE
            }
            // If no action button ended up visible, the countdown is hidden too, and the method
            // returns before the bar is forced visible at the end.
            if (!bt_addcard.isVisible && !bt_paynow.isVisible && !bt_order_confirm.isVisible && !bt_logistics.isVisible && !bt_cancel.isVisible && !bt_lmprimir_bb.isVisible && !bt_mercadopagoPayURL.isVisible) {
                liner_time.visibility = View.GONE
                return
            }
            linear_boleto.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the milliseconds from now until endTime, never negative. With endTime 10000, a
     * current time of 4000 gives 6000, and a current time of 12000 gives 0.
     */
    fun leftTime(endTime: Long): Long {
        var endActivityTime = endTime
        val currentTime = System.currentTimeMillis()
        var leftTime = endActivityTime - currentTime
        if (leftTime <= 0) {
            leftTime = 0
        }
        return leftTime
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showRetry() {

    }

    override fun hideRetry() {

    }

    /**
     * The body is empty, so the error texts passed in by the callbacks in this class are not shown
     * anywhere by this class.
     */
    override fun showError(message: String?) {

    }



    /**
     * Cancels the order with the reason code that was picked, then reloads the order on a
     * successful response, the same way confirmOrder does.
     */
    internal fun cancelOrder(id: String, cancelReasonCode: String) {
        showIndicator()
        api.cancelOrder(id, cancelReasonCode).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                hideIndicator()
                response?.run {
                    if (isSuccessful) {
                        if (body()!!.success) {
                            orderDetailPresenter.orderDetail(order?.id)
                        } else {
                            showError(response.body()!!.result.toString())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                hideIndicator()
                showError(getString(R.string.net_unavailable))
            }
        })
    }

    /**
     * Fetches the cancel-order-reasons dictionary. CancelOrderCallback receives this activity and
     * the order id to continue the flow, and hideIndicator is left to that path.
     */
    private fun getcancelOrder(id: String) {
        showIndicator()
        api.normalV2Dictionary("cancel-order-reasons").enqueue(CancelOrderCallback(this, id))
    }



    /**
     * Sorts the last visible positions of all spans and takes the largest. Because products start
     * at position 1 after the header, reaching position data.size means the last product is
     * visible. For example, 20 products and visible positions [19, 20] trigger loading the next
     * page.
     */
    private fun loadMoreData(dy: Int) {
        val last: Int =
                if (layoutManager is StaggeredGridLayoutManager) {
                    if (this.last == null) this.last = IntArray(layoutManager!!.spanCount)
                    layoutManager!!.findLastVisibleItemPositions(this.last).apply { Arrays.sort(this) }.last()
                } else {
                    0
                }
        if (dy > 0 && last == mAdapter!!.data!!.size) {
            // Stops repeat triggers from successive scroll events until relativeProduct clears the
            // flag.
            if (isLoading) return
            isLoading = true
            presenter.relativeProduct(true)
            mAdapter?.setFooterStatus(0)
        }
    }




    /**
     * The intent carries either a serialized order under "order" (from navigator) or an id under
     * "orderId" (from navigatorId). Both paths create the adapter and start the same three
     * presenter requests, keyed by whichever id is available.
     */
    private fun initData() {

        if (intent.getSerializableExtra("order") != null) {
            order = intent.getSerializableExtra("order") as OrderHistoryEntity
        }
        if (order != null) {
            mAdapter = OrderDetailAdapter()
            orderDetailPresenter.orderDetail(order?.id)
            orderDetailPresenter.relativeProduct(false)
            orderDetailPresenter.lastMessage(order?.id)
        } else {
            mAdapter = OrderDetailAdapter()
            orderDetailPresenter.orderDetail(intent.getStringExtra("orderId"))
            orderDetailPresenter.relativeProduct(false)
            orderDetailPresenter.lastMessage(intent.getStringExtra("orderId"))
        }
    }

    private fun initialInjector() {
        var applicationComponent = getApplicationComponent()
        DaggerOrderDetailComponent.builder()
                .applicationComponent(applicationComponent)
                .orderModule(OrderModule(BaseApplication.getContext()))
                .build()
                .inject(this)
    }

    /**
     * Gives the MVP base class the same injected presenter this class calls directly.
     */
    override fun getPresenter(): OrderDetailPresenter {
        return orderDetailPresenter
    }

    override fun getTransactionId(): String? {
        return order?.transactionId
    }

    /**
     * Falls back to the intent's "orderId" extra until an order with an id has been loaded.
     */
    override fun getOrderId(): String? {
        return if (order != null && order?.id != null) order?.id else intent.getStringExtra("orderId")
    }

    /**
     * Shows the payment popup at most once, on the first focus gain after an order is available.
     * When only an id was passed, that is the first focus gain after orderDetail has filled in
     * order.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && flagBt && order != null) {
            flagBt = false
            if (order!!.status == 0 && order!!.boletoPayCodeURL != null) {
                shouPopwDiago()
            }
            if (order!!.status == 0 && order!!.mercadopagoPayURL != null) {
                shouPopwMexico()
            }

        }
    }

    override fun lastMessage(result: OrderTicket?) {
        // last() needs at least one reply, so an empty ticketReplies list is skipped.
        if (result != null && result.ticket != null && result.ticket.ticketReplies != null && result.ticket.ticketReplies.isNotEmpty()) {
            mAdapter!!.getLastMessge(result.ticket.ticketReplies.last().message)
        }

    }

    /**
     * Because the subscription is sticky, each register in onResume redelivers the latest sticky
     * MessageEvent, so a retained "order_confirmed" event refreshes the order on every resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onOrderConfirmed(event: MessageEvent) {
        if (event.message.equals("order_confirmed")) {
            refreshOrderDetail()
        }
    }
    override fun onResume() {
        super.onResume()
        // Registration is paired with onPause, so events are delivered only while the screen is in
        // the foreground.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }
    private fun refreshOrderDetail() {
        orderDetailPresenter.orderDetail(order?.id)
    }

    /**
     * Serializes the entries to a JSON body and adds them all to the cart in one request. On a 2xx
     * response it shows a toast and opens the shopping cart.
     */
    fun addCard(productList: List<ShopthisOutfitModule>) {
        showIndicator()
        var body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonSerializerUtil().serialize(productList))
        api.addProductsAll(body).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                hideIndicator()
                if (response!!.isSuccessful) {
                    UIUitls.showToast(context().resources.getString(R.string.add_to_cart))
                    startActivity(Intent(this@OrderDetailActivity, ShoppingCartActivity::class.java))
                } else {
                    // On a non-2xx response, the server's result text is shown only if a body was
                    // parsed.
                    response.body()?.let { UIUitls.showToast(it.result.toString()) }
                }

            }

            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                hideIndicator()
                showError(getString(R.string.net_unavailable))
            }
        })
    }

    /**
     * Receives a page of related products. An empty page sets footer status 1 and returns without
     * changing the list. A first load replaces the list from position 1, while a load-more appends
     * after the header offset. For example, with 20 items already loaded, 10 new ones are
     * announced at positions 21 to 30.
     */
    override fun relativeProduct(productEntities: MutableList<ProductEntity>?, isLoadMore: Boolean) {
        // Cleared first so that even an empty page lets the next scroll request more.
        isLoading = false
        if (productEntities!!.size == 0) {
            mAdapter?.setFooterStatus(1)
            return
        }
        // The helper result is cast to ArrayList, so appending later through data.addAll relies on
        // it being mutable.
        val infoList = ProductListViewItem.getLstInfoList(this@OrderDetailActivity, productEntities) as ArrayList<ProductEntity>
        AmazonEventNameUtils.ProductListRefresh()
        if (!isLoadMore) {
            mAdapter?.data = infoList
            mAdapter?.notifyItemRangeInserted(1, infoList.size)
        } else {
            val lastSize = mAdapter?.data?.size
            mAdapter?.data?.addAll(infoList)
            mAdapter?.data = mAdapter!!.data!!
            if (lastSize != null) mAdapter?.notifyItemRangeInserted(lastSize + 1, infoList.size)
        }
        mAdapter?.setFooterStatus(2)
    }

    override fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    /**
     * A like offers a snackbar action that opens the wish list. An unlike only shows a plain
     * message.
     */
    override fun likeSuccess(like: Boolean) {
        if (like) {
            val listener = View.OnClickListener { _ ->
                startActivity(Intent(this@OrderDetailActivity, WishListActivity::class.java))
            }
            showSnackBar(getString(R.string.snack_add_wishlist), getString(R.string.snack_go_to_wishlist), listener, null)
        } else {
            showSnackBar(getString(R.string.remove_wishlist))
        }

    }

    companion object {

        /**
         * Puts the whole order in the intent, so initData can keep it and the popup check can run
         * before the reload arrives.
         */
        fun navigator(context: Context, orderHistoryEntity: OrderHistoryEntity): Intent {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("order", orderHistoryEntity)
            return intent
        }

        /**
         * Puts only the ids in the intent, so the order is known only after the presenter's
         * orderDetail callback.
         */
        fun navigatorId(context: Context, orderId: String, transactionId: String): Intent {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("transactionId", transactionId)
            return intent
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the payment flow started with request code 200 is handled here. A successful
        // payment passes RESULT_OK back to the caller and closes this screen.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Records an analytics event with the session customer's id and this order id. Any exception
     * is caught and printed so the caller continues.
     */
    fun addreturnLabel(orderId: String) {
        try {
            val eventClient = BaseApplication.analytics.eventClient
            var event: AnalyticsEvent = eventClient.createEvent(AmazonEventName.RETURN_LABEL_DOWNLOAD)
                    .withAttribute("customerId", BaseApplication.mSession.customer.id)
                    .withAttribute("relatedId", orderId)
            BaseApplication.recordAmazonEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
