package com.dalvitro.dalvitro;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity;
import com.dalvitro.dalvitro.view.activity.PickListActivity;
import com.dalvitro.dalvitro.view.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

import static com.dalvitro.dalvitro.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The list screens of the shop page (J17–J19) against the shop-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest {
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("shop.server.url", server.baseUrl());
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> BaseApplication.mSession.configInfo != null);
    }

    @After
    public void stopServer() {
        System.clearProperty("shop.server.url");
        server.stop();
    }

    private static int items(Activity activity, int recyclerId) {
        RecyclerView list = activity.findViewById(recyclerId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void earlyBirdListsThePresellProducts() throws Exception {
        Activity list = open(EarlyBirdActivity.class, new Intent().putExtra("title", "Pre-order"));
        waitFor(() -> items(list, R.id.rcv_product) == 2 + 1);
        assertEquals("Pre-order", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void picksListShowsTheCollectionsAndOpensOne() throws Exception {
        Activity picks = open(PickListActivity.class, new Intent().putExtra("title", "Editor's Picks"));
        RecyclerView list = picks.findViewById(R.id.rcv_picks);
        waitFor(() -> items(picks, R.id.rcv_picks) == 2 + 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(picks).getNextStartedActivity();
        assertEquals(PickDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("col1", next.getStringExtra("id"));
    }

    @Test
    public void pickDetailShowsTheDescriptionAndTheCollectionsProducts() throws Exception {
        Activity detail = open(PickDetailActivity.class, PickDetailActivity.Companion.navigator(RuntimeEnvironment.getApplication(), "Summer Edit", "col1", "Light pieces for warm days"));
        waitFor(() -> items(detail, R.id.rcv_product) == 4 + 1);
        assertEquals("Light pieces for warm days", ((TextView) detail.findViewById(R.id.tv_description)).getText().toString());
    }
}
