/*
 * Robolectric tests that open the product page, the all-reviews list, the image viewers, a
 * category list and the main tabs, tap their views, and check the toasts, started intents, dialogs
 * and the guest bag the server keeps. Each test opens an activity through helpers inherited from
 * the base class, waits until the loaded data shows in the views, then acts on them. guestBag
 * reads the server's private guest map by reflection, so bag checks see server state rather than
 * what the UI shows. After each test, endSession clears the session and the sticky EventBus
 * events, so a sign-in or reload posted in one test cannot reach the next.
 */
package com.dalvitro.dalvitro;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvitro.dalvitro.databinding.ViewProductImageBinding;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.AllReviewActivity;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.activity.ShowImageProductActivity;
import com.dalvitro.dalvitro.view.activity.ShowImageReviewActivity;
import com.dalvitro.dalvitro.view.customview.ShareBottomDialog;
import com.facebook.share.model.ShareLinkContent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import shopserver.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product page, all reviews, image viewers and the quick add-to-bag sheet against the shop-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProductJobsTest extends ShopServerTestBase {
    @After
    public void endSession() {
        clearSession();
        // Sticky events stay in the default EventBus after the test ends; a "login_in" left there
        // would be handed to the next test's subscribers as soon as they register for sticky
        // events.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Reloads the page as a sign-in's sticky event does, and answers the head row's size label once the row is bound again. */
    private static TextView reloaded(RecyclerView head) throws Exception {
        // Holding the current label lets the wait tell a row that was bound again from the old
        // row, which would still answer findViewById before the reload lands.
        View before = head.findViewById(R.id.tv_size);
        EventBus.getDefault().postSticky(new MessageEvent("login_in"));
        waitFor(() -> head.findViewById(R.id.tv_size) != before && head.findViewById(R.id.tv_size).isLaidOut());
        return head.findViewById(R.id.tv_size);
    }

    /** The guest bag the server holds (the app runs as one guest). */
    @SuppressWarnings("unchecked")
    private JsonArray guestBag() {
        try {
            // The guests map is private to Shop, so it is read by reflection; each value is one
            // guest's JsonObject, and the first one holding a "bag" is the bag the app uses.
            Field guests = Shop.class.getDeclaredField("guests");
            guests.setAccessible(true);
            for (JsonObject s : ((Map<String, JsonObject>) guests.get(server.shop)).values()) {
                if (s.has("bag")) return s.getAsJsonArray("bag");
            }
            // An empty array before any add lets checks such as size() == 1 simply keep waiting
            // instead of failing on null.
            return new JsonArray();
        } catch (ReflectiveOperationException e) {
            // Wrapping as unchecked lets guestBag be called inside waitFor lambdas.
            throw new IllegalStateException(e);
        }
    }

    private static ProductActivity openProduct(String id) throws Exception {
        // The one-argument form expects the page to show "Linen Wrap Dress", so it is only called
        // with p101.
        return openProduct(ProductActivity.Companion.navigator(RuntimeEnvironment.getApplication(), id), "Linen Wrap Dress");
    }

    private static ProductActivity openProduct(Intent intent, String name) throws Exception {
        ProductActivity page = open(ProductActivity.class, intent);
        View bottom = page.findViewById(R.id.ll_bottom);
        // The page counts as loaded only when the head row shows the name and the bottom Add to
        // Bag is enabled, which the product's variants arriving is what turns on.
        waitFor(() -> name.equals(text(page.findViewById(R.id.rcv_product), R.id.tv_name))
                && bottom.findViewById(R.id.bt_add_to_cart).isEnabled());
        return page;
    }

    /** The size chips' labels (the last child of flex_size is no chip). */
    private static List<String> chips(View head) {
        ViewGroup chips = head.findViewById(R.id.flex_size);
        List<String> labels = new ArrayList<>();
        // The loop stops one short of the child count to skip the last child; with four children,
        // indices 0 to 2 give three labels such as 36, 38, 40.
        for (int i = 0; i < chips.getChildCount() - 1; i++) labels.add(((TextView) chips.getChildAt(i)).getText().toString());
        return labels;
    }

    /** The drawable the head's heart shows. */
    private static int heart(View head) {
        // getCreatedFromResId gives the resource the heart's drawable came from, which the tests
        // compare against R.drawable ids.
        return shadowOf(((ImageView) head.findViewById(R.id.iv_save)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void productPageShowsTheProductAndAddsTheSizeToTheGuestBag() throws Exception {
        ProductActivity page = openProduct("p101");
        RecyclerView head = page.findViewById(R.id.rcv_product);
        // the quantity field shows the quantity in use, which Add to Bag sends and each row bound again keeps
        assertEquals("1", text(head, R.id.et_product_qty));
        // Two taps from the starting quantity of 1 give 3, the quantity the bag line must then
        // carry.
        head.findViewById(R.id.ib_add).performClick();
        head.findViewById(R.id.ib_add).performClick();
        assertEquals("3", text(head, R.id.et_product_qty));
        page.findViewById(R.id.ll_bottom).findViewById(R.id.bt_add_to_cart).performClick();
        waitFor(() -> guestBag().size() == 1);
        // The bag gets a single line for the chosen variant, and its quantity is the field's 3,
        // not one per tap.
        assertEquals("p101-1", guestBag().get(0).getAsJsonObject().get("variantId").getAsString());
        assertEquals(3, guestBag().get(0).getAsJsonObject().get("quantity").getAsInt());

        // each head row bound again shows the size label, under which the size popup opens; the popup relabels the chips in
        // the chosen country's sizes, which another colour and the next row keep; Size Chart opens the chart's page,
        // Description the description
        TextView size = reloaded(head);
        // The reload rebinds the head row, and the quantity field must still show 3 rather than
        // returning to 1.
        assertEquals("3", text(head, R.id.et_product_qty));
        ListPopupWindow countries = page.getMAdapter().getSizePopWindow();
        // The popup must be anchored to the new label instance; an anchor left on the old,
        // detached view would open the popup under a view no longer on screen.
        assertTrue("Size(US)".equals(size.getText().toString()) && size.getWidth() > 0 && countries.getAnchorView() == size);
        size.performClick();
        assertTrue(countries.isShowing());
        // Item 2 of the country list is the one whose labels the checks below expect (EU,
        // 36/38/40).
        countries.performItemClick(2);
        // Tapping colour 1 and then colour 0 checks that switching colour keeps the chosen
        // country's labels rather than resetting them to US.
        for (int colour : new int[] {1, 0}) {
            ((ViewGroup) head.findViewById(R.id.flex_color)).getChildAt(colour).performClick();
            assertEquals("Size(EU)", text(head, R.id.tv_size));
            assertEquals(Arrays.asList("36", "38", "40"), chips(head));
        }
        TextView again = reloaded(head);
        assertTrue("Size(EU)".equals(again.getText().toString()) && again.getWidth() > 0 && countries.getAnchorView() == again);
        head.findViewById(R.id.tv_size_chart01).performClick();
        // Size Chart starts an activity carrying the chart's address in the "url" extra.
        assertEquals("https://www.shop.example/fs/size-chart?type=apparel", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        head.findViewById(R.id.rl_description).performClick();
        // Description opens a dialog whose WebView is filled through loadDataWithBaseURL, so its
        // data holds the description text.
        WebView description = ShadowDialog.getLatestDialog().findViewById(R.id.wb_message);
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("linen wrap dress"));
    }

    @Test
    public void aRelatedProductsRowAndBuyPictureOpenItAndBackReturns() throws Exception {
        ProductActivity page = openProduct("p101");
        RecyclerView rows = page.findViewById(R.id.rcv_product);
        String[][] related = {{"p102", "Floral Midi Dress"}, {"p103", "Ribbed Tank Top"}};
        for (int i = 0; i < related.length; i++) {
            // Row 1 is the head row, so rows 2 and 3 are the two related products, in the order of
            // the related array.
            View row = row(rows, 2 + i);
            // Both the whole row and its buy image must start ProductActivity for the related
            // product's id.
            for (View tap : new View[] {row, row.findViewById(R.id.iv_buy)}) {
                tap.performClick();
                Intent next = shadowOf(page).getNextStartedActivity();
                assertEquals(related[i][0], next.getStringExtra("productId"));
                ProductActivity other = openProduct(next, related[i][1]);
                // Back must finish only the pushed page and leave the first page running
                // underneath it.
                other.onBackPressed();
                assertTrue(other.isFinishing() && !page.isFinishing());
            }
        }
        // the page's own variant is cleared (its bar asks for an arrival notice); the head row's Add to Bag and Buy Now add its size
        assertEquals("Arrival Notice", text(page.findViewById(R.id.ll_bottom), R.id.bt_buy));
        View head = row(rows, 1);
        List<Throwable> crashes = new ArrayList<>();   // RxJava hands an exception in an answer's callback to the thread, which closes the app
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions reaching the thread are collected instead of ending the run; the handler is
        // put back before the assertion so it does not outlive the test.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        head.findViewById(R.id.bt_add_to_cart).performClick();
        // Add to Bag makes a line of quantity 1; Buy Now then adds to that same line, so the
        // quantity becomes 2 rather than a second line appearing.
        waitFor(() -> guestBag().size() == 1 && guestBag().get(0).getAsJsonObject().get("quantity").getAsInt() == 1);
        head.findViewById(R.id.bt_buy).performClick();
        waitFor(() -> guestBag().get(0).getAsJsonObject().get("quantity").getAsInt() == 2);
        assertEquals("p101-1", guestBag().get(0).getAsJsonObject().get("variantId").getAsString());
        // Buy Now also goes on to the shopping cart.
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        Thread.currentThread().setUncaughtExceptionHandler(before);
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void theBagTakesNoMoreThanTheStockAndTheServersReasonIsShown() throws Exception {
        ProductActivity page = openProduct("p101");
        View add = page.findViewById(R.id.ll_bottom).findViewById(R.id.bt_add_to_cart);
        int shown = ShadowToast.shownToastCount();
        // Five single adds bring the line to 5; the toast count rising by one per answer shows
        // each reply arrived before the next tap.
        for (int n = 1; n <= 5; n++) {
            add.performClick();
            int want = n;   // each answer, with its toast, is in before the next tap
            waitFor(() -> guestBag().size() == 1 && guestBag().get(0).getAsJsonObject().get("quantity").getAsInt() == want
                    && ShadowToast.shownToastCount() == shown + want);
        }
        add.performClick();
        // The sixth add is refused, and the toast shows the server's own message while the bag
        // stays at 5.
        waitFor(() -> "Only 5 left in stock.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, guestBag().get(0).getAsJsonObject().get("quantity").getAsInt());

        // a size with no stock (M) turns the bottom bar to an arrival notice
        ((ViewGroup) page.findViewById(R.id.rcv_product).findViewById(R.id.flex_size)).getChildAt(1).performClick();
        View bottom = page.findViewById(R.id.ll_bottom);
        assertEquals("Arrival Notice", text(bottom, R.id.bt_buy));
        assertFalse(bottom.findViewById(R.id.bt_add_to_cart).isEnabled());
    }

    @Test
    public void saveTurnsTheHeartAndARemovalTurnsItBack() throws Exception {
        // The wishlist is tried only after signing the customer in, before the page is opened.
        signInDemoCustomer();
        ProductActivity page = openProduct("p101");
        View head = page.findViewById(R.id.rcv_product);
        head.findViewById(R.id.ll_save).performClick();
        // A save and its removal each show a toast and swap the heart, red when saved and black
        // after removal.
        waitFor(() -> "Added to your wishlist".equals(ShadowToast.getTextOfLatestToast()) && heart(head) == R.drawable.ic_save_red);
        head.findViewById(R.id.ll_save).performClick();
        waitFor(() -> "Removed from your wishlist".equals(ShadowToast.getTextOfLatestToast()) && heart(head) == R.drawable.ic_black);
    }

    @Test
    public void facebookShareLinksTheProductsSharePage() throws Exception {
        // The splash and the main screen load the app config and its share messages; the share
        // dialog's Facebook link is tried only once the message keyed RE006 is there.
        splashLoadsTheConfig();
        open(MainActivity.class, new Intent());
        waitFor(() -> BaseApplication.mSession.appConfig != null && BaseApplication.mSession.shareMessage.containsKey("RE006"));
        ProductActivity page = openProduct("p101");
        page.findViewById(R.id.rcv_product).findViewById(R.id.ll_share).performClick();
        // The dialog's view must exist before its listener is replaced, because the button tapped
        // below is found in that view.
        waitFor(() -> page.getShareBottomDialog().getView() != null);
        List<String> shared = new ArrayList<>();
        // The replacement listener records the link instead of handing it to Facebook.
        page.getShareBottomDialog().setOnShareSelect(new ShareBottomDialog.OnSelectShareMethod() {
            public void onFacebookShare(ShareLinkContent link) { shared.add(link.getContentUrl().toString()); }
            public void onInstagramShare(String imageUrl) { }
        });
        page.getShareBottomDialog().getView().findViewById(R.id.ib_facebook).performClick();
        // Pattern.quote makes the dots and slashes of the base URL literal; the link must end in
        // "i/share/" and one token of letters, digits, '-' or '_'.
        assertTrue(shared.get(0), shared.get(0).matches(Pattern.quote(server.baseUrl() + "i/share/") + "[-_0-9A-Za-z]+"));
    }

    @Test
    public void moreReviewsOpensAllReviewsWhosePhotosOpenFullScreen() throws Exception {
        ProductActivity page = openProduct("p101");
        // "(3)" at the end of the reviewer line means the three reviews have loaded.
        waitFor(() -> String.valueOf(text(page.findViewById(R.id.rcv_product), R.id.tv_review_by)).endsWith("(3)"));
        page.findViewById(R.id.bt_view_more_review).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AllReviewActivity.class.getName(), next.getComponent().getClassName());
        AllReviewActivity reviews = open(AllReviewActivity.class, next);
        RecyclerView list = reviews.findViewById(R.id.rcv_reviews);
        // The list holds one item more than the reviews, so three reviews give four items.
        waitFor(() -> list.getAdapter().getItemCount() == 3 + 1 && list.getChildCount() > 0);
        assertEquals("Lovely fabric, true to size.", text(list.getChildAt(0), R.id.tv_comment));
        list.getChildAt(0).findViewById(R.id.iv_01).performClick();
        Intent photos = shadowOf(reviews).getNextStartedActivity();
        ShowImageReviewActivity viewer = open(ShowImageReviewActivity.class, photos);
        // The first review's first photo opens a viewer paging through that review's two photos.
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.vp_product_images)).getAdapter().getCount());

        // a fourth review comes in; the customer signs in, whose sticky event reloads the page, and the reload lists it
        JsonObject review = server.shop.data.getAsJsonArray("reviews").get(2).getAsJsonObject().deepCopy();
        review.addProperty("id", "r9");
        server.shop.data.getAsJsonArray("reviews").add(review);
        signInDemoCustomer();
        EventBus.getDefault().postSticky(new MessageEvent("login_in"));
        try {
            View head = page.findViewById(R.id.rcv_product);
            waitFor(() -> String.valueOf(text(head, R.id.tv_review_by)).endsWith("(4)")
                    && ((RecyclerView) head.findViewById(R.id.rcv_reviews)).getAdapter().getItemCount() == 4 + 1);
            assertEquals(View.VISIBLE, head.findViewById(R.id.ll_review_container).getVisibility());
            head.findViewById(R.id.bt_view_more_review).performClick();
            assertEquals(AllReviewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The sticky event is removed even if a check fails, so it cannot reload pages in
            // later tests.
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Test
    public void eachProductPictureShowsOnceAndOpensTheFullScreenViewerOnItself() throws Exception {
        // Each entry is a product id, the name to wait for, and how many pictures its pager holds.
        for (String[] product : new String[][] {{"p101", "Linen Wrap Dress", "2"}, {"p103", "Ribbed Tank Top", "3"}}) {
            ProductActivity page = openProduct(ProductActivity.Companion.navigator(RuntimeEnvironment.getApplication(), product[0]), product[1]);
            ViewPager images = page.findViewById(R.id.vp_product_image);
            int pictures = Integer.parseInt(product[2]);
            assertEquals(pictures, images.getAdapter().getCount());
            List<Integer> tapped = new ArrayList<>();
            for (int i = 0; i < pictures; i++) {
                images.setCurrentItem(i, false);
                // Idling the main looper lets the pager bind the page it was just moved to before
                // its children are read.
                shadowOf(Looper.getMainLooper()).idle();
                // The pager keeps neighbouring pages as children too, so only the child whose
                // binding position equals i is tapped.
                for (int c = 0; c < images.getChildCount(); c++) {
                    ViewProductImageBinding picture = DataBindingUtil.getBinding(images.getChildAt(c));
                    if (picture.getPosition() != i) continue;
                    images.getChildAt(c).performClick();
                    ShowImageProductActivity viewer = open(ShowImageProductActivity.class, shadowOf(page).getNextStartedActivity());
                    ViewPager shown = viewer.findViewById(R.id.vp_product_images);
                    // The viewer's current item indexes its urlList extra, which gives the picture
                    // it opened on.
                    String opened = viewer.getIntent().getStringArrayListExtra("urlList").get(shown.getCurrentItem());
                    assertEquals(pictures, shown.getAdapter().getCount());
                    // Only the text after the last '/' is compared, so "a/b/x.jpg" and "c/x.jpg"
                    // match, and host or path prefixes may differ.
                    assertEquals(picture.getUrl().replaceAll(".*/", ""), opened.replaceAll(".*/", ""));
                    tapped.add(i);
                }
            }
            // One match per position, so the count equals the pictures only if each picture was
            // found and tapped.
            assertEquals(pictures, tapped.size());
        }
    }

    @Test
    public void quickBuyOnAListPicksTheVariantAndQuantityIntoTheBag() throws Exception {
        FragmentActivity list = open(CategoryDetailJAVAActivity.class, CategoryDetailJAVAActivity.navigator(RuntimeEnvironment.getApplication(), "c1", "Clothing", null));
        RecyclerView products = list.findViewById(R.id.rcv_product);
        // The category c1 shows five products plus one more item.
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 5 + 1 && products.getChildCount() > 0);
        products.getChildAt(0).findViewById(R.id.iv_buy).performClick();
        // The quick-buy sheet is a fragment tagged "edit"; its view is read only once it has been
        // created.
        waitFor(() -> {
            Fragment sheet = list.getSupportFragmentManager().findFragmentByTag("edit");
            return sheet != null && sheet.getView() != null;
        });
        View sheet = list.getSupportFragmentManager().findFragmentByTag("edit").getView();
        sheet.findViewById(R.id.ib_add).performClick();
        sheet.findViewById(R.id.ib_add).performClick();
        // Two adds give quantity 3; the sheet's buy puts the first variant in the bag with that
        // quantity.
        sheet.findViewById(R.id.bt_buy).performClick();
        waitFor(() -> guestBag().size() == 1);
        assertEquals("p101-1", guestBag().get(0).getAsJsonObject().get("variantId").getAsString());
        assertEquals(3, guestBag().get(0).getAsJsonObject().get("quantity").getAsInt());
        waitFor(() -> {
            // peekNextStartedActivity leaves the intent in place, so the wait can check it again
            // until the cart is started.
            Intent next = shadowOf(list).peekNextStartedActivity();
            return next != null && ShoppingCartActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void leavingTheHomeOrMeTabBeforeAQuickBuysAnswerDropsTheAnswer() throws Exception {
        for (int tab : new int[] {0, 3}) {   // the home tab's products, the Me tab's "you may like"
            for (boolean chosen : new boolean[] {false, true}) {   // before the product's variants arrive, or before the bag's answer
                ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabId", tab)).setup();
                int list = tab == 0 ? R.id.rcv_product_list : R.id.rcv_me;   // looked up on each pass: the home tab builds its lists once its menus arrive
                waitFor(() -> buyButton(main.get().findViewById(list)) != null);
                buyButton(main.get().findViewById(list)).performClick();
                // The bag's text before the tap lets the wait below notice the line arriving after
                // the activity is gone.
                String bag = guestBag().toString();
                if (chosen) {
                    waitFor(() -> {
                        Fragment sheet = main.get().getSupportFragmentManager().findFragmentByTag("edit");
                        return sheet != null && sheet.getView() != null;
                    });
                    main.get().getSupportFragmentManager().findFragmentByTag("edit").getView().findViewById(R.id.bt_buy).performClick();
                }
                // The activity is destroyed before the answer arrives; the test passes if the late
                // answer, dropped by the page, causes no crash.
                main.pause().stop().destroy();
                if (chosen) waitFor(() -> !guestBag().toString().equals(bag));   // the line is in the bag all the same
                // settle lets the pending answers finish before the next tab and choice begin.
                settle();
            }
        }
    }

    /** The buy button of the list's first product, once it is in and laid out (scrolling to it). */
    private static View buyButton(RecyclerView list) {
        // Returning null until the list has an adapter and a laid-out row lets waitFor keep
        // calling it.
        if (list == null || list.getAdapter() == null) return null;
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
            if (row == null) {
                // A row not yet laid out is scrolled to and null is returned; the next call finds
                // its holder.
                list.scrollToPosition(p);   // laid out by the next pass
                return null;
            }
            View buy = row.itemView.findViewById(R.id.iv_buy);
            // Rows without a visible buy image are passed over, so the first product that can be
            // quick-bought is returned.
            if (buy != null && buy.getVisibility() == View.VISIBLE) return buy;
        }
        return null;
    }
}
