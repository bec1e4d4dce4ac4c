/*
 * Turns a received push payload into an Intent for the screen it points at, or null when no screen
 * applies. handleMessage chooses the screen only from the payload's relatedType code and passes
 * relatedID or relatedLink on to that screen's navigator. It returns the Intent without starting
 * it, so the caller decides whether and how to launch it.
 */
package com.dalvitro.dalvitro.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.modules.GcmNotification
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity
import com.dalvitro.dalvitro.view.activity.CollectionActivity
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity
import com.dalvitro.dalvitro.view.activity.CreditAndCouponActivity
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity
import com.dalvitro.dalvitro.view.activity.OrdersActivity
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity
import com.dalvitro.dalvitro.view.activity.TrendingNowActivity
import com.dalvitro.dalvitro.view.activity.WebActivity

class FcmUtils {

    companion object {
        /**
         * This method only maps input to output: it reads the notification fields and writes
         * nothing. The context is used only to build Intents and, for code 5, to load the support
         * title string.
         */
        fun handleMessage(context: Context, gcmNotification: GcmNotification): Intent? {

            // A null or empty relatedType returns null at once, so the when below only ever sees
            // non-empty codes.
            if (TextUtils.isEmpty(gcmNotification.relatedType)) {
                return null
            } else {
                // Codes are compared as exact strings, so "02" or " 2" match no branch. Codes 4,
                // 18, 19 and any unknown code run an empty branch and reach the null at the end,
                // while code 6 returns null directly. Codes 10 and 16 build the same web Intent
                // from relatedLink, and codes 3 and 7 open the same coupon screen, with 7 also
                // passing 1.
                when (gcmNotification.relatedType) {
                    "1" -> // 收藏夹页面
                        return CollectionActivity.navigator(context, gcmNotification.relatedID)
                    "2" -> {
                        // 商品详情页
                        return ProductActivity.navigator(context, gcmNotification.relatedID, null, "fcm_notification")
                    }
                    "3" -> // 优惠券聚合页面
                        return CreditAndCouponActivity.navigator(context)
                    "4" -> {
                    }
                    "5" -> // 客服页面
                        return WebActivity.navigator(
                            context,
                            "https://www.shop.example//i/online-help",
                            context.getString(R.string.contact_support)
                        )
                    "6" -> return null
                    "7" -> return CreditAndCouponActivity.navigator(
                        context,
                        1
                    )
                    "8" -> return OrdersActivity.navigator(context, 0)
                    "9" -> return ContactSupportActivity.navigator(context, null, gcmNotification.relatedID)
                    "10" -> // web页面
                        return WebActivity.navigator(context, gcmNotification.relatedLink)
                    "11" -> return Intent(context, EarlyBirdActivity::class.java)
                    "12" -> return Intent(context, BestCrazyPriceActivity::class.java)
                    "13" -> return Intent(context, NewArrivalActivity::class.java)
                    "14" -> // TRENDING NOW
                        return Intent(context, TrendingNowActivity::class.java)
                    "15" -> return CategoryDetailJAVAActivity.navigator(
                        context,
                        gcmNotification.relatedID, null, null
                    )
                    "16" -> return WebActivity.navigator(context, gcmNotification.relatedLink)
                    "17" -> return Intent(context, ShoppingCartActivity::class.java)
                    "18" -> {
                    }
                    "19" -> {
                    }

                    else -> {
                    }
                }
            }

            // Only the empty branches reach this line. For example, relatedType "18" yields null
            // and nothing is opened.
            return null
        }
    }
}
