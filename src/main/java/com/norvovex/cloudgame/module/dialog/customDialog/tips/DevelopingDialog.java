/*
 * Shows a notice with no title and the developing-feature text, with no button callback, through
 * the activity's support fragment manager.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import androidx.fragment.app.FragmentActivity;

import com.norvovex.cloudgame.R;

public class DevelopingDialog {

    public static void show(FragmentActivity activity) {
        TipsDialog dialogFragment = TipsDialog.newInstance("", activity.getString(R.string.dialogTips_content_developing));
        dialogFragment.show(activity.getSupportFragmentManager(),"DevelopingDialog");
    }
}
