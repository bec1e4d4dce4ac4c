/*
 * Shows a bottom sheet where the user picks one of their saved cards, enters its security code and
 * chooses a MercadoPago installment plan before paying. The companion `navigator` packs the cards,
 * item count, total and cancel text into arguments, which `initData` reads once the activity
 * exists. Choosing a card, whether at start, by tapping or after a removal, runs `getPaymentId`,
 * which loads the installment options and then calls `getIssuersId`; that fills the spinner.
 * `checkOut` turns the saved card plus code into a token and passes it to `OnPayListener`. All
 * network calls share one `ProgressDialog`, and the current card, BIN, payment method id and
 * installment choice live in fields.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.MexicoModule
import com.garrivan.domain.entity.PayInstalmentsByCard
import com.garrivan.domain.entity.PriceEntity
import com.garrivan.domain.entity.QuickPayInfo
import com.garrivan.domain.entity.QuickPayRecord
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler
import com.mercadopago.lite.core.MercadoPagoServices
import com.mercadopago.lite.model.ApiException
import com.mercadopago.lite.model.Installment
import com.mercadopago.lite.model.Issuer
import com.mercadopago.lite.model.PayerCost
import com.mercadopago.lite.model.SavedCardToken
import com.mercadopago.lite.model.Token

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Formatter
import java.util.HashMap

import org.apache.http.Header
import org.json.JSONArray
import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Build instances through `navigator` so the arguments hold the keys that `initData` and the
 * cancel handler read.
 */
class SelectMeXiCoCardBottomSheet:BottomSheetDialogFragment() {
    private var spinnerAdapter: SpinnerAdapter? = null
    /**
     * Rows read by `SpinnerAdapter`; each entry gives a stage price and an instalment count.
     */
    private var payInstalmentsByOceanpaymentBRACreditCard = arrayListOf<PayInstalmentsByCard>()

    /**
     * Holds the view inflated from the `vs_card` ViewStub. A ViewStub can be inflated only once,
     * so `hasInflate` records that it has been done.
     */
    private var cardsView: View? = null
    private var hasInflate = false
    var onPayListener: OnPayListener? = null
    /**
     * Saved cards taken from the arguments; the card list adapter and the selection logic index
     * into this list directly.
     */
    var quickPays: ArrayList<QuickPayInfo>? = null
    /**
     * The card currently chosen for payment. `checkOut` refuses to continue while it is null.
     */
    var quickPayInfo: QuickPayRecord? = null
    /**
     * One progress dialog shared by every request here; each success or failure callback dismisses
     * it.
     */
    var dialog: ProgressDialog? = null
    var payCpf: String? = null
    var payByCard: PayInstalmentsByCard? = PayInstalmentsByCard()
    var payInstallments: String? = null
    private var price: String? = null
    private var currency: String? = null
    private var paymentId:Int?=null
    private var flag = false
    /**
     * Instalment count as text, taken from the spinner. `getPaymentId` resets it to "", and
     * `checkOut` blocks payment while it is "".
     */
    var installments: String = ""
    var mMercadoPagoServices: MercadoPagoServices? = null
    /**
     * First six digits of the chosen card number. It is sent as `bin` when querying installments
     * and issuers.
     */
    var bin:String=""
    /**
     * Payment method id taken from the first entry of the installments response. It is cleared
     * when that request fails, and `checkOut` passes it on.
     */
    var paymentsId: String = ""
    var amount: String = ""
    /**
     * Makes sure the cancel confirmation appears at most once for each sheet instance.
     */
    var hasShowOnce = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

         // Only inflates the layout. Wiring happens in `onActivityCreated`, after the view exists
         // for `requireView`.
         return LayoutInflater.from(context).inflate(R.layout.view_selec_mexi_card_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // `initData` may return early when no cards were passed, but `initEvent` still runs, so
        // the buttons are wired either way.
        initData()
        initEvent()
    }

