/*
 * Provides a null-safe emptiness check and a reflective form encoder for payment params objects.
 * The encoder reads the object's own declared fields and keeps the non-null ones in a TreeMap
 * sorted by name. It then joins them as URL-encoded name=value pairs separated by '&'.
 */
package com.garrivan.domain.utils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * Text helpers for code that must not depend on android.text.TextUtils.
 */
public class TextUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Form-encodes the non-null fields of a payment params object as "name=value&..." in name
     * order, UTF-8 encoded, to be posted to the payment page.
     */
    public static String getUrlAcapayPost(Object params) {
        if (params == null) {
            return "";
        }
        Map<String, Object> values = new TreeMap<>();
        // getDeclaredFields covers only fields declared on the object's own class, not inherited
        // ones.
        for (Field field : params.getClass().getDeclaredFields()) {
            // Static and synthetic fields are skipped, so only instance state is posted.
            if (field.isSynthetic() || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(params);
                if (value != null) {
                    values.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // String.valueOf turns each value into text, so an int 5 posts as "5". URLEncoder
            // turns a space into "+" and "a&b" into "a%26b".
            body.append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
        }
        return body.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
