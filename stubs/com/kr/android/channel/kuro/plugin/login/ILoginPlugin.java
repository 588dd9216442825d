// Stand-in for the maker's SDK (not served): the login plugin contract that the SDK calls on a
// third-party login plugin such as TapTapLoginPlugin. Called members only.
package com.kr.android.channel.kuro.plugin.login;

import android.app.Activity;

import com.kr.android.channel.kuro.model.InitResult;

public interface ILoginPlugin {

    /**
     * Starts the plugin's login with the server init result. Returns false when the plugin does
     * not take the login (not enabled or not configured).
     */
    boolean login(Activity activity, InitResult initResult);

    /** Told when the third-party authorization succeeded, before the account login goes on. */
    interface OnThirdLoginSuccessListener {
        void onLoginSuccess();
    }
}
