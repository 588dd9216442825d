/*
 * Carries session details for entering a game: a session key, the charge type, the current and
 * next time resources, a total time and a start timestamp. It also carries optional free, paid and
 * time-card balances. coverToWallet merges those balances into the WalletBean of the server user
 * held by AppDataSource and returns that wallet.
 */
package com.norvovex.cloudgame.retrofit.response;

import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.define.bean.WalletBean;
import com.norvovex.cloudgame.define.bean.WalletBean.FreeTimeInfo;
import com.norvovex.cloudgame.define.bean.WalletBean.PayTimeInfo;
import com.norvovex.cloudgame.define.bean.WalletBean.TimeCardInfo;

public class QueryEnterGameBeginTimeResponse extends BaseResponse {

    private SessionInfoResponse data;

    public SessionInfoResponse getData() {
        return data;
    }

    public void setData(SessionInfoResponse data) {
        this.data = data;
    }

    /**
     * Static, unlike the inner data classes in sibling responses, so it can be created without an
     * enclosing QueryEnterGameBeginTimeResponse.
     */
    public static class SessionInfoResponse {
        private FreeTimeInfo freeTimeInfo;
        private PayTimeInfo payTimeInfo;
        private TimeCardInfo timeCardInfo;

        public FreeTimeInfo getFreeTimeInfo() {
            return freeTimeInfo;
        }

        public void setFreeTimeInfo(FreeTimeInfo freeTimeInfo) {
            this.freeTimeInfo = freeTimeInfo;
        }

        public PayTimeInfo getPayTimeInfo() {
            return payTimeInfo;
        }

        public void setPayTimeInfo(PayTimeInfo payTimeInfo) {
            this.payTimeInfo = payTimeInfo;
        }

        public TimeCardInfo getTimeCardInfo() {
            return timeCardInfo;
        }

        public void setTimeCardInfo(TimeCardInfo timeCardInfo) {
            this.timeCardInfo = timeCardInfo;
        }

        /**
         * Has a getter but no setter, so code cannot assign it through this class's accessors.
         */
        private String sessionKey;
        private int payType;               // 扣费类型
        private RemainingTime curRemainingTime;   // 当前扣费资源
        private RemainingTime nextRemainingTime;  // 下一个扣费资源
        private int totalTime;            // 该次会话理论能玩的总时长

        private long beginTime;       // 开始游戏时间戳

        /**
         * Writes each non-null balance onto the WalletBean returned by getWalletData and returns
         * that same object; a null balance leaves the wallet's value as it was. For example, a
         * response with only payTimeInfo set changes just the paid balance.
         */
        public WalletBean coverToWallet(){
            // getServerUser() is dereferenced without a check, so a server user must already be
            // held by AppDataSource.
            WalletBean wallet = AppDataSource.getInstance().getServerUser().getWalletData();
            if(wallet != null){
                if(getFreeTimeInfo() != null){
                    wallet.setFreeTimeInfo(getFreeTimeInfo());
                }
                if(getPayTimeInfo() != null){
                    wallet.setPayTimeInfo(getPayTimeInfo());
                }
                if(getTimeCardInfo() != null){
                    wallet.setTimeCardInfo(getTimeCardInfo());
                }
            }
            // Null when the user has no wallet data, in which case none of the balances are
            // applied.
            return wallet;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public RemainingTime getCurRemainingTime() {
            return curRemainingTime;
        }

        public void setCurRemainingTime(RemainingTime curRemainingTime) {
            this.curRemainingTime = curRemainingTime;
        }

        public RemainingTime getNextRemainingTime() {
            return nextRemainingTime;
        }

        public void setNextRemainingTime(RemainingTime nextRemainingTime) {
            this.nextRemainingTime = nextRemainingTime;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }
    }

    /**
     * Plain holder with public fields and no accessors, used for both the current and the next
     * resource of a session.
     */
    public static class RemainingTime {
        public int payType;
        public int time;  // 单次限制时间
    }

}
