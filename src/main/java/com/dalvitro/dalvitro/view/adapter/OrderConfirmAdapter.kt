/*
 * Renders an order confirmation screen as a RecyclerView list with a header at position 0, one
 * product card for each entry in data, and a loading footer at the end. The host fills
 * orderConfirmEntity and data, then notifies the adapter. HeadViewHolder.bind reads the adapter's
 * shared fields (email, the override shipping address, isNewUser) and picks one of three payment
 * layouts by checking payMethod against PaymentWrapper lists. Most button presses go to
 * ButtonClickListener; the adapter itself handles the email dialog, dialing, opening payment URLs
 * and copying to the clipboard. context is captured when the first view holder is created, so
 * every method that dereferences it must run after that.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.ViewOrderConfirmHeadBinding
import com.dalvitro.dalvitro.databinding.viewmodule.OrderConfirmViewModule
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.modules.OrderConfirmNo
import com.dalvitro.dalvitro.utils.EmailUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.garrivan.domain.entity.OrderConfirmEntity
import com.garrivan.domain.entity.PaymentWrapper
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShippingAddressEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.module.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * email is shown in the header and pre-fills the change-email dialog; a non-null
 * payPalShippingAddress replaces the order's shippingDetail for the update button and the first
 * payment branch's phone row.
 */
