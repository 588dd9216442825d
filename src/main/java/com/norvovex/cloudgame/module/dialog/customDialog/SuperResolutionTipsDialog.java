/*
 * One static call that builds a TipsDialog from two app strings and shows it under a fixed tag. It
 * keeps the layout's positive label and content gravity, and attaches no click listener, so the
 * buttons only close it.
 */
package com.norvovex.cloudgame.module.dialog.customDialog;

import androidx.fragment.app.FragmentManager;

import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.TipsDialog;

public class SuperResolutionTipsDialog {

    /**
     * Explains super-resolution in a plain tip dialog.
     */
    public static void show(FragmentManager fragmentManager) {
        TipsDialog dialogFragment = TipsDialog.newInstance(
                MyApplication.Instance.getString(R.string.game_super_resolution_tips_title),
                MyApplication.Instance.getString(R.string.game_super_resolution_tips_content));
        dialogFragment.show(fragmentManager, "SuperResolutionTipsDialog");
    }
}