    private fun initEvent() {
        // consumes clicks on the sheet body
        requireView().findViewById<RelativeLayout>(R.id.relative_all).setOnClickListener {

        }
        // The first cancel tap, when a cancel message was supplied, opens a confirmation. Any
        // later tap, or a tap with no message, closes the sheet at once.
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            val cancelMsg = arguments?.getString("cancelMsg")
            if (!TextUtils.isEmpty(cancelMsg) && !hasShowOnce) {
                val noThanks = this@SelectMeXiCoCardBottomSheet.getString(R.string.no_thanks)
                val cont = this@SelectMeXiCoCardBottomSheet.getString(R.string.continues)
                val message = this@SelectMeXiCoCardBottomSheet.getString(R.string.cancel_payment)
                val cancelDialog = NormalDialog.newInstance(cancelMsg!!, noThanks, cont, message)
                cancelDialog?.onButtonClickListener = (object : NormalDialog.OnButtonClickListener {
                    // Closes only the confirmation, so the payment sheet stays open.
                    override fun onOkClick() {
                        cancelDialog.dismissAllowingStateLoss()
                    }

                    // Closes the confirmation and then the payment sheet itself.
                    override fun onCancelClick() {
                        cancelDialog.dismissAllowingStateLoss()
                        dismissAllowingStateLoss()
                    }

                })
                cancelDialog.show(activity?.fragmentManager,"oceancancelPay")
                // Set after showing, so a second cancel tap skips the confirmation even if the
                // first one was answered with "ok".
                hasShowOnce = true
            } else {
                dismissAllowingStateLoss()
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_insurance).setOnClickListener {
            showInsuranceDialog()
        }

        requireView().findViewById<Button>(R.id.bt_check_out).setOnClickListener {
            checkOut()

        }
        requireView().findViewById<FrameLayout>(R.id.fl_edit).setOnClickListener {
            inflateCardList()
        }
    }
    private fun showInsuranceDialog() {
        // Wraps the `select_bb_message` string in a `SimpleMessageDialog` and shows it on the host
        // activity's fragment manager.
        val contentMsg = requireContext().getString(R.string.select_bb_message)?.run {
            SimpleMessageDialog.forMessage(this)
        }
        activity?.let { contentMsg?.show(it.fragmentManager,"insuranceMsg") }
    }


