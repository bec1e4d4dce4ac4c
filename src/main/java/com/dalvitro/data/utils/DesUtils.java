package com.dalvitro.data.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;

/**
 * DES encoding as in DesUtil, with the Base64 text broken into lines.
 */
public class DesUtils {
    public static String encode(String key, String data) throws Exception {
        byte[] encrypted = DesUtil.cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(Charset.forName("UTF-8")));
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }
}
