// Stand-in for the maker's account SDK (not served): the sign-in result listener.
package com.kr.android.core.listener;

import com.kr.android.core.model.user.UserInfo;

public interface ILoginListener {
    void onSuccess(UserInfo info);

    void onFailed(String msg);

    void onCancel();
}
