/*
 * Shows a non-cancelable dialog with an HTML message and one button. forMessage stores the text in
 * the fragment arguments. onViewCreated strips the title and styles the window before initData
 * fills the text and wires the button, and onActivityCreated then fixes the window width.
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

class OneButtonDialog : DialogFragment() {

    /**
     * The caller sets this; if present it is invoked before the dialog dismisses itself.
     */
    var onBottomBottonClickListener: OnBottomBottonClickListener? = null

    interface OnBottomBottonClickListener {
        fun onButtonClick()
    }

    companion object {

        fun forMessage(content: String): OneButtonDialog {
            val dialog = OneButtonDialog()
            val args = Bundle()
            args.putString("content", content)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_one_button, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window.setBackgroundDrawableResource(R.drawable.bg_white_corner_5dp)
        // Back presses and outside taps no longer close it, so the button is how the user leaves.
        isCancelable = false
        initData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Width comes from the x500 dimension resource, and height wraps the content.
        dialog.window.setLayout(resources.getDimension(R.dimen.x500).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initData() {
        val content = arguments.getString("content")
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        // The content is parsed as HTML, so markup in the message is rendered rather than shown
        // literally.
        tvContent.text = Html.fromHtml(content)
        view.findViewById<TextView>(R.id.tv_got).setOnClickListener {
            onBottomBottonClickListener?.onButtonClick()
            // Dismissal tolerates state loss, so a click after the activity saved its state does
            // not throw.
            dismissAllowingStateLoss()
        }
    }
}
