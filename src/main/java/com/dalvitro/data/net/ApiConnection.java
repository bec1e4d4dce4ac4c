/*
 * Builds and caches two Retrofit clients for the server API: one whose service methods can return
 * RxJava 2 types, and one limited to plain Call results. Each getter reads the base URL again and
 * rebuilds its instance if that URL has changed, while the OkHttpClient is made once and reused by
 * every rebuild. Callers get an instance, then pass a service interface to createApi.
 */
package com.dalvitro.data.net;

import android.content.Context;

import com.dalvitro.data.BuildConfig;
import com.garrivan.domain.entity.BaseAlertEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit for AppApi. Both instances share one OkHttpClient, so headers and cookies are
 * the same for Rx and Call requests. The system property shop.server.url overrides the base URL.
 */
public class ApiConnection {
    /**
     * Created lazily by client() and never replaced, so changing the base URL resets neither
     * headers nor cookies; it keeps the application context of the first caller.
     */
    private static OkHttpClient client;
    private static ApiConnection instance;
    private static ApiConnection noRxjavaInstance;

    private final String baseUrl;
    private final Retrofit retrofit;

    private ApiConnection(Context context, String baseUrl, boolean rxjava) {
        this.baseUrl = baseUrl;
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(BaseAlertEntity.class, new BaseAlertModuleAdapter())
                .create();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client(context))
                // Responses go through the error-handling converter; Gson's factory is left for
                // @Body request objects.
                .addConverterFactory(new GsonErrorHandleConverterFactory(gson))
                .addConverterFactory(GsonConverterFactory.create(gson));
        // Without this adapter, service methods of this instance can only return Call.
        if (rxjava) {
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }
        this.retrofit = builder.build();
    }

    public static synchronized ApiConnection getInstance(Context context) {
        String baseUrl = baseUrl();
        // Changing the base URL, for example by setting the system property at run time, makes the
        // next call build a new instance; any caller still holding the old one keeps using the old
        // URL.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new ApiConnection(context, baseUrl, true);
        }
        return instance;
    }

    public static synchronized ApiConnection getNoRxjavaInstance(Context context) {
        String baseUrl = baseUrl();
        if (noRxjavaInstance == null || !noRxjavaInstance.baseUrl.equals(baseUrl)) {
            noRxjavaInstance = new ApiConnection(context, baseUrl, false);
        }
        return noRxjavaInstance;
    }

    public <T> T createApi(Class<T> service) {
        return retrofit.create(service);
    }

    private static String baseUrl() {
        return System.getProperty("shop.server.url", BuildConfig.BASE_SERVER_URL);
    }

    /**
     * Only reached from the private constructor, which runs inside the synchronized getters, so
     * two threads cannot both pass the null check.
     */
    private static OkHttpClient client(Context context) {
        if (client == null) {
            Context appContext = context.getApplicationContext();
            client = new OkHttpClient.Builder()
                    .addInterceptor(new HeadInterceptor(appContext))
                    .cookieJar(new CookiesManager(new SharedPrefsCookiePersistor(appContext)))
                    .build();
        }
        return client;
    }
}
