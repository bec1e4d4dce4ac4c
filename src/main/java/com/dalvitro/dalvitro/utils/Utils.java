/*
 * Reads an InputStream to its end in 1 KB chunks and returns every byte read, leaving the stream
 * open for the caller to close.
 */
package com.dalvitro.dalvitro.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class Utils {

    static byte[] consumeInputStream(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int l;
        while ((l = is.read(buf)) != -1) {
            baos.write(buf, 0, l);
        }
        return baos.toByteArray();
    }
}
