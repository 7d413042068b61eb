/*
 * Wraps the caller's callback for one login attempt. A success records the user and session, tags
 * the result with the login type, saves the caller for later user switches, closes the dialog and
 * then forwards the result. A failure is forwarded, except after an automatic attempt, which shows
 * the login dialog again instead.
 */
package com.common.sdk.m.confuse.login;

import android.os.Bundle;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.m.confuse.session.SessionHolder;

public class LoginCallback implements SdkResultCallback {
    private final SdkResultCallback callback;
    private final String type;
    private final String nickname;
    private final boolean isAutoshow;

    public LoginCallback(SdkResultCallback callback, String type, String nickname, boolean isAutoshow) {
        this.callback = callback;
        this.type = type;
        this.nickname = nickname;
        this.isAutoshow = isAutoshow;
    }

    @Override
    public void onSuccess(Bundle result) {
        SessionHolder.currentUser = nickname;
        SessionHolder.sessionInfo = result.getString("session");
        // The type, for example "auto" or "account", is added to the same Bundle the caller
        // receives.
        result.putString("type", type);
        AccountManager.getInstance().callback = callback;
        DialogManager.getInstance().dismiss();
        callback.onSuccess(result);
    }

    @Override
    public void onFail(String reason) {
        if (isAutoshow) {
            DialogManager.getInstance().showDialog(DialogManager.getInstance().context, callback, false);
        } else {
            callback.onFail(reason);
        }
    }
}
