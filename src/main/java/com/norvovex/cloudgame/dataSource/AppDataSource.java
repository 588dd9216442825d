/*
 * Process-wide holder for session values, the SDK and server users, and a queue of server
 * messages. getInstance lazily creates one shared instance using double-checked locking on a
 * volatile field. Messages leave the queue first in, first out.
 */
package com.norvovex.cloudgame.dataSource;

import android.util.Log;

import com.norvovex.cloudgame.define.bean.PlatformStartGameBean;
import com.norvovex.cloudgame.define.bean.SdkUserBean;
import com.norvovex.cloudgame.define.bean.ServerMessageBean;
import com.norvovex.cloudgame.define.bean.ServerUserBean;
import com.uqm.crashsight.crashreport.CrashReport;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

public class AppDataSource {

    private PlatformStartGameBean platformStartGameBean;
    /**
     * Stays at -1 until setPayType is called.
     */
    private int payType = -1;
    private String nodeName;
    private String goodsMd5;

    public PlatformStartGameBean getPlatformStartGameBean()
    {
        return platformStartGameBean;
    }
    public void setPlatformStartGameBean(PlatformStartGameBean platformStartGameBean)
    {
        this.platformStartGameBean = platformStartGameBean;
    }

    public int getPayType()
    {
        return payType;
    }
    public void setPayType(int payType)
    {
        this.payType = payType;
    }

    public String getNodeName()
    {
        return nodeName;
    }
    public void setNodeName(String nodeName)
    {
        this.nodeName = nodeName;
    }

    public String getGoodsMd5()
    {
        return goodsMd5;
    }
    public void setGoodsMd5(String goodsMd5){this.goodsMd5 = goodsMd5;}

    private static volatile AppDataSource mInstance;

    public static AppDataSource getInstance() {
        if (mInstance == null) {
            synchronized (AppDataSource.class) {
                if (mInstance == null) {
                    Log.i("orion", "AppDataSource new instance");
                    mInstance = new AppDataSource();
                }
            }
        }
        return mInstance;
    }

    private SdkUserBean sdkUser;
    private ServerUserBean serverUser;

    private final Queue<ServerMessageBean> serverMessageBeanQueue;
    private final Set<Integer> serverMessageIdNoRepeat;


    /**
     * The constructor is public, so any extra instance gets its own empty queue and set, separate
     * from the shared one.
     */
    public AppDataSource() {
        serverMessageBeanQueue = new ArrayDeque<>();
        serverMessageIdNoRepeat = new HashSet<>();
    }

    public SdkUserBean getSdkUser() {
        return sdkUser;
    }

    public void setSdkUser(SdkUserBean sdkUser) {
        this.sdkUser = sdkUser;
    }

    public ServerUserBean getServerUser() {
        return serverUser;
    }

    public boolean isServerUserEmpty() {
        return serverUser == null;
    }

    public void setServerUser(ServerUserBean serverUser) {
        this.serverUser = serverUser;
        if (serverUser != null) {
            // Setting null clears the user but leaves the crash-report user id unchanged.
            CrashReport.setUserId(serverUser.getUniqueId());
        }
    }

    public void saveServerMessage(ServerMessageBean serverMessageBean) {
        int messageId = serverMessageBean.getSeqNo();
        // While a message with this sequence number is waiting, later messages with the same
        // number are dropped; once it is popped, the number can be queued again.
        if (this.serverMessageIdNoRepeat.contains(messageId)) {
            return;
        }
        this.serverMessageIdNoRepeat.add(messageId);
        this.serverMessageBeanQueue.add(serverMessageBean);
    }

    public ServerMessageBean popServerMessage() {
        // poll returns null on an empty queue, so callers get null rather than an exception.
        ServerMessageBean serverMessageBean = this.serverMessageBeanQueue.poll();
        if (serverMessageBean == null) {
            return null;
        }
        this.serverMessageIdNoRepeat.remove(serverMessageBean.getSeqNo());
        return serverMessageBean;
    }
}
