/*
 * Lets the user pick a currency from a server-supplied list and save it. On create, initData reads
 * the last saved code from ACache and requests the "currency" dictionary, and CurrencySubscriber
 * fills the spinner with labels and preselects the entry whose value matches that code. Save sends
 * the selected entry's value through changeLoginCurrency. ChangeCurrencySubscriber then updates
 * the customer when logged in, posts a sticky "change_currency" event, caches the code and closes
 * the screen. Both subscribers share currenciesEntity and the spinner position, so spinner index i
 * must always mean entry i of that list.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.CustomerEntity
import com.garrivan.domain.entity.NormalDictionary
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_currency_change.*
import org.greenrobot.eventbus.EventBus

class CurrencyChangeActivity : RxActivity<List<NormalDictionary>>() {

    /**
     * Spinner labels, built in the same order as currenciesEntity so one position indexes both
     * lists.
     */
    private var currencies: ArrayList<String>? = null
    private var currenciesEntity: ArrayList<NormalDictionary> = arrayListOf()
    /**
     * Last saved currency code; stays null unless a non-empty code is cached, which turns off
     * preselection.
     */
    private var mCurrency: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_currency_change)
        tv_title.text = getString(R.string.change_currency)
        tv_right.text = getString(R.string.save)

        ib_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        tv_right.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                saveCurrency()
            }
        })

        initData()
    }

    private fun initData() {
        if (!TextUtils.isEmpty(ACache.get(this).getAsString("currency"))) {
            mCurrency = ACache.get(this).getAsString("currency")
        }
        // mCurrency is set before the request starts, so it is ready when onHandleSuccess compares
        // against it.
        execute(CurrencySubscriber(), applicationComponent.api().normalDictionary("currency"))
    }

    private fun saveCurrency() {
        // Until the list loads the spinner has no adapter and reports position -1, so saving is a
        // no-op.
        if (spinner_currency.selectedItemPosition !in currenciesEntity.indices) return
        if (BaseApplication.mSession.hasLogin()) {
            // Work runs on the thread executor and results arrive on the post-execution scheduler,
            // where the subscriber can touch views.
            applicationComponent.api().changeLoginCurrency(currenciesEntity[spinner_currency.selectedItemPosition].value)
                    .subscribeOn(Schedulers.from(applicationComponent.threadExecutor()))
                    .observeOn(applicationComponent.postExecutionThread().scheduler)
                    .subscribeWith(ChangeCurrencySubscriber())
        } else {
            applicationComponent.api().changeLoginCurrency(currenciesEntity[spinner_currency.selectedItemPosition].value)
                    .subscribeOn(Schedulers.from(applicationComponent.threadExecutor()))
                    .observeOn(applicationComponent.postExecutionThread().scheduler)
                    .subscribeWith(ChangeCurrencySubscriber())
        }
    }

    inner class CurrencySubscriber : BaseObserver<List<NormalDictionary>>() {
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onHandleSuccess(t: List<NormalDictionary>?) {
            // Labels are rebuilt on every success; a null result leaves the spinner and
            // currenciesEntity unchanged.
            currencies = ArrayList()
            if (t == null) {
                return
            }

            currenciesEntity = t as ArrayList<NormalDictionary>
            // preselect the currency that was saved last time
            var currencyIndex = 0
            for ((index, normalDictionary) in t.withIndex()) {
                currencies?.add(normalDictionary.label)
                // Case-insensitive match: with saved "usd" and values "EUR", "USD", currencyIndex
                // becomes 1. With no match it stays 0, the first entry; with several matches the
                // last wins.
                if (!com.garrivan.domain.utils.TextUtils.isEmpty(mCurrency) && mCurrency.equals(normalDictionary.value, false)) {
                    currencyIndex = index
                }
            }
            val adapter = ArrayAdapter(this@CurrencyChangeActivity, android.R.layout.simple_spinner_item, currencies)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner_currency.adapter = adapter
            // Selection is set after the adapter is attached so the index refers to the new items.
            spinner_currency.setSelection(currencyIndex)
        }

        override fun onComplete() {
            super.onComplete()
            hideIndicator()
        }

        /**
         * Error paths hide the indicator and show a message; the screen stays open so the user can
         * retry.
         */
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            showSnackBar(e?.result)
        }
    }

    inner class ChangeCurrencySubscriber : BaseObserver<Any>() {
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onHandleSuccess(t: Any?) {
            if (BaseApplication.mSession.hasLogin()) {
                val customerEntity: CustomerEntity = BaseApplication.mSession.customer
                // The spinner position is read again here, at success time, not when the request
                // was sent.
                customerEntity.currency = currenciesEntity[spinner_currency.selectedItemPosition]
            }
            // Sticky, so a subscriber that registers after this screen finishes still receives the
            // event.
            EventBus.getDefault().postSticky(MessageEvent("change_currency"))
            // Caching the code makes the next initData preselect this currency.
            ACache.get(this@CurrencyChangeActivity).put("currency", currenciesEntity[spinner_currency.selectedItemPosition].value)
            finish()
        }

        override fun onComplete() {
            super.onComplete()
            hideIndicator()
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }

        /**
         * Shows the server's result text from the ApiException; e may be null, which passes null
         * to showSnackBar.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            showSnackBar(e?.result)
        }
    }
}
