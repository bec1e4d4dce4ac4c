/*
 * Robolectric tests that walk a signed-in customer's bag or settle screen through checkout for
 * each pay method, then check where each provider answer leads. Setup fills the bag and adds an
 * address over the API. checkout scrolls the list until the method's row is bound, picks it, taps
 * check out and captures the next intent. pay builds that screen, waits for it to finish or set a
 * result, and otherwise hands that result back to the screen checkout ran on. checkout must run
 * before pay, because it sets from and total. answerPaid replaces the provider's static answer,
 * and teardown puts the saved one back.
 */
package com.dalvitro.dalvitro;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.utils.DeepLinkUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity;
import com.dalvitro.dalvitro.view.activity.OrdersActivity;
import com.dalvitro.dalvitro.view.activity.PayActivity;
import com.dalvitro.dalvitro.view.activity.PayAllActivity;
import com.dalvitro.dalvitro.view.activity.PayAllV2Activity;
import com.dalvitro.dalvitro.view.activity.PayAssignActivity;
import com.dalvitro.dalvitro.view.activity.PayBtAllActivity;
import com.dalvitro.dalvitro.view.activity.PayPalActivity;
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.garrivan.domain.entity.SafaChangeModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.PayProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bag's checkout (signed in as the demo customer, two items, an address) and the
 * settle screen open each pay method's payment screen; the provider stand-in's unpaid answer leaves the
 * order unpaid on the settle screen, and a paid answer (set here only) reaches the order confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest extends ShopServerTestBase {
    /**
     * The provider answer found before each test; teardown restores it so a paid answer set by one
     * test cannot leak into the next.
     */
    private PayProvider.Answer unpaid;
    /**
     * The bag or settle screen that the last checkout ran on; pay delivers the payment screen's
     * result to it.
     */
    private Activity from;
    /**
     * The bag total text, which payment extras and the settle screen are compared against;
     * checkout(String) overwrites it on each call.
     */
    private String total;

    @Before
    public void signInWithABagAndAnAddress() throws Exception {
        // Saved before anything can replace it, since PayProvider.answer is static and shared
        // across tests.
        unpaid = PayProvider.answer;
        signInDemoCustomer();
        loadConfig();
        // Each call is executed synchronously, so both items and the address exist before any
        // screen is built.
        api().buyProduct("p101-1", 1).execute();
        api().buyProduct("p102-1", 1).execute();
        api().addNewAddress("Ann Demo", "1 Main St", "US", "NY", "10001", "5550100", "New York", "", "", "").execute();
    }

    @After
    public void endSession() {
        // Restored before the session is cleared, so every test starts from the answer saved at
        // setup.
        PayProvider.answer = unpaid;
        clearSession();
    }

    /** From now on the provider marks the order paid and answers this redirect (TX: its transaction id). */
    private static void answerPaid(String redirect) {
        // Each later order the provider handles gets status 2 and a payment time. TX in the
        // redirect becomes the order's transaction id: with id t9, "transactionId=TX" becomes
        // "transactionId=t9".
        PayProvider.answer = (o, provider) -> {
            o.addProperty("status", 2);
            o.addProperty("paymentTime", System.currentTimeMillis());
            return redirect.replace("TX", o.get("transactionId").getAsString());
        };
    }

    /** Picks the pay method on a bag or settle screen and checks out; returns the payment screen's intent. */
    private Intent checkout(Activity screen, String method) throws Exception {
        from = screen;
        // The bag and settle screens both list their pay methods in this same list.
        RecyclerView rows = screen.findViewById(R.id.rcv_bag);
        // A one-element array lets the lambda advance the position. Each poll scrolls one row
        // further, modulo the item count, so every row gets bound in turn: with 5 items the
        // positions run 0, 1, 2, 3, 4, 0 and so on.
        int[] at = {0};
        waitFor(() -> {
            if (rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0) rows.scrollToPosition(at[0]++ % rows.getAdapter().getItemCount());
            return find(rows, method) != null;
        });
        View row = find(rows, method);
        while (row.findViewById(R.id.rb_pay) == null) row = (View) row.getParent();
        row.findViewById(R.id.rb_pay).performClick();
        // Picking a method starts a refresh; checking out before it ends could use the previous
        // method.
        waitFor(() -> !((SwipeRefreshLayout) screen.findViewById(R.id.srl)).isRefreshing());
        screen.findViewById(R.id.bt_check_out).performClick();
        // peek leaves the intent queued; get below consumes it, so the next wait sees only newer
        // starts.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private Intent checkout(String method) throws Exception {
        // setup drives the activity through create, start and resume, so it loads its bag right
        // away.
        Activity bag = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // Waiting for a known item makes sure the bag has loaded before the total is read.
        waitFor(() -> find(bag.findViewById(R.id.rcv_bag), "Linen Wrap Dress") != null);
        total = ((TextView) bag.findViewById(R.id.tv_total)).getText().toString();
        return checkout(bag, method);
    }

    /** Runs the payment screen to its answer; returns the screen it or the screen it came from opens next. */
    @SuppressWarnings("unchecked")
    private Intent pay(Intent screen) throws Exception {
        // The screen class is taken from the intent's component, and the intent is passed in so
        // the screen gets its extras.
        Activity pay = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(screen.getComponent().getClassName()), screen).setup().get();
        // A payment screen either finishes or leaves a result once the provider has answered.
        waitFor(() -> pay.isFinishing() || shadowOf(pay).getResultIntent() != null);
        Intent next = shadowOf(pay).getNextStartedActivity();
        // With a paid answer, the payment screen itself opens the next screen.
        if (next != null) return next;
        pay.finish();
        // Otherwise this delivers the finished screen's result code and data to the screen it came
        // from, as a real return would, and that screen decides what opens next.
        shadowOf(from).receiveResult(screen, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The unpaid answer: the order stays unpaid, and the settle screen shows it with its total. */
    private Activity unpaidReachesTheSettleScreen(Intent screen) throws Exception {
        Intent settle = pay(screen);
        assertEquals(SettleAccountActivity.class.getName(), settle.getComponent().getClassName());
        String id = settle.getStringExtra("orderId");
        // The unpaid answer leaves the order's status at 0.
        assertEquals(0, order(id).status);
        Activity s = Robolectric.buildActivity(SettleAccountActivity.class, settle).setup().get();
        RecyclerView rows = s.findViewById(R.id.rcv_bag);
        waitFor(() -> {
            // Each poll scrolls to the last row, so the row that shows the total gets bound before
            // it is searched for.
            if (rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0) rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return find(rows, total) != null;
        });
        return s;
    }

    private static void assertScreen(Class<?> expected, Intent screen) {
        assertEquals(expected.getName(), screen.getComponent().getClassName());
    }

    private void paidReachesTheConfirmation(String method, String redirect) throws Exception {
        answerPaid(redirect);
        Intent confirm = pay(checkout(method));
        assertScreen(OrderConfirmActivity.class, confirm);
        // The confirmation's transactionId extra, minus its first character, is used as the order
        // id: "x42" looks up order "42".
        assertEquals(2, order(confirm.getStringExtra("transactionId").substring(1)).status);
    }

    @Test
    public void payPal() throws Exception {
        Intent screen = checkout("PayPal");
        assertScreen(PayPalActivity.class, screen);
        // The unpaid run comes first, while the answer saved at setup still holds; the paid run
        // then checks out a fresh bag.
        unpaidReachesTheSettleScreen(screen);
        paidReachesTheConfirmation("PayPal", "shoppingcart/pay_result?token=EC-TX");
    }

    @Test
    public void computopPage() throws Exception {
        Intent screen = checkout("Sofort");
        assertScreen(PayActivity.class, screen);
        // The money extra carries no currency sign, so "$" is added to match the bag's total text.
        assertEquals(total, "$" + screen.getStringExtra("money"));
        assertEquals("USD", screen.getStringExtra("currency"));
        unpaidReachesTheSettleScreen(screen);
        paidReachesTheConfirmation("Sofort", "computoppay/success?Len=6&Data=TX");
    }

    @Test
    public void geekopayPage() throws Exception {
        Intent screen = checkout("Bank Transfer");
        assertScreen(PayAllActivity.class, screen);
        assertEquals(total, "$" + screen.getStringExtra("money"));
        assertEquals("USD", screen.getStringExtra("currency"));
        unpaidReachesTheSettleScreen(screen);
        paidReachesTheConfirmation("Bank Transfer", "geekopay/app-success?transactionId=TX");
    }

    @Test
    public void safeChargeApacpayAndPoliPages() throws Exception {
        Intent screen = checkout("SafeCharge");
        assertScreen(PayAllV2Activity.class, screen);
        SafaChangeModule params = (SafaChangeModule) screen.getSerializableExtra("payResult");
        assertEquals(total, "$" + params.params.total_amount);
        assertEquals("USD", params.params.currency);
        unpaidReachesTheSettleScreen(screen);
        // For these two methods only the screen they open is checked; their intents are never run.
        assertScreen(PayAllV2Activity.class, checkout("Apacpay"));
        assertScreen(PayAllV2Activity.class, checkout("POLi"));
        paidReachesTheConfirmation("Apacpay", "geekopay/app-success?transactionId=TX");
    }

    @Test
    public void giropayPage() throws Exception {
        Intent screen = checkout("Giropay");
        assertScreen(PayAssignActivity.class, screen);
        unpaidReachesTheSettleScreen(screen);
        paidReachesTheConfirmation("Giropay", "computoppay/success?Len=6&Data=TX");
    }

    @Test
    public void brazilCpfPage() throws Exception {
        Intent screen = checkout("Pix");
        assertScreen(PayBtAllActivity.class, screen);
        unpaidReachesTheSettleScreen(screen);
        paidReachesTheConfirmation("Pix", "geekopay/app-success?transactionId=TX");
    }

    @Test
    public void anUnpaidOrderIsSettledFromTheOrdersListAndItsDeepLink() throws Exception {
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        // Waits until the list shows a row with that order id.
        waitFor(() -> find(orders.getWindow().getDecorView(), "o5001") != null);
        View row = find(orders.getWindow().getDecorView(), "o5001");
        while (row.findViewById(R.id.bt_paynow) == null) row = (View) row.getParent();
        row.findViewById(R.id.bt_paynow).performClick();
        Intent settle = shadowOf(orders).getNextStartedActivity();
        assertScreen(SettleAccountActivity.class, settle);
        assertEquals("o5001", settle.getStringExtra("orderId"));
        // The deep link must open the settle screen for the same order id as the button did.
        DeepLinkUtils.getInstance().deepLink(orders, "app-link://link.example/checkOut?id=o5001");
        assertEquals("o5001", shadowOf(orders).getNextStartedActivity().getStringExtra("orderId"));

        total = order("o5001").orderTotal.toString();
        Activity s = Robolectric.buildActivity(SettleAccountActivity.class, settle).setup().get();
        Intent payPal = checkout(s, "PayPal");
        assertScreen(PayPalActivity.class, payPal);
        Activity page = Robolectric.buildActivity(PayPalActivity.class, payPal).setup().get();
        // Under the unpaid answer the page finishes by itself; its result is then handed to the
        // settle screen by hand.
        waitFor(page::isFinishing);
        shadowOf(s).receiveResult(payPal, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The settle screen reports the order as saved unpaid in a dialog, and the order's status
        // stays 0.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "saved unpaid") != null);
        assertEquals(0, order("o5001").status);

        // A second order from the bag, now settled: from the settle screen this method opens
        // PayAllV2Activity, whereas from the bag it opened PayAllActivity.
        Activity bagOrder = unpaidReachesTheSettleScreen(checkout("Bank Transfer"));
        Intent transfer = checkout(bagOrder, "Bank Transfer");
        assertScreen(PayAllV2Activity.class, transfer);
        Activity web = Robolectric.buildActivity(PayAllV2Activity.class, transfer).setup().get();
        waitFor(web::isFinishing);
        // The web page finishes with this toast, and the settle screen stays open after the result
        // comes back.
        assertEquals("The payment was not completed.", ShadowToast.getTextOfLatestToast());
        shadowOf(bagOrder).receiveResult(transfer, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        assertFalse(bagOrder.isFinishing());
        // This order's id is read from the serialized payResult extra.
        assertEquals(0, order(((SafaChangeModule) transfer.getSerializableExtra("payResult")).orderId).status);

        answerPaid("shoppingcart/pay_result?token=EC-TX");
        // Paying the first order again from its original settle screen; checkout sets from back to
        // that screen before pay runs.
        Intent confirm = pay(checkout(s, "PayPal"));
        assertScreen(OrderConfirmActivity.class, confirm);
        assertEquals(2, order("o5001").status);
    }

    @Test
    public void theConfirmationShowsTheOrdersAmountInstructionsEmailAndRelatedProducts() throws Exception {
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        // An order-confirm web link opens the confirmation screen directly.
        DeepLinkUtils.getInstance().deepLink(orders, "https://www.shop.example/order-confirm/o5002");
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertScreen(OrderConfirmActivity.class, intent);
        Activity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        View page = confirm.getWindow().getDecorView();
        RecyclerView rows = confirm.findViewById(R.id.rcv_order_confirm);
        waitFor(() -> {
            // Scrolls to the end so the product rows get bound, then back to the top, where the
            // payment message is.
            if (rows.getAdapter() != null) rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return find(page, "Linen Wrap Dress") != null;
        });
        rows.scrollToPosition(0);
        waitFor(() -> find(page, "We have received your payment of $49.97") != null);
        assertNotNull(find(page, v -> "$49.97".equals(v.getText().toString())));
        assertEquals("demo@shop.test", ((TextView) confirm.findViewById(R.id.tv_email)).getText().toString());

        // the two related products' hearts turn on a tap and back on a second, as the stand-in's wishlist does
        List<ImageView> hearts = new ArrayList<>();
        // After scrolling to the end, each poll recollects the like buttons of the bound rows
        // until exactly two are found.
        waitFor(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            hearts.clear();
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (rows.getChildAt(i).findViewById(R.id.ib_like) != null) hearts.add(rows.getChildAt(i).findViewById(R.id.ib_like));
            }
            return hearts.size() == 2;
        });
        // The first pass turns both hearts on and the second turns them off.
        for (boolean on : new boolean[] {true, false}) {
            for (ImageView heart : hearts) heart.performClick();
            int drawn = on ? R.drawable.ic_save_red : R.drawable.ic_black;
            // Waits until the session's wishlist ids and each heart's drawable match the pass.
            waitFor(() -> BaseApplication.mSession.allWannalistIds.size() == (on ? 2 : 0)
                    && hearts.stream().allMatch(h -> shadowOf(h.getDrawable()).getCreatedFromResId() == drawn));
            // The first server-side wishlist already holds one product, so it counts 1 + 2 = 3
            // after the first pass and 1 after the second.
            assertEquals(on ? 3 : 1, signInDemoCustomer().wannaLists.get(0).productIds.size());
        }
    }

    /** The confirmation a paid or boleto order's payment screen opens, with its head shown. */
    private static Activity confirmation(Intent screen) throws Exception {
        assertScreen(OrderConfirmActivity.class, screen);
        Activity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, screen).setup().get();
        // Waits for a label in the screen's head section, so the page has been drawn before a test
        // reads it.
        waitFor(() -> find(confirm.getWindow().getDecorView(), "Zip/Postal Code") != null);
        return confirm;
    }

    /** Types the address into the confirmation's change-email dialog and confirms it. */
    private static void changeEmail(Activity confirm, String email) throws Exception {
        confirm.findViewById(R.id.ll_email).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work posted by the click, so any toast or email update has happened
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theConfirmationChangesTheOrdersContactEmailToAGoodAddressOnly() throws Exception {
        answerPaid("geekopay/app-success?transactionId=TX");
        Activity confirm = confirmation(pay(checkout("Bank Transfer")));
        assertEquals("demo@shop.test", text(confirm, R.id.tv_email));
        assertNotNull(((ImageView) confirm.findViewById(R.id.img_email)).getDrawable());
        changeEmail(confirm, "ann.demo@");
        // A malformed address only raises this toast.
        assertEquals("Please input a available email!", ShadowToast.getTextOfLatestToast());
        changeEmail(confirm, "ann.new@shop.test");
        // The new address must appear in the email field and that field must be shown.
        waitFor(() -> "ann.new@shop.test".equals(text(confirm, R.id.tv_email)) && shown(confirm, R.id.tv_email));
    }

    @Test
    public void aBoletoOrdersConfirmationShowsItsDigitLineAndPrintsTheProvidersPage() throws Exception {
        // First settles the order unpaid, using the answer saved at setup.
        Activity settle = unpaidReachesTheSettleScreen(checkout("Boleto Bancário"));
        // This answer returns a success redirect without setting a paid status, yet the payment
        // screen still opens the confirmation.
        PayProvider.answer = (o, provider) -> "geekopay/app-success?transactionId=" + o.get("transactionId").getAsString();
        Intent screen = pay(checkout(settle, "Boleto Bancário"));
        Activity confirm = confirmation(screen);
        assertTrue(shown(confirm, R.id.tv_digitableLine) && shown(confirm, R.id.tv_copiar) && shown(confirm, R.id.img_to_order));
        assertNotNull(((ImageView) confirm.findViewById(R.id.img_to_order)).getDrawable());
        confirm.findViewById(R.id.bt_lmprimir_boleto).performClick();
        // The print button opens a page on the test server for this order's transaction id.
        assertEquals(server.baseUrl() + "gateway/service/pay?orderNo=" + screen.getStringExtra("transactionId"),
                shadowOf(confirm).getNextStartedActivity().getData().toString());
    }
}
