/*
 * Shows a list of promotion images in a swipeable pager inside a borderless dialog, with one dot
 * indicator per page and a close button, and opens a screen chosen from the deep link of whichever
 * image is tapped. forPromotions puts the list into the fragment arguments. onCreateView inflates
 * the layout, onViewCreated wires the close button, and onActivityCreated sizes the window and
 * then calls config. config reads the list into the shared promotions field before attaching the
 * adapter, because PromotionAdapter reads that field for its count and items. Page changes
 * recolour the dots, and taps on an image go to dispatchOnclick, which matches the link against
 * the prefix fields.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.DialogFragment
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemImageBinding
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity
import com.dalvitro.dalvitro.view.activity.CollectionActivity
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity
import com.dalvitro.dalvitro.view.activity.LoginActivity
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.dalvitro.dalvitro.view.activity.ReferfriendActivity
import com.dalvitro.dalvitro.view.activity.TrendingNowActivity
import com.dalvitro.dalvitro.view.activity.WebActivity
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.DeskPromotion

class PromotionDialog : DialogFragment() {

    /**
     * Filled by config from the arguments; null until then, so the adapter reports zero pages
     * before config runs.
     */
    private var promotions: ArrayList<DeskPromotion>? = null

    /**
     * Prefixes compared against each deep link in dispatchOnclick; all are matched with startsWith
     * except flashDeal, which must equal the whole link.
     */
    private val eventPageUrl = "eventPage.shop.example"
    private val tabUrl = "tab.shop.example"
    private val webUrl = "web.shop.example"
    private val productDetailUrl = "product.shop.example"
    private val preorderUrl = "preorder.shop.example"
    private val flashDeal = "flashDeal.shop.example"
    private val newArrial = "newarrival.shop.example"
    private val trendingnow = "trendingselling.shop.example"
    private val category = "category.shop.example"
    private val referAFriend = "referAFriend.shop.example"
    private val exclusive = "exclusive.shop.example"

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The title feature is requested here, before the view is returned, so the dialog window
        // is created without a title area.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return inflater?.inflate(R.layout.dialog_promotion, container, false)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val window = dialog.window

        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val screenWidth = ScreenUtils.getScreenWidth()

        val width: Int
        val height: Float

        // Tablets get a fixed size from dimension resources. Phones keep an x80 gap on each side,
        // and the height is 4:3 of the width plus x70. Example: screen 1080, x80 = 80 gives width
        // 920; 920 * 4 / 3 is integer division, giving 1226, and x70 is then added as a Float.
        if (DeviceUtils.isPad(activity)) {

            width = activity.resources.getDimension(R.dimen.x600).toInt()
            height = activity.resources.getDimension(R.dimen.y800)

        } else {

            width = (screenWidth  - 2 * activity.resources.getDimension(R.dimen.x80)).toInt()
            height = width * 4 / 3 + activity.resources.getDimension(R.dimen.x70)
        }

        window.setLayout(
                width,
                height.toInt())

        // config runs only after the window is sized, and it needs the view from onCreateView to
        // find the pager and dot container.
        config()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing uses dismissAllowingStateLoss, so a tap after the activity has saved its state
        // does not throw.
        this.view.findViewById<ImageButton>(R.id.ib_close).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun config() {

        promotions = arguments.getSerializable("promotions") as ArrayList<DeskPromotion>

        if (promotions == null) {

            // With no list, the dialog closes itself, and no adapter or dots are created.
            dismissAllowingStateLoss()

            return
        }

        val adapter = PromotionAdapter()

        view.findViewById<ViewPager>(R.id.vp_promotion).adapter = adapter

        // One dot per promotion, so the page index and the dot index are the same.
        createPoint(promotions!!.size)

        view.findViewById<ViewPager>(R.id.vp_promotion).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Every dot is reset to white and then the selected one turns gray; this depends on
            // the dot count matching the page count.
            override fun onPageSelected(position: Int) {

                val childCount = view.findViewById<LinearLayout>(R.id.ll_points).childCount

                for (i in 0 until childCount) {

                    (view.findViewById<LinearLayout>(R.id.ll_points).getChildAt(i) as ImageView).setImageResource(R.drawable.point_white)
                }

                (view.findViewById<LinearLayout>(R.id.ll_points).getChildAt(position) as ImageView).setImageResource(R.drawable.point_gray)
            }
        })
    }

    private fun createPoint(size: Int) {

        // An empty list adds no dots.
        if (size < 1) return

        val widht = resources.getDimension(R.dimen.x16).toInt()
        val height = resources.getDimension(R.dimen.x10).toInt()

        // Each dot is an x16 square with x10 margins on its left and right.
        val params = LinearLayout.LayoutParams(widht, widht)

        params.setMargins(height, 0, height, 0)

        for (i in 0 until size) {

            val imageView = ImageView(activity)

            imageView.tag = i

            // The first dot starts gray because the pager opens on page 0.
            if (i == 0) {

                imageView.setImageResource(R.drawable.point_gray)

            } else {

                imageView.setImageResource(R.drawable.point_white)
            }

            view.findViewById<LinearLayout>(R.id.ll_points).addView(imageView, params)
        }
    }

    inner class PromotionAdapter: PagerAdapter() {

        override fun getCount(): Int = promotions?.size ?: 0

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            // Inflating with attachToParent true already adds the page to the container, so
            // destroyItem only has to remove it.
            val binding = ItemImageBinding.inflate(LayoutInflater.from(activity), container, true)

            val imageUrl = promotions!![position].imageUrl
            val deepLink = promotions!![position].deepLink

            // The data binding loads the image from imageUrl; the root view is returned as the
            // page key.
            binding.imageUrl = imageUrl

            binding.root.setOnClickListener {

                dispatchOnclick(deepLink)
            }

            return binding.root
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {

            // The key returned by instantiateItem is the view itself, so identity comparison
            // identifies the page.
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

            container.removeView(`object` as View)
        }
    }

    private fun dispatchOnclick(deeplink: String) {

        // An empty or null link does nothing.
        if (TextUtils.isEmpty(deeplink)) return

        // The first five prefixes form one else-if chain, so at most one of them runs.
        if (deeplink.startsWith(eventPageUrl)) {

            val eventId = UrlParamFetcher.getParamByKey(deeplink, "id")
            val eventName= UrlParamFetcher.getParamByKey(deeplink, "name")

            activity.startActivity(CollectionActivity.navigator(activity, eventId, eventName))

        }else if(deeplink.startsWith(tabUrl)){
        // Tab links are not handled here.

        } else if(deeplink.startsWith(webUrl)){
            val url = UrlParamFetcher.getParamByKey(deeplink, "href")
            val webName = UrlParamFetcher.getParamByKey(deeplink, "name")

            activity.startActivity(WebActivity.navigator(activity, url, webName))

        } else if(deeplink.startsWith(productDetailUrl)){
            val productId = UrlParamFetcher.getParamByKey(deeplink, "id")

            activity.startActivity(ProductActivity.navigator(activity, productId, null, "promotion_dialog"))

        } else if(deeplink.startsWith(preorderUrl)){
            val intent = Intent(activity, EarlyBirdActivity::class.java)
            activity.startActivity(intent)
        }

        // The checks below are independent ifs, evaluated after the chain above, so a link can
        // match one of these as well.
        if(deeplink.equals(flashDeal)){
            val intent = Intent(activity, BestCrazyPriceActivity::class.java)
            activity.startActivity(intent)
        }

        if(deeplink.startsWith(newArrial)){
            val intent = Intent(activity, NewArrivalActivity::class.java)
            activity.startActivity(intent)
        }

        if(deeplink.startsWith(trendingnow)){
            val intent = Intent(activity, TrendingNowActivity::class.java)
            activity.startActivity(intent)
        }

        if(deeplink.startsWith(category)){
            val categoryID = UrlParamFetcher.getParamByKey(deeplink, "id")

            // A category screen opens only when the link carries a non-empty id.
            if(!TextUtils.isEmpty(categoryID)) {
                activity.startActivity(CategoryDetailJAVAActivity.navigator(activity, categoryID, null, null))
            }
        }

        if(deeplink.startsWith(referAFriend)){

            // Logged-in users go straight to the referral screen; others are sent to a login
            // screen first.
            if(BaseApplication.mSession.hasLogin()){
                val intent = Intent(activity, ReferfriendActivity::class.java)
                activity.startActivity(intent)
            }else{

                //跳转登录界面
                val intent:Intent?
                val app = activity!!.packageName
                // The login activity depends on the running package name; both variants receive
                // the same "isOpen" extra.
                if(app == "com.geeko.ivrose"){
                    intent = Intent(activity, LoginActivity::class.java)
                    intent?.putExtra("isOpen", "isOpen")
                }else{
                    intent = Intent(activity, LoginBtfeelActivity::class.java)
                    intent?.putExtra("isOpen", "isOpen")
                }
                startActivity(intent)
            }
        }
    }

    companion object {

        /**
         * The list travels in the argument bundle under "promotions", the key config reads, so it
         * is restored with the fragment after recreation.
         */
        fun forPromotions(promotions: ArrayList<DeskPromotion>): PromotionDialog {

            val dialog = PromotionDialog()
            val bundle = Bundle()

            bundle.putSerializable("promotions", promotions)

            dialog.arguments = bundle

            return dialog
        }
    }
}
