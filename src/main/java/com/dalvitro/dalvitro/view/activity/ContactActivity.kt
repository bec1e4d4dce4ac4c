/*
 * Builds a contact screen from session data: WhatsApp links taken from a server message, a
 * Messenger link, and rows that open a live chat page, the orders screen or a contact page. init
 * fills the link texts, and it hides the WhatsApp section when the message is missing or empty.
 * initData wires up the clickable rows. Both look up views, so they run after setContentView.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.BaseApplication

class ContactActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        init()
        initData()
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.contacts)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
    }

    fun init() {
        // Message M1129 holds three comma-separated WhatsApp numbers
        var content = BaseApplication.mSession.allMessages["M1129"]?.message
        if (content != null && content.isNotEmpty()) {
            // Missing parts become empty strings, and spaces are removed: "123 45, 678" gives
            // "12345", "678" and "". Only the first entry is read directly, and split always
            // returns at least one.
            val split = content.split(",")
            var whatsApp1=  split[0].replace(" ","")
            var whatsApp2=  split.getOrElse(1) { "" }.replace(" ","")
            var whatsApp3=  split.getOrElse(2) { "" }.replace(" ","")

            // The whatsapp_number format receives the number twice and a label last. The resulting
            // HTML is parsed, and its link responds to taps once the movement method below is set.
            findViewById<TextView>(R.id.tv_service1).setText(Html.fromHtml(
                    String.format(resources.getString(R.string.whatsapp_number), whatsApp1,whatsApp1,"customer_service")))

            findViewById<TextView>(R.id.tv_service2).setText(Html.fromHtml(
                    String.format(resources.getString(R.string.whatsapp_number), whatsApp2,whatsApp2,"wholesale")))

            findViewById<TextView>(R.id.tv_service3).setText(Html.fromHtml(
                    String.format(resources.getString(R.string.whatsapp_number), whatsApp3,whatsApp3,"Drop shipping")))
        } else {
            findViewById<LinearLayout>(R.id.ll_contact).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_whatsapp).visibility = View.GONE
        }
        // LinkMovementMethod is set on all three service texts even when their section is hidden,
        // so the anchors in the text respond to taps.
        findViewById<TextView>(R.id.tv_service1).movementMethod = LinkMovementMethod()
        findViewById<TextView>(R.id.tv_service2).movementMethod = LinkMovementMethod()
        findViewById<TextView>(R.id.tv_service3).movementMethod = LinkMovementMethod()
        findViewById<TextView>(R.id.tv_fb).text = (Html.fromHtml("<a href = 'http://m.me/000000000000000'>" + "FB Messenger" + "</a>"))
        findViewById<TextView>(R.id.tv_fb).movementMethod = LinkMovementMethod()
        // Clicks on the customer row are consumed without any action
        findViewById<LinearLayout>(R.id.linear_customer).setOnClickListener {
        }
    }

    fun initData() {
        // The session access token is appended to the live chat address as a query parameter, so
        // it must be set before this row is tapped.
        findViewById<RelativeLayout>(R.id.rl_livechat).setOnClickListener { enterPolicyPage("Live Chat", "https://www.shop.example/i/online-help?accessToken=${BaseApplication.mSession.accessToken}") }
        findViewById<RelativeLayout>(R.id.rl_sendticket).setOnClickListener {
            // Opens the orders screen through OrdersActivity.navigator with the argument 0.
            startActivity(OrdersActivity.navigator(this, 0))
        }
        findViewById<TextView>(R.id.tv_contact).setOnClickListener {
            enterPolicyPage(getString(R.string.contact_us), "https://www.shop.example/fs/contact-us")
        }
    }

    /**
     * Both web destinations on this screen open in WebActivity, showing the title passed in.
     */
    private fun enterPolicyPage(title: String, url: String) {
        startActivity(WebActivity.navigator(this, url, title))
    }
}
