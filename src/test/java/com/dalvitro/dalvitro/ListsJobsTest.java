/*
 * Opens the shop page's list screens in Robolectric against a running shop server and waits until
 * each list fills with the expected number of entries. Before every test the base class runs the
 * splash screen to load the app config. Deep-link and navigator tests start their target from that
 * splash and hand the started intent to open(). The outfits test also signs in, likes a look and
 * adds looks to the bag, counting bag openings through the started list that cartsOpened fills.
 */
package com.dalvitro.dalvitro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.dalvitro.utils.DeepLinkUtils;
import com.dalvitro.dalvitro.utils.NavigatorUtils;
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity;
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity;
import com.dalvitro.dalvitro.view.activity.ExclusiveV2Activity;
import com.dalvitro.dalvitro.view.activity.OutfitsActivity;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity;
import com.dalvitro.dalvitro.view.activity.PickListActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.garrivan.domain.entity.DeepLinkEntity;
import com.garrivan.domain.entity.OutfitsProductModle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The list screens of the shop page against the shop-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest extends ShopServerTestBase {
    /**
     * The launching activity for deep links and NavigatorUtils; its started intents are read back
     * through its shadow.
     */
    private Activity splash;
    /**
     * JUnit creates a new instance for each test, so this list starts empty per test and collects
     * across every cartsOpened call within it.
     */
    private final List<String> started = new ArrayList<>();

    @Before
    public void loadTheConfig() throws Exception {
        splash = splashLoadsTheConfig();
    }

    @After
    public void endSession() {
        clearSession();
    }

    /** How often the bag screen has been started (Robolectric hands each started screen out once). */
    private int cartsOpened(Activity screen) {
        // Drains every started intent into started, because each is handed out only once. E.g. the
        // first call sees one bag start and returns 1; after one more bag start the next call
        // returns 2, even though the first intent was already taken.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) started.add(next.getComponent().getClassName());
        return Collections.frequency(started, ShoppingCartActivity.class.getName());
    }

    /**
     * Returns null until a fragment tagged "edit" has been added and has built its view, so
     * waitFor(sheet != null) waits for the colour and size sheet.
     */
    private static View sheet(FragmentActivity screen) {
        Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("edit");
        return sheet == null ? null : sheet.getView();
    }

    @Test
    public void earlyBirdListsThePresellProducts() throws Exception {
        Activity list = open(EarlyBirdActivity.class, new Intent().putExtra("title", "Pre-order"));
        // Written as two presell products plus one more list item.
        waitFor(() -> items(list, R.id.rcv_product) == 2 + 1);
        assertEquals("Pre-order", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void picksListShowsTheCollectionsAndOpensOne() throws Exception {
        Activity picks = open(PickListActivity.class, new Intent().putExtra("title", "Editor's Picks"));
        RecyclerView list = picks.findViewById(R.id.rcv_picks);
        // The row at position 0 must also be bound, since it is clicked next.
        waitFor(() -> items(picks, R.id.rcv_picks) == 2 + 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(picks).getNextStartedActivity();
        assertEquals(PickDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("col1", next.getStringExtra("id"));

        // With the server stopped, the next screen's load fails and the screen must show the
        // net_unavailable text.
        server.stop();   // a page that fails says so
        Activity offline = open(PickListActivity.class, new Intent());
        waitFor(() -> shows(offline, offline.getString(R.string.net_unavailable)));
    }

    @Test
    public void pickDetailShowsTheDescriptionAndTheCollectionsProducts() throws Exception {
        // The navigator takes title, collection id and description; the description is shown as
        // given, and the list holds four products plus one more item.
        Activity detail = open(PickDetailActivity.class, PickDetailActivity.Companion.navigator(RuntimeEnvironment.getApplication(), "Summer Edit", "col1", "Light pieces for warm days"));
        waitFor(() -> items(detail, R.id.rcv_product) == 4 + 1);
        assertEquals("Light pieces for warm days", ((TextView) detail.findViewById(R.id.tv_description)).getText().toString());
    }

    @Test
    public void theExclusiveDeepLinkListsTheCategorysProductsUnderItsName() throws Exception {
        // The link's name becomes the screen title, and category c1 lists five products.
        DeepLinkUtils.getInstance().deepLink(splash, "app-link://link.example/exclusive?id=c1&name=Clothing");
        Activity list = open(ExclusiveV2Activity.class, shadowOf(splash).getNextStartedActivity());
        waitFor(() -> items(list, R.id.rcv_product) == 5 + 1);
        assertEquals("Clothing", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void flashDealsListEveryZonesProductsThenOneZones() throws Exception {
        DeepLinkEntity flashDeals = new DeepLinkEntity();
        // A deep-link entity of type 12 leads to BestCrazyPriceActivity, as the next started
        // screen shows.
        flashDeals.type = 12;
        NavigatorUtils.Companion.navigate(flashDeals, splash);
        Activity deals = open(BestCrazyPriceActivity.class, shadowOf(splash).getNextStartedActivity());
        GridView zones = deals.findViewById(R.id.grid_view);
        // Two zones in the grid; the first list holds five products from every zone, and picking
        // zone 0 narrows it to three.
        waitFor(() -> zones.getAdapter() != null && zones.getAdapter().getCount() == 2 && items(deals, R.id.rcv_product) == 5 + 1);
        assertEquals("Flash Deals", ((TextView) deals.findViewById(R.id.tv_title)).getText().toString());
        // Fires the grid's item listener for position 0 without a row view.
        zones.performItemClick(null, 0, 0);
        waitFor(() -> items(deals, R.id.rcv_product) == 3 + 1);
    }

    @Test
    public void outfitsListTheLooksAndASignedInLikeIsKept() throws Exception {
        DeepLinkUtils.getInstance().deepLink(splash, "app-link://link.example/qutfits?name=Outfits");
        FragmentActivity looks = (FragmentActivity) open(OutfitsActivity.class, shadowOf(splash).getNextStartedActivity());
        waitFor(() -> items(looks, R.id.rcv_product) == 3 + 1);
        AppApi api = api();
        // Signing in after the list has loaded means the like is made as the signed-in customer.
        signInDemoCustomer();
        RecyclerView list = looks.findViewById(R.id.rcv_product);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // After the like, the row must show "16" while the server must report the look as liked
        // with likeNum 13; an IOException counts as not yet, so polling goes on.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.liner_like).performClick();
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && "16".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_good)).getText().toString()));
        waitFor(() -> {
            try {
                OutfitsProductModle.ResultBean first = api.relatedOutfits(0, 10).execute().body().result.get(0);
                return first.isLiked && first.collection.likeNum == 13;
            } catch (java.io.IOException e) {
                return false;
            }
        });
        View look = list.findViewHolderForAdapterPosition(0).itemView;
        // The shop button must add every product of the look to the bag and open the bag screen
        // once.
        look.findViewById(R.id.tv_shop).performClick();
        waitFor(() -> "p101-1x1 p301-1x1 ".equals(bagLines()) && cartsOpened(looks) == 1);
        look.findViewById(R.id.tv_color_size01).performClick();
        waitFor(() -> sheet(looks) != null);
        ((EditText) sheet(looks).findViewById(R.id.et_product_qty)).setText("0");
        sheet(looks).findViewById(R.id.bt_buy).performClick();
        assertEquals("Qty. is  inViable.", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet(looks).findViewById(R.id.et_product_qty)).setText("1");
        sheet(looks).findViewById(R.id.bt_buy).performClick();
        waitFor(() -> "p101-1x2 p301-1x1 ".equals(bagLines()) && cartsOpened(looks) == 2);
    }
}
