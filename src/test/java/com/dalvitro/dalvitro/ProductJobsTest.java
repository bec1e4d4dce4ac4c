package com.dalvitro.dalvitro;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.view.activity.AllReviewActivity;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.activity.ShowImageProductActivity;
import com.dalvitro.dalvitro.view.activity.ShowImageReviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import shopserver.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26, J28, J29, J30: product page, all reviews, image viewers and the quick add-to-bag sheet against the shop-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProductJobsTest extends ShopServerTestBase {
    /** The guest bag the server holds (the app runs as one guest). */
    @SuppressWarnings("unchecked")
    private JsonArray guestBag() {
        try {
            Field guests = Shop.class.getDeclaredField("guests");
            guests.setAccessible(true);
            for (JsonObject s : ((Map<String, JsonObject>) guests.get(server.shop)).values()) {
                if (s.has("bag")) return s.getAsJsonArray("bag");
            }
            return new JsonArray();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ProductActivity openProduct(String id) throws Exception {
        ProductActivity page = open(ProductActivity.class, ProductActivity.Companion.navigator(RuntimeEnvironment.getApplication(), id));
        View bottom = page.findViewById(R.id.ll_bottom);
        waitFor(() -> "Linen Wrap Dress".equals(text(page.findViewById(R.id.rcv_product), R.id.tv_name))
                && bottom.findViewById(R.id.bt_add_to_cart).isEnabled());
        return page;
    }

    @Test
    public void productPageShowsTheProductAndAddsTheSizeToTheGuestBag() throws Exception {
        ProductActivity page = openProduct("p101");
        page.findViewById(R.id.ll_bottom).findViewById(R.id.bt_add_to_cart).performClick();
        waitFor(() -> guestBag().size() == 1);
        assertEquals("p101-1", guestBag().get(0).getAsJsonObject().get("variantId").getAsString());
        assertEquals(1, guestBag().get(0).getAsJsonObject().get("quantity").getAsInt());

        // the size popup relabels the chips in the chosen country's sizes; Size Chart opens the chart's page
        View head = page.findViewById(R.id.rcv_product);
        head.findViewById(R.id.tv_size).performClick();
        ListPopupWindow countries = page.getMAdapter().getSizePopWindow();
        assertTrue(countries.isShowing());
        countries.performItemClick(1);
        assertEquals("Size(UK)", text(head, R.id.tv_size));
        ViewGroup chips = head.findViewById(R.id.flex_size);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount() - 1; i++) labels.add(((TextView) chips.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("8", "10", "12"), labels);
        head.findViewById(R.id.tv_size_chart01).performClick();
        assertEquals("https://www.shop.example/fs/size-chart?type=apparel", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void theBagTakesNoMoreThanTheStockAndTheServersReasonIsShown() throws Exception {
        ProductActivity page = openProduct("p101");
        View add = page.findViewById(R.id.ll_bottom).findViewById(R.id.bt_add_to_cart);
        int shown = ShadowToast.shownToastCount();
        for (int n = 1; n <= 5; n++) {
            add.performClick();
            int want = n;   // each answer, with its toast, is in before the next tap
            waitFor(() -> guestBag().size() == 1 && guestBag().get(0).getAsJsonObject().get("quantity").getAsInt() == want
                    && ShadowToast.shownToastCount() == shown + want);
        }
        add.performClick();
        waitFor(() -> "Only 5 left in stock.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, guestBag().get(0).getAsJsonObject().get("quantity").getAsInt());
    }

    @Test
    public void moreReviewsOpensAllReviewsWhosePhotosOpenFullScreen() throws Exception {
        ProductActivity page = openProduct("p101");
        waitFor(() -> String.valueOf(text(page.findViewById(R.id.rcv_product), R.id.tv_review_by)).endsWith("(3)"));
        page.findViewById(R.id.bt_view_more_review).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AllReviewActivity.class.getName(), next.getComponent().getClassName());
        AllReviewActivity reviews = open(AllReviewActivity.class, next);
        RecyclerView list = reviews.findViewById(R.id.rcv_reviews);
        waitFor(() -> list.getAdapter().getItemCount() == 3 + 1 && list.getChildCount() > 0);
        assertEquals("Lovely fabric, true to size.", text(list.getChildAt(0), R.id.tv_comment));
        list.getChildAt(0).findViewById(R.id.iv_01).performClick();
        Intent photos = shadowOf(reviews).getNextStartedActivity();
        ShowImageReviewActivity viewer = open(ShowImageReviewActivity.class, photos);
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
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Test
    public void tappingAProductImageOpensTheFullScreenViewer() throws Exception {
        ProductActivity page = openProduct("p101");
        ViewPager images = page.findViewById(R.id.vp_product_image);
        images.getChildAt(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        ShowImageProductActivity viewer = open(ShowImageProductActivity.class, next);
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.vp_product_images)).getAdapter().getCount());
    }

    @Test
    public void quickBuyOnAListPicksTheVariantAndQuantityIntoTheBag() throws Exception {
        FragmentActivity list = open(CategoryDetailJAVAActivity.class, CategoryDetailJAVAActivity.navigator(RuntimeEnvironment.getApplication(), "c1", "Clothing", null));
        RecyclerView products = list.findViewById(R.id.rcv_product);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 4 + 1 && products.getChildCount() > 0);
        products.getChildAt(0).findViewById(R.id.iv_buy).performClick();
        waitFor(() -> {
            Fragment sheet = list.getSupportFragmentManager().findFragmentByTag("edit");
            return sheet != null && sheet.getView() != null;
        });
        View sheet = list.getSupportFragmentManager().findFragmentByTag("edit").getView();
        sheet.findViewById(R.id.ib_add).performClick();
        sheet.findViewById(R.id.ib_add).performClick();
        sheet.findViewById(R.id.bt_buy).performClick();
        waitFor(() -> guestBag().size() == 1);
        assertEquals("p101-1", guestBag().get(0).getAsJsonObject().get("variantId").getAsString());
        assertEquals(3, guestBag().get(0).getAsJsonObject().get("quantity").getAsInt());
        waitFor(() -> {
            Intent next = shadowOf(list).peekNextStartedActivity();
            return next != null && ShoppingCartActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
