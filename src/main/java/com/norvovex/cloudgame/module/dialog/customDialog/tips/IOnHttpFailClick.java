/*
 * Callback fired when the user confirms a failure dialog's button.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

public interface IOnHttpFailClick {
    void onSureClick();
}
