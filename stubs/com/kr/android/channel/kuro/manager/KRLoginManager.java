// Stand-in for the maker's SDK (not served): its login manager, which takes a third-party token
// for the account login and hears of login failures. The maker's account server is not here: the
// stand-in keeps the token, signs in a local account named after it in KRManager and keeps the
// last failure. Called members only.
package com.kr.android.channel.kuro.manager;

import android.util.Log;

import com.kr.android.channel.kuro.third.login.model.KrTapAccessToken;
import com.kr.android.core.manager.KRManager;

public class KRLoginManager {
    private static final String TAG = "KRLoginManager";
    private static final KRLoginManager INSTANCE = new KRLoginManager();

    private KrTapAccessToken tapAccessToken;
    private String failedCode;
    private String failedMessage;

    public static KRLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Account login with a TapTap token. TapTapLoginPlugin passes
     * (this manager, the token, "1", "", "", false, false, null); the stand-in uses the token and
     * the type only.
     */
    public void loginThirdTapTap(KRLoginManager handler, KrTapAccessToken token, String type, String extra1,
                                 String extra2, boolean flag1, boolean flag2, Object callback) {
        tapAccessToken = token;
        String cuid = "tap_" + token.kid;
        Log.i(TAG, "loginThirdTapTap type=" + type + " cuid=" + cuid);
        KRManager.getInstance().onLogin(cuid, cuid);
    }

    public void notifyLoginFailed(String code, String msg, String loginType, String stage) {
        failedCode = code;
        failedMessage = msg;
        Log.i(TAG, "login failed code=" + code + " msg=" + msg + " type=" + loginType + " stage=" + stage);
    }

    /** The token of the last TapTap account login, or null. */
    public KrTapAccessToken getTapAccessToken() {
        return tapAccessToken;
    }

    public String getFailedCode() {
        return failedCode;
    }

    public String getFailedMessage() {
        return failedMessage;
    }
}
