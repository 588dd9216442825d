// Stand-in for the maker's account SDK (not served): the payment result listener.
package com.kr.android.core.listener;

public interface IPayListener {
    void onSuccess(String productId, String price, String cpOrderId);

    void onCancel(String msg);

    void onFailed(String productId, String msg);
}
