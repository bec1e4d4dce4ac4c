/*
 * Shows a message, parsed as HTML, in a dialog with no title bar. forMessage stores the text in
 * the arguments under "message", and onViewCreated reads it back, so the dialog has to be built
 * through forMessage. onCreateView inflates the layout.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.DialogFragment
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.dalvitro.dalvitro.R

public class SimpleMessageMeDialog : DialogFragment() {

    public companion object {
        fun forMessage(message: String): SimpleMessageMeDialog {
            val simpleMessageMeDialog = SimpleMessageMeDialog()
            val argumentsBundle = Bundle()
            argumentsBundle.putString("message", message)
            simpleMessageMeDialog.arguments = argumentsBundle
            return simpleMessageMeDialog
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
        // The dialog cannot be closed by the back key or by tapping outside it, so the close icon
        // is the only way out.
        isCancelable = false
        val message = arguments!!.get("message") as String
        view!!.findViewById<TextView>(R.id.tv_message).setText(Html.fromHtml(message))
        // dismissAllowingStateLoss avoids the state-loss exception when the click arrives after
        // the activity has saved its state.
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }
    }
}
