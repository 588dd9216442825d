/*
 * Shows a failure message that cannot be closed. Its single button runs the caller's retry
 * callback and then dismisses the dialog.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import androidx.fragment.app.FragmentActivity;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;

public class FailRetryDialog {
    /**
     * onHttpFailClick must be non-null, because the positive handler calls it without a check. The
     * fragment tag is the same one NoNetworkDialog uses.
     */
    public static void Show(FragmentActivity activity, String msg,IOnHttpFailClick onHttpFailClick) {
        TipsDialog dialogFragment = TipsDialog.newInstance(activity.getString(R.string.dialogTips_title_default), msg,activity.getString(R.string.dialogTips_ok_remote_config_fail));
        dialogFragment.setCantClose(true);
        dialogFragment.setOnDialogBtnClick(new IOnDialogButtonClick() {
            @Override
            public void onCloseBtnClick() {

            }

            @Override
            public void onPositiveBtnClick() {
                onHttpFailClick.onSureClick();
                dialogFragment.dismiss();
            }

            @Override
            public void onNegativeBtnClick() {

            }
        });
        dialogFragment.show(activity.getSupportFragmentManager(), "NoNetworkDialog");
    }
}
