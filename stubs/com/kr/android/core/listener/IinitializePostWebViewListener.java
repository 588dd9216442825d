// Stand-in for the maker's account SDK (not served): the notice setup listener; msg is JSON with a boolean "showRed" (ret 0 is success).
package com.kr.android.core.listener;

public interface IinitializePostWebViewListener {
    void onPostWebViewData(int ret, String msg);
}
