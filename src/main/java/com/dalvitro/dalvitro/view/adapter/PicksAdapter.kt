/*
 * Turns a list of pick collections into RecyclerView rows for a load-more list. Each row has one
 * large image and four small images, all sized from the screen width. The item width is the screen
 * width minus x30 gaps, split into three columns on tablets and two on phones. Image heights
 * follow the session's aspect ratio, or 0.8 when there is no config or the ratio is zero. Binding
 * sets the data, flushes pending bindings, resizes the images and sets a click that opens the
 * detail screen through the adapter's context.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemPickViewBinding
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.PickDetailActivity
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.PickColletionEntity

class PicksAdapter : BaseLinerLoadMoreAdapter<PickColletionEntity>() {

    private var imageWidth: Int=0
    private var x10 = 0f

    /**
     * Takes the screen width minus two x30 margins and one x20 margin, then splits it into thirds;
     * for example 1080 with x30 = 30 and x20 = 20 gives 1000, then 333 after integer division.
     */
    init {
        val screenWidth = ScreenUtils.getScreenWidth()
        val x30 = BaseApplication.getContext().resources.getDimension(R.dimen.x30)
        val x20 = BaseApplication.getContext().resources.getDimension(R.dimen.x20)
        x10 = BaseApplication.getContext().resources.getDimension(R.dimen.x10)

        imageWidth = (screenWidth - x30 * 2 - x20).toInt()
        imageWidth = imageWidth / 3
    }

    /**
     * The result is recomputed on every call, and bind calls this many times. The x30 value is
     * truncated to Int before subtracting. For example, a 1080 phone with x30 = 30 gives (1080 -
     * 90) / 2 = 495, and a 1600 tablet gives (1600 - 120) / 3 = 493.
     */
    fun getItemWidth():Int{
        val x30 = BaseApplication.getContext().resources.getDimension(R.dimen.x30).toInt()
        val screenWidth = ScreenUtils.getScreenWidth()

        // three columns on tablets, two on phones
        val itemWidth = if (DeviceUtils.isPad(
                BaseApplication.getContext()
            )
        ) (screenWidth - x30 * 4) / 3 else (screenWidth - x30 * 3) / 2

        return itemWidth;
    }

    override fun onCreateItemViewHolder(
        context: Context?,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemPickViewBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * The cast assumes every holder came from onCreateItemViewHolder, and position must index into
     * data.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ItemViewHolder).bind(data[position])
    }

    inner class ItemViewHolder(var binding: ItemPickViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(pickColletionEntity: PickColletionEntity){

            binding.pick = pickColletionEntity
            // Applies the bound values now, so the views show this entity before bind returns.
            binding.executePendingBindings()

            val layoutParams = binding.iv1.layoutParams
            layoutParams.width =  getItemWidth()

            // A non-zero aspectRatio is required before dividing by it. With no config or a zero
            // ratio, the main image falls back to a 0.8 ratio, as the thumbnails do.
            if (BaseApplication.mSession.appConfig != null && BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                // For example, width 495 with ratio 0.75 gives height 660; the 0.8 fallback gives
                // 618 after truncation.
                layoutParams.height = ((getItemWidth()) / BaseApplication.mSession.appConfig.aspectRatio).toInt()
            } else {
                layoutParams.height = (getItemWidth() / 0.8).toInt()
            }


            val margin = BaseApplication.getContext().resources.getDimension(R.dimen.x10).toInt()


            val iv2Layoutparams = binding.iv2.layoutParams
            // Width is a quarter of the item width after four x10 margins are removed. With 495
            // and margin 10, that is (495 - 40) / 4 = 113. The height starts from the full width
            // instead, so 495 / 4 = 123, and 123 / 0.8 gives 153.
            val screenWidth = getItemWidth()!! - 4 * margin
            iv2Layoutparams.width = screenWidth / 4
            if (BaseApplication.mSession.appConfig != null && BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                iv2Layoutparams.height =
                    ((getItemWidth() / 4) / BaseApplication.mSession.appConfig.aspectRatio).toInt()
            } else {
                iv2Layoutparams.height = ((getItemWidth() / 4) / 0.8).toInt()
            }

            // The third, fourth and fifth images repeat the second image's sizing exactly, so all
            // four come out the same size.
            val screenWidth3 = getItemWidth()!! - 4 * margin
            val iv3Layoutparams = binding.iv3.layoutParams
            iv3Layoutparams.width = screenWidth3 / 4
            if (BaseApplication.mSession.appConfig != null && BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                iv3Layoutparams.height =
                    ((getItemWidth() / 4) / BaseApplication.mSession.appConfig.aspectRatio).toInt()
            } else {
                iv3Layoutparams.height = ((getItemWidth() / 4) / 0.8).toInt()
            }

            val screenWidth4 = getItemWidth()!! - 4 * margin
            val iv4Layoutparams = binding.iv4.layoutParams
            iv4Layoutparams.width = screenWidth4 / 4
            if (BaseApplication.mSession.appConfig != null  && BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                iv4Layoutparams.height =
                    ((getItemWidth() / 4) / BaseApplication.mSession.appConfig.aspectRatio).toInt()
            } else {
                iv4Layoutparams.height = ((getItemWidth() / 4) / 0.8).toInt()
            }

            val screenWidth5 = getItemWidth()!! - 4 * margin
            val iv5Layoutparams = binding.iv5.layoutParams
            iv5Layoutparams.width = screenWidth5 / 4
            if (BaseApplication.mSession.appConfig != null  && BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                iv5Layoutparams.height =
                    ((getItemWidth() / 4) / BaseApplication.mSession.appConfig.aspectRatio).toInt()
            } else {
                iv5Layoutparams.height = ((getItemWidth() / 4) / 0.8).toInt()
            }


            // Assigning the params back makes the view request a new layout with the changed size.
            binding.iv1.layoutParams = layoutParams


            // Binding sets the listener again each time, so a recycled row opens the entity it now
            // shows.
            binding.root.setOnClickListener {
                enterPickDetailPage(pickColletionEntity)
            }




        }
    }

    /**
     * Does nothing while the adapter's context is null; otherwise it starts the activity from the
     * intent the navigator builds from the name, id and description.
     */
    fun enterPickDetailPage(pickColletionEntity: PickColletionEntity) {
        if (context != null) {
            context!!.startActivity(PickDetailActivity.navigator(
                context ?: throw NullPointerException(),
                pickColletionEntity.name,
                pickColletionEntity.id,
                pickColletionEntity.description
            ))
        }
    }
}
