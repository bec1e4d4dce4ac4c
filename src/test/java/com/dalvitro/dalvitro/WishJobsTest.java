/*
 * Drives the wishlist, browsing-history and more-like-this screens, liking and unliking products
 * from their rows. Each result is checked in the session's `allWannalistIds` and again by signing
 * in afresh, because the login answer carries the server's current wanna lists. The demo customer
 * starts with one liked product, `p102`.
 */
package com.dalvitro.dalvitro;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BrowHistoryActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.MoreLikeActivty;
import com.dalvitro.dalvitro.view.activity.WishListActivity;
import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.entity.WannaListEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wishes: more like this, browsing history and the wishlist, liking products against the shop-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WishJobsTest extends ShopServerTestBase {
    /**
     * Runs before the base class stops the server. Together with a new server per test, this makes
     * each test start from the server's initial data.
     */
    @After
    public void endSession() {
        clearSession();
    }

    /** Signs the demo customer in as the app does and answers the liked product ids the server returns. */
    private static List<String> signIn() throws Exception {
        // The ids come from every wanna list the login answer holds, in the server's order. They
        // replace the session's set, so the screens start from the server's likes. Calling this
        // again later reads the server's current state.
        LoginInEntity in = signInDemoCustomer();
        List<String> ids = new ArrayList<>();
        for (WannaListEntity w : in.wannaLists) ids.addAll(w.productIds);
        BaseApplication.mSession.allWannalistIds.clear();
        BaseApplication.mSession.allWannalistIds.addAll(ids);
        return ids;
    }

    /** Waits for the list to show this many products (plus its footer row when not empty). */
    private static RecyclerView listOf(Activity screen, int id, int items) throws Exception {
        RecyclerView list = screen.findViewById(id);
        // A non-empty list adds one footer row, so two products give a count of 3 while an empty
        // list gives 0. Requiring a child view lets callers use `getChildAt(0)` right away.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == (items == 0 ? 0 : items + 1) && (items == 0 || list.getChildCount() > 0));
        return list;
    }

    @Test
    public void wishlistShowsTheLikedProductAndUnlikingRemovesItOnTheServer() throws Exception {
        signIn();
        WishListActivity wish = open(WishListActivity.class, new Intent());
        RecyclerView list = listOf(wish, R.id.rcv_product, 1);
        // The only liked product is unliked here. So the session empties, and a fresh sign-in
        // returns no ids.
        list.getChildAt(0).findViewById(R.id.ib_like).performClick();
        waitFor(() -> BaseApplication.mSession.allWannalistIds.isEmpty());
        assertEquals(new ArrayList<String>(), signIn());
    }

    @Test
    public void clearingTheWishlistEmptiesItOnTheServerAndOnScreen() throws Exception {
        signIn();
        // Liking `p101` through the API, before the screen opens, gives the wishlist two products.
        // The `tv_right` and `tv_romove` taps then clear it.
        api().likeProductV2("p101").execute();
        WishListActivity wish = open(WishListActivity.class, new Intent());
        listOf(wish, R.id.rcv_product, 2);
        wish.findViewById(R.id.tv_right).performClick();
        wish.findViewById(R.id.tv_romove).performClick();
        listOf(wish, R.id.rcv_product, 0);
        assertEquals(new ArrayList<String>(), signIn());
    }

    @Test
    public void browsingHistoryListsViewedProductsNewestFirstAndLikesThem() throws Exception {
        signIn();
        api().productDetail2("p103", null).execute();
        // `p101` is viewed after `p103`, so it heads the newest-first history at row 0. Liking
        // that row makes `p101` the first id the server returns, still alongside `p102`.
        api().productDetail2("p101", null).execute();
        BrowHistoryActivity history = open(BrowHistoryActivity.class, new Intent());
        RecyclerView list = listOf(history, R.id.rcv_product, 2);
        list.getChildAt(0).findViewById(R.id.ib_like).performClick();
        waitFor(() -> BaseApplication.mSession.allWannalistIds.contains("p101"));
        List<String> held = signIn();
        assertEquals("p101", held.get(0));
        assertTrue(held.contains("p102"));
    }

    @Test
    public void aGuestWhoTapsLikeIsSentToSignInAndNothingIsSaved() throws Exception {
        // No sign-in happens before the view and the tap. The like tap only starts the sign-in
        // screen, so the later sign-in still finds just `p102`.
        api().productDetail2("p101", null).execute();
        BrowHistoryActivity history = open(BrowHistoryActivity.class, new Intent());
        RecyclerView list = listOf(history, R.id.rcv_product, 1);
        list.getChildAt(0).findViewById(R.id.ib_like).performClick();
        assertEquals(LoginBtfeelActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, signIn().size());
    }

    @Test
    public void moreLikeThisListsRelatedProductsAndLikesOne() throws Exception {
        signIn();
        // Unliking `p102` and clearing the session start both sides empty. The single like must
        // then come from the related list, and it must not be `p101`, the product the list is
        // about.
        api().unlikeProductV2("p102").execute();
        BaseApplication.mSession.allWannalistIds.clear();
        MoreLikeActivty more = open(MoreLikeActivty.class, new Intent().putExtra("productId", "p101"));
        RecyclerView list = more.findViewById(R.id.rcv_product_list);
        waitFor(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.ib_like).performClick();
        waitFor(() -> BaseApplication.mSession.allWannalistIds.size() == 1);
        List<String> held = signIn();
        assertEquals(1, held.size());
        assertTrue(!held.contains("p101"));
    }
}
