/*
 * Passes a head-row click to the adapter's buttonClickListener as updateAddress. Both shared Refs
 * are read at click time, so later changes to them are seen. Nothing happens when no listener is
 * set.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

import com.garrivan.domain.entity.ShippingAddressEntity

import kotlin.jvm.internal.Ref

class UpdateAddressClickListener(val holder: OrderConfirmAdapter.HeadViewHolder, private val address: Ref.ObjectRef<ShippingAddressEntity>, private val hasDomestic: Ref.BooleanRef) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.buttonClickListener?.updateAddress(address.element, hasDomestic.element)
    }

}
