// Stand-in for the maker's account SDK (not served): the sign-out result listener.
package com.kr.android.core.listener;

public interface ILogoutListener {
    void onSuccess();

    void onFailed(String msg);
}
