/*
 * A dialog fragment that shows the experience-card text as scrollable HTML over a blurred copy of
 * the host screen. The sure and close buttons are wired through the base class, and a tap on the
 * surrounding area dismisses it.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import android.os.Build;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.dialog.base.BaseDialogFragment;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.view.VerScrollTextView;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public class ExperienceCardDialog extends BaseDialogFragment {

    public static ExperienceCardDialog newInstance() {
        return new ExperienceCardDialog();
    }


    @Override
    protected void initView() {
        try {
            // Blur is set up only while the activity is alive. If the host has no blur_target
            // view, the blur view is hidden. Any exception is ignored so the text setup below
            // still runs.
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                BlurTarget blurTarget = getActivity().findViewById(R.id.blur_target);
                BlurView blurView = mRootView.findViewById(R.id.experience_blurView);
                if (blurTarget != null) {
                    blurView.setVisibility(View.VISIBLE);
                    blurView.setupWith(blurTarget)
                            .setBlurRadius(10f);
                } else
                    blurView.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        VerScrollTextView textView = mRootView.findViewById(R.id.tv_content);
        View tx_shadow = mRootView.findViewById(R.id.tx_shadow);

        // If the content view is missing, everything below is skipped, including the button
        // wiring.
        if (textView == null) return;
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The view reports whether its scrollbar is visible. The shadow shows only while the text
        // overflows, and a null report changes nothing.
        textView.showVerScrollbarAction = (v) -> {
            if (v != null) {
                tx_shadow.setVisibility(v ? View.VISIBLE : View.GONE);
            }
            return true;
        };

        // The overload that takes a flag exists only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            textView.setText(Html.fromHtml(getString(R.string.dialogTips_experience_card_content), Html.FROM_HTML_MODE_COMPACT));
        else
            textView.setText(Html.fromHtml(getString(R.string.dialogTips_experience_card_content)));


        // The empty listener takes taps on bg so they are not handled as taps on main, which
        // dismisses the dialog.
        mRootView.findViewById(R.id.bg).setOnClickListener((v) -> {
        });

        mRootView.findViewById(R.id.main).setOnClickListener((v) -> {
            this.dismiss();
        });

        setPositiveBtn(R.id.tv_sure);
        setCloseBtn(R.id.btn_close);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.cloudgame_dialog_experience_card;
    }

    @Override
    protected int parentWay() {
        return DialogParent.DIALOG;
    }


}
