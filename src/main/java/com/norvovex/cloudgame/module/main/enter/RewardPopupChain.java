/*
 * Acts as one step of an AsyncChain: it shows the reward popup for the given RewardBean and moves
 * the chain on only when the popup's close button is clicked, by calling callNext with true. The
 * incoming String data is not used, and the positive and negative buttons do nothing, so the chain
 * waits until the user closes the popup.
 */
package com.norvovex.cloudgame.module.main.enter;

import androidx.fragment.app.FragmentManager;

import com.norvovex.cloudgame.define.bean.RewardBean;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;
import com.norvovex.cloudgame.module.dialog.customDialog.RewardPopupDialog;
import com.norvovex.cloudgame.utils.chain.AsyncChain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RewardPopupChain extends AsyncChain<String> {
    private final FragmentManager fragmentManager;
    private final RewardBean rewardBean;

    public RewardPopupChain(FragmentManager fragmentManager, RewardBean rewardBean) {
        this.fragmentManager = fragmentManager;
        this.rewardBean = rewardBean;
    }

    @Override
    protected void process(String data, Function1<Boolean, Unit> callNext) {
        RewardPopupDialog.show(fragmentManager, rewardBean, new IOnDialogButtonClick() {
            @Override
            public void onCloseBtnClick() {
                callNext.invoke(true);
            }

            @Override
            public void onPositiveBtnClick() {
            }

            @Override
            public void onNegativeBtnClick() {
            }
        });
    }
}
