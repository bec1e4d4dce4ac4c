/*
 * OkHttp interceptor that rebuilds each outgoing request with device, app version and language
 * headers, plus access token, user id and currency when these are set. Token and user id are
 * static, so values set once apply to every client and to every later request.
 */
package com.dalvitro.data.net;

import android.content.Context;
import android.text.TextUtils;

import com.dalvitro.data.BuildConfig;
import com.dalvitro.data.utils.ACache;
import com.dalvitro.data.utils.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session headers to every request. Token and user id are empty for guests, who are
 * known by the suid cookie instead; currency is sent once the user has picked one.
 */
public class HeadInterceptor implements Interceptor {
    private static String accessToken;
    private static String userId;

    private final Context context;

    public HeadInterceptor(Context context) {
        this.context = context;
    }

    public static void setAccessToken(String accessToken) {
        HeadInterceptor.accessToken = accessToken;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setUserId(String userId) {
        HeadInterceptor.userId = userId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any header of the same name already on the request, so these values
        // take the place of ones set on the API method.
        Request.Builder builder = chain.request().newBuilder()
                .header("wid", DeviceUtils.getUniqueId(context))
                .header("appVersion", BuildConfig.VERSION_APP)
                .header("accept-language", context.getResources().getConfiguration().locale.getLanguage());
        if (!TextUtils.isEmpty(accessToken)) {
            builder.header("accessToken", accessToken);
        }
        if (!TextUtils.isEmpty(userId)) {
            builder.header("userId", userId);
        }
        // Read from the ACache file on every request, so a newly chosen currency applies to the
        // next call without a restart.
        String currency = ACache.get(context).getAsString("currency");
        if (!TextUtils.isEmpty(currency)) {
            builder.header("currency", currency);
        }
        return chain.proceed(builder.build());
    }
}
