/*
 * Shows a list of product id strings as image tiles, with each tile's image URL built from its id
 * through UrlMapper. Every tile gets the same fixed width, and its height comes from the
 * configured aspect ratio. Clicking a tile opens ProductActivity for that id. The context is saved
 * in onCreateViewHolder, so binding and clicks depend on at least one holder having been created
 * first.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemImageBinding
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.ProductActivity

//最近浏览
class RecentViewAdapter(var list: List<String>?) : androidx.recyclerview.widget.RecyclerView.Adapter<RecentViewAdapter.ItemViewHolder>() {

    private var context: Context? = null

    /**
     * The holder reads context from the adapter, which is set during onCreateViewHolder.
     */
    inner class ItemViewHolder(var binding: ItemImageBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(id: String) {
            binding.imageUrl = UrlMapper.getMediumBitmapUrl(id)
            val layoutParams = binding.root.layoutParams
            layoutParams.width = context!!.resources.getDimensionPixelSize(R.dimen.x240)

            val appConfig = BaseApplication.mSession.appConfig
            // A ratio of 0.0 is skipped because dividing by it would give an infinite height. For
            // example, a width of 240 px with a ratio of 0.75 gives a height of 240 / 0.75 = 320,
            // and toInt truncates any fraction.
            if (appConfig != null && appConfig.aspectRatio != 0.0) {
                val c = context!!.resources.getDimensionPixelSize(R.dimen.x240).toDouble()
                layoutParams.height = (c / appConfig.aspectRatio).toInt()
            } else {
                layoutParams.height = context!!.resources.getDimensionPixelSize(R.dimen.x320)
            }
            binding.root.layoutParams = layoutParams
            // Applies the new imageUrl right away instead of on the next frame, so a recycled tile
            // does not briefly show its previous image.
            binding.executePendingBindings()
            binding.root.setOnClickListener { enterProductDetailPage(id) }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        val dataBinding = ItemImageBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(dataBinding)
    }

    override fun getItemCount(): Int {
        // A null list gives zero items, so onBindViewHolder is never reached, and the non-null
        // assertion there holds.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list!![position])
    }

    //跳转商品详情页
    private fun enterProductDetailPage(id: String) {
        val intent = ProductActivity.navigator(context!!, id, null, "search");
        context?.startActivity(intent)
    }

}
