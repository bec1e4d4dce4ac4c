/*
 * OkHttp cookie jar whose cookies live in one static map shared by all instances, so getCookis can
 * read them without a jar object. Each new instance loads the persisted cookies into that map.
 * Responses add or delete entries both in memory and on disk, and requests receive the live
 * cookies that match their URL while expired ones are dropped.
 */
package com.dalvitro.data.net;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar kept in memory and written through to the CookiePersistor, so cookies (the guest suid
 * among them) survive restarts. Cookies holds the suid string fetched from get-suid.
 */
public class CookiesManager implements CookieJar {
    public static String Cookies;

    /**
     * Keyed by scheme, domain, path and name, in the same form as SharedPrefsCookiePersistor's
     * keys, so a cookie with the same four parts replaces the older one. Every access locks on
     * this map.
     */
    private static final Map<String, Cookie> store = new LinkedHashMap<>();

    private final CookiePersistor persistor;

    public CookiesManager(CookiePersistor persistor) {
        this.persistor = persistor;
        synchronized (store) {
            for (Cookie cookie : persistor.loadAll()) {
                store.put(key(cookie), cookie);
            }
        }
    }

    /**
     * The stored cookies as "name=value;" pairs in the order they were first set.
     */
    public static String getCookis() {
        StringBuilder builder = new StringBuilder();
        synchronized (store) {
            for (Cookie cookie : store.values()) {
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    builder.append(cookie.name()).append('=').append(cookie.value()).append(';');
                }
            }
        }
        return builder.toString();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> saved = new ArrayList<>();
        List<Cookie> expired = new ArrayList<>();
        synchronized (store) {
            for (Cookie cookie : cookies) {
                // An expiry already in the past is how a server deletes a cookie, so such a cookie
                // is removed instead of stored. OkHttp gives cookies without an expiry a
                // far-future expiresAt, so those are kept.
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    store.put(key(cookie), cookie);
                    saved.add(cookie);
                } else {
                    store.remove(key(cookie));
                    expired.add(cookie);
                }
            }
        }
        // The disk writes happen after the lock is released, so requests on other threads are not
        // held up by them.
        persistor.saveAll(saved);
        persistor.removeAll(expired);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        List<Cookie> expired = new ArrayList<>();
        synchronized (store) {
            Iterator<Cookie> iterator = store.values().iterator();
            while (iterator.hasNext()) {
                Cookie cookie = iterator.next();
                if (cookie.expiresAt() <= System.currentTimeMillis()) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the map is being walked.
                    iterator.remove();
                    expired.add(cookie);
                } else if (cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
        }
        if (!expired.isEmpty()) {
            persistor.removeAll(expired);
        }
        return matching;
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
