/*
 * Shows notifications on three tabs, with one ViewPager page per tab and a NotificationFragment
 * created per position. onCreate builds the notification component first, then sets up the titles,
 * pager and tabs. The inner adapter reads the activity's titles and its fragment cache. Fragments
 * reach the shared component through getComponent.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.HasComponent
import com.dalvitro.dalvitro.internal.dl.components.DaggerNotificationComponent
import com.dalvitro.dalvitro.internal.dl.components.NotificationComponent
import com.dalvitro.dalvitro.internal.dl.modules.NotificationModule
import com.dalvitro.dalvitro.view.fragment.NotificationFragment

import kotlinx.android.synthetic.main.activity_notification.*

class NotificationActivity : BaseActivity(), HasComponent<NotificationComponent> {


    // Cache of created fragments keyed by page position, so getItem returns the same instance for
    // a position.
    private var fragments: SparseArray<NotificationFragment> = SparseArray()
    private lateinit var titles: ArrayList<String>

    private var notificationComponent: NotificationComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the component is already set if fragments restored during
        // super.onCreate call getComponent.
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        tv_title.text = getString(R.string.notifications)
        ib_back.setOnClickListener { this.finish() }
        titles = ArrayList()
        titles.add(getString(R.string.promotion))
        titles.add(getString(R.string.my_orders))
        titles.add(getString(R.string.Others))
        vp_notification.adapter = NotificationPageAdapter(this.supportFragmentManager)
        // A limit of 3 covers every page of the three tabs, so they all stay alive while the user
        // swipes.
        vp_notification.offscreenPageLimit = 3
        tab_notification.setupWithViewPager(vp_notification)

    }

    private fun initialInjector() {
        this.notificationComponent =
            DaggerNotificationComponent.builder().applicationComponent(applicationComponent)
                .notificationModule(NotificationModule())
                .build()
    }

    inner class NotificationPageAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {

        override fun getPageTitle(position: Int): CharSequence =
            titles[position]

        /**
         * Creates a fragment for a position only on the first request, passing the position so
         * each tab gets its own notification category.
         */
        override fun getItem(position: Int): Fragment {
            var fragment = fragments.get(position)
            if (fragment == null) {
                fragment = NotificationFragment.forNotification(position)
                fragments.put(position, fragment)
            }
            return fragment
        }

        /**
         * The page count follows the titles list, so a tab is added by adding its title here and
         * handling its position in NotificationFragment.
         */
        override fun getCount(): Int = titles.size


    }

    // The !! throws if this is called before initialInjector has run.
    override fun getComponent(): NotificationComponent {
        return notificationComponent!!
    }

}
