package com.common.sdk.server;

import android.os.Bundle;
import android.text.TextUtils;

import com.common.sdk.framework.interfaces.SdkResultCallback;

import java.util.UUID;

/**
 * Stand-in for the SDK's account (sign-in) server, which is not part of this project:
 * any non-empty account and secret sign in and get a new random session id.
 */
public class AccountServer {
    public static void login(String account, String secret, SdkResultCallback callback) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(secret)) {
            callback.onFail("account and password are required");
            return;
        }
        Bundle result = new Bundle();
        result.putString("session", UUID.randomUUID().toString());
        callback.onSuccess(result);
    }
}
