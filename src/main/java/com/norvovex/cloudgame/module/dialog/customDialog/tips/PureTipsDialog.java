/*
 * Shows a caller-supplied title and content in a TipsDialog and then asks it to hide the positive
 * button.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import androidx.fragment.app.FragmentManager;

public class PureTipsDialog {


    public static void show(FragmentManager fragmentManager, String title, String content) {
        TipsDialog dialogFragment = TipsDialog.newInstance(title, content);
        dialogFragment.show(fragmentManager, "PureTipsDialog");
        dialogFragment.hidePositiveBtn();
    }
}
