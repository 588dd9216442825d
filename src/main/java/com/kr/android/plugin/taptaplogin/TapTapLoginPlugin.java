package com.kr.android.plugin.taptaplogin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.kr.android.base.tool.ResourcesUtils;
import com.kr.android.channel.kuro.manager.KRLoginManager;
import com.kr.android.channel.kuro.model.InitResult;
import com.kr.android.channel.kuro.plugin.login.BaseLoginPlugin;
import com.kr.android.channel.kuro.plugin.login.ILoginPlugin;
import com.kr.android.channel.kuro.third.login.model.KrTapAccessToken;
import com.kr.android.core.utils.CpLogger;
import com.kr.android.core.utils.ToastTipUtils;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.AccessToken;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

/**
 * Starts TapTap login when the server init result enables it, then passes the TapTap access token
 * to KRLoginManager for the account login.
 */
public class TapTapLoginPlugin extends BaseLoginPlugin {
    private static final String TAG = "TapTapLoginPlugin";

    /**
     * Passed to the SDK options on every init. Nothing in this class sets it to true.
     */
    private static boolean enableLog = false;

    private ILoginPlugin.OnThirdLoginSuccessListener onThirdLoginSuccessListener;

    public TapTapLoginPlugin() {}

    @Override
    public boolean login(Activity activity, final InitResult initResult) {
        try {
            InitResult.DataBean.ThirdLoginBean.TapTapBean tapbean = initResult.data.thirdLogin.taptap;
            if (tapbean.enabled != 1) {
                return false;
            }

            if (TextUtils.isEmpty(tapbean.appId)) {
                return false;
            }

            if (TextUtils.isEmpty(tapbean.appKey)) {
                return false;
            }

            execLogin(activity, tapbean);

            return true;

        } catch (Exception exception) {
            CpLogger.e(TAG, exception.getMessage());
            return false;
        }

    }

    private void init(Context context, String appId, String appKey) {
        try {
            TapTapSdkOptions options = new TapTapSdkOptions(appId, appKey, 0);
            options.setEnableLog(enableLog);
            CpLogger.i(TAG, "init taptap(new) sdk:4.7.2");
            TapTapSdk.init(context, options);

        } catch (Exception exception) {
            CpLogger.e(TAG, exception.getMessage());
        }
    }

    private void execLogin(final Activity activity, InitResult.DataBean.ThirdLoginBean.TapTapBean tapbean) {
        // The SDK is initialised again on every login call, before any account check.
        init(activity, tapbean.appId, tapbean.appKey);
        try {
            // A stored TapTap account is logged out first, so each call goes through a fresh
            // authorization.
            if (TapTapLogin.getCurrentTapAccount() != null) {
                TapTapLogin.logout();
            }

            TapTapLogin.loginWithScopes(activity, new String[]{"public_profile"}, new TapTapCallback<TapTapAccount>() {
                public void onSuccess(TapTapAccount result) {
                    // The listener is told about success before the token reaches KRLoginManager.
                    if (TapTapLoginPlugin.this.onThirdLoginSuccessListener != null) {
                        TapTapLoginPlugin.this.onThirdLoginSuccessListener.onLoginSuccess();
                    }

                    // The token is read from the current account, not from the callback's result.
                    AccessToken token = TapTapLogin.getCurrentTapAccount().getAccessToken();
                    KrTapAccessToken thirdToken = new KrTapAccessToken(token.getKid(), token.getTokenType(), token.getMacKey(), token.getMacAlgorithm(), token.getScopes());
                    KRLoginManager.getInstance().loginThirdTapTap(KRLoginManager.getInstance(), thirdToken, "1", "", "", false, false, null);
                }

                public void onCancel() {
                    // Cancelling only logs. No toast is shown and no failure is reported.
                    CpLogger.i(TapTapLoginPlugin.TAG, "TapTap login cancel");
                }

                public void onFail(TapTapException exception) {
                    TapTapLoginPlugin.callOnLogonFailed(activity, exception);
                }
            });
        } catch (Throwable throwable) {
            // Anything thrown while starting login is wrapped and goes through the same failure
            // path as an SDK failure.
            CpLogger.e(TAG, throwable.getMessage());
            callOnLogonFailed(activity, new TapTapException(throwable.getMessage()));
        }
    }

    /**
     * Shows the failure toast and reports code "-1" to KRLoginManager. Its own errors are only
     * logged.
     */
    private static void callOnLogonFailed(Activity activity, TapTapException e) {
        try {
            ToastTipUtils.showTips(ResourcesUtils.getString(activity, "kr_login_failed"));
            String msg = e.getMessage();

            CpLogger.i(TAG, "TapTap login failed:" + msg);
            KRLoginManager.getInstance().notifyLoginFailed("-1", msg, "13", "第三方授权");

        } catch (Exception exception) {
            CpLogger.e(TAG, "TapTap login failed:" + exception.getMessage());
        }
    }

    public void setOnThirdLoginSuccessListener(ILoginPlugin.OnThirdLoginSuccessListener listener) {
        this.onThirdLoginSuccessListener = listener;
    }
}
