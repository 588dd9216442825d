/*
 * Callback interface whose single onExit hook the implementer handles.
 */
package com.norvovex.cloudgame.module.game.setting;

public interface ISettingListener {
    void onExit();
}
