/*
 * Shows the lack-of-time notice with a custom positive label and no negative button.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import androidx.fragment.app.FragmentActivity;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;

public class LackTimeDialog {
    public static void Show(FragmentActivity activity, IOnDialogButtonClick onDialogButtonClick) {
        TipsDialog dialogFragment = TipsDialog.newInstance(activity.getString(R.string.dialogTips_title_lackTime), activity.getString(R.string.dialogTips_content_lackTime),activity.getString(R.string.dialogTips_ok_lackTime));
        // Clicks go only to the caller's handler; this class adds no dismiss or navigation of its
        // own.
        dialogFragment.setOnDialogBtnClick(onDialogButtonClick);
        dialogFragment.show(activity.getSupportFragmentManager(), "LackTimeDialog");
    }
}
