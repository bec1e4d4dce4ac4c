/*
 * Handles the reply to an unlike request from LikeClickListener. The activity's indicator is
 * hidden on either outcome. On an HTTP success, the like icon and text are reset, the show's like
 * count drops by one and is redisplayed, and the show is marked not liked.
 */
package com.dalvitro.dalvitro.view.activity

import android.widget.ImageView
import android.widget.TextView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LikeCallback(private val clickListener: LikeClickListener) : Callback<BaseResponse<Any>> {
    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
        clickListener.activity.hideIndicator()
        // Only the HTTP status is checked here, not the body's success flag.
        if (response.isSuccessful) {

            clickListener.activity.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.img_like_flase)
            clickListener.activity.findViewById<TextView>(R.id.tv_like).setTextColor(clickListener.activity.resources.getColor(R.color.white))
            // For example, a count of 5 becomes 4. reqShowingDetailInfo must be non-null here, or
            // this line throws.
            clickListener.activity.reqShowingDetailInfo!!.showing.likeNum = clickListener.activity.reqShowingDetailInfo!!.showing.likeNum - 1
            clickListener.activity.findViewById<TextView>(R.id.tv_like).text = clickListener.activity.reqShowingDetailInfo!!.showing.likeNum.toString()
            clickListener.activity.reqShowingDetailInfo!!.like = false
            UIUitls.showToast("Succeed")
        }
    }

    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
        clickListener.activity.hideIndicator()
    }

}
