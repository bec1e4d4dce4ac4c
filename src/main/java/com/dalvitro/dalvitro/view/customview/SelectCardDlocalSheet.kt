/*
 * Shows a bottom sheet where the user picks a saved quick-pay card, chooses an installment plan,
 * enters a country-specific identity document and pays. Setup runs in onActivityCreated. initData
 * reads the arguments that navigator built, picks the selected card, sets the document label and
 * starts the installment request. initEvent then wires the buttons and loads a WebView page. When
 * that page navigates to a URL containing "token", checkOut validates the card, document and
 * installments, sends one of two pay requests depending on whether orderId is empty, and reports
 * the outcome through OnPayListener. The loading dialog shown during setup is closed once both
 * flagWebview and flagStages are true, and hasOnclick stops a second token from starting another
 * payment.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.InstallmentsModule
import com.garrivan.domain.entity.MeXiModule
import com.garrivan.domain.entity.PriceEntity
import com.garrivan.domain.entity.QuickPayInfo
import com.garrivan.domain.entity.QuickPayRecord
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.android.synthetic.main.view_select_dlocal_card.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps all state in mutable fields that initData, the setters and the network callbacks fill in,
 * so the methods below depend on initData having run first.
 */
class SelectCardDlocalSheet : BottomSheetDialogFragment() {

    /**
     * Amount string from the PriceEntity argument, sent with the installment request.
     */
    private var amount: String? = null
    private var country: String? = null
    private var orderId: String? = null
    private var documentTitle: String? = null
    private var document: String? = null
    /**
     * Installment count sent with the pay request. It is set by the spinner selection, or forced
     * to "1" when the server returns no plan; checkOut stops only when it is an empty string.
     */
    private var installments: String? = null
    /**
     * Spinner labels, one per entry of installmentsAll at the same index, so a spinner position
     * maps straight back into installmentsAll.
     */
    private var listInstallment: MutableList<String> = mutableListOf()
    private var currency: String? = null
    private var onPayListener: OnPayListener? = null
    /**
     * Card list inflated from the ViewStub vs_card on first open; it stays null until
     * inflateCardList runs.
     */
    private var cardsView: View? = null
    /**
     * Set to true as soon as checkOut starts and reset only on a validation or network failure.
     * While it is true, token URLs are swallowed without paying again, and it stays true after a
     * successful response.
     */
    private var hasOnclick = false
    /**
     * Ensures the ViewStub is inflated and its listeners are wired only once.
     */
    private var hasInflate = false
    /**
     * Installment plans from the server, indexed like the spinner items.
     */
    private var installmentsAll = arrayListOf<InstallmentsModule.ResultBean.InstallmentsBean>()
    /**
     * Saved cards passed in through the arguments; CardAdapter and both list handlers index into
     * it by row position.
     */
    var quickPays: ArrayList<QuickPayInfo>? = null

    private var price: String? = null
    private var installmentAdapter: ArrayAdapter<*>? = null

    /**
     * Set when the WebView page has finished loading; one half of the condition for closing the
     * loading dialog.
     */
    private var flagWebview = false
    /**
     * Set when any installment response arrives; the other half of that condition.
     */
    private var flagStages = false

    /**
     * One ProgressDialog shared by every request in this sheet, created on first use.
     */
    var dialog: ProgressDialog? = null
    /**
     * Card currently chosen for payment; checkOut refuses to pay while this is null.
     */
    var quickPayInfo: QuickPayRecord? = null
    /**
     * Read from the arguments and sent to the server as a string in every request.
     */
    var paymentId: Int? = null
    /**
     * Makes the cancel confirmation appear at most once; a second tap on cancel closes the sheet
     * directly.
     */
    var hasShowOnce = false

    fun getOnPayListener(): OnPayListener? {
        return onPayListener
    }

    fun setOnPayListener(onPayListener: OnPayListener?) {
        this.onPayListener = onPayListener
    }

    fun getInstallments(): String? {
        return installments
    }

    fun setInstallments(installments: String?) {
        this.installments = installments
    }

    fun getAmount(): String? {
        return amount
    }

    fun setAmount(amount: String?) {
        this.amount = amount
    }

    fun getCountry(): String? {
        return country
    }

