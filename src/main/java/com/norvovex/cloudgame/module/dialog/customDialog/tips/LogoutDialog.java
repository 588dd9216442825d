/*
 * Asks the user to confirm logging out, using an empty title, the exit text and a custom positive
 * label.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import androidx.fragment.app.FragmentActivity;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;

public class LogoutDialog {

    public static void show(FragmentActivity activity,IOnDialogButtonClick onDialogButtonClick){
        TipsDialog dialogFragment = TipsDialog.newInstance("", activity.getString(R.string.dialogTips_content_exit),activity.getString(R.string.dialogTips_ok_exit));
        // A negative button is added so the user can back out; the caller's handler receives both
        // choices.
        dialogFragment.showNegativeBtn();
        dialogFragment.setOnDialogBtnClick(onDialogButtonClick);
        dialogFragment.show(activity.getSupportFragmentManager(),"LogoutDialog");
    }
}
