/*
 * Builds a reward summary in initView from the RewardBean that show stores on the new instance.
 * Each positive part adds one formatted line, and the lines are joined with line breaks. The icon
 * is the first part found in the order free time, pay time, time card, experience card. The reason
 * line hides when it is empty. show also attaches the caller's listener and shows the dialog under
 * a fixed tag, returning the instance.
 */
package com.norvovex.cloudgame.module.dialog.customDialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.define.bean.RewardBean;
import com.norvovex.cloudgame.module.dialog.base.BaseDialogFragment;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows what one reward gave (free time, pay time, time card or experience card days) and why.
 * Back and outside taps do not close it: only its button and close icon do, and both report
 * onCloseBtnClick, which RewardPopupChain waits for.
 */
public class RewardPopupDialog extends BaseDialogFragment {

    /**
     * Set by show before the dialog is shown and read once in initView. When it is null, the text
     * is empty, the icon stays as in the layout and the reason is hidden.
     */
    private RewardBean mRewardBean;

    public static RewardPopupDialog show(FragmentManager fragmentManager, RewardBean rewardBean, IOnDialogButtonClick onDialogButtonClick) {
        RewardPopupDialog dialogFragment = new RewardPopupDialog();
        dialogFragment.mRewardBean = rewardBean;
        // Set before show, so the very first outside tap is already ignored.
        dialogFragment.setCantCloseOnTouchOutside(true);
        dialogFragment.setOnDialogBtnClick(onDialogButtonClick);
        dialogFragment.show(fragmentManager, "RewardPopupDialog");
        return dialogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cloudgame_dialog_reward_popup;
    }

    @Override
    protected int parentWay() {
        return DialogParent.DIALOG;
    }

    @Override
    protected void initView() {
        ImageView ivReward = mRootView.findViewById(R.id.iv_reward);
        TextView tvReward = mRootView.findViewById(R.id.tv_reward);
        TextView tvReason = mRootView.findViewById(R.id.tv_reason);

        // Free and pay time come in minutes, the cards in days (as in the server's pay results);
        // the icon follows the first part the reward holds.
        List<String> lines = new ArrayList<>();
        int icon = 0;
        if (mRewardBean != null) {
            if (mRewardBean.getFreeTime() > 0) {
                lines.add(getString(R.string.hub_reward_free_time, mRewardBean.getFreeTime()));
                icon = R.drawable.free_time;
            }
            if (mRewardBean.getPayTime() > 0) {
                lines.add(getString(R.string.hub_reward_pay_time, mRewardBean.getPayTime()));
                // Example: a reward with both free and pay time positive gives two lines and the
                // free-time icon, because icon is no longer 0 when this line runs.
                icon = icon != 0 ? icon : R.drawable.coin;
            }
            if (mRewardBean.getTimeCard() > 0) {
                lines.add(getString(R.string.hub_reward_time_card, mRewardBean.getTimeCard()));
                icon = icon != 0 ? icon : R.drawable.card_icon;
            }
            // The null check covers rewards that carry no experience card info; a day count of 0
            // adds no line either.
            if (mRewardBean.getExperienceCardInfo() != null && mRewardBean.getExperienceCardInfo().getDay() > 0) {
                lines.add(getString(R.string.hub_reward_experience_card, mRewardBean.getExperienceCardInfo().getDay()));
                icon = icon != 0 ? icon : R.drawable.card_experience_icon;
            }
        }
        // With no positive part, icon stays 0 and the layout's own image is kept.
        if (icon != 0) {
            ivReward.setImageResource(icon);
        }
        // An empty list joins to an empty string, so the reward text is blank rather than left at
        // the layout's text.
        tvReward.setText(TextUtils.join("\n", lines));

        String reason = mRewardBean != null ? mRewardBean.getReasonMsg() : null;
        // Hidden for a null or empty reason, so no blank line takes up space under the reward.
        tvReason.setVisibility(TextUtils.isEmpty(reason) ? View.GONE : View.VISIBLE);
        tvReason.setText(reason);

        setCloseBtn(R.id.btn_close);
        setCloseBtn(R.id.tv_sure);
    }
}
