package com.norvovex.cloudgame.module.game.sensor;

/**
 * Hooks driven by MySensorManager: register adds the sensor listeners, unregister releases them.
 */
public interface ISensor {

    void register();

    void unregister();
}
