/*
 * Shows a bottom sheet where the user confirms a saved card and starts checkout, with an
 * instalment choice and a CPF field used only when paymentId is 17. The companion navigator packs
 * the cards, total, item count, cancel message, instalment list, payment id and auto-checkout flag
 * into arguments. onActivityCreated runs initData, which reads those arguments into fields and
 * views, and then initEvent, which wires the buttons. Picking or removing a card goes through
 * Retrofit calls whose callbacks update selectQuickPayInfo, the card number text and CardAdapter.
 * Checkout tracks an AppsFlyer event and passes the instalment count, CPF and selected card to
 * onPayListener, which is also told when the user wants to edit cards.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.appsflyer.AppsFlyerLib
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.CommissionInfo
import com.garrivan.domain.entity.PayInstalmentsByCard
import com.garrivan.domain.entity.PriceEntity
import com.garrivan.domain.entity.QuickPayInfo
import com.garrivan.domain.entity.QuickPayRecord
import com.garrivan.domain.entity.StagePriceInfo
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Formatter

import kotlinx.android.synthetic.main.view_select_card_dialog.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectCardBottomSheet : BottomSheetDialogFragment() {

    /**
     * Saved cards shown by CardAdapter. It is filled from arguments and replaced after a removal.
     * It stays null when no list was passed, and then the adapter reports zero rows.
     */
    private var quickPays: ArrayList<QuickPayInfo>? = null
    private lateinit var cardAdapter: CardAdapter
    private var spinnerAdapter: SpinnerAdapter? = null
    /**
     * Card handed to the listener at checkout. It is set from the first isSelected entry in
     * initData, after a successful selectPayCard, or after the selected card is removed; checkOut
     * dereferences it with !!, so it throws until one of these has set it.
     */
    private var selectQuickPayInfo: QuickPayRecord? = null
    var onPayListener: OnPayListener? = null
    private var cardsView: View? = null
    var payByCard: PayInstalmentsByCard? = PayInstalmentsByCard()
    private var dialog: ProgressDialog? = null
    /**
     * Whether the instalment list is open; re_layspner toggles it and picking a row resets it to
     * false.
     */
    private var flag = false
    /**
     * The vs_card ViewStub can be inflated only once, so later openings show the already inflated
     * cardsView again.
     */
    private var hasInflate = false
    var payInstallments: String? = null
    var payCpf: String? = null
    /**
     * Instalment rows for paymentId 17. initData ensures index 0 is a one-instalment row whose
     * flag is true; row 0 is priced as its plain amount, and every other row as amount × number.
     */
    private var payInstalmentsByOceanpaymentBRACreditCard = java.util.ArrayList<PayInstalmentsByCard>()
    private var paymentId: Int? = null
    private var price: String? = null
    private var currency: String? = null
    /**
     * The cancel confirmation is shown at most once per sheet; any later cancel dismisses the
     * sheet directly.
     */
    private var hasShowOnce = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.view_select_card_dialog, container,false)
    }
    /**
     * initData must run before initEvent and after onCreateView, because both use synthetic view
     * references that resolve only against the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
        initEvent()
    }
    private fun initEvent() {
        tv_cancel.setOnClickListener {
            val cancelMsg = arguments?.getString("cancelMsg")
            // An absent or empty cancelMsg, or one already shown, closes the sheet at once instead
            // of asking.
            if (TextUtils.isEmpty(cancelMsg).not() && hasShowOnce.not()) {
                val dialog = NormalDialog.newInstance(
                    cancelMsg!!,
                    getString(R.string.no_thanks),
                    getString(R.string.continues),
                    getString(R.string.cancel_payment))

                // onCancelClick closes the confirmation and this sheet; onOkClick closes only the
                // confirmation and leaves the sheet open for paying.
                dialog?.onButtonClickListener = (object : NormalDialog.OnButtonClickListener {
                    override fun onCancelClick() {
                        dialog.dismissAllowingStateLoss()
                        dismissAllowingStateLoss()
                    }

                    override fun onOkClick() {
                        dialog.dismissAllowingStateLoss()
                    }
                })
                dialog!!.show(activity?.fragmentManager, "oceancancelPay")
                hasShowOnce = true
            } else {
                dismissAllowingStateLoss()
            }
        }

        iv_insurance.setOnClickListener {
            showInsuranceDialog()
        }
        bt_check_out.setOnClickListener {
            checkOut()
        }
        fl_edit.setOnClickListener {
            inflateCardList()
        }
    }

    /**
     * Shows the select_bb_message text in a SimpleMessageDialog; when activity is null no dialog
     * is shown.
     */
    private fun showInsuranceDialog(){
        val insuranceMsg = context!!.getString(R.string.select_bb_message)
        if (insuranceMsg != null) {
            val dialog = SimpleMessageDialog.forMessage(insuranceMsg!!)
            if (activity != null) {
                dialog.show(activity!!.fragmentManager, "insuranceMsg")
            }
        }
    }

    /**
     * Switches the sheet to the card list and hides checkout and the instalment list. The first
     * call inflates the stub and attaches the list adapter plus the back, edit, tap and long-press
     * listeners; later calls only make the existing view visible again.
     */
    private fun inflateCardList() {
        bt_check_out.visibility = View.GONE
        lv_spinner.visibility = View.GONE
        if (!hasInflate) {
            cardsView = vs_card.inflate()
            tv_back.setOnClickListener {
                bt_check_out.visibility = View.VISIBLE
                cardsView?.visibility = View.GONE
            }
            bt_edit_cart.setOnClickListener {
                editCard()
            }

            cardAdapter = CardAdapter()
            lv_cards.adapter = cardAdapter
            lv_cards.choiceMode = ListView.CHOICE_MODE_SINGLE
            // A tap does not change the selection locally; selectPayCard updates the chosen card
            // only after the server accepts it.
            lv_cards.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                val quickpayRecord = quickPays?.get(position)?.quickpayRecord
                bt_check_out.visibility = View.VISIBLE
                selectPayCard(quickpayRecord)
            }
            // A long press asks for confirmation, then removes the card at that position by its
            // record id; returning true consumes the press, so no item click follows it.
            lv_cards.onItemLongClickListener = AdapterView.OnItemLongClickListener { adapterView, view, i, l ->
                AlertDialog.Builder(context!!)
                    .setMessage("Are your sure to Remove the card number?")
                    .setPositiveButton(getString(R.string.yes)) { dialog, which ->
                        val quickpayRecord = quickPays?.get(i)?.quickpayRecord
                        removeQuickpay(quickpayRecord!!.id)
                    }
                    .setNegativeButton(getString(R.string.no), null)
                    .show()
                true
            }
            hasInflate = true
        } else {
            bt_check_out.visibility = View.GONE
            cardsView?.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the card id to the removeCard endpoint; the reply is handled in the callback, which
     * Retrofit on Android delivers on the main thread, so views can be updated there.
     */
    internal fun removeQuickpay(id:String) {
        ApiConnection.getInstance(activity).createApi(AppApi::class.java).removeCard(id).enqueue(object :Callback<BaseResponse<ArrayList<QuickPayInfo>>>{
            override fun onResponse(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, response: Response<BaseResponse<ArrayList<QuickPayInfo>>>?) {
                // A null response ends handling with no change to the list or selection.
                if (response ==null){
                    return
                }
                if (response.isSuccessful){
                    if (response.body()!!.success){
                        // The server answers the remaining cards of every pay method; those of this
                        // sheet's method replace its list. A removed selected card is replaced by
                        // the server's selected card, or else the first remaining one. Failures
                        // are ignored.
                        quickPays = response.body()!!.result?.filterTo(ArrayList()) { it.quickpayRecord.payMethod == paymentId.toString() }
                        val next = (quickPays?.firstOrNull { it.isSelected } ?: quickPays?.firstOrNull())?.quickpayRecord
                        // Example: the selected card B is removed and the server returns A (not
                        // selected) and C (selected), so C becomes the card and its number is
                        // shown; removing any card other than the selected one keeps the current
                        // selection.
                        if (selectQuickPayInfo?.id == id && next != null) {
                            selectQuickPayInfo = next
                            tv_card_no.text = next.cardNumber
                        }
                        cardAdapter.notifyDataSetChanged()
                    }
                }
            }
            override fun onFailure(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, t: Throwable?) {
            }

        })
    }

    /**
     * Reuses one progress dialog across calls, then asks the server to mark the record selected.
     * Only a successful reply with success true updates selectQuickPayInfo, the card number and
     * hides the list. A reply with success false shows its result as a toast, and a network
     * failure only ends the loading state.
     */
    private fun selectPayCard(quickpayRecord: QuickPayRecord?) {
        if (dialog == null) {
            dialog = ProgressDialog(context)
        }
        dialog?.setMessage(getString(R.string.loading))
        dialog?.show()
        ApiConnection.getInstance(BaseApplication.getContext())
            .createApi(AppApi::class.java)
            .selectPayCard(quickpayRecord?.id)
            .enqueue(object : Callback<BaseResponse<ArrayList<QuickPayInfo>>> {
                override fun onResponse(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, response: Response<BaseResponse<ArrayList<QuickPayInfo>>>?) {
                    // Dismissed before anything else, so every reply, including an unsuccessful
                    // one, ends the loading state.
                    dialog?.dismiss()
                    if (response != null && response.isSuccessful) {
                        if (response.body()!!.success) {
                            selectQuickPayInfo = quickpayRecord
                            tv_card_no.text = quickpayRecord?.cardNumber
                            cardsView?.visibility = View.GONE
                        } else {
                            UIUitls.showToast(response.body()!!.result.toString())
                        }
                    }
                }

                override fun onFailure(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, t: Throwable?) {
                    dialog?.dismiss()
                }
            })
    }

    /**
     * Lets the host open card editing and closes this sheet in the same step.
     */
    private fun editCard() {
        onPayListener?.editCard()
        dismissAllowingStateLoss()
    }


    /**
     * For paymentId 17 the CPF text is checked first: empty, shorter than 11 or longer than 14
     * characters shows a toast and stops. For example, a 14-character entry passes and a
     * 10-character one is rejected. Then the af_initiated_checkout event is tracked and the
     * listener is called.
     */
    private fun checkOut() {
       val pamars = java.util.HashMap<String, String>()
        if (paymentId!=null && paymentId == 17){
            //brazil
            val editCPF =  edit_cpf.text.toString()
             payCpf = editCPF
            if (payCpf == ""){
                UIUitls.showToast(context!!.resources.getString(R.string.toast_invalid_Cpf))
                return
            }else if (payCpf!!.length < 11){
                UIUitls.showToast(context!!.getString(R.string.show_br_cpf_des))
                return
            }else if (payCpf!!.length>14){
                UIUitls.showToast(context!!.getString(R.string.show_br_nocpf_des))
                return
            }
            pamars.put("af_payment_info_available","Boleto Bancario")
        }

        pamars.put("af_payment_info_available","credit card")
        // price and currency are set by initData or setCard; if neither has run, toString sends
        // the text null.
        pamars.put("af_price",price.toString())
        pamars.put("af_currency",currency.toString())
        AppsFlyerLib.getInstance().trackEvent(activity, "af_initiated_checkout", pamars as Map<String, Any>);
        // The !! throws when no card has been selected yet, so the listener receives a non-null
        // record whenever it is called.
        onPayListener?.checkOut(payInstallments,payCpf, selectQuickPayInfo!!)
    }

    /**
     * Reads arguments in a fixed order. paymentId decides whether the instalment list and CPF
     * field are used, and then quickPays gates the rest: with no card list, the method returns
     * before the price, item count, default card, auto-checkout and message are set.
     */
    private fun initData() {
        val itemAmount = arguments?.get("count")
        paymentId = arguments?.getInt("paymentId")
        // An empty listener makes relative_all clickable, so taps on its empty area are consumed
        // there.
        relative_all.setOnClickListener {
        }
        // The cast requires total in the arguments; navigator takes it as a non-null parameter and
        // always stores it.
        val total = arguments?.getSerializable("total") as PriceEntity
        if (paymentId !=17){
            liner_spiner.visibility = View.GONE
            lv_spinner.visibility = View.GONE
        }else{
            // Prefills the CPF saved on the logged-in customer, so checkOut can use it without
            // typing.
            if (BaseApplication.mSession.hasLogin() && BaseApplication.mSession.customer.payCpf != null){
                edit_cpf.setText(BaseApplication.mSession.customer.payCpf)
            }
            // navigator stores this list only when paymentId is 17, the same condition that leads
            // to this branch.
            payInstalmentsByOceanpaymentBRACreditCard = arguments?.getSerializable("payInstalmentsByOceanpaymentBRACreditCard") as ArrayList<PayInstalmentsByCard>
            if (payInstalmentsByOceanpaymentBRACreditCard!=null){
                if (payInstalmentsByOceanpaymentBRACreditCard.size>0){
                    // When row 0 has flag false, a one-instalment row is built from total with
                    // zero commission and inserted at index 0, so setCard(0) shows the full total
                    // and the server rows move down by one.
                    if (payInstalmentsByOceanpaymentBRACreditCard[0].flag == false){
                        val payInstalmentsByOceanpaymentBRACreditCardInfo:PayInstalmentsByCard = PayInstalmentsByCard()
                        payInstalmentsByOceanpaymentBRACreditCardInfo.number = 1
                        val stagePrice: StagePriceInfo = StagePriceInfo()
                        val commissionPrice: CommissionInfo = CommissionInfo()
                        if (total!=null){
                            stagePrice.amount = total.toAmountString()
                            stagePrice.unit = total.toUnitString()
                            commissionPrice.amount = "0"
                        }
                        payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice = stagePrice
                        payInstalmentsByOceanpaymentBRACreditCardInfo.commission = commissionPrice
                        payInstalmentsByOceanpaymentBRACreditCardInfo.flag = true
                        payInstalmentsByOceanpaymentBRACreditCard.add(0,payInstalmentsByOceanpaymentBRACreditCardInfo)
                        payInstallments = payInstalmentsByOceanpaymentBRACreditCardInfo.number.toString()
                        setCard(0)
                    }else{
                        // Row 0 is already the one-instalment row, so it becomes the default
                        // without inserting anything.
                        payInstallments = payInstalmentsByOceanpaymentBRACreditCard[0].number.toString()
                        setCard(0)
                    }
                }else{
                    // An empty list gets the same one-instalment row, so the spinner has at least
                    // row 0.
                    val payInstalmentsByOceanpaymentBRACreditCardInfo:PayInstalmentsByCard = PayInstalmentsByCard()
                    payInstalmentsByOceanpaymentBRACreditCardInfo.number = 1
                    val stagePrice: StagePriceInfo = StagePriceInfo()
                    val commissionPrice: CommissionInfo = CommissionInfo()
                    if (total!=null){
                        stagePrice.amount = total.toAmountString()
                        stagePrice.unit = total.toUnitString()
                        commissionPrice.amount = "0"
                    }
                    payInstalmentsByOceanpaymentBRACreditCardInfo!!.stagePrice = stagePrice
                    payInstalmentsByOceanpaymentBRACreditCardInfo!!.commission = commissionPrice
                    payInstalmentsByOceanpaymentBRACreditCardInfo!!.flag = true
                    payInstalmentsByOceanpaymentBRACreditCard.add(0,payInstalmentsByOceanpaymentBRACreditCardInfo)
                    payInstallments = payInstalmentsByOceanpaymentBRACreditCardInfo.number.toString()
                    setCard(0)
                }
                spinnerAdapter = SpinnerAdapter()
                lv_spinner.adapter = spinnerAdapter
                // Picking a row applies its price through setCard and closes the list.
                lv_spinner.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                    setCard(position)
                    flag = false
                    lv_spinner?.visibility = View.GONE
                }
                lv_spinner?.visibility = View.GONE
            }
        }


        // quickPays is read only when present; a missing entry leaves it null and ends initData
        // below.
        if (arguments?.getSerializable("quickPays") != null) {
            quickPays = arguments?.getSerializable("quickPays") as ArrayList<QuickPayInfo>
        }
        if (quickPays == null) return


        // These replace the price setCard(0) wrote above, so until a row is picked the sheet shows
        // and tracks the total from arguments.
        tv_price.text = total.toString()
        price = total.toAmountString()
        currency = total.toUnitString()
        tv_item_amount.text = "$itemAmount items"
        // The first card marked isSelected becomes the default; if none is marked,
        // selectQuickPayInfo stays null until the user picks one.
        for (item in quickPays!!) {
            if (item.isSelected) {
                tv_card_no.text = item.quickpayRecord.cardNumber
                selectQuickPayInfo =  item.quickpayRecord
                break
            }
        }
        // With oceanpayResponse true, checkout starts right away with the defaults set above,
        // without a button press.
        val isOceanpayResult = arguments?.getBoolean("oceanpayResponse", false)
        if (isOceanpayResult == true) {
            checkOut()
        }
        // The message text is looked up by key M1046 in the session messages; a missing entry sets
        // null, which leaves tv_message blank.
        var mMessageEntity = BaseApplication.mSession.allMessages.get("M1046")
        var s = mMessageEntity?.message
        tv_message.text = s
        re_layspner.setOnClickListener {
            flag = !flag
            setVisiListView()
        }
    }
    //spinner
    public fun setVisiListView(){
        if (flag){
            lv_spinner?.visibility = View.VISIBLE
        }else{
            lv_spinner?.visibility = View.GONE
        }
    }
    /**
     * Applies instalment row position: it sets payInstallments, the line unit+amount*number, the
     * commission text and price. Row 0 uses its amount as given; other rows use amount × number
     * formatted to two decimals in the default locale. Example: amount 25.5 and number 4 give
     * 102.0, shown as the unit then 102.00, and price becomes 102.00.
     */
    public fun setCard(position:Int){
        val payInstalmentsByOceanpaymentBRACreditCardInfo:PayInstalmentsByCard = payInstalmentsByOceanpaymentBRACreditCard[position]
        payInstallments = payInstalmentsByOceanpaymentBRACreditCardInfo.number.toString()
        tv_stagePrice.text = "${payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.unit}${payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.amount}" + "*" + "${payInstalmentsByOceanpaymentBRACreditCardInfo.number}"
        val commission: Double
        if (position == 0){
            tv_commission.text = "(${payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.unit}${payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.amount})"
            tv_price.text = "${payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.unit}${payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.amount}"
            price = payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.amount
        }else{
            // toDouble throws NumberFormatException when the amount is not a plain number, so
            // instalment amounts other than row 0 must be numeric.
            commission = payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.amount.toDouble() * payInstalmentsByOceanpaymentBRACreditCardInfo.number
            tv_commission.text = "(${payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.unit} ${Formatter().format("%.2f",commission).toString()})"
            tv_price.text = "${payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.unit} ${Formatter().format("%.2f",commission).toString()}"
            price = Formatter().format("%.2f",commission).toString()
        }
    }

    /**
     * Host callbacks. checkOut receives the chosen instalment count as text, payCpf as it stands
     * at checkout and the selected card. editCard is called just before the sheet closes.
     */
    interface OnPayListener {
        fun checkOut(payInstallments: String?, payCpf: String?, quickPayRecord: QuickPayRecord)
        fun editCard()
    }

    /**
     * Lists quickPays by card number and reuses row views through CardViewHolder; each row's
     * selected state mirrors the item's isSelected flag from the server, not the last tap.
     */
    inner class CardAdapter : BaseAdapter() {
        override fun getItem(position: Int) = position
        override fun getItemId(position: Int) = position.toLong()
        override fun getCount() = if (quickPays == null) 0 else quickPays!!.size
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            val holder: CardViewHolder
            val view: View
            if (convertView == null) {
                view = View.inflate(context, R.layout.item_card, null)
                holder = CardViewHolder()
                holder.ctv_card = view.findViewById(R.id.ctv_card_num)
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as CardViewHolder

            }
            val quickInfo = if (quickPays == null) null else quickPays!![position]
            holder.ctv_card.isSelected = quickInfo!!.isSelected
            holder.ctv_card.text = quickInfo.quickpayRecord.cardNumber
            return view
        }
    }

    inner class CardViewHolder() {
        lateinit var ctv_card: CheckedTextView

    }
    // spinner
    inner class SpinnerAdapter : BaseAdapter() {
        override fun getItemId(position: Int) = position.toLong()
        override fun getItem(position: Int) = position
        override fun getCount() = payInstalmentsByOceanpaymentBRACreditCard.size
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            val holder: HoldView
            val view: View
            if (convertView == null) {
                view = View.inflate(context, R.layout.item_spinner_oder, null)
                holder = HoldView()
                holder!!.tv_stagePrice = view.findViewById(R.id.tv_stagePrice)
                holder!!.tv_commission = view.findViewById(R.id.tv_commission)
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as HoldView

            }
            val payInstalmentsByOceanpaymentBRACreditCardInfo:PayInstalmentsByCard = payInstalmentsByOceanpaymentBRACreditCard!![position]
            holder!!.tv_stagePrice!!.text = "${payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.unit}${payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.amount}" + "*" + "${payInstalmentsByOceanpaymentBRACreditCardInfo.number}"
            val commission: Double
            if (position == 0){
                holder!!.tv_commission!!.text = "(${payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.unit}${payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.amount})"
            }else{
                // The same amount × number product as setCard, so a row's figure matches the price
                // it sets when picked.
                commission = payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.amount.toDouble() * payInstalmentsByOceanpaymentBRACreditCardInfo.number
                holder!!.tv_commission!!.text = "(${payInstalmentsByOceanpaymentBRACreditCardInfo.stagePrice.unit} ${Formatter().format("%.2f",commission).toString()})"
            }
            return view
        }
        inner class HoldView{
            var tv_commission: TextView? = null
            var tv_stagePrice: TextView? = null
        }
    }
    companion object {
        /**
         * Builds the sheet with its arguments. The instalment list is stored only for paymentId
         * 17, the only case in which initData reads it.
         */
        @JvmStatic
        fun navigator(quickPays: ArrayList<QuickPayInfo>?, count: Int, total: PriceEntity, cancelMsg: String? = null,payInstalmentsByOceanpaymentBRACreditCard:ArrayList<PayInstalmentsByCard>,paymentId:Int,oceanpayResponse: Boolean): SelectCardBottomSheet {
            val args = Bundle()
            args.putSerializable("quickPays", quickPays)
            if (paymentId == 17){
                args.putSerializable("payInstalmentsByOceanpaymentBRACreditCard", payInstalmentsByOceanpaymentBRACreditCard)
            }
            // Stored with putSerializable but read with getInt; the boxed Integer fits both,
            // because the Bundle keeps the same object under this key.
            args.putSerializable("paymentId", paymentId)
            args.putInt("count", count)
            args.putSerializable("total", total)
            args.putString("cancelMsg", cancelMsg)
            args.putBoolean("oceanpayResponse",oceanpayResponse)
            val fragment = SelectCardBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }
}
