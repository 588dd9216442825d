/*
 * Shows a caller-supplied title and content in a MediumTipsDialog on the given fragment manager,
 * with no click handler.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import androidx.fragment.app.FragmentManager;

public class InstructionDialog {

    public static void show(FragmentManager fragmentManager,String title,String content){
        MediumTipsDialog dialogFragment = MediumTipsDialog.newInstance(title,content);
        dialogFragment.show(fragmentManager,"InstructionDialog");

    }

}
