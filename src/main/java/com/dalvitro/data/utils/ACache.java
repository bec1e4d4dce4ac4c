/*
 * Caches strings and Serializable objects as files, with one instance per folder, so all access to
 * a folder goes through one object's synchronized read, write and remove. Each write stores an
 * 8-byte deadline in milliseconds followed by the payload bytes, and each read checks that
 * deadline before returning the payload. I/O and deserialization failures are printed and read as
 * null, the same as a missing key.
 */
package com.dalvitro.data.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * A small file cache: one file per key in its folder, holding the expiry time (0 = never) and the
 * value, either a UTF-8 string or a serialized object. Expired entries read as null and are removed.
 */
public class ACache {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Keyed by absolute path, so get(Context) and get(File) with the same folder return the same
     * object and share its locks.
     */
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        return get(new File(context.getCacheDir(), "ACache"));
    }

    public static synchronized ACache get(File dir) {
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        put(key, value, 0);
    }

    /**
     * @param saveTime seconds to keep the value
     */
    public void put(String key, String value, int saveTime) {
        write(key, value.getBytes(UTF_8), saveTime);
    }

    public void put(String key, Serializable value) {
        put(key, value, 0);
    }

    public void put(String key, Serializable value, int saveTime) {
        try {
            // The object is serialized into memory first, so nothing is written if serialization
            // fails.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            write(key, bytes.toByteArray(), saveTime);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, UTF_8);
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        // Callers cast the result; bytes that no longer match the stored class fail in readObject
        // and read as null.
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    private synchronized void write(String key, byte[] data, int saveTime) {
        // Creates the cache folder on the first write; a read before that finds no file and
        // returns null.
        dir.mkdirs();
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)));
            try {
                // For example, saveTime 60 stores now + 60000 ms, while zero or a negative time
                // stores 0, which read treats as never expiring.
                out.writeLong(saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0);
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try {
                long deadline = in.readLong();
                // An entry stays readable up to and including its deadline millisecond; the
                // payload is then every byte after the 8-byte deadline.
                if (deadline != 0 && deadline < System.currentTimeMillis()) {
                    in.close();
                    file.delete();
                    return null;
                }
                byte[] data = new byte[(int) file.length() - 8];
                in.readFully(data);
                return data;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File file(String key) {
        // The file name is the key's hashCode in decimal, so keys need not be valid file names.
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
