/*
 * Shows the owed-play-time notice with a custom positive label and no negative button.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import androidx.fragment.app.FragmentActivity;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;

public class OwingPayTimeDialog {

    public static void Show(FragmentActivity activity, IOnDialogButtonClick onDialogButtonClick){
        TipsDialog dialogFragment = TipsDialog.newInstance(activity.getString(R.string.dialogTips_title_owingLeftTime), activity.getString(R.string.dialogTips_content_owingLeftTime),activity.getString(R.string.dialogTips_ok_owingLeftTime));
        // All button clicks go to the caller's handler; this class takes no action of its own.
        dialogFragment.setOnDialogBtnClick(onDialogButtonClick);
        dialogFragment.show(activity.getSupportFragmentManager(),"OwingPayTimeDialog");
    }
}