class OrderConfirmAdapter(var email: String?, var payPalShippingAddress: ShippingAddressEntity?, var transactionId: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Chooses between the reset-password button and the email row, makes editEmail a no-op, and is
     * passed to checkOrders.
     */
    internal var isNewUser: Boolean = false
    /**
     * While this is null, the header binds nothing and keeps whatever its views last showed.
     */
    var orderConfirmEntity: OrderConfirmEntity? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Products start at adapter position 1, so position p shows data[p - 1].
     */
    var data: ArrayList<ProductEntity> = ArrayList()
    /**
     * Assigned from the parent in onCreateViewHolder and null until the first holder exists; the
     * dialog, detail navigation and string lookups all dereference it with !!.
     */
    internal var context: Context? = null
    /**
     * With three products, position 0 is the head, positions 1 to 3 are items and position 4 is
     * the footer.
     */
    private val VIEW_TYPE_HEAD = 0
    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_REFRESH_FOOTER = 2
    /**
     * Every call goes through ?., so while this is null, clicks that go through the listener are
     * dropped silently.
     */
    var buttonClickListener: ButtonClickListener? = null

    /**
     * Holds the most recently created footer holder, the only one setFooterStatus changes; a
     * footer recreated later replaces this reference.
     */
    private var footerViewHolder: FooterViewHolder? = null

    /**
     * Rebuilt on every header bind; setNewUser also pushes the flag into the current instance.
     */
    private var orderConfirmViewModule: OrderConfirmViewModule? = null

    /**
     * Under a StaggeredGridLayoutManager the head and footer span all columns while products stay
     * one column wide; with other layout managers the params are left unchanged.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val view = holder.itemView ?: return
        val lp = view.layoutParams ?: return
        val type = holder.itemViewType
        if (type == VIEW_TYPE_HEAD || type == VIEW_TYPE_REFRESH_FOOTER) {
            if (lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
            }
        }
    }

    /**
     * Also records the parent's context for later dialogs, intents and string lookups.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        if (itemViewType == VIEW_TYPE_HEAD) {
            val head = ViewOrderConfirmHeadBinding.inflate(layoutInflater, parent, false)
            return HeadViewHolder(head)
        } else if (itemViewType == VIEW_TYPE_REFRESH_FOOTER) {
            val view = layoutInflater.inflate(R.layout.view_load_footer, parent, false)
            footerViewHolder = FooterViewHolder(view)
            return footerViewHolder!!
        } else {
            val binding = ItemProductViewBinding.inflate(layoutInflater, parent, false)
            return ItemProductViewHolder(binding)
        }
    }

    /**
     * The footer has no binding step; its state is driven only by setFooterStatus.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == VIEW_TYPE_HEAD) {
            (holder as HeadViewHolder).bind()
        } else if (itemViewType != VIEW_TYPE_REFRESH_FOOTER) {
            (holder as ItemProductViewHolder).bind(data[position - 1], position - 1)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * 0 shows the progress bar and hides the no-data text, 1 does the reverse, 2 hides both, and
     * any other value does nothing; before the footer holder exists, every status is ignored.
     */
    @Synchronized
    fun setFooterStatus(status: Int) {
        when (status) {
            0//加载状态
            -> {
                if (footerViewHolder != null && footerViewHolder!!.pb_load != null) {
                    footerViewHolder!!.pb_load.visibility = View.VISIBLE
                }
                if (footerViewHolder != null && footerViewHolder!!.tv_no_data != null) {
                    footerViewHolder!!.tv_no_data.visibility = View.GONE
                }
            }
            1
            -> {
                if (footerViewHolder != null && footerViewHolder!!.pb_load != null) {
                    footerViewHolder!!.pb_load.visibility = View.GONE
                }
                if (footerViewHolder != null && footerViewHolder!!.tv_no_data != null) {
                    footerViewHolder!!.tv_no_data.visibility = View.VISIBLE
                }
            }
            2
            -> {
                if (footerViewHolder != null && footerViewHolder!!.pb_load != null) {
                    footerViewHolder!!.pb_load.visibility = View.GONE
                }
                if (footerViewHolder != null && footerViewHolder!!.tv_no_data != null) {
                    footerViewHolder!!.tv_no_data.visibility = View.GONE
                }
            }
            else -> {
            }
        }
    }

    /**
     * Always at least 2, even when data is empty, because the head and footer are always present.
     */
    override fun getItemCount(): Int {
        return data.size + 2
    }

    /**
     * With data.size of 3, position 0 is the head, position 4 (size + 1) is the footer, and 1 to 3
     * are items.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_HEAD
        }
        return if (position == data.size + 1) {
            VIEW_TYPE_REFRESH_FOOTER
        } else VIEW_TYPE_ITEM
    }

    /**
     * Opens the product page with the product id, the view module's main images and the source tag
     * "order_confirm"; context must be non-null.
     */
    internal fun enterProductDetail(product: ProductEntity, viewModule: ProductListViewModule) {
        val id: String = product.id
        val intent = ProductActivity.navigator(context!!, id, viewModule.getProductMainImages(), "order_confirm")
        context?.startActivity(intent)
    }

    /**
     * The host implements these; the adapter only forwards clicks and the values it already holds.
     */
    interface ButtonClickListener {
        fun onBuy(product: ProductEntity)

        fun onSave(position: Int, id: String, like: Boolean)

        fun checkOrders(isNewUser: Boolean)

        fun continueShop()

        fun updateAddress(addressEntity: ShippingAddressEntity, hasDomestic: Boolean)

        fun resetPassword(orderConfirmEntity: OrderConfirmEntity?)

        fun changeEmail(email: String)
    }

    internal fun resetPassword(orderConfirmEntity: OrderConfirmEntity?) {
        buttonClickListener?.resetPassword(orderConfirmEntity)
    }

    /**
     * New users cannot edit the email, so a click on the email row does nothing for them.
     */
    internal fun editEmail() {
        if (isNewUser) return
        showChangeEmailDialog()
    }

    /**
     * The field is pre-filled with the current email and the cursor placed at its end. The
     * listener receives a new address only if EmailUtils.isEmail accepts it. The adapter's email
     * field is not changed here, so the header keeps the old text until the host updates email and
     * rebinds.
     */
    private fun showChangeEmailDialog() {
        val editText = EditText(context)
        editText.setText(email)
        editText.setSelection(editText.text.length)
        val padding = context?.resources?.getDimension(R.dimen.x30)!!.toInt()
        AlertDialog
                .Builder(context!!)
                .setTitle(R.string.change_email)
                .setView(editText, padding, 0, padding, 0)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm) { dialogInterface, i ->
                    val email = editText.text.toString()
                    if (EmailUtils.isEmail(email)) {
                        dialogInterface.dismiss()
                        buttonClickListener?.changeEmail(email)
                    } else {
                        UIUitls.showToast("Please input a available email!")
                    }
                }
                .create()
                .show()
    }

    /**
     * Binds one product card and wires its image, like and buy buttons to this adapter and its
     * listener.
     */
    inner class ItemProductViewHolder constructor(var binding: ItemProductViewBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter get() = this@OrderConfirmAdapter
        fun bind(product: ProductEntity, i: Int) {
            val viewModule = ProductListViewModule(product)
            binding.product = viewModule
            // The cast requires the image's parent to be a FrameLayout; the size comes from the
            // view module, so each card can differ.
            val layoutParams = binding.ivProduct.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = viewModule.itemWidth
            layoutParams.height = viewModule.itemHeight
            binding.ivProduct.layoutParams = layoutParams
            binding.ivProduct.setOnClickListener {
                enterProductDetail(product, viewModule)
            }
            // The like toggle flips the view module's collect state, writes the result to both the
            // product and the module, updates the button, and reports the data index i, not the
            // adapter position; for example, the product at position 3 is reported as 2.
            binding.ibLike.setOnClickListener {
                //保存当前商品
                product.like = !viewModule.getIfCollect()
                viewModule.ifCollect = product.like
                binding.ibLike.setLike(product.like)
                buttonClickListener?.onSave(i, product.id, product.like!!)
            }
            binding.ivBuy.setOnClickListener {
                //对功能进行跳转
                buttonClickListener?.onBuy(product)
            }
            // Applies the data-binding changes now, so a recycled card does not show the previous
            // product for a frame.
            binding.executePendingBindings()
        }
    }

    /**
     * notifyItemChanged(0) rebinds the header, which rebuilds orderConfirmViewModule from the
     * entity and re-applies the new-user visibility rules.
     */
    fun setNewUser(t: Boolean) {
        isNewUser = t
        orderConfirmViewModule?.setNewUser(t)
        notifyItemChanged(0)
    }

    /**
     * View references are looked up once; setFooterStatus toggles these two views.
     */
    private inner class FooterViewHolder constructor(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView = footer_view.findViewById<TextView>(R.id.tv_no_data)
        var pb_load: ProgressBar = footer_view.findViewById<ProgressBar>(R.id.pb_load)
    }

    /**
     * Fills the header from orderConfirmEntity and the adapter's fields, and wires its buttons.
     * The payment section then overrides some of the visibility set earlier in bind.
     */
    inner class HeadViewHolder constructor(var binding: ViewOrderConfirmHeadBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter get() = this@OrderConfirmAdapter
        fun bind() {
            if (orderConfirmEntity == null) {
                return
            }
            // The order counts as international if any item has a non-empty shippedCountryCode;
            // updateAddress receives the inverse as hasDomestic.
            var international = false
            for (orderItem in orderConfirmEntity!!.orderItems) {
                if (!TextUtils.isEmpty(orderItem.shippedCountryCode)) {
                    international = true
                    break
                }
            }
            orderConfirmViewModule = OrderConfirmViewModule(orderConfirmEntity, email, payPalShippingAddress)
            binding.orderConfirm = orderConfirmViewModule//取出数据进行赋值.
            // The list passed to the binding starts with an OrderConfirmNo built from the order id
            // and the first item's shippedCountry, followed by all items, so two items give three
            // entries; orderItems must not be empty.
            val platterDis = ArrayList<Any>()
            platterDis.add(OrderConfirmNo(orderConfirmEntity!!.id, orderConfirmEntity!!.orderItems[0].shippedCountry))
            platterDis.addAll(orderConfirmEntity!!.orderItems)
            binding.orderDisList = platterDis

            // Flushes the data-bound values before the manual visibility and text changes below,
            // so later bindings do not overwrite them.
            binding.executePendingBindings()

            // The override address, when set, wins over the order's shippingDetail.
            var addressEntity = orderConfirmEntity!!.shippingDetail
            if (payPalShippingAddress != null) {
                addressEntity = payPalShippingAddress!!
            }

            // The update-address button is shown only while the session reports a login.
            if (!BaseApplication.mSession.hasLogin())
                binding.btUpdate?.visibility = View.GONE
            else
                binding.btUpdate?.visibility = View.VISIBLE
            //切换登录和非登录状态

            if (isNewUser) {
                // Later payment branches may change llEmail visibility again.
                binding.btResetPassword?.visibility = View.VISIBLE
                binding.llEmail?.visibility = View.GONE
            } else {
                binding.btResetPassword?.visibility = View.GONE
                binding.llEmail?.visibility = View.VISIBLE
            }
            binding.tvEmail?.text = email
            // The row click goes through editEmail, which ignores new users.
            binding.llEmail?.setOnClickListener {
                editEmail()
            }

            binding.btResetPassword?.setOnClickListener { resetPassword(orderConfirmEntity) }
            // A val copy lets the click lambdas below capture a fixed address.
            val addressEntity_ = addressEntity
            binding.btUpdate?.setOnClickListener {
                buttonClickListener?.updateAddress(addressEntity_, !international)
            }//修改地址
            binding.btCheckOrders?.setOnClickListener { buttonClickListener?.checkOrders(isNewUser) }
            binding.btContinue?.setOnClickListener { buttonClickListener?.continueShop() }

            //支付方式
            binding.tvPayMethod!!.text = "card"
            // Builds the pay-method text, for example name X, account 1234 and zip 10001 give
            // "X:1234\nZip/Postal Code:10001"; the account part is added only when both name and
            // account are present, and the zip line only when zipCode is non-null.
            var payStr = ""
            if (orderConfirmEntity!!.payMethodName != null) {
                payStr = orderConfirmEntity!!.payMethodName
            }
            if (orderConfirmEntity!!.payMethodName != null && !TextUtils.isEmpty(orderConfirmEntity!!.accountNo)) {
                payStr = orderConfirmEntity!!.payMethodName + ":" + orderConfirmEntity!!.accountNo
            }
            if (orderConfirmEntity!!.shippingDetail.zipCode != null)
                payStr += "\nZip/Postal Code:" + orderConfirmEntity!!.shippingDetail.zipCode
            binding.tvPayMethod!!.text = payStr
            // For payMethod 19, 20 and 21 the text built above is kept; for any other method, a
            // non-null paymentTypeId replaces it, with the same zip line appended.
            if ((orderConfirmEntity!!.payMethod == 19 || orderConfirmEntity!!.payMethod == 20 || orderConfirmEntity!!.payMethod == 21)) {
                // these methods keep the payment method name
            } else {
                if (orderConfirmEntity!!.paymentTypeId != null) {
                    // This local shadows the outer payStr, so the text built above is not reused.
                    var payStr = orderConfirmEntity!!.paymentTypeId
                    if (orderConfirmEntity!!.shippingDetail.zipCode != null)
                        payStr += "\nZip/Postal Code:" + orderConfirmEntity!!.shippingDetail.zipCode
                    binding.tvPayMethod!!.text = payStr
                }
            }
            /** 此处可修改数据（如判断是否是Mercado pago条码支付、如果是的话就显示条码支付的二维码扫码支付）  */
            if (PaymentWrapper.availableboletoSpainList().contains(orderConfirmEntity!!.payMethod.toString() + "")) {
                // First payment branch: payMethod is turned into a string to test list membership.
                // This branch hides the email row, order link and boleto block, and shows the
                // pay-URL button, the M1187 session message and a phone row with the chosen
                // address.
                binding.reLayboleto?.visibility = View.GONE
                binding.tvEmail?.visibility = View.GONE
                binding.imgEmail?.visibility = View.GONE
                binding.llEmail?.visibility = View.GONE
                binding.imgToOrder?.visibility = View.GONE
                binding.tvM1073?.visibility = View.GONE
                binding.btMercadopagoPayURL?.visibility = View.VISIBLE
                // If the session has no message under this key, tvMeassge keeps its earlier text.
                val entity = BaseApplication.mSession.allMessages["M1187"]
                if (entity != null) {
                    binding.tvMeassge?.text = Html.fromHtml(entity.message)
                }
                binding.llPhonemexico!!.visibility = View.VISIBLE
                // ACTION_DIAL only fills in the dialer; the dial intent is started from the
                // application's top activity, not from context.
                binding.llPhonemexico!!.setOnClickListener {
                    //点击呼叫号码
                    var intent = Intent(Intent.ACTION_DIAL)
                    val data: Uri = Uri.parse("tel:" + addressEntity_.phoneNumber)
                    intent.data = data
                    BaseApplication.appComponent.application.getTopActivity().startActivity(intent)
                }
                binding.tvPhonemexico!!.text = addressEntity_.phoneNumber
                // This does nothing while payURL is null; for payMethod 30, 31 and 32 the action
                // changes to MAIN while the same URL stays as the intent data.
                binding.btMercadopagoPayURL?.setOnClickListener {
                    if (orderConfirmEntity!!.payURL != null) {
                        //打开外部浏览器.
                        var intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        val Url1 = orderConfirmEntity!!.payURL
                        if (orderConfirmEntity!!.payMethod == 30 || orderConfirmEntity!!.payMethod == 31 || orderConfirmEntity!!.payMethod == 32) {
                            intent.action = "android.intent.action.MAIN"
                        }
                        val content_url = Uri.parse(Url1)
                        intent.data = content_url
                        BaseApplication.appComponent.application.getTopActivity().startActivity(intent)
                    }
                }
                // The button label depends on which list holds the method; if none does, the
                // layout's default label stays.
                if (PaymentWrapper.boletoGenerarTicketList().contains(orderConfirmEntity!!.payMethod.toString() + "")) {
                    //Mercado pago条码支付
                    binding.btMercadopagoPayURL?.text = context!!.getString(R.string.mercado_pagoPayURL)
                } else if (PaymentWrapper.boletoImprimirboletoList().contains(orderConfirmEntity!!.payMethod.toString() + "")) {
                    binding.btMercadopagoPayURL?.text = context!!.getString(R.string.lmprimir_boleto)
                } else if (PaymentWrapper.boletoGerarTicketList().contains(orderConfirmEntity!!.payMethod.toString() + "")) {
                    binding.btMercadopagoPayURL?.text = "Gerar Ticket"
                }
            } else if (PaymentWrapper.boletoPortugalList().contains(orderConfirmEntity!!.payMethod.toString() + "")) {
                // Second branch: hides the pay-URL button, the M1073 text and the email row, then
                // shows the order link, a fixed message and the boleto block with its print
                // button.
                binding.btMercadopagoPayURL?.visibility = View.GONE
                binding.tvM1073?.visibility = View.GONE
                binding.llEmail?.visibility = View.GONE
                binding.imgToOrder?.visibility = View.VISIBLE
                binding.tvMeassge?.text = "Seu pedido de compra foi realizado! Pague agora seu Boleto Bancário para " + "agilizar a confirmação do seu pedido."
                binding.reLayboleto?.visibility = View.VISIBLE
                // A null payURL is replaced by "1" before parsing, and a missing handler is caught
                // and ignored, so the click then has no visible effect.
                binding.btLmprimirBoleto?.setOnClickListener {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    var Url1: String? = null
                    Url1 = orderConfirmEntity!!.payURL
                    if (Url1 == null) {
                        Url1 = "1"
                    }
                    val content_url = Uri.parse(Url1)
                    intent.data = content_url
                    try {
                        BaseApplication.appComponent.application.getTopActivity().startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                if (PaymentWrapper.boletoGenerarTicketList().contains(orderConfirmEntity!!.payMethod.toString() + "")) {
                    //Mercado pago条码支付
                    binding.btMercadopagoPayURL?.setText(context!!.getString(R.string.mercado_pagoPayURL))
                } else if (PaymentWrapper.boletoImprimirboletoList().contains(orderConfirmEntity!!.payMethod.toString() + "")) {
                    binding.btMercadopagoPayURL?.setText(context!!.getString(R.string.lmprimir_boleto))
                } else if (PaymentWrapper.boletoGerarTicketList().contains(orderConfirmEntity!!.payMethod.toString() + "")) {
                    binding.btMercadopagoPayURL?.text = "Gerar Ticket"
                }
                // The M1186 message is split by UIUitls.getListBody into parts, and each part is
                // inflated as a numbered row starting at 1; three parts give rows 1, 2 and 3.
                // removeAllViews first keeps rebinds from adding the rows again.
                val entity = BaseApplication.mSession.allMessages["M1186"]
                if (entity != null && entity.message != null) {
                    val mgsChs = UIUitls.getListBody(entity.message)
                    var i = 0
                    val size = mgsChs.size
                    var number = 1
                    binding.linerMessage.removeAllViews()
                    while (i < size) {
                        val view = View.inflate(context, R.layout.item_order_message, null)
                        val tv_01 = view.findViewById<TextView>(R.id.tv_number_01)
                        val tv_Text_01 = view.findViewById<TextView>(R.id.tv_text_01)
                        tv_01.text = "" + number
                        tv_Text_01.text = mgsChs[i]
                        binding.linerMessage.addView(view)
                        number++
                        i++
                    }
                }
                //phoneNumber
                val addressEntity = orderConfirmEntity!!.shippingDetail
                // In this branch the phone comes from the order's shippingDetail, not from the
                // override address.
                binding.llPhone!!.setOnClickListener {
                    //点击呼叫号码
                    var intent = Intent(Intent.ACTION_DIAL)
                    val data: Uri = Uri.parse("tel:" + addressEntity.phoneNumber)
                    intent.data = data
                    BaseApplication.appComponent.application.getTopActivity().startActivity(intent)
                }
                binding.tvPhone!!.text = addressEntity.phoneNumber
                // The digitable-line block is shown only when digitableLine and barcodeNumber are
                // both non-null and non-empty. The barcode image is drawn at 220 by 60 from
                // barcodeNumber, and the copy button puts digitableLine on the clipboard under the
                // label "itemId".
                if (orderConfirmEntity!!.digitableLine != null && orderConfirmEntity!!.barcodeNumber != null && !orderConfirmEntity!!.digitableLine.equals("") && !orderConfirmEntity!!.barcodeNumber.equals("")) {
                    binding.lineDigitableline!!.visibility = View.VISIBLE
                    val bitmap = UIUitls.creatBarcode(orderConfirmEntity!!.barcodeNumber, 220, 60)
                    binding.imgDigitableLine!!.setImageBitmap(bitmap)
                    binding.tvDigitableLine!!.text = orderConfirmEntity!!.digitableLine
                    binding.tvCopiar!!.setOnClickListener {
                        //复制
                        //获取剪贴板管理器：
                        val cm = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                        val clip = ClipData.newPlainText("itemId", orderConfirmEntity!!.digitableLine)
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(clip)
                    }
                } else {
                    binding.lineDigitableline!!.visibility = View.GONE
                }
                // Hides the phone row that the first branch may have shown on this same header
                // view.
                binding.llPhonemexico!!.visibility = View.GONE
            } else {
                //非portuguese
                binding.llPhonemexico!!.visibility = View.GONE
                // Fallback branch: the order's own message is rendered as HTML, email visibility
                // again follows isNewUser, and every payment-specific block is hidden.
                binding.tvMeassge?.text = Html.fromHtml(orderConfirmEntity!!.message)
                binding.tvM1073?.visibility = View.VISIBLE
                if (isNewUser) {
                    binding.llEmail?.visibility = View.GONE
                    binding.tvEmail?.visibility = View.GONE
                    binding.imgEmail?.visibility = View.GONE
                } else {
                    binding.llEmail?.visibility = View.VISIBLE
                    binding.tvEmail?.visibility = View.VISIBLE
                    binding.imgEmail?.visibility = View.VISIBLE
                }
                binding.imgToOrder?.visibility = View.GONE
                binding.reLayboleto?.visibility = View.GONE
                binding.btMercadopagoPayURL?.visibility = View.GONE
            }
        }
    }

    /**
     * Reports the result of a save-address request as a toast; context must be non-null when a
     * failure string is shown.
     */
    inner class saveAddressCallBack : Callback<BaseResponse<Any>> {

        override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
            // A success toast needs both an HTTP success and a body whose success flag is true; a
            // null body throws here through !!.
            if (response!!.isSuccessful && response.body()!!.success) {
                //成功
                UIUitls.showToast("Success")
            } else {
                //失败
                UIUitls.showToast(context!!.getString(R.string.address_save_failed))
            }
        }

        override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
            // An ApiException shows its own result text; any other throwable shows the
            // network-unavailable string.
            if (t is ApiException) {
                //错误
                UIUitls.showToast(t.result)
            } else {
                UIUitls.showToast(context!!.getString(R.string.net_unavailable))
            }
        }
    }
}
