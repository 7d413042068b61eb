/*
 * Opens a link through an ACTION_VIEW intent, so the system picks the app that handles it.
 */
package com.common.sdk.m.confuse.link;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class LinkHandler {
    public static void handle(Activity activity, String link) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
