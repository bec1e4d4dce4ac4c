/*
 * Storage contract for OkHttp cookies: load, save or remove given cookies, or clear all.
 */
package com.dalvitro.data.net;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {
    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
