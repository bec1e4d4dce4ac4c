/*
 * Shows one row per child of `category`, each with an HTML-styled title and a nested grid that
 * gets that child as its own category. The grid has 3 columns on tablets and 2 elsewhere. Tapping
 * a row's title area opens the child's deep link, after the child's name is written into the link
 * parameters. The context used for navigation is captured in onCreateViewHolder, so clicks only
 * work once a holder has been created. AddClick records a category click analytics event.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemCategoryTitleBinding
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.CategoryEntity

class SecondV2CategoryAdapter : RecyclerView.Adapter<SecondV2CategoryAdapter.ViewHolder>() {
    //当前界面Entity
    var category: CategoryEntity? = null
    /**
     * Set from the parent on each onCreateViewHolder and read later by click handlers; it stays
     * null until the first holder is created.
     */
    private var context: Context? = null
    private var itemWitch:Float = 0f
    init {
        val spanCount = if(DeviceUtils.isPad(BaseApplication.getContext())) 3 else 2
        itemWitch = (ScreenUtils.getScreenWidth()-BaseApplication.getContext().resources.getDimension(R.dimen.x180) -
            BaseApplication.getContext().resources.getDimension(R.dimen.x30)*spanCount)/spanCount
    }

    /**
     * Returns 0 when either the category or its children list is null, so bind never runs against
     * a missing list.
     */
    override fun getItemCount(): Int {
        //获取子分类目录的集合
        if (category != null && category!!.children != null) {
            return category!!.children!!.size
        }
        return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        context = parent.context
        val binding = ItemCategoryTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(position)
    }

    inner class ViewHolder constructor(var binding: ItemCategoryTitleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val entity = category?.children!![position]

            val styledTitle: String? = entity.styledTitle
            if(styledTitle!=null)
           // A null title sets empty text, so a recycled holder does not keep the previous row's
           // title.
           binding.tvTitle.text = Html.fromHtml(styledTitle)
            else{
                binding.tvTitle.text = ""
            }

            // The listener is attached again on each bind, so a recycled holder always navigates
            // with its current entity.
            binding.linerAging.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    entity.deepLink?.let {
                        val parames: MutableList<String?>? = it.params
                        // This mutates the deep link's own parameter list. For example
                        // ["a","b","c"] becomes ["a",name,"c"] and ["a"] becomes ["a",name], while
                        // an empty list is left unchanged.
                        if (parames != null && parames.size >= 2) {
                            parames[1] = entity.name
                        } else if (parames != null) {
                            if(parames.size==1){
                                parames.add(entity.name)
                            }
                        }
                        // The `!!` relies on `context` already having been set in
                        // onCreateViewHolder.
                        NavigatorUtils.navigate(it, context!!)
                    }

                }

            })

            val spanCount = if(DeviceUtils.isPad(context)) 3 else 2
            val gridLayoutManager: GridLayoutManager = GridLayoutManager(context, spanCount)
            // A fresh nested adapter and layout manager are created on every bind, so nothing from
            // a recycled row's previous grid is reused.
            val secondCategoryAdapter = SecondCategoryAdapter()
            binding.rcvCategory.setAdapter(secondCategoryAdapter)

            binding.rcvCategory.setLayoutManager(gridLayoutManager)
            // A leaf category shows itself as its only child
            if (entity.children == null) {
                // This writes into the shared entity. Later binds see a non-null list and skip
                // this step, so the entity is added only once, as its own child.
                entity.children = ArrayList<CategoryEntity?>()
                entity.children!!.add(entity)
            }
            if (category!!.children!!.get(position) != null) {
                // Hands the row's child to the nested adapter. For a leaf, that child's list now
                // holds the child itself.
                secondCategoryAdapter.category = category!!.children!![position]
            }
        }

    }

    private fun enterCategoryProductPage(position: Int) {
        if (context == null) {
            return
        }
        if (position == 0) {
            val intent: Intent? = CategoryDetailJAVAActivity.navigator(context, category?.id!!, category!!.name, null)
            context!!.startActivity(intent)
            val id= category!!.id!!
            AddClick(id!!)
        } else {
            val children = category!!.children
            val id= children!![position - 1].id!!
            val intent: Intent = CategoryDetailJAVAActivity.navigator(context, id, children[position - 1].name!!, null)
            context!!.startActivity(intent)
            val id2= children!![position - 1].id!!
            AddClick(id2!!)
        }
    }
    /**
     * Builds a click event tagged "categories" with the given id, the session IP and the
     * main-category page. It adds the customer id only when a user is logged in.
     */
    fun  AddClick(id:String){
        try {
            BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.EVENTS_CLICK)
            .withAttribute("relatedId", "categories")
            .withAttribute("relatedId3", id)
            .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                .withAttribute("currentPage", ChicMePage.MAIN_CATEGORY).apply {
                    if (BaseApplication.mSession.hasLogin()) {
                        withAttribute("customerId", BaseApplication.mSession.customer.id)
                    }
                    BaseApplication.analytics.getEventClient().recordEvent(this)
                }
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }
}
