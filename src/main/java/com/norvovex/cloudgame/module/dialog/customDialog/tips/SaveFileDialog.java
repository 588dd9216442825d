/*
 * Asks the user to confirm saving a file. The positive and negative buttons both report to the
 * caller's handler.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import androidx.fragment.app.FragmentActivity;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;

public class SaveFileDialog {

    public static TipsDialog show(FragmentActivity activity, IOnDialogButtonClick onDialogButtonClick){
        TipsDialog dialogFragment = TipsDialog.newInstance(activity.getString(R.string.dialogTips_title_default), activity.getString(R.string.dialogTips_save_file_content));
        dialogFragment.showNegativeBtn();
        dialogFragment.setOnDialogBtnClick(onDialogButtonClick);
        dialogFragment.show(activity.getSupportFragmentManager(),"SaveFileDialog");
        // Returned so the caller can keep the shown dialog and dismiss or change it later.
        return dialogFragment;
    }
}
