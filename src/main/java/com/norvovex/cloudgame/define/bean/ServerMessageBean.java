/*
 * Serializable holder for one pushed message. data is kept as a raw string, so a reader must check
 * dataType before parsing it into the matching bean. seqNo is stored as the server sets it, and
 * nothing here orders or compares messages by it.
 */
package com.norvovex.cloudgame.define.bean;

import java.io.Serializable;

/**
 * A message pushed by the server. data is a JSON string whose shape depends on dataType
 * (2 and 3: RewardBean, 4: PayResultBean).
 */
public class ServerMessageBean implements Serializable {
    private int seqNo;
    private int dataType;
    private String data;

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