    fun setCountry(country: String?) {
        this.country = country
    }

    fun getOrderId(): String? {
        return orderId
    }

    fun setOrderId(orderId: String?) {
        this.orderId = orderId
    }

    fun getDocumentTitle(): String? {
        return documentTitle
    }

    fun setDocumentTitle(documentTitle: String?) {
        this.documentTitle = documentTitle
    }

    fun getDocument(): String? {
        return document
    }

    fun setDocument(document: String?) {
        this.document = document
    }

    fun getListInstallment(): MutableList<String> {
        return listInstallment
    }

    fun setListInstallment(listInstallment: MutableList<String>) {
        this.listInstallment = listInstallment
    }

    /**
     * Uses an inflater built from context instead of the one passed in; the synthetic view
     * properties used later resolve against the view returned here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.view_select_dlocal_card, container, false)
    }


    /**
     * initData must run before initEvent, because it sets currency and country, which initEvent
     * puts into the WebView URL.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
        initEvent()
    }

    /**
     * Wires the cancel, insurance and edit buttons, sets up the token WebView and prefills the
     * document field.
     */
    private fun initEvent() {
        // Consumes clicks so they don't reach the views underneath
        relative_all.setOnClickListener {

        }
        // When a cancelMsg argument exists and has not been shown yet, a confirmation dialog
        // opens. Its cancel callback closes both the confirmation and this sheet; its ok callback
        // closes only the confirmation.
        tv_cancel.setOnClickListener {
            val message = arguments?.getString("cancelMsg")
            if (!TextUtils.isEmpty(message) && !hasShowOnce) {
                val dialog = NormalDialog.newInstance(message!!, getString(R.string.no_thanks), getString(R.string.continues), getString(R.string.cancel_payment))
                dialog?.onButtonClickListener = (object : NormalDialog.OnButtonClickListener {
                    override fun onCancelClick() {
                        dialog.dismissAllowingStateLoss()
                        dismissAllowingStateLoss()
                    }

                    override fun onOkClick() {
                        dialog.dismissAllowingStateLoss()
                    }

                })
                dialog.show(activity?.fragmentManager, "oceancancelPay")
                hasShowOnce = true
            } else {
                dismissAllowingStateLoss()
            }
        }
        iv_insurance.setOnClickListener {
            showInsuranceDialog()
        }
        // The page is loaded with the sheet's currency and country as query parameters, so both
        // must already be set.
        dlocal_web.settings.javaScriptEnabled = true
        dlocal_web.settings.domStorageEnabled = true
        dlocal_web.loadUrl("https://www.shop.example/i/cvv?currency=$currency&country=$country")
        dlocal_web.webViewClient = object : WebViewClient() {
            // A URL containing "token" is never loaded. The value read under key "token" goes to
            // checkOut, unless a payment is already in flight, in which case the URL is simply
            // consumed. Any other URL takes the default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url!!.contains("token")) {
                    val token = UrlParamFetcher.getParamByKey(url, "token")
                    if (hasOnclick) {
                        return true
                    }
                    checkOut(token)
                    return true
                } else {
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }

            // Closes the loading dialog only if the installment response has already arrived;
            // otherwise getPaymentMethods closes it later.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                flagWebview = true
                if (flagStages && flagWebview) {
                    dialog!!.dismiss()
                }
            }
        }
        // Opens, or reopens, the saved-card list.
        fl_edit.setOnClickListener {
            inflateCardList()
        }
        // Prefills the document field with the value stored in the session after an earlier
        // successful payment.
        if (BaseApplication.mSession.customer.document != null) {
            edit_cpf.setText(BaseApplication.mSession.customer.document)
        }
    }

    /**
     * Shows a fixed informational message through the activity's fragment manager, and only while
     * the fragment is attached to an activity.
     */
    private fun showInsuranceDialog() {
        val message = context!!.getString(R.string.select_bb_message)
        val dialog = SimpleMessageDialog.forMessage(message)
        if (activity != null) {
            dialog.show(activity!!.fragmentManager, "insuranceMsg")
        }
    }

    /**
     * The first call inflates the ViewStub and wires its views. Later calls only make it visible
     * again, and the back button only hides it, so list state is kept between openings.
     */
    private fun inflateCardList() {
        if (!hasInflate) {
            cardsView = vs_card.inflate()
            requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
                cardsView?.visibility = View.GONE
            }
            requireView().findViewById<Button>(R.id.bt_edit_cart).setOnClickListener {
                editCard()
            }
            val cardAdapter = CardAdapter()
            requireView().findViewById<ListView>(R.id.lv_cards).adapter = cardAdapter
            requireView().findViewById<ListView>(R.id.lv_cards).choiceMode = AbsListView.CHOICE_MODE_SINGLE
            // Tapping a card asks the server to select it; quickPayInfo and the shown card number
            // change only after a successful reply in selectPayCard.
            requireView().findViewById<ListView>(R.id.lv_cards).setOnItemClickListener { parent, view, position, id ->
                val quickpayRecord = quickPays?.get(position)?.quickpayRecord
                selectPayCard(quickpayRecord)

            }
            // A long press asks for confirmation, then sends a removal request for that card's
            // quickpayId.
            requireView().findViewById<ListView>(R.id.lv_cards).setOnItemLongClickListener { parent, view, position, id ->
                val info = quickPays?.get(position)
                AlertDialog.Builder(context!!)
                        .setMessage("Are your sure to Remove the card number?")
                        .setPositiveButton(getString(R.string.yes)) { _, _ ->
                            if (dialog == null) {
                                dialog = ProgressDialog(context)
                            }
                            dialog?.setMessage(getString(R.string.loading))
                            dialog?.show()
                            ApiConnection.getInstance(activity).createApi(AppApi::class.java).removeQuickpayId(info!!.quickpayRecord.quickpayId, paymentId.toString()).enqueue(object : Callback<BaseResponse<Any>> {
                                override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                                    UIUitls.showToast(getString(R.string.net_unavailable))
                                    dialog!!.dismiss()
                                }

                                override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                                    dialog!!.dismiss()
                                    if (response!!.isSuccessful) {
                                        // Removes the row at the position captured at long-press
                                        // time. For example, removing index 1 of three cards
                                        // leaves two cards and shifts the old index 2 down to 1.
                                        quickPays!!.removeAt(position)
                                        // When the last card is gone, editCard hands control to
                                        // the listener and closes the sheet. When the removed card
                                        // was the one chosen for payment, the first remaining card
                                        // becomes the chosen one.
                                        if (quickPays!!.size == 0) {
                                            editCard()
                                        } else if (quickPayInfo!!.cardNumber == info.quickpayRecord.cardNumber) {
                                            quickPayInfo = quickPays!![0].quickpayRecord
                                            requireView().findViewById<TextView>(R.id.tv_card_no).text = quickPayInfo!!.cardNumber
                                        }
                                        // A fresh adapter is set so the list redraws from the
                                        // shortened quickPays.
                                        val cardAdapter = CardAdapter()
                                        requireView().findViewById<ListView>(R.id.lv_cards).adapter = cardAdapter
                                        requireView().findViewById<ListView>(R.id.lv_cards).choiceMode = AbsListView.CHOICE_MODE_SINGLE
                                    } else {
                                        UIUitls.showToast(response.message())
                                    }
                                }

                            })
                        }
                        .setNegativeButton(getString(R.string.no), null).show()
                // Returning true consumes the long press, so the ListView does not also deliver a
                // normal click, and selectPayCard is not called.
                true
            }
            hasInflate = true
        } else {
            cardsView?.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the selection for the given card's id. Only when the body reports success does it
     * become quickPayInfo, the card number label update and the list close; otherwise the body's
     * result text is shown as a toast.
     */
    private fun selectPayCard(quickpayRecord: QuickPayRecord?) {
        if (dialog == null) {
            dialog = ProgressDialog(context)
        }
        dialog?.setMessage(getString(R.string.loading))
        dialog?.show()
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).choseDolocalUsaQuickPay(quickpayRecord?.id).enqueue(object : Callback<BaseResponse<ArrayList<QuickPayInfo>>> {
            override fun onResponse(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, response: Response<BaseResponse<ArrayList<QuickPayInfo>>>?) {
                dialog?.dismiss()
                if (response != null && response.isSuccessful) {
                    if (response.body()!!.success) {
                        quickPayInfo = quickpayRecord
                        requireView().findViewById<TextView>(R.id.tv_card_no).text = quickpayRecord?.cardNumber
                        cardsView?.visibility = View.GONE
                    } else {
                        UIUitls.showToast(response.body()!!.result.toString())
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, t: Throwable?) {
                dialog?.dismiss()
                UIUitls.showToast(getString(R.string.net_unavailable))
            }
        })
    }

    /**
     * Used both for the user's edit request and for the empty list left after the last removal. It
     * notifies the listener, then closes the sheet in either case.
     */
    fun editCard() {
        if (onPayListener != null)
            onPayListener?.editCard()
        dismissAllowingStateLoss()
    }

    /**
     * Sets hasOnclick first so that further token URLs are ignored, then checks in order: a chosen
     * card, the document (outside BR) and installments. Each early return resets hasOnclick so
     * that the next token can try again.
     */
    private fun checkOut(token: String?) {
        hasOnclick = true
        if (quickPayInfo == null) {
            UIUitls.showToast(context!!.getResources().getString(R.string.toast_invalid_cardname))
            hasOnclick = false
            return
        }
        // The document field is hidden for BR in initData, so BR skips document validation
        // entirely and document keeps whatever value it had before.
        if (country != "BR") {

            if (edit_cpf.text.toString() == "") {
                UIUitls.showToast(documentTitle + " ?")
                hasOnclick = false
                return
            }
            document = edit_cpf.text.toString()
            // Each listed country's document must fully match its pattern; a country without a
            // branch accepts any non-empty text. For example, under AR "12345678" (8 digits)
            // passes, while "1234567890" (10 digits) fails because it is neither 7 to 9 digits nor
            // 11.
            when (country) {
                "AR" -> {
                    // DNI de 7 a 9 dígitos o CUIT de 11 dígitos
                    if (!Regex("^(\\d{7,9}|\\d{11})$").matches(document!!)) {
                        UIUitls.showToast("DNI debe estar entre 7 a 9, u 11 dígitos")
                        hasOnclick = false
                        return
                    }
                }
                "CO" -> {
                    // Cédula de ciudadanía entre 6 y 10 dígitos
                    if (!Regex("^\\d{6,10}$").matches(document!!)) {
                        UIUitls.showToast("Cédula de ciudadanía debe tener entre 6 y 10 dígitos")
                        hasOnclick = false
                        return
                    }
                }
                "CL" -> {
                    // Cédula de identidad (CI) o RUT chileno de 8 o 9 dígitos
                    if (!Regex("^\\d{8,9}$").matches(document!!)) {
                        UIUitls.showToast("CI/RUT debe tener entre 8 y 9 dígitos")
                        hasOnclick = false
                        return
                    }
                }
                "MA" -> {
                    // Cédula de identidad de 5 a 20 dígitos
                    if (!Regex("^\\d{5,20}$").matches(document!!)) {
                        UIUitls.showToast("Cédula de identidad debe tener entre 5 y 20 dígitos")
                        hasOnclick = false
                        return
                    }
                }
                "MX" -> {
                    // Cédula de identidad de 10 a 18 dígitos
                    if (!Regex("^\\d{10,18}$").matches(document!!)) {
                        UIUitls.showToast("Cédula de identidad debe tener entre 10 y 18 dígitos")
                        hasOnclick = false
                        return
                    }
                }
                "PE" -> {
                    // Cédula de identidad de 8 a 9 dígitos
                    if (!Regex("^\\d{8,9}$").matches(document!!)) {
                        UIUitls.showToast("Cédula de identidad debe tener entre 8 y 9 dígitos")
                        hasOnclick = false
                        return
                    }
                }
                "PY" -> {
                    // Cédula de identidad de 5 a 20 dígitos
                    if (!Regex("^\\d{5,20}$").matches(document!!)) {
                        UIUitls.showToast("Cédula de identidad debe tener entre 5 y 20 dígitos")
                        hasOnclick = false
                        return
                    }
                }
                "UY" -> {
                    // Cédula de identidad de 6 a 8 dígitos
                    if (!Regex("^\\d{6,8}$").matches(document!!)) {
                        UIUitls.showToast("Cédula de identidad debe tener entre 6 y 8 dígitos")
                        hasOnclick = false
                        return
                    }
                }
                "IN" -> {
                    // The IN pattern needs five letters, four digits and one final letter or
                    // digit, for example "ABCDE1234F".
                    if (!Regex("^[A-Za-z]{5}[0-9]{4}[A-Za-z0-9]{1}$").matches(document!!)) {
                        UIUitls.showToast("Cédula de identidad debe tener entre 5 y 20 dígitos")
                        hasOnclick = false
                        return
                    }
                }
                "TR" -> {
                    if (!Regex("^\\d{5,20}$").matches(document!!)) {
                        UIUitls.showToast("Cédula de identidad debe tener entre 5 y 20 dígitos")
                        hasOnclick = false
                        return
                    }
                }
            }
        }
        // A spinner selection or a null installment result fills this in. When it is an empty
        // string, payment stops here.
        if (installments == "") {
            hasOnclick = false
            UIUitls.showToast(this.resources.getString(R.string.toast_invalid_Installments))
            return
        }
        // With an empty orderId the payment goes through dlocalCardPay, which sends the raw field
        // text. Otherwise dlocalCardCheckoutPay sends the validated document together with the
        // orderId.
        if (orderId == "") {
            if (dialog == null) {
                dialog = ProgressDialog(context)
            }
            dialog?.setMessage(getString(R.string.loading))
            dialog?.show()
            ApiConnection.getInstance(context).createApi(AppApi::class.java).dlocalCardPay("" + paymentId, installments, edit_cpf.text.toString(), token).enqueue(object : Callback<BaseResponse<MeXiModule>> {
                override fun onFailure(call: Call<BaseResponse<MeXiModule>>?, t: Throwable?) {
                    UIUitls.showToast(getString(R.string.net_unavailable))
                    dialog!!.dismiss()
                    hasOnclick = false
                }

                override fun onResponse(call: Call<BaseResponse<MeXiModule>>?, response: Response<BaseResponse<MeXiModule>>?) {
                    if (response != null && response.isSuccessful) {
                        // Once the body reports success, hasOnclick stays true, so later token
                        // URLs cannot pay a second time. A successful result stores the document
                        // in the session and passes the transactionId to the listener. A failed
                        // result shows its details and reports the result's orderId through
                        // settleAccountFaile.
                        if (response.body()!!.success) {
                            val result = response.body()!!.result
                            dialog!!.dismiss()
                            hasOnclick = true
                            if (result.success) {
                                if (document != null) {
                                    BaseApplication.mSession.customer.document = document
                                }
                                if (onPayListener != null) {
                                    onPayListener?.checkOut(result.transactionId)
                                }
                            } else {
                                UIUitls.showToast(result.details)
                                if (onPayListener != null) {
                                    onPayListener?.settleAccountFaile(result.orderId)
                                }
                            }
                        }
                    }
                }

            })
        } else {
            if (dialog == null) {
                dialog = ProgressDialog(context)
            }
            dialog?.setMessage(getString(R.string.loading))
            dialog?.show()
            // Same flow as the branch above, except that a failed result only shows its details
            // and does not call settleAccountFaile.
            ApiConnection.getInstance(context).createApi(AppApi::class.java).dlocalCardCheckoutPay("" + paymentId, installments, document, token, orderId).enqueue(object : Callback<BaseResponse<MeXiModule>> {
                override fun onFailure(call: Call<BaseResponse<MeXiModule>>?, t: Throwable?) {
                    UIUitls.showToast(getString(R.string.net_unavailable))
                    dialog!!.dismiss()
                    hasOnclick = false
                }

                override fun onResponse(call: Call<BaseResponse<MeXiModule>>?, response: Response<BaseResponse<MeXiModule>>?) {
                    if (response != null && response.isSuccessful) {
                        if (response.body()!!.success) {
                            val result = response.body()!!.result
                            dialog!!.dismiss()
                            hasOnclick = true
                            if (result.success) {
                                if (document != null) {
                                    BaseApplication.mSession.customer.document = document
                                }
                                if (onPayListener != null) {
                                    onPayListener?.checkOut(result.transactionId)
                                }
                            } else UIUitls.showToast(result.details)
                        }
                    }
                }

            })
        }
    }

    /**
     * Reads the arguments written by navigator. When no quickPays were passed, it returns before
     * setting price, country or orderId and before requesting installments.
     */
    private fun initData() {
        val count = arguments?.get("count")
        // The "total" argument is cast without a null check, so navigator's amount must always be
        // present.
        val priceEntity = arguments?.getSerializable("total") as PriceEntity
        if (arguments?.getSerializable("quickPays") != null)
            quickPays = arguments?.getSerializable("quickPays") as ArrayList<QuickPayInfo>
        if (quickPays == null) return
        tv_price.text = priceEntity.toString()
        amount = priceEntity.toAmountString()
        price = priceEntity.toAmountString()
        currency = priceEntity.toUnitString()
        tv_item_amount.text = "${count} items"
        var hasSelected = false
        // The first card flagged isSelected becomes the card used for payment, and its number is
        // shown.
        for (info in quickPays!!) {
            if (!info.isSelected) {
                continue
            }
            hasSelected = true
            quickPayInfo = info.quickpayRecord
            tv_card_no.text = info.quickpayRecord.cardNumber
            break
        }
        // No card marked as selected: fall back to the first one
        if (!hasSelected) {
            quickPayInfo = quickPays!![0].quickpayRecord
            quickPays!![0].isSelected = true
            tv_card_no.text = quickPayInfo!!.cardNumber
        }
        // Default label; the when below replaces it for the listed countries, and any other
        // country keeps "CI/RUT".
        documentTitle = "CI/RUT"
        country = arguments!!.get("country") as String
        orderId = arguments!!.get("orderId") as String
        paymentId = arguments!!.get("paymentId") as Int
        when (country) {
            "AR" -> {
                documentTitle = "DNI or CUIT"
            }
            "CL" -> {
                documentTitle = "CI/RUT"
            }
            "CO" -> {
                documentTitle = "Cédula de ciudadanía"
            }
            "MA" -> {
                documentTitle = "CNIE"
            }
            "MX" -> {
                documentTitle = "CURP"
            }
            "PE" -> {
                documentTitle = "DNI"
            }
            "PY" -> {
                documentTitle = "Cédula de identidad"
            }
            "TR" -> {
                documentTitle = "T.C. Kimlik No"
            }
            "UY" -> {
                documentTitle = "Cédula de identidad"
            }
            "IN" -> {
                documentTitle = "PAN"
            }
        }
        // BR pays without a document, so the whole document row is hidden for it.
        if (country == "BR") {
            linear_document.visibility = View.GONE
        } else {
            linear_document.visibility = View.VISIBLE
        }
        tv_tax.text = documentTitle

        // Stays open until both the installment response and the WebView page have arrived.
        if (dialog == null) {
            dialog = ProgressDialog(context)
        }
        dialog?.setMessage(getString(R.string.loading))
        dialog?.show()
        getPaymentMethods()

        // Maps the spinner position back into installmentsAll to get the count; until a plan is
        // selected, installments keeps whatever setInstallments or the null-result branch gave it.
        sp_installment.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                installments = "" + installmentsAll[position].installments
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }
    }

    /**
     * Requests the installment plans for paymentId, country, amount and currency. flagStages is
     * set on any response, even an unsuccessful one, so the dialog can close.
     */
    fun getPaymentMethods() {
        ApiConnection.getInstance(context).createApi(AppApi::class.java).getDlocalInstallments("" + paymentId, country, amount, currency).enqueue(object : Callback<BaseResponse<InstallmentsModule.ResultBean>> {
            override fun onResponse(call: Call<BaseResponse<InstallmentsModule.ResultBean>>?, response: Response<BaseResponse<InstallmentsModule.ResultBean>>?) {
                flagStages = true
                if (flagStages && flagWebview) {
                    dialog!!.dismiss()
                }
                if (response != null && response.isSuccessful) {
                    if (response.body()!!.success) {
                        if (response.isSuccessful && response.body()!!.success) {
                            val result = response.body()!!.result
                            // A null result means there is no installment choice. The count
                            // becomes "1" and both the prompt and the installment row are hidden.
                            if (result == null) {
                                installments = "1"
                                tv_incentive_prompt.visibility = View.GONE
                                line_installment.visibility = View.GONE
                                return
                            }
                            listInstallment.clear()
                            installmentsAll.clear()
                            // The list is replaced by the server's list, while listInstallment is
                            // rebuilt so that its indexes line up with installmentsAll.
                            installmentsAll = result.installments as ArrayList<InstallmentsModule.ResultBean.InstallmentsBean>
                            if (installmentsAll.size > 0) {
                                for (i in 0 until installmentsAll.size) {
                                    val bean = installmentsAll[i]
                                    // Each label is the currency argument, the count, "*", then
                                    // the currency again and the per-installment amount. For
                                    // example, currency "$", 3 installments of 100 give "$3*$100".
                                    listInstallment.add((arguments?.get("currency") as String?) + bean.installments + "*" + (arguments?.get("currency") as String?) + bean.installment_amount)
                                }
                            }
                            installmentAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, listInstallment)
                            installmentAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            requireView().findViewById<Spinner>(R.id.sp_installment).adapter = installmentAdapter
                        }
                        return
                    }
                }
                // Reached only when the HTTP call or the body failed; shows the body's result text
                // as a toast.
                UIUitls.showToast(response!!.body()!!.result.toString())
            }

            // On failure nothing is set, so flagStages stays false and neither flag-based
            // dismissal of the loading dialog can pass.
            override fun onFailure(call: Call<BaseResponse<InstallmentsModule.ResultBean>>?, t: Throwable?) {

            }

        })
    }

    /**
     * navigator is the way to build the sheet. Its bundle keys must match the keys read in
     * initData, getPaymentMethods and the cancel handler.
     */
    companion object {

        @JvmStatic
        fun navigator(quickPays: ArrayList<QuickPayInfo>?, count: Int, amount: PriceEntity, cancelMsg: String? = null, paymentId: Int, currency: String, country: String, orderId: String): SelectCardDlocalSheet {
            val bundle = Bundle()
            bundle.putSerializable("quickPays", quickPays)
            // Stored with putSerializable but read back with a cast to Int in initData, so the
            // boxed Integer round-trips.
            bundle.putSerializable("paymentId", paymentId)
            bundle.putInt("count", count)
            bundle.putSerializable("total", amount)
            bundle.putString("cancelMsg", cancelMsg)
            bundle.putString("currency", currency)
            bundle.putString("country", country)
            bundle.putString("orderId", orderId)
            val sheet = SelectCardDlocalSheet()
            sheet.arguments = bundle
            return sheet
        }
    }



    /**
     * Draws one row per entry of quickPays, showing its card number and isSelected state, and
     * reuses rows through a CardViewHolder kept in the view's tag. It reports a count of 0 when
     * quickPays is null.
     */
    inner class CardAdapter : BaseAdapter() {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            var view = convertView
            val holder: CardViewHolder
            if (convertView == null) {
                view = View.inflate(context, R.layout.item_card, null)
                holder = CardViewHolder()
                holder.ctv_card = view.findViewById(R.id.ctv_card_num)
                view.tag = holder
            } else {
                holder = view?.tag as CardViewHolder
            }
            val info = quickPays?.get(position)
            holder.ctv_card.isSelected = info!!.isSelected
            holder.ctv_card.text = info?.quickpayRecord?.cardNumber

            return view
        }

        /**
         * Returns the position itself, not the card; callers look cards up in quickPays by
         * position.
         */
        override fun getItem(position: Int): Any {
            return position

        }

        override fun getCount(): Int {
            return quickPays?.size ?: 0
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

    }

    /**
     * Caches the row's CheckedTextView so that recycled rows skip findViewById.
     */
    inner class CardViewHolder {
        lateinit var ctv_card: CheckedTextView
    }

    /**
     * Callbacks to the host. checkOut receives the transactionId after a successful payment,
     * editCard runs when the user edits cards or removes the last one, and settleAccountFaile
     * receives the orderId of a failed payment from the empty-orderId path only.
     */
    interface OnPayListener {
        fun checkOut(transactionId: String?)
        fun editCard()
        fun settleAccountFaile(orderId: String?)
    }
}
