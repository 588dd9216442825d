/*
 * Serializable description of one region node: id, name, measured delay, provider, state, score,
 * two waiting times in seconds, and a list of child resource nodes. Some accessors use names other
 * than their fields: getNodeName and setNodeName work on regionName, and getPingResult and
 * setPingResult work on regionDelay. The minute getters pass the seconds through
 * TimeUtils.secondToMinute.
 */
package com.norvovex.cloudgame.define.bean;

import com.norvovex.cloudgame.utils.TimeUtils;

import java.io.Serializable;
import java.util.List;

public class NodeBean implements Serializable {
    private String nodeId;
    private String regionName;
    private int regionDelay;
    /**
     * These fields are public while nodeId, regionName and regionDelay are private.
     */
    public int regionScore;
    public int provider;
    public int regionState;
    public int fastWaiting;
    public int slowWaiting;

    public List<ResourceNodeData> nodeList;

    /**
     * Style 2 picks fastWaiting; any other value, including 0 or 1, picks slowWaiting.
     */
    public int getWaitingSecond(int queueTimeStyle){
        if(queueTimeStyle == 2){
            return fastWaiting;
        }
        return slowWaiting;
    }

    /**
     * Applies the same style rule before converting: style 2 with fastWaiting 120 passes 120 to
     * secondToMinute, and style 1 passes slowWaiting instead.
     */
    public int getWaitingMinute(int queueTimeStyle){
        return TimeUtils.secondToMinute(getWaitingSecond(queueTimeStyle));
    }

    public int getFastWaiting() {
        return fastWaiting;
    }

    public int getFastWaitingMinute(){
        return TimeUtils.secondToMinute(fastWaiting);
    }

    public void setFastWaiting(int fastWaiting) {
        this.fastWaiting = fastWaiting;
    }

    public int getSlowWaiting() {
        return slowWaiting;
    }

    public int getSlowWaitingMinute(){
        return TimeUtils.secondToMinute(slowWaiting);
    }

    public void setSlowWaiting(int slowWaiting) {
        this.slowWaiting = slowWaiting;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeName() {
        return regionName;
    }

    public void setNodeName(String nodeName) {
        this.regionName = nodeName;
    }

    public int getPingResult() {
        return regionDelay;
    }

    public void setPingResult(int pingResult) {
        this.regionDelay = pingResult;
    }
    public int getProvider() {
        return provider;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }
    public int getRegionState() {
        return regionState;
    }

    public void setRegionState(int regionState) {
        this.regionState = regionState;
    }
    /**
     * The constructor does not set regionScore or nodeList, so they start as 0 and null.
     */
    public NodeBean(String nodeId, String nodeName, int pingResult, int provider, int regionState, int fastWaiting,
                    int slowWaiting) {
        this.nodeId = nodeId;
        this.regionName = nodeName;
        this.regionDelay = pingResult;
        this.provider = provider;
        this.regionState = regionState;
        this.fastWaiting = fastWaiting;
        this.slowWaiting = slowWaiting;
    }
}
