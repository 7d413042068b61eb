/*
 * Downloads a bitmap from a URL on a new background thread for each call and reports the result on
 * the main thread. A single shared handler, bound to the main looper, carries each callback back
 * to the UI thread, whether decoding succeeds, yields null or throws.
 */
package com.common.sdk.framework.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public class ImageUtil {
    private static ImageUtil instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ImageCallback {
        void onSuccess(Bitmap image, String url);

        void onFail(String reason);
    }

    /**
     * The context is not used; the first call creates the instance and later calls return it.
     */
    public static synchronized ImageUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ImageUtil();
        }
        return instance;
    }

    public void loadImage(final String url, final ImageCallback callback) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap image = BitmapFactory.decodeStream(in);
                handler.post(() -> {
                    // decodeStream returns null for data it cannot read as an image, and that case
                    // is reported as a failure, not as an exception.
                    if (image != null) {
                        callback.onSuccess(image, url);
                    } else {
                        callback.onFail("cannot decode " + url);
                    }
                });
            } catch (Exception e) {
                handler.post(() -> callback.onFail(e.toString()));
            }
        }).start();
    }
}
