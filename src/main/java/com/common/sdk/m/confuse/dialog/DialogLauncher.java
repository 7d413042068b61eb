/*
 * Starts an automatic login for the remembered user. The context is recorded first because a
 * failed automatic login reopens the dialog from DialogManager's stored context.
 */
package com.common.sdk.m.confuse.dialog;

import android.content.Context;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.m.confuse.login.DialogManager;
import com.common.sdk.m.confuse.session.SessionHolder;

public class DialogLauncher {
    public static void launch(Context context, SdkResultCallback callback) {
        DialogManager.getInstance().setContext(context);
        DialogManager.getInstance().showAutoLogin("auto", SessionHolder.currentUser, true, callback);
    }
}
