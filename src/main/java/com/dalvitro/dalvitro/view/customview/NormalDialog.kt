/*
 * Shows a dialog that the user cannot dismiss by back or outside taps, with an optional title,
 * HTML content and two labelled buttons whose clicks go to a listener set by the caller.
 * newInstance packs the strings into the fragment's arguments. onViewCreated removes the window
 * title, blocks cancelling and calls initData, which copies the arguments into the views. The
 * buttons do not close the dialog themselves, so the listener has to.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.DialogFragment
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.garrivan.domain.utils.TextUtils

class NormalDialog : DialogFragment() {

    /**
     * Not kept in the arguments, so it is null on a fragment the system recreates; while null,
     * button taps do nothing.
     */
    var onButtonClickListener: OnButtonClickListener? = null

    companion object {
        /**
         * Arguments survive recreation, unlike fields; leaving title null hides the title view.
         */
        fun newInstance(
                content: String, cancelStr: String, okStr: String,
                title: String? = null
        ): NormalDialog {
            val normalDialog = NormalDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putString("cancelStr", cancelStr)
            bundle.putString("okStr", okStr)
            normalDialog.arguments = bundle
            return normalDialog;
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.dialog_normal, container, false)
        return view
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drops the window's own title bar so only the layout's tv_title can appear.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches no longer close the dialog; only code can.
        isCancelable = false;
        initData()
    }

    private fun initData() {
        val title: String? = arguments.getString("title")
        val content: String? = arguments.getString("content")
        val cancelStr: String? = arguments.getString("cancelStr")
        val okStr: String? = arguments.getString("okStr")
        // An empty or absent title sets tv_title to GONE, so it takes no space.
        if (!TextUtils.isEmpty(title)) {
            view.findViewById<TextView>(R.id.tv_title).text = title
        } else {
            view.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        }
        // Parsed as HTML, so markup such as <b> renders as styled text.
        view.findViewById<TextView>(R.id.tv_content).text = Html.fromHtml(content)
        view.findViewById<TextView>(R.id.tv_cancel).text = cancelStr
        view.findViewById<TextView>(R.id.tv_ok).text = okStr
        // Clicks only notify the listener; the dialog stays open until it is dismissed.
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            onButtonClickListener?.onCancelClick()
        }
        view.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            onButtonClickListener?.onOkClick()
        }
    }

    interface OnButtonClickListener {
        fun onCancelClick()
        fun onOkClick()
    }


}
