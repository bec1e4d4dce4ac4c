/*
 * Drives the cart screens as the demo customer: the bag's rows, edit mode, coupons, shipping
 * methods, address picking and the address form. Each test acts only through views, then reads the
 * outcome from the server through bag() or api(), since screens update asynchronously and waitFor
 * polls until they settle. Results between activities are not routed, so a test starts the next
 * screen from the queued intent and hands its result code back with receiveResult. Two tests sign
 * in as a second customer whose bag holds an unavailable line, on a 2000dp-tall screen so more
 * rows lay out at once.
 */
package com.dalvitro.dalvitro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.view.activity.AddressActivity;
import com.dalvitro.dalvitro.view.activity.CountriesActivity;
import com.dalvitro.dalvitro.view.activity.MoreLikeActivty;
import com.dalvitro.dalvitro.view.activity.PayPalActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.SelectAddressActivity;
import com.dalvitro.dalvitro.view.activity.SelectCouponActivity;
import com.dalvitro.dalvitro.view.activity.SelectShippingMethodActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.ShippingAddressEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart: the bag, its coupon, shipping method and addresses, as the signed-in demo customer. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest extends ShopServerTestBase {
    /**
     * Each test starts with two units of p101-1 and no address; tests that need one add it, which
     * is why the address form test sees no shipping detail at first.
     */
    @Before
    public void signInWithTwoInTheBag() throws Exception {
        signInDemoCustomer();
        api().buyProduct("p101-1", 2).execute();
    }

    @After
    public void endSession() {
        clearSession();
    }

    /**
     * Every added address differs only by name, which is how the picking test tells them apart.
     */
    private static void addAddress(String name) throws Exception {
        api().addNewAddress(name, "1 Main St", "US", "NY", "10001", "5550100", "New York", "", "", "").execute();
    }

    /**
     * Waits for the dress line to appear, so the bag has loaded before any total or row is read.
     */
    private static Activity cart() throws Exception {
        Activity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> find(cart.findViewById(R.id.rcv_bag), "Linen Wrap Dress") != null);
        return cart;
    }

    /** Scrolls the bag's rows until one shows the text, and answers that view. */
    private static View scrollTo(RecyclerView rows, String text) throws Exception {
        int[] at = {0};
        waitFor(() -> {
            // Wraps positions at the item count with no guard against zero; callers only get here
            // after cart() has shown a line.
            rows.scrollToPosition(at[0]++ % rows.getAdapter().getItemCount());
            return find(rows, text) != null;
        });
        return find(rows, text);
    }

    @Test
    public void theBagShowsItsLinesAndThePlusButtonRaisesTheQuantity() throws Exception {
        Activity cart = cart();
        // Two units total $49.98 and three total $74.97, so one more unit adds $24.99.
        assertEquals("$49.98", text(cart, R.id.tv_total));
        View plus = cart.findViewById(R.id.rcv_bag).findViewById(R.id.img_add);
        // A zero size would mean the button was never laid out, and no finger could tap it.
        assertTrue(plus.getWidth() > 0 && plus.getHeight() > 0);
        plus.performClick();
        waitFor(() -> "$74.97".equals(text(cart, R.id.tv_total)));
        assertEquals(3, bag().shoppingCartProductsByOverseas.get(0).quantity);
    }

    @Test
    public void aPayPalCheckoutPlacesAnUnpaidOrderAndOpensPayPalsPage() throws Exception {
        addAddress("Ann Demo");
        Activity cart = cart();
        View payPal = scrollTo(cart.findViewById(R.id.rcv_bag), "PayPal");
        while (payPal.findViewById(R.id.rb_pay) == null) payPal = (View) payPal.getParent();
        // Selecting PayPal needs a click on the row's radio button, found by climbing from its
        // label.
        payPal.findViewById(R.id.rb_pay).performClick();
        // Waits for the server to record a method before checkout, so the order uses PayPal.
        waitFor(() -> bag().selectedPayMethod != null);
        int unpaid = ((Number) api().getUnpaidV1().execute().body().result).intValue();
        cart.findViewById(R.id.bt_check_out).performClick();
        // PayPal is started for a result; peek waits without consuming, and get takes the intent
        // to check its class.
        waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null);
        assertEquals(PayPalActivity.class.getName(), shadowOf(cart).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(unpaid + 1, ((Number) api().getUnpaidV1().execute().body().result).intValue());
    }

    /**
     * Edit mode changes M,Blue to L with one more unit, moves S,Sand to the wishlist and deletes
     * the rest. bagLines() shows each state as "variant x quantity" entries.
     */
    @Test
    public void editModeChangesALinesSizeAndQuantityMovesALineToTheWishlistAndDeletesTheRest() throws Exception {
        api().buyProduct("p102-2", 1).execute();
        FragmentActivity cart = (FragmentActivity) cart();
        RecyclerView rows = cart.findViewById(R.id.rcv_bag);
        cart.findViewById(R.id.tv_edit).performClick();
        waitFor(() -> rows.findViewById(R.id.cb_edit_product) != null && shown(cart, R.id.bt_move));
        // Tapping a line in edit mode opens the sheet tagged "edit"; its view has to exist before
        // sizes can be picked.
        find(rows, "M,Blue").performClick();
        waitFor(() -> cart.getSupportFragmentManager().findFragmentByTag("edit") != null
                && cart.getSupportFragmentManager().findFragmentByTag("edit").getView() != null);
        View sheet = cart.getSupportFragmentManager().findFragmentByTag("edit").getView();
        find(sheet, v -> v.getText().toString().equals("L")).performClick();
        sheet.findViewById(R.id.ib_add).performClick();
        sheet.findViewById(R.id.bt_buy).performClick();
        cart.findViewById(R.id.tv_edit).performClick();
        waitFor(() -> rows.findViewById(R.id.cb_edit_product) == null);
        scrollTo(rows, "L,Blue");
        // The M,Blue line (p102-2 x1) has become p102-3 x2 after picking L and tapping plus once.
        assertEquals("p101-1x2 p102-3x2 ", bagLines());

        cart.findViewById(R.id.tv_edit).performClick();
        waitFor(() -> rows.findViewById(R.id.cb_edit_product) != null);
        ((View) scrollTo(rows, "S,Sand").getParent()).findViewById(R.id.cb_edit_product).performClick();
        // Only the checked S,Sand line moves, leaving one row.
        cart.findViewById(R.id.bt_move).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("p102-3x2 ", bagLines());
        // The wishlist is read through the app's own client for customer c1001, and its first
        // entry is the moved product p101.
        assertEquals("p101", ApiConnection.getInstance(RuntimeEnvironment.getApplication()).createApi(AppApi.class)
                .allWishLish("c1001", 0, 10).blockingFirst().result.get(0).id);

        // Checking all and deleting empties both the list and the server's bag.
        cart.findViewById(R.id.cb_all).performClick();
        cart.findViewById(R.id.bt_delete).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("", bagLines());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void anOffTheShelfLineIsUnavailableWithMoreLikeThisAndClearAll() throws Exception {
        loadConfig();
        // This customer's bag holds the unavailable jacket and the tank top.
        signIn(api().loginNoRxJava("", "sam@shop.test", "sam12345").execute().body().result);
        Activity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView rows = cart.findViewById(R.id.rcv_bag);
        waitFor(() -> find(rows, "Cropped Denim Jacket") != null && find(rows, "Ribbed Tank Top") != null);
        // Climbs to the direct child of the list, which is the whole unavailable line.
        View unavailable = rows.findViewById(R.id.tv_more_like);
        while (unavailable.getParent() != rows) unavailable = (View) unavailable.getParent();
        assertTrue(shows(unavailable, "Cropped Denim Jacket") && shown(unavailable.findViewById(R.id.tv_clearall)));
        assertEquals("$14.98", text(cart, R.id.tv_total));   // the tank top and shipping: the unavailable line isn't charged

        // its page shows it unavailable
        unavailable.performClick();
        // The tap queues ProductActivity, which is built from that very intent.
        ProductActivity page = Robolectric.buildActivity(ProductActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        View bottom = page.findViewById(R.id.ll_bottom);
        // An unavailable product's buy button reads Arrival Notice, and add-to-cart is disabled.
        waitFor(() -> "Arrival Notice".equals(text(bottom, R.id.bt_buy)));
        assertFalse(bottom.findViewById(R.id.bt_add_to_cart).isEnabled());

        // More Like This lists its related products, and a tap opens one's page
        unavailable.findViewById(R.id.tv_more_like).performClick();
        Activity like = Robolectric.buildActivity(MoreLikeActivty.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        RecyclerView list = like.findViewById(R.id.rcv_product_list);
        // Waits for the adapter to hold the 4 + 1 items and for at least one row to be laid out
        // before it is tapped.
        waitFor(() -> items(like, R.id.rcv_product_list) == 4 + 1 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent open = shadowOf(like).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("p101", open.getStringExtra("productId"));

        // Clear all removes the unavailable line, leaving only p103-1.
        unavailable.findViewById(R.id.tv_clearall).performClick();
        waitFor(() -> rows.findViewById(R.id.tv_more_like) == null);
        assertEquals("p103-1", bag().shoppingCartProductsByOverseas.get(0).variantId);
        assertEquals(1, bag().shoppingCartProductsByOverseas.size());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void theUnavailableLinesOwnDeleteIconRemovesIt() throws Exception {
        loadConfig();
        signIn(api().loginNoRxJava("", "sam@shop.test", "sam12345").execute().body().result);
        Activity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // The More Like link marks the unavailable line, so the climb below starts from it.
        waitFor(() -> cart.findViewById(R.id.tv_more_like) != null);
        View line = cart.findViewById(R.id.tv_more_like);
        while (line.findViewById(R.id.iv_delete_product) == null) line = (View) line.getParent();
        line.findViewById(R.id.iv_delete_product).performClick();
        waitFor(() -> cart.findViewById(R.id.tv_more_like) == null);
        assertEquals("p103-1", bag().shoppingCartProductsByOverseas.get(0).variantId);
    }

    @Test
    public void aCouponCodeAppliesToTheBagAndAnExpiredOneIsRefused() throws Exception {
        Activity coupons = Robolectric.buildActivity(SelectCouponActivity.class).setup().get();
        // No coupon is applied yet, so no row reads "Selected".
        row(coupons.findViewById(R.id.rcv_coupon), 0);
        assertFalse(shows(coupons, "Selected"));
        ((EditText) coupons.findViewById(R.id.et_code)).setText("OLD3");
        coupons.findViewById(R.id.bt_use).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null || coupons.isFinishing());
        assertTrue(!coupons.isFinishing());
        assertNull(bag().coupon);

        ((EditText) coupons.findViewById(R.id.et_code)).setText("SAVE5");
        coupons.findViewById(R.id.bt_use).performClick();
        waitFor(coupons::isFinishing);
        // SAVE5 finishes the screen with code 6, sets coupon cp1 and lowers 49.98 to 44.98, i.e.
        // $5 off.
        assertEquals(6, shadowOf(coupons).getResultCode());
        BagEntity bag = bag();
        assertEquals("cp1", bag.coupon.id);
        assertEquals("44.98", bag.orderSummary.orderTotal.amount);
    }

    @Test
    public void theShippingRowOpensTheMethodsAndAnotherChoiceUpdatesTheBag() throws Exception {
        addAddress("Ann Demo");
        Activity cart = cart();
        View shipping = cart.findViewById(R.id.rcv_bag).findViewById(R.id.rl_switch_shipping_method);
        assertTrue(shipping.getWidth() > 0 && shipping.getHeight() > 0);
        shipping.performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(SelectShippingMethodActivity.class.getName(), next.getComponent().getClassName());
        Activity methods = Robolectric.buildActivity(SelectShippingMethodActivity.class, next).setup().get();
        RecyclerView list = methods.findViewById(R.id.recyclerView);
        // Exactly two shipping methods are listed, and the first is checked as current.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_select)).isChecked());
        // Checking the second one finishes the screen with code 6, and the bag switches to sm2
        // with a total of 64.97.
        list.getChildAt(1).findViewById(R.id.cb_select).performClick();
        waitFor(methods::isFinishing);
        assertEquals(6, shadowOf(methods).getResultCode());
        assertEquals("sm2", bag().shippingMethod.id);
        assertEquals("64.97", bag().orderSummary.orderTotal.amount);
    }

    @Test
    public void pickingAnotherAddressMakesItTheBagsShippingAddress() throws Exception {
        addAddress("Ann Demo");
        addAddress("Ben Demo");
        Activity select = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        waitFor(() -> find(select.getWindow().getDecorView(), "Ann Demo") != null);
        View ann = find(select.getWindow().getDecorView(), "Ann Demo");
        while (ann.findViewById(R.id.linear_select) == null) ann = (View) ann.getParent();
        assertTrue(ann.findViewById(R.id.linear_select).getHeight() > 0);
        ann.findViewById(R.id.linear_select).performClick();
        waitFor(select::isFinishing);
        assertEquals(6, shadowOf(select).getResultCode());
        // After the pick, the bag's shipping name is Ann's.
        assertEquals("Ann Demo", bag().shippingDetail.name);
    }

    @Test
    public void theAddressFormSavesANewAddressAndRefusesOneWithoutACity() throws Exception {
        Activity form = Robolectric.buildActivity(AddressActivity.class,
                AddressActivity.Companion.navigator(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("Cara Demo");
        ((EditText) form.findViewById(R.id.et_street)).setText("9 Elm Road");
        ((EditText) form.findViewById(R.id.et_zip)).setText("10001");
        ((EditText) form.findViewById(R.id.et_phone)).setText("5550199");
        // Repeats the tap on each poll until a start for a result is queued.
        waitFor(() -> {
            form.findViewById(R.id.et_country).performClick();
            return shadowOf(form).peekNextStartedActivityForResult() != null;
        });
        // Delivers code 122 with value and label extras, as the country picker's answer.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 122,
                new Intent().putExtra("value", "US").putExtra("label", "United States"));
        Intent[] pick = new Intent[1];
        waitFor(() -> {
            form.findViewById(R.id.et_state).performClick();
            // Drains every queued start and keeps the one with a "state" extra, so stray starts
            // cannot be picked.
            for (ShadowActivity.IntentForResult r; (r = shadowOf(form).getNextStartedActivityForResult()) != null; ) {
                if (r.intent.hasExtra("state")) pick[0] = r.intent;
            }
            return pick[0] != null;
        });
        Activity states = Robolectric.buildActivity(CountriesActivity.class, pick[0]).setup().get();
        waitFor(() -> find(states.getWindow().getDecorView(), "California") != null);
        View state = find(states.getWindow().getDecorView(), "California");
        while (!(state.getParent() instanceof RecyclerView)) state = (View) state.getParent();
        state.performClick();
        assertEquals(123, shadowOf(states).getResultCode());
        shadowOf(form).receiveResult(pick[0], 123, shadowOf(states).getResultIntent());
        form.findViewById(R.id.bt_save).performClick();
        // Saving without a city shows this message, keeps the form open and leaves the bag with no
        // address.
        waitFor(() -> find(form.getWindow().getDecorView(), "Please fill in the city.") != null);
        assertTrue(!form.isFinishing());
        assertNull(bag().shippingDetail);

        ((EditText) form.findViewById(R.id.et_city)).setText("New York");
        form.findViewById(R.id.bt_save).performClick();
        waitFor(form::isFinishing);
        // After the city is filled in, saving finishes with RESULT_OK. The bag's new address keeps
        // the country label and the picked state value CA.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        ShippingAddressEntity saved = bag().shippingDetail;
        assertEquals("Cara Demo", saved.name);
        assertEquals("United States", saved.country.label);
        assertEquals("CA", saved.state.value);
    }

    @Test
    public void editingAnAddressSendsTheStateTypedForACountryWithoutAStateList() throws Exception {
        // A GB address whose state is typed text, not a picked value.
        api().addNewAddress("Gus Demo", "2 Mill Lane", "GB", "Kent", "CT1 1AA", "5550111", "Canterbury", "", "", "").execute();
        Activity form = Robolectric.buildActivity(AddressActivity.class,
                AddressActivity.Companion.navigator(RuntimeEnvironment.getApplication(), bag().shippingDetail)).setup().get();
        EditText state = form.findViewById(R.id.et_state);
        waitFor(() -> "Kent".equals(state.getText().toString()) && !state.hasOnClickListeners());   // the empty state list has arrived
        state.setText("Surrey");
        form.findViewById(R.id.bt_save).performClick();
        waitFor(form::isFinishing);
        // The typed Surrey replaces Kent in the saved state value.
        assertEquals("Surrey", bag().shippingDetail.state.value);
    }
}
