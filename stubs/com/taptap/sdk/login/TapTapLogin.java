// Stand-in for TapTap's SDK (not served): TapTap sign-in. TapTap's app and servers are not here:
// an authorization on an initialised SDK completes at once through the callback with a local
// account holding a fresh MAC token for the asked scopes, which becomes the current account.
// failNextLogin / cancelNextLogin (stand-in only) make the next authorization fail or be cancelled.
package com.taptap.sdk.login;

import android.app.Activity;

import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.UUID;

public class TapTapLogin {
    private static final SecureRandom RANDOM = new SecureRandom();

    private static TapTapAccount currentAccount;
    private static String nextFailure;
    private static boolean nextCancel;

    /** The signed-in account, or null. */
    public static TapTapAccount getCurrentTapAccount() {
        return currentAccount;
    }

    public static void logout() {
        currentAccount = null;
    }

    public static void loginWithScopes(Activity activity, String[] scopes, TapTapCallback<TapTapAccount> callback) {
        if (TapTapSdk.getOptions() == null) {
            callback.onFail(new TapTapException("TapTapSdk not initialised"));
            return;
        }
        if (nextCancel) {
            nextCancel = false;
            callback.onCancel();
            return;
        }
        if (nextFailure != null) {
            String message = nextFailure;
            nextFailure = null;
            callback.onFail(new TapTapException(message));
            return;
        }
        byte[] key = new byte[20];
        RANDOM.nextBytes(key);
        StringBuilder macKey = new StringBuilder();
        for (byte b : key) {
            macKey.append(String.format("%02x", b));
        }
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), "mac", macKey.toString(),
                "hmac-sha-1", new LinkedHashSet<>(Arrays.asList(scopes)));
        currentAccount = new TapTapAccount(token);
        callback.onSuccess(currentAccount);
    }

    /** Stand-in only: the next authorization fails with this message. */
    public static void failNextLogin(String message) {
        nextFailure = message;
    }

    /** Stand-in only: the user cancels the next authorization. */
    public static void cancelNextLogin() {
        nextCancel = true;
    }
}
