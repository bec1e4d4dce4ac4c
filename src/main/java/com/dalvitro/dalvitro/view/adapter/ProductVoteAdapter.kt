/*
 * Adapter for a grid of vote showings that adds one loading footer after the last product whenever
 * the list is non-empty. getItemCount reserves the extra slot and getItemViewType maps position
 * products.size to the footer, so the item and footer holders are told apart by view type alone.
 * Item holders size the image from itemWidth, load it with Glide and show the like state from the
 * session. Their like button sends a like or unlike request, and only a successful response flips
 * the product's like flag and count before the whole list is refreshed. setFooterStatus switches
 * the footer's visibility, and noMoreData keeps the "no more data" state so a footer holder
 * created later starts in it.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemVoteshowViewBinding
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.PackNameIntent
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.VoteShowActivity
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.VoteShowing
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductVoteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Item view type; it must differ from VIEW_TYPE_FOOTER because getItemViewType,
     * onCreateViewHolder, onBindViewHolder and onViewAttachedToWindow tell rows apart only by
     * these two values.
     */
    private var VIEW_TYPE_ITEM: Int = 0
    private val VIEW_TYPE_FOOTER = 1
    private var recyclerView: RecyclerView? = null
    /**
     * Holds only the most recently created footer holder and is null until the first one is made,
     * so an earlier setFooterStatus call changes no views and only records state 1 in noMoreData.
     */
    private var footerViewHolder: FooterViewHolder? = null

    var products = arrayListOf<VoteShowing>()
    var context: Context? = null
    /**
     * Set to true by setFooterStatus(1) and read when a footer holder is created; the code shown
     * never sets it back to false.
     */
    var noMoreData: Boolean = false

    var onButtonClickListener: OnButtonClickListener? = null

    private fun checkLogin(): Boolean {
        return BaseApplication.mSession.hasLogin()
    }


    /**
     * Callbacks for the like and login actions
     */
    interface OnButtonClickListener {
        fun onLike(position: Int, id: String, like: Boolean)
        fun onLogin()
    }

    /**
     * Recomputed on each access. For example, with a screen width of 1080 and x20 = 40: a phone
     * gets two columns and three gaps, (1080 - 120) / 2 = 480; a pad gets three columns and four
     * gaps, (1080 - 160) / 3 = 306 after integer division.
     */
    val itemWidth: Int
        get() {
            var dp20 = BaseApplication.getContext().resources.getDimension(R.dimen.x20).toInt()
            val screenWidth = ScreenUtils.getScreenWidth()
            return if (DeviceUtils.isPad(BaseApplication.getContext())) {
                (screenWidth - (dp20 * 4)) / 3
            } else {
                (screenWidth - (dp20 * 3)) / 2
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // With an empty list getItemCount is already 0, so this guard only protects the
        // products[position] lookup.
        if (products.size == 0) {
            return
        }
        // The footer has no data to bind, so only item rows are handled here.
        if (viewType == VIEW_TYPE_ITEM) {
            (holder as ItemProductViewHolder).bind(products[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stored for bind, which uses context!! for colors and for starting activities, so bind
        // relies on a holder having been created here first.
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_ITEM) {
            var binding = ItemVoteshowViewBinding.inflate(inflater, parent, false)
            return ItemProductViewHolder(binding)
        } else {
            var view = inflater.inflate(R.layout.view_load_footer, parent, false)
            footerViewHolder = FooterViewHolder(view)
            // A footer created after setFooterStatus(1) has already run would otherwise show the
            // default layout instead of the "no more data" text.
            if (noMoreData) {
                setFooterStatus(1)
            }
            return footerViewHolder as FooterViewHolder
        }
    }


    /**
     * Get the view type according to position
     */
    override fun getItemViewType(position: Int): Int {
        // For example, with 6 products, positions 0 to 5 are items and position 6 is the footer.
        if (position == products.size) {
            return VIEW_TYPE_FOOTER
        }
        return VIEW_TYPE_ITEM
    }

    /**
     * Returns the total number, including the footer
     *
     */
    override fun getItemCount(): Int {
        // An empty list shows no footer at all, not even a lone loading spinner.
        return if (products.size == 0) 0 else products.size + 1
    }


    /**
     * Views holder
     */
    inner class ItemProductViewHolder(var binding: ItemVoteshowViewBinding) : RecyclerView.ViewHolder(binding.root) {


        /**
         * Set Data
         */
        fun bind(product: VoteShowing, position: Int) {
            binding.ivWinner.apply {
                // The cast requires ivWinner's parent in the item layout to be a LinearLayout.
                var params = binding.ivWinner.layoutParams as LinearLayout.LayoutParams
                params.width = itemWidth
                // With itemWidth 480, even positions get 640 and odd positions get 650, so
                // neighbouring columns are offset in the staggered grid.
                params.height = itemWidth * 4 / 3 + (position % 2 * 10) // 4: 3   position % 2 * 10 Set the height of the two difference
            }
            Glide.with(BaseApplication.getContext())
                .load(UrlMapper.getShoingMediumImageUrl(product.showing.id)).fitCenter()
                .into(binding.ivWinner)

            binding.tvLikeNum.setText(" " + product.showing.likeNum.toString())
            binding.tvViews.setText("" + product.showing.views + "views")

            //Not log in
            if (BaseApplication.mSession.customer == null) {
                binding.ibLike.setImageResource(R.drawable.iv_satisfied)
            } else if (product.showing != null && product.showing.customerId.equals(BaseApplication.mSession.customer.id)) {
                //Their own post can't be praised
                binding.ibLike.setImageResource(R.drawable.iv_satisfied)
            } else {
                //This article already praised
                if (product.like) {
                    binding.ibLike.setImageResource(R.drawable.iv_satisfied_true)//liked
                    binding.tvLikeNum.setTextColor(context!!.resources.getColor(R.color.color_db5156))
                } else {
                    //This article not praised
                    binding.ibLike.setImageResource(R.drawable.iv_satisfied) //Unliked
                    binding.tvLikeNum.setTextColor(context!!.resources.getColor(R.color.color_666666))
                }
            }

            // Opens the showing detail screen. The cast requires personalImages to be an ArrayList
            // at runtime, or the click throws ClassCastException.
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    var intent = Intent(context, VoteShowActivity::class.java)
                    intent.putExtra("showingId", product.showing.id)
                    intent.putExtra("personalImages", product.showing.personalImages as ArrayList<String>)
                    context!!.startActivity(intent)
                }

            })

            // Login is checked with hasLogin on each click, not when binding, so a user who logs
            // in later can like without a rebind.
            binding.linerLike.setOnClickListener {
                //Login and Like Or Redirect LoginActivity
                if (checkLogin()) {
                    // The current like flag decides whether this click sends an unlike or a like
                    // request.
                    if (product.like) {
                        //Cancel Like
                        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                            .showingUnLikeUrlV2(product.showing.id)
                            .enqueue(object : Callback<BaseResponse<Any>> {
                                override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
                                    // isSuccessful only checks for an HTTP 2xx status; the
                                    // BaseResponse body is not inspected, and a non-2xx reply
                                    // changes nothing and shows no toast.
                                    if (response.isSuccessful) {
                                        // Mutates the product object held in products in place;
                                        // notifyDataSetChanged then rebinds every row so the icon
                                        // and count show the new state.
                                        product.like = false
                                        product.showing.likeNum--
                                        notifyDataSetChanged()

                                        UIUitls.showToast("Succeed")
                                    }
                                }

                                override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
                                    // Runs on network or conversion errors; the like state and
                                    // count stay as they were.
                                    UIUitls.showToast("Failed")

                                }
                            })
                    } else {
                        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                            .showingLikeUrlV2(product.showing.id)
                            .enqueue(object : Callback<BaseResponse<Any>> {
                                override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
                                    if (response.isSuccessful) {
                                        // Mirror of the unlike path: the flag and count change
                                        // only after a 2xx reply, so repeated taps before the
                                        // reply arrives each send another request.
                                        product.like = true
                                        product.showing.likeNum++
                                        notifyDataSetChanged()

                                        UIUitls.showToast("Succeed")
                                    }
                                }

                                override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
                                    UIUitls.showToast("Failed")

                                }
                            })

                    }
                } else {
                    // Users without a session are sent to the login screen instead of sending a
                    // request.
                    PackNameIntent.startActivityLogin(context)
                }

            }
        }
    }

    /**
     * Footer state
     * status  0: loading
     *         1: load completed, no more data
     *         2: hide the footer contents
     */
    @Synchronized
    fun setFooterStatus(status: Int) {
        // Any status other than 0, 1 or 2 changes no views but still schedules the refresh below.
        when (status) {
            0 -> {
                footerViewHolder?.pb_load?.visibility = View.VISIBLE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            1 -> {
                // Recorded in the adapter so the state survives the footer holder being recreated.
                noMoreData = true
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
            }
            2 -> {

                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
        }
        // The no-argument Handler uses the calling thread's Looper, so the caller must have one.
        // Posting defers the refresh until the current call returns; this matters when
        // onCreateViewHolder calls this method during layout, where a direct notifyDataSetChanged
        // would throw IllegalStateException.
        Handler().post(object : Runnable {
            override fun run() {
                notifyDataSetChanged()
            }
        })

    }


    private class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
        /**
         * Shown for status 1 and hidden for 0 and 2.
         */
        var tv_no_data: TextView = footer_view.findViewById(R.id.tv_no_data) //  No more data
        /**
         * Shown only for status 0.
         */
        var pb_load: ProgressBar = footer_view.findViewById(R.id.pb_load)     //Loading Chart
    }

    /**
     * Keeps a reference to the attached RecyclerView
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Lets the footer span the full width in a staggered grid
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val itemView = holder.itemView
        if (itemView != null) {
            val layoutParams = itemView.layoutParams
            // Applies only under StaggeredGridLayoutManager, whose params carry isFullSpan; for
            // example, with two columns the footer takes the whole last row instead of one column.
            // Under other layout managers nothing changes.
            if (layoutParams != null && holder.itemViewType == VIEW_TYPE_FOOTER && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }


}
