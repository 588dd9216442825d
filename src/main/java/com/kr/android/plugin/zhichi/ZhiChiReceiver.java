package com.kr.android.plugin.zhichi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kr.android.core.manager.KRManager;
import com.kr.android.core.utils.CpLogger;

/**
 * Turns Sobot unread broadcasts into an unread-count update for the current user.
 */
public class ZhiChiReceiver extends BroadcastReceiver {
    private final static String TAG = "ZhiChiReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Without the extra, the count is 0.
        int numMsg = intent.getIntExtra("noReadCount", 0);
        String content = intent.getStringExtra("content");
        // 有新消息内容但未读数为0时，至少计为1条
        if (numMsg == 0 && !TextUtils.isEmpty(content)) {
            numMsg = 1;
        }
        CpLogger.i(TAG," 客服未读消息数:" + numMsg + "   新消息内容:" + content );
        // The user id is read when the broadcast arrives, not when the receiver was registered.
        String cuid = KRManager.getInstance().getCuid();
        KRManager.getInstance().notifyCustomerServiceUnreadMessageUpdate(cuid, numMsg);
    }
}
