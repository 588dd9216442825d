// Stand-in for the maker's account SDK (not served): told when the account is kicked; the app answers with KrImp.notifyKickResult.
package com.kr.android.core.listener;

public interface IKickListener {
    void onKick(int code, String msg);
}
