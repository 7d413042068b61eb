/*
 * Treats the user as logged in exactly when a session id is stored.
 */
package com.common.sdk.m.confuse.check;

import android.content.Context;

import com.common.sdk.m.confuse.session.SessionHolder;

public class LoginChecker {
    public static boolean isLoggedIn(Context context) {
        return SessionHolder.sessionInfo != null;
    }
}
