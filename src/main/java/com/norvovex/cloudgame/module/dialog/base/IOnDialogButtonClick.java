/*
 * Callbacks from BaseDialogFragment buttons; the negative button calls onNegativeBtnClick and then
 * onCloseBtnClick.
 */
package com.norvovex.cloudgame.module.dialog.base;

public interface IOnDialogButtonClick {
    void onPositiveBtnClick();

    void onNegativeBtnClick();

    void onCloseBtnClick();
}
