// Stand-in for the maker's account SDK (not served): the result of opening the notice page (ret 0 is success).
package com.kr.android.core.listener;

public interface IOpenPostWebViewListener {
    void onPostWebViewData(int ret, String msg);
}
