package com.norvovex.cloudgame.module.game.sensor;

/**
 * Hooks driven by MySensorManager: resign registers sensor listeners, unResign releases them.
 */
public interface ISensor {

    void resign();

    void unResign();
}
