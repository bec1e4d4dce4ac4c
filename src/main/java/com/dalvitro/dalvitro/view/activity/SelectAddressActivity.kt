/*
 * Lists the user's shipping addresses and lets them add, edit, delete or pick one, closing itself
 * once a pick has refreshed the currency. initData loads the list through an Rx observable, and
 * AddressSubscriber stores it in t and attaches a new AddressAdapter, whose row clicks call
 * switchAddress, preDeleteAddress or editAddress. Selection is tracked twice: currentSelect holds
 * the ticked adapter position, and checkText holds the checkbox views the adapter has inflated.
 * switchAddress ticks the row locally and posts the choice to the server, then getDataDollect
 * reloads the currency, caches it, posts a sticky event and finishes with result 6.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemSelectAddressBinding
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.CurecyEntity
import com.garrivan.domain.entity.ShippingAddressEntity
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse

import io.reactivex.Observable

import java.net.UnknownHostException

import kotlinx.android.synthetic.main.activity_select_address.*

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class SelectAddressActivity : RxActivity<ArrayList<ShippingAddressEntity>>() {

    var mAdapter: AddressAdapter? = null
    /**
     * Add and edit share this code, so any RESULT_OK from AddressActivity reloads the list.
     */
    private val REQUEST_CODE = 10
    /**
     * Gets one entry per inflated row checkbox and is cleared at the start of each reload.
     */
    var checkText: ArrayList<CheckBox>?=null
    /**
     * Stays null until the first load succeeds, and until then the adapter reports zero rows.
     */
    var t:ArrayList<ShippingAddressEntity>?=null
    /**
     * Holds -1 when no row is ticked, and each load resets it so the first default address bound
     * can claim it.
     */
    private var currentSelect = -1
    var curecyEntity : CurecyEntity?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_address)
        window.setBackgroundDrawable(null)

        // The toolbar back icon returns RESULT_OK, while the system back key returns 6 through
        // onBackPressed.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        toolbar.title = ""
        findViewById<TextView>(R.id.tv_add).setOnClickListener { addNewAddress() }

        setSupportActionBar(toolbar)

        initData()

    }

    /**
     * checkText is created here because onCreateViewHolder dereferences it with !!, so this must
     * run before any adapter is attached.
     */
    private fun initData() {
        if(checkText == null){
            checkText = ArrayList()
        }
        checkText?.clear()
        val observer: Observable<BaseResponse<ArrayList<ShippingAddressEntity>>> = applicationComponent.api().allAddress()
        execute(AddressSubscriber(), observer)

    }

    /**
     * A successful load swaps in a whole new adapter instead of notifying the old one, and onStart
     * and onComplete bracket the progress indicator.
     */
    inner class AddressSubscriber : BaseObserver<ArrayList<ShippingAddressEntity>>(){
        override fun onHandleSuccess(result: ArrayList<ShippingAddressEntity>?) {
            rc_address.layoutManager = LinearLayoutManager(this@SelectAddressActivity)
            t = result
            currentSelect = -1
            mAdapter = AddressAdapter()
            rc_address.adapter = mAdapter
        }

        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onComplete() {
            hideIndicator()
        }

        override fun onError(e: Throwable) {
            hideIndicator()
            // Only HTTP and unknown-host errors offer a retry that calls initData again; other
            // errors just hide the indicator.
            if(e is HttpException || e is UnknownHostException)showSnackBar(getString(R.string.net_unavailble_retry),
                    getString(R.string.retry),View.OnClickListener { initData() },null)
        }
    }

    private fun addNewAddress() {
        startActivityForResult(AddressActivity.navigator(this), REQUEST_CODE)
    }

    fun editAddress(address: ShippingAddressEntity?) {
        startActivityForResult(AddressActivity.navigator(this, address), REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled add or edit leaves the current list untouched.
        if (requestCode == REQUEST_CODE&&resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

    override fun onBackPressed() {
        // Uses the same code 6 that getDataDollect sets after a successful switch.
        setResult(6)
        finish()
    }

    inner class AddressAdapter : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

        override fun getItemCount(): Int {
            if(t == null)return 0
            return t!!.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
            val binding: ItemSelectAddressBinding = ItemSelectAddressBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
            // The contains check keeps a checkbox from being listed twice.
            if (!checkText!!.contains(binding.ctvAddress)) {
                checkText?.add(binding.ctvAddress)
            }
            return AddressViewHolder(binding)
        }

        override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
            // A null list yields a null entity, which the click handlers below then pass on as is.
            val entity = if(this@SelectAddressActivity.t != null) this@SelectAddressActivity.t!![position] else null
            holder.binding?.address = entity

            // When several addresses are marked default, the first one bound is kept until the
            // list is reloaded or another address is chosen.
            if (currentSelect == -1 && entity != null && entity.isDefaultAddress) {
                currentSelect = position
            }

            // Each handler captures the entity bound now, and rebinding the holder replaces them.
            holder.binding?.linearSelect?.setOnClickListener { this@SelectAddressActivity.switchAddress(entity,false) }
            holder.binding?.ctvAddress?.setOnClickListener { this@SelectAddressActivity.switchAddress(entity,false) }
            holder.binding?.btDelete?.setOnClickListener { this@SelectAddressActivity.preDeleteAddress(entity) }
            holder.binding?.btEdit?.setOnClickListener { this@SelectAddressActivity.editAddress(entity) }

            holder.binding?.executePendingBindings()
            // The tick is set after executePendingBindings, so it is the last change applied in
            // this bind.
            holder.binding?.ctvAddress?.isChecked = position == currentSelect

        }

        inner class AddressViewHolder(var binding: ItemSelectAddressBinding)
            : RecyclerView.ViewHolder(binding.root)

    }

    /**
     * The negative button has no listener, so "no" only closes the dialog.
     */
    private fun preDeleteAddress(address: ShippingAddressEntity?) {
        AlertDialog.Builder(this)
                .setTitle(R.string.delete_address)
                .setMessage(R.string.sure_to_delete_address)
                .setPositiveButton(R.string.yes, { di, _ -> deleteAddress(di, address) })
                .setNegativeButton(R.string.no, null)
                .create()
                .show()
    }

    /**
     * The dialog is dismissed before the request is sent.
     */
    private fun deleteAddress(di: DialogInterface, address: ShippingAddressEntity?) {
        di.dismiss()
        showIndicator()
        applicationComponent.api().deleteAddress(address?.id).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                hideIndicator()
                showSnackBar(getString(R.string.net_unavailable))
            }

            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                hideIndicator()
                // A 2xx response whose body reports success false still counts as a failed delete;
                // a successful one reloads the list, which resets the selection.
                if (response!!.isSuccessful && response.body()!!.success) {
                    initData()
                    showSnackBar(getString(R.string.delete_success))
                } else {
                    showSnackBar(getString(R.string.delete_failed))
                }
            }

        })
    }

    /**
     * 切换地址
     */
    fun switchAddress(address: ShippingAddressEntity?,isDileta:Boolean?) {
        // indexOf matches by equality, so the position follows list order; for example, picking
        // the third address gives id 2, ticks checkbox 2, clears the others and sets currentSelect
        // to 2 before the adapter rebinds.
        val id = t?.indexOf(address)
        checkText?.forEachIndexed { index, c ->

            c.isChecked = null!=id&&index == id
        }
        currentSelect = id!!
        mAdapter?.notifyDataSetChanged()
        // The tick is shown before the server confirms and stays in place even if the request
        // fails.
        applicationComponent.api().selectShippingAddress(address?.id)
                .enqueue(object : Callback<BaseResponse<Any>> {
                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                        hideIndicator()
                        if (response!!.isSuccessful && response.body()!!.success) {
                            showSnackBar(getString(R.string.change_address_success))
                            // A false flag chains on to the currency reload, and a true flag stops
                            // after the success message.
                            if(!isDileta!!){
                                getDataDollect()
                            }
                        } else {
                            showSnackBar(getString(R.string.change_address_failed) + ": " + response.body()?.result)
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                        hideIndicator()
                        showSnackBar(getString(R.string.net_unavailable))
                    }

                })

    }
    /**
     * Removes the cached currency first, so the old value is gone even if this request fails.
     */
    fun getDataDollect(){
        ACache.get(this).remove("currency")
        // Builds its API from ApiConnection instead of applicationComponent, unlike the other
        // requests here.
        ApiConnection.getInstance(this).createApi(AppApi::class.java).run {
            currencryAddress.enqueue(object : Callback<BaseResponse<CurecyEntity>> {
                override fun onResponse(call: Call<BaseResponse<CurecyEntity>>?, response: Response<BaseResponse<CurecyEntity>>?) {
                    if (response!!.isSuccessful && response.body()!!.success) {
                        curecyEntity =
                            response.body()!!.result
                        ACache.get(this@SelectAddressActivity).put("currency", curecyEntity!!.name)
                        // Sent as a sticky event, so subscribers that register after this activity
                        // closes still receive it.
                        EventBus.getDefault().postSticky(MessageEvent("change_currency"))
                        // Closes with result 6 only after the new currency is cached and
                        // announced; on failure the activity stays open.
                        this@SelectAddressActivity.setResult(6)
                        this@SelectAddressActivity.finish()

                    } else {

                        showSnackBar(getString(R.string.change_address_failed) + ": " + response.body()?.result)
                    }
                }

                override fun onFailure(call: Call<BaseResponse<CurecyEntity>>?, t: Throwable?) {
                    showSnackBar(getString(R.string.net_unavailable))
                }

            })
        }
    }

}
