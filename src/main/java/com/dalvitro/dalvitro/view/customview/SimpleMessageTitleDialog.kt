/*
 * Shows a dialog with a title and an HTML-formatted message, both passed in through the fragment's
 * argument bundle by the factory in the companion object. After the layout is inflated,
 * onViewCreated hides the window's own title, turns off cancelling and calls initData, which fills
 * the views from those arguments. When the message holds an anchor tag, tapping the message
 * deep-links to the first link's href, and only the close icon dismisses the dialog.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.DialogFragment
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.DeepLinkUtils

import org.jsoup.Jsoup

class SimpleMessageTitleDialog : DialogFragment() {
    companion object {
        /**
         * Stores the texts under the "message" and "title" keys, which initData reads back by
         * those same names.
         */
        fun forMessage(message: String, title: String): SimpleMessageTitleDialog {
            val dialog = SimpleMessageTitleDialog()
            val bundle = Bundle()
            bundle.putString("message", message)
            bundle.putString("title", title)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_simple_view, container, false)

        return view
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes the dialog window's built-in title bar, so only the layout's tv_title shows the
        // title.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps no longer close the dialog, which leaves the close icon as
        // the way out.
        isCancelable = false
        initData()
    }

    private fun initData() {
        val message = arguments["message"] as String
        view!!.findViewById<TextView>(R.id.tv_message).text = Html.fromHtml(message)
        view!!.findViewById<TextView>(R.id.tv_title).text = arguments["title"] as String
        view!!.findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        Log.e("Html.fromHtml",message)
        // The whole message view becomes clickable, not just the link text, and any later anchors
        // in the message are ignored.
        if (message.contains("<a")) {
            view!!.findViewById<TextView>(R.id.tv_message).setOnClickListener {
                var doc = Jsoup.parse(message)
                var link = doc.select("a")
                DeepLinkUtils.getInstance().deepLink(activity, link.first().attr("href"))
            }
        }
        // dismissAllowingStateLoss lets the dismissal go ahead even after the host's state has
        // been saved.
        view!!.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }

    }
}
