/*
 * Mutable holder for one payment result: receipt, user and goods ids, a pay id, an amount, a
 * creation time, a message, and a Time value with its TimeType.
 */
package com.norvovex.cloudgame.define.bean;

public class PayResultBean {

    private String ReceiptId;
    private String UserId;
    private String GoodsId;
    private int PayId;
    /**
     * Stored as text; setAmount takes the raw string and getAmount parses it on every call.
     */
    private String Amount;
    /**
     * Kept as the raw string; no parsing or format is applied here.
     */
    private String CreateTime;
    private String Msg;
    private int TimeType;
    private int Time;

    public String getReceiptId() {
        return ReceiptId;
    }

    public void setReceiptId(String receiptId) {
        ReceiptId = receiptId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public int getPayId() {
        return PayId;
    }

    public void setPayId(int payId) {
        PayId = payId;
    }

    /**
     * Uses Double.parseDouble, so "12.5" gives 12.5. A null Amount throws NullPointerException,
     * and non-numeric text throws NumberFormatException.
     */
    public double getAmount() {
        return Double.parseDouble(Amount);
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getTimeType() {
        return TimeType;
    }

    public void setTimeType(int timeType) {
        TimeType = timeType;
    }

    public int getTime() {
        return Time;
    }

    public void setTime(int time) {
        Time = time;
    }
}
