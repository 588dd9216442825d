/*
 * Shows a caller-supplied maintenance title and content in a MediumTipsDialog, with no click
 * handler attached.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import androidx.fragment.app.FragmentManager;

public class MaintainingDialog {
    public static void Show(FragmentManager fragmentManager, String title, String content) {
        MediumTipsDialog dialogFragment = MediumTipsDialog.newInstance(title, content);
        dialogFragment.show(fragmentManager, "MaintainingDialog");
    }
}
