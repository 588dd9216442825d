/*
 * Builds a loading spinner on BaseDialogFragment. newInstance marks it unclosable, and the three
 * overrides pick its layout, its dialog parent and a style without dimming.
 */
package com.norvovex.cloudgame.module.dialog.customDialog;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.dialog.base.BaseDialogFragment;

/**
 * A spinner shown while a request runs. The user cannot close it; its opener dismisses it.
 */
public class LoadingDialog extends BaseDialogFragment {

    public static LoadingDialog newInstance() {
        LoadingDialog dialogFragment = new LoadingDialog();
        // Set before the dialog is ever shown, so back and outside taps are ignored from the first
        // frame.
        dialogFragment.setCantClose(true);
        return dialogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cloudgame_dialog_loading;
    }

    @Override
    protected int parentWay() {
        return DialogParent.DIALOG;
    }

    @Override
    protected int getStyle() {
        return R.style.CloudGameDialogNoDim;
    }
}
