/*
 * Shows a list of review comments in a RecyclerView with a loading footer row after the last
 * comment. The caller fills products and refreshes the adapter; each comment row gets a fixed
 * width from getItemWidth, a star rating and up to five thumbnails loaded with Glide. Tapping a
 * thumbnail opens ShowImageReviewActivity with the comment's full image list and the tapped index.
 * The footer is driven through setFooterStatus, which also remembers the no-more-data state in
 * noMoreData so a footer created later shows it too.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ViewItemReviewBinding
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.ShowImageReviewActivity
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.CommentEntity

/**
 * Two row kinds share one adapter: comment rows at positions 0 to products.size - 1, and one
 * footer at position products.size.
 */
class ReviewAllAdapter : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_FOOTER = 1
    /**
     * Read directly by position, so after changing this list the caller must notify the adapter,
     * or row count and contents drift apart.
     */
    var products: ArrayList<CommentEntity> = arrayListOf()
    /**
     * Set from the parent on every onCreateViewHolder call; the bind and click code throws
     * NullPointerException if it is still null.
     */
    var context: Context? = null
    /**
     * Stays true once setFooterStatus(1) has run; onCreateViewHolder uses it to put a newly built
     * footer straight into the no-more-data state.
     */
    var noMoreData = false
    private lateinit var recyclerView: RecyclerView
    /**
     * Holds the most recently created footer; stays null until the footer row is first created, so
     * setFooterStatus uses safe calls.
     */
    private var footerViewHolder: FooterViewHolder? = null
    var onButtonClickListener: OnButtonClickListener? = null

    /**
     * Only comment rows are bound here; the footer's look is set through setFooterStatus instead.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        // With an empty list getItemCount is 0, so this guard also keeps products[position] from
        // running on an empty list.
        if (products.size == 0) {
            return
        }
        if (VIEW_TYPE_ITEM == itemViewType) {
            val itemProductViewHolder = holder as ItemProductViewHolder
            itemProductViewHolder.bind(products[position], position)
        }

    }

    /**
     * RecyclerView calls this before any bind for the same view type, so context is set before
     * bind reads it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every new holder overwrites context, so the whole adapter shares the context of
        // whichever parent it was last created for.
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_ITEM) {
            val binding =
                ViewItemReviewBinding.inflate(
                    inflater,
                    parent,
                    false
                )

            return ItemProductViewHolder(binding)
        }
        // A fresh footer starts in its layout's default state, and this field is replaced so
        // setFooterStatus changes the footer that is on screen.
        footerViewHolder = FooterViewHolder(
            inflater.inflate(
                R.layout.view_load_footer,
                parent,
                false
            )
        )
        // Restores the remembered end-of-list state, for example when a footer is made after the
        // last page has already loaded.
        if (noMoreData) {
            setFooterStatus(1)
        }
        return footerViewHolder as FooterViewHolder
    }

    /**
     * Example: with 5 comments, positions 0 to 4 are items and position 5 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == products.size) {
            return VIEW_TYPE_FOOTER
        }
        return VIEW_TYPE_ITEM
    }

    /**
     * The footer is only counted when there is data. 0 comments gives 0 rows, and 5 comments gives
     * 6 rows.
     */
    override fun getItemCount(): Int {
        return if (products.size == 0) {
            0
        } else products.size + 1
    }

    /**
     * Status 0 shows only the progress bar, 1 shows only the no-data text and sets noMoreData, and
     * 2 hides both; any other value leaves the views unchanged but still posts a refresh. The lock
     * is the adapter instance.
     */
    @Synchronized
    fun setFooterStatus(status: Int) {
        when (status) {
            0 -> // 加载中
            {
                footerViewHolder?.pb_load?.visibility = View.VISIBLE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            1 -> { // 没有更多数据了
                noMoreData = true
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
            }
            // Hides both views without touching noMoreData, so a footer created afterwards still
            // shows the no-data text if status 1 was set before.
            2 -> {
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
        }
        // Handler() binds to the calling thread's Looper, so the call must come from a thread with
        // one, usually the main thread. The refresh runs after the current call returns rather
        // than in the middle of it.
        Handler().post(object : Runnable {
            override fun run() {
                notifyDataSetChanged()
            }
        })
    }

    /**
     * Keeps a reference to the RecyclerView this adapter is attached to.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * This runs each time a holder comes on screen, so the full-span flag is reapplied even when a
     * footer view is recycled.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView?.layoutParams
        // Only in a StaggeredGridLayoutManager does the footer get a full-width row across all
        // columns; other layout managers keep their own params.
        if (lp != null && holder.itemViewType == VIEW_TYPE_FOOTER && lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    internal inner class ItemProductViewHolder(var binding: ViewItemReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The position parameter is not read inside this method.
         */
        fun bind(comment: CommentEntity, position: Int) {
            // The cast requires the binding's linerReview to sit in a RelativeLayout; any other
            // parent makes it throw ClassCastException.
            val layoutParams = binding.linerReview.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = getItemWidth()
            layoutParams.height = (ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.linerReview.layoutParams = layoutParams
            binding.comment = comment
            binding.svReviews.rating = comment.score.toFloat()

            // All six slots are reset first because holders are recycled, and thumbnails left from
            // an earlier comment must not show.
            binding.iv01.visibility = View.GONE
            binding.iv02.visibility = View.GONE
            binding.iv03.visibility = View.GONE
            binding.iv04.visibility = View.GONE
            binding.iv05.visibility = View.GONE
            binding.iv06.visibility = View.GONE

            // One to five images fill iv01 onward in order. With more than five, no branch
            // matches, so all six slots stay GONE.
            if (comment.images != null && comment.images.size > 0) {
                if (comment.images.size == 1) {
                    Glide.with(context ?: throw NullPointerException())
                        .load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(0))).into(
                            binding.iv01
                        )

                    binding.iv01.visibility = View.VISIBLE
                    // INVISIBLE, not GONE, keeps the empty second slot's space, so a single
                    // thumbnail takes the same size as in a pair.
                    binding.iv02.visibility = View.INVISIBLE
                } else if (comment.images.size == 2) {
                    Glide.with(context ?: throw NullPointerException())
                        .load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(0))).into(
                            binding.iv01
                        )
                    Glide.with(context ?: throw NullPointerException())
                        .load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(1))).into(
                            binding.iv02
                        )
                    binding.iv01.visibility = View.VISIBLE
                    binding.iv02.visibility = View.VISIBLE

                } else if (comment.images.size == 3) {
                    Glide.with(context ?: throw NullPointerException())
                        .load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(0))).into(
                            binding.iv01
                        )
                    Glide.with(context ?: throw NullPointerException())
                        .load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(1))).into(
                            binding.iv02
                        )
                    Glide.with(context ?: throw NullPointerException())
                        .load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(2))).into(
                            binding.iv03
                        )
                    binding.iv01.visibility = View.VISIBLE
                    binding.iv02.visibility = View.VISIBLE
                    binding.iv03.visibility = View.VISIBLE
                    // The empty slot next to the third image is held open the same way, so the
                    // fourth slot keeps the spacing of a full row.
                    binding.iv04.visibility = View.INVISIBLE
                } else if (comment.images.size == 4) {
                    Glide.with(context ?: throw NullPointerException())
                        .load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(0))).into(
                            binding.iv01
                        )
                    Glide.with(context ?: throw NullPointerException())
                        .load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(1))).into(
                            binding.iv02
                        )
                    Glide.with(context ?: throw NullPointerException())
                        .load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(2))).into(
                            binding.iv03
                        )
                    Glide.with(context ?: throw NullPointerException())
                        .load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(3))).into(
                            binding.iv04
                        )
                    binding.iv01.visibility = View.VISIBLE
                    binding.iv02.visibility = View.VISIBLE
                    binding.iv03.visibility = View.VISIBLE
                    binding.iv04.visibility = View.VISIBLE
                } else if (comment.images.size == 5) {
                    Glide.with(context ?: throw NullPointerException())
                        .load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(0))).into(
                            binding.iv01
                        )
                    Glide.with(context ?: throw NullPointerException())
                        .load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(1))).into(
                            binding.iv02
                        )
                    Glide.with(context ?: throw NullPointerException())
                        .load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(2))).into(
                            binding.iv03
                        )
                    Glide.with(context ?: throw NullPointerException())
                        .load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(3))).into(
                            binding.iv04
                        )
                    Glide.with(context ?: throw NullPointerException())
                        .load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(4))).into(
                            binding.iv05
                        )
                    binding.iv01.visibility = View.VISIBLE
                    binding.iv02.visibility = View.VISIBLE
                    binding.iv03.visibility = View.VISIBLE
                    binding.iv04.visibility = View.VISIBLE
                    binding.iv05.visibility = View.VISIBLE
                    // With five images the sixth slot is kept as an empty space; iv06 never gets
                    // an image or a click listener in this method.
                    binding.iv06.visibility = View.INVISIBLE
                }
            }
            // Listeners are set on all five slots whatever the image count; each one passes the
            // whole list with its own fixed index, 0 for iv01 up to 4 for iv05.
            binding.iv01.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent =
                        Intent(
                            context ?: throw NullPointerException(),
                            ShowImageReviewActivity::class.java
                        )
                    // The unchecked cast needs comment.images to be an ArrayList at runtime;
                    // another List type throws ClassCastException when the image is tapped.
                    intent.putStringArrayListExtra("urlList", comment.images as ArrayList<String>?)
                    intent.putExtra("currentPosition", 0)
                    (context ?: throw NullPointerException()).startActivity(intent)
                }
            })
            binding.iv02.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent =
                        Intent(
                            context ?: throw NullPointerException(),
                            ShowImageReviewActivity::class.java
                        )
                    intent.putStringArrayListExtra("urlList", comment.images as ArrayList<String>?)
                    intent.putExtra("currentPosition", 1)
                    (context ?: throw NullPointerException()).startActivity(intent)
                }
            })
            binding.iv03.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent =
                        Intent(
                            context ?: throw NullPointerException(),
                            ShowImageReviewActivity::class.java
                        )
                    intent.putStringArrayListExtra("urlList", comment.images as ArrayList<String>?)
                    intent.putExtra("currentPosition", 2)
                    (context ?: throw NullPointerException()).startActivity(intent)
                }
            })
            binding.iv04.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent =
                        Intent(
                            context ?: throw NullPointerException(),
                            ShowImageReviewActivity::class.java
                        )
                    intent.putStringArrayListExtra("urlList", comment.images as ArrayList<String>?)
                    intent.putExtra("currentPosition", 3)
                    (context ?: throw NullPointerException()).startActivity(intent)
                }
            })
            binding.iv05.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent =
                        Intent(
                            context ?: throw NullPointerException(),
                            ShowImageReviewActivity::class.java
                        )
                    intent.putStringArrayListExtra("urlList", comment.images as ArrayList<String>?)
                    intent.putExtra("currentPosition", 4)
                    (context ?: throw NullPointerException()).startActivity(intent)
                }
            })
        }
    }

    /**
     * Looks up the progress bar and no-data text once, so setFooterStatus can toggle them without
     * searching the view again.
     */
    private inner class FooterViewHolder(footer_view: View) :
        RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView = footer_view.findViewById(R.id.tv_no_data)
        var pb_load: ProgressBar = footer_view.findViewById(R.id.pb_load)
    }

    /**
     * Callback contract for like toggles (position, id, new state) and login requests; the code
     * shown here never calls it.
     */
    interface OnButtonClickListener {
        fun onLike(position: Int, id: String, like: Boolean)
        fun onLogin()
    }

    /**
     * Reads the application context, not the adapter's context, so this also works before any
     * holder exists.
     */
    fun getItemWidth(): Int {
        val context = BaseApplication.getContext()
        val itemMargin = context.resources.getDimension(R.dimen.x20).toInt()
        // x20 is a resource dimension used as the gap between columns. A pad gets 3 columns and 4
        // gaps, other devices 2 columns and 3 gaps. For example, a 1080 px screen with 20 px gaps
        // gives (1080 - 60) / 2 = 510 on a phone and (1080 - 80) / 3 = 333 on a pad.
        return if (DeviceUtils.isPad(BaseApplication.getContext())) {
            (ScreenUtils.getScreenWidth() - itemMargin * 4) / 3
        } else {
            (ScreenUtils.getScreenWidth() - itemMargin * 3) / 2
        }
    }

    /**
     * Returns the session's current login state each time it is called; nothing is cached here.
     */
    private fun checkLogin(): Boolean {
        return BaseApplication.mSession.hasLogin()
    }

}
