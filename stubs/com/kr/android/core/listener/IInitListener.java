// Stand-in for the maker's account SDK (not served): the init result listener that KrImp.init reports to.
package com.kr.android.core.listener;

public interface IInitListener {
    void onSuccess();

    void onFailed(String msg);
}
