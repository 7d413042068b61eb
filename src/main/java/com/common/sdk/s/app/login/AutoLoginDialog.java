/*
 * Shows the remembered nickname. Two seconds after being shown, it closes itself and signs in
 * again, using that nickname as the account and the stored session id as the secret.
 */
package com.common.sdk.s.app.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.m.confuse.session.SessionHolder;
import com.common.sdk.server.AccountServer;

public class AutoLoginDialog extends Dialog {
    private final TextView text;
    private SdkResultCallback loginCallback;

    public AutoLoginDialog(Context context) {
        super(context);
        text = new TextView(context);
        setContentView(text);
    }

    /**
     * Must be set before show, since the delayed login hands this callback to AccountServer.
     */
    public void setLoginCallback(SdkResultCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public void setAccount(String nickname) {
        text.setText(nickname);
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dismiss();
            // The nickname is read back from the text view, so the value passed to setAccount
            // decides which account is used.
            AccountServer.login(text.getText().toString(), SessionHolder.sessionInfo, loginCallback);
        }, 2000);
    }
}
