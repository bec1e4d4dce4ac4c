/*
 * Hosts two switchable tabs, coupons and credits, each shown as a fragment in the container fl,
 * and builds the injection component that getComponent returns. onCreate builds the component,
 * reuses any fragments already registered under the tags "coupon" and "credit", and shows the tab
 * chosen by the "flag" extra. The flag field is shared state: the tab buttons update it, and the
 * policy link reads it to choose which policy page to open.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.HasComponent
import com.dalvitro.dalvitro.internal.dl.components.CreditAndCouponComponent
import com.dalvitro.dalvitro.internal.dl.components.DaggerCreditAndCouponComponent
import com.dalvitro.dalvitro.internal.dl.modules.CreditAndCouponModule
import com.dalvitro.dalvitro.view.fragment.CouponsFragment
import com.dalvitro.dalvitro.view.fragment.CreditsFragment
import kotlinx.android.synthetic.main.activity_credit_and_coupon.*

class CreditAndCouponActivity : BaseActivity(),HasComponent<CreditAndCouponComponent> {
    // Stays null until initialInjector assigns it at the start of onCreate.
    private var creditAndCouponComponent: CreditAndCouponComponent? = null

    private var creditFragment:CreditsFragment?=null
    private var couponFragment:CouponsFragment?=null
    // 0 means the coupon tab and 1 the credit tab; any other value shows the credit title, but
    // setCurrentFragment and enterPolicyPage then do nothing.
    private var flag=0
    companion object {
        /**
         * Builds the launch Intent; flag defaults to 0, so callers that omit it open on the coupon
         * tab.
         */
        fun navigator(context: Context, flag: Int = 0): Intent {
            val intent = Intent(context, CreditAndCouponActivity::class.java)
            intent.putExtra("flag",flag)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the component already exists while super.onCreate restores
        // fragments.
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_and_coupon)
        // After recreation the fragment manager has already re-added these fragments, so looking
        // them up by tag stops setCurrentFragment from creating and adding duplicates.
        couponFragment = supportFragmentManager.findFragmentByTag("coupon") as? CouponsFragment
        creditFragment = supportFragmentManager.findFragmentByTag("credit") as? CreditsFragment
        flag=intent.getIntExtra("flag",0)
        if (flag==0){
            tv_title.text=resources.getString(R.string.coupons)
        }else{
            tv_title.text=resources.getString(R.string.credit)
        }
        ib_back.setOnClickListener {
            finish()
        }
        tv_right.setOnClickListener {
            enterPolicyPage()
        }
        // Uses the flag read from the intent, so navigator(ctx, 1) opens with the credit tab
        // shown.
        setCurrentFragment(flag)
        bt_coupon.setOnClickListener {
            setCurrentFragment(0)
            // Keeps the field in step with the shown tab so the policy link opens the matching
            // page.
            flag=0
            tv_title.text=resources.getString(R.string.coupons)
        }
        bt_credit.setOnClickListener {
            setCurrentFragment(1)
            flag=1
            tv_title.text=resources.getString(R.string.credit)
        }
    }
    // Highlights the chosen button, sets the policy label, creates the chosen fragment on first
    // use, adds it only once and hides the other one, all in one transaction; flag here is the
    // parameter, not the field.
    private fun setCurrentFragment(flag:Int) {
        val ft = supportFragmentManager.beginTransaction()
        when(flag){
            0->{
                bt_coupon.setBackgroundColor(resources.getColor(R.color.colorAccent))
                bt_coupon.setTextColor(resources.getColor(R.color.white))
                bt_credit.setBackgroundColor(resources.getColor(android.R.color.transparent))
                bt_credit.setTextColor(resources.getColor(R.color.color_333333))
                tv_right.text = getString(R.string.coupon_policy)
                if(couponFragment == null){
                    couponFragment = CouponsFragment()
                }
                if(!couponFragment!!.isAdded){ // 先判断是否被add过
                    ft.add(R.id.fl, couponFragment!!, "coupon") // add下一个到Activity中
                }
                ft.show(couponFragment!!) // 显示下一个
                // The other fragment may never have been created, so it is hidden only if it
                // exists.
                if (creditFragment!=null){
                    ft.hide(creditFragment!!)
                }
                ft.commit()
            }
            1->{
                bt_credit.setBackgroundColor(resources.getColor(R.color.colorAccent))
                bt_credit.setTextColor(resources.getColor(R.color.white))
                bt_coupon.setBackgroundColor(resources.getColor(android.R.color.transparent))
                bt_coupon.setTextColor(resources.getColor(R.color.color_333333))
                tv_right.text = getString(R.string.credit_policy)
                if(creditFragment == null){
                    creditFragment = CreditsFragment()
                }
                if(!creditFragment!!.isAdded){ // 先判断是否被add过
                    ft.add(R.id.fl, creditFragment!!, "credit") // add下一个到Activity中
                }
                ft.show(creditFragment!!) // 显示下一个
                if (couponFragment!=null){
                    ft.hide(couponFragment!!)
                }
                ft.commit()
            }
        }

    }
    // Throws if called before initialInjector has assigned the component.
    override fun getComponent(): CreditAndCouponComponent {
        return creditAndCouponComponent!!
    }
    private fun initialInjector() {
        creditAndCouponComponent = DaggerCreditAndCouponComponent.builder()
                .applicationComponent(applicationComponent)
                .creditAndCouponModule(CreditAndCouponModule())
                .build()
    }
    private fun enterPolicyPage(){
        // Reads the field, which tracks the currently shown tab.
        when(flag){
            0->{

                startActivity(WebActivity.navigator(this@CreditAndCouponActivity,"https://www.storefront.example/fs/coupon_policy",getString(R.string.coupon_policy)))
            }
            1->{

                startActivity(WebActivity.navigator(this@CreditAndCouponActivity,"https://www.storefront.example/fs/point-policy",getString(R.string.credit_policy)))
            }
        }
    }

}
