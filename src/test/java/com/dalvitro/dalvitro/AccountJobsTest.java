/*
 * Drives the account screens under Robolectric against the test shop server provided by
 * ShopServerTestBase. Each result is checked both in the app's session and through direct API
 * calls to that server. Every test starts and ends with the local session cleared, so a test that
 * needs a customer signs in itself through signIn. Helpers wait for asynchronous work: waitFor is
 * given a condition to wait on, waitForAnswers drains the OkHttp dispatcher and idles the main
 * looper, and run drives the background sign-in service. Several tests rely on server state set by
 * earlier steps of the same test, so step order within a test matters.
 */
package com.dalvitro.dalvitro;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dalvitro.dalvitro.utils.MessageUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.dalvitro.view.activity.ContactActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity;
import com.dalvitro.dalvitro.view.activity.OrdersActivity;
import com.dalvitro.dalvitro.view.activity.ReferfriendActivity;
import com.dalvitro.dalvitro.view.activity.SetPasswordActivity;
import com.dalvitro.dalvitro.view.activity.ShareViaEmailActivity;
import com.dalvitro.dalvitro.view.activity.SupportActivity;
import com.dalvitro.dalvitro.view.activity.WalletsActivity;
import com.dalvitro.dalvitro.view.activity.WebActivity;
import com.dalvitro.dalvitro.view.adapter.OrderListAdapter;
import com.dalvitro.dalvitro.view.receiver.HomeKeyBroadCastReceiver;
import com.dalvitro.dalvitro.view.service.AutoLoginIntentService;
import com.dalvitro.dalvitro.view.activity.ChangePasswordActivity;
import com.dalvitro.dalvitro.view.activity.CreditAndCouponActivity;
import com.dalvitro.dalvitro.view.activity.EditProfileActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.NotificationActivity;
import com.dalvitro.dalvitro.view.activity.PersonalActivity;
import com.dalvitro.dalvitro.view.activity.ResetPasswordActivity;
import com.dalvitro.dalvitro.view.activity.SettingActivity;
import com.dalvitro.dalvitro.view.activity.SignUpBtFeelActivity;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.HeadInterceptor;
import com.dalvitro.data.utils.ACache;
import com.dalvitro.data.utils.DesUtil;
import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.module.BaseResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.OkHttpClient;

