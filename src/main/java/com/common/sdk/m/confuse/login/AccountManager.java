/*
 * Keeps the callback saved at the last successful login and reuses it when the user switches
 * accounts.
 */
package com.common.sdk.m.confuse.login;

import android.app.Activity;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.m.confuse.session.SessionHolder;

public class AccountManager {
    private static AccountManager instance;
    /**
     * LoginCallback sets this on success, so it stays null until the first login completes.
     */
    SdkResultCallback callback;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * Clears both session fields so LoginChecker reports logged out, then reopens the login dialog
     * with the saved callback.
     */
    public void userSwitch(Activity activity, String user) {
        SessionHolder.currentUser = null;
        SessionHolder.sessionInfo = null;
        DialogManager.getInstance().showDialog(activity, callback, false);
    }
}
