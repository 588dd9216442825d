/*
 * Plain serializable pair of strings with getters and setters. Both fields stay null until they
 * are set, and nothing here checks their values before they are handed on.
 */
package com.norvovex.cloudgame.define.bean;

import java.io.Serializable;

/**
 * The server's order for one purchase. receiptId becomes the SDK's CP order id and callBack the
 * SDK's callback url.
 */
public class Receipt implements Serializable {
    private String receiptId;
    private String callBack;

    public String getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }
}
