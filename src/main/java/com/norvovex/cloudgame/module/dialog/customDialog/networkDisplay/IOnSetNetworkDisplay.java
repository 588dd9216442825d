/*
 * Called once per check box change, after LocalDataSource already holds the new flag.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.networkDisplay;

/**
 * Hears each change made in NetworkDisplayDialog: flag is the whole new set of
 * Constant.NetworkDisplayModeFlag bits, already stored.
 */
public interface IOnSetNetworkDisplay {
    void onChangeFlag(int flag);
}
