/*
 * Packs title, content, positive label and content gravity into the arguments bundle in
 * newInstance. initView reads them back, applies each only where it has a value, then hands the
 * two buttons and the close icon to BaseDialogFragment's wiring. The shorter factories pass null
 * and -1 for what they leave out.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.dialog.base.BaseDialogFragment;

/**
 * The plain tip dialog: title, content, a positive button, a negative button (hidden unless
 * showNegativeBtn runs before it is shown) and a close button. An empty title hides the title; an
 * empty positive label keeps the layout's own.
 */
public class TipsDialog extends BaseDialogFragment {

    public static TipsDialog newInstance(String title, String content) {
        // A null positive label keeps the layout's label, because initView skips empty labels.
        return newInstance(title, content, null, -1);
    }

    public static TipsDialog newInstance(String title, String content, String positive) {
        return newInstance(title, content, positive, -1);
    }

    /**
     * gravity is the content's gravity (android.view.Gravity); -1 keeps the layout's.
     */
    public static TipsDialog newInstance(String title, String content, String positive, int gravity) {
        TipsDialog dialogFragment = new TipsDialog();
        // The values live in the arguments bundle, so they come back when the system recreates the
        // fragment.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("sure", positive);
        bundle.putInt("gravity", gravity);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cloudgame_dialog_tips;
    }

    @Override
    protected void initView() {
        TextView title = mRootView.findViewById(R.id.tv_title);
        TextView content = mRootView.findViewById(R.id.tv_content);
        TextView sure = mRootView.findViewById(R.id.tv_sure);
        Bundle arguments = getArguments();
        // Without arguments, every text keeps the layout's defaults and the title stays visible.
        if (arguments != null) {
            String titleTx = arguments.getString("title");
            title.setText(titleTx);
            title.setVisibility(TextUtils.isEmpty(titleTx) ? View.GONE : View.VISIBLE);
            content.setText(arguments.getString("content"));
            String sureTx = arguments.getString("sure");
            if (!TextUtils.isEmpty(sureTx)) {
                sure.setText(sureTx);
            }
            // The -1 default also covers a bundle without the key. Any value of 0 or above is
            // applied, including 0, which is Gravity.NO_GRAVITY.
            int gravity = arguments.getInt("gravity", -1);
            if (gravity >= 0) content.setGravity(gravity);
        }
        setPositiveBtnAndNegativeBtn(R.id.tv_sure, R.id.tv_cancel);
        setCloseBtn(R.id.btn_close);
    }
}
