/*
 * Shows a ticket's conversation in a RecyclerView and picks one layout per entry from its sender:
 * a customer message with avatar and attached images, a support message with images, or a rating
 * panel for the "ticket" entry. onCreateViewHolder inflates each row's binding and stores the
 * parent's Context in a shared field. bind, createImageView and the click handlers all dereference
 * that field with !!, so it must be set before any of them run. A message that contains a web URL
 * is underlined and opens WebActivity when tapped. The rating panel writes the chosen rate back
 * into the entry, and tapping confirm reports the comment, rate and adapter position through
 * onButtonClickListener.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemTicketViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.TicketItemViewModule
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.modules.TicketReplyModule
import com.dalvitro.dalvitro.view.activity.WebActivity
import com.garrivan.domain.entity.TicketRate

import java.util.regex.Pattern

class TicketAdapter : RecyclerView.Adapter<TicketAdapter.ItemViewHolder>() {

    /**
     * Null until the first onCreateViewHolder call, which sets it to the parent's Context; every
     * later use forces it with !!.
     */
    private var context: Context? = null
    /**
     * The adapter never calls notify methods, so a caller that replaces or edits this list must
     * notify the adapter itself.
     */
    var ticketReplies: ArrayList<TicketReplyModule> = ArrayList()
    var ticketRate: TicketRate? = null
    var ticketId: String = ""
    /**
     * Used both for the customer avatar URL and for building the row's TicketItemViewModule.
     */
    var customId: String? = null
    var onButtonClickListener: OnrateServiceClickListener? = null

    interface OnrateServiceClickListener {
        /**
         * viewType receives the adapter position passed down from onBindViewHolder, not a
         * RecyclerView view type.
         */
        fun rateService(message: String, rate: Int, viewType: Int)
    }

    inner class ItemViewHolder(var binding: ItemTicketViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ticketReplyModule: TicketReplyModule, viewType: Int) {
            val ticketViewModule = TicketItemViewModule(ticketReplyModule,customId)

            if (ticketReplyModule.sender.equals("buyers")) {
                // Rows are recycled, so image views added for an earlier entry must be removed
                // before this entry's images are added; otherwise they would pile up.
                binding.llCustomer.removeAllViews()

                Glide.with(context!!).load(UrlMapper.getFaceImageUrl(customId)).error(R.drawable.ic_head).into(binding.ivCustomer)
                // Clears only the underline bit and drops any old listener, so a recycled row that
                // once held a URL does not stay underlined or clickable.
                binding.tvCustomerMessage.paint.flags = binding.tvCustomerMessage.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
                binding.tvCustomerMessage.setOnClickListener(null)
                val pattern: Pattern = Patterns.WEB_URL
                // Any exception thrown while matching is caught and ignored, and the message is
                // then shown without a link.
                try {
                    if (ticketReplyModule.message != null) {
                        val matcher = pattern.matcher(ticketReplyModule.message)

                        if (matcher.find()) {
                            // Only the first URL match is used: for "see a.com then b.org",
                            // group(0) is "a.com", and that is the page WebActivity opens.
                            binding.tvCustomerMessage.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                            binding.tvCustomerMessage.setOnClickListener {
                                context!!.startActivity(
                                    WebActivity.navigator(
                                        context!!,
                                        matcher.group(0),
                                        ""
                                    )
                                )
                            }
                        }
                    }
                } catch (e: Exception) {

                }


                // getDimension returns pixels as a float, and toInt truncates it; the same x300 by
                // x400 size is used for every attached image.
                val imageWidth = context!!.resources.getDimension(R.dimen.x300).toInt()

                val imageHeight = context!!.resources.getDimension(R.dimen.x400).toInt()

                var params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(imageWidth, imageHeight)



                // A null list hides the container, but an empty list still makes it visible with
                // no children.
                if (ticketReplyModule.imageUrls != null) {

                    for (imageUrl in ticketReplyModule.imageUrls!!) {

                        val view = createImageView(imageUrl, null, params)


                        binding.llCustomer.addView(view)
                    }
                    binding.llCustomer.visibility = View.VISIBLE
                } else {
                    binding.llCustomer.visibility = View.GONE
                }
                // The bitmap is added after any URL images, and it makes the container visible
                // even when imageUrls is null.
                if (ticketReplyModule.bitmap != null) {


                    val view = createImageView(null, ticketReplyModule.bitmap, params)

                        binding.llCustomer.addView(view)


                        binding.llCustomer.visibility = View.VISIBLE

                }
                // The rating panel is hidden because a recycled row may have shown a "ticket"
                // entry before.
                binding.rlTicket.visibility = View.GONE

            } else if (ticketReplyModule.sender.equals("seller")) {
                // Unlike the customer branch, this branch never changes llSupporter's visibility;
                // it only replaces its children.
                binding.llSupporter.removeAllViews()

                val imageWidth = context!!.resources.getDimension(R.dimen.x300).toInt()
                val imageHeight = context!!.resources.getDimension(R.dimen.x400).toInt()

                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(imageWidth, imageHeight)

                if (ticketReplyModule.imageUrls != null) {

                    for (imageUrl in ticketReplyModule.imageUrls!!) {
                        val view = createImageView(imageUrl, null, params)

                        binding.llSupporter.addView(view)

                    }
                }

                if (ticketReplyModule.bitmap != null) {
                    val view = createImageView(null, ticketReplyModule.bitmap, params)
                    binding.llSupporter.addView(view)
                }

                // Removes the underline and old listener left by a previous binding, in the same
                // way as the customer branch.
                binding.tvSupporterMessage.paint.flags = binding.tvSupporterMessage.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
                binding.tvSupporterMessage.setOnClickListener(null)
                val pattern: Pattern = Patterns.WEB_URL
                try {
                    if (ticketReplyModule.message != null) {
                        val matcher = pattern.matcher(ticketReplyModule.message)
                        if (matcher.find()) {

                            binding.tvSupporterMessage.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                            binding.tvSupporterMessage.setOnClickListener {
                                context!!.startActivity(
                                    WebActivity.navigator(
                                        context!!,
                                        matcher.group(0),
                                        ""
                                    )
                                )
                            }

                        }
                    }
                } catch (e: Exception) {

                }

                // Hides the rating panel left over from a recycled "ticket" row.
                binding.rlTicket.visibility = View.GONE
            } else if (ticketReplyModule.sender.equals("ticket")) {

                binding.tvTicket.text = ticketReplyModule.message
                binding.rlTicket.visibility = View.VISIBLE
                // Any rate other than 5, including 0 or an unset value, is shown as unsatisfied
                // and stored as 1, so confirm only ever reports 1 or 5 unless a tap changes it.
                if (ticketReplyModule.rate == 5) {

                    binding.linearSatisfied.setBackgroundResource(R.drawable.bg_button_57b936)
                    binding.ivSatisfied.setImageResource(R.drawable.iv_satisfied_false)
                    binding.tvSatisfied.setTextColor(context!!.resources.getColor(R.color.white))
                    ticketReplyModule.rate = 5
                    binding.linearUnsatisfied.setBackgroundResource(R.drawable.bg_corner_mexi)
                    binding.ivUnsatisfied.setImageResource(R.drawable.iv_unsatisfied)
                    binding.tvUnsatisfied.setTextColor(context!!.resources.getColor(R.color.color_222222))

                } else {
                    ticketReplyModule.rate = 1
                    binding.linearUnsatisfied.setBackgroundResource(R.drawable.bg_button_red)
                    binding.ivUnsatisfied.setImageResource(R.drawable.iv_unsatisfied_false)
                    binding.tvUnsatisfied.setTextColor(context!!.resources.getColor(R.color.white))
                    binding.linearSatisfied.setBackgroundResource(R.drawable.bg_corner_mexi)
                    binding.ivSatisfied.setImageResource(R.drawable.iv_satisfied)
                    binding.tvSatisfied.setTextColor(context!!.resources.getColor(R.color.color_222222))
                }
                // Each tap writes the rate into the entry itself, so the choice survives when the
                // row is rebound after scrolling.
                binding.linearSatisfied.setOnClickListener {

                    binding.linearSatisfied.setBackgroundResource(R.drawable.bg_button_57b936)
                    binding.ivSatisfied.setImageResource(R.drawable.iv_satisfied_false)
                    binding.tvSatisfied.setTextColor(context!!.resources.getColor(R.color.white))
                    ticketReplyModule.rate = 5
                    binding.linearUnsatisfied.setBackgroundResource(R.drawable.bg_corner_mexi)
                    binding.ivUnsatisfied.setImageResource(R.drawable.iv_unsatisfied)
                    binding.tvUnsatisfied.setTextColor(context!!.resources.getColor(R.color.color_222222))

                }
                binding.linearUnsatisfied.setOnClickListener {
                    ticketReplyModule.rate = 1
                    binding.linearUnsatisfied.setBackgroundResource(R.drawable.bg_button_red)
                    binding.ivUnsatisfied.setImageResource(R.drawable.iv_unsatisfied_false)
                    binding.tvUnsatisfied.setTextColor(context!!.resources.getColor(R.color.white))
                    binding.linearSatisfied.setBackgroundResource(R.drawable.bg_corner_mexi)
                    binding.ivSatisfied.setImageResource(R.drawable.iv_satisfied)
                    binding.tvSatisfied.setTextColor(context!!.resources.getColor(R.color.color_222222))

                }
                // The comment text and rate are read when the button is tapped, not when the row
                // is bound; onButtonClickListener must be set by then or the !! throws.
                binding.tvConfirm.setOnClickListener {

                    onButtonClickListener!!.rateService(
                        binding.etComment.text.toString(),
                        ticketReplyModule.rate,
                        viewType

                    )

                }


            }
            // Assigned after the sender-specific setup; executePendingBindings then applies it at
            // once, so a recycled row does not show the old entry's data for a frame.
            binding.ticketViewModule = ticketViewModule

            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val ticketReplyModule = ticketReplies[position]
        // The position is passed as bind's viewType and ends up as the third argument of
        // rateService.
        holder.bind(ticketReplyModule, position)
    }


    override fun getItemCount(): Int {
        return ticketReplies.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // This is the only place the shared context is set, so the adapter takes its Context from
        // whichever parent first creates a holder.
        context = parent.context
        val inflater = LayoutInflater.from(context)
        val mBinding = ItemTicketViewBinding.inflate(inflater, parent, false)
        return ItemViewHolder(mBinding)
    }

    /**
     * Every view built in one bind call gets the same LayoutParams instance, so all images in a
     * row have the x300 by x400 size.
     */
    private fun createImageView(imageUrl: String? = null, bitmap: Bitmap? = null, params: LinearLayout.LayoutParams): ImageView {
        val view = ImageView(context)
        view.layoutParams = params
        view.setOnClickListener {

        }
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        if (imageUrl != null) {
            // URL images are resolved through UrlMapper and loaded by Glide asynchronously, and
            // FIT_CENTER keeps their aspect ratio inside the fixed box.
            Glide.with(context!!).load(UrlMapper.getTicketImageUrl(imageUrl)).into(view)

        } else if (bitmap != null) {
            val width = context!!.resources.getDimension(R.dimen.x300).toInt()
            val height = context!!.resources.getDimension(R.dimen.x400).toInt()
            // The bitmap is stretched to exactly x300 by x400 pixels regardless of its aspect
            // ratio, and filter=false skips bilinear filtering when scaling.
            view.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, false))
        }
        return view
    }
}
