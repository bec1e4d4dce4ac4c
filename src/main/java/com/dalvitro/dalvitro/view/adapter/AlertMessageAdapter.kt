/*
 * Shows a list of alert messages in a RecyclerView, with a footer row after the last item from the
 * load-more base class. getItemViewType maps each alert entity's runtime class to a view-type
 * constant. onCreateItemViewHolder inflates the matching binding for that constant, and
 * onBindItemViewHolder casts the holder and the item back to the same pair before calling bind.
 * Every holder puts the entity into its binding, formats sendTime into tvTime and sends row clicks
 * to handlerDeepLinc, which navigates using the adapter's context.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.AlertItemCollectionBinding
import com.dalvitro.dalvitro.databinding.AlertItemCouponBinding
import com.dalvitro.dalvitro.databinding.AlertItemCreditBinding
import com.dalvitro.dalvitro.databinding.AlertItemOnlyTextBinding
import com.dalvitro.dalvitro.databinding.AlertItemProductBinding
import com.dalvitro.dalvitro.databinding.AlertItemProductListBinding
import com.dalvitro.dalvitro.databinding.AlertItemSmallImageBinding
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.garrivan.domain.entity.AlertBannerEntity
import com.garrivan.domain.entity.AlertCouponEntity
import com.garrivan.domain.entity.AlertCreditEntity
import com.garrivan.domain.entity.AlertOnlyTextEntity
import com.garrivan.domain.entity.AlertProductListEntity
import com.garrivan.domain.entity.AlertSmallImageAndTextEntity
import com.garrivan.domain.entity.BaseAlertEntity
import com.garrivan.domain.entity.DeepLinkEntity
import com.garrivan.domain.utils.DateUtils

class AlertMessageAdapter : BaseLinerLoadMoreAdapter<BaseAlertEntity>() {

    /**
     * These constants are the shared key between getItemViewType and the two dispatching methods,
     * so they must stay distinct from each other and from VIEW_TYPE_FOOTER, or a holder built for
     * one type gets cast for another.
     */
    private var VIEW_TYPE_BANNER: Int = 0
    private val VIEW_TYPE_PRODUCT: Int = 1
    private val VIEW_TYPE_CREDITS: Int = 2
    private val VIEW_TYPE_COUPON: Int = 3
    private val VIEW_TYPE_SMALL_IMAGE: Int = 4
    private val VIEW_TYPE_ONLY_TEXT: Int = 5
    private val VIEW_TYPE_FOUR_IMAGE: Int = 6

    override fun onCreateItemViewHolder(
        context: Context?,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type not listed here falls back to the only-text layout, which matches the
        // fallback in getItemViewType for unknown entity classes. Inflating with attachToRoot
        // false leaves attaching the view to RecyclerView.
        return when (viewType) {
            VIEW_TYPE_PRODUCT -> {
                val binding: AlertItemProductBinding =
                    AlertItemProductBinding.inflate(inflater, parent, false)
                AlertProductViewHolder(binding)
            }
            VIEW_TYPE_BANNER -> {
                val binding: AlertItemCollectionBinding =
                    AlertItemCollectionBinding.inflate(inflater, parent, false)
                AlertCollectionViewHolder(binding)
            }

            VIEW_TYPE_SMALL_IMAGE -> {
                val binding: AlertItemSmallImageBinding =
                    AlertItemSmallImageBinding.inflate(inflater, parent, false)
                AlertSmallImageViewHolder(binding)
            }
            VIEW_TYPE_CREDITS -> {
                val binding: AlertItemCreditBinding =
                    AlertItemCreditBinding.inflate(inflater, parent, false)
                AlertCreditViewHolder(binding)
            }
            VIEW_TYPE_COUPON -> {
                val binding: AlertItemCouponBinding =
                    AlertItemCouponBinding.inflate(inflater, parent, false)
                AlertCouponViewHolder(binding)
            }
            VIEW_TYPE_FOUR_IMAGE -> {
                val binding: AlertItemProductListBinding =
                    AlertItemProductListBinding.inflate(inflater, parent, false)
                AlertProductListViewHolder(binding)
            }
            else -> {
                val binding: AlertItemOnlyTextBinding =
                    AlertItemOnlyTextBinding.inflate(inflater, parent, false)
                AlertOnlyTextViewHolder(binding)
            }
        }
    }

    /**
     * The extra slot is the footer row at index data.size, so an empty list still reports a count
     * of 1, showing only the footer.
     */
    override fun getItemCount(): Int {
        return data.size + 1
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType: Int = getItemViewType(position)
        // A null item is left unbound, so the recycled holder keeps whatever content and click
        // listener it had from its previous bind.
        if (data[position] == null) {
            return
        }
        // Each cast relies on getItemViewType and onCreateItemViewHolder using the same
        // type-to-holder pairing. If they differ, the cast throws ClassCastException.
        if (itemType == VIEW_TYPE_PRODUCT) {
            val productViewHolder = holder as AlertProductViewHolder
            productViewHolder.bind(data[position] as AlertSmallImageAndTextEntity)
        } else if (itemType == VIEW_TYPE_BANNER) {
            val alertCollectionViewHolder = holder as AlertCollectionViewHolder
            alertCollectionViewHolder.bind(data[position] as AlertBannerEntity)
        } else if (itemType == VIEW_TYPE_SMALL_IMAGE) {
            val alertSmallImageViewHolder = holder as AlertSmallImageViewHolder
            alertSmallImageViewHolder.bind(data[position] as AlertSmallImageAndTextEntity)
        } else if (itemType == VIEW_TYPE_CREDITS) {
            val alertCreditViewHolder = holder as AlertCreditViewHolder
            alertCreditViewHolder.bind(data[position] as AlertCreditEntity)
        } else if (itemType == VIEW_TYPE_COUPON) {
            val alertCouponViewHolder = holder as AlertCouponViewHolder
            val alertCouponEntity = data[position] as AlertCouponEntity
            // Append the suffix only once, items are rebound while scrolling
            if (alertCouponEntity.model.name?.endsWith("OFF") == false) {
                alertCouponEntity.model.name = alertCouponEntity.model.name + "OFF"
            }
            alertCouponViewHolder.bind(alertCouponEntity)
        } else if (itemType == VIEW_TYPE_ONLY_TEXT) {
            val alertOnlyTextViewholder = holder as AlertOnlyTextViewHolder
            alertOnlyTextViewholder.bind(data[position] as AlertOnlyTextEntity)
        } else if (itemType == VIEW_TYPE_FOUR_IMAGE) {
            val alertItemFourImageViewHolder = holder as AlertProductListViewHolder
            alertItemFourImageViewHolder.bind(data[position] as AlertProductListEntity)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This position is the extra slot added by getItemCount, and it has no entry in data.
        if (position == data.size) {
            return VIEW_TYPE_FOOTER
        }
        val baseEntity: BaseAlertEntity = data[position]
        // An entity of any other subclass is shown with the only-text layout instead of failing.
        return when (baseEntity) {
            is AlertSmallImageAndTextEntity -> {
                VIEW_TYPE_PRODUCT
            }
            is AlertBannerEntity -> {
                VIEW_TYPE_BANNER
            }
            is AlertCreditEntity -> {
                VIEW_TYPE_CREDITS
            }
            is AlertCouponEntity -> {
                VIEW_TYPE_COUPON
            }
            is AlertOnlyTextEntity -> {
                VIEW_TYPE_ONLY_TEXT
            }
            is AlertProductListEntity -> {
                VIEW_TYPE_FOUR_IMAGE
            }
            else -> {
                VIEW_TYPE_ONLY_TEXT
            }
        }
    }

    /**
     * Each holder is an inner class so it can reach the adapter's context and handlerDeepLinc.
     */
    inner class AlertProductViewHolder(var binding: AlertItemProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The alertModule variable lets the layout's binding expressions read the item. The click
         * listener is replaced on every bind, so a recycled row opens the deep link of the item it
         * currently shows, not the one it showed before.
         */
        fun bind(item: AlertSmallImageAndTextEntity) {
            binding.alertModule = item
            binding.tvTime.text = DateUtils.formatDate2(item.sendTime)
            binding.root.setOnClickListener {
                handlerDeepLinc(item.model.deepLink)
            }
        }
    }

    /**
     * The layout reads the banner entity through the alertModule binding variable, and its click
     * follows that entity's deep link.
     */
    inner class AlertCollectionViewHolder(var binding: AlertItemCollectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AlertBannerEntity) {
            binding.alertModule = item
            binding.tvTime.text = DateUtils.formatDate2(item.sendTime)
            binding.root.setOnClickListener {
                handlerDeepLinc(item.model.deepLink)
            }
        }
    }

    /**
     * This holder takes the same entity type as AlertProductViewHolder but inflates the
     * small-image layout.
     */
    inner class AlertSmallImageViewHolder(var binding: AlertItemSmallImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AlertSmallImageAndTextEntity) {
            binding.alertModule = item
            binding.tvTime.text = DateUtils.formatDate2(item.sendTime)
            binding.root.setOnClickListener {
                handlerDeepLinc(item.model.deepLink)
            }
        }
    }

    /**
     * The credit entity is exposed to the layout through alertModule, with the same time and click
     * handling as the other rows.
     */
    inner class AlertCreditViewHolder(var binding: AlertItemCreditBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AlertCreditEntity) {
            binding.alertModule = item
            binding.tvTime.text = DateUtils.formatDate2(item.sendTime)
            binding.root.setOnClickListener {
                handlerDeepLinc(item.model.deepLink)
            }
        }
    }

    /**
     * Coupon rows also show a validity range above the send time.
     */
    inner class AlertCouponViewHolder(var binding: AlertItemCouponBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AlertCouponEntity) {
            binding.alertModule = item
            // startDate and endDate are converted to Long and passed as epoch milliseconds to
            // Android's formatDateRange. FORMAT_SHOW_DATE limits the output to the date part.
            binding.tvTimeRange.text = android.text.format.DateUtils.formatDateRange(
                context,
                item.model.startDate.toLong(),
                item.model.endDate.toLong(),
                android.text.format.DateUtils.FORMAT_SHOW_DATE
            )
            binding.tvTime.text = DateUtils.formatDate2(item.sendTime)
            binding.root.setOnClickListener {
                handlerDeepLinc(item.model.deepLink)
            }
        }
    }


    /**
     * Only-text rows also receive entities of unrecognised subclasses, through the fallbacks in
     * both dispatching methods.
     */
    inner class AlertOnlyTextViewHolder(var binding: AlertItemOnlyTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AlertOnlyTextEntity) {
            binding.alertModule = item
            binding.tvTime.text = DateUtils.formatDate2(item.sendTime)
            binding.root.setOnClickListener {
                handlerDeepLinc(item.model.deepLink)
            }
        }
    }

    inner class AlertProductListViewHolder(var binding: AlertItemProductListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AlertProductListEntity) {
            binding.alertEntity = item

            // Four images share one row of the screen width, each with a 3:4 aspect ratio
            val interval: Float =
                context?.resources?.getDimension(R.dimen.x20)!! * 3 + context?.resources?.getDimension(
                    R.dimen.x30
                )!! * 2
            // The result is truncated to whole pixels. For example, a 1080px screen minus 120
            // gives 960 / 4 = 240px.
            val imgWidth: Int = ((ScreenUtils.getScreenWidth() - interval) / 4).toInt()
            // Dividing by 3f keeps the ratio in floating point, because integer 4 / 3 would be 1.
            // For example, a width of 240 gives a height of 320.
            val imgHeight: Int = (imgWidth * 4 / 3f).toInt()

            val iv1: ImageView = binding.iv1
            val lp1: ViewGroup.LayoutParams = iv1.layoutParams
            lp1.width = imgWidth
            lp1.height = imgHeight
            val iv2: ImageView = binding.iv2
            val lp2: ViewGroup.LayoutParams = iv2.layoutParams
            lp2.width = imgWidth
            lp2.height = imgHeight
            val iv3: ImageView = binding.iv3
            val lp3: ViewGroup.LayoutParams = iv3.layoutParams
            lp3.width = imgWidth
            lp3.height = imgHeight
            val iv4: ImageView = binding.iv4
            val lp4: ViewGroup.LayoutParams = iv4.layoutParams
            lp4.width = imgWidth
            lp4.height = imgHeight
            // Assigning the params back makes the view request a new layout. Only changing the
            // fields of the existing params object would not trigger remeasuring.
            iv1.layoutParams = lp1
            iv2.layoutParams = lp2
            iv3.layoutParams = lp3
            iv4.layoutParams = lp4

            binding.tvTime.text = DateUtils.formatDate2(item.sendTime)
            binding.root.setOnClickListener {
                handlerDeepLinc(item.model.deepLink)
            }
        }
    }

    /**
     * Shared click target for every holder. When the adapter's context is null, the click does
     * nothing instead of navigating.
     */
    internal fun handlerDeepLinc(deepLink: DeepLinkEntity) {
        val context: Context = context ?: return
        NavigatorUtils.navigate(deepLink, context)
    }

}
