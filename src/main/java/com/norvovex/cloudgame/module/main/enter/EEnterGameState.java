/*
 * Ordered steps of entering a game; prev and next walk the declared order.
 */
package com.norvovex.cloudgame.module.main.enter;

/**
 * 进入游戏状态
 */
public enum EEnterGameState {
    Default,
    SwitchNode,
    EnterServer,
    Queue,
    InvokeGame,
    Done,;

    private static final EEnterGameState[] mValues = values();

    public EEnterGameState prev() {
        // The first and last constants return null instead of wrapping.
        return ordinal() - 1 < 0 ? null : mValues[ordinal() - 1];
    }

    public EEnterGameState next() {
        return ordinal() + 1 >= mValues.length ? null : mValues[ordinal() + 1];
    }
}
