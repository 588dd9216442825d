/*
 * Wraps MediumTipsDialog in one static call. The call fills the title, content and both button
 * labels from app string resources, turns the negative button on, attaches the caller's listener
 * and shows the dialog under a fixed tag.
 */
package com.norvovex.cloudgame.module.dialog.customDialog;

import androidx.fragment.app.FragmentManager;

import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.MediumTipsDialog;

public class MobileNetworkDialog {
    /**
     * Warns before entering a game over mobile data. The positive button goes on over mobile data,
     * the negative one is for the Wi-Fi settings; both are reported to the caller's listener.
     */
    public static void show(FragmentManager fragmentManager, IOnDialogButtonClick onDialogButtonClick) {
        // The strings are read through MyApplication.Instance, so the application object must
        // exist before this runs.
        MediumTipsDialog dialogFragment = MediumTipsDialog.newInstance(MyApplication.Instance.getString(R.string.dialogTips_title_mobile_network),
                MyApplication.Instance.getString(R.string.dialogTips_content_mobile_network),
                MyApplication.Instance.getString(R.string.dialogTips_ok_mobile_network),
                MyApplication.Instance.getString(R.string.dialogTips_cancel_mobile_network));
        dialogFragment.showNegativeBtn();
        // The listener receives both clicks. The caller decides what going on over mobile data or
        // opening the Wi-Fi settings means.
        dialogFragment.setOnDialogBtnClick(onDialogButtonClick);
        dialogFragment.show(fragmentManager, "MobileNetworkDialog");
    }
}
