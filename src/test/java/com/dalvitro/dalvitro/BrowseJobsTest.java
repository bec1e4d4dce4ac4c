/*
 * Drives the shop's browsing screens under Robolectric against the test shop server: the Home tab
 * with its sections, promotions and drawer, the Category and Me tabs, and the list, search and
 * collection screens. Each test starts after the inherited splashLoadsTheConfig step, opens a
 * screen with open, then polls with waitFor until the server's replies have been drawn. Taps are
 * checked through the shadow's queue of started intents, and opens takes the next one and can go
 * on to open the started list. sortBy, filterBy and chip drive any list screen's sort bar, filter
 * drawer and rcv_product list, and firstProduct and products read that list's
 * ProductCollectionAdapter.
 */
package com.dalvitro.dalvitro;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity;
import com.dalvitro.dalvitro.view.activity.OutfitsActivity;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.SearchActivity;
import com.dalvitro.dalvitro.view.activity.SearchResultActivity;
import com.dalvitro.dalvitro.view.activity.TrendingNowActivity;
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter;
import com.garrivan.domain.entity.ProductEntity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.itheima.wheelpicker.WheelPicker;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing, the tabs and the Home drawer's currency row against the shop-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest extends ShopServerTestBase {
    @Before
    public void loadTheConfig() throws Exception {
        // Runs before every test, so each screen opens with the session already holding what the
        // splash loads.
        splashLoadsTheConfig();
    }

    private static String firstProduct(Activity list) {
        ProductCollectionAdapter adapter = (ProductCollectionAdapter) ((RecyclerView) list.findViewById(R.id.rcv_product)).getAdapter();
        // Reads the adapter's data rather than the laid-out rows, so products scrolled off screen
        // still count; an empty list gives null.
        return adapter.getProducts().isEmpty() ? null : adapter.getProducts().get(0).id;
    }

    /** The list's product ids in their order, each followed by a space. */
    private static String products(Activity list) {
        StringBuilder ids = new StringBuilder();
        // An empty list yields the empty string, which the Olive-then-canvas filter step compares
        // against.
        for (ProductEntity p : ((ProductCollectionAdapter) ((RecyclerView) list.findViewById(R.id.rcv_product)).getAdapter()).getProducts()) ids.append(p.id).append(' ');
        return ids.toString();
    }

    /** Opens the list's sort popup (once its choices have arrived) and picks the given row. */
    private static void sortBy(Activity list, int row) throws Exception {
        assertTrue(shows(list.findViewById(R.id.ll_sort), "Sort"));
        // The tap is repeated on every poll because the popup only appears once its sort choices
        // have arrived, and the latest popup is read from the application, not from this activity.
        waitFor(() -> {
            list.findViewById(R.id.ll_sort).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        ListView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_sortby);
        // Passes the row as both position and id with no view; row 4 on the same nine products
        // gives exactly the reverse of row 3's order.
        rows.performItemClick(null, row, row);
    }

    /** Opens the list's filter drawer, taps each named tag and applies the filter. */
    private static void filterByTags(Activity list, String... tags) throws Exception {
        filterBy(list, 2, tags);
    }

    /** Opens the list's filter drawer, taps each named chip of the group (0 colours, 1 sizes, 2 tags) and applies the filter. */
    private static void filterBy(Activity list, int group, String... tags) throws Exception {
        // A zero height would mean the refine bar is hidden or not laid out, in which case the tap
        // below would prove nothing.
        assertTrue(list.findViewById(R.id.ll_refine).getHeight() > 0);
        list.findViewById(R.id.ll_refine).performClick();
        RecyclerView groups = list.findViewById(R.id.rcv_filter);
        // The groups are a RecyclerView, so group 0 holds colours, 1 sizes and 2 tags only once
        // its holder is bound.
        waitFor(() -> groups.findViewHolderForAdapterPosition(group) != null);
        RecyclerView chips = groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.rcv_size);
        for (String tag : tags) {
            // Chips arrive after the group is bound, so each label is waited for before its tap;
            // tapping one already chosen clears it.
            waitFor(() -> chip(chips, tag) != null);
            chip(chips, tag).performClick();
        }
        list.findViewById(R.id.tv_apply).performClick();
    }

    private static View chip(RecyclerView chips, String label) {
        // Only attached children are searched, so a chip not yet laid out gives null; labels must
        // match exactly.
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (label.equals(((TextView) chips.getChildAt(i).findViewById(R.id.tv_tag)).getText().toString())) return chips.getChildAt(i);
        }
        return null;
    }

    @Test
    public void mainScreenPreloadsTheServersMessagesAndShareTexts() throws Exception {
        open(MainActivity.class, new Intent());
        // Both maps fill from separate server replies after MainActivity opens, so the wait needs
        // both keys before the message text is read.
        waitFor(() -> BaseApplication.mSession.allMessages.containsKey("M1046") && BaseApplication.mSession.shareMessage.containsKey("RE006"));
        assertEquals("Orders ship within 3 business days.", BaseApplication.mSession.allMessages.get("M1046").message);
    }

    @Test
    public void homeTabShowsMenusSectionsAndTheFirstMenusProducts() throws Exception {
        // Adds a fourth promotion with a category deep link to the served data before MainActivity
        // loads, so it is served with the rest.
        server.shop.data.getAsJsonArray("promotions").add(JsonParser.parseString("{\"id\": \"dp9\", \"imageUrl\": \"{base}image/original/desk-promo.png\", \"deepLink\": \"category.shop.example?name=Clothing\"}"));
        Activity main = open(MainActivity.class, new Intent());
        TabLayout tabs = main.findViewById(R.id.tab_product);
        // Three menu tabs, fourteen Home rows and a non-empty first-menu product list together
        // mark the Home tab as fully loaded.
        waitFor(() -> tabs.getTabCount() == 3 && items(main, R.id.rcv_shop) == 14 && items(main, R.id.rcv_product_list) > 0);
        TextView first = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_title);
        assertEquals("Women", first.getText().toString());
        RecyclerView products = main.findViewById(R.id.rcv_product_list);
        assertEquals(5, ((com.dalvitro.dalvitro.view.customview.LoadMoreAdapter<?, ?>) products.getAdapter()).getData().size());
        RecyclerView shop = main.findViewById(R.id.rcv_shop);
        // The promotions pager sits in a platform fragment tagged pro, which is added after the
        // activity starts.
        waitFor(() -> main.getFragmentManager().findFragmentByTag("pro") != null);
        ViewPager promotions = main.getFragmentManager().findFragmentByTag("pro").getView().findViewById(R.id.vp_promotion);
        waitFor(() -> promotions.getChildCount() > 0);
        // With the default offscreen limit of one, selecting page 1 lays out pages 0 to 2, giving
        // the three children tapped below.
        promotions.setCurrentItem(1, false);
        waitFor(() -> promotions.getChildCount() == 3);
        // Clears earlier starts so each getNextStartedActivity below sees only the intent from the
        // tap before it.
        shadowOf(main).clearNextStartedActivities();
        promotions.getChildAt(0).performClick();
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p104", product.getStringExtra("productId"));
        promotions.getChildAt(1).performClick();
        Intent collection = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), collection.getComponent().getClassName());
        assertEquals("col2", collection.getStringExtra("id"));
        assertEquals("Shoe Week", collection.getStringExtra("name"));
        promotions.getChildAt(2).performClick();
        // The third laid-out page starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        ViewGroup banner = shop.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vp_banner);
        waitFor(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("col1", next.getStringExtra("id"));
        // Scrolling binds row 1, whose own TabLayout mirrors the menus; tapping its tabs must move
        // both the menu pager and the top tab bar together.
        shop.scrollToPosition(1);
        waitFor(() -> shop.findViewHolderForAdapterPosition(1) != null
                && ((TabLayout) shop.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tab_product)).getTabCount() == 3);
        TabLayout titleTabs = shop.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tab_product);
        ViewPager menuPages = main.findViewById(R.id.vp_product);
        titleTabs.getTabAt(1).view.performClick();
        waitFor(() -> menuPages.getCurrentItem() == 1 && tabs.getSelectedTabPosition() == 1);
        titleTabs.getTabAt(2).view.performClick();
        waitFor(() -> menuPages.getCurrentItem() == 2 && tabs.getSelectedTabPosition() == 2);
        ViewPager tabPages = main.findViewById(R.id.vp_container);
        // Leaving for the Me tab and coming back checks that the first menu's products are drawn
        // again.
        tabPages.setCurrentItem(3, false);
        waitFor(() -> items(main, R.id.rcv_me) > 0);
        tabPages.setCurrentItem(0, false);
        waitFor(() -> items(main, R.id.rcv_product_list) > 0);
    }

    /** Taps the view, checks the screen it starts and, with a product count, that the screen lists that many. */
    private static Intent opens(Activity from, View view, Class<? extends Activity> screen, int products) throws InterruptedException {
        // getNextStartedActivity removes the intent from the queue, so successive calls check
        // successive taps.
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A count of 0 skips opening the list; otherwise the list must report one item beyond its
        // products, such as 2 products giving 3.
        if (products > 0) {
            Activity list = open(screen, next);
            waitFor(() -> items(list, R.id.rcv_product) == products + 1);
        }
        return next;
    }

    @Test
    public void homeShowsEverySectionItsAdapterDrawsAndTheirTapsOpenTheirProducts() throws Exception {
        Activity main = open(MainActivity.class, new Intent());
        RecyclerView shop = main.findViewById(R.id.rcv_shop);
        waitFor(() -> items(main, R.id.rcv_shop) == 14);
        // Row indexes follow the 14 rows the adapter draws; row 5 holds the tips marquee with two
        // entries.
        View tips = row(shop, 5);
        waitFor(() -> "Free shipping on orders over $49".equals(text(tips, R.id.tv_title))
                && ((ViewGroup) tips.findViewById(R.id.marquee_view)).getChildCount() == 2);
        View deals = row(shop, 6);
        GridView zones = deals.findViewById(R.id.grid_view);
        RecyclerView zoneProducts = deals.findViewById(R.id.rcv_flash);
        // Two deal zones and three products plus the extra list item for the first zone mark the
        // deals row as loaded.
        waitFor(() -> zones.getAdapter() != null && zones.getAdapter().getCount() == 2 && zoneProducts.getAdapter().getItemCount() == 3 + 1);
        assertEquals("Flash Deals", text(deals, R.id.tv_flash_deal));
        View clock = deals.findViewById(R.id.clock);   // counts down from the zones' end, 72 hours away
        assertEquals("71:59", text(clock, R.id.tv1) + ":" + text(clock, R.id.tv2));
        // Choosing the second zone switches the row to its two products, and the grid title then
        // opens that zone, fd2, listing the same two.
        zones.performItemClick(null, 1, 1);
        waitFor(() -> zoneProducts.getAdapter().getItemCount() == 2 + 1);
        assertEquals("fd2", opens(main, deals.findViewById(R.id.rl_grid_title), BestCrazyPriceActivity.class, 2).getStringExtra("id"));
        RecyclerView picks = row(shop, 7).findViewById(R.id.rcv_picks);
        waitFor(() -> picks.getChildCount() == 2);
        // Each pick opens its collection: col1 with four products, col2 with three.
        assertEquals("col1", opens(main, picks.getChildAt(0), PickDetailActivity.class, 4).getStringExtra("id"));
        assertEquals("col2", opens(main, picks.getChildAt(1), PickDetailActivity.class, 3).getStringExtra("id"));
        opens(main, row(shop, 8).findViewById(R.id.img_outfits), OutfitsActivity.class, 3);
        View collection = row(shop, 9);
        waitFor(() -> ((RecyclerView) collection.findViewById(R.id.rcv_product)).getAdapter() != null);
        assertEquals("Summer Edit", text(collection, R.id.tv_title));
        assertEquals("col1", opens(main, collection, CollectionActivity.class, 4).getStringExtra("id"));
        // Count 0, so only the started intent's id is checked and the list is not opened.
        assertEquals("col2", opens(main, row(shop, 10).findViewById(R.id.img_outfits), CollectionActivity.class, 0).getStringExtra("id"));
        for (int row : new int[]{11, 12}) {
            RecyclerView images = row(shop, row).findViewById(R.id.recyclerView);
            waitFor(() -> images.getChildCount() == 2);
            // Rows 11 and 12 each hold two category images; the first image opens Dresses and
            // Sneakers respectively.
            assertEquals(row == 11 ? "Dresses" : "Sneakers", opens(main, images.getChildAt(0).findViewById(R.id.img_view), CategoryDetailJAVAActivity.class, 0).getStringExtra("name"));
        }
        ViewGroup categories = row(shop, 13).findViewById(R.id.flow_layout);
        assertEquals(3, categories.getChildCount());
        assertEquals("Bags", opens(main, categories.getChildAt(2), CategoryDetailJAVAActivity.class, 0).getStringExtra("name"));
    }

    /** Whether the drawer lays the view out as shown (its opening slide is not run here, so the drawer itself stays invisible). */
    private static boolean inDrawer(View view) {
        // Walks up from the view to include_menu, failing on any hidden ancestor below it; the
        // drawer root itself is not checked, as the method's comment explains.
        for (View v = view; v.getId() != R.id.include_menu; v = (View) v.getParent()) if (v.getVisibility() != View.VISIBLE) return false;
        return view.getHeight() > 0;
    }

    @Test
    public void drawerShowsEachLevelAloneAndALevelTwoRowOpensItsNamedList() throws Exception {
        Activity main = open(MainActivity.class, new Intent());
        View drawer = main.findViewById(R.id.include_menu);
        ListView top = drawer.findViewById(R.id.list_category);
        ListView children = drawer.findViewById(R.id.list_category2);
        main.findViewById(R.id.iv_menu).performClick();
        waitFor(() -> top.getAdapter() != null && top.getAdapter().getCount() == 3 && inDrawer(top));
        // At the top level neither the back button nor View All may be laid out as shown.
        assertFalse(inDrawer(drawer.findViewById(R.id.ib_back)) || inDrawer(drawer.findViewById(R.id.tv_viewall)));
        top.performItemClick(top.getChildAt(0), 0, 0);
        waitFor(() -> inDrawer(children) && !inDrawer(top));
        assertEquals("Clothing", text(drawer, R.id.tv_categorytitle));
        // The first child of Clothing is Dresses, and the opened list's title confirms the name
        // the intent carried.
        Intent list = opens(main, children.getChildAt(0).findViewById(R.id.liner_aging), CategoryDetailJAVAActivity.class, 0);
        assertEquals("Dresses", text(open(CategoryDetailJAVAActivity.class, list), R.id.tv_title));
        drawer.findViewById(R.id.ib_back).performClick();
        waitFor(() -> inDrawer(top) && !inDrawer(children));
        // a level two's View All opens its category's list; Bags, with no children, opens its list at once
        String[] names = {"Clothing", "Shoes", "Bags"};
        // Product counts per top category, matched against each list's item count plus its extra
        // item; Clothing's five match the direct c1 list test.
        int[] products = {5, 3, 1};
        for (int i = 0; i < names.length; i++) {
            top.performItemClick(top.getChildAt(i), i, i);
            if (i < 2) {
                waitFor(() -> inDrawer(children));
                drawer.findViewById(R.id.tv_viewall).performClick();
                // Back starts no screen, so the next queued intent is the one View All started.
                drawer.findViewById(R.id.ib_back).performClick();
            }
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(CategoryDetailJAVAActivity.class.getName(), next.getComponent().getClassName());
            Activity all = open(CategoryDetailJAVAActivity.class, next);
            int count = products[i];
            waitFor(() -> items(all, R.id.rcv_product) == count + 1);
            assertEquals(names[i], text(all, R.id.tv_title));
        }
    }

    @Test
    public void drawerCurrencyChangesTheRowAndThePrices() throws Exception {
        Activity main = open(MainActivity.class, new Intent());
        View drawer = main.findViewById(R.id.include_menu);
        // The drawer starts on USD and the menu pages show dollar prices before any change.
        waitFor(() -> "USD".equals(text(drawer, R.id.tv_currency)) && shows(main.findViewById(R.id.vp_product), "$"));
        for (String[] currency : new String[][]{{"EUR", "\u20ac"}, {"GBP", "\u00a3"}}) {
            drawer.findViewById(R.id.linear_currency).performClick();
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            WheelPicker wheel = popup.findViewById(R.id.wheel_picker);
            // One wheel row is 40 dp in pixels; the drag starts two rows down and ends one row
            // down, moving the wheel forward by one row.
            float row = 40 * main.getResources().getDisplayMetrics().density;
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 2 * row : row, 0));
            }
            popup.findViewById(R.id.tv_comment).performClick();
            // Each round moves one row on, USD to EUR and then EUR to GBP, and both the drawer row
            // and the menu prices must follow the new symbol.
            waitFor(() -> currency[0].equals(text(drawer, R.id.tv_currency)) && shows(main.findViewById(R.id.vp_product), currency[1]));
        }
        // The default EventBus is process-wide, so any sticky events the currency change left are
        // cleared before later tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void categoryTabListsTheTopCategoriesAndTheFirstOnesChildren() throws Exception {
        Activity main = open(MainActivity.class, new Intent().putExtra("tabId", 1));
        ListView top = main.findViewById(R.id.lv_main_category);
        // Three top categories, with the first one's children already drawn, mark the Category tab
        // as loaded.
        waitFor(() -> top.getAdapter() != null && top.getAdapter().getCount() == 3 && items(main, R.id.rcv_category) > 0);
        RecyclerView children = main.findViewById(R.id.rcv_category);
        waitFor(() -> children.findViewHolderForAdapterPosition(0) != null);
        children.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.liner_aging).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryDetailJAVAActivity.class.getName(), next.getComponent().getClassName());
        // The first child of the first top category is c11, Dresses.
        assertEquals("c11", next.getStringExtra("id"));
        assertEquals("Dresses", next.getStringExtra("name"));
    }

    /** The Me tab's header row, once its list has laid it out. */
    static View meHeader(Activity main) throws InterruptedException {
        // rcv_me is only found once the Me tab's page has created its view, so both the list and
        // its row 0 are waited for.
        waitFor(() -> main.findViewById(R.id.rcv_me) != null
                && ((RecyclerView) main.findViewById(R.id.rcv_me)).findViewHolderForAdapterPosition(0) != null);
        return ((RecyclerView) main.findViewById(R.id.rcv_me)).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void meTabShowsProductsYouMayLike() throws Exception {
        Activity main = open(MainActivity.class, new Intent().putExtra("tabId", 3));
        // Nine suggested products plus two other items, the header among them at position 0.
        waitFor(() -> items(main, R.id.rcv_me) == 9 + 2);
        View header = meHeader(main);
        for (int row : new int[]{R.id.rl_order, R.id.rl_wishList, R.id.rl_history, R.id.rl_credit, R.id.rl_coupon, R.id.rl_friend}) {
            // Each entry row of the header must be laid out with a non-zero height.
            assertTrue(header.findViewById(row).getHeight() > 0);
        }
        assertEquals("My Orders", ((TextView) header.findViewById(R.id.tv1)).getText().toString());
        assertEquals("Wishlist", ((TextView) ((ViewGroup) main.findViewById(R.id.liner_wishlist)).getChildAt(1)).getText().toString());
    }

    @Test
    public void categoryListShowsTheProductsOfTheCategoryAndItsChildren() throws Exception {
        // navigator builds the intent for category c1 with a null last argument; the list includes
        // child categories' products, five plus the extra item.
        Activity list = open(CategoryDetailJAVAActivity.class, CategoryDetailJAVAActivity.navigator(RuntimeEnvironment.getApplication(), "c1", "Clothing", null));
        waitFor(() -> items(list, R.id.rcv_product) == 5 + 1);
    }

    @Test
    public void collectionListShowsTheCollectionsProducts() throws Exception {
        Activity list = open(CollectionActivity.class, CollectionActivity.Companion.navigator(RuntimeEnvironment.getApplication(), "col2", "Shoe Week", null));
        // Three products and three filter groups must both be drawn before sorting or filtering.
        waitFor(() -> items(list, R.id.rcv_product) == 3 + 1 && items(list, R.id.rcv_filter) == 3);
        assertEquals("p201", firstProduct(list));
        // Sort row 3 moves p202 ahead of the default first product, p201.
        sortBy(list, 3);
        waitFor(() -> "p202".equals(firstProduct(list)));
        filterByTags(list, "canvas");
        waitFor(() -> items(list, R.id.rcv_product) == 1 + 1 && "p201".equals(firstProduct(list)));
        // Canvas is still chosen from the previous filter, so tapping it again clears it and only
        // leather applies, leaving p202 alone.
        filterByTags(list, "canvas", "leather");
        waitFor(() -> items(list, R.id.rcv_product) == 1 + 1 && "p202".equals(firstProduct(list)));
    }

    @Test
    public void newArrivalsAndTrendingNowListTheShop() throws Exception {
        Activity arrivals = open(NewArrivalActivity.class, new Intent().putExtra("title", "New Arrivals"));
        waitFor(() -> items(arrivals, R.id.rcv_product) == 9 + 1);
        // By the shown price: the sandals' pre-sale 24.30 before the dress's 24.99 (their base prices are 27.00 and 24.99).
        sortBy(arrivals, 3);
        waitFor(() -> "p103 p104 p301 p202 p101 p105 p102 p203 p201 ".equals(products(arrivals)));
        // Olive (the tank top alone), then also canvas (the sneakers): no product is both, and the list empties.
        filterBy(arrivals, 0, "Olive");
        waitFor(() -> "p103 ".equals(products(arrivals)));
        filterByTags(arrivals, "canvas");
        // An empty list reports no items at all, so the extra item only appears alongside
        // products.
        waitFor(() -> "".equals(products(arrivals)) && items(arrivals, R.id.rcv_product) == 0);
        Activity trending = open(TrendingNowActivity.class, new Intent().putExtra("title", "Trending Now"));
        // Trending Now lists the same nine products, but its default order starts with p102.
        waitFor(() -> items(trending, R.id.rcv_product) == 9 + 1 && items(trending, R.id.rcv_filter) == 3 && "p102".equals(firstProduct(trending)));
        sortBy(trending, 4);
        waitFor(() -> "p201 p203 p102 p105 p101 p202 p301 p104 p103 ".equals(products(trending)));
        filterByTags(trending, "linen", "straw");
        waitFor(() -> items(trending, R.id.rcv_product) == 3 + 1 && "p101".equals(firstProduct(trending)));
    }

    @Test
    public void searchSuggestsAsTheUserTypesThenOpensTheResults() throws Exception {
        Activity search = open(SearchActivity.class, new Intent());
        waitFor(() -> items(search, R.id.rcv_tag) == 3);
        ((EditText) search.findViewById(R.id.et_search)).setText("lin");
        // tv_num only exists once suggestions for the typed text are shown; lin must report 2.
        waitFor(() -> search.findViewById(R.id.tv_num) != null && "2".equals(((TextView) search.findViewById(R.id.tv_num)).getText().toString()));
        search.findViewById(R.id.iv_search).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("lin", next.getStringExtra("value"));
        // The clear button appears once text is entered, and tapping it empties the field without
        // affecting the intent already captured.
        assertTrue(shown(search, R.id.ib_clear));
        search.findViewById(R.id.ib_clear).performClick();
        assertEquals("", text(search, R.id.et_search));
        Activity results = open(SearchResultActivity.class, next);
        // The results screen opened from that intent lists the same two matches plus its extra
        // item.
        waitFor(() -> items(results, R.id.rcv_product) == 2 + 1);
    }
}
