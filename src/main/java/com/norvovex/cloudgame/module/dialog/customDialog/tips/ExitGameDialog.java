/*
 * Shows an exit-game confirmation with both positive and negative buttons and passes clicks to the
 * caller's handler.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import androidx.fragment.app.FragmentActivity;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;

public class ExitGameDialog {

    public static TipsDialog show(FragmentActivity activity, IOnDialogButtonClick onDialogButtonClick){
        TipsDialog dialogFragment = TipsDialog.newInstance(activity.getString(R.string.dialogTips_exit_title), activity.getString(R.string.dialogTips_exit_content));
        dialogFragment.showNegativeBtn();
        dialogFragment.setOnDialogBtnClick(onDialogButtonClick);
        dialogFragment.show(activity.getSupportFragmentManager(),"ExitGameDialog");
        // Returned so the caller can keep the shown dialog and dismiss or change it later.
        return dialogFragment;
    }
}
