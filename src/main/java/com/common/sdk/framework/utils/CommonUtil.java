/*
 * Looks up resources by name in the app's own package and reads strings through them.
 */
package com.common.sdk.framework.utils;

import android.content.Context;

public class CommonUtil {
    public static int getResourcesID(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * getIdentifier returns 0 for an unknown name, so getString then throws
     * Resources.NotFoundException.
     */
    public static String getStringByName(String name, Context context) {
        return context.getString(getResourcesID(name, "string", context));
    }
}
