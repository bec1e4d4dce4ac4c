package com.dalvitro.dalvitro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.SplashActivity;
import com.dawn.videoplayerlibrary.crop.CropImageActivity;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.HeadInterceptor;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.BagVariantEntity;
import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.entity.OrderHistoryEntity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import shopserver.ShopServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against its own shop-server stand-in (shop.server.url points at it); the helpers the tests share. */
public abstract class ShopServerTestBase {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("shop.server.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("shop.server.url");
        server.stop();
    }

    /** Runs the main looper and the clock until the condition holds (network answers arrive on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the main looper for half a second of real time, so that answers already on their way arrive (for answers that leave nothing to wait for). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the launcher screen until the server's config has arrived. */
    static Activity splashLoadsTheConfig() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> BaseApplication.mSession.configInfo != null);
        return splash;
    }

    /** Puts the server's config, which the launcher screen loads, into the session. */
    static void loadConfig() {
        BaseApplication.mSession.configInfo = ApiConnection.getInstance(RuntimeEnvironment.getApplication())
                .createApi(AppApi.class).configInfo().blockingFirst().result;
    }

    /** Drops the sign-in the session and the requests hold. */
    static void clearSession() {
        BaseApplication.mSession.clear();
        HeadInterceptor.setAccessToken("");
    }

    static AppApi api() {
        return ApiConnection.getNoRxjavaInstance(RuntimeEnvironment.getApplication()).createApi(AppApi.class);
    }

    /** Signs the demo customer in as the app does. */
    static LoginInEntity signInDemoCustomer() throws Exception {
        return signIn(api().loginNoRxJava("", "demo@shop.test", "demo1234").execute().body().result);
    }

    /** Holds a sign-in in the session and the requests, as the app does. */
    static LoginInEntity signIn(LoginInEntity in) {
        HeadInterceptor.setAccessToken(in.accessToken);
        BaseApplication.mSession.setAccessToken(in.accessToken);
        BaseApplication.mSession.customer = in.customer;
        BaseApplication.mSession.setCurrentLoginState(true);
        return in;
    }

    /** The bag as the server now holds it. */
    static BagEntity bag() {
        return ApiConnection.getInstance(RuntimeEnvironment.getApplication()).createApi(AppApi.class)
                .bagDetail().blockingFirst().result;
    }

    /** The signed-in bag as "variantIdxquantity " lines. */
    static String bagLines() {
        StringBuilder lines = new StringBuilder();
        for (BagVariantEntity line : bag().shoppingCartProductsByOverseas) {
            lines.append(line.variantId).append('x').append(line.quantity).append(' ');
        }
        return lines.toString();
    }

    static OrderHistoryEntity order(String id) {
        return ApiConnection.getInstance(RuntimeEnvironment.getApplication()).createApi(AppApi.class)
                .orderDetail(id).blockingFirst().result;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The list's row at this position, once laid out (scrolled to again while waiting: an answer arriving later redraws the list and drops a pending scroll). */
    static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The cropper that the screen has just started picks a new picture of this name and hands its answer back to the screen. */
    static void pickPhoto(Activity screen, String name) throws Exception {
        Intent cropping = shadowOf(screen).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(screen).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    static int items(Activity activity, int recyclerId) {
        RecyclerView list = activity.findViewById(recyclerId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static View find(View view, String text) {
        return find(view, v -> v.getText().toString().contains(text));
    }

    static View find(View view, Predicate<TextView> test) {
        if (view instanceof TextView && test.test((TextView) view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** The text of the view with this id, or null while there is none. */
    static String text(View root, int id) {
        TextView v = root.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Whether the view shows, with a size (after a layout pass). */
    static boolean shown(View v) {
        return v.isShown() && v.getHeight() > 0;
    }

    static boolean shown(Activity a, int id) {
        return shown(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
