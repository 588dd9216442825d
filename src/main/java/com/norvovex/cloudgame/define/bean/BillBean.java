/*
 * Plain mutable holder for one bill record: a reason code with its message, a pay type, an
 * operator, and the operation time held both as an int and as a long timestamp.
 */
package com.norvovex.cloudgame.define.bean;

public class BillBean {
    /**
     * Numeric code; any readable text is carried separately in reasonMsg.
     */
    private int reason ;
    private int payType;
    /**
     * Held as an int while operateTimeStamp is a long; the two are set independently, and nothing
     * here keeps them in step.
     */
    private int operateTime;
    private int operator;
    private long operateTimeStamp;
    private String reasonMsg;

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(int operateTime) {
        this.operateTime = operateTime;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public long getOperateTimeStamp() {
        return operateTimeStamp;
    }

    public void setOperateTimeStamp(long operateTimeStamp) {
        this.operateTimeStamp = operateTimeStamp;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public void setReasonMsg(String reasonMsg) {
        this.reasonMsg = reasonMsg;
    }
}
