/*
 * Wires the send button of VoteShowActivity's comment popup to the add-comment endpoint. It reads
 * the activity's reqShowingDetailInfo for the show id and writes back its commentNum. The busy
 * indicator is shown before the request and cleared on both outcomes. The refreshed list is loaded
 * through the activity's getCommentsByShowingIdUrl.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.PackNameIntent
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.module.BaseResponse
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts the text of the popup's et_comment to the show as JSON {showingId, comments}. Guests go to
 * login and empty text is not sent. On success the field is cleared, the count goes up by one and
 * the comment list is fetched again into the popup's open list.
 */
class SendCommentClickListener(private val activity: VoteShowActivity, private val contentView: View) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!BaseApplication.mSession.hasLogin()) {
            PackNameIntent.startActivityLogin(activity)
            return
        }
        // With no loaded show detail the tap does nothing, because there is no show id to post to.
        val info = activity.reqShowingDetailInfo ?: return
        val etComment = contentView.findViewById<EditText>(R.id.et_comment)
        // The text is trimmed, so text made only of spaces counts as empty and is not sent.
        val comment = etComment.text.toString().trim()
        if (comment.isEmpty()) return
        val json = JSONObject().put("showingId", info.showing.id).put("comments", comment)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
        activity.showIndicator()
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                .getShowingAddComment(body).enqueue(object : Callback<BaseResponse<Any>> {
                    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
                        activity.hideIndicator()
                        if (response.isSuccessful && response.body() != null && response.body()!!.success) {
                            etComment.setText("")
                            // The count is kept on the shared detail object, so later reads from
                            // the activity see the new value.
                            info.commentNum = info.commentNum + 1
                            // For example, a count of 4 becomes 5, and the label reads 5 followed
                            // by the comment string.
                            contentView.findViewById<TextView>(R.id.tv_comments).text = info.commentNum.toString() + " " + activity.resources.getString(R.string.comment)
                            activity.getCommentsByShowingIdUrl(contentView.findViewById(R.id.list_comment))
                        } else {
                            // A rejected comment shows, as text, whatever result the server put in
                            // the body. Without a body the toast is given null. The typed text
                            // stays in the field.
                            UIUitls.showToast(response.body()?.result?.toString())
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
                        activity.hideIndicator()
                        // A transport failure shows the generic network message and leaves the
                        // typed text in place.
                        UIUitls.showToast(R.string.net_unavailable)
                    }
                })
    }
}
