/*
 * Opens the app screen named by a deep-link entity by starting the Activity directly from the
 * given context. navigate switches on the entity's numeric type and sends the positional params
 * list either to that screen's navigator or into Intent extras. For several types, the size of
 * params decides which arguments or extras are used. Unlike the push mapping, which returns an
 * Intent, this method launches the screen itself and returns nothing. The only shared state it
 * reads is the session's login flag, for type 18.
 */
package com.dalvitro.dalvitro.utils

import android.content.Context
import android.content.Intent

import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity
import com.dalvitro.dalvitro.view.activity.CollectionActivity
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity
import com.dalvitro.dalvitro.view.activity.CreditAndCouponActivity
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity
import com.dalvitro.dalvitro.view.activity.ExclusiveV2Activity
import com.dalvitro.dalvitro.view.activity.LoginActivity
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity
import com.dalvitro.dalvitro.view.activity.MainActivity
import com.dalvitro.dalvitro.view.activity.NewArrivalV2Activity
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity
import com.dalvitro.dalvitro.view.activity.OrdersActivity
import com.dalvitro.dalvitro.view.activity.OutfitsActivity
import com.dalvitro.dalvitro.view.activity.PickDetailActivity
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.dalvitro.dalvitro.view.activity.ReferfriendActivity
import com.dalvitro.dalvitro.view.activity.SearchResultActivity
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity
import com.dalvitro.dalvitro.view.activity.TrendingNowActivity
import com.dalvitro.dalvitro.view.activity.WebActivity
import com.garrivan.domain.entity.DeepLinkEntity

/**
 * 推送或H5路由处理类
 */
class NavigatorUtils {


