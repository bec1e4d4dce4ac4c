/*
 * Shows a non-cancelable dialog whose text is the HTML string passed to forMessage, rendered with
 * Html.fromHtml. If the string contains an anchor tag, tapping the text parses it with Jsoup and
 * passes the first link's href to DeepLinkUtils. The close icon dismisses the dialog.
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

public class SimpleMessageDialog : DialogFragment() {

    public companion object {
        /**
         * Stores the HTML under "message"; initData casts it back to String.
         */
        fun forMessage(message: String): SimpleMessageDialog {
            val simpleMessageDialog = SimpleMessageDialog()
            val argumentsBundle = Bundle()
            argumentsBundle.putString("message", message)
            simpleMessageDialog.arguments = argumentsBundle
            return simpleMessageDialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_simple_view, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = false
        initData()
    }

    private fun initData(){
        val message = arguments!!.get("message") as String
        view!!.findViewById<TextView>(R.id.tv_message).setText(Html.fromHtml(message))
        Log.e("Html.fromHtml", message)
        // This is a plain substring test, so the click listener covers the whole text view rather
        // than the link alone, and only the first anchor's href is used.
        if(message.contains("<a")){
            view!!.findViewById<TextView>(R.id.tv_message).setOnClickListener(object : View.OnClickListener{
                override fun onClick(clickedView: View?) {
                    // Parses on every tap, using the original HTML string rather than the rendered
                    // text.
                    var hrefUrl = Jsoup.parse(message).select("a").first().attr("href")
                    DeepLinkUtils.getInstance().deepLink(activity,hrefUrl)
                }
            })
        }
        view!!.findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener{
            override fun onClick(clickedView: View?) {
                dismissAllowingStateLoss()
            }
        })
    }


}
