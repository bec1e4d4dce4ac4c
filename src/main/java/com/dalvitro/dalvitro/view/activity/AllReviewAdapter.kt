/*
 * Shows a product's reviews in a RecyclerView, with a header row before them and a footer row
 * after them; the review list is the base adapter's data. Callers set name, id and commentSummary
 * to fill the header. getItemViewType maps positions to types, onCreateItemViewHolder picks a
 * holder per type, and onBindItemViewHolder binds the header or a review, shifting the position by
 * one to skip the header.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemDetailReviewBinding
import com.dalvitro.dalvitro.databinding.ViewAllReviewHeadBinding
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.view.adapter.BaseLinerLoadMoreAdapter
import com.garrivan.domain.entity.CommentEntity
import com.garrivan.domain.entity.CommentSumaryEntity
import com.garrivan.domain.utils.TextUtils

class AllReviewAdapter : BaseLinerLoadMoreAdapter<CommentEntity>() {
    /**
     * Header type, compared against the base class's VIEW_TYPE_ITEM and VIEW_TYPE_FOOTER.
     */
    private var VIEW_TYPE_HEAD = 0
    var id: String? = null
    var name: String? = null
    var commentSummary: CommentSumaryEntity? = null

    override fun onCreateItemViewHolder(context: Context?, inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Every type other than the header type that reaches this method gets a review holder.
        if (viewType == VIEW_TYPE_HEAD) {
            val binding = ViewAllReviewHeadBinding.inflate(inflater, parent, false)
            return HeadViewHolder(binding)
        }

        val binding = ItemDetailReviewBinding.inflate(inflater, parent, false)
        return ItemReviewViewHolder(binding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == VIEW_TYPE_HEAD) {
            (holder as HeadViewHolder).bind()
        } else if (viewType == VIEW_TYPE_ITEM) {
            val itemHolder = holder as ItemReviewViewHolder
            if (data!!.size > 0) {
                // The header takes position 0, so position 1 binds data[0].
                itemHolder.bind(data!![position - 1])
            }
        }

    }

    // Position 0 is the header, the last position is the footer, the rest are reviews.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_HEAD
        } else if (position == data!!.size + 1) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        // Adds header and footer, so an empty list still yields 2 rows.
        return data!!.size + 2
    }

    inner class ItemReviewViewHolder(var binding: ItemDetailReviewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(comment: CommentEntity) {
            binding.setComment(comment)
            binding.svReviews.rating = comment.score.toFloat()

            // Both branches set visibility because a recycled holder keeps the state of the review
            // it showed before.
            if (comment.images != null) {
                // A new grid adapter is built on every bind, and the image list must be an
                // ArrayList or the cast throws.
                val adapter = GirdViewRataAdapter(context, comment.images as ArrayList<String>)
                val gridView = binding.root.findViewById<GridView>(R.id.grid_view)
                gridView.adapter = adapter
                gridView.visibility = View.VISIBLE
            } else {
                val gridView = binding.root.findViewById<GridView>(R.id.grid_view)
                gridView.visibility = View.GONE
            }
        }
    }

    inner class HeadViewHolder(var binding: ViewAllReviewHeadBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // An empty name or id leaves the header's earlier text or image in place.
            if (!TextUtils.isEmpty(name)) {
                binding.tvProductName.text = name
            }
            if (!TextUtils.isEmpty(id) && context != null) {
                Glide.with(context!!).load(UrlMapper.getMediumBitmapUrl(id)).into(binding.ivProductImage)
            }

            if (commentSummary != null) {
                // The average sets the overall stars, and the five rates go to the bar view in
                // order from score 1 to score 5.
                binding.svRating.rating = commentSummary!!.averageScore()
                binding.vRatings.ratings(
                    commentSummary!!.score1Rate(),
                    commentSummary!!.score2Rate(),
                    commentSummary!!.score3Rate(),
                    commentSummary!!.score4Rate(),
                    commentSummary!!.score5Rate()
                )
            }
        }

    }
}
