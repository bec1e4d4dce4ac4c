/*
 * Runs each payment path from the bag or the settle screen through to the screen it opens, then
 * checks the result on the shop server through api() and bag(). A test picks a pay method with
 * choose() and taps checkout, and started() and open() then follow the queued intent into the next
 * activity. When a payment screen finishes, the test hands its result back to the cart with
 * receiveResult. reachesSettleScreen() then confirms that exactly one new order exists and that it
 * is still unpaid. All tests share the session state and the server's data, which @Before fills
 * before any screen is built.
 */
package com.dalvitro.dalvitro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.AddNewCardActivity;
import com.dalvitro.dalvitro.view.activity.BeleBancarioActivity;
import com.dalvitro.dalvitro.view.activity.CreditCardPayActivity;
import com.dalvitro.dalvitro.view.activity.DlocalPayActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.MeXicoNewCardActivity;
import com.dalvitro.dalvitro.view.activity.Ocean3DPayActivity;
import com.dalvitro.dalvitro.view.activity.MyCreditCardsActivity;
import com.dalvitro.dalvitro.view.activity.OrdersActivity;
import com.dalvitro.dalvitro.view.activity.PersonalActivity;
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.customview.SelectCardBottomSheet;
import com.garrivan.domain.entity.OceanPrePayEntity;
import com.garrivan.domain.entity.QuickPayInfo;
import com.google.gson.JsonArray;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.FormElement;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Card, boleto and dLocal payments and saved cards, an unpaid order paid with dLocal and my credit
 * cards, as the signed-in demo customer with two items in the bag and an address.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentJobsTest extends ShopServerTestBase {
    /**
     * Runs before every test, so each one starts signed in with the same bag and a US address.
     * That address is what the dLocal test later sees as the "US" country extra.
     */
    @Before
    public void signInWithABagAndAnAddress() throws Exception {
        signInDemoCustomer();
        // Screens read the app config from the shared session, so it has to be stored there before
        // any activity is created.
        BaseApplication.mSession.appConfig = api().appConfig().execute().body().result;
        // Two units of variant p101-1; every total the tests compare against comes from this bag.
        api().buyProduct("p101-1", 2).execute();
        api().addNewAddress("Ann Demo", "1 Main St", "US", "NY", "10001", "5550100", "New York", "", "", "").execute();
    }

    @After
    public void endSession() {
        clearSession();
    }

    /**
     * The server's count of unpaid orders. It is read through Number so that whatever numeric type
     * the response parser produced converts to an int. Tests take it before and after a checkout
     * to prove that one new unpaid order appeared.
     */
    private static int unpaid() throws Exception {
        return ((Number) api().getUnpaidV1().execute().body().result).intValue();
    }

    /**
     * Saved quick-pay cards for one pay method id, such as "17" or "25", in the server's order;
     * tests index get(0) and get(1) by that order.
     */
    private static List<QuickPayInfo> cards(String payMethod) throws Exception {
        return api().DlocalQuickpayList(payMethod).execute().body().result;
    }

    /** Drops the demo customer's saved cards of a pay method from the stand-in's data. */
    private void noCards(String payMethod) {
        // Customer id c1001 keys the list, and later card calls in the same test see what is
        // removed here.
        JsonArray all = server.shop.data.getAsJsonObject("cards").getAsJsonArray("c1001");
        // Walks backwards so that removing index i cannot shift the entries not yet checked; a
        // forward walk would skip the entry after each removal.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAsJsonObject().get("payMethod").getAsString().equals(payMethod)) all.remove(i);
        }
    }

    /** Waits for the screen's Mercado Pago lookup to answer (its progress dialog closes). */
    private static void mercadoPagoAnswered() throws Exception {
        // Passes once no shown dialog is a visible ProgressDialog, so it also passes at once if
        // none was ever shown.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** The bag with the named pay method chosen, after a tap on checkout. */
    private static AppCompatActivity checkout(String name, String id) throws Exception {
        // setup() takes the activity through create, start and resume, so the bag starts loading.
        AppCompatActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        choose(cart, name);
        // The tap's request finishes asynchronously, so this waits until the server's bag records
        // the chosen id. Checking out earlier could use the previously selected method.
        waitFor(() -> bag().selectedPayMethod != null && id.equals(bag().selectedPayMethod.id));
        // The cart is returned because it is the activity whose started intents the caller reads
        // next.
        cart.findViewById(R.id.bt_check_out).performClick();
        return cart;
    }

    /** Taps the named pay method's row of the bag or the settle screen. */
    private static void choose(Activity screen, String name) throws Exception {
        // The bag and the settle screen both list pay methods in R.id.rcv_bag, so this helper
        // serves both.
        RecyclerView rows = screen.findViewById(R.id.rcv_bag);
        // A one-element array, because the lambda cannot assign a captured local; it holds the
        // next position to scroll to.
        int[] at = {0};
        waitFor(() -> {
            // Scrolls to positions 0, 1, 2 and so on, wrapping at the item count, so an off-screen
            // row gets bound. With an empty adapter, Math.max(1, 0) is 1 and the modulo scrolls to
            // 0 instead of dividing by zero.
            rows.scrollToPosition(at[0]++ % Math.max(1, rows.getAdapter().getItemCount()));
            return find(rows, name) != null;
        });
        // find may return a label inside the row, so the loop climbs through parents until one
        // holds the rb_pay radio button.
        View row = find(rows, name);
        while (row.findViewById(R.id.rb_pay) == null) row = (View) row.getParent();
        // The click goes to the radio button itself, since that is the view that selects the
        // method.
        row.findViewById(R.id.rb_pay).performClick();
    }

    /**
     * The cart's first fragment is taken to be the bag. The card sheet is that fragment's child
     * tagged "cards", and waiting for its view ensures requireView() will not throw for callers.
     */
    private static Fragment sheet(AppCompatActivity cart) throws Exception {
        Fragment bag = cart.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> bag.getChildFragmentManager().findFragmentByTag("cards") != null
                && bag.getChildFragmentManager().findFragmentByTag("cards").getView() != null);
        return bag.getChildFragmentManager().findFragmentByTag("cards");
    }

    /** Taps the sheet's card number as a finger would: the nearest clickable view around it takes the tap. */
    private static void tapCardNumber(View sheet) {
        // The climb stops at the sheet, so it ends even if nothing is clickable, and the assert
        // then fails instead of tapping the whole sheet.
        View row = sheet.findViewById(R.id.tv_card_no);
        while (!row.isClickable() && row != sheet) row = (View) row.getParent();
        // A real finger can only reach a view that is both shown and clickable.
        assertTrue(row.isClickable() && row.isShown());
        row.performClick();
    }

    /**
     * Peek leaves the intent queued while waiting, and get then removes it, so the next call sees
     * the intent after it. The class-name check fails at once if a different screen opened.
     */
    private static Intent started(Activity from, Class<?> screen) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The screen a started intent names, created as Android would. */
    private static Activity open(Intent intent) throws Exception {
        // Builds the class named by the intent's component with that same intent, so the screen
        // reads exactly the extras the app sent.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** The settle screen after a payment screen's declined answer: the order stays unpaid. */
    private static void reachesSettleScreen(Activity from, int unpaidBefore) throws Exception {
        // Status 0 is what these tests take as unpaid, matching the javadoc.
        Intent settle = started(from, SettleAccountActivity.class);
        assertEquals(0, order(settle.getStringExtra("orderId")).status);
        // Exactly one more unpaid order than before checkout, so the checkout placed a single
        // order.
        assertEquals(unpaidBefore + 1, unpaid());
    }

    /**
     * The card form the WebView loaded, sent with a card number; its answer page's form fields go to the
     * FORMOUT interface as the screen's script hands them (Robolectric runs no page script).
     */
    private void cardForm(WebView web, String cardNumber) throws Exception {
        // The WebView does not fetch under Robolectric, so Jsoup fetches the loaded URL's path and
        // query again from the server. substring(1) drops the path's leading slash, which assumes
        // baseUrl() ends with one.
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        FormElement form = (FormElement) Jsoup.connect(server.baseUrl() + page.getEncodedPath().substring(1) + "?"
                + page.getEncodedQuery()).get().selectFirst("form");
        // Only card_number is changed; every other field keeps the value the page gave it.
        form.selectFirst("[name=card_number]").val(cardNumber);
        // submit() builds a request from the form's action and method, and post() sends it and
        // parses the answer page.
        Document answer = form.submit().post();
        StringBuilder fields = new StringBuilder();
        // Joins the fields as name=value& with no URL encoding and a trailing '&' left in place.
        for (Element input : answer.select("form input")) fields.append(input.attr("name")).append('=').append(input.val()).append('&');
        // The screen registered this object under the name FORMOUT. It is reached by reflection
        // because its class is not a type visible here, and setAccessible covers a non-public
        // class.
        Object formOut = shadowOf(web).getJavascriptInterface("FORMOUT");
        Method m = formOut.getClass().getMethod("processFormData", String.class, String.class);
        m.setAccessible(true);
        // Passes the answer's final URL and the field string, as the page's script would.
        m.invoke(formOut, answer.location(), fields.toString());
    }

    /**
     * Method 17 without a saved card opens the bind screen; a short number fails, a full one is
     * saved, and the returned RESULT_OK makes the cart show that card in the sheet.
     */
    @Test
    public void withoutASavedCardTheBindScreenOpensAndABoundCardIsOfferedInTheSheet() throws Exception {
        noCards("17");
        AppCompatActivity cart = checkout("Cartão de Crédito", "17");
        Intent bind = started(cart, AddNewCardActivity.class);
        assertEquals("17", bind.getStringExtra("selectedQuickpayMethod"));
        Activity screen = Robolectric.buildActivity(AddNewCardActivity.class, bind).setup().get();
        WebView web = screen.findViewById(R.id.wv_ocean_pay);
        // The bind page for method 17 is loaded with isapp=1.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/w-site/anon/oceanpay?payMethod=17&isapp=1"));

        // A short number gets the failure message, and no card is stored.
        cardForm(web, "4000 0000");
        waitFor(() -> find(screen.getWindow().getDecorView(), screen.getString(R.string.add_card_failed)) != null);
        assertTrue(cards("17").isEmpty());

        cardForm(web, "4000000000000002");
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The server keeps only the masked form: "4000000000000002" is stored as "**** **** ****
        // 0002".
        assertEquals("**** **** **** 0002", cards("17").get(0).quickpayRecord.cardNumber);

        // Robolectric does not route results between activities, so the test delivers the bind
        // screen's RESULT_OK to the cart itself.
        shadowOf(cart).receiveResult(bind, Activity.RESULT_OK, null);
        Fragment sheet = sheet(cart);
        assertEquals("**** **** **** 0002", text(sheet.requireView(), R.id.tv_card_no));
    }

    @Test
    public void aCardChosenInTheSheetPaysWithACpfAndTheDeclinedOrderReachesTheSettleScreen() throws Exception {
        AppCompatActivity cart = checkout("Cartão de Crédito", "17");
        View sheet = sheet(cart).requireView();
        // Accepts either a shown sheet or one that is at least attached to a parent.
        assertTrue(sheet.isShown() || sheet.getParent() != null);
        // The sheet's price reads the bag total's toString().
        assertEquals(bag().orderSummary.orderTotal.toString(), text(sheet, R.id.tv_price));

        tapCardNumber(sheet);
        ListView list = sheet.findViewById(R.id.lv_cards);
        assertTrue(list.isShown());
        // Choosing position 1 makes the server mark the second card selected and clear the first.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        waitFor(() -> "**** **** **** 4242".equals(text(sheet, R.id.tv_card_no)));
        assertTrue(cards("17").get(1).isSelected);
        assertFalse(cards("17").get(0).isSelected);

        tapCardNumber(sheet);
        // A long click on the first card asks for removal, and the positive button confirms it,
        // leaving only 4242.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("**** **** **** 4242", text(list.getAdapter().getView(0, null, list), R.id.ctv_card_num));
        // tv_back leaves the card list and returns to the pay view.
        sheet.findViewById(R.id.tv_back).performClick();

        // With an empty CPF the sheet refuses with a toast.
        sheet.findViewById(R.id.bt_check_out).performClick();
        assertEquals(cart.getString(R.string.toast_invalid_Cpf), ShadowToast.getTextOfLatestToast());

        // Taken just before the paying tap, so the settle check below measures that single order.
        int unpaid = unpaid();
        assertTrue(sheet.findViewById(R.id.edit_cpf).isShown());
        ((EditText) sheet.findViewById(R.id.edit_cpf)).setText("12345678909");
        sheet.findViewById(R.id.bt_check_out).performClick();
        reachesSettleScreen(cart, unpaid);

        // Mercado Pago (id 19) opens its own sheet with its saved card. The lookup must answer
        // before the tap, or the checks below could run against a half-loaded screen.
        View mexico = sheet(checkout("Mercado Pago", "19")).requireView();
        assertEquals("**** **** **** 6011", text(mexico, R.id.tv_card_no));
        mercadoPagoAnswered();
        mexico.findViewById(R.id.bt_check_out).performClick();
        // For this method the edit_cpf field takes the security code; with it empty the toast asks
        // for one, and with "123" the next refusal is about installments.
        assertEquals(cart.getString(R.string.toast_invalid_security), ShadowToast.getTextOfLatestToast());
        assertTrue(mexico.findViewById(R.id.edit_cpf).isShown());
        ((EditText) mexico.findViewById(R.id.edit_cpf)).setText("123");
        mexico.findViewById(R.id.bt_check_out).performClick();
        assertEquals(cart.getString(R.string.toast_invalid_Installments), ShadowToast.getTextOfLatestToast());
        // Still one above the earlier count: the Mercado Pago refusals placed no order.
        assertEquals(unpaid + 1, unpaid());

        // For dLocal (id 25) the card list opens while the CPF field stays shown.
        View dlocal = sheet(checkout("dLocal Card", "25")).requireView();
        tapCardNumber(dlocal);
        assertTrue(dlocal.findViewById(R.id.lv_cards).isShown());
        assertTrue(dlocal.findViewById(R.id.edit_cpf).isShown());
    }

    /**
     * The boleto screen gets the bag total as "money", finishes with result code -100, and that
     * code passed to the cart leads to the settle screen.
     */
    @Test
    public void aBoletoPostsTheOrdersFormAndTheProvidersFailureLeavesItUnpaid() throws Exception {
        String total = bag().orderSummary.orderTotal.amount;
        int unpaid = unpaid();
        AppCompatActivity cart = checkout("Boleto Bancário", "23");
        Intent pay = started(cart, BeleBancarioActivity.class);
        assertEquals(total, pay.getStringExtra("money"));
        Activity boleto = open(pay);
        waitFor(boleto::isFinishing);
        // -100 is the code this flow finishes with, and it is handed back to the cart as is.
        assertEquals(-100, shadowOf(boleto).getResultCode());
        shadowOf(cart).receiveResult(pay, -100, shadowOf(boleto).getResultIntent());
        reachesSettleScreen(cart, unpaid);
    }

    /**
     * With no saved dLocal card, checkout goes straight to the dLocal page, carrying the bag total
     * and the address's country.
     */
    @Test
    public void dLocalsCardPageTokenIsDeclinedAndTheOrderReachesTheSettleScreen() throws Exception {
        noCards("25");
        String total = bag().orderSummary.orderTotal.amount;
        int unpaid = unpaid();
        Intent pay = started(checkout("dLocal Card", "25"), DlocalPayActivity.class);
        assertEquals(total, pay.getStringExtra("amount"));
        assertEquals("US", pay.getStringExtra("country"));
        Activity dlocal = open(pay);
        // The page URL carries the same amount string, e.g. "amount=" followed by the bag total.
        assertTrue(shadowOf((WebView) dlocal.findViewById(R.id.webView)).getLastLoadedUrl().contains("amount=" + total));
        // The settle screen is started from the dLocal screen itself, not from the cart.
        reachesSettleScreen(dlocal, unpaid);
    }

    /**
     * An unpaid order placed outside the screens is found under My orders and paid again from the
     * settle screen with dLocal, which declines it.
     */
    @Test
    public void anUnpaidOrderFromMyOrdersShowsDLocalsDocumentFieldAndPaysOnDLocalsPage() throws Exception {
        noCards("25");
        api().buyProduct("p102-1", 1).execute();
        // Places the order through the boleto params call with method 23 and keeps its id to find
        // the row.
        String orderId = api().getParamsBoleto("", "23").execute().body().result.orderId;
        loadConfig();
        // tabId 3 opens the tab that holds liner_order.
        Activity me = open(MainActivity.class, new Intent().putExtra("tabId", 3));
        me.findViewById(R.id.liner_order).performClick();
        Activity orders = open(started(me, OrdersActivity.class));
        waitFor(() -> find(orders.getWindow().getDecorView(), orderId) != null);
        View row = find(orders.getWindow().getDecorView(), orderId);
        while (row.findViewById(R.id.bt_paynow) == null) row = (View) row.getParent();
        row.findViewById(R.id.bt_paynow).performClick();
        Activity settle = open(started(orders, SettleAccountActivity.class));
        choose(settle, "dLocal Card");
        // Waits for the settle screen's refresh to end, so the row shows the document field for
        // the chosen method.
        waitFor(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) settle.findViewById(R.id.srl)).isRefreshing());
        View method = find(settle.findViewById(R.id.rcv_bag), "dLocal Card");
        while (method.findViewById(R.id.re_cpf) == null) method = (View) method.getParent();
        assertTrue(shown(method.findViewById(R.id.re_cpf)));
        settle.findViewById(R.id.bt_check_out).performClick();
        Intent pay = started(settle, DlocalPayActivity.class);
        assertEquals(orderId, pay.getStringExtra("orderId"));
        open(pay);
        // The dLocal page answers with this exact toast, and the order keeps status 0.
        waitFor(() -> "The payment was declined. Your order is saved unpaid.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order(orderId).status);
    }

    /**
     * With no saved card for method 15, checkout opens the card page, which starts the next screen
     * with the new order's id; that order's total equals the bag's.
     */
    @Test
    public void theCardPageOfABagWithoutSavedCardsLeavesItsOrderUnpaid() throws Exception {
        noCards("15");
        String total = bag().orderSummary.orderTotal.amount;
        int unpaid = unpaid();
        Activity card = open(started(checkout("Credit Card (3-D Secure)", "15"), CreditCardPayActivity.class));
        waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        // Peeks rather than gets, so reachesSettleScreen can still take the same intent from the
        // queue.
        assertEquals(total, order(shadowOf(card).peekNextStartedActivity().getStringExtra("orderId")).orderTotal.amount);
        reachesSettleScreen(card, unpaid);
    }

    /**
     * The saved card 5454 is preselected and method 15 needs no CPF. The 3-D Secure screen gets
     * the order amount, finishes with code 9, and the cart shows a not-completed dialog before the
     * settle screen.
     */
    @Test
    public void aSavedCardsThreeDSecurePageAnswersUnpaidAndTheOrderReachesTheSettleScreen() throws Exception {
        String total = bag().orderSummary.orderTotal.amount;
        int unpaid = unpaid();
        AppCompatActivity cart = checkout("Credit Card (3-D Secure)", "15");
        View sheet = sheet(cart).requireView();
        assertEquals("**** **** **** 5454", text(sheet, R.id.tv_card_no));
        assertFalse(sheet.findViewById(R.id.edit_cpf).isShown());
        sheet.findViewById(R.id.bt_check_out).performClick();
        Intent pay = started(cart, Ocean3DPayActivity.class);
        assertEquals(total, ((OceanPrePayEntity) pay.getSerializableExtra("oceanPrePay")).order_amount);
        Activity threeD = open(pay);
        waitFor(threeD::isFinishing);
        assertEquals(9, shadowOf(threeD).getResultCode());
        // Code 9 and the result intent are passed to the cart exactly as the 3-D Secure screen
        // left them.
        shadowOf(cart).receiveResult(pay, 9, shadowOf(threeD).getResultIntent());
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The payment was not completed.") != null);
        reachesSettleScreen(cart, unpaid);
    }

    /**
     * The settle screen is opened from an order id; Mercado Pago's card screen then refuses an
     * empty form and missing installments, and backing out leaves the order unpaid.
     */
    @Test
    public void mercadoPagosCardScreenOpensFromTheSettleScreenAndRefusesAnEmptyCardNumber() throws Exception {
        noCards("19");
        String orderId = api().getParamsBoleto("", "23").execute().body().result.orderId;
        Activity settle = Robolectric.buildActivity(SettleAccountActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        choose(settle, "Mercado Pago");
        waitFor(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) settle.findViewById(R.id.srl)).isRefreshing());
        settle.findViewById(R.id.bt_check_out).performClick();
        Intent pay = started(settle, MeXicoNewCardActivity.class);
        assertEquals(orderId, pay.getStringExtra("orderId"));
        // The amount extra is the order's own total, read back from the server.
        assertEquals(order(orderId).orderTotal.amount, pay.getStringExtra("amount"));
        Activity card = open(pay);
        // With nothing filled in, the first refusal concerns the card number field.
        card.findViewById(R.id.bt_normal_check).performClick();
        assertEquals(card.getString(R.string.toast_invalid_cardname), ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.edit_cardnumber)).setText("4509953566233704");
        // Entering a number starts the lookup, which has to answer before the next tap.
        mercadoPagoAnswered();
        ((EditText) card.findViewById(R.id.edit_security)).setText("123");
        ((EditText) card.findViewById(R.id.edit_cardhold)).setText("Ann Demo");
        card.findViewById(R.id.bt_normal_check).performClick();
        assertEquals(card.getString(R.string.toast_invalid_Installments), ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.ib_back).performClick();
        // The cancel result is delivered by hand; the settle screen stays open and the order stays
        // at status 0.
        shadowOf(settle).receiveResult(pay, Activity.RESULT_CANCELED, null);
        assertFalse(settle.isFinishing());
        assertEquals(0, order(orderId).status);
    }

    /**
     * The wallet lists the customer's five cards in server order. Deleting the first one (1111)
     * leaves four, and method 17 is left with only 4242.
     */
    @Test
    public void myCreditCardsListsEveryCardAndRemovesOne() throws Exception {
        Activity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.linear_wallet).performClick();
        Activity screen = Robolectric.buildActivity(MyCreditCardsActivity.class,
                started(personal, MyCreditCardsActivity.class)).setup().get();
        ListView list = screen.findViewById(R.id.lv_cards);
        waitFor(() -> list.getAdapter().getCount() == 5);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("**** **** **** 1111", text(first, R.id.tv_number));

        first.findViewById(R.id.linear_delect).performClick();
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the server's answer to shrink the adapter from 5 to 4 before checking the
        // order of what is left.
        waitFor(() -> list.getAdapter().getCount() == 4);
        String[] left = {"4242", "5454", "3782", "6011"};
        for (int i = 0; i < left.length; i++) {
            assertEquals("**** **** **** " + left[i], text(list.getAdapter().getView(i, null, list), R.id.tv_number));
        }
        assertEquals("**** **** **** 4242", cards("17").get(0).quickpayRecord.cardNumber);
        assertEquals(1, cards("17").size());
    }
}
