// Stand-in for the maker's SDK (not served): the TapTap access token as the SDK's account login
// takes it, copied field by field from TapTap's AccessToken.
package com.kr.android.channel.kuro.third.login.model;

import java.util.Set;

public class KrTapAccessToken {
    public final String kid;
    public final String tokenType;
    public final String macKey;
    public final String macAlgorithm;
    public final Set<String> scopes;

    public KrTapAccessToken(String kid, String tokenType, String macKey, String macAlgorithm, Set<String> scopes) {
        this.kid = kid;
        this.tokenType = tokenType;
        this.macKey = macKey;
        this.macAlgorithm = macAlgorithm;
        this.scopes = scopes;
    }
}
