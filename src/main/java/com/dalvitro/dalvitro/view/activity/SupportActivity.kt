/*
 * Shows the support menu with a back button and three rows. The FAQ row opens a web page whose
 * address depends on the app's package name, the contact row opens ContactActivity, and the
 * about-us row opens another web page. Both web pages go through WebActivity.navigator with a
 * title and a URL.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.dalvitro.dalvitro.R

class SupportActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.supports)

        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
        initData()
    }

    fun initData() {
        findViewById<RelativeLayout>(R.id.rl_faq).setOnClickListener {
            // Two specific package names get a separate FAQ page address; every other package gets
            // the default one.
            when (packageName) {
                "com.geeko.ladifit", "com.geeko.joyshoetique" ->
                    enterPolicyPage("FAQ", "https://www.shop.example/fs/faq-app")
                else -> {
                    enterPolicyPage("FAQ", "https://www.shop.example/fs/faq")
                }
            }
        }
        findViewById<RelativeLayout>(R.id.rl_contact_us).setOnClickListener {
            startActivity(Intent(this, ContactActivity::class.java))
        }
        findViewById<RelativeLayout>(R.id.rl_about_us).setOnClickListener {
            enterPolicyPage(getString(R.string.about_us), "https://www.shop.example/f/mobile/about-us")
        }

    }

    /**
     * Passes the URL before the title, in the order navigator takes them.
     */
    private fun enterPolicyPage(title: String, url: String) {
        startActivity(WebActivity.navigator(this, url, title))
    }

}
