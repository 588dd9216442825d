/*
 * Shows the no-network notice from the network title and content strings, with no click handler.
 * It uses the NoNetworkDialog tag, which FailRetryDialog also uses.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import androidx.fragment.app.FragmentActivity;

import com.norvovex.cloudgame.R;

public class NoNetworkDialog {

    public static void Show(FragmentActivity activity){
        TipsDialog dialogFragment = TipsDialog.newInstance(activity.getString(R.string.dialogTips_title_network), activity.getString(R.string.dialogTips_content_network));
        dialogFragment.show(activity.getSupportFragmentManager(),"NoNetworkDialog");
    }
}
