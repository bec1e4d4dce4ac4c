/*
 * Shows the shipping methods passed in through the launch Intent, marks the one whose id matches
 * the current choice, and sends a newly tapped choice to the server through a Retrofit call.
 * navigator builds the Intent with the "id" and "methods" extras that onCreate reads, and onCreate
 * then attaches the adapter. The adapter binds each row, keeps every bound checkbox in chechBoxs
 * and sends taps to updateShippingMethod. That method changes the checkboxes at once, sends the
 * request, and on success sets a result and finishes. The adapter and updateShippingMethod share
 * id and chechBoxs, and each row's checked state is worked out from id.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemShippingMethodBinding
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.ShippingMethodEntity
import com.garrivan.domain.module.BaseResponse
import kotlinx.android.synthetic.main.activity_select_shipping_method.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable

class SelectShippingMethodActivity : BaseActivity() {

    /**
     * Starts as an empty list, so when no "methods" extra is given the list shows no rows instead
     * of failing.
     */
    var methods: ArrayList<ShippingMethodEntity>? = arrayListOf()
    /**
     * Collects every checkbox the adapter has bound, so the selection can change across visible
     * rows without a rebind; a holder's box is added only once, so the list never holds
     * duplicates.
     */
    var chechBoxs: ArrayList<CheckBox> = arrayListOf()
    lateinit var methodAdapter: ShippingMethodAdapter

    /**
     * Id of the currently selected method; onBindViewHolder compares each row against it and
     * updateShippingMethod overwrites it.
     */
    lateinit var id: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_shipping_method)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        // The extra is optional; without it, methods keeps its empty initial list.
        if (intent.getSerializableExtra("methods") != null) {
            methods = intent.getSerializableExtra("methods") as ArrayList<ShippingMethodEntity>
        }
        id = intent.getStringExtra("id")
        ib_back.setOnClickListener {
            finish()
        }
        id?:return
        // The adapter is created only after id is read, because binding a row compares that row's
        // method with id.
        methodAdapter = ShippingMethodAdapter()
        recyclerView.adapter = methodAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Only the box tagged with the method's id stays checked and id is replaced before the request
     * runs; a failed request puts the previous choice back.
     */
    fun updateShippingMethod(position: Int, method: ShippingMethodEntity) {
        chechBoxs.forEach { cb -> cb.isChecked = cb.tag == method.id }
        val previousId = id
        id = method.id
        // The indicator stays visible until one of the two callbacks hides it.
        showIndicator()
        // enqueue runs the call asynchronously, so this method returns at once and only the
        // callbacks react to the outcome.
        ApiConnection
                .getNoRxjavaInstance(BaseApplication.getContext())
                .createApi(AppApi::class.java)
                .changeShippingMethod(id)
                .enqueue(object : Callback<BaseResponse<Any>> {

                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                        hideIndicator()
                        if (response?.isSuccessful!! && response!!.body()!!.success) {
                            showSnackBar(getString(R.string.shipping_method_change_success))
                            // Result code 6 signals the caller that the shipping method was changed
                            setResult(6)
                            finish()
                        } else {
                            showSnackBar(getString(R.string.shipping_method_change_failed))
                        }
                    }

                    // A network failure restores the previous selection and reports the failure.
                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                        hideIndicator()
                        id = previousId
                        chechBoxs.forEach { cb -> cb.isChecked = cb.tag == id }
                        showSnackBar(getString(R.string.shipping_method_change_failed))
                    }
                })
    }

    inner class ShippingMethodAdapter : RecyclerView.Adapter<ShippingMethodAdapter.ViewHolder>() {

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val method = methods?.get(position) ?: throw TypeCastException("null cannot be cast to non-null type com.garrivan.domain.entity.ShippingMethodEntity")
            // Each holder's checkbox is added once and tagged with the id of the method it shows,
            // so updateShippingMethod matches boxes by id rather than by index.
            if (!chechBoxs.contains(holder.binding?.cbSelect)) {
                chechBoxs.add(holder.binding?.cbSelect ?: throw NullPointerException())
            }
            holder.binding?.cbSelect?.tag = method.id
            holder.binding?.let {
                it.method = method
                // The checked state is worked out again on every bind, so a recycled holder shows
                // the state for its new row; with id "b" and rows "a", "b", "c", only the second
                // row is checked.
                it.cbSelect.isChecked = id == method.id
                // The listener is replaced on each bind, so a click always reports the method
                // currently shown in this holder.
                it.cbSelect.setOnClickListener {
                    updateShippingMethod(position, method)
                }
                it.executePendingBindings()
            }

        }

        override fun getItemCount(): Int {
            // Returns 0 while methods is null.
            return methods?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemShippingMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        inner class ViewHolder(var binding: ItemShippingMethodBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * The extra keys must match the ones onCreate reads. The cast selects the Serializable
         * overload of putExtra, and ArrayList can use it because it implements Serializable.
         */
        fun navigator(context: Context, id: String, methods: ArrayList<ShippingMethodEntity>): Intent {
            val intent = Intent(context, SelectShippingMethodActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("methods",
                    methods as Serializable)
            return intent
        }
    }
}
