/*
 * Serializable start reply whose public fields are read directly. GameActivity takes it from
 * AppDataSource, finishes at once when it is null, and otherwise passes it unchanged to
 * KRCloudSdk.startGame.
 */
package com.norvovex.cloudgame.define.bean;

import java.io.Serializable;

/**
 * What the server hands back when a game may start: the streaming provider to use and where the
 * provider put the game.
 */
public class PlatformStartGameBean implements Serializable {
    public int providerType;
    /** The resource charged first: 3 card, 1 free, 2 pay. */
    public int payType;
    public DispatchResult dispatchResult;

    /**
     * The provider's instance that runs the game and the token to connect to it.
     */
    public static class DispatchResult implements Serializable {
        public String gameId;
        public String instanceId;
        public String token;
    }
}
