/*
 * Produces upper-case hexadecimal SHA-256 digests and checks tokens against them. The map
 * overloads join a leading key with the non-blank values and hash the result through hash(String,
 * String), which encodes as ISO-8859-1, while sha256 encodes as UTF-8. Every digest is formatted
 * by hex. The auth_ methods rebuild a digest from a fixed prefix plus an identifier and compare it
 * with the given token.
 */
package com.dalvitro.dalvitro.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DigestUtil {
    private final static char[] HEX_TABLE_UPPER = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /**
     * Sorting the keys makes the result independent of map order. Only values are appended, and
     * null or whitespace-only ones are skipped. Example: key "k" with {b:"2", a:"1", c:" "} hashes
     * "k12".
     */
    public static String hash(Map<String, String> map, String key) {
        List<String> properties = new ArrayList<>(map.keySet());
        Collections.sort(properties);

        StringBuffer sb = new StringBuffer();
        sb.append(key);

        for (String property : properties) {
            String value = map.get(property);
            if (value != null && !value.trim().equals("")) {
                sb.append(value);
            }
        }

        return hash(sb.toString(), "SHA-256");
    }

    /**
     * Values follow the map's own iteration order, so the digest can differ from the sorted
     * overload for the same entries.
     */
    public static String hash2(Map<String, String> map, String key) {
        List<String> properties = new ArrayList<>(map.keySet());
        StringBuffer sb = new StringBuffer();
        sb.append(key);

        for (String property : properties) {
            String value = map.get(property);
            if (value != null && !value.trim().equals("")) {
                sb.append(value);
            }
        }

        return hash(sb.toString(), "SHA-256");
    }


    /**
     * String.getBytes encodes characters outside ISO-8859-1 as '?'.
     */
    public static String hash(String text, String algName) {
        byte[] result = null;
        try {
            MessageDigest alg = MessageDigest.getInstance(algName);
            result = alg.digest(text.getBytes("ISO-8859-1"));
        } catch (Exception ignored) {
        }

        return hex(result);
    }

    public static String hash2(String text, String algName) {
        byte[] result = null;
        try {
            MessageDigest alg = MessageDigest.getInstance(algName);
            result = alg.digest(text.getBytes("ISO-8859-1"));
        } catch (Exception ignored) {
        }

        return hex(result);
    }

    /**
     * Encodes as UTF-8, so "é" gives two bytes here but one in hash(text, "SHA-256"), and the two
     * digests differ.
     */
    public static String sha256(String text) {
        byte[] result = null;

        try {
            MessageDigest alg = MessageDigest.getInstance("SHA-256");
            result = alg.digest(text.getBytes("UTF-8"));
        } catch (Exception ignored) {
        }

        return hex(result);
    }

    /**
     * Each byte becomes two digits, high nibble first. The 0xF mask after the shift strips sign
     * extension, so byte 0xFF gives "FF".
     */
    private static String hex(byte[] data) {
        StringBuffer sb = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            sb.append(HEX_TABLE_UPPER[(data[i] >> 4) & 0xF]);
            sb.append(HEX_TABLE_UPPER[data[i] & 0xF]);
        }
        return sb.toString();
    }

    public static boolean auth_paypal(String payerID, String authedStr) {
        // Null or empty inputs return false at once. The comparison ignores case, so a lower-case
        // hex token also matches.
        if (TextUtils.isEmpty(payerID) || TextUtils.isEmpty(authedStr))
            return false;

        String s = hash("AUTH_SALT_PLACEHOLDER" + payerID, "SHA-256");

        return s.equalsIgnoreCase(authedStr);
    }
    public static boolean auth_dhpay(String bill, String authedStr) {
        if (TextUtils.isEmpty(bill) || TextUtils.isEmpty(authedStr))
            return false;

        String s = hash("AUTH_SALT_PLACEHOLDER" + bill, "SHA-256");

        return s.equalsIgnoreCase(authedStr);
    }

    public static boolean auth_ocean(String bill, String authedStr) {
        if (TextUtils.isEmpty(bill) || TextUtils.isEmpty(authedStr))
            return false;

        String s = hash("AUTH_SALT_PLACEHOLDER" + bill, "SHA-256");

        return s.equalsIgnoreCase(authedStr);
    }
}
