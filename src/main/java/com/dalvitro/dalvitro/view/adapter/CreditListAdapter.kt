/*
 * Shows a list of credit entries by building on BaseLinerLoadMoreAdapter, which supplies the data
 * list and the context. This class only creates and binds the item rows; each row's time is
 * formatted from createTime.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.databinding.ItemCreditViewBinding
import com.garrivan.domain.entity.CreditEntity

class CreditListAdapter: BaseLinerLoadMoreAdapter<CreditEntity>() {
    override fun onCreateItemViewHolder(
        context: Context?,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemCreditViewBinding.inflate(inflater, parent, false)
        return CreditViewHolder(binding)
    }

    /**
     * The position indexes data directly, and every holder is cast to CreditViewHolder.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CreditViewHolder).bind(data[position])
    }

     inner class CreditViewHolder(var binding: ItemCreditViewBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(credit: CreditEntity){
            binding.credit = credit
            // createTime is read as epoch milliseconds, and FORMAT_SHOW_DATE shows the date
            // without the time of day.
            binding.tvTime.text = DateUtils.formatDateTime(context, credit.createTime, DateUtils.FORMAT_SHOW_DATE)
            binding.executePendingBindings()
        }
    }
}
