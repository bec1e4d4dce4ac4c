/*
 * Adapter for a load-more list of track-order results. Each row binds a TrackOrderModule built
 * from its ResultBean, fills a nested horizontal list with the bean's products through
 * ShopOrderV3Adapter, opens TrackingInformationActivity for that bean on tap, and picks a status
 * icon. All row work happens in OrderListViewHolder.bind, which reads the item from the adapter's
 * data by position.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemTrackorderBinding
import com.dalvitro.dalvitro.databinding.viewmodule.TrackOrderModule
import com.dalvitro.dalvitro.view.activity.TrackingInformationActivity
import com.garrivan.domain.entity.TrackOrderEntity

class TrackOrderListAdapter : BaseLinerLoadMoreAdapter<TrackOrderEntity.ResultBean>() {
    override fun onCreateItemViewHolder(context: Context?, inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemTrackorderBinding.inflate(inflater, parent, false)
        return OrderListViewHolder(binding)

    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds as long as onCreateItemViewHolder only ever returns OrderListViewHolder.
        var viewHolder = holder as OrderListViewHolder
        viewHolder.bind(position)
    }

    inner class OrderListViewHolder : RecyclerView.ViewHolder {
        var binding: ItemTrackorderBinding

        constructor(binding: ItemTrackorderBinding) : super(binding.root) {
            this.binding = binding
        }

        fun bind(position: Int) {
            val bean = data.get(position)
            var orderModule = TrackOrderModule(bean)
            binding.orderModule = orderModule
            context!!.resources.getDimension(R.dimen.x30)
            // A fresh layout manager and ShopOrderV3Adapter are set on every bind, so a recycled
            // row never keeps the previous row's products.
            binding.rvTrack.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val shopOrderAdapter = ShopOrderV3Adapter()
            binding.rvTrack.adapter = shopOrderAdapter
            shopOrderAdapter.setProductEntities(bean.products)

            binding.root.setOnClickListener(object:View.OnClickListener{
                override fun onClick(view: View?) {
                    // The listener captures this bind's bean, and rebinding replaces it, so a tap
                    // opens the row currently shown.
                    context!!.startActivity(TrackingInformationActivity.navigator(context!!, bean))
                }
            })
            // Only statuses 1, 6 and 7 set an icon; any other status clears the drawable.
            if(bean.status == 1){
                binding.ivState.setImageDrawable(context!!.resources.getDrawable(R.mipmap.iv_transport))
            }else if(bean.status == 6){
                binding.ivState.setImageDrawable(context!!.resources.getDrawable(R.mipmap.iv_extipotion))
            }else if(bean.status == 7){
                binding.ivState.setImageDrawable(context!!.resources.getDrawable(R.mipmap.iv_receiving))
            }else{
                // Clearing matters because holders are recycled; without it an unknown status
                // would keep the icon of an earlier row.
                binding.ivState.setImageDrawable(null)
            }
        }


    }


}
