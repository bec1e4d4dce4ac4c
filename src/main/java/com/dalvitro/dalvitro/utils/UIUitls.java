/*
 * Static UI helpers that reach resources through BaseApplication.getContext(). They cover toasts,
 * resource strings, dp/px conversion, formatting of cent values, and pulling fields out of JSON
 * payloads. They also draw a CODE_128 barcode bitmap with ZXing, save an OkHttp response body to a
 * file, share a file through the system chooser and change the case of names.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.garrivan.domain.entity.CreditsModule;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UIUitls {

    /**
     * 子线程中不允许更新UI
     *
     * @param text
     */
    public static void showToast(String text) {
        Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String text) {
        Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(BaseApplication.getContext(), getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * 通过上下文，得到resource对象
     *
     * @return
     */
    public static Resources getResource() {
        return BaseApplication.getContext().getResources();

    }


    /**
     * 通过一个资源id，来得到string
     *
     * @param stringId
     * @return
     */

    public static String getString(int stringId) {
        return getResource().getString(stringId);
    }

    /**
     * dp转换为px
     *
     * @param dp
     * @return
     */
    public static int dip2px(int dp) {
        // density is pixels per dp, and adding 0.5 before truncating rounds to the nearest pixel.
        // For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        float pxPerDp = getResource().getDisplayMetrics().density;
        return (int) (dp * pxPerDp + 0.5);
    }

    public static int px2dip(int px) {
        float pxPerDp = getResource().getDisplayMetrics().density;
        // The inverse conversion: 30px at density 2.75 gives 10.9 + 0.5, which truncates to 11.
        return (int) (px / pxPerDp + 0.5);
    }

    /**
     * The value is in hundredths: 1234 becomes 12.34 and is returned as "=$12.34". The pattern
     * "0.00" always shows two decimals, so 5 gives "=$0.05".
     */
    public static String credisNumber(int value) {
        float v = (float) value / 100;
        DecimalFormat format = new DecimalFormat("0.00");
        return "=$" + format.format(v);
    }


    /**
     * 请求支付之后得到支付PaymentId
     */
    public static String PaymentIds(JSONArray jsonObject) {
        String getPaymentIds = null;
        try {
            if (jsonObject.length() > 0) {
                // The loop runs once, so only the first element's "id" is read. An empty array, or
                // a first element that has no "id", returns null.
                for (int i = 0; i < 1; i++) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject(i);
                    getPaymentIds = jsonObject1.getString("id");

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getPaymentIds;
    }

    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    /**
     * A static field, so all barcode calls share this format.
     */
    private static BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;

    public static Bitmap creatBarcode(String code, int width, int height) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix bitMatrix = null;
        try {
            // If encoding fails, null is returned, and callers must check for it before drawing.
            bitMatrix = multiFormatWriter.encode(code, barcodeFormat, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int bmWidth = bitMatrix.getWidth();
        int bmHeight = bitMatrix.getHeight();
        int[] pixels = new int[bmWidth * bmHeight];
        for (int y = 0; y < bmHeight; y++) {
            // Pixels are stored row by row, so the pixel at (x, y) sits at y * bmWidth + x. Set
            // modules become opaque black and all others opaque white.
            int offset = y * bmWidth;
            for (int x = 0; x < bmWidth; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? BLACK : WHITE;
            }
        }
        //通过像素数组生成bitmap
        Bitmap barcodeBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
        // A stride of bmWidth matches that row-by-row layout of the array.
        barcodeBitmap.setPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);

        return barcodeBitmap;

    }

    /**
     * Expects an object with a "portugal" array whose items each hold a "message" string. On
     * malformed JSON, the messages collected before the error are returned, or an empty list; the
     * result is never null.
     */
    public static List<String> getListBody(String jsonBody) {
        List<String> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonBody);
            JSONArray jsonArray = jsonObject.getJSONArray("portugal");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                String message = jsonObject2.getString("message");
                list.add(message);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Streams the body in 4 KB chunks to download.pdf at the root of external storage, overwriting
     * any earlier file. A read or write error returns false. The streams are closed in the finally
     * block, and if closing throws, the outer catch returns false, which replaces the earlier
     * true.
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            File futureStudioIconFile = new File(Environment.getExternalStorageDirectory().getPath() + "/download.pdf");

            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                Log.e("e", e.toString());
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * String to CreditsModule
     */
    public static CreditsModule JSONObjectString(String jsonString) {
        // Never returns null. If "points" is missing, neither field is set. If only
        // "overduePoints" is missing, the points are set but the overdue points are not.
        CreditsModule creditsModule = new CreditsModule();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            creditsModule.setPoints(jsonObject.getInt("points"));
            creditsModule.setOverduePoints(jsonObject.getInt("overduePoints"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return creditsModule;
    }


    public static void shareFile(Context mContext, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        //解决兼容性问题
        checkFileUriExposure();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(fileName);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        //设置分享类型
        intent.setType("*/*");
        //设置分享列表的标题，并且每次都显示分享列表
        mContext.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * On API 18 and above, replaces the process's StrictMode VM policy with one built from a fresh
     * builder, so any VM policy set earlier, including a platform file-Uri check, stops applying.
     */
    private static void checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * 首字母转小写
     *
     * @param s
     * @return
     */
    public static String toLowerCaseFirstOne(String s) {
        // s must be non-null and non-empty, because charAt(0) throws otherwise.
        if (Character.isLowerCase(s.charAt(0))) {
            return s;
        } else {
            return (new StringBuilder()).append(Character.toLowerCase(s.charAt(0))).append(s.substring(1)).toString();
        }
    }

    /**
     * 首字母转大写
     *
     * @param s
     * @return
     */
    public static String toUpperCaseFirstOne(String s) {
        // Unlike toLowerCaseFirstOne, null or empty input returns "".
        if (s == null || s.equals("")) {
            return "";
        }
        if (Character.isUpperCase(s.charAt(0))) {
            return s;
        } else {
            return (new StringBuilder()).append(Character.toUpperCase(s.charAt(0))).append(s.substring(1)).toString();
        }
    }

    public static String getConvert(String str) {
        // Splitting on runs of whitespace collapses repeated spaces. Leading whitespace yields an
        // empty first token, which is skipped below. "  jOHN   smith" becomes "John Smith".
        String[] sourceStrArray = str.split("\\s+");       //防止有些名字中间有多个空格

        StringBuffer destStr = new StringBuffer();

        for (String sourceStr : sourceStrArray) {
            if (sourceStr.isEmpty()) {
                continue;
            }
            // Uses the default locale for case changes. Each word is followed by one space, and
            // trim() removes the final one.
            destStr.append(sourceStr.substring(0, 1).toUpperCase() + sourceStr.substring(1).toLowerCase() + " ");
        }
        return destStr.toString().trim();
    }
}
