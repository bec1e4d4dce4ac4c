/*
 * Shows the user's shipping addresses in a list and lets them add, edit, delete or mark one as
 * default. loadData fetches the list through an Rx observable into AddressSubscriber, which builds
 * the adapter on the first non-null result and swaps in the new list on later loads. Deleting and
 * making an address default go through Retrofit callbacks that reload the whole list on success.
 * Returning from the add or edit screen also triggers a reload.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemListAddressBinding
import com.garrivan.domain.entity.ShippingAddressEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_select_address.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShippingAddressActivity : RxActivity<ArrayList<ShippingAddressEntity>>() {

    private var mAdapter: AddressAdapter? = null

    /**
     * Shared by the add and edit launches, so onActivityResult can treat both the same way.
     */
    internal val REQUEST_CODE_EDIT_ADDRESS = 11

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_address)
        initEvent()
        loadData()
    }

    private fun initEvent() {
        iv_back.setOnClickListener { finish() }
        tv_add.setOnClickListener {
            startActivityForResult(AddressActivity.navigator(this@ShippingAddressActivity),
                    REQUEST_CODE_EDIT_ADDRESS)
        }
    }

    /**
     * Called from onCreate, after a successful delete or default change, after returning from the
     * address screen, and from the retry action. The subscriber shows the indicator on start and
     * hides it on completion.
     */
    internal fun loadData() {
        val observable = applicationComponent.api().allAddress()
        execute(AddressSubscriber(), observable)
    }

    /**
     * Uses the dialog progress bar rather than the indicator. A null address passes a null id
     * straight to the API call.
     */
    internal fun makeDefault(address: ShippingAddressEntity?) {
        showDialogProgressBar()
        applicationComponent.api().selectShippingAddress(address?.id).enqueue(
                object : Callback<BaseResponse<Any>> {
                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                        // The list is reloaded only when the HTTP status is successful and the
                        // body's success flag is true as well.
                        if (response!!.isSuccessful && response.body()!!.success) {
                            loadData()
                            hidedialogProgressBar()
                        } else {
                            // An unsuccessful response may come without a body
                            showSnackBar(response.body()?.result?.toString() ?: getString(R.string.net_unavailable))
                            hidedialogProgressBar()
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                        hidedialogProgressBar()
                        showSnackBar(getString(R.string.net_unavailable))
                    }
                }
        )
    }

    /**
     * Only the positive button goes on to deleteAddress; the negative button has no listener and
     * just dismisses the dialog.
     */
    internal fun preDeleteAddress(address: ShippingAddressEntity?, position: Int) {
        AlertDialog.Builder(this)
                .setTitle(R.string.delete_address)
                .setMessage(R.string.sure_to_delete_address)
                .setPositiveButton(R.string.yes, { _, _ -> deleteAddress(address, position) })
                .setNegativeButton(R.string.no, null)
                .create().show()
    }

    private fun deleteAddress(address: ShippingAddressEntity?, position: Int) {
        showIndicator()
        applicationComponent.api().deleteAddress(address?.id).enqueue(
                object : Callback<BaseResponse<Any>> {
                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                        hideIndicator()
                        showSnackBar(getString(R.string.net_unavailable))
                    }

                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                        // The indicator is hidden before the response is checked, so it clears in
                        // both branches.
                        hideIndicator()
                        if (response!!.isSuccessful && response.body()!!.success) {
                            // The whole list is fetched again rather than removing only the row at
                            // position.
                            loadData()
                            showSnackBar(getString(R.string.delete_success))
                        } else {
                            showSnackBar(getString(R.string.delete_failed))
                        }
                    }
                }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads on this request code whatever the result code is, so cancelling the
        // edit screen also refetches.
        if (requestCode == REQUEST_CODE_EDIT_ADDRESS) {
            loadData()
        }
    }

    inner class AddressSubscriber : BaseObserver<ArrayList<ShippingAddressEntity>>() {

        override fun onHandleSuccess(result: ArrayList<ShippingAddressEntity>?) {
            // A null result leaves the current list and adapter untouched.
            if (result == null) return
            // The adapter and layout manager are attached once, on the first non-null load, and
            // later loads reuse them.
            if (mAdapter == null) {
                mAdapter = AddressAdapter()
                (rc_address as RecyclerView).layoutManager = LinearLayoutManager(this@ShippingAddressActivity)
                (rc_address as RecyclerView).adapter = mAdapter
            }
            if (mAdapter != null)
                // The list reference is replaced outright, and notifyDataSetChanged then redraws
                // every row.
                mAdapter!!.addresses = result

            if (mAdapter != null)
                mAdapter!!.notifyDataSetChanged()
        }

        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onComplete() {
            hideIndicator()
        }

        /**
         * Shows the server's result text from the ApiException after the base handling has run.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            // Offers a retry action that calls loadData again.
            showSnackBar(getString(R.string.net_unavailble_retry)
                    , getString(R.string.retry)
                    , View.OnClickListener { loadData() }
                    , null)
        }

    }

    inner class AddressAdapter : RecyclerView.Adapter<AddressAdapter.ItemViewHolder>() {

        /**
         * Starts empty, so the list shows zero rows until the first load arrives.
         */
        var addresses: ArrayList<ShippingAddressEntity> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ItemListAddressBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(position)
        }

        override fun getItemCount(): Int {
            return addresses.size
        }

        inner class ItemViewHolder(var binding: ItemListAddressBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * The entity and position are captured when the row is bound. Edit opens
             * AddressActivity with this entity under the same request code used for adding, and
             * tapping the default checkbox calls makeDefault for this entity.
             */
            fun bind(position: Int) {
                val entity = addresses[position]
                binding.btDelete.setOnClickListener { preDeleteAddress(entity, position) }
                binding.btEdit.setOnClickListener {
                    startActivityForResult(
                            AddressActivity.navigator(this@ShippingAddressActivity, entity),
                            REQUEST_CODE_EDIT_ADDRESS)
                }
                binding.cbDefault.setOnClickListener { makeDefault(entity) }

                binding.address = entity
                // Applies the binding at once rather than on the next frame, so a recycled row
                // never briefly shows the previous address.
                binding.executePendingBindings()
            }
        }
    }
}