    /**
     * Switches the sheet from checkout mode to the saved card list by hiding the checkout button
     * and `lv_spinner`. The list's views and listeners are set up only the first time.
     */
    private fun inflateCardList() {
        var btSubmit = requireView().findViewById<Button>(R.id.bt_check_out)
        btSubmit.visibility = View.GONE
        var lv_spinner=requireView().findViewById<ListView>(R.id.lv_spinner)
        lv_spinner.visibility=View.GONE
        // The ViewStub is inflated and its listeners attached only on the first call. Later calls
        // just show the existing card view again.
        if (!hasInflate) {
            cardsView = requireView().findViewById<ViewStub>(R.id.vs_card).inflate()
            // Back hides the card list and brings the checkout button back without changing the
            // chosen card.
            requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener( {
                var btSubmit = requireView().findViewById<Button>(R.id.bt_check_out)
                btSubmit.visibility = View.VISIBLE
                cardsView?.visibility = View.GONE
            })
            val editBtn = requireView().findViewById<Button>(R.id.bt_edit_cart)
            editBtn.setOnClickListener{
                editCard()
            }
            val  cardAdapter=CardAdapter()
            requireView().findViewById<ListView>(R.id.lv_cards).adapter = cardAdapter
            requireView().findViewById<ListView>(R.id.lv_cards).choiceMode = ListView.CHOICE_MODE_SINGLE
            // Tapping a row brings back the checkout button and asks the server to select that
            // card. The sheet updates only once `selectPayCard` gets a successful reply.
            requireView().findViewById<ListView>(R.id.lv_cards).setOnItemClickListener(object: AdapterView.OnItemClickListener{
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val quickpayRecord = quickPays?.get(position)?.quickpayRecord
                    var btSubmit = requireView().findViewById<Button>(R.id.bt_check_out)
                    btSubmit.visibility = View.VISIBLE
                    selectPayCard(quickpayRecord)
                }

            })
            // Long press asks before removing the card on the server. Returning true consumes the
            // gesture, so no item click follows.
            requireView().findViewById<ListView>(R.id.lv_cards).setOnItemLongClickListener(object: AdapterView.OnItemLongClickListener{
                override fun onItemLongClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long): Boolean {
                    val quickpaylist = quickPays?.get(position)
                    var context=requireContext()
                    AlertDialog.Builder(context)
                            .setMessage("Are your sure to Remove the card number?")
                            .setPositiveButton(getString(R.string.yes), { _, _ ->
                                if (dialog == null) {
                                    dialog = ProgressDialog(context)
                                }
                                dialog?.setMessage(getString(R.string.loading))
                                dialog?.show()
                                val api = ApiConnection.getInstance(activity).createApi(AppApi::class.java)
                                api.removeCardId(quickpaylist!!.quickpayRecord.quickpayId).enqueue(object : Callback<BaseResponse<Any>> {
                                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                                        UIUitls.showToast(getString(R.string.net_unavailable))
                                        dialog!!.dismiss()
                                    }
                                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                                        dialog!!.dismiss()
                                        response!!
                                        if (response?.isSuccessful!!) {
                                            // `position` was captured at the long press, so the
                                            // local list drops the same index that the server was
                                            // told to remove.
                                            quickPays!!.removeAt(position)
                                            // When the last card is removed, control passes to
                                            // `editCard`, which notifies the listener and closes
                                            // the sheet.
                                            if (quickPays!!.size==0){
                                                editCard()
                                            }else{
                                                // Cards are matched by number. When the removed card
                                                // was the current one, the first remaining card
                                                // becomes current and its installments are reloaded.
                                                if (quickPayInfo!!.cardNumber==quickpaylist!!.quickpayRecord!!.cardNumber){
                                                    quickPayInfo=quickPays!![0].quickpayRecord
                                                    requireView().findViewById<TextView>(R.id.tv_card_no).text=quickPayInfo!!.cardNumber
                                                    getPaymentId(quickPayInfo!!.cardNumber)
                                                }
                                            }
                                            // A fresh adapter replaces the old one so the
                                            // shortened list is redrawn.
                                            val  cardAdapter=CardAdapter()
                                            requireView().findViewById<ListView>(R.id.lv_cards).adapter = cardAdapter
                                            requireView().findViewById<ListView>(R.id.lv_cards).choiceMode = ListView.CHOICE_MODE_SINGLE
                                        } else {
                                            UIUitls.showToast(response?.message())
                                        }
                                    }
                                })

                            })
                            .setNegativeButton(getString(R.string.no), null)
                            .show()
                    return true
                }
            })

            hasInflate = true
        } else {
            var btSubmit = requireView().findViewById<Button>(R.id.bt_check_out)
            btSubmit.visibility = View.GONE
            cardsView?.visibility = View.VISIBLE
        }
    }

    /**
     * Tells the server which saved card is chosen and applies the choice locally only on success.
     * An unsuccessful HTTP reply just dismisses the dialog and leaves everything as it was.
     */
    private fun selectPayCard(quickpayRecord: QuickPayRecord?) {
        if (dialog == null) {
            dialog = ProgressDialog(context)
        }
        dialog?.setMessage(getString(R.string.loading))
        dialog?.show()
        ApiConnection.getInstance(BaseApplication.getContext())
                .createApi(AppApi::class.java)
                .mercadopagoselectPayCard(quickpayRecord?.quickpayId)
                .enqueue(object : Callback<BaseResponse<ArrayList<QuickPayInfo>>> {
                    override fun onResponse(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, response: Response<BaseResponse<ArrayList<QuickPayInfo>>>?) {
                        dialog?.dismiss()
                        if (response== null|| !response.isSuccessful) {
                            return
                        }
                        if (response.body()!!.success) {
                            // Marks only the card whose id matches. For example, with ids A, B and
                            // C and B picked, only B ends up selected.
                            quickPays?.forEach { it.isSelected = it.quickpayRecord?.quickpayId == quickpayRecord?.quickpayId }
                            (requireView().findViewById<ListView>(R.id.lv_cards)?.adapter as? BaseAdapter)?.notifyDataSetChanged()
                            quickPayInfo=quickpayRecord
                            // Starts reloading installments for the new card before its number is
                            // shown. The reload runs asynchronously.
                            getPaymentId(quickPayInfo!!.cardNumber)
                            requireView().findViewById<TextView>(R.id.tv_card_no).text=quickpayRecord?.cardNumber
                            cardsView?.visibility = View.GONE
                        } else {
                            // The server answered but reported no success, so its `result` is
                            // shown as the message.
                            UIUitls.showToast("${response.body()!!.result}")
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, t: Throwable?) {
                        dialog?.dismiss()
                        UIUitls.showToast(getString(R.string.net_unavailable))
                    }
                })
    }

    /**
     * Draws `quickPays` directly and reuses row views through `CardViewHolder`. When the list is
     * null it reports zero rows.
     */
    inner class CardAdapter : BaseAdapter() {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            val holder: CardViewHolder
            val view: View?
            if (convertView == null){
                view  = View.inflate(context, R.layout.item_card,null)
                holder = CardViewHolder()
                holder.ctv_card = view.findViewById<CheckedTextView>(R.id.ctv_card_num)
                view.tag = holder
            }else {
                view = convertView
                holder = view.tag as CardViewHolder
            }

            val quickpayInfo = quickPays?.get(position)
            // The model's `isSelected` flag drives the row view's selected state, not its checked
            // state.
            holder.ctv_card.isSelected = quickpayInfo!!.isSelected
            holder.ctv_card.text = quickpayInfo.quickpayRecord.cardNumber
            return view
        }
        /**
         * Returns the position rather than the card. Callers read `quickPays` themselves.
         */
        override fun getItem(position: Int): Any {
            return position
        }
        override fun getCount(): Int {
           return quickPays?.size?:0
        }
        override fun getItemId(position: Int): Long {

            return position.toLong()
        }
    }

    inner class CardViewHolder {
        lateinit var ctv_card: CheckedTextView

    }



    /**
     * Hands control to the host to add or edit cards, then closes the sheet. It is reached from
     * the edit button and after the last card is removed.
     */
    internal fun editCard() {
        onPayListener?.editCard()
        dismissAllowingStateLoss()
    }

    /**
     * Checks, in this order, the chosen card, the security code and the instalment choice, showing
     * a toast and stopping at the first one missing.
     */
    private fun checkOut() {
        var map = HashMap<String,Any>()
        if (quickPayInfo==null){
            UIUitls.showToast(requireContext().resources.getString(R.string.toast_invalid_cardname))
            return
        }
        // The text of `edit_cpf` is what gets sent below as the token's security code.
        if (requireView().findViewById<EditText>(R.id.edit_cpf).text.toString() == "") {
            UIUitls.showToast(requireContext().resources.getString(R.string.toast_invalid_security))
            return
        }
        if (installments == "") {
            UIUitls.showToast(resources.getString(R.string.toast_invalid_Installments))
            return
        }

        // A `SavedCardToken` pairs the saved card id with the entered security code. MercadoPago
        // turns it into a one-time token whose id goes to the listener together with the
        // instalment count and payment method id.
        val token = SavedCardToken()
        token.cardId = quickPayInfo!!.quickpayId
        token.securityCode = requireView().findViewById<EditText>(R.id.edit_cpf).text.toString()
        dialog?.setMessage(getString(R.string.loading))
        dialog?.show()
        mMercadoPagoServices!!.createToken(token, object : com.mercadopago.lite.callbacks.Callback<Token>(){
            override fun success(t: Token?) {
                dialog!!.dismiss()
                onPayListener?.checkOut(installments, paymentsId,t!!.id)
            }
            override fun failure(apiException: ApiException?) {
                UIUitls.showToast(apiException!!.message)
                dialog!!.dismiss()
            }
        })

        map.put("af_payment_info_available", "Tarjetas de cerdito")
        map.put("af_payment_info_available", "credit card")
        map.put("af_price", price.toString())
        map.put("af_currency", currency.toString())
        // The analytics event fires right after the token request starts, whether or not
        // tokenizing later succeeds. It reports the price and currency saved in `initData`.
        AppsFlyerLib.getInstance().trackEvent(activity, AFInAppEventType.INITIATED_CHECKOUT, map)
    }


    /**
     * The arguments must contain "total", because a missing value fails the non-null cast to
     * `PriceEntity`.
     */
    private fun initData() {
        var total = arguments?.getSerializable("total") as PriceEntity
        var count = arguments?.get("count")

        if (arguments?.getSerializable("quickPays") != null) {
            quickPays = arguments?.getSerializable("quickPays") as ArrayList<QuickPayInfo>
        }
        // With no saved cards, the method stops before filling the views, building the MercadoPago
        // client or wiring the spinner.
        if(quickPays==null){
            return
        }

        requireView().findViewById<TextView>(R.id.tv_price).text = total.toString()
        amount=total.toAmountString()
        price = total.toAmountString()
        currency = total.toUnitString()
        requireView().findViewById<TextView>(R.id.tv_item_amount).text = "$count items"
        // The local flag stays true until a preselected card is found, and the first selected card
        // wins. For example, with [A unselected, B selected, C selected], B becomes current.
        var flag = true
        for (card in quickPays!!) {
            if (!card.isSelected) {
                continue
            }
            quickPayInfo = card.quickpayRecord
            flag = false
            requireView().findViewById<TextView>(R.id.tv_card_no).text=card.quickpayRecord.cardNumber
            // The request completes asynchronously, so by the time its callback calls
            // `getIssuersId`, the MercadoPago client built below already exists.
            getPaymentId(quickPayInfo!!.cardNumber)
            break
        }
        // When no card came preselected, the first card is marked selected and used. This branch
        // needs the list to hold at least one card.
        if (flag) {
            val card = quickPays!![0]
            quickPayInfo = card.quickpayRecord
            card.isSelected = true
            requireView().findViewById<TextView>(R.id.tv_card_no).text=quickPayInfo!!.cardNumber
            getPaymentId(quickPayInfo!!.cardNumber)
        }
        // The hint text comes from the session's message map under this key and stays empty when
        // the key is absent.
        var message = BaseApplication.mSession.allMessages.get("M1046")?.message
        requireView().findViewById<TextView>(R.id.tv_message).text = message

        requireView().findViewById<RelativeLayout>(R.id.re_layspner).setOnClickListener{
            flag=!flag
            setVisiListView()
        }
         // Built with the Mexico public key from the app config. `getIssuersId` and `checkOut` use
         // it through `!!`.
         mMercadoPagoServices = MercadoPagoServices.Builder()
             .setContext(context)
             .setPublicKey(BaseApplication.mSession.appConfig.mexicoPublicKey)
             .build()
        // Spinner positions line up with `installmentsAll`, because the labels are added in the
        // same order. For example, picking a plan with 3 installments and a total amount of 1050.0
        // sets `installments` to "3" and shows the unit followed by 1050.0.
        requireView().findViewById<Spinner>(R.id.sp_installment).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                installments = installmentsAll[position].installments!!.toString() + ""
                requireView().findViewById<TextView>(R.id.tv_price).text = total.toUnitString() + "${installmentsAll[position].totalAmount}"
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    /**
     * Shows `lv_spinner` when the `flag` field is true and hides it otherwise.
     */
    public fun setVisiListView(){
        if (flag){
            requireView().findViewById<ListView>(R.id.lv_spinner)?.visibility = View.VISIBLE
        }else{
            requireView().findViewById<ListView>(R.id.lv_spinner)?.visibility = View.GONE
        }

    }

    /**
     * Loads the installment options for a card number. It clears the instalment choice first, so
     * checkout stays blocked until a plan is picked again.
     */
    fun getPaymentId(number:String){
        installments=""
        // For example, "4111111111111111" gives the BIN "411111". A number of six characters or
        // fewer leaves the previous BIN in place.
        if (number.toString().length>6){
            bin = number.toString().substring(0,6)
        }
        var client= AsyncHttpClient()
        // Asks MercadoPago's public installments endpoint for the payment methods that match this
        // BIN and amount, authenticated only by the public key.
        var url="https://api.mercadopago.com/v1/payment_methods/installments?public_key=${BaseApplication.mSession.appConfig.mexicoPublicKey}&bin=${bin}&amount=${amount}"

        if (dialog == null) {
            dialog = ProgressDialog(context)
        }
        dialog?.setMessage(getString(R.string.loading))
        dialog?.show()

        client.get(url,object : AsyncHttpResponseHandler() {
            // The body is a JSON array of payment methods, each with payer costs and an issuer.
            // Every entry is parsed into a `MexicoModule`, but only the first id moves the flow
            // on.
            override fun onSuccess(i: Int, headers: Array<Header>, bytes: ByteArray) {
                dialog?.dismiss()
                try {
                    val response = String(bytes)
                    val reponseobject = JSONArray(response)
                    val list = ArrayList<MexicoModule>()
                    for (l in 0 until reponseobject.length()) {
                        val ticket = reponseobject.getJSONObject(l)
                        val module = MexicoModule()
                        module.payment_method_id = ticket.getString("payment_method_id")
                        module.payment_type_id = ticket.getString("payment_type_id")
                        val jsonArray = ticket.getJSONArray("payer_costs")
                        val jsonObject1 = ticket.getJSONObject("issuer")
                        val arrayList = ArrayList<MexicoModule.PayerCostsBean>()
                        for (i in 0 until jsonArray.length()) {
                            val costsBean = MexicoModule.PayerCostsBean()
                            val jsonObject = jsonArray.getJSONObject(i)
                            costsBean.installments = jsonObject.getInt("installments")
                            costsBean.recommended_message = jsonObject.getString("recommended_message")
                            arrayList.add(costsBean)
                        }
                        module.payer_costs = arrayList
                        list.add(module)
                    }
                    // Only the first payment method is used: its id looks up the issuers and plans.
                    if (list.size > 0) {
                        paymentsId = list[0].payment_method_id
                        getIssuersId()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // On failure the payment method id and both plan lists are emptied and the spinner
            // adapter is notified, so no stale plan stays selectable.
            override fun onFailure(i: Int, headers: Array<Header>?, bytes: ByteArray?, throwable: Throwable?) {
                dialog?.dismiss()
                paymentsId = ""
                installmentsAll.clear()
                listInstallment.clear()
                installmentAdapter?.notifyDataSetChanged()
                UIUitls.showToast(BaseApplication.getContext().getString(R.string.net_unavailable))
            }
        })

    }
    /**
     * Recreated on every successful installment load, and notified when a load fails.
     */
    var installmentAdapter:ArrayAdapter<*>? = null
    /**
     * Spinner labels, one recommended message for each entry of `installmentsAll` at the same
     * index.
     */
    var listInstallment: MutableList<String> = ArrayList()


    /**
     * Second stage of the lookup. It fetches issuers for the payment method and BIN, then asks for
     * installments using the first issuer's id, the BIN, the amount and the payment method id.
     */
    fun getIssuersId() {
         mMercadoPagoServices!!.getIssuers(paymentsId, bin,
                 object : com.mercadopago.lite.callbacks.Callback<List<Issuer>>() {
                     override fun success(t: List<Issuer>?) {
                         // The amount string becomes a `BigDecimal` by way of a double. For
                         // example, "1050.00" becomes 1050.0.
                         mMercadoPagoServices!!.getInstallments(bin,BigDecimal.valueOf(amount.toDouble()),  t!![0].id,paymentsId,
                                 object : com.mercadopago.lite.callbacks.Callback<List<Installment>>(){
                                     override fun success(t: List<Installment>?) {
                                         dialog?.dismiss()
                                         // Both parallel lists are cleared together so their
                                         // indexes stay matched for the spinner listener.
                                         listInstallment.clear()
                                         installmentsAll.clear()
                                         if (t!!.size>0){
                                             // Only the payer costs of the first returned
                                             // `Installment` are offered. An empty result leaves
                                             // both lists empty.
                                             installmentsAll.addAll(t[0].payerCosts)
                                             for ( i in 0 until installmentsAll.size){
                                                 listInstallment.add(installmentsAll[i].recommendedMessage)
                                             }
                                         }

                                             // A new adapter is bound even when the list is empty.
                                             // The spinner then shows nothing and `installments`
                                             // stays "", which blocks checkout.
                                             installmentAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, listInstallment)
                                             val adapter = installmentAdapter!!
                                             adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                                             requireView().findViewById<Spinner>(R.id.sp_installment).adapter = adapter
                                     }

                                     override fun failure(apiException: ApiException?) {
                                         UIUitls.showToast(apiException!!.message)
                                         dialog?.dismiss()
                                     }
                                 })

                     }
                     override fun failure(apiException: ApiException?) {
                         UIUitls.showToast(apiException!!.message)
                         dialog?.dismiss()
                     }
                 })
    }

    /**
     * The payer cost plans behind the spinner, read by index in `onItemSelected`.
     */
    val installmentsAll= arrayListOf<PayerCost>()

    /**
     * Renders `payInstalmentsByOceanpaymentBRACreditCard` as rows showing a stage price and a
     * commission, reusing views through `HoldView`.
     */
    inner class SpinnerAdapter() : BaseAdapter() {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            val payByCard = payInstalmentsByOceanpaymentBRACreditCard?.get(position)
            var view: View? = null
            val holdView: HoldView
            if (convertView == null) {
                view = View.inflate(context, R.layout.item_spinner_oder, null)
                holdView = HoldView()
                holdView.tv_stagePrice =view.findViewById(R.id.tv_stagePrice)
                holdView.tv_commission = view.findViewById(R.id.tv_commission)
                view.tag = holdView
            } else {
                view = convertView
                holdView = view.tag as HoldView
            }
            // Shows the unit, the amount, "*" and the count. For example, unit "$", amount 100.5
            // and number 3 give "$100.5*3".
            holdView.tv_stagePrice!!.text = payByCard!!.stagePrice!!.unit.toString() + payByCard.stagePrice!!.amount.toString() + "*" + payByCard.number
            // The first row shows the stage price itself in parentheses.
            if (position == 0) {
                holdView.tv_commission!!.text = "(${payByCard!!.stagePrice!!.unit.toString() + payByCard.stagePrice!!.amount.toString()})"
            } else {
                val format = Formatter()
                // Other rows show the amount times the count to two decimals. For example, 100.5 ×
                // 3 shows "(\$ 301.50)".
                val temp = payByCard!!.stagePrice!!.amount.toDouble() * payByCard!!.number
                format.format("%.2f", temp)
                holdView.tv_commission!!.text = "(${payByCard!!.stagePrice!!.unit.toString() + " " + format.toString()})"
            }
            return view
        }


        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return payInstalmentsByOceanpaymentBRACreditCard!!.size
        }


        inner class HoldView {
            var tv_stagePrice: TextView? = null
            var tv_commission: TextView? = null
        }
    }

    /**
     * Implemented by the host. `checkOut` receives the instalment count, the payment method id and
     * the card token id, and `editCard` opens card management.
     */
    interface OnPayListener {
        fun checkOut(installments: String?, paymentsId: String?, tokenId: String?)

        fun editCard()
    }

    companion object {
        @JvmStatic
        fun navigator(
            quickPays: ArrayList<QuickPayInfo>?,
            count: Int,
            total: PriceEntity,
            cancelMsg: String? = null,
            payInstalmentsByOceanpaymentBRACreditCard: ArrayList<PayInstalmentsByCard>,
            paymentId: Int
        ): SelectMeXiCoCardBottomSheet {
            // The keys written here are the ones `initData` and the cancel handler read back. The
            // instalment list parameter is not stored in the bundle.
            val bundle = Bundle()
            bundle.putSerializable("quickPays", quickPays)
            bundle.putSerializable("paymentId", paymentId)
            bundle.putInt("count", count)
            bundle.putSerializable("total", total)
            bundle.putString("cancelMsg", cancelMsg)
            val sheet = SelectMeXiCoCardBottomSheet()
            sheet.arguments = bundle
            return sheet
        }
    }

}
