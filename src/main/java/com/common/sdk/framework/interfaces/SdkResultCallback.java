/*
 * Callback that reports a login result: a Bundle on success or a reason string on failure.
 */
package com.common.sdk.framework.interfaces;

import android.os.Bundle;

public interface SdkResultCallback {
    void onSuccess(Bundle result);

    void onFail(String reason);
}
