/*
 * Three states for the queue view: Default, Start and Stop.
 */
package com.norvovex.cloudgame.module.main.enter;

public enum EQueueViewState {
    Default,
    Start,
    Stop,
}