    companion object {

        /**
         * Types 2, 5, 9, 16, 21, 22 and 23 need at least one param and type 24 needs two. These
         * branches use !! and index directly, so a null list throws NullPointerException and a
         * list that is too short throws IndexOutOfBoundsException before any screen starts.
         */
        fun navigate(deepLink: DeepLinkEntity?, context: Context) {

            // A null entity returns without starting anything, not even the main-screen fallback.
            if (deepLink == null) return
            // type is matched as an integer. The else branch catches every value other than 1 to
            // 24.
            when (deepLink.type) {
                1 -> {
                    // For type 1, params of size 1, 2 or 3 are passed in order, and size 1 pads
                    // the last two arguments with null. A null list or any other size, including
                    // empty or four or more, opens nothing.
                    if (deepLink?.params != null) {
                        if (deepLink?.params?.size == 2) {
                            context.startActivity(
                                CollectionActivity.navigator(
                                    context,
                                    deepLink?.params!![0],
                                    deepLink?.params!![1]
                                )
                            )
                        } else if (deepLink?.params?.size == 3) {
                            context.startActivity(
                                CollectionActivity.navigator(
                                    context,
                                    deepLink?.params!![0],
                                    deepLink?.params!![1],
                                    deepLink?.params!![2]
                                )
                            )
                        } else if (deepLink?.params?.size == 1) {
                            context.startActivity(CollectionActivity.navigator(context, deepLink?.params!![0], null, null))
                        }
                    }

                }
                2 -> {
                    // Opens the product screen from params[0] with the fixed string "alert" as the
                    // last argument, where the push mapping passes "fcm_notification".
                    context.startActivity(ProductActivity.navigator(context, deepLink?.params!![0], null, "alert"))
                }
                3 -> {
                    // Type 3 passes 0 and type 7 passes 1 to the same coupon screen, so the two
                    // codes differ only in that argument. Neither one reads params.
                    context.startActivity(CreditAndCouponActivity.navigator(context, 0))
                }
                // Types 4 and 6 match but run empty branches, so they open nothing and do not fall
                // back to MainActivity.
                4 -> {
                }

                5 -> {
                    // Opens params[0] in the web screen using the overload without a second
                    // argument.
                    context.startActivity(
                        WebActivity.navigator(
                            context,
                            deepLink?.params!![0]
                        )
                    )
                }
                6 -> {
                }

                7 -> {
                    context.startActivity(
                        CreditAndCouponActivity.navigator(
                            context,
                            1
                        )
                    )
                }

                8 -> {
                    context.startActivity(OrdersActivity.navigator(context, 0))
                }

                // 客服
                9 -> {
                    // The support screen gets null as its second argument and params[0] as its
                    // third, the same place the push mapping puts relatedID.
                    context.startActivity(
                        ContactSupportActivity.navigator(
                            context,
                            null, deepLink?.params!![0]
                        )
                    )
                }

                10 -> {
                    // Type 10 checks for null and empty first, so an empty list opens nothing.
                    // With two or more params, params[0] and params[1] are passed and any further
                    // ones are ignored. A single param uses the one-argument overload.
                    if (deepLink?.params != null && !deepLink?.params!!.isEmpty()) {
                        if (deepLink.params!!.size > 1) {
                            context.startActivity(
                                WebActivity.navigator(
                                    context,
                                    deepLink.params!![0],
                                    deepLink.params!![1]
                                )
                            ) }
                        else {
                            context.startActivity(
                                WebActivity.navigator(
                                    context,
                                    deepLink.params!![0]
                                )
                            )
                        }
                    }
                }

                // Types 11 and 12 start their Activities with no extras and ignore params.
                11 ->
                    context.startActivity(Intent(context, EarlyBirdActivity::class.java))
                12 -> {
                    context.startActivity(Intent(context, BestCrazyPriceActivity::class.java))
                }

                13 -> {
                    // Unlike type 1, type 13 always opens a screen. Sizes 1 to 3 pass params in
                    // order and pad with null. A null list, an empty list or four or more params
                    // fall back to an empty string as the first argument and null for the rest.
                    if (deepLink?.params != null) {
                        if (deepLink?.params?.size == 2) {
                            context.startActivity(
                                NewArrivalV2Activity.navigator(
                                    context,
                                    deepLink?.params!![0],
                                    deepLink?.params!![1],
                                    null
                                )
                            )
                        } else if (deepLink?.params?.size == 3) {
                            context.startActivity(
                                NewArrivalV2Activity.navigator(
                                    context,
                                    deepLink?.params!![0],
                                    deepLink?.params!![1],
                                    deepLink?.params!![2]
                                )
                            )
                        } else if (deepLink?.params?.size == 1) {
                            context.startActivity(
                                NewArrivalV2Activity.navigator(
                                    context,
                                    deepLink?.params!![0],
                                    null,
                                    null
                                )
                            )
                        } else {
                            context.startActivity(
                                NewArrivalV2Activity.navigator(
                                    context,
                                    "", null, null
                                )
                            )
                        }
                    } else {
                        context.startActivity(
                            NewArrivalV2Activity.navigator(
                                context,
                                "", null, null
                            )
                        )
                    }

                }

                14 -> {
                    // TRENDING NOW PAGE
                    val trendingIntent = Intent(context, TrendingNowActivity::class.java)
                    // Type 14 always starts the Intent, but only sizes 2 and 3 add extras: "id",
                    // "title" and, for size 3, "filter". A one-param list therefore opens the
                    // screen with no id extra, and the param is dropped.
                    if (deepLink?.params != null) {
                        if (deepLink?.params?.size == 2) {
                            trendingIntent.putExtra("id", deepLink?.params!![0])
                            trendingIntent.putExtra("title", deepLink?.params!![1])
                        } else if (deepLink?.params?.size == 3) {
                            trendingIntent.putExtra("id", deepLink?.params!![0])
                            trendingIntent.putExtra("title", deepLink?.params!![1])
                            trendingIntent.putExtra("filter", deepLink?.params!![2])
                        }
                    }
                    context.startActivity(trendingIntent)
                }

                // 跳分类详情页
                15 -> {
                    // Type 15 follows the same size rules as type 13. For example, ["a"] gives
                    // ("a", null, null), and an empty list gives ("", null, null).
                    if (deepLink?.params != null) {
                        if (deepLink?.params?.size == 2) {
                            context.startActivity(
                                CategoryDetailJAVAActivity.navigator(
                                    context,
                                    deepLink?.params!![0], deepLink?.params!![1], null
                                )
                            )
                        } else if (deepLink?.params?.size == 3) {
                            context.startActivity(
                                CategoryDetailJAVAActivity.navigator(
                                    context,
                                    deepLink?.params!![0], deepLink?.params!![1], deepLink?.params!![2]
                                )
                            )
                        } else if (deepLink?.params?.size == 1) {
                            context.startActivity(
                                CategoryDetailJAVAActivity.navigator(
                                    context,
                                    deepLink?.params!![0], null, null
                                )
                            )
                        } else {
                            context.startActivity(
                                CategoryDetailJAVAActivity.navigator(
                                    context,
                                    "", null, null
                                )
                            )
                        }
                    } else {
                        context.startActivity(
                            CategoryDetailJAVAActivity.navigator(
                                context,
                                "", null, null
                            )
                        )
                    }
                }

                16 -> {
                    // 跳H5页面
                    if (deepLink?.params!!.size > 1) {
                        context.startActivity(
                            WebActivity.navigator(
                                context,
                                deepLink.params!![0], deepLink.params!![1]
                            )
                        )
                    } else {
                        context.startActivity(
                            WebActivity.navigator(
                                context,
                                deepLink.params!![0]
                            )
                        )
                    }
                }

                // 购物车
                17 -> {
                    context.startActivity(Intent(context, ShoppingCartActivity::class.java))
                }

                //邀请好友
                18 -> {
                    // Opens the referral screen only when the session reports a login. Otherwise
                    // it chooses a login Activity by the running app's package name.
                    if (BaseApplication.mSession.hasLogin()) {
                        context.startActivity(Intent(context, ReferfriendActivity::class.java))
                    } else {
                        // One exact package name gets LoginActivity and every other package gets
                        // LoginBtfeelActivity. Both Intents carry the extra "isOpen", whose value
                        // is that same string.
                        when (context.packageName) {
                            "com.geeko.ivrose" -> {
                                val intent = Intent(context, LoginActivity::class.java)
                                intent.putExtra("isOpen", "isOpen")
                                context.startActivity(intent)
                            }

                            else -> {
                                val intent = Intent(context, LoginBtfeelActivity::class.java)
                                intent.putExtra("isOpen", "isOpen")
                                context.startActivity(intent)
                            }
                        }
                    }
                }

                // Exclusive
                19 -> {
                    // Type 19 follows the size rules of type 13 but pads missing positions with
                    // empty strings instead of null. For example, ["x"] gives ("x", "", ""), so
                    // ExclusiveV2Activity never receives null from this path.
                    if (deepLink?.params != null) {
                        if (deepLink?.params?.size == 2) {
                            context.startActivity(
                                ExclusiveV2Activity.navigator(
                                    context,
                                    deepLink?.params!![0],
                                    deepLink?.params!![1],
                                    ""
                                )
                            )
                        } else if (deepLink?.params?.size == 3) {
                            context.startActivity(
                                ExclusiveV2Activity.navigator(
                                    context,
                                    deepLink?.params!![0],
                                    deepLink?.params!![1],
                                    deepLink?.params!![2]
                                )
                            )
                        } else if (deepLink?.params?.size == 1) {
                            context.startActivity(
                                ExclusiveV2Activity.navigator(
                                    context,
                                    deepLink?.params!![0],
                                    "", ""
                                )
                            )
                        } else {
                            context.startActivity(
                                ExclusiveV2Activity.navigator(
                                    context,
                                    "", "", ""
                                )
                            )
                        }
                    } else {
                        context.startActivity(
                            ExclusiveV2Activity.navigator(
                                context,
                                "", "", ""
                            )
                        )
                    }
                }

                //Outfits首页
                20 -> {
                    // Types 17 and 20 start their Activities with no extras and ignore params.
                    context.startActivity(Intent(context, OutfitsActivity::class.java))
                }

                //搜索结果页
                21 -> {
                    // Only params[0] is passed to the search results navigator, and any further
                    // params are ignored.
                    context.startActivity(SearchResultActivity.navigator(context, deepLink?.params!![0]))
                }

                //订单详情
                22 -> {
                    val orderDetailIntent = Intent(context, OrderDetailActivity::class.java)
                    // The order detail screen reads params[0] from the extra key "orderId".
                    orderDetailIntent.putExtra("orderId", deepLink?.params!![0])
                    context.startActivity(orderDetailIntent)
                }

                //结算页面
                23 -> {
                    val settleAccountIntent = Intent(context, SettleAccountActivity::class.java)
                    // The settle-account screen receives params[0] under the extra key
                    // "collectionId".
                    settleAccountIntent.putExtra("collectionId", deepLink?.params!![0])
                    settleAccountIntent.putExtra("collectionId", deepLink?.params!![0])
                    context.startActivity(settleAccountIntent)
                }

                //pick详情页面
                24 -> {
                    // Needs at least two params. params[0] and params[1] are passed in order, and
                    // the third argument is always an empty string.
                    context.startActivity(
                        PickDetailActivity.navigator(
                            context,
                            deepLink?.params!![0], deepLink?.params!![1], ""))
                }

                else -> {
                    // Any type outside 1 to 24, for example 99, opens MainActivity.
                    context.startActivity(Intent(context, MainActivity::class.java))
                }
            }
        }
    }
}
