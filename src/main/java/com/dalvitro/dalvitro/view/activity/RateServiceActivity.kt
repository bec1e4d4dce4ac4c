/*
 * Shows a screen where the user rates a service ticket as satisfied or unsatisfied, ticks review
 * entries and writes a comment, then submits the rating. On create it reads the ticket id and
 * starts two independent requests. One loads the review entries and inflates a checkable row per
 * entry into ll_services; the other restores an earlier rating, comment and ticked entries. The
 * rate field and the services list hold the current choice and are read by rateService when
 * confirm is pressed. Restored entries are ticked by tick once both the rows and the entries are
 * present.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView

import com.dalvitro.dalvitro.R
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.NormalDictionary
import com.garrivan.domain.entity.TicketRate
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.utils.TextUtils

import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_rate_service.*

class RateServiceActivity : RxActivity<Any>(), View.OnClickListener {

    // Rating sent to the server: 1 when unsatisfied is chosen and 5 when satisfied. It starts at 5
    // to match the satisfied button styled at the end of initData. A restored rating may set any
    // value, and anything other than 1 is shown as satisfied.
    private var rate: Int = 5
    private lateinit var ticketId: String
    // Review entries currently ticked, both restored from history and toggled by the user. They
    // are serialized to JSON and sent with the rating. contains and remove go by NormalDictionary
    // equality.
    private val services = ArrayList<NormalDictionary>()
    private var jsonSerializerUtil = JsonSerializerUtil()

    companion object {
        // Builds the launch intent; the ticket id travels under the "ticketId" extra that initData
        // reads back.
        fun navigator(context: Context, ticketId: String): Intent {
            val intent = Intent(context, RateServiceActivity::class.java)
            intent.putExtra("ticketId", ticketId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rate_service)
        tv_title.text = getString(R.string.rate_service)
        initData()
        initEvent()
    }

    private fun initData() {
        // An empty id closes the screen before any request is made or any rating listener is set.
        ticketId = intent.getStringExtra("ticketId")
        if (TextUtils.isEmpty(ticketId)) {
            finish()
            return
        }

        // These two requests run independently and may finish in either order;
        // whichever finishes second ticks the restored rows in ll_services.
        addDisposable(getApplicationComponent().api()
                .normalDictionary("reviewMsg")
                .subscribeOn(Schedulers.from(getApplicationComponent().threadExecutor()))
                .observeOn(getApplicationComponent().postExecutionThread().scheduler)
                .subscribeWith(ReviewMsgSubscriber()))

        addDisposable(getApplicationComponent().api()
                .getHistoryServiceRate(ticketId)
                .subscribeOn(Schedulers.from(getApplicationComponent().threadExecutor()))
                .observeOn(getApplicationComponent().postExecutionThread().scheduler)
                .subscribeWith(RateHistorySubscriber()))

        // Choosing unsatisfied sets rate to 1 and swaps the styles so only the unsatisfied button
        // looks selected. The satisfied listener below mirrors this with rate 5.
        linear_unsatisfied.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                linear_unsatisfied.setBackgroundResource(R.drawable.bg_button_red)
                iv_unsatisfied.setImageResource(R.drawable.iv_unsatisfied_false)
                tv_unsatisfied.setTextColor(resources.getColor(R.color.white))
                rate = 1
                linear_satisfied.setBackgroundResource(R.drawable.bg_corner_mexi)
                iv_satisfied.setImageResource(R.drawable.iv_satisfied)
                tv_satisfied.setTextColor(resources.getColor(R.color.color_222222))
            }
        })

        linear_satisfied.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                linear_satisfied.setBackgroundResource(R.drawable.bg_button_57b936)
                iv_satisfied.setImageResource(R.drawable.iv_satisfied_false)
                tv_satisfied.setTextColor(resources.getColor(R.color.white))
                rate = 5
                linear_unsatisfied.setBackgroundResource(R.drawable.bg_corner_mexi)
                iv_unsatisfied.setImageResource(R.drawable.iv_unsatisfied)
                tv_unsatisfied.setTextColor(resources.getColor(R.color.color_222222))
            }
        })

        // Shows satisfied as selected at start, matching the initial rate of 5. A restored history
        // rating may change this later.
        linear_satisfied.setBackgroundResource(R.drawable.bg_button_57b936)
        iv_satisfied.setImageResource(R.drawable.iv_satisfied_false)
        tv_satisfied.setTextColor(resources.getColor(R.color.white))
    }

    private fun initEvent() {
        ib_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
        // The activity itself handles the confirm click, in the same onClick that also handles the
        // review row toggles.
        bt_confirm.setOnClickListener(this)
    }

    // Dispatches by view id: the confirm button submits, and a review row toggles its box.
    // Toggling keeps services in step with the box, reading the row's NormalDictionary from its
    // tag.
    override fun onClick(view: View) {
        val tag = view.tag
        when (view.id) {

            R.id.bt_confirm ->
                rateService()

            R.id.ctv_type -> {
                if (tag != null) {
                    val serviceType: NormalDictionary = tag as NormalDictionary
                    var ctv: CheckedTextView = view as CheckedTextView
                    ctv.toggle()
                    // Adds the entry when the box becomes checked and is not yet listed; otherwise
                    // removes it, so unchecking drops it from what is sent.
                    if (ctv.isChecked && !services.contains(serviceType)) {
                        services.add(serviceType)
                    } else {
                        services.remove(serviceType)
                    }
                }
            }
        }
    }

    // Inflates one checkable row per review entry into ll_services, in list order, so a row's
    // position matches the 1-based value tick expects. Empty input adds no rows and skips tick.
    private fun createServiceTypeView(result: ArrayList<NormalDictionary>) {
        if (result.isEmpty())
            return

        result?.forEach {

            var view: View = LayoutInflater.from(this).inflate(R.layout.item_rate_service, ll_services, false)
            var ctvType: CheckedTextView = view.findViewById(R.id.ctv_type)
            ctvType.text = it.label
            ctvType.tag = it
            view.findViewById<CheckedTextView>(R.id.ctv_type).setOnClickListener(this)
            // Hides the divider line of any row whose entry equals the list's last entry.
            if (it == result.last())
                view.findViewById<View>(R.id.line).visibility = View.GONE
            ll_services.addView(view)
        }
        // Ticks the rows for entries already restored from the rate history.
        tick(services)
    }

    /**
     * A service type's value is its 1-based position in ll_services: "2" ticks the second row.
     * The value must be numeric and between 1 and the row count.
     */
    private fun tick(entries: Collection<NormalDictionary?>) {
        entries.forEach {
            // Example: value "3" gives child index 2, the third row. Setting isChecked directly
            // does not fire the row's click listener, so services is not changed here.
            ll_services.getChildAt(Integer.parseInt(it?.value) - 1).findViewById<CheckedTextView>(R.id.ctv_type).isChecked = true
        }
    }

    private fun rateService() {
        var message: String?
        message = et_comment.text.toString()
        message = message.trim()
        // Sends the ticket id, the rate as text such as "1" or "5", the trimmed comment and the
        // ticked entries as JSON; RateSubscriber reports the outcome.
        val rateServiceObservable = getApplicationComponent().api().rateService(ticketId, rate.toString(), message, jsonSerializerUtil.serialize(services))
        execute(RateSubscriber(), rateServiceObservable)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
        rateView.setOnRateSelectListener(null)
    }

    // Builds the review rows once the entry list arrives. The result is cast to ArrayList, so the
    // list must be of that concrete type.
    private inner class ReviewMsgSubscriber : BaseObserver<List<NormalDictionary>>() {
        override fun onHandleSuccess(result: List<NormalDictionary>) {
            createServiceTypeView(result as ArrayList<NormalDictionary>)
        }
    }

    // Restores an earlier rating when the ticket has one. It styles the buttons for the stored
    // rate, fills the comment and adds the stored review entries to services.
    private inner class RateHistorySubscriber : BaseObserver<TicketRate>() {
        override fun onHandleSuccess(result: TicketRate?) {
            if (result?.ticketRateService != null) {
                rate = result.ticketRateService.rate
                if (rate == 1) {
                    linear_unsatisfied.setBackgroundResource(R.drawable.bg_button_red)
                    iv_unsatisfied.setImageResource(R.drawable.iv_unsatisfied_false)
                    tv_unsatisfied.setTextColor(resources.getColor(R.color.white))
                    linear_satisfied.setBackgroundResource(R.drawable.bg_corner_mexi)
                    iv_satisfied.setImageResource(R.drawable.iv_satisfied)
                    tv_satisfied.setTextColor(resources.getColor(R.color.color_222222))
                } else {
                    linear_satisfied.setBackgroundResource(R.drawable.bg_button_57b936)
                    iv_satisfied.setImageResource(R.drawable.iv_satisfied_false)
                    tv_satisfied.setTextColor(resources.getColor(R.color.white))
                    linear_unsatisfied.setBackgroundResource(R.drawable.bg_corner_mexi)
                    iv_unsatisfied.setImageResource(R.drawable.iv_unsatisfied)
                    tv_unsatisfied.setTextColor(resources.getColor(R.color.color_222222))
                }
                et_comment.setText(result.ticketRateService.message)
                // The stored entries arrive as a JSON string. A null parse result or an empty list
                // leaves services unchanged and ticks nothing.
                val result: List<NormalDictionary?> = jsonSerializerUtil.deserializeToList(result.ticketRateService.reviewMsg, NormalDictionary::class.java) ?: return
                if (result.isEmpty())
                    return
                services.addAll(result as Collection<NormalDictionary>)
                // If the review list has not arrived yet, the boxes are ticked once it does.
                if (ll_services.childCount > 0) tick(result)
            }
        }
    }

    // Reports the submission. A progress dialog shows while it runs, and on completion the screen
    // thanks the user and closes. On a server or network error the dialog hides and a message
    // shows, while the screen stays open.
    inner class RateSubscriber : BaseObserver<Any>() {
        override fun onStart() {
            super.onStart()
            showDialogProgressBar()
        }

        override fun onComplete() {
            super.onComplete()
            hidedialogProgressBar()
            showSnackBar(getString(R.string.thank_rate))
            finish()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hidedialogProgressBar()
            showSnackBar(e?.result)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hidedialogProgressBar()
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun onHandleSuccess(result: Any?) {
        }
    }
}
