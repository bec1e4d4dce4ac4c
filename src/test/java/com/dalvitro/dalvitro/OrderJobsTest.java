/*
 * Exercises orders, package tracking, support tickets, product reviews, deep links and the
 * server's order rules in Robolectric against a running shop server. Before every test signIn logs
 * in the demo customer through LoginInDataRepository, copies the token and customer onto both the
 * header interceptor and the app session, and creates the AppApi used to read server state back.
 * signOut undoes each of these, restores the app config that some tests replace, and empties the
 * session's message map. Tests drive a screen, wait for the result to show, then confirm it
 * through API calls or the server's data. Small helpers find pager pages, list rows, the latest
 * dialog and the order-detail header.
 */
package com.dalvitro.dalvitro;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvitro.dalvitro.utils.DeepLinkUtils;
import com.dalvitro.dalvitro.utils.MessageUtils;
import com.dalvitro.dalvitro.utils.NavigatorUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.LogisticsTrackingActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity;
import com.dalvitro.dalvitro.view.activity.OrdersActivity;
import com.dalvitro.dalvitro.view.activity.OutSizeReviewActivity;
import com.dalvitro.dalvitro.view.activity.PdfLoadingActivity;
import com.dalvitro.dalvitro.view.activity.ProductRateActivity;
import com.dalvitro.dalvitro.view.activity.RateServiceActivity;
import com.dalvitro.dalvitro.view.activity.SelfAnswerActivity;
import com.dalvitro.dalvitro.view.activity.SelfSupportActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.activity.TrackOrderActivity;
import com.dalvitro.dalvitro.view.activity.TrackingInformationActivity;
import com.dalvitro.dalvitro.view.adapter.OrderListAdapter;
import com.dalvitro.dalvitro.view.customview.RateView;
import com.dalvitro.dalvitro.view.fragment.MeFragment;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.HeadInterceptor;
import com.dalvitro.data.repository.LoginInDataRepository;
import com.garrivan.domain.entity.AppConfigEntity;
import com.garrivan.domain.entity.DeepLinkEntity;
import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.entity.OrderItem;
import com.garrivan.domain.entity.RateDataModule;
import com.garrivan.domain.entity.OrderTicket;
import com.garrivan.domain.entity.TicketRateService;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.utils.DateUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dalvitro.dalvitro.BrowseJobsTest.meHeader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Orders, tracking, support and deep links against the shop-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends ShopServerTestBase {
    /**
     * Created after sign-in, so its requests carry the signed-in customer's token and id.
     */
    private AppApi api;
    /**
     * The session's config at the start of the test, put back in signOut after tests that swap in
     * an empty AppConfigEntity.
     */
    private AppConfigEntity appConfig;

    @Before
    public void signIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // blockingFirst waits on the test thread for the login reply.
        LoginInEntity login = new LoginInDataRepository(context).loginIn("demo@shop.test", "demo1234").blockingFirst().result;
        HeadInterceptor.setAccessToken(login.accessToken);
        HeadInterceptor.setUserId(login.customer.id);
        BaseApplication.mSession.setAccessToken(login.accessToken);
        BaseApplication.mSession.customer = login.customer;
        BaseApplication.mSession.setCurrentLoginState(true);
        api = ApiConnection.getInstance(context).createApi(AppApi.class);
        appConfig = BaseApplication.mSession.appConfig;
    }

    @After
    public void signOut() {
        HeadInterceptor.setAccessToken("");
        HeadInterceptor.setUserId("");
        BaseApplication.mSession.setAccessToken("");
        BaseApplication.mSession.customer = null;
        BaseApplication.mSession.setCurrentLoginState(false);
        BaseApplication.mSession.appConfig = appConfig;
        // Emptied because the good-review test loads messages into this map through MessageUtils.
        BaseApplication.mSession.allMessages.clear();
    }

    /** The texts of the view with this id in each row of the list. */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Only rows currently laid out are read; a null list, i.e. a page not built yet, gives an
        // empty list, so a waitFor comparing it keeps polling.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private static RecyclerView ordersPage(OrdersActivity activity, int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>"; null is
        // returned until the page exists and has a view.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_orders + ":" + position);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rcv_orders);
    }

    /** The ids of the orders the page lists. */
    private static List<String> ids(RecyclerView page) {
        List<String> ids = new ArrayList<>();
        // Reads the adapter's data, so every loaded order is counted, not just the visible rows.
        if (page != null) for (OrderHistoryEntity o : ((OrderListAdapter) page.getAdapter()).getData()) ids.add(o.id);
        return ids;
    }

    private static Dialog shownDialog() throws InterruptedException {
        // The latest dialog may exist before it shows, so both conditions are polled.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void myOrdersListsEveryOrderAndAPaidOneCanBeConfirmedReceived() throws Exception {
        // Position 0 lists all six orders of the customer.
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class, OrdersActivity.navigator(RuntimeEnvironment.getApplication(), 0)).setup().get();
        waitFor(() -> ids(ordersPage(activity, 0)).equals(Arrays.asList("o5001", "o5002", "o5003", "o5004", "o5005", "o5006")));

        ((ViewPager) activity.findViewById(R.id.vp_orders)).setCurrentItem(2);
        // Page 2 lists only o5002, whose row offers Confirm Receipt.
        waitFor(() -> rows(ordersPage(activity, 2), R.id.tv_order_no).equals(Arrays.asList("o5002")));
        View confirm = ordersPage(activity, 2).getChildAt(0).findViewById(R.id.bt_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals("Confirm Receipt", ((TextView) confirm).getText().toString());
        confirm.performClick();
        ((AlertDialog) shownDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> api.orderDetail("o5002").blockingFirst().result.status == 5);

        // The page at position 5 then lists o5002 along with o5004 and o5006, and the detail's
        // first item offers a review that opens ProductRateActivity.
        OrdersActivity received = Robolectric.buildActivity(OrdersActivity.class, OrdersActivity.navigator(RuntimeEnvironment.getApplication(), 5)).setup().get();
        waitFor(() -> ids(ordersPage(received, 5)).equals(Arrays.asList("o5002", "o5004", "o5006")));
        OrderDetailActivity detail = orderDetail("o5002");
        ((ViewGroup) header(detail).findViewById(R.id.liner_orderItems)).getChildAt(0).findViewById(R.id.tv_review).performClick();
        assertEquals(ProductRateActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReceiptConfirmedJustBeforeLeavingTheOrdersIsKeptAndTheAnswerIsDropped() throws Exception {
        ActivityController<OrdersActivity> orders = Robolectric.buildActivity(OrdersActivity.class, OrdersActivity.navigator(RuntimeEnvironment.getApplication(), 2)).setup();
        waitFor(() -> rows(ordersPage(orders.get(), 2), R.id.tv_order_no).equals(Arrays.asList("o5002")));
        ordersPage(orders.get(), 2).getChildAt(0).findViewById(R.id.bt_confirm).performClick();
        ((AlertDialog) shownDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The screen is destroyed before the reply comes back; the server must still record the
        // receipt, and settle() is called last so the late answer is handled before the test ends.
        orders.pause().stop().destroy();
        waitFor(() -> api.orderDetail("o5002").blockingFirst().result.status == 5);
        settle();
    }

    @Test
    public void meTabOrderShortcutsOpenTheirOwnTabsAndCountTheirOrders() throws Exception {
        JsonArray orders = server.shop.data.getAsJsonObject("orders").getAsJsonArray("c1001");
        // A copy of the customer's second order with id o5007 and status 3, added to the server
        // data so the processing count becomes 1.
        JsonObject processing = orders.get(1).getAsJsonObject().deepCopy();
        processing.addProperty("id", "o5007");
        processing.addProperty("status", 3);
        orders.add(processing);
        // tabId 3 opens the Me tab, where the orders total must read 4 and the processing badge 1.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabId", 3)).setup();
        Activity me = main.get();
        TextView myOrders = me.findViewById(R.id.tv_order);
        waitFor(() -> "4".equals(myOrders.getText().toString()));
        meHeader(me);
        waitFor(() -> "1".equals(text(((RecyclerView) me.findViewById(R.id.rcv_me)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nv_processing), R.id.tv_notification_num)));
        MeFragment fragment = null;
        for (Fragment f : ((MainActivity) me).getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) fragment = (MeFragment) f;
        fragment.getUnpaid(2);   // a second unpaid order's count, as the presenter hands it on
        // Handing the fragment an unpaid count of 2 moves the total from 4 to 5.
        assertEquals("5", myOrders.getText().toString());

        List<Intent> opened = new ArrayList<>();
        // The processing, shipped, review and cancel cells must open the orders screen at
        // positions 3, 4, 5 and 6.
        for (int cell : new int[]{R.id.ll_order_processing, R.id.ll_order_shipped, R.id.ll_order_review, R.id.ll_order_cancel}) {
            meHeader(me).findViewById(cell).performClick();
            opened.add(shadowOf(me).getNextStartedActivity());
        }
        List<Integer> tabs = new ArrayList<>();
        for (Intent i : opened) tabs.add(i.getIntExtra("position", -1));
        assertEquals(Arrays.asList(3, 4, 5, 6), tabs);
        // The processing page lists only the added o5007; the review page lists o5004 and o5006.
        OrdersActivity inProcess = Robolectric.buildActivity(OrdersActivity.class, opened.get(0)).setup().get();
        waitFor(() -> ids(ordersPage(inProcess, 3)).equals(Arrays.asList("o5007")));
        OrdersActivity received = Robolectric.buildActivity(OrdersActivity.class, opened.get(2)).setup().get();
        waitFor(() -> ids(ordersPage(received, 5)).equals(Arrays.asList("o5004", "o5006")));

        // signed out, then a customer with no orders signs in and comes back to the Me tab
        clearSession();
        // A new account with no orders signs in; pausing and resuming the Me tab refreshes its
        // total to 0.
        signIn(api.createAccount("nina@shop.test", "secret99", "Nina", "New", "").blockingFirst().result);
        main.pause().resume();
        waitFor(() -> "0".equals(myOrders.getText().toString()));
    }

    @Test
    public void orderDetailCancelsAnUnpaidOrderWithTheChosenReason() throws Exception {
        // o5001 is unpaid (status 0). Canceling it with the reason at list position 2 must give
        // status 7, shown as "Canceled", with the cancel-time label in the header.
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.Companion.navigatorId(RuntimeEnvironment.getApplication(), "o5001", "T5001")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_order_detail);
        waitFor(() -> activity.getOrder() != null && list.getChildCount() > 0);
        assertEquals(0, activity.getOrder().status);

        list.getChildAt(0).findViewById(R.id.bt_cancel).performClick();
        Dialog reasons = shownDialog();
        ((ListView) reasons.findViewById(R.id.list_canncle)).performItemClick(null, 2, 2);
        reasons.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> activity.getOrder().status == 7);
        assertEquals("Canceled", activity.getOrder().statusView);
        waitFor(() -> shows(header(activity), activity.getString(R.string.time_of_cancel)));
    }

    @Test
    public void logisticsTrackingShowsATabPerPackageWithItsPoints() throws Exception {
        // o5003 has two packages: the first shows two tracking points, and selecting tab 1 swaps
        // in the second package's number and points in the same container.
        Activity activity = Robolectric.buildActivity(LogisticsTrackingActivity.class,
                LogisticsTrackingActivity.Companion.navigator(RuntimeEnvironment.getApplication(), "o5003", null)).setup().get();
        ViewGroup points = activity.findViewById(R.id.ll_destination_container);
        waitFor(() -> points.getChildCount() == 2);
        assertEquals("LP5003001US", ((TextView) activity.findViewById(R.id.tv_tacking_no)).getText().toString());
        assertEquals("Arrived at the destination country", ((TextView) points.getChildAt(0).findViewById(R.id.tv_opt)).getText().toString());
        assertTrue(activity.findViewById(R.id.ll_destination).isShown());

        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tab_indicator);
        assertEquals(2, tabs.getTabCount());
        assertTrue(shown(tabs));
        tabs.getTabAt(1).select();
        assertEquals("LP5003002US", ((TextView) activity.findViewById(R.id.tv_tacking_no)).getText().toString());
        assertEquals("Delivered to the front door", ((TextView) points.getChildAt(0).findViewById(R.id.tv_opt)).getText().toString());
    }

    @Test
    public void trackMyPackagesListsThemAndOneOpensItsTrackingInformation() throws Exception {
        // At least three packages; the first opens TrackingInformationActivity, which shows number
        // trk-5003-1 and two points.
        Activity list = Robolectric.buildActivity(TrackOrderActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_shop);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 3 && rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TrackingInformationActivity.class.getName(), next.getComponent().getClassName());

        Activity info = Robolectric.buildActivity(TrackingInformationActivity.class, next).setup().get();
        ViewGroup points = info.findViewById(R.id.ll_destination_container);
        waitFor(() -> points.getChildCount() == 2);
        assertEquals("trk-5003-1", ((TextView) info.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("Departed the origin facility", ((TextView) points.getChildAt(1).findViewById(R.id.tv_opt)).getText().toString());
    }

    @Test
    public void selfServiceShowsTheQuestionsAnAnswerAndFallsBackToSupport() throws Exception {
        // Three questions: the first opens its answer with the question text, and the contact
        // button falls back to ContactSupportActivity.
        Activity activity = Robolectric.buildActivity(SelfSupportActivity.class,
                SelfSupportActivity.Companion.navigator(RuntimeEnvironment.getApplication(), null)).setup().get();
        RecyclerView questions = activity.findViewById(R.id.rcv_question);
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 3 && questions.getChildCount() > 0);
        questions.getChildAt(0).performClick();
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelfAnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("When will my order ship?", answer.getStringExtra("question"));

        activity.findViewById(R.id.bt_contact).performClick();
        assertEquals(ContactSupportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactSupportSendsTheFirstMessageOfANewTicket() throws Exception {
        // Both navigator arguments null start a new ticket. The subject spinner must offer five
        // subjects, and with none picked the ticket gets "Order status" and exactly one reply, the
        // sent message.
        Activity activity = Robolectric.buildActivity(ContactSupportActivity.class,
                ContactSupportActivity.Companion.navigator(RuntimeEnvironment.getApplication(), null, null)).setup().get();
        waitFor(() -> ((android.widget.Spinner) activity.findViewById(R.id.sp_about)).getCount() == 5);
        ((EditText) activity.findViewById(R.id.et_message)).setText("Where is my refund?");
        activity.findViewById(R.id.bt_send).performClick();
        waitFor(() -> {
            OrderTicket t = api.platformTicket().blockingFirst().result;
            return t.ticket != null && t.ticket.ticketReplies.size() == 1;
        });
        OrderTicket t = api.platformTicket().blockingFirst().result;
        assertEquals("Where is my refund?", t.ticket.ticketReplies.get(0).message);
        assertEquals("Order status", t.ticket.subject);
    }

    @Test
    public void rateServiceSendsTheRatingAndTheTickedServices() throws Exception {
        // Unsatisfied plus the third service ticked must give rate 1, the comment, and a reviewMsg
        // containing "Not helpful"; reviewMsg is also the assertion's failure message.
        Activity activity = Robolectric.buildActivity(RateServiceActivity.class,
                RateServiceActivity.Companion.navigator(RuntimeEnvironment.getApplication(), "t7001")).setup().get();
        ViewGroup services = activity.findViewById(R.id.ll_services);
        waitFor(() -> services.getChildCount() == 3);
        activity.findViewById(R.id.linear_unsatisfied).performClick();
        services.getChildAt(2).findViewById(R.id.ctv_type).performClick();
        ((EditText) activity.findViewById(R.id.et_comment)).setText("Too slow");
        activity.findViewById(R.id.bt_confirm).performClick();
        waitFor(activity::isFinishing);

        TicketRateService rate = api.getHistoryServiceRate("t7001").blockingFirst().result.ticketRateService;
        assertEquals(1, rate.rate);
        assertEquals("Too slow", rate.message);
        assertTrue(rate.reviewMsg, rate.reviewMsg.contains("Not helpful"));
    }

    @Test
    public void aTicketThreadShowsEachMessageOnItsSendersSideAndItsRatingRowRates() throws Exception {
        // Ticket t7001 shows three rows: the customer's message, the support reply, and a rating
        // row with neither side shown.
        Activity thread = Robolectric.buildActivity(ContactSupportActivity.class,
                ContactSupportActivity.Companion.navigator(RuntimeEnvironment.getApplication(), null, "t7001")).setup().get();
        RecyclerView list = thread.findViewById(R.id.rcv_ticket);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertSide(row(list, 0), R.id.rl_customer, R.id.rl_support, R.id.tv_customer_message, "When will my second package arrive?");
        assertSide(row(list, 1), R.id.rl_support, R.id.rl_customer, R.id.tv_supporter_message, "It is on its way and should arrive within 5 days.");
        View rating = row(list, 2);
        assertEquals("Did we solve your problem?", text(rating, R.id.tv_ticket));
        assertTrue(shown(rating.findViewById(R.id.linear_select)));
        assertFalse(shown(rating.findViewById(R.id.rl_customer)) || shown(rating.findViewById(R.id.rl_support)));

        // A satisfied rating with a comment must be stored as rate 5, remove the rating row (3
        // rows become 2) and leave the ticket's reviewFlag other than "1".
        rating.findViewById(R.id.linear_satisfied).performClick();
        ((EditText) rating.findViewById(R.id.et_comment)).setText("Quick answer");
        rating.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        TicketRateService rate = api.getHistoryServiceRate("t7001").blockingFirst().result.ticketRateService;
        assertEquals(5, rate.rate);
        assertEquals("Quick answer", rate.message);
        assertFalse("1".equals(api.getTicket("t7001").blockingFirst().result.ticket.reviewFlag));
        assertSide(row(list, 0), R.id.rl_customer, R.id.rl_support, R.id.tv_customer_message, "When will my second package arrive?");

        // A text and then a picture go out under the subjects chosen, each new row with the time it was sent.
        android.widget.Spinner about = thread.findViewById(R.id.sp_about);
        // Taken before sending, as the lower bound for assertSentSince.
        long sent = System.currentTimeMillis();
        // Subject position 1 turns the ticket's subject into "Shipping"; position 4, used for the
        // picture, turns it into "Other".
        about.setSelection(1);
        ((EditText) thread.findViewById(R.id.et_message)).setText("Can it be left with a neighbour?");
        thread.findViewById(R.id.bt_send).performClick();
        waitFor(() -> api.getTicket("t7001").blockingFirst().result.ticket.ticketReplies.size() == 3);
        assertEquals("Shipping", api.getTicket("t7001").blockingFirst().result.ticket.subject);
        assertSentSince(row(list, 2), sent);

        about.setSelection(4);
        // Granted before the tap so the photo flow proceeds without a permission request;
        // pickPhoto then supplies parcel.png.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        thread.findViewById(R.id.ib_photo).performClick();
        pickPhoto(thread, "parcel.png");
        waitFor(() -> api.getTicket("t7001").blockingFirst().result.ticket.ticketReplies.size() == 4);
        assertEquals("Other", api.getTicket("t7001").blockingFirst().result.ticket.subject);
        assertSentSince(row(list, 3), sent);
    }

    /** The row shows a time between that moment and now. */
    private static void assertSentSince(View row, long since) {
        String time = text(row, R.id.tv_contact_time);
        // Accepts the formatted time of either moment, so a change in the formatted value between
        // sending and checking does not fail the test.
        assertTrue(time, time.equals(DateUtils.formatDate(since)) || time.equals(DateUtils.formatDate(System.currentTimeMillis())));
    }

    /** The row shows its sender's side with the message, and not the other side. */
    private static void assertSide(View row, int side, int otherSide, int message, String text) {
        // Both the sender's side and its message view must show, the other side must be hidden,
        // and the message must match.
        assertTrue(shown(row.findViewById(side)) && shown(row.findViewById(message)));
        assertFalse(shown(row.findViewById(otherSide)));
        assertEquals(text, text(row, message));
    }

    /** The order's detail screen once its header is shown. */
    private static OrderDetailActivity orderDetail(String id) throws InterruptedException {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.Companion.navigatorId(RuntimeEnvironment.getApplication(), id, "T" + id.substring(1))).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_order_detail);
        // Waits for the order to load and the first row to be laid out, which header() reads.
        waitFor(() -> activity.getOrder() != null && list.getChildCount() > 0);
        return activity;
    }

    private static View header(OrderDetailActivity activity) {
        // The first laid-out row of the detail list; valid only once the list has children.
        return ((RecyclerView) activity.findViewById(R.id.rcv_order_detail)).getChildAt(0);
    }

    @Test
    public void anOrderWithAReturnLabelDownloadsItsPdfAndShowsIt() throws Exception {
        // Storage permissions so the label PDF can be written to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // o5004 offers no return label; o5006 does, and tapping it must download the PDF and start
        // PdfLoadingActivity.
        assertEquals(View.GONE, header(orderDetail("o5004")).findViewById(R.id.bt_hasReturnLabel).getVisibility());

        OrderDetailActivity activity = orderDetail("o5006");
        View button = header(activity).findViewById(R.id.bt_hasReturnLabel);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(activity.getString(R.string.return_label), ((TextView) button).getText().toString());
        button.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfLoadingActivity.class.getName(), next.getComponent().getClassName());
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/download.pdf");
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
        // PDF literal strings escape parentheses with a backslash, so "(Blue/L)" is stored as
        // "\(Blue/L\)", written "\\(" in Java; the third item of the order must not appear on the
        // label.
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.contains("(RETURN LABEL  Order o5006)"));
        assertTrue(pdf.contains("(DR102 Floral Midi Dress \\(Blue/L\\) x 1)") && pdf.contains("(TP103 Ribbed Tank Top \\(White/M\\) x 2)"));
        assertFalse(pdf.contains("Woven Tote Bag"));

        Activity viewer = Robolectric.buildActivity(PdfLoadingActivity.class, next).setup().get();
        // The viewer loads the bundled index.html with the file path as its query; opening the
        // asset throws if the asset is missing.
        assertEquals("file:///android_asset/index.html?" + file, shadowOf((WebView) viewer.findViewById(R.id.webView)).getLastLoadedUrl());
        viewer.getAssets().open("index.html").close();
    }

    @Test
    public void aReceivedOrderOffersAReviewOfEachProduct() throws Exception {
        // An empty config for this test; signOut restores the saved one.
        BaseApplication.mSession.appConfig = new AppConfigEntity();
        OrderDetailActivity order = orderDetail("o5006");
        // o5006 shows no cancel time, and each of its three items offers a review.
        assertFalse(shows(header(order), order.getString(R.string.time_of_cancel)));
        ViewGroup items = header(order).findViewById(R.id.liner_orderItems);
        assertEquals(3, items.getChildCount());
        assertEquals("Review", ((TextView) items.getChildAt(1).findViewById(R.id.tv_review)).getText().toString());
        items.getChildAt(1).findViewById(R.id.tv_review).performClick();
        Activity activity = Robolectric.buildActivity(ProductRateActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        ((RateView) activity.findViewById(R.id.rateView)).setRate(4);
        activity.findViewById(R.id.ctv_too_large).performClick();
        activity.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> shows(activity.getWindow().getDecorView(), "Please share your experience first!"));

        ((EditText) activity.findViewById(R.id.et_commit)).setText("Comfy, runs large");
        activity.findViewById(R.id.bt_confirm).performClick();
        waitFor(activity::isFinishing);
        RateDataModule.ResultBean review = api.getDataRate("p103").execute().body().result;
        assertEquals("Comfy, runs large", review.content);
        assertEquals(4, review.score);
        assertEquals("3", review.sizingRecommendation);
    }

    @Test
    public void aGoodReviewLeadsToUploadingScreenshotsOfReviewsPostedElsewhere() throws Exception {
        BaseApplication.mSession.appConfig = new AppConfigEntity();
        // The third item of o5006, rated directly through the navigator.
        OrderItem item = api.orderDetail("o5006").blockingFirst().result.orderItems.get(2);
        Activity rate = Robolectric.buildActivity(ProductRateActivity.class, ProductRateActivity.Companion.navigator(RuntimeEnvironment.getApplication(), item)).setup().get();
        // Loads the app's messages into the session; the rating flow here needs the M1116 entry to
        // be present.
        new MessageUtils().message((com.dalvitro.dalvitro.view.activity.BaseActivity) rate);
        waitFor(() -> BaseApplication.mSession.allMessages.containsKey("M1116"));
        ((RateView) rate.findViewById(R.id.rateView)).setRate(5);
        rate.findViewById(R.id.ctv_too_large).performClick();
        ((EditText) rate.findViewById(R.id.et_commit)).setText("Roomy and sturdy");
        rate.findViewById(R.id.bt_confirm).performClick();
        shownDialog().findViewById(R.id.bt_check_out).performClick();
        Intent next = shadowOf(rate).getNextStartedActivity();
        assertEquals(OutSizeReviewActivity.class.getName(), next.getComponent().getClassName());

        OutSizeReviewActivity upload = Robolectric.buildActivity(OutSizeReviewActivity.class, next).setup().get();
        ViewGroup stations = upload.findViewById(R.id.ll_web);
        // Two review stations are listed, and confirming with no screenshot must keep the screen
        // open.
        waitFor(() -> stations.getChildCount() == 2);
        assertEquals("Review us on Review Site Two", ((TextView) stations.getChildAt(1).findViewById(R.id.tv_station)).getText().toString());
        upload.findViewById(R.id.bt_confirm).performClick();
        assertFalse(upload.isFinishing());

        shadowOf(upload.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each pass taps add, which starts an activity for result, copies the placeholder image
        // into the cache, and returns it as RESULT_OK with a crop_uri extra.
        for (int i = 0; i < 2; i++) {
            upload.findViewById(R.id.fl_add).performClick();
            Intent crop = shadowOf(upload).getNextStartedActivityForResult().intent;
            File shot = new File(upload.getCacheDir(), "shot" + i + ".png");
            Files.copy(new File("stubs/server/placeholder.png").toPath(), shot.toPath());
            shadowOf(upload).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop_uri", Uri.fromFile(shot)));
        }
        waitFor(() -> upload.getImages().size() == 2);
        upload.findViewById(R.id.bt_confirm).performClick();
        waitFor(upload::isFinishing);
        // Both screenshots must reach the server in the customer's first outside-comment entry.
        assertEquals(2, server.shop.data.getAsJsonObject("outsiteComments").getAsJsonArray("c1001").get(0).getAsJsonObject().getAsJsonArray("images").size());
    }

    @Test
    public void deepLinksOpenTheirScreensAndLoginGatedOnesAskForSignIn() {
        // Any started screen works as the origin for deep links; this one gets plain question and
        // answer texts.
        Activity from = Robolectric.buildActivity(SelfAnswerActivity.class,
                SelfAnswerActivity.Companion.navigator(RuntimeEnvironment.getApplication(), "q", "a")).setup().get();
        DeepLinkUtils.getInstance().deepLink(from, "app-link://link.example/orderDetail?id=o5003");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o5003", next.getStringExtra("orderId"));

        // Shop web URLs map to the orders, bag and product screens; for
        // ".../product/p101.html?utm_source=mail" the query is ignored and the product id is
        // "p101".
        DeepLinkUtils.getInstance().deepLink(from, "https://www.shop.example/me/m/order");
        assertEquals(OrdersActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        DeepLinkUtils.getInstance().deepLink(from, "https://www.shop.example/shoppingcart");
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        DeepLinkUtils.getInstance().deepLink(from, "https://www.shop.example/product/p101.html?utm_source=mail");
        assertEquals("p101", shadowOf(from).getNextStartedActivity().getStringExtra("productId"));

        DeepLinkEntity ticket = new DeepLinkEntity();
        // A deep-link entity of type 9 with a ticket id as its parameter opens
        // ContactSupportActivity with that ticketId.
        ticket.type = 9;
        ticket.params = Arrays.asList("t7001");
        NavigatorUtils.Companion.navigate(ticket, from);
        next = shadowOf(from).getNextStartedActivity();
        assertEquals(ContactSupportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t7001", next.getStringExtra("ticketId"));

        // Once signed out, the contact link must open LoginBtfeelActivity with the "isOpen" marker
        // instead.
        BaseApplication.mSession.setCurrentLoginState(false);
        DeepLinkUtils.getInstance().deepLink(from, "app-link://link.example/contactus?ticktId=t7001");
        next = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginBtfeelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("isOpen", next.getStringExtra("isOpen"));
    }

    @Test
    public void onlyOpenOrdersCancelAndOnlyPaidOrShippedOnesConfirmReceipt() throws Exception {
        // The server refuses to cancel o5003 or to confirm receipt of unpaid o5001, but confirms
        // receipt of o5003; afterwards no order remains shipped and three are in the receipt list.
        assertEquals("This order can no longer be canceled.", serverError(() -> api.cancelOrder("o5003", "1").execute()));
        assertEquals("Only a paid, processing or shipped order can be confirmed as received.", serverError(() -> api.orderReceipt("o5001").execute()));
        assertTrue(api.orderReceipt("o5003").execute().body().success);
        assertEquals(0, api.orderListShipped(0, 26).blockingFirst().result.size());
        assertEquals(3, api.orderListReceipt(0, 26).blockingFirst().result.size());
    }

    /**
     * Like Callable, but typed to a Retrofit response of BaseResponse, so serverError can take a
     * lambda around execute().
     */
    private interface Call {
        retrofit2.Response<? extends com.garrivan.domain.module.BaseResponse> run() throws Exception;
    }

    /** The message of the business error the call answers with. */
    private static String serverError(Call call) throws Exception {
        try {
            com.garrivan.domain.module.BaseResponse body = call.run().body();
            // fail throws an AssertionError, which this catch does not take, so a call that
            // returns without an ApiException fails the test and shows the result it got.
            fail("expected an error, got " + (body == null ? null : body.result));
        } catch (ApiException e) {
            // The ApiException carries the server's business error message in result.
            return e.result;
        }
        return null;
    }
}
