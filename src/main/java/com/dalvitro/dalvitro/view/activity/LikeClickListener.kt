/*
 * Sends a like or unlike request for the show that VoteShowActivity has loaded, keyed by
 * info.showing.id, through an AppApi built from ApiConnection. The unlike reply goes to
 * LikeCallback, which is given this listener. The like reply is handled inline, where it edits the
 * activity's views and the shared info object directly, so the icon, the count and the like flag
 * change together.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.PackNameIntent
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Likes the show, or unlikes it when the user already likes it (LikeCallback). Guests go to login;
 * taps before the show has loaded do nothing.
 */
class LikeClickListener(val activity: VoteShowActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val info = activity.reqShowingDetailInfo ?: return
        if (!BaseApplication.mSession.hasLogin()) {
            PackNameIntent.startActivityLogin(activity)
            return
        }
        val api = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
        activity.showIndicator()
        if (info.like) {
            api.showingUnLikeUrlV2(info.showing.id).enqueue(LikeCallback(this))
        } else {
            api.showingLikeUrlV2(info.showing.id).enqueue(object : Callback<BaseResponse<Any>> {
                override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
                    activity.hideIndicator()
                    // Only an HTTP 2xx reply counts, and the body's success flag is not checked
                    // here; any other reply only hides the indicator.
                    if (response.isSuccessful) {
                        activity.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.iv_like_true)
                        activity.findViewById<TextView>(R.id.tv_like).setTextColor(activity.resources.getColor(R.color.color_db5156))
                        // The count is raised locally rather than reloaded, so 12 likes become 13.
                        info.showing.likeNum = info.showing.likeNum + 1
                        activity.findViewById<TextView>(R.id.tv_like).text = info.showing.likeNum.toString()
                        // Setting the flag makes the next tap take the unlike branch.
                        info.like = true
                        UIUitls.showToast("Succeed")
                    }
                }

                override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
                    activity.hideIndicator()
                }
            })
        }
    }
}
