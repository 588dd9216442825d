/*
 * Shows a confirm/cancel prompt for leaving the queue, and never more than one at a time.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;

public class CancelQueueDialog {
    /**
     * Static and process-wide. It is true from show() until the dialog's dismiss listener runs, so
     * repeat calls in that window return without showing a second dialog.
     */
    private static boolean isShowing = false;

    public static void show(FragmentActivity activity, IOnDialogButtonClick onDialogButtonClick) {
        if (isShowing) {
            return;
        }
        isShowing = true;
        TipsDialog dialogFragment = TipsDialog.newInstance(activity.getString(R.string.dialogTips_quit_queue_title), activity.getString(R.string.dialogTips_quit_queue_content));
        dialogFragment.showNegativeBtn();
        dialogFragment.setOnDialogBtnClick(onDialogButtonClick);
        dialogFragment.show(activity.getSupportFragmentManager(), "CancelQueueDialog");
        dialogFragment.setOnDismiss(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowing = false;
            }
        });
    }
}
