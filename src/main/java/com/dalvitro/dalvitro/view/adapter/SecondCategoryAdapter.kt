/*
 * Lists the children of the CategoryEntity held in `category`. Each row shows the child's
 * styledTitle as HTML, or hides the text when there is none. A click writes the child's title into
 * its deep link params and then navigates through NavigatorUtils. AddClick records a separate
 * analytics click event for a category id.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalvitro.dalvitro.databinding.ItemCategoryBinding
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.garrivan.domain.entity.CategoryEntity

class SecondCategoryAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<SecondCategoryAdapter.ViewHolder>() {

    /**
     * getItemCount reads this on every call, but assigning a new value does not notify the adapter
     * by itself.
     */
    var category: CategoryEntity? = null
    private var context: Context? = null

    inner class ViewHolder(var binding: ItemCategoryBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // getItemCount returns 0 when category or children is null, so this throw is reached
            // only if the category is replaced without a refresh.
            val temp = category?.children?.get(position) ?: throw NullPointerException()
            if (temp.styledTitle != null) {
                binding.tvCategory.visibility = View.VISIBLE
                binding.tvCategory.text = Html.fromHtml(temp.styledTitle)
            } else {
                // Rows are recycled, so the text is cleared and hidden here; otherwise a previous
                // child's title would stay visible.
                binding.tvCategory.text = null
                binding.tvCategory.visibility = View.GONE
            }
            binding.root.setOnClickListener {
                if (temp.deepLink != null) {
                    // The title always ends up at index 1. For example, ["a"] becomes ["a",
                    // title], and ["a","b","c"] becomes ["a", title, "c"]. Null or empty params
                    // are left as they are. The change persists in the entity, so later clicks
                    // take the overwrite branch.
                    if (temp.deepLink.params != null && temp.deepLink.params.size >= 2) {
                        temp.deepLink.params.set(1, temp.title)
                    } else if (temp.deepLink.params != null && temp.deepLink.params.size == 1) {
                        temp.deepLink.params.add(temp.title)
                    }
                    // Uses the context saved in onCreateViewHolder.
                    NavigatorUtils.navigate(temp.deepLink, context!!)
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return category?.children?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val dataBinding = ItemCategoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    fun AddClick(id: String) {
        try {
            val event = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.EVENTS_CLICK)
                    .withAttribute("relatedId", "categories")
                    .withAttribute("relatedId3", id)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.MAIN_CATEGORY)
            // customerId is attached only for a logged-in session.
            if (BaseApplication.mSession.hasLogin()) {
                event.withAttribute("customerId", BaseApplication.mSession.customer.id)
            }
            BaseApplication.analytics.eventClient.recordEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
