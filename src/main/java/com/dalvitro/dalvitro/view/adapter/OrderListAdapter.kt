/*
 * Shows a paged list of order history rows on top of BaseLinerLoadMoreAdapter, binding each
 * OrderHistoryEntity to an OrderListViewModule through data binding. Each row picks its payment
 * buttons, countdown clock and status colour from the order's status and its payment URLs, and
 * fills a horizontal ShopOrderAdapter with the order's products. Some clicks open activities or
 * custom tabs directly with the adapter's context. Others go to onButtonClickListener, which the
 * host must set before any detail navigation fires. Countdowns come from leftTime, which turns a
 * deadline into the milliseconds left.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemOrderHistoryBinding
import com.dalvitro.dalvitro.databinding.viewmodule.OrderListViewModule
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity
import com.dalvitro.dalvitro.view.activity.LogisticsTrackingActivity
import com.dalvitro.data.net.Api.AppApi
import com.garrivan.domain.entity.OrderHistoryEntity
import com.garrivan.domain.entity.OrderItem
import javax.inject.Inject

class OrderListAdapter constructor() : BaseLinerLoadMoreAdapter<OrderHistoryEntity>() {

    @Inject
    lateinit var api: AppApi
    /**
     * Pay now and confirm clicks use safe calls, so they do nothing while this is null, but
     * enterDetailPage dereferences it with !! and throws if it is unset.
     */
    var onButtonClickListener: OnButtonClickListener?=null

    interface OnButtonClickListener {
        fun onDetail(id: String,transactionId: String)
        /**
         * position is the adapter position captured when the row was bound, so the host can
         * refresh that row after confirming.
         */
        fun onConfirm(id: String,position: Int)
        fun enterDetailPage(orderHistoryEntity: OrderHistoryEntity)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateItemViewHolder(context: Context?, inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemOrderHistoryBinding.inflate(inflater, parent, false)
        return OrderListViewHolder(itemBinding)
    }

    /**
     * The cast holds because onCreateItemViewHolder only creates OrderListViewHolder instances.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OrderListViewHolder).bind(position)
    }
    /**
     * Does nothing when the adapter has no context.
     */
    fun enterContactSupportPage(order: OrderHistoryEntity){
        context?.let {
            val intent = ContactSupportActivity.navigator(it, order)
            it.startActivity(intent)
        }
    }
    /**
     * Returns quietly without a context; otherwise hands the whole order to the host listener.
     */
    fun enterDetailPage(orderHistoryEntity: OrderHistoryEntity){
        if (context == null) return
        onButtonClickListener!!.enterDetailPage(orderHistoryEntity)

    }



    inner class OrderListViewHolder constructor(var binding: ItemOrderHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Requires data to be non-null and position to be in range. Every click lambda below
         * captures this order and position at bind time.
         */
        public fun bind( position:Int) {
            val order = data!![position]
            var orderModule = OrderListViewModule(order)
            binding.orderModule = orderModule


            // The boleto button appears only for unpaid status 0 orders that have a boleto URL.
            if(order.boletoPayCodeURL!=null&&order.status==0){
                binding.btLmprimirBoleto.visibility=View.VISIBLE
            }else{
                binding.btLmprimirBoleto.visibility=View.GONE
            }

            if (order.status==0&&order.mercadopagoPayURL!=null){
                binding.btMercadopagoPayURL.visibility=View.VISIBLE

            }else{
                binding.btMercadopagoPayURL.visibility = View.GONE
            }

            binding.btPaynow.setOnClickListener {
               onButtonClickListener?.onDetail(order.id,order.transactionId)
            }


            // orderItems must be non-null. Three items give "3 " followed by the localized product
            // label.
            binding.tvItems.text=order.orderItems!!.size.toString()+" "+context!!.getString(R.string.sa_product)
            binding.tvTotal.text=order.orderTotal.toString()


              binding.btMercadopagoPayURL.setOnClickListener {
                val builder= CustomTabsIntent.Builder()
                builder.setToolbarColor(context!!.resources.getColor(R.color.trans_80_black))
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(context!!, Uri.parse(order.mercadopagoPayURL))
            }
            binding.btLmprimirBoleto.setOnClickListener {
                val builder= CustomTabsIntent.Builder()
                builder.setToolbarColor(context!!.resources.getColor(R.color.trans_80_black))
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(context!!, Uri.parse(order.boletoPayCodeURL))
            }

            // The cast only succeeds if getOrders returns an ArrayList. executePendingBindings
            // applies the binding at once, so the row is current before the nested list is built.
            binding.orders= orderModule.getOrders()as ArrayList<OrderItem>
            binding.executePendingBindings()
            val padding = context!!.resources.getDimension(R.dimen.x30)
            binding.rvOrderView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A fresh nested adapter is made on every bind. Tapping any product opens the detail
            // page of the whole order.
            val adapter = ShopOrderAdapter()
            binding.rvOrderView.adapter = adapter
            adapter.setProductEntities(orderModule.getOrders())
            adapter.setOnItemClickListener(object : ShopOrderAdapter.OnItemClickListener {
                override fun onItemClick(itemPosition: Int) {
                    enterDetailPage(order)
                }
            })
            binding.linerView.setOnClickListener {
                enterDetailPage(order)

            }
            binding.btView.setOnClickListener {
               enterDetailPage(order)
            }

            binding.nvMessage.setNotificationNum(order.unReadTicketNum)
            // For status 0 the branches are checked in order: boleto first, then Mercado Pago,
            // then any other unpaid order.
            if (order.status == 0&&order.boletoPayCodeURL!=null) {
                binding.tvTitle.text = context!!.resources.getText(R.string.paymentDown)
                // Subtracting and adding orderTime leaves expiredPaymentTime as the deadline. For
                // example, order 1000 and expiry 5000 give 4000 + 1000 = 5000, which is compared
                // with the current epoch milliseconds.
                var time = order.expiredPaymentTime - order.orderTime
                time += order.orderTime
                val number: Long =leftTime(time)
                   // Zero means the deadline has passed, so the clock is hidden. The boleto title
                   // is still set either way.
                   if (number.toString()=="0"){
                    binding.linerClock.visibility = View.GONE

                }else{
                    binding.linerClock.visibility = View.VISIBLE
                    binding.cvFlashDeal.setTime(number)
                }

            }else if(order.status==0&&order.mercadopagoPayURL!=null){
                var time = order.expiredPaymentTime - order.orderTime
                time += order.orderTime
                val number: Long =leftTime(time)
                if (number.toString()=="0"){
                    binding.linerClock.visibility = View.GONE

                }else{
                    //Time remaining for payment
                    binding.tvTitle.text = "Tiempo restante para realizar el pago"
                    binding.linerClock.visibility = View.VISIBLE
                    binding.cvFlashDeal.setTime(number)
                }
            }else if(order.status==0){
                var time = order.expiredPaymentTime - order.orderTime
                time += order.orderTime
                val number: Long =leftTime(time)
                // For unpaid orders without either URL, an expired deadline also hides the Pay now
                // button.
                if (number.toString()=="0"){
                    binding.btPaynow.visibility = View.GONE

                    binding.linerClock.visibility = View.GONE

                }else{
                    binding.tvTitle.text = "Remaining Payment Time"
                    binding.linerClock.visibility = View.VISIBLE
                    binding.cvFlashDeal.setTime(number)
                }
            }else {
                binding.linerClock.visibility = View.GONE
             }





            // Safe calls are used here, but the same bindings are dereferenced directly earlier in
            // bind.
            binding.btLogistics?.setOnClickListener {
                val intent = LogisticsTrackingActivity.navigator(context!!, order.id,order)
                context!!.startActivity(intent)
            }
            binding.btConfirm?.setOnClickListener {
                onButtonClickListener?.onConfirm(order.id,position)

            }
            binding.nvMessage?.setOnClickListener {
                enterContactSupportPage(order)
            }
            // Any status outside 0 to 5 leaves the circle background as it was.
            when (order.status) {
                0 ->
                    binding.tvOrderBack.setBackgroundResource(R.drawable.bg_circle_yellow)
                2
                -> binding.tvOrderBack.setBackgroundResource(R.drawable.bg_circle_d088e1)

                1
                -> binding.tvOrderBack.setBackgroundResource(R.drawable.bg_circle_d088e1)

                3->
                binding.tvOrderBack.setBackgroundResource(R.drawable.bg_circle_process)
                4->
                binding.tvOrderBack.setBackgroundResource(R.drawable.bg_circle_green)
                5 ->
                    binding.tvOrderBack.setBackgroundResource(R.drawable.bg_circle_a4a4a7)
            }

        }
    }
    /**
     * Returns the milliseconds left until endTime, clamped at zero. With endTime 10000, now 7000
     * gives 3000 and now 12000 gives 0.
     */
    fun leftTime(endTime:Long):Long{
        val time = endTime -System.currentTimeMillis()
        if (time<=0){
            return 0
        }else{
            return time
        }
    }

}
