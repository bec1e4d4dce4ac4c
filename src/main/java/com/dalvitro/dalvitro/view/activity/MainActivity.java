/*
 * Hosts the app's main screen: a bottom navigation bar drives a ViewPager of tab fragments, and
 * the cart tab starts ShoppingCartActivity instead of changing the page.
 * PackNameIntent.IntentPackName picks one of two layouts: five pages or four, with the cart at
 * position 3 or 2. Tabs can be chosen from a "tabId" intent extra or by sticky EventBus
 * MessageEvents. Those events also set back and home flags that onKeyDown reads to decide whether
 * back closes an overlay or counts toward the double-press exit. A Dagger component is built once
 * in onCreate and handed out through getComponent.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityMainBinding;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.internal.dl.HasComponent;
import com.dalvitro.dalvitro.internal.dl.components.DaggerMainActivityComponent;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.internal.dl.modules.MeFragmentModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.internal.dl.modules.ShopFragmentModule;
import com.dalvitro.dalvitro.modules.GcmNotification;
import com.dalvitro.dalvitro.utils.FcmUtils;
import com.dalvitro.dalvitro.utils.MessageUtils;
import com.dalvitro.dalvitro.utils.PackNameIntent;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.customview.FilterDialogJavaVersion;
import com.dalvitro.dalvitro.view.fragment.CategoryFragment;
import com.dalvitro.dalvitro.view.fragment.HomeFragment;
import com.dalvitro.dalvitro.view.fragment.MeFragment;
import com.dalvitro.dalvitro.view.fragment.VoteFragment;
import com.dalvitro.dalvitro.view.receiver.HomeKeyBroadCastReceiver;
import com.criteo.events.HomeViewEvent;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements HasComponent<MainActivityComponent> {

    private ActivityMainBinding mViewDataBinding;
    private boolean isBottomNavigationBarHidden = false;
    /**
     * Badge style for the navigation bar, built with a red-like background and white text in
     * initBottomNavigation.
     */
    private AHNotification.Builder ahNotificationBuilder;

    /**
     * Null until onCreate reaches initializeInjector, so getComponent returns null before then.
     */
    private MainActivityComponent mainActivityComponent;

    /**
     * Page cache shared by whichever pager adapter is installed, keyed by page position, so each
     * position gets its fragment created only once.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Set and cleared by BACK_VISIBLE and BACK_GONE events; onKeyDown checks it before
     * isHomeVisible.
     */
    boolean isBackVisible = false;

    boolean isHomeVisible = false;

    /**
     * Static, so it is visible without an instance; true from onCreate until onDestroy.
     */
    public static boolean isRunning;

    /**
     * Created lazily in onPause and then reused, so the same instance is registered and
     * unregistered on each pause and resume.
     */
    private HomeKeyBroadCastReceiver homeKeyBroadCastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRunning = true;



        // The binding must exist before initBottomNavigation, which reads the bar and pager from
        // it.
        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        initBottomNavigation();

        initializeInjector();

        // -1 means no tab was requested; any other value is applied after the bar and pager are
        // set up.
        int tabId = getIntent().getIntExtra("tabId", -1);
        if (tabId != -1) {
            setCurrentTab(tabId);
        }


        new MessageUtils().message(this);
        // A null state means a fresh launch, so a recreated activity does not start the message's
        // target again.
        if (savedInstanceState == null) {
            initFcm();
        }

        try {
           // The tracking setup runs only below API 26, and any exception it throws is swallowed
           // so start-up continues.
           if (android.os.Build.VERSION.SDK_INT < 26) {


               BaseApplication.getCriteoEventService().setCountry(Locale.getDefault().getCountry());
               BaseApplication.getCriteoEventService().setLanguage(Locale.getDefault().getLanguage());
           }

        } catch (Exception e) {}




    }

    private void initFcm() {

        // Reads the message extra as a Parcelable and casts it to GcmNotification; FcmUtils
        // returns the Intent to launch, or null if nothing should open.
        Parcelable message = getIntent().getParcelableExtra("FcmMessage");
        if (message != null) {

            GcmNotification gcmNotification = (GcmNotification) message;
            Intent i = FcmUtils.Companion.handleMessage(this, gcmNotification);
            if (i != null) {
                startActivity(i);
            }

        }
    }

    private void initializeInjector() {
        // Each module is created here with the application context and joined to the application
        // component; the result is what getComponent returns.
        mainActivityComponent = DaggerMainActivityComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .categoryModule(new CategoryModule())
                .productDataModule(new ProductDataModule(BaseApplication.getContext()))
                .shopFragmentModule(new ShopFragmentModule(BaseApplication.getContext()))
                .meFragmentModule(new MeFragmentModule(BaseApplication.getContext()))
                .build();
    }


    private void initBottomNavigation() {

        AHBottomNavigationAdapter navigationAdapter = new AHBottomNavigationAdapter(this, R.menu.menu_navigation);

        navigationAdapter.setupWithBottomNavigation(mViewDataBinding.bottomNavigationBar);

        ahNotificationBuilder = new AHNotification.Builder();

        ahNotificationBuilder.setBackgroundColor(getResources().getColor(R.color.color_db5156))
                .setTextColor(getResources().getColor(R.color.white));

        mViewDataBinding.bottomNavigationBar.setForceTint(true);

        mViewDataBinding.bottomNavigationBar.setAccentColor(getResources().getColor(R.color.black));
        mViewDataBinding.bottomNavigationBar.setInactiveColor(getResources().getColor(R.color.color_999999));

        mViewDataBinding.bottomNavigationBar.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        // The listener is installed before setCurrentItem(0), so the selection of tab 0 runs
        // through TabSelectedListener.
        mViewDataBinding.bottomNavigationBar.setOnTabSelectedListener(new TabSelectedListener());

        mViewDataBinding.bottomNavigationBar.setCurrentItem(0);

        boolean isChicme = PackNameIntent.IntentPackName(MainActivity.this);

        // The pager layout must match the indexes TabSelectedListener uses for the cart, so both
        // consult the same check.
        if (isChicme) {
            ContentPagerChicmeAdapter adapter = new ContentPagerChicmeAdapter(getSupportFragmentManager());
            mViewDataBinding.vpContainer.setAdapter(adapter);
            // A limit of 5 with 5 pages keeps every page alive; the other layout keeps only the
            // neighbors of the current page.
            mViewDataBinding.vpContainer.setOffscreenPageLimit(5);
        } else {
            ContentPagerAdapter adapter = new ContentPagerAdapter(getSupportFragmentManager());
            mViewDataBinding.vpContainer.setAdapter(adapter);
            mViewDataBinding.vpContainer.setOffscreenPageLimit(1);
        }

    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Delivers a tab request to an activity that is already running, using the same -1
        // convention as onCreate.
        int fromTab = intent.getIntExtra("tabId", -1);
        if (fromTab != -1) {
            setCurrentTab(fromTab);
        }
    }


    /**
     * Selects the tab through the bar rather than the pager, so the tab listener handles it; the
     * cart tab then opens its activity.
     */
    private void setCurrentTab(int index) {
        mViewDataBinding.bottomNavigationBar.setCurrentItem(index);
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTabChange(MessageEvent event) {
        if (event.message.equals(MessageEvent.EVENT_TAB_CHANGE)) {
            setCurrentTab((Integer) event.option);
        }

        if (event.message.equals(MessageEvent.BACK_VISIBLE)){
            isBackVisible = true;
        } else if (event.message.equals(MessageEvent.BACK_GONE)){
            isBackVisible = false;
        } else if (event.message.equals(MessageEvent.HOME_OPEN)) {
            isHomeVisible = true;
        } else if (event.message.equals(MessageEvent.HOME_LISTEN)) {
            isHomeVisible = false;
        }


    }



    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBagCountChange(MessageEvent event) {
    }


    /**
     * Five pages: home, category, vote, a blank placeholder at 3 for the cart tab, and me.
     */
    private class ContentPagerChicmeAdapter extends FragmentPagerAdapter {

        ContentPagerChicmeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // On a cache miss the switch creates and stores the page. A position outside 0..4
            // leaves the cache empty, and the method returns null.
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                switch (position) {
                    case 0 :
                        fragment = new HomeFragment();
                        fragments.put(0, fragment);
                        break;
                    case 1 :
                        fragment = new CategoryFragment();
                        fragments.put(1, fragment);
                        break;
                    case 2 :
                        fragment = new VoteFragment();
                        fragments.put(2, fragment);
                        break;
                    case 3 :
                        // Blank placeholder: selecting position 3 starts ShoppingCartActivity
                        // before the pager can move here.
                        fragment = new Fragment();
                        fragments.put(3, fragment);
                        break;
                    case 4 :
                        fragment = new MeFragment();
                        fragments.put(4, fragment);
                        break;
                }
            }

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return 5;
        }
    }

    /**
     * Four-page layout: home, category, a blank cart placeholder at 2, and me.
     */
    private class ContentPagerAdapter extends FragmentPagerAdapter {

        ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                switch (position) {
                    case 0 :
                        fragment = new HomeFragment();
                        fragments.put(0, fragment);
                        break;
                    case 1 :
                        fragment = new CategoryFragment();
                        fragments.put(1, fragment);
                        break;
                    case 2 :
                        // Placeholder reached only if the pager is moved without the listener,
                        // since selecting tab 2 opens the cart activity instead.
                        fragment = new Fragment();
                        fragments.put(2, fragment);
                        break;
                    case 3 :
                        fragment = new MeFragment();
                        fragments.put(3, fragment);
                        break;
                }
            }
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return 4;
        }
    }



    private class TabSelectedListener implements AHBottomNavigation.OnTabSelectedListener {

        @Override
        public boolean onTabSelected(int position, boolean wasSelected) {

            // Reads the same flag as initBottomNavigation, so the cart index matches the installed
            // adapter.
            boolean isChicme = PackNameIntent.IntentPackName(MainActivity.this);

            // The cart tab opens its own activity instead of switching the page
            if (isChicme) {
                if (position == 3) {
                    Intent intent = new Intent(MainActivity.this, ShoppingCartActivity.class);
                    startActivity(intent);
                    // Returning false tells the bar not to switch its selection, so the previous
                    // tab stays highlighted after the cart opens.
                    return false;
                }
            } else {
                if (position == 2) {
                    Intent intent = new Intent(MainActivity.this, ShoppingCartActivity.class);
                    startActivity(intent);
                    return false;
                }
            }

            // Jumps without the scroll animation so switching tabs is immediate.
            mViewDataBinding.vpContainer.setCurrentItem(position, false);

            return true;
        }
    }


    public synchronized void showBottomNavigation() {
    }

    public synchronized void hideBottomNavigation() {
    }

    @Override
    public MainActivityComponent getComponent() {
        return mainActivityComponent;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The check prevents double registration, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The home-key receiver listens only while the activity is paused, so it is unregistered
        // on return.
        if (homeKeyBroadCastReceiver != null) {
            this.unregisterReceiver(homeKeyBroadCastReceiver);
        }

        try {

            if (android.os.Build.VERSION.SDK_INT < 26) {


                // Sends a home-view tracking event on each resume, only below API 26; failures are
                // ignored.
                HomeViewEvent homeViewEvent = new HomeViewEvent();
                BaseApplication.getCriteoEventService().send(homeViewEvent);

            }

        } catch (Exception e) {}


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops event delivery while paused; sticky events posted meanwhile arrive on the next
        // register in onResume.
        EventBus.getDefault().unregister(this);

        if (this.homeKeyBroadCastReceiver == null) {
            this.homeKeyBroadCastReceiver = new HomeKeyBroadCastReceiver();
        }
        //注册广播接收者监听Home键
        this.registerReceiver(homeKeyBroadCastReceiver,new IntentFilter("homekey"));

    }

    /**
     * Clears isRunning. The receiver is unregistered only if one was ever created in onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRunning = false;
        if (homeKeyBroadCastReceiver != null) {
            this.unregisterReceiver(homeKeyBroadCastReceiver);
        }
    }

    @Override
    public void onBackPressed() {

        // Looks up the dialog through the platform fragment manager under the tag "Filter"; the
        // cast assumes that tag is only used for FilterDialogJavaVersion.
        if (getFragmentManager().findFragmentByTag("Filter") != null) {

            FilterDialogJavaVersion dialog = (FilterDialogJavaVersion) getFragmentManager().findFragmentByTag("Filter");

            if (dialog.isAdded()) {
                dialog.dismissAllowingStateLoss();
            } else {
                // Sends the user to the home screen instead of finishing, so the activity stays in
                // the back stack.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }

        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first closes whatever the flags mark as open, back layer before home layer. It
        // posts a sticky close event and clears the flag so the next press moves on. Each back
        // press is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isBackVisible){
                EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.BACK_COLOSE));
                isBackVisible = false;
            } else if(isHomeVisible) {
                EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.HOME_COLOSE));
                isHomeVisible = false;
            } else {

                // Double-press exit: first press at t=10000 with exitTime 0 gives 10000 > 2000, so
                // a toast shows and exitTime becomes 10000. A press at 11500 gives 1500 ≤ 2000,
                // and the activity finishes.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    UIUitls.showToast(R.string.click_again_to);
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always show
     * the toast.
     */
    private long exitTime = 0;

}
