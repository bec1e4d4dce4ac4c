package com.dalvitro.dalvitro.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.dalvitro.dalvitro.view.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and saves bitmaps.
 */
public class ImageUtils {

    /**
     * Returns null when the uri cannot be read or decoded.
     */
    public static Bitmap readBitmapFromUri(Uri uri, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the bitmap as name.jpg into the app's cache directory (shared by the file provider's
     * cache-path), replacing an earlier file of that name.
     */
    public static File saveBitmapFile(Bitmap bitmap, String name) {
        File file = new File(BaseApplication.getContext().getCacheDir(), name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("Bitmap could not be compressed");
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }

    /**
     * Decodes a large image resource at 2 bytes a pixel (RGB_565, no alpha) to save memory. The
     * caller recycles it. Returns null when the resource is not a bitmap.
     */
    public static Bitmap loadBigDrawable(Resources resources, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        try (InputStream in = resources.openRawResource(resId)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
