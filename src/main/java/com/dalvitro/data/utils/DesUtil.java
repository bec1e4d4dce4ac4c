package com.dalvitro.data.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES/CBC/PKCS5Padding with Base64 text. The key is the first 8 UTF-8 bytes of the key string and
 * serves as the IV too. Failures (a null or undecodable input) give null.
 */
public class DesUtil {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    // Key for values the app keeps for itself, such as the cached login.
    private static final String KEY = "dalvitro";

    public static String encryptDES(String data) {
        return encryptDES(data, KEY);
    }

    public static String encryptDES(String data, String key) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptDES(String data) {
        try {
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE, KEY).doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(decrypted, UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static Cipher cipher(int mode, String key) throws Exception {
        DESKeySpec keySpec = new DESKeySpec(key.getBytes(UTF_8));
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec),
                new IvParameterSpec(keySpec.getKey(), 0, 8));
        return cipher;
    }
}
