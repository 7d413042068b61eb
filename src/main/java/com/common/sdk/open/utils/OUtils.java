/*
 * Writes debug messages to the Android log under the tag OUtils.
 */
package com.common.sdk.open.utils;

import android.util.Log;

public class OUtils {
    public static void log(String msg) {
        Log.d("OUtils", msg);
    }
}
