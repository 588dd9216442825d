// Stand-in for Sobot's SDK (not served): a customer-service chat service. Sobot's servers and chat
// page are not here: the stand-in records what it is given (app key, language, the user whose IM
// connection is checked, the last chat opened). A message for the connected user
// (receiveMessage, stand-in only: the service pushing one) raises the unread count and is broadcast
// as "sobot_unreadCountBrocast" with "noReadCount" and "content", inside the app; opening the chat
// reads them.
package com.sobot.chat;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sobot.chat.api.model.Information;

public class ZCSobotApi {
    private static final String TAG = "ZCSobotApi";

    private static String appKey;
    private static String language;
    private static String connectedPartnerId;
    private static Information openedInformation;
    private static int unreadCount;

    /**
     * Always gives this fixed text, where Sobot's getVersion gives the version of its SDK.
     */
    public static String getVersion(Context context) {
        return "stand-in";
    }

    /**
     * Only keeps the key and logs; Sobot's call also readies its SDK for chats.
     */
    public static void initSobotSDK(Context context, String key, String partnerId) {
        appKey = key;
        Log.i(TAG, "initSobotSDK appKey=" + key + " partnerId=" + partnerId);
    }

    public static void setInternationalLanguage(Context context, String lang, boolean reload) {
        language = lang;
    }

    public static void setSwitchMarkStatus(int mark, boolean on) {
        Log.i(TAG, "setSwitchMarkStatus " + mark + "=" + on);
    }

    /** Connects the IM channel of the user, so that their new messages are counted. */
    public static void checkIMConnected(Context context, String partnerId) {
        if (!partnerId.equals(connectedPartnerId)) {
            unreadCount = 0;
        }
        connectedPartnerId = partnerId;
    }

    public static void closeIMConnection(Context context) {
        connectedPartnerId = null;
        unreadCount = 0;
    }

    /**
     * No chat page is started here, unlike Sobot's openZCChat; the information is only kept and
     * the unread count cleared.
     */
    public static void openZCChat(Context context, Information information) {
        Log.i(TAG, "openZCChat " + information);
        openedInformation = information;
        unreadCount = 0;
    }

    /** Stand-in only: the service pushes a message to the connected user. */
    public static void receiveMessage(Context context, String content) {
        if (connectedPartnerId == null) {
            return;
        }
        unreadCount++;
        Intent intent = new Intent("sobot_unreadCountBrocast");
        intent.setPackage(context.getPackageName());
        intent.putExtra("noReadCount", unreadCount);
        intent.putExtra("content", content);
        context.sendBroadcast(intent);
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getLanguage() {
        return language;
    }

    /** The user whose IM connection is open, or null. */
    public static String getConnectedPartnerId() {
        return connectedPartnerId;
    }

    /** What the last chat was opened with, or null. */
    public static Information getOpenedInformation() {
        return openedInformation;
    }
}
