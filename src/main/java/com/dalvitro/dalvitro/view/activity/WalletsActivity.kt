/*
 * Shows the wallet screen and sends each of its three rows to another screen. The credit and
 * coupon rows both open CreditAndCouponActivity and differ only in the integer given to its
 * navigator: 1 for credit, 0 for coupon. The cards row opens MyCreditCardsActivity.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.os.Bundle

import com.dalvitro.dalvitro.R
import kotlinx.android.synthetic.main.activity_wallet.*

class WalletsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        // initData only attaches click listeners to views from the layout, so it has to run after
        // setContentView.
        initData()
        tv_title.text = getString(R.string.wallet)
        ib_back.setOnClickListener { finish() }
    }

    fun initData() {
        rl_credit.setOnClickListener {
            CreditAndCouponActivity.navigator(this, 1).apply {
                startActivity(this)
            }
        }
        rl_coupon.setOnClickListener {
            CreditAndCouponActivity.navigator(this, 0).apply {
                startActivity(this)
            }
        }
        rl_mycredis.setOnClickListener {
            Intent(this, MyCreditCardsActivity::class.java).apply {
                startActivity(this)
            }
        }

    }

}
