/*
 * Empty view model for the settings fragment; its onInit does nothing.
 */
package com.norvovex.cloudgame.module.game.setting;

import com.norvovex.cloudgame.architecture.viewModel.BaseViewModel;

public class SettingViewModel extends BaseViewModel {

    @Override
    protected void onInit() {
    }

}
