/*
 * Drives the account extras screens in Robolectric against a running shop server, then checks both
 * what each screen shows and what the server holds afterwards. Before every test the demo customer
 * is signed in and that customer's id is set on the request header interceptor; after every test
 * the session is cleared and the id reset. Screen replies arrive off the main thread, so each
 * action is followed by a waitFor poll on the expected result. Server state is read back with
 * direct API calls, such as a fresh login or the push-type list, rather than through the screens.
 */
package com.dalvitro.dalvitro;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvitro.dalvitro.modules.GcmNotification;
import com.dalvitro.dalvitro.utils.DeepLinkUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.ChangeEmailActivity;
import com.dalvitro.dalvitro.view.activity.CurrencyChangeActivity;
import com.dalvitro.dalvitro.view.activity.LoginProtectionActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.NotificationSettingActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.SuggestionActivity;
import com.dalvitro.dalvitro.view.activity.WebActivity;
import com.dalvitro.dalvitro.view.fcm.MyFirebaseMessagingService;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.HeadInterceptor;
import com.dalvitro.data.utils.ACache;
import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.entity.NotificationTypeEntity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Email change, currency, push settings, verification mail, suggestion, web page, push messages. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasJobsTest extends ShopServerTestBase {
    /**
     * The demo account's login address: login() signs in with it, the contact email field must
     * start with it, and a sent suggestion must carry it as its subject.
     */
    private static final String EMAIL = "demo@shop.test";

    @Before
    public void signIn() throws Exception {
        // The interceptor needs the customer id so that calls made by the screens, and by
        // openTypes, act for this customer.
        HeadInterceptor.setUserId(signInDemoCustomer().customer.id);
    }

    @After
    public void endSession() {
        clearSession();
        // Reset after clearSession so that a following test does not send this customer's id.
        HeadInterceptor.setUserId("");
    }

    /**
     * A synchronous Retrofit call on the test thread; it returns the fresh login result, whose
     * customer shows what the server stored, e.g. the new contact email.
     */
    private static LoginInEntity login() throws Exception {
        return api().loginNoRxJava("", EMAIL, "demo1234").execute().body().result;
    }

    @Test
    public void theChosenCurrencyIsSavedAndPreselectedNextTime() throws Exception {
        // The spinner fills asynchronously with three currencies and starts at position 0;
        // choosing position 2 and tapping save must finish the screen and store GBP both in ACache
        // under "currency" and on the session customer.
        Activity first = Robolectric.buildActivity(CurrencyChangeActivity.class).setup().get();
        Spinner spinner = first.findViewById(R.id.spinner_currency);
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 3);
        assertEquals(0, spinner.getSelectedItemPosition());
        spinner.setSelection(2);
        first.findViewById(R.id.tv_right).performClick();
        waitFor(first::isFinishing);
        assertEquals("GBP", ACache.get(first).getAsString("currency"));
        assertEquals("GBP", BaseApplication.mSession.customer.currency.value);

        // A second instance must preselect position 2, which shows that the saved choice is read
        // back when the screen opens.
        Activity again = Robolectric.buildActivity(CurrencyChangeActivity.class).setup().get();
        Spinner next = again.findViewById(R.id.spinner_currency);
        waitFor(() -> next.getAdapter() != null && next.getSelectedItemPosition() == 2);
    }

    @Test
    public void theContactEmailIsSavedOnTheServer() throws Exception {
        // The contact email field starts with the account address; after saving, a fresh login's
        // communicationEmail must hold the new address.
        Activity change = Robolectric.buildActivity(ChangeEmailActivity.class).setup().get();
        assertEquals(EMAIL, ((EditText) change.findViewById(R.id.et_contact_email)).getText().toString());
        type(change, R.id.et_contact_email, "dana.mail@shop.test");
        change.findViewById(R.id.bt_save).performClick();
        waitFor(change::isFinishing);
        assertEquals("dana.mail@shop.test", login().customer.communicationEmail);
    }

    @Test
    public void changingTheRegisteredEmailNeedsTheRightPassword() throws Exception {
        // The first send uses a wrong password and must show the password error; the second send
        // repeats the same address with the right password and must report that a confirmation
        // mail went out.
        Activity change = Robolectric.buildActivity(ChangeEmailActivity.class).setup().get();
        type(change, R.id.et_registered_email, "dana.new@shop.test");
        type(change, R.id.et_password, "wrong-pass");
        change.findViewById(R.id.bt_send).performClick();
        waitFor(() -> shows(change, "The password is incorrect."));

        type(change, R.id.et_registered_email, "dana.new@shop.test");
        type(change, R.id.et_password, "demo1234");
        change.findViewById(R.id.bt_send).performClick();
        waitFor(() -> shows(change, "A confirmation email has been sent"));
    }

    @Test
    public void switchesTurnPushTypesOffAndOnOnTheServer() throws Exception {
        // Ready once there are three rows and both the master switch and row 2's switch are on,
        // and the server reports two open push types.
        Activity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        ViewGroup rows = settings.findViewById(R.id.ll_setting);
        CompoundButton all = settings.findViewById(R.id.sc_all);
        waitFor(() -> rows.getChildCount() == 3 && all.isChecked()
                && ((CompoundButton) rows.getChildAt(2).findViewById(R.id.sc_setting)).isChecked());
        waitFor(() -> openTypes().size() == 2);

        // Turning the master switch off must leave no type open on the server and must uncheck the
        // individual rows too.
        all.performClick();
        waitFor(() -> openTypes().isEmpty());
        assertFalse(((CompoundButton) rows.getChildAt(1).findViewById(R.id.sc_setting)).isChecked());

        // Turning row 2 back on by itself must leave exactly "promotion" open on the server, while
        // the master switch stays off.
        rows.getChildAt(2).findViewById(R.id.sc_setting).performClick();
        waitFor(() -> openTypes().equals(java.util.Collections.singletonList("promotion")));
        assertFalse(all.isChecked());
    }

    /** The push types the server holds switched on for the signed-in customer. */
    private static List<String> openTypes() {
        // blockingFirst waits on this thread for the first emission of the setting-type request.
        List<NotificationTypeEntity> types = ApiConnection.getInstance(RuntimeEnvironment.getApplication())
                .createApi(AppApi.class).allSettingType().blockingFirst().result;
        List<String> open = new java.util.ArrayList<>();
        // Keeps the pushNotificationType of each entry flagged open, in the order the server lists
        // them.
        for (NotificationTypeEntity t : types) if (t.open) open.add(t.pushNotificationType);
        return open;
    }

    @Test
    public void eachPushWithATextPostsOneNotificationOfItWithItsOwnPicture() throws Exception {
        MainActivity.isRunning = false;   // the app is closed: a tap starts it with its push
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The picture is served by the test server, whose base URL comes from the shop.server.url
        // system property.
        String picture = System.getProperty("shop.server.url") + "image/push/sale.png";
        // Each row is {message, image, relatedType, relatedID}, and the putExtra chain below maps
        // index 1 to "image". Six pushes give five expected labels, because the third push has
        // empty text and must post nothing. Only the first push has a picture, and the last two
        // carry relatedType "2" with product ids.
        for (String[] push : new String[][]{{"Summer sale", picture, "8", ""}, {"Your order has shipped", "", "8", ""}, {"", "", "8", ""},
                {"Your refund is on its way", "", "8", ""}, {"Back in stock", "", "2", "p101"}, {"New colours", "", "2", "p103"}}) {
            // Each push is wrapped in a RECEIVE intent and handed straight to handleIntent,
            // bypassing delivery.
            Thread receiver = new Thread(() -> service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                    .putExtra("message", push[0]).putExtra("relatedType", push[2]).putExtra("relatedID", push[3]).putExtra("image", push[1])));
            receiver.start();   // messages arrive on a worker thread, where the pictures load
            while (receiver.isAlive() || !main.isIdle()) {   // a notification's id is its time in ms: tasks run apart keep a repeated post apart
                // The worker's posts wait in the main looper until they are run here. The loop
                // ends only when the worker has finished and the queue is empty, so each push is
                // fully posted before the next one starts.
                if (!main.isIdle()) main.runOneTask();
                Thread.sleep(2);
            }
        }
        List<String> texts = new java.util.ArrayList<>();
        // Every notification the shadow NotificationManager recorded, whatever the order of
        // posting.
        for (Notification n : shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            GcmNotification opens = shadowOf(n.contentIntent).getSavedIntent().getParcelableExtra("FcmMessage");   // what a tap opens
            // Label = text, plus " +picture" when a big picture is attached, plus " -> id" when
            // the tap target's relatedType is "2"; e.g. {"Back in stock", "", "2", "p101"} gives
            // "Back in stock -> p101".
            texts.add(n.extras.getCharSequence(Notification.EXTRA_TEXT) + (n.extras.get(Notification.EXTRA_PICTURE) != null ? " +picture" : "")
                    + ("2".equals(opens.relatedType) ? " -> " + opens.relatedID : ""));
        }
        // Sorting makes the check independent of posting order; the expected list is already in
        // alphabetical order.
        java.util.Collections.sort(texts);
        assertEquals(java.util.Arrays.asList("Back in stock -> p101", "New colours -> p103", "Summer sale +picture",
                "Your order has shipped", "Your refund is on its way"), texts);
    }

    @Test
    public void theVerificationMailGoesToTheAccountEmail() throws Exception {
        // For the default account the email row is hidden, so sending goes straight to the account
        // address, finishes the screen and toasts.
        Activity verify = Robolectric.buildActivity(LoginProtectionActivity.class).setup().get();
        assertEquals(View.GONE, verify.findViewById(R.id.liner_email).getVisibility());
        verify.findViewById(R.id.tv_send).performClick();
        waitFor(verify::isFinishing);
        assertEquals("A verification link has been sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountsOnTheListedDomainsMustTypeAnAddress() throws Exception {
        // An account on this domain must show the email row. An empty send only toasts and keeps
        // the screen open, and an address without "@" is refused with a validation message.
        BaseApplication.mSession.customer.email = "dana@store-a.example";
        Activity verify = Robolectric.buildActivity(LoginProtectionActivity.class).setup().get();
        assertEquals(View.VISIBLE, verify.findViewById(R.id.liner_email).getVisibility());
        verify.findViewById(R.id.tv_send).performClick();
        assertEquals("Please enter your email first！", ShadowToast.getTextOfLatestToast());
        assertFalse(verify.isFinishing());

        type(verify, R.id.id_edit_03, "dana.store-a.example");
        verify.findViewById(R.id.tv_send).performClick();
        waitFor(() -> shows(verify, "The email address is not valid."));
        assertFalse(verify.isFinishing());
    }

    @Test
    public void aSuggestionNeedsTextAndReachesTheServer() throws Exception {
        // Sending with no text must only show the prompt; nothing reaches the server.
        Activity suggest = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        suggest.findViewById(R.id.tv_right).performClick();
        waitFor(() -> shows(suggest, "Please enter your suggestion"));

        type(suggest, R.id.et_suggestion, "Faster shipping");
        suggest.findViewById(R.id.tv_right).performClick();
        // has() is checked first because the "suggestions" array does not exist in the server data
        // until the first suggestion is stored.
        waitFor(() -> server.shop.data.has("suggestions") && server.shop.data.getAsJsonArray("suggestions").size() > 0);
        JsonObject sent = server.shop.data.getAsJsonArray("suggestions").get(0).getAsJsonObject();
        assertEquals(EMAIL, sent.get("subject").getAsString());
        // The stored message starts with the "Suggestion:" prefix followed by the typed text.
        assertTrue(sent.get("message").getAsString().startsWith("Suggestion:Faster shipping"));
    }

    @Test
    public void theWebPageLoadsItsUrlWithTheSessionHeadersAndItsAppLinksOpenTheirScreens() {
        // WebActivity is opened through its navigator with a URL on the test server and the title
        // "Privacy".
        String url = server.baseUrl() + "policy/privacy";
        Activity web = Robolectric.buildActivity(WebActivity.class,
                WebActivity.navigator(RuntimeEnvironment.getApplication(), url, "Privacy")).setup().get();
        ShadowWebView view = shadowOf((WebView) web.findViewById(R.id.webView));
        assertEquals(url, view.getLastLoadedUrl());
        Map<String, String> headers = view.getLastAdditionalHttpHeaders();
        // The first load must carry the session token and the app version as extra HTTP headers.
        assertEquals(BaseApplication.mSession.getAccessToken(), headers.get("accessToken"));
        assertEquals("3.8.99", headers.get("appVersion"));
        assertEquals("Privacy", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // An app-link product URL is consumed by the client (it returns true) and starts
        // ProductActivity, with the product id taken from the id query parameter.
        assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(web.findViewById(R.id.webView), "app-link://link.example/product?id=p101"));
        Intent product = shadowOf(web).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p101", product.getStringExtra("productId"));

        // a link of the same site keeps the session token; one to another site does not get it
        view.getWebViewClient().shouldOverrideUrlLoading(web.findViewById(R.id.webView), server.baseUrl() + "policy/terms");
        assertEquals(BaseApplication.mSession.getAccessToken(), view.getLastAdditionalHttpHeaders().get("accessToken"));
        view.getWebViewClient().shouldOverrideUrlLoading(web.findViewById(R.id.webView), "https://www.other.example/page");
        // A link to another site is still loaded in the WebView, but its headers must lack
        // accessToken.
        assertEquals("https://www.other.example/page", view.getLastLoadedUrl());
        assertFalse(view.getLastAdditionalHttpHeaders().containsKey("accessToken"));

        // the web deep link opens pages of the shop's site only
        DeepLinkUtils.getInstance().deepLink(web, "app-link://link.example/web?href=https://www.other.example/page");
        assertEquals(null, shadowOf(web).getNextStartedActivity());
        DeepLinkUtils.getInstance().deepLink(web, "app-link://link.example/web?href=https://www.shop.example/fs/faq&name=FAQ");
        assertEquals("https://www.shop.example/fs/faq", shadowOf(web).getNextStartedActivity().getStringExtra("url"));
    }
}
