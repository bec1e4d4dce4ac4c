/*
 * Calls the data layer's Retrofit APIs and login repository directly, with no screens. A
 * server-side failure reaches the caller as an `ApiException` carrying a message, a token set on
 * `HeadInterceptor` unlocks the account, and `CookiesManager` keeps the guest `suid` cookie
 * between calls. `HeadInterceptor` holds static values that would otherwise carry into later
 * tests, so they are reset after each test.
 */
package com.dalvitro.data;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dalvitro.dalvitro.ShopServerTestBase;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.CookiesManager;
import com.dalvitro.data.net.HeadInterceptor;
import com.dalvitro.data.repository.LoginInDataRepository;
import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.exception.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The real data layer (ApiConnection, HeadInterceptor, CookiesManager, repositories) against the shop-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerServerTest extends ShopServerTestBase {
    /**
     * Taken before each test, because Robolectric gives each test a new application.
     */
    private Context context;

    @Before
    public void takeTheContext() {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void signOut() {
        // These are statics, so a token left here would sign in every later request.
        HeadInterceptor.setAccessToken("");
        HeadInterceptor.setUserId("");
    }

    @Test
    public void loginSucceedsAndItsTokenOpensTheAccount() {
        AppApi api = ApiConnection.getInstance(context).createApi(AppApi.class);
        try {
            // `blockingFirst` rethrows the stream's `ApiException`, so a guest never reaches the
            // `fail` line.
            api.getCustomerBaseInfo().blockingFirst();
            fail("a guest has no account information");
        } catch (ApiException expected) {
            assertFalse(expected.result.isEmpty());
        }

        LoginInEntity login = new LoginInDataRepository(context)
                .loginIn("demo@shop.test", "demo1234").blockingFirst().result;
        assertEquals("demo@shop.test", login.customer.email);
        // Only the interceptor gets the token, and the same `api` instance then succeeds. So the
        // header is read on each request, not when the API is built.
        HeadInterceptor.setAccessToken(login.accessToken);
        assertNotNull(api.getCustomerBaseInfo().blockingFirst().result);
    }

    @Test
    public void businessErrorReachesTheCallerWithTheServersMessage() {
        try {
            new LoginInDataRepository(context).loginIn("demo@shop.test", "wrong-password").blockingFirst();
            fail("a wrong password must not log in");
        } catch (ApiException e) {
            // A refused login surfaces as a non-success code with a non-empty message, not as a
            // null result.
            assertTrue(e.code != ApiException.STATUS_CODE_SUCCESS);
            assertFalse(e.result.isEmpty());
        }
    }

    @Test
    public void guestCookieIsKeptAcrossCalls() {
        AppApi api = ApiConnection.getInstance(context).createApi(AppApi.class);
        String suid = api.getSuid().blockingFirst().result.toString();
        // After the first call, the cookie store holds `suid=<value>;`, and a second call answers
        // the same value.
        assertTrue(CookiesManager.getCookis().contains("suid=" + suid + ";"));
        assertEquals(suid, api.getSuid().blockingFirst().result.toString());
    }
}
