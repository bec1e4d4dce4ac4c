package com.dalvitro.dalvitro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.SearchActivity;
import com.dalvitro.dalvitro.view.activity.SearchResultActivity;
import com.dalvitro.dalvitro.view.activity.TrendingNowActivity;
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Section B and the tabs (J3–J6, J8, J10, J11, J13, J15, J24, J25) against the shop-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest extends ShopServerTestBase {
    @Before
    public void loadTheConfig() throws Exception {
        splashLoadsTheConfig();
    }

    private static String firstProduct(Activity list) {
        ProductCollectionAdapter adapter = (ProductCollectionAdapter) ((RecyclerView) list.findViewById(R.id.rcv_product)).getAdapter();
        return adapter.getProducts().isEmpty() ? null : adapter.getProducts().get(0).id;
    }

    /** Opens the list's sort popup (once its choices have arrived) and picks the given row. */
    private static void sortBy(Activity list, int row) throws Exception {
        assertTrue(shows(list.findViewById(R.id.ll_sort), "Sort"));
        waitFor(() -> {
            list.findViewById(R.id.ll_sort).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        ListView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_sortby);
        rows.performItemClick(null, row, row);
    }

    /** Opens the list's filter drawer, taps each named tag and applies the filter. */
    private static void filterByTags(Activity list, String... tags) throws Exception {
        assertTrue(list.findViewById(R.id.ll_refine).getHeight() > 0);
        list.findViewById(R.id.ll_refine).performClick();
        RecyclerView groups = list.findViewById(R.id.rcv_filter);
        waitFor(() -> groups.findViewHolderForAdapterPosition(2) != null);
        RecyclerView chips = groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rcv_size);
        for (String tag : tags) {
            waitFor(() -> chip(chips, tag) != null);
            chip(chips, tag).performClick();
        }
        list.findViewById(R.id.tv_apply).performClick();
    }

    private static View chip(RecyclerView chips, String label) {
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (label.equals(((TextView) chips.getChildAt(i).findViewById(R.id.tv_tag)).getText().toString())) return chips.getChildAt(i);
        }
        return null;
    }

    @Test
    public void mainScreenPreloadsTheServersMessagesAndShareTexts() throws Exception {
        open(MainActivity.class, new Intent());
        waitFor(() -> BaseApplication.mSession.allMessages.containsKey("M1046") && BaseApplication.mSession.shareMessage.containsKey("RE006"));
        assertEquals("Orders ship within 3 business days.", BaseApplication.mSession.allMessages.get("M1046").message);
    }

    @Test
    public void homeTabShowsMenusSectionsAndTheFirstMenusProducts() throws Exception {
        server.shop.data.getAsJsonArray("promotions").add(JsonParser.parseString("{\"id\": \"dp9\", \"imageUrl\": \"{base}image/original/desk-promo.png\", \"deepLink\": \"category.shop.example?name=Clothing\"}"));
        Activity main = open(MainActivity.class, new Intent());
        TabLayout tabs = main.findViewById(R.id.tab_product);
        waitFor(() -> tabs.getTabCount() == 3 && items(main, R.id.rcv_shop) == 5 && items(main, R.id.rcv_product_list) > 0);
        TextView first = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_title);
        assertEquals("Women", first.getText().toString());
        RecyclerView products = main.findViewById(R.id.rcv_product_list);
        assertEquals(5, ((com.dalvitro.dalvitro.view.customview.LoadMoreAdapter<?, ?>) products.getAdapter()).getData().size());
        RecyclerView shop = main.findViewById(R.id.rcv_shop);
        waitFor(() -> main.getFragmentManager().findFragmentByTag("pro") != null);
        ViewPager promotions = main.getFragmentManager().findFragmentByTag("pro").getView().findViewById(R.id.vp_promotion);
        waitFor(() -> promotions.getChildCount() > 0);
        promotions.setCurrentItem(1, false);
        waitFor(() -> promotions.getChildCount() == 3);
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
        assertNull(shadowOf(main).getNextStartedActivity());
        ViewGroup banner = shop.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vp_banner);
        waitFor(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("col1", next.getStringExtra("id"));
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
        tabPages.setCurrentItem(3, false);
        waitFor(() -> items(main, R.id.rcv_me) > 0);
        tabPages.setCurrentItem(0, false);
        waitFor(() -> items(main, R.id.rcv_product_list) > 0);
    }

    @Test
    public void categoryTabListsTheTopCategoriesAndTheFirstOnesChildren() throws Exception {
        Activity main = open(MainActivity.class, new Intent().putExtra("tabId", 1));
        ListView top = main.findViewById(R.id.lv_main_category);
        waitFor(() -> top.getAdapter() != null && top.getAdapter().getCount() == 3 && items(main, R.id.rcv_category) > 0);
        RecyclerView children = main.findViewById(R.id.rcv_category);
        waitFor(() -> children.findViewHolderForAdapterPosition(0) != null);
        children.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.liner_aging).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryDetailJAVAActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c11", next.getStringExtra("id"));
        assertEquals("Dresses", next.getStringExtra("name"));
    }

    /** The Me tab's header row, once its list has laid it out. */
    static View meHeader(Activity main) throws InterruptedException {
        waitFor(() -> main.findViewById(R.id.rcv_me) != null
                && ((RecyclerView) main.findViewById(R.id.rcv_me)).findViewHolderForAdapterPosition(0) != null);
        return ((RecyclerView) main.findViewById(R.id.rcv_me)).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void meTabShowsProductsYouMayLike() throws Exception {
        Activity main = open(MainActivity.class, new Intent().putExtra("tabId", 3));
        waitFor(() -> items(main, R.id.rcv_me) == 8 + 2);
        View header = meHeader(main);
        for (int row : new int[]{R.id.rl_order, R.id.rl_wishList, R.id.rl_history, R.id.rl_credit, R.id.rl_coupon, R.id.rl_friend}) {
            assertTrue(header.findViewById(row).getHeight() > 0);
        }
        assertEquals("My Orders", ((TextView) header.findViewById(R.id.tv1)).getText().toString());
        assertEquals("Wishlist", ((TextView) ((ViewGroup) main.findViewById(R.id.liner_wishlist)).getChildAt(1)).getText().toString());
    }

    @Test
    public void categoryListShowsTheProductsOfTheCategoryAndItsChildren() throws Exception {
        Activity list = open(CategoryDetailJAVAActivity.class, CategoryDetailJAVAActivity.navigator(RuntimeEnvironment.getApplication(), "c1", "Clothing", null));
        waitFor(() -> items(list, R.id.rcv_product) == 5 + 1);
    }

    @Test
    public void collectionListShowsTheCollectionsProducts() throws Exception {
        Activity list = open(CollectionActivity.class, CollectionActivity.Companion.navigator(RuntimeEnvironment.getApplication(), "col2", "Shoe Week", null));
        waitFor(() -> items(list, R.id.rcv_product) == 2 + 1 && items(list, R.id.rcv_filter) == 3);
        assertEquals("p201", firstProduct(list));
        sortBy(list, 3);
        waitFor(() -> "p202".equals(firstProduct(list)));
        filterByTags(list, "canvas");
        waitFor(() -> items(list, R.id.rcv_product) == 1 + 1 && "p201".equals(firstProduct(list)));
        filterByTags(list, "canvas", "leather");
        waitFor(() -> items(list, R.id.rcv_product) == 1 + 1 && "p202".equals(firstProduct(list)));
    }

    @Test
    public void newArrivalsAndTrendingNowListTheShop() throws Exception {
        Activity arrivals = open(NewArrivalActivity.class, new Intent().putExtra("title", "New Arrivals"));
        waitFor(() -> items(arrivals, R.id.rcv_product) == 8 + 1);
        Activity trending = open(TrendingNowActivity.class, new Intent().putExtra("title", "Trending Now"));
        waitFor(() -> items(trending, R.id.rcv_product) == 8 + 1 && items(trending, R.id.rcv_filter) == 3 && "p102".equals(firstProduct(trending)));
        sortBy(trending, 4);
        waitFor(() -> "p201".equals(firstProduct(trending)));
        filterByTags(trending, "linen", "straw");
        waitFor(() -> items(trending, R.id.rcv_product) == 3 + 1 && "p101".equals(firstProduct(trending)));
    }

    @Test
    public void searchSuggestsAsTheUserTypesThenOpensTheResults() throws Exception {
        Activity search = open(SearchActivity.class, new Intent());
        waitFor(() -> items(search, R.id.rcv_tag) == 3);
        ((EditText) search.findViewById(R.id.et_search)).setText("lin");
        waitFor(() -> search.findViewById(R.id.tv_num) != null && "2".equals(((TextView) search.findViewById(R.id.tv_num)).getText().toString()));
        search.findViewById(R.id.iv_search).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("lin", next.getStringExtra("value"));
        Activity results = open(SearchResultActivity.class, next);
        waitFor(() -> items(results, R.id.rcv_product) == 2 + 1);
    }
}
