/*
 * A dialog fragment for longer messages. The factories store the title, content and optional
 * button labels in the arguments Bundle. initView reads them back into the layout and keeps the
 * layout defaults for any empty or missing value. The content scrolls, and as its scrollbar
 * appears or disappears the dialog swaps a shadow for a bottom line and widens the text's end
 * padding.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.dialog.base.BaseDialogFragment;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.view.VerScrollTextView;
import com.norvovex.cloudgame.utils.CommonUtil;

import java.util.Objects;

public class MediumTipsDialog extends BaseDialogFragment {

    /**
     * The text goes in the arguments Bundle, which the framework restores when the fragment is
     * re-created.
     */
    public static MediumTipsDialog newInstance(String title, String content) {
        MediumTipsDialog dialogFragment = new MediumTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public static MediumTipsDialog newInstance(String title, String content, String positive) {
        MediumTipsDialog dialogFragment = new MediumTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("sure", positive);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    /**
     * The keys sure and cancel are the ones initView reads for the two button labels.
     */
    public static MediumTipsDialog newInstance(String title, String content, String positive, String negative) {
        MediumTipsDialog dialogFragment = new MediumTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("sure", positive);
        bundle.putString("cancel", negative);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * The last scrollbar state applied. It is null until the first report, so the first non-null
     * report always takes effect.
     */
    Boolean lastShow = null;
    @Override
    protected int getLayoutId() {
        return R.layout.cloudgame_dialog_medium_tips;
    }

    @Override
    protected int parentWay() {
        return DialogParent.DIALOG;
    }

    @Override
    protected void initView() {
        TextView title = mRootView.findViewById(R.id.tv_title);
        VerScrollTextView txContent = mRootView.findViewById(R.id.tv_content);
        TextView sure = mRootView.findViewById(R.id.tv_sure);
        TextView cancel = mRootView.findViewById(R.id.tv_cancel);
        View tx_shadow = mRootView.findViewById(R.id.tx_shadow);
        View normal_bottom_line = mRootView.findViewById(R.id.normal_bottom_line);

        mRootView.findViewById(R.id.image_bg).setOnClickListener((v) -> {
            //拦截点击
        });

        // Returning here also skips argument binding and button wiring.
        if (txContent == null) return;

        txContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Captured before the lambda changes the padding, so the original end padding can be
        // restored when the scrollbar hides.
        int contentPaddingEnd = txContent.getPaddingEnd();
        txContent.showVerScrollbarAction = (v) -> {
            // Acts only when the state changes. For example, reports of true, true, false set the
            // end padding to dp_12 once and then back to the captured value. The bottom padding is
            // set to 0 in both cases.
            if (v != null && !Objects.equals(lastShow,v)) {
                lastShow = v;
                tx_shadow.setVisibility(v ? View.VISIBLE : View.GONE);
                normal_bottom_line.setVisibility(!v ? View.VISIBLE : View.GONE);
                txContent.setPadding(txContent.getPaddingStart(), txContent.getPaddingTop(),
                        v ? (int) MyApplication.Instance.getResources().getDimension(R.dimen.dp_12) : contentPaddingEnd, 0);
                CommonUtil.ensureEnds(txContent,v);
            }
            return true;
        };


        Bundle arguments = getArguments();
        if (null != arguments) {
            String titleTx = arguments.getString("title");
            if (!TextUtils.isEmpty(titleTx)) {
                title.setText(titleTx);
            }

            String contentTx = arguments.getString("content");
            if (!TextUtils.isEmpty(contentTx)) {
                // Turns a literal backslash followed by n into a real line break.
                contentTx = contentTx.replaceAll("\\\\n", "\n").replaceAll("\\n", "\n");

                txContent.setText(contentTx);

            }

            String sureTx = arguments.getString("sure");
            if (!TextUtils.isEmpty(sureTx)) {
                sure.setText(sureTx);
            }

            String cancelTx = arguments.getString("cancel");
            if (!TextUtils.isEmpty(cancelTx)) {
                cancel.setText(cancelTx);
            }

            // -1 marks a missing gravity key, which leaves the layout's gravity in place.
            int gravity = arguments.getInt("gravity", -1);
            if (gravity >= 0) txContent.setGravity(gravity);
        }
        setPositiveBtnAndNegativeBtn(R.id.tv_sure, R.id.tv_cancel);
        setCloseBtn(R.id.btn_close);
        // Both btn_close and btn_fullscreen are registered as close buttons.
        setCloseBtn(R.id.btn_fullscreen);


    }


}
