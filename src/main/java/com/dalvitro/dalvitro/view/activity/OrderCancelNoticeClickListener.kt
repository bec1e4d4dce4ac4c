/*
 * Makes the tapped cancel reason the adapter's selection and darkens the submit button's
 * background. CancelSubmitClickListener reads that same selection.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.adapter.OrderCancelAdapter
import com.garrivan.domain.entity.NormalDictionary

class OrderCancelNoticeClickListener(
    private val adapter: OrderCancelAdapter,
    private val listData: List<NormalDictionary>,
    private val tvSubmit: TextView
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes listData, the same list CancelOrderCallback gave to the adapter.
        adapter.setNotichange(listData?.get(position)!!)
        if (adapter.normalNotichange != null) {
            tvSubmit?.setBackgroundResource(R.color.color_222222)
        }
    }
}
