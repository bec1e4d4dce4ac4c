/*
 * Drives the launcher activity and the bottom-tab shell under Robolectric against the test shop
 * server from ShopServerTestBase, and checks what lands in the static BaseApplication.mSession.
 * The first three tests cover the server's config, a sign-in from the email and password cached in
 * ACache, and an update dialog when the served minimum version is too high. splashOpensMain builds
 * a SplashActivity and polls until that splash queues a start of MainActivity. The sign-in test
 * calls it twice, changing only the cached email between runs. Because mSession is static, the
 * @After hook calls the inherited clearSession so one test's login or config cannot reach the
 * next.
 */
package com.dalvitro.dalvitro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.SplashActivity;
import com.dalvitro.data.utils.ACache;
import com.dalvitro.data.utils.DesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher screen against the shop-server stand-in, then the bottom-tab shell. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ShopServerTestBase {
    @After
    public void endSession() {
        clearSession();
    }

    /** Runs the launcher screen until it opens the main screen. */
    private static void splashOpensMain() throws Exception {
        // Drops intents queued by an earlier run, so the wait below can only be met by this splash
        // starting MainActivity, not by one left over from the first call in the sign-in test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> {
            Intent next = shadowOf(splash.get()).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void splashLoadsTheServersConfigThenOpensTheMainScreen() throws Exception {
        splashOpensMain();
        assertNotNull(BaseApplication.mSession.configInfo);
        // The served config carries this value; the update test raises it to 999 to force the
        // other branch.
        assertEquals("100", BaseApplication.mSession.configInfo.androidAppMinV);
    }

    @Test
    public void splashSignsTheCachedCustomerInWithItsKeyButNotAnUnknownOne() throws Exception {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // Credentials are cached DES-encrypted under these keys, the form the splash reads back;
        // the password stays the same for both runs and only the email changes.
        cache.put("email", DesUtil.encryptDES("nobody@shop.test"));
        cache.put("password", DesUtil.encryptDES("demo1234"));
        splashOpensMain();
        // Checked as soon as MainActivity is queued, while the known customer's sign-in below is
        // polled for separately rather than asserted at once.
        assertFalse(BaseApplication.mSession.hasLogin());

        cache.put("email", DesUtil.encryptDES("demo@shop.test"));
        splashOpensMain();
        waitFor(() -> BaseApplication.mSession.hasLogin());
        assertEquals("c1001", BaseApplication.mSession.customer.id);
        assertTrue(BaseApplication.mSession.allWannalistIds.contains("p102"));
    }

    @Test
    public void aMinimumVersionAboveTheAppsAsksForAnUpdate() throws Exception {
        // Raises the served config's minimum Android version before the splash starts, so its
        // version check shows the update dialog instead of moving on.
        server.shop.data.getAsJsonObject("config").addProperty("android-app-min-v", "999");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Update Version", title.getText().toString());
        // The skip countdown runs out, and the main screen still stays closed.
        for (int i = 0; i < 50; i++) {
            // Fifty rounds advance the main looper by 100 ms each, 5 seconds of clock in all, with
            // 20 ms of real sleep per round so work on other threads can post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void theTabIdExtraSelectsThatTab() {
        Intent intent = new Intent().putExtra("tabId", 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ViewPager pager = main.get().findViewById(R.id.vp_container);
        assertEquals(1, pager.getCurrentItem());
        // newIntent hands a second intent to the running activity, whose existing pager must move
        // from page 1 to page 3.
        main.newIntent(new Intent().putExtra("tabId", 3));
        assertEquals(3, pager.getCurrentItem());
    }
}
