/*
 * Shows review comments as a grid of cards followed by one footer row that reports loading or
 * end-of-list state. Each card is bound through data binding, loads up to five review images with
 * Glide and opens ShowImageReviewActivity at the tapped image's index. The footer is driven from
 * outside through setFooterStatus, which toggles the views of the last created footer and posts a
 * full refresh. The context is captured in onCreateViewHolder and is needed later by binding and
 * click handlers. Card width comes from itemWidth, giving two columns on phones and three on pads.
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
import androidx.recyclerview.widget.RecyclerView.ViewHolder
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

class ReviewAllAdapterV2 : RecyclerView.Adapter<ViewHolder>() {
    /**
     * View types: the footer is the single row at position products.size, and every earlier
     * position is a review card.
     */
    private val VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_FOOTER = 1
    /**
     * Assigned from the parent in onCreateViewHolder; bind and the image click handlers
     * dereference it with !!, so they depend on a holder having been created first.
     */
    var context: Context? = null
    var products = ArrayList<CommentEntity>()
    /**
     * Becomes true only through setFooterStatus(1) and is never reset here; onCreateViewHolder
     * reads it to decide whether a new footer starts hidden.
     */
    var noMoreData = false

    private var recyclerView: RecyclerView? = null
    var onButtonClickListener: OnButtonClickListener? = null
    /**
     * Holds only the most recently created footer; setFooterStatus acts on it through safe calls,
     * so status changes before any footer exists only trigger the refresh.
     */
    private var footerViewHolder: FooterViewHolder? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // With an empty list getItemCount is already 0, so this guard is only a fallback that
        // binds nothing.
        if (products.size == 0) return
        // Footer rows bind no data; their look comes entirely from setFooterStatus.
        if (viewType == VIEW_TYPE_ITEM) {
            val viewHolder = holder as ItemProductViewHolder
            viewHolder.bind(products[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        if (viewType == VIEW_TYPE_ITEM) {
            val binding = ViewItemReviewBinding.inflate(inflater, parent, false)
            return ItemProductViewHolder(binding)
        } else {
            val view =
                inflater.inflate(R.layout.view_load_footer, parent, false)
            // Kept so later setFooterStatus calls can reach this footer's progress bar and text.
            footerViewHolder = FooterViewHolder(view)
            if (!this.noMoreData) {
                // While more data may still come, a fresh footer hides both its views; note that
                // this also posts a notifyDataSetChanged from inside view creation.
                setFooterStatus(2)
            }
            return footerViewHolder!!
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 products, positions 0 to 2 are cards and position 3 is the footer.
        return if (position == products!!.size) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing, not even a footer; otherwise one extra row is added for the
        // footer.
        return if (products!!.size == 0) 0 else products!!.size + 1
    }

    // 0: loading, 1: no more data, 2: footer hidden
    @Synchronized
    fun setFooterStatus(loadStatus: Int) {
        when (loadStatus) {
            0 -> {
                footerViewHolder?.pb_load?.visibility = View.VISIBLE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            1 -> {
                // Recorded so onCreateViewHolder skips hiding a footer that is created after the
                // end was reached.
                noMoreData = true
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
            }
            2 -> {
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
        }
        // Handler() binds to the calling thread's Looper, so this must run on a looper thread; the
        // refresh runs on a later pass, and codes other than 0 to 2 still post it.
        Handler().post { notifyDataSetChanged() }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        // In a staggered grid the footer spans all columns; with other layout managers the params
        // are of another type and nothing changes.
        if (lp != null && holder.itemViewType == VIEW_TYPE_FOOTER && lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    /**
     * Looks up the progress bar and the no-data text inside the view_load_footer layout.
     */
    private inner class FooterViewHolder(footer_view: View) :
        ViewHolder(footer_view) {
        var tv_no_data: TextView
        var pb_load: ProgressBar

        init {
            pb_load = footer_view.findViewById(R.id.pb_load)
            tv_no_data = footer_view.findViewById(R.id.tv_no_data)
        }
    }

    inner class ItemProductViewHolder(var binding: ViewItemReviewBinding) :
        ViewHolder(binding.getRoot()) {
        fun bind(comment: CommentEntity, position: Int) {
            // The card width is recomputed from itemWidth on every bind, so the column count
            // follows the device type.
            val layoutParams =
                binding.linerReview.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = itemWidth
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
            binding.linerReview.layoutParams = layoutParams

            binding.comment=comment
            binding.svReviews.rating = comment.score.toFloat()

            // Holders are recycled, so all six image slots are hidden first; otherwise images from
            // a previously bound comment would stay on screen.
            binding.iv01.visibility = View.GONE
            binding.iv02.visibility = View.GONE
            binding.iv03.visibility = View.GONE
            binding.iv04.visibility = View.GONE
            binding.iv05.visibility = View.GONE
            binding.iv06.visibility = View.GONE

            // One branch per image count: the first n slots load and show, and for 1, 3 and 5
            // images the next slot is INVISIBLE so it keeps its space. Example: 3 images shows
            // iv01 to iv03 and leaves iv04 as an empty gap. Counts of six or more match no branch
            // and leave every slot hidden.
            if (comment.images != null && comment.images.size > 0) {
                if (comment.images.size == 1) {
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images[0])).into(binding.iv01)
                    binding.iv01.visibility = View.VISIBLE
                    binding.iv02.visibility = View.INVISIBLE
                } else if (comment.images.size == 2) {
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images[0])).into(binding.iv01)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images[1])).into(binding.iv02)
                    binding.iv01.visibility = View.VISIBLE
                    binding.iv02.visibility = View.VISIBLE
                } else if (comment.images.size == 3) {
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images[0])).into(binding.iv01)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images[1])).into(binding.iv02)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images[2])).into(binding.iv03)
                    binding.iv01.visibility = View.VISIBLE
                    binding.iv02.visibility = View.VISIBLE
                    binding.iv03.visibility = View.VISIBLE
                    binding.iv04.visibility = View.INVISIBLE
                } else if (comment.images.size == 4) {
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images[0])).into(binding.iv01)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images[1])).into(binding.iv02)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images[2])).into(binding.iv03)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images[3])).into(binding.iv04)
                    binding.iv01.visibility = View.VISIBLE
                    binding.iv02.visibility = View.VISIBLE
                    binding.iv03.visibility = View.VISIBLE
                    binding.iv04.visibility = View.VISIBLE
                } else if (comment.images.size == 5) {
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images[0])).into(binding.iv01)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images[1])).into(binding.iv02)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images[2])).into(binding.iv03)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images[3])).into(binding.iv04)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images[4])).into(binding.iv05)
                    binding.iv01.visibility = View.VISIBLE
                    binding.iv02.visibility = View.VISIBLE
                    binding.iv03.visibility = View.VISIBLE
                    binding.iv04.visibility = View.VISIBLE
                    binding.iv05.visibility = View.VISIBLE
                    binding.iv06.visibility = View.INVISIBLE
                }
            }

            // Listeners are attached whether or not a slot is visible; each passes the whole image
            // list plus the slot's index, and the cast requires comment.images to be a
            // java.util.ArrayList at runtime.
            binding.iv01.setOnClickListener {
                val intent = Intent(context, ShowImageReviewActivity::class.java)
                intent.putStringArrayListExtra("urlList", comment.images as java.util.ArrayList<String>)
                intent.putExtra("currentPosition", 0)
                context!!.startActivity(intent)
            }
            binding.iv02.setOnClickListener {
                val intent = Intent(context, ShowImageReviewActivity::class.java)
                intent.putStringArrayListExtra("urlList", comment.images as java.util.ArrayList<String>)
                intent.putExtra("currentPosition", 1)
                context!!.startActivity(intent)
            }
            binding.iv03.setOnClickListener {
                val intent = Intent(context, ShowImageReviewActivity::class.java)
                intent.putStringArrayListExtra("urlList", comment.images as java.util.ArrayList<String>)
                intent.putExtra("currentPosition", 2)
                context!!.startActivity(intent)
            }
            binding.iv04.setOnClickListener {
                val intent = Intent(context, ShowImageReviewActivity::class.java)
                intent.putStringArrayListExtra("urlList", comment.images as java.util.ArrayList<String>)
                intent.putExtra("currentPosition", 3)
                context!!.startActivity(intent)
            }
            binding.iv05.setOnClickListener {
                val intent = Intent(context, ShowImageReviewActivity::class.java)
                intent.putStringArrayListExtra("urlList", comment.images as java.util.ArrayList<String>)
                intent.putExtra("currentPosition", 4)
                context!!.startActivity(intent)
            }
        }
    }


    /**
     * Callbacks a host can set through onButtonClickListener: onLogin takes no arguments, and
     * onLike receives a position, an id and a like flag.
     */
    interface OnButtonClickListener {
        fun onLogin()
        fun onLike(position: Int, id: String, like: Boolean)
    }

    private fun checkLogin(): Boolean {
        // Reads the login state from the application-wide session held by BaseApplication.
        return BaseApplication.mSession.hasLogin();
    }

    val itemWidth: Int
        get() {
            // The x20 dimension is read in pixels and truncated to Int before it is used as the
            // gap between cards.
            val margin =
                BaseApplication
                    .getContext()
                    .getResources()
                    .getDimension(R.dimen.x20)
                    .toInt()
            val ww = ScreenUtils.getScreenWidth()
            // Example: for a 1080 px screen with a 20 px margin, phones get (1080 - 60) / 2 = 510
            // and pads (1080 - 80) / 3 = 333, because integer division drops the remainder.
            return if (DeviceUtils.isPad(BaseApplication.getContext())) (ww - margin * 4) / 3 else (ww - margin * 3) / 2
        }
}
