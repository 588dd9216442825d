/*
 * Reports a queue position for starting a game. The inner QueueData holds a status code and
 * messages, a provider type and dispatch result, a region name, and the seat number, queue length
 * and wait time. Both the response and QueueData are Serializable.
 */
package com.norvovex.cloudgame.retrofit.response;

import com.norvovex.cloudgame.define.bean.PlatformStartGameBean;

import java.io.Serializable;

public class QueueResponse extends BaseResponse implements Serializable {
    private QueueData data;

    public QueueData getData() {
        return data;
    }

    public void setData(QueueData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so it keeps a reference to its enclosing QueueResponse, which is
     * also Serializable.
     */
    public class QueueData implements Serializable {

        private int code;
        private String msg;
        private String sdkMsg;
        /**
         * providerType, dispatchResult and regionName are public fields with no accessors, read
         * and written directly.
         */
        public int providerType;
        public PlatformStartGameBean.DispatchResult dispatchResult;

        public String regionName;
        private int seatNo;             // 节点队列号
        private int queuingSize;        // 该线路总共多少人在排队
        private int waitingTime;        // 需要等待时间

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getSdkMsg() {
            return sdkMsg;
        }

        public void setSdkMsg(String sdkMsg) {
            this.sdkMsg = sdkMsg;
        }

        public int getSeatNo() {
            return seatNo;
        }

        public void setSeatNo(int seatNo) {
            this.seatNo = seatNo;
        }

        public int getQueuingSize() {
            return queuingSize;
        }

        public void setQueuingSize(int queuingSize) {
            this.queuingSize = queuingSize;
        }

        /**
         * Clamps the stored wait to at least 0, e.g. -5 reads as 0 while 12 stays 12; the setter
         * keeps the raw value.
         */
        public int getWaitingTime() {
            return Math.max(0, waitingTime);
        }

        public void setWaitingTime(int waitingTime) {
            this.waitingTime = waitingTime;
        }
    }
}
