/*
 * Pairs a resource node id with its delay value.
 */
package com.norvovex.cloudgame.define.bean;

public class ResourceNodeData {
    public String nodeId;
    public int delay;

    public ResourceNodeData(String nodeId, int delay){
        this.nodeId = nodeId;
        this.delay = delay;
    }
}
