/*
 * Builds a plain account and password form in code and sends the entered credentials to
 * AccountServer when Login is pressed. Results go through a LoginCallback marked as not
 * auto-shown. A failure is therefore passed to the caller while the dialog stays open, and a
 * success stores the session and closes the dialog.
 */
package com.common.sdk.m.confuse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.m.confuse.login.LoginCallback;
import com.common.sdk.server.AccountServer;

public class SdkLoginDialog extends Dialog {
    public SdkLoginDialog(Context context, final SdkResultCallback callback) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText account = new EditText(context);
        account.setHint("Account");
        final EditText password = new EditText(context);
        password.setHint("Password");
        Button login = new Button(context);
        login.setText("Login");
        login.setOnClickListener(v -> {
            // The account text also becomes the nickname that LoginCallback stores as the current
            // user.
            String name = account.getText().toString();
            AccountServer.login(name, password.getText().toString(), new LoginCallback(callback, "account", name, false));
        });
        // The child order is account, password, then button, and code that fills the form by index
        // relies on it.
        layout.addView(account);
        layout.addView(password);
        layout.addView(login);
        setContentView(layout);
    }
}
