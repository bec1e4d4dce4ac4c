/*
 * Drives the showings screens through Robolectric against this test's shop server: the Shows tab,
 * a showing's detail with its like and comment popup, posting a new showing, and the Me tab's own
 * and liked showings, plus the shop tab and the legacy product page. Results are checked on screen
 * and in the server's live JSON data, which `showing` searches by id. Each test starts after the
 * launcher screen has loaded the config. Most tests sign the demo customer in. Each next screen is
 * reached by taking the intent the previous screen started and opening it with `open`.
 */
package com.dalvitro.dalvitro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LikesActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.PostActivity;
import com.dalvitro.dalvitro.view.activity.ProductDetailActivity;
import com.dalvitro.dalvitro.view.activity.ShowActivity;
import com.dalvitro.dalvitro.view.activity.SmilarActivity;
import com.dalvitro.dalvitro.view.activity.VoteShowActivity;
import com.dalvitro.dalvitro.view.adapter.ShopFragmentAdapter;
import com.dalvitro.dalvitro.view.fragment.ShopFragment;
import com.dalvitro.dalvitro.view.fragment.VoteFragment;
import com.garrivan.domain.entity.ShowingComment;
import com.garrivan.domain.utils.DateUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shows and the screens no caller reaches against the shop-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShowingJobsTest extends ShopServerTestBase {
    @Before
    public void loadTheConfig() throws Exception {
        splashLoadsTheConfig();
    }

    @After
    public void endSession() {
        clearSession();
    }

    /** The screen the activity started last, opened. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Robolectric removes the intent from the started-activity queue, so two calls on the same
        // activity return successive screens.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent's component is checked before `open` runs, because `open` calls `setClass`,
        // which would overwrite a wrong component and silently open the expected screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Hosts the fragment in MainActivity over its tabs. */
    private static <T extends Fragment> T host(T fragment) {
        // Builds a new `MainActivity` on each call. `commitNow` attaches the fragment
        // synchronously, so `getView()` can be used as soon as this returns.
        FragmentActivity main = open(MainActivity.class, new Intent());
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Waits for the list to hold this many rows and to have laid out the one at position. */
    private static View row(RecyclerView list, int rows, int position) throws Exception {
        // Waiting for the exact count, not for any rows, means the server's answer has landed. In
        // the tests, `3 + 1` means three showings plus one extra row. Unlike the base class's
        // `row`, this does not scroll, so the position must already be laid out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the server's current data, not a copy taken at the start, so it reflects every request
     * made so far. An id absent from `showings` yields null.
     */
    private JsonObject showing(String id) {
        for (JsonElement e : server.shop.data.getAsJsonArray("showings")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean likedByDemo(String id) {
        // Matches the quoted id inside the serialized `likedBy` array, so a longer id such as
        // `c10010` would not count. `c1001` is the id the server records for the demo customer
        // (see the `customerId` check in the posting test).
        return showing(id).getAsJsonArray("likedBy").toString().contains("\"c1001\"");
    }

    @Test
    public void showsTabListsTheFirstRangesShowingsAndLikesOne() throws Exception {
        signInDemoCustomer();
        VoteFragment shows = host(new VoteFragment());
        // Position 1 is the second showing, `sh102`. The like goes out asynchronously, so the test
        // waits on the server's `likedBy` list before reading `likeNum`.
        View second = row(shows.getView().findViewById(R.id.rcv_shop), 3 + 1, 1);
        second.findViewById(R.id.liner_like).performClick();
        waitFor(() -> likedByDemo("sh102"));
        assertEquals(7, showing("sh102").get("likeNum").getAsInt());
    }

    @Test
    public void showingDetailUnlikesAndTakesAComment() throws Exception {
        signInDemoCustomer();
        VoteFragment shows = host(new VoteFragment());
        // Position 0 opens `sh101`, which the demo customer already likes. That is why its detail
        // first reads 14 likes and the like control then takes it down to 13.
        row(shows.getView().findViewById(R.id.rcv_shop), 3 + 1, 0).performClick();
        VoteShowActivity detail = next(shows.getActivity(), VoteShowActivity.class);
        TextView likes = detail.findViewById(R.id.tv_like);
        waitFor(() -> "14".equals(likes.getText().toString()));
        detail.findViewById(R.id.linear_like).performClick();
        waitFor(() -> "13".equals(likes.getText().toString()));
        assertTrue(!likedByDemo("sh101"));
        detail.findViewById(R.id.linear_comment).performClick();
        // The comment box is a `PopupWindow`, not an activity, so it is reached through the
        // application shadow's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_comment)).setText("Where is the tote from?");
        popup.findViewById(R.id.tv_send).performClick();
        ListView comments = popup.findViewById(R.id.list_comment);
        // The showing already has one comment, so the first sent comment lands at index 1 and the
        // second at index 2. The header then reads the count 3, a space, and the localized
        // `comment` string.
        waitFor(() -> comments.getAdapter().getCount() == 2);
        assertEquals("Where is the tote from?", ((ShowingComment) comments.getAdapter().getItem(1)).comments);
        ((EditText) popup.findViewById(R.id.et_comment)).setText("Does the tank top run small?");
        popup.findViewById(R.id.tv_send).performClick();
        waitFor(() -> comments.getAdapter().getCount() == 3);
        assertEquals("Does the tank top run small?", ((ShowingComment) comments.getAdapter().getItem(2)).comments);
        assertEquals("3 " + detail.getString(R.string.comment), ((TextView) popup.findViewById(R.id.tv_comments)).getText().toString());
    }

    /** Opens the Shows tab's showing at this position, then its products from its detail, whose first product is named so. */
    private static SmilarActivity productsOf(VoteFragment shows, int rows, int position, String firstName) throws Exception {
        // In the detail's product list, the first product sits at position 1, which is why the
        // wait and the clicks use that position. The name check shows that this showing's own
        // products have loaded.
        row(shows.getView().findViewById(R.id.rcv_shop), rows, position).performClick();
        VoteShowActivity detail = next(shows.getActivity(), VoteShowActivity.class);
        RecyclerView head = detail.findViewById(R.id.rcv_product);
        waitFor(() -> head.findViewHolderForAdapterPosition(1) != null && firstName.equals(
                ((TextView) head.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString()));
        // `performClick` fires even on a view that is not shown. The height check makes sure the
        // control is actually laid out and visible before it is clicked.
        assertTrue(head.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.liner_more).getHeight() > 0);
        head.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.liner_more).performClick();
        return next(detail, SmilarActivity.class);
    }

    @Test
    public void aShowingsProductsOpenFromItsDetailAndOneIsLiked() throws Exception {
        signInDemoCustomer();
        // `sh102`'s first product is "Canvas Sneakers". Its product screen holds one product plus
        // an extra row, and liking row 0 adds `p201` to the session's liked ids.
        SmilarActivity products = productsOf(host(new VoteFragment()), 3 + 1, 1, "Canvas Sneakers");
        row(products.findViewById(R.id.rcv_product), 1 + 1, 0).findViewById(R.id.ib_like).performClick();
        waitFor(() -> BaseApplication.mSession.allWannalistIds.contains("p201"));
    }

    @Test
    public void postingAShowingWithTwoBoughtProductsAndAPhotoListsItFirstWithItsProducts() throws Exception {
        signInDemoCustomer();
        VoteFragment shows = host(new VoteFragment());
        // The control with id `iv_like` on the Shows tab starts `ShowActivity`, the posting
        // screen.
        shows.getView().findViewById(R.id.iv_like).performClick();
        ShowActivity post = next(shows.getActivity(), ShowActivity.class);
        GridView bought = post.findViewById(R.id.mgv_products);
        // The test waits for both the adapter count of five and five created child views, because
        // `getChildAt` only returns views the grid has laid out. The two clicks pick the first two
        // bought products.
        waitFor(() -> bought.getAdapter() != null && bought.getAdapter().getCount() == 5 && bought.getChildCount() == 5);
        bought.getChildAt(0).performClick();
        bought.getChildAt(1).performClick();

        // Permissions are granted first so that the photo tap starts the cropper for a result;
        // `pickPhoto` takes that started intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        post.findViewById(R.id.iv_add_photo).performClick();
        pickPhoto(post, "look.png");

        ((EditText) post.findViewById(R.id.et_comments)).setText("Love it!");
        post.findViewById(R.id.tv_right).performClick();
        // The short text "Love it!" is refused with this toast and nothing is posted. The longer
        // description below is accepted.
        assertEquals(post.getString(R.string.show_detail_write_des), ShadowToast.getTextOfLatestToast());
        String text = "The wrap dress with a tank under it, perfect for a cool morning walk.";
        ((EditText) post.findViewById(R.id.et_comments)).setText(text);
        post.findViewById(R.id.tv_right).performClick();
        // The screen finishes only after the post has gone through, so `isFinishing` marks the
        // server's answer.
        waitFor(post::isFinishing);
        // The new showing is appended to the server's array at index 4, after the four showings it
        // held before.
        JsonObject added = server.shop.data.getAsJsonArray("showings").get(4).getAsJsonObject();
        assertEquals(text, added.get("comments").getAsString());
        assertEquals("c1001", added.get("customerId").getAsString());

        // A fresh Shows tab now lists four showings plus the extra row. The new showing is at
        // position 0, and its first product is "Ribbed Tank Top".
        SmilarActivity products = productsOf(host(new VoteFragment()), 4 + 1, 0, "Ribbed Tank Top");
        row(products.findViewById(R.id.rcv_product), 2 + 1, 1);
        // The posted showing's product list holds its two picked products plus a row; the second
        // product is `p102`.
        assertEquals("p102", products.getMAdapter().getProducts().get(1).id);
    }

    @Test
    public void meTabOpensMyShowings() throws Exception {
        signInDemoCustomer();
        // Tab id 3 opens the Me tab. Its views appear only after the activity starts, hence the
        // wait before `findViewById`.
        Activity main = open(MainActivity.class, new Intent().putExtra("tabId", 3));
        waitFor(() -> main.findViewById(R.id.rl_shows) != null);
        main.findViewById(R.id.rl_shows).performClick();
        PostActivity mine = next(main, PostActivity.class);
        row(mine.findViewById(R.id.rcv_product), 1 + 1, 0);
    }

    @Test
    public void meTabOpensLikedShowingsAndUnlikesOne() throws Exception {
        signInDemoCustomer();
        Activity main = open(MainActivity.class, new Intent().putExtra("tabId", 3));
        // Waiting for the likes counter to read "1" ensures the tab has loaded the signed-in
        // customer's data before the tap. That one liked showing is `sh101`, which the row click
        // then unlikes.
        waitFor(() -> main.findViewById(R.id.liner_likes) != null && "1".equals(text(main, R.id.tv_likes)));
        main.findViewById(R.id.liner_likes).performClick();
        LikesActivity liked = next(main, LikesActivity.class);
        row(liked.findViewById(R.id.rcv_product), 1 + 1, 0).findViewById(R.id.liner_like).performClick();
        waitFor(() -> !likedByDemo("sh101"));
    }

    @Test
    public void shopFragmentHostedInMainShowsItsSections() throws Exception {
        // This test runs as a guest. The section list shows three sections plus an extra row, and
        // the three product lists are waited on separately from the row count.
        ShopFragment shop = host(new ShopFragment());
        RecyclerView sections = shop.getView().findViewById(R.id.rcv_shop);
        waitFor(() -> sections.getAdapter().getItemCount() == 3 + 1);
        ShopFragmentAdapter adapter = (ShopFragmentAdapter) sections.getAdapter();
        waitFor(() -> adapter.newArrivalProducts != null && adapter.trendingNowProducts != null && adapter.preOrderProducts != null);
        assertEquals(9, adapter.newArrivalProducts.size());
        assertEquals("p102", adapter.trendingNowProducts.get(0).id);

        // A refresh that fails after the user has left the tab is dropped.
        server.stop();
        // With the server stopped, this refresh fails. The fragment is removed before the failure
        // is delivered, and `settle` then runs the looper so that it arrives. The test passes if
        // nothing throws.
        shop.getData();
        shop.getParentFragmentManager().beginTransaction().remove(shop).commitNow();
        settle();
    }

    @Test
    public void legacyProductDetailOpensByItsNavigator() throws Exception {
        // `navigator` builds the intent for product `p101`. Position 1 of the list is the head row
        // carrying `tv_name`.
        Activity detail = open(ProductDetailActivity.class,
                ProductDetailActivity.navigator(RuntimeEnvironment.getApplication(), "p101", null, "test"));
        RecyclerView rows = detail.findViewById(R.id.rcv_product);
        row(rows, 1);
        waitFor(() -> detail.findViewById(R.id.tv_name) != null
                && "Linen Wrap Dress".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));

        // A pre-order's period runs to the pre-sale's end.
        Activity preOrder = open(ProductDetailActivity.class,
                ProductDetailActivity.navigator(RuntimeEnvironment.getApplication(), "p202", null, "test"));
        RecyclerView preRows = preOrder.findViewById(R.id.rcv_product);
        row(preRows, 1);
        waitFor(() -> preOrder.findViewById(R.id.tv_pre_order_time) != null);
        // The expected end is the same millisecond value passed through `DateUtils.formatDate2`,
        // so the check holds whatever format that method produces.
        assertTrue(text(preOrder, R.id.tv_pre_order_time).endsWith("-" + DateUtils.formatDate2(4102444800000L)));
    }

    @Test
    public void theLegacyProductDetailKeepsThePickedSizeWhenItsHeadIsDrawnAgain() throws Exception {
        signInDemoCustomer();
        Activity detail = open(ProductDetailActivity.class,
                ProductDetailActivity.navigator(RuntimeEnvironment.getApplication(), "p201", null, "test"));
        RecyclerView rows = detail.findViewById(R.id.rcv_product);
        row(rows, 1);
        // The size row has four size chips plus one more child. Index 1 is the second size, 38.
        waitFor(() -> sizes(rows) != null && sizes(rows).getChildCount() == 4 + 1);
        sizes(rows).getChildAt(1).performClick();   // size 38 instead of the first, 37
        server.stop();
        // With the server stopped, the save request fails, which shows `net_unavailable` and
        // redraws the head row.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_save).performClick();   // the like fails offline, and the head is drawn again
        // No pending adapter updates and no requested layout mean the redrawn head row is the one
        // `sizes` now returns. Otherwise the old row could pass the check.
        waitFor(() -> shows(detail, detail.getString(R.string.net_unavailable)) && !rows.hasPendingAdapterUpdates() && !rows.isLayoutRequested()
                && sizes(rows) != null && sizes(rows).getChildCount() == 4 + 1);
        TextView picked = (TextView) sizes(rows).getChildAt(1);
        assertEquals("38", picked.getText().toString().trim());
        // White text is the color the test expects on the picked chip, so size 38 is still marked
        // after the redraw.
        assertEquals(detail.getResources().getColor(R.color.white), picked.getCurrentTextColor());
    }

    /** The size chips of the legacy product page's head row (position 1), while that row is laid out. */
    private static ViewGroup sizes(RecyclerView rows) {
        // The head row returns null while it is not laid out, which lets `waitFor` keep polling
        // instead of failing.
        RecyclerView.ViewHolder head = rows.findViewHolderForAdapterPosition(1);
        return head == null ? null : head.itemView.findViewById(R.id.flex_size);
    }
}