import static com.dalvitro.dalvitro.BrowseJobsTest.meHeader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account: sign-in, sign-up, password, profile, sign-out, account closing, inbox, coupons
 * and credits, referrals, contact, the cart reminder and the background sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ShopServerTestBase {
    /**
     * Credentials of the demo customer, whose id the tests expect to be c1001.
     */
    private static final String EMAIL = "demo@shop.test";
    private static final String PASSWORD = "demo1234";

    /**
     * Clearing before as well as after keeps one test's session out of the next, whatever order
     * JUnit runs them in.
     */
    @Before
    public void startSignedOut() {
        signOutLocally();
    }

    @After
    public void endSession() {
        signOutLocally();
    }

    /**
     * Resets local state only: the session, the cached message texts and the user id held by
     * HeadInterceptor.
     */
    private static void signOutLocally() {
        clearSession();
        // Without this, texts loaded by loadMessages would leak into later tests, and the contact
        // test expects them absent at first.
        BaseApplication.mSession.allMessages.clear();
        HeadInterceptor.setUserId("");
    }

    /** The server's answer to a sign-in with these credentials, through the app's own API. */
    private static BaseResponse<LoginInEntity> login(String email, String password) {
        try {
            // Runs the call synchronously on the test thread; body() is the parsed response.
            return api().loginNoRxJava("", email, password).execute().body();
        } catch (Exception serverRefused) {
            // Any exception yields null, so callers read null as the server declining the
            // credentials, as changePasswordNeedsTheCurrentOne does for the old password.
            return null;
        }
    }

    /** Whether the server takes the current access token as a signed-in customer. */
    private static boolean signedInOnServer() {
        try {
            // A missing body throws a NullPointerException, which is caught below, so an
            // unanswered or failed request counts as signed out.
            return api().getCredisNumber().execute().body().success;
        } catch (Exception refused) {
            return false;
        }
    }

    /** Signs the demo customer in the way the login screen does. */
    private static void signIn() throws Exception {
        // The id of the customer returned by the base class's sign-in is set on HeadInterceptor,
        // so later requests carry it as the screens' requests would.
        HeadInterceptor.setUserId(signInDemoCustomer().customer.id);
    }

    @Test
    public void loginRejectsAWrongPasswordThenSignsIn() throws Exception {
        // setup runs create, start and resume, so the views exist before text is typed into them.
        Activity login = Robolectric.buildActivity(LoginBtfeelActivity.class).setup().get();
        type(login, R.id.et_email, EMAIL);
        type(login, R.id.et_password, "wrong-pass");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> shows(login, "The email or password is incorrect."));
        // A refused sign-in must leave the session signed out while the screen stays open.
        assertFalse(BaseApplication.mSession.hasLogin());

        type(login, R.id.et_password, PASSWORD);
        Thread.sleep(600);   // the button takes one click per 500 ms of real time
        login.findViewById(R.id.bt_login).performClick();
        // The screen finishing marks a successful sign-in, after which the session must hold
        // customer c1001.
        waitFor(login::isFinishing);
        assertTrue(BaseApplication.mSession.hasLogin());
        assertEquals("c1001", BaseApplication.mSession.customer.id);
    }

    @Test
    public void signUpCreatesTheAccountAndSignsIn() throws Exception {
        Activity signUp = Robolectric.buildActivity(SignUpBtFeelActivity.class).setup().get();
        type(signUp, R.id.et_firstName, "Nina");
        type(signUp, R.id.et_lastName, "New");
        type(signUp, R.id.et_email, "nina@shop.test");
        type(signUp, R.id.et_password, "secret99");
        type(signUp, R.id.et_confimpassword, "secret99");
        ((CheckBox) signUp.findViewById(R.id.cb_agree)).setChecked(true);
        signUp.findViewById(R.id.bt_create).performClick();
        waitFor(signUp::isFinishing);
        assertEquals("nina@shop.test", BaseApplication.mSession.customer.email);
        // A fresh login checks on the server that the account exists with that password, beyond
        // the local session.
        assertTrue(login("nina@shop.test", "secret99").success);
    }

    @Test
    public void signUpWithATakenEmailShowsTheServersMessage() throws Exception {
        Activity signUp = Robolectric.buildActivity(SignUpBtFeelActivity.class).setup().get();
        type(signUp, R.id.et_firstName, "Dana");
        type(signUp, R.id.et_lastName, "Again");
        type(signUp, R.id.et_email, EMAIL);
        type(signUp, R.id.et_password, "another1");
        type(signUp, R.id.et_confimpassword, "another1");
        ((CheckBox) signUp.findViewById(R.id.cb_agree)).setChecked(true);
        signUp.findViewById(R.id.bt_create).performClick();
        waitFor(() -> shows(signUp, "This email address is already registered."));
        // A refused sign-up must not leave a session behind.
        assertFalse(BaseApplication.mSession.hasLogin());
    }

    @Test
    public void resetPasswordMailsTheLinkOnlyForAKnownEmail() throws Exception {
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(reset, R.id.et_email, "nobody@shop.test");
        reset.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> shows(reset, "No account uses this email address."));
        // An unknown email keeps the screen open for a correction. The second attempt, with a
        // known email, closes it and shows a toast.
        assertFalse(reset.isFinishing());

        type(reset, R.id.et_email, EMAIL);
        reset.findViewById(R.id.bt_submit).performClick();
        waitFor(reset::isFinishing);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalCentreShowsTheCustomerAndSignsOut() throws Exception {
        signIn();
        // Saved so that after sign-out it can be re-applied, showing the server refuses it.
        String token = BaseApplication.mSession.getAccessToken();
        assertTrue(signedInOnServer());
        Activity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals("Dana Demo", ((TextView) personal.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(EMAIL, ((TextView) personal.findViewById(R.id.tv_email)).getText().toString());

        personal.findViewById(R.id.tv_log).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(personal::isFinishing);
        assertFalse(BaseApplication.mSession.hasLogin());
        // Puts the pre-sign-out token back on requests, so the next check asks the server about
        // that token rather than about no token.
        HeadInterceptor.setAccessToken(token);
        // The server must refuse the old token, so signing out ends the session on the server and
        // not only locally.
        assertFalse(signedInOnServer());
    }

    @Test
    public void editProfileSavesTheNameOnTheServer() throws Exception {
        signIn();
        Activity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        assertEquals("Dana", ((EditText) edit.findViewById(R.id.et_firstName)).getText().toString());
        type(edit, R.id.et_firstName, "Dora");
        edit.findViewById(R.id.tv_right).performClick();
        // The screen finishing marks the save request as done.
        waitFor(edit::isFinishing);
        assertEquals("Dora", BaseApplication.mSession.customer.name.firstName);
        // A fresh login reads the customer back from the server, proving the name was stored
        // there.
        assertEquals("Dora", login(EMAIL, PASSWORD).result.customer.name.firstName);
    }

    @Test
    public void changePasswordNeedsTheCurrentOne() throws Exception {
        signIn();
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.current_password, "not-mine");
        type(change, R.id.et_new, "fresh123");
        type(change, R.id.et_reType_password, "fresh123");
        change.findViewById(R.id.tv_right).performClick();
        // The screen stays open after the refusal, so the new password typed into its fields is
        // still there for the retry.
        waitFor(() -> shows(change, "The current password is incorrect."));

        type(change, R.id.current_password, PASSWORD);
        change.findViewById(R.id.tv_right).performClick();
        waitFor(change::isFinishing);
        assertTrue(login(EMAIL, "fresh123").success);
        // Once changed, the old password no longer signs in, so login returns null.
        assertEquals(null, login(EMAIL, PASSWORD));
    }

    @Test
    public void deletingTheAccountClosesItOnTheServer() throws Exception {
        signIn();
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_delect_user).getVisibility());
        settings.findViewById(R.id.rl_delect_user).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((RadioGroup) reason.findViewById(R.id.radio_list)).getChildAt(0).performClick();
        // Confirming after picking the first reason sends the closing request.
        reason.findViewById(R.id.tv_confirm).performClick();
        // Success is judged on the server alone: the test waits until the credentials stop signing
        // in.
        waitFor(() -> login(EMAIL, PASSWORD) == null);
    }

    @Test
    public void inboxShowsEachTabsNotifications() throws Exception {
        signIn();
        Activity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // All three texts must appear, and the wait covers lists that load asynchronously.
        waitFor(() -> shows(inbox, "Weekend sale: 20% off all dresses") && shows(inbox, "Your order has shipped")
                && shows(inbox, "You received 20 credits"));
    }

    @Test
    public void couponsAndCreditsOfTheCustomer() throws Exception {
        signIn();
        Activity wallet = Robolectric.buildActivity(CreditAndCouponActivity.class,
                CreditAndCouponActivity.Companion.navigator(RuntimeEnvironment.getApplication(), 0)).setup().get();
        // The coupon texts are checked before the credit tab is clicked, so this screen opens on
        // coupons when given 0.
        waitFor(() -> shows(wallet, "Members only") && shows(wallet, "Orders over $49"));

        wallet.findViewById(R.id.bt_credit).performClick();
        // tv_totalall may be absent until the credit view is built, hence the null check before
        // its text is read.
        waitFor(() -> wallet.findViewById(R.id.tv_totalall) != null
                && "120".equals(((TextView) wallet.findViewById(R.id.tv_totalall)).getText().toString())
                && shows(wallet, "Review reward"));

        AppApi api = api();
        api.buyProduct("p101-1", 1).execute();
        api.buyProduct("p103-1", 1).execute();
        // tabId 3 opens the me tab after two products are in the bag, so its coupon count reflects
        // the bag total.
        Activity me = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabId", 3)).setup().get();
        // $34.98 in the bag: only the customer's TEN can be used (SAVE5 needs $49, OLD3 has expired).
        waitFor(() -> "1".equals(((TextView) me.findViewById(R.id.tv_coupons)).getText().toString()));
    }

    @Test
    public void afterMeHomeMeTheMeListStillOpensItsRowsAndTheWalletsCoupons() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabId", 3)).setup().get();
        AHBottomNavigation bar = main.findViewById(R.id.bottom_navigation_bar);
        // Switching to the first tab and back to the me tab re-enters the me list, whose rows must
        // still respond.
        bar.setCurrentItem(0);
        bar.setCurrentItem(3);
        meHeader(main).findViewById(R.id.rl_credit).performClick();
        // While signed out, the credit row leads to the login screen.
        assertEquals(LoginBtfeelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Signing in after the activity was built shows that the rows check the session at click
        // time.
        signIn();
        meHeader(main).findViewById(R.id.rl_friend).performClick();
        assertEquals(ReferfriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        meHeader(main).findViewById(R.id.rl_coupon).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        meHeader(main).findViewById(R.id.rl_credit).performClick();
        // The intent the me list started is fed to a new activity, so the wallet is built as the
        // app would launch it.
        Activity wallet = Robolectric.buildActivity(WalletsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        wallet.findViewById(R.id.rl_coupon).performClick();
        Activity coupons = Robolectric.buildActivity(CreditAndCouponActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        waitFor(() -> shows(coupons, "Members only") && shows(coupons, "Orders over $49"));
    }

    /** Loads the message texts the way MainActivity does. */
    private static void loadMessages(Activity from) throws Exception {
        // The cast is needed because message takes a BaseActivity, so from must be one.
        new MessageUtils().message((BaseActivity) from);
        // The arrival of one known key is taken as the sign that the texts are loaded.
        waitFor(() -> BaseApplication.mSession.allMessages.containsKey("M1174"));
    }

    @Test
    public void aGuestSetsAPasswordAfterTheOrderAndIsSignedIn() throws Exception {
        AppApi api = api();
        api.buyProduct("p101-1", 1).execute();
        api.buyProduct("p102-1", 1).execute();
        // The guest buys and adds an address without signing in, so the order belongs to no
        // account yet.
        api.addNewAddressLogin("Gwen Guest", "1 Main St", "US", "NY", "10001", "5550100", "New York", "", "", "gwen@shop.test", "").execute();
        // Quick pay blocks for its first result. Its transactionId identifies the order on the
        // confirm screen and later in the order list.
        String tx = ApiConnection.getInstance(RuntimeEnvironment.getApplication()).createApi(AppApi.class).payPalQuickPay().blockingFirst().result.transactionId;
        Activity confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                OrderConfirmActivity.Companion.navigator(RuntimeEnvironment.getApplication(), tx)).setup().get();
        // The button may not exist until the order has loaded, hence the null check before its
        // visibility is read.
        waitFor(() -> confirm.findViewById(R.id.bt_reset_password) != null
                && confirm.findViewById(R.id.bt_reset_password).getVisibility() == View.VISIBLE);
        assertEquals("Set Password", text(confirm, R.id.bt_reset_password));
        confirm.findViewById(R.id.bt_reset_password).performClick();
        Activity set = Robolectric.buildActivity(SetPasswordActivity.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        assertTrue(shows(set, "gwen@shop.test"));
        type(set, R.id.et_password, "guest123");
        // The mismatched confirmation must show the mismatch message, and the screen stays open.
        type(set, R.id.et_confirm_password, "guest124");
        set.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> shows(set, set.getString(R.string.password_confirm_false)));

        type(set, R.id.et_confirm_password, "guest123");
        set.findViewById(R.id.bt_confirm).performClick();
        waitFor(set::isFinishing);
        assertEquals("gwen@shop.test", BaseApplication.mSession.customer.email);
        // The guest is now a customer on the server who can sign in with the new password.
        assertTrue(login("gwen@shop.test", "guest123").success);
        confirm.findViewById(R.id.bt_check_orders).performClick();
        // open builds the orders screen from the intent the confirm screen started.
        Activity orders = open(OrdersActivity.class, shadowOf(confirm).getNextStartedActivity());
        waitFor(() -> {
            RecyclerView list = orders.findViewById(R.id.rcv_orders);
            // The list must hold exactly one order: the one just paid.
            return list != null && list.getAdapter() != null && ((OrderListAdapter) list.getAdapter()).getData().size() == 1
                    && tx.equals(((OrderListAdapter) list.getAdapter()).getData().get(0).transactionId);
        });
    }

    @Test
    public void referAFriendCopiesTheCustomersShareLinkOnceItArrives() throws Exception {
        Activity guest = Robolectric.buildActivity(ReferfriendActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) guest.getSystemService(Context.CLIPBOARD_SERVICE);
        // Lets the guest screen's requests finish, so the copy click cannot race the link loading.
        waitForAnswers();
        guest.findViewById(R.id.tv_copy).performClick();
        // A guest has no share link, so nothing reaches the clipboard.
        assertFalse(clipboard.hasPrimaryClip());

        signIn();
        Activity refer = Robolectric.buildActivity(ReferfriendActivity.class).setup().get();
        // The shown link uses the customer id c1001 as its key; the copy puts the full link on the
        // clipboard.
        waitFor(() -> shows(refer, "/i/share/register?key=c1001"));
        refer.findViewById(R.id.tv_copy).performClick();
        assertEquals("https://www.shop.example/i/share/register?key=c1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void inviteByEmailSendsTheNoteToEachValidAddress() throws Exception {
        signIn();
        Activity refer = Robolectric.buildActivity(ReferfriendActivity.class).setup().get();
        // The invite texts come from the loaded message texts, so these are loaded first.
        loadMessages(refer);
        refer.findViewById(R.id.ll_email).performClick();
        Activity share = Robolectric.buildActivity(ShareViaEmailActivity.class, shadowOf(refer).getNextStartedActivity()).setup().get();
        TextView invite = share.findViewById(R.id.tv_invite);
        assertEquals(share.getString(R.string.add_another_email), invite.getText().toString());
        invite.performClick();
        // Clicking the add-another text reveals the fourth address field.
        assertTrue(share.findViewById(R.id.id_edit_04).isShown());
        type(share, R.id.id_edit_01, "ann@mail.test");
        type(share, R.id.id_edit_02, "ben-at-mail.test");
        type(share, R.id.id_edit_04, "cy@mail.test");
        share.findViewById(R.id.tv_send).performClick();
        // One malformed address makes send refuse with a toast, and nothing is sent.
        assertEquals(share.getString(R.string.invalid_email_none), ShadowToast.getTextOfLatestToast());

        type(share, R.id.id_edit_02, "ben@mail.test");
        share.findViewById(R.id.tv_send).performClick();
        waitFor(share::isFinishing);
        // Reads the invitations the test server recorded for customer c1001.
        com.google.gson.JsonArray sent = server.shop.data.getAsJsonObject("invitations").getAsJsonArray("c1001");
        // Three valid addresses give three invitations in field order, so the third comes from the
        // fourth field.
        assertEquals(3, sent.size());
        assertEquals("cy@mail.test", sent.get(2).getAsJsonObject().get("email").getAsString());
        assertEquals("A gift for you: $10 off your first order", sent.get(2).getAsJsonObject().get("subject").getAsString());
    }

    @Test
    public void contactUsShowsTheWhatsAppNumbersOnceTheyAreKnown() throws Exception {
        Activity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        support.findViewById(R.id.rl_contact_us).performClick();
        Intent contact = shadowOf(support).getNextStartedActivity();
        Activity before = Robolectric.buildActivity(ContactActivity.class, contact).setup().get();
        // Before the message texts are loaded, the rl_whatsapp row stays hidden.
        assertEquals(View.GONE, before.findViewById(R.id.rl_whatsapp).getVisibility());

        loadMessages(support);
        // The same intent is rebuilt after loading, so the only difference is the loaded texts.
        Activity after = Robolectric.buildActivity(ContactActivity.class, contact).setup().get();
        assertEquals(View.VISIBLE, after.findViewById(R.id.rl_whatsapp).getVisibility());
        assertEquals("WhatsApp: 15555550102", ((TextView) after.findViewById(R.id.tv_service2)).getText().toString());
        assertEquals("WhatsApp: 15555550103", ((TextView) after.findViewById(R.id.tv_service3)).getText().toString());
    }

    @Test
    public void theHomeKeyWithAFullBagBringsAReminderFifteenMinutesLater() throws Exception {
        signIn();
        BaseApplication.activityCount = 0;   // activities of the earlier tests in this JVM were never stopped
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // With an empty bag, going to the background leaves no message 10 pending on the
        // receiver's handler.
        assertFalse(HomeKeyBroadCastReceiver.Companion.getHandler().hasMessages(10));

        AppApi api = api();
        assertTrue(api.buyProduct("p101-1", 2).execute().body().success);
        // Two units plus one unit give a bag count of 3.
        assertTrue(api.buyProduct("p201-2", 1).execute().body().success);
        // Bringing the activity back refreshes the bag count, which is awaited before going to the
        // background again.
        main.restart().resume();
        waitFor(() -> BaseApplication.mSession.shoppingCartItemCount == 3);
        main.pause().stop();
        // Advances the main looper's clock by 15 minutes, so the delayed reminder fires without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        // The text names the first item and counts the rest: two products give "and 1 more", while
        // the three units give "3 items".
        assertEquals("You left 3 items in your bag: Linen Wrap Dress and 1 more. Check out before they sell out!",
                shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** Runs the service for its start and waits until its sign-in request has been answered on the main thread. */
    private static void run(Intent start) throws Exception {
        // startCommand passes flags 0 and start id 1.
        ServiceController<AutoLoginIntentService> service = Robolectric.buildService(AutoLoginIntentService.class, start).create().startCommand(0, 1);
        // The service stopping itself marks its work done. waitForAnswers then lets the sign-in
        // reply's callbacks run.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        waitForAnswers();
    }

    /** Waits until the app's requests sent so far are answered and their callbacks have run on the main thread. */
    private static void waitForAnswers() throws Exception {
        // client is read through reflection with get(null), which works only because it is a
        // static field of ApiConnection.
        Field field = ApiConnection.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        // A running count of zero means no request is in flight. The main looper is idled
        // afterwards because the callbacks are posted there.
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAppsStartSignsTheCachedCustomerInAgainButNotWithAWrongPassword() throws Exception {
        // The application started the sign-in service at launch; its intent is taken from the
        // shadow so the test can run it by hand.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AutoLoginIntentService.class.getName(), start.getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();   // its startForeground needs this from API 28 on
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // The manifest must request FOREGROUND_SERVICE.
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.FOREGROUND_SERVICE));
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // The credentials are cached encrypted with DesUtil, in the form the service reads from
        // ACache.
        cache.put("email", DesUtil.encryptDES(EMAIL));
        cache.put("password", DesUtil.encryptDES("wrong-pass"));
        run(start);
        // A wrong cached password must leave the app signed out.
        assertFalse(BaseApplication.mSession.hasLogin());

        cache.put("password", DesUtil.encryptDES(PASSWORD));
        run(start);
        assertTrue(BaseApplication.mSession.hasLogin());
        assertEquals("c1001", BaseApplication.mSession.customer.id);
        // The sign-in is also checked on the server, beyond the local session.
        assertTrue(signedInOnServer());
    }
}
