/*
 * Serializable node description with plain getters and setters. ip and port together give the
 * address to probe; port stays 0 and ip stays null until they are set.
 */
package com.norvovex.cloudgame.define.bean;

import java.io.Serializable;

/**
 * A game node as the server lists it: its id and the address the client measures its delay to.
 */
public class ServerNodeBean implements Serializable {
    private String nodeId;
    private String ip;
    private int port;

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
