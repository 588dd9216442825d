/*
 * Drives the in-game settings panel. It shows the session's elapsed time and wallet balances,
 * restores the saved quality, frame-rate, network-display and super-resolution choices from
 * LocalDataSource, and passes user changes to the activity's GameViewModel or the cloud SDK.
 * onInit wires the click handlers and LiveData observers. Session and wallet updates both end in
 * updateWallet, which also reads the latest session value back from the view model to pick a card
 * layout. The public onCheckedChanged and onClick methods are not called inside this class; each
 * maps a radio button id to a child index, or opens a dialog.
 */
package com.norvovex.cloudgame.module.game.setting;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.Observer;

import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.architecture.view.BaseFragment;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.LocalDataSource;
import com.norvovex.cloudgame.databinding.CloudgameFragmentSettingBinding;
import com.norvovex.cloudgame.define.bean.WalletBean;
import com.norvovex.cloudgame.module.dialog.customDialog.SuperResolutionTipsDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.networkDisplay.IOnSetNetworkDisplay;
import com.norvovex.cloudgame.module.dialog.customDialog.networkDisplay.NetworkDisplayDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.InstructionDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.PureTipsDialog;
import com.norvovex.cloudgame.module.game.GameActivity;
import com.norvovex.cloudgame.module.game.GameViewModel;
import com.norvovex.cloudgame.retrofit.response.QueryEnterGameBeginTimeResponse;
import com.norvovex.cloudgame.sdk.base.ICloudSdk;
import com.norvovex.cloudgame.sdk.kuroSdk.KuroSdkManager;
import com.norvovex.cloudgame.utils.CustomRadioGroup;
import com.lzf.easyfloat.EasyFloat;

/**
 * Uses GameViewModel as the activity-scoped model shared with the game screen; SettingViewModel
 * itself holds no state.
 */
public class SettingFragment extends BaseFragment<SettingViewModel, GameViewModel, CloudgameFragmentSettingBinding> {
    /**
     * May be null; the back button then does nothing.
     */
    private final ISettingListener mSettingListener;
    /**
     * Used only to switch super resolution on or off, and null-checked before each use.
     */
    private final ICloudSdk mKrCloudSdk;

    public SettingFragment(ICloudSdk krCloudSdk, ISettingListener settingListener) {
        mKrCloudSdk = krCloudSdk;
        mSettingListener = settingListener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.cloudgame_fragment_setting;
    }

    @Override
    protected void onInit() {
        mDataBinding.ivBack.setOnClickListener(v -> {
            if (mSettingListener == null) {
                return;
            }
            mSettingListener.onExit();
        });

        mDataBinding.ivFull.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        // Shows a zero placeholder until the session observer delivers a real value.
        mDataBinding.settingTime.setText(String.format(getString(R.string.setting_time), 0));
        // Passing null makes updateWallet fall back to the wallet stored on the server user.
        updateWallet(null);
        mActivityViewModel.mSession.get().observe(this, new Observer<QueryEnterGameBeginTimeResponse.SessionInfoResponse>() {
            @Override
            public void onChanged(QueryEnterGameBeginTimeResponse.SessionInfoResponse sessionInfoResponse) {
                if (AppDataSource.getInstance().isServerUserEmpty()) {
                    return;
                }

                int totalTime = sessionInfoResponse.getTotalTime();
                // Under 60 the single-number string is used; otherwise the value is split into two
                // parts by 60, e.g. 135 gives 2 and 15 for the hour string.
                if (totalTime < 60) {
                    mDataBinding.settingTime.setText(String.format(getString(R.string.setting_time), totalTime));
                } else {
                    int hour = totalTime / 60;
                    int minute = totalTime % 60;
                    mDataBinding.settingTime.setText(String.format(getString(R.string.setting_time_hour), hour, minute));
                }

                // Passes the wallet built from the session, so updateWallet uses it instead of the
                // stored one.
                updateWallet(sessionInfoResponse.coverToWallet());
            }
        });

        mActivityViewModel.mWallet.get().observe(this, new Observer<WalletBean>() {
            @Override
            public void onChanged(WalletBean walletBean) {
                // Ignores the emitted bean and re-reads the wallet from the server user through
                // the null path.
                updateWallet(null);
            }
        });

        //充值卡 或 充值 时
        mDataBinding.btnOpenCard.setOnClickListener(v -> mActivityViewModel.queryGoods());
        mDataBinding.btnCharge.setOnClickListener(v -> mActivityViewModel.queryGoods());

        // Restores the saved index; an index with no matching child leaves the group as laid out.
        checkKuroGroup(mDataBinding.rgSettingQuality, LocalDataSource.getInstance().getQuality());

        checkKuroGroup(mDataBinding.rgSettingFps, LocalDataSource.getInstance().getFpsGear());

        // Registered before the saved value is applied below, so restoring a true value also
        // writes it back and updates the view model.
        mDataBinding.ivSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LocalDataSource.getInstance().setNetworkDisplayModeSwitch(isChecked);
                mActivityViewModel.networkDisplayModeSwitch.set(isChecked);
                setNetworkDetail(isChecked);
            }
        });

        boolean networkDisplayModeSwitch = LocalDataSource.getInstance().getNetworkDisplayModeSwitch();
        mDataBinding.ivSelected.setChecked(networkDisplayModeSwitch);
        // setChecked fires the listener only when the state actually changes, so this call is
        // needed when the saved value equals the switch's current state.
        setNetworkDetail(networkDisplayModeSwitch);

        mActivityViewModel.networkDisplayMode.get().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                checkGroup(mDataBinding.rgNetworkMode, integer);
            }
        });

        mActivityViewModel.mSuperResolution.get().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bSuperResolutionSupported) {
                // The bgItem3 background is resized to dp_202 to fit the switch and to dp_155 when
                // the switch is hidden.
                ViewGroup.LayoutParams layoutParams = mDataBinding.bgItem3.getLayoutParams();
                if (bSuperResolutionSupported) {
                    mDataBinding.superResolutionSwitch.setVisibility(View.VISIBLE);
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_202);
                } else {
                    mDataBinding.superResolutionSwitch.setVisibility(View.GONE);
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_155);
                }
            }
        });

        // Applied before the listener is attached so that restoring the saved state neither
        // re-saves it nor calls openSuperResolution.
        mDataBinding.superResolutionSwitch.setChecked(LocalDataSource.getInstance().isbSuperResolutionOn());
        mDataBinding.superResolutionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LocalDataSource.getInstance().setbSuperResolutionOn(isChecked);
                if (mKrCloudSdk != null) {
                    mKrCloudSdk.openSuperResolution(isChecked);
                }
            }
        });
    }

    /**
     * Uses the given wallet, or else the server user's stored one, and returns early when there is
     * no server user or no wallet. It first fills in the paid and free balances, then subtracts
     * the current session's time, then picks one of three card layouts by the session's pay type:
     * 4, 3, or anything else including no session.
     */
    private void updateWallet(WalletBean walletBean) {
        if (AppDataSource.getInstance().isServerUserEmpty()) {
            return;
        }
        WalletBean wallet = walletBean;
        if (wallet == null) {
            wallet = AppDataSource.getInstance().getServerUser().getWalletData();
        }

        if (wallet == null) {
            return;
        }

        // Raw balances, which are overwritten below when a session exists.
        mDataBinding.tvTimePayDesc.setText(Html.fromHtml(String.format(getString(R.string.setting_left_coin), wallet.getPayTimeInfo().getLeftMinute(), wallet.getCoin())));
        mDataBinding.tvTimeFreeDesc.setText(String.format(getString(R.string.setting_left_time), wallet.getFreeTimeInfo().getLeftMinute()));
        QueryEnterGameBeginTimeResponse.SessionInfoResponse sessionInfoResponse = mActivityViewModel.mSession.get().getValue();
        if (sessionInfoResponse != null) {
            int sessionTime =  sessionInfoResponse.getTotalTime();
            // For app pay type 2 the session time is taken from the paid minutes and clamped at
            // zero. For example, 50 left and 20 used gives 30 and 300; 30 left and 45 used gives 0
            // and 0.
            if (AppDataSource.getInstance().getPayType() == 2) {
                int coin = Math.max(0, wallet.getPayTimeInfo().getLeftMinute() - sessionTime);
                int minutes = coin * 10;
                mDataBinding.tvTimePayDesc.setText(Html.fromHtml(String.format(getString(R.string.setting_left_coin), coin, minutes)));
            } else {
                // For any other pay type the free minutes are reduced the same way, e.g. 100 left
                // and 40 used shows 60.
                int time = Math.max(0, wallet.getFreeTimeInfo().getLeftMinute() - sessionTime);
                mDataBinding.tvTimeFreeDesc.setText(String.format(getString(R.string.setting_left_time), time));
            }
        }

        // Session pay type 4 shows the experience-card layout and hides the free-time icon.
        if (sessionInfoResponse != null && sessionInfoResponse.getPayType() == 4) {
            mDataBinding.ivCard.setBackground(getResources().getDrawable(R.drawable.card_experience_icon_small));
            mDataBinding.tvTimeCard.setVisibility(View.VISIBLE);
            mDataBinding.tvTimeCard.setText(getString(R.string.setting_time_type_experience_card));
            mDataBinding.ivFreeTime.setVisibility(View.GONE);
            // The experience text is used only when the info exists, is on and has non-empty
            // display text; otherwise the generic card label shows the refund or off state.
            if (wallet.getExperienceCardInfo() != null && wallet.getExperienceCardInfo().isOn()
                    && !TextUtils.isEmpty(wallet.getExperienceCardInfo().getShowTxt())) {
                //是否为体验卡
                mDataBinding.tvCard.setText(getString(R.string.experience_card));
                mDataBinding.tvCardDesc.setText(wallet.getExperienceCardInfo().getShowTxt());
                mDataBinding.tvCardDesc.setTextColor(MyApplication.Instance.getColor(R.color.gold_BB9F5E));
            } else {
                mDataBinding.tvCard.setText(getString(R.string.card));
                if (wallet.getTimeCardInfo() != null && wallet.getTimeCardInfo().isRefund()) {
                    // The refund days are negated before formatting, so a stored -3 shows as 3.
                    mDataBinding.tvCardDesc.setText(Html.fromHtml(String.format(getString(R.string.setting_card_refund), wallet.getTimeCardInfo().getRefundDays() * -1)));
                } else {
                    mDataBinding.tvCardDesc.setText(getString(R.string.setting_card_off));
                }
                mDataBinding.tvCardDesc.setTextColor(MyApplication.Instance.getColor(R.color.setting_gray));
            }
            mDataBinding.btnOpenCard.setText(getString(R.string.open_card));
            mDataBinding.tvTimeFreeDescUp.setVisibility(View.GONE);
        } else if (sessionInfoResponse != null && sessionInfoResponse.getPayType() == 3) {
            mDataBinding.ivCard.setBackground(getResources().getDrawable(R.drawable.card_icon));
            mDataBinding.tvTimeCard.setVisibility(View.VISIBLE);
            mDataBinding.tvTimeCard.setText(getString(R.string.setting_time_type_card));
            mDataBinding.ivFreeTime.setVisibility(View.GONE);
            mDataBinding.tvCard.setText(getString(R.string.card));
            if (wallet.getTimeCardInfo() != null && wallet.getTimeCardInfo().isRefund()) {
                mDataBinding.ivCard.setBackground(getResources().getDrawable(R.drawable.card_off));
                mDataBinding.tvCardDesc.setText(Html.fromHtml(String.format(getString(R.string.setting_card_refund), wallet.getTimeCardInfo().getRefundDays() * -1)));
                mDataBinding.btnOpenCard.setText(getString(R.string.open_card));
            } else if (wallet.getTimeCardInfo() == null) {
                mDataBinding.tvCardDesc.setText(getString(R.string.setting_card_off));
                mDataBinding.btnOpenCard.setText(getString(R.string.open_card));
            } else if(wallet.getTimeCardInfo().getLeftDays() <= 0) {
                mDataBinding.tvCardDesc.setText(Html.fromHtml(String.format(getString(R.string.setting_card_less_one_day),"&#60;1")));
                mDataBinding.btnOpenCard.setText(getString(R.string.renew));
            } else {
                mDataBinding.tvCardDesc.setText(Html.fromHtml(String.format(getString(R.string.setting_card_on), wallet.getTimeCardInfo().getLeftDays())));
                mDataBinding.btnOpenCard.setText(getString(R.string.renew));
            }
            mDataBinding.tvCardDesc.setTextColor(MyApplication.Instance.getColor(R.color.setting_gray));
            mDataBinding.tvTimeFreeDescUp.setVisibility(View.GONE);
        } else {
            mDataBinding.ivCard.setBackground(getResources().getDrawable(R.drawable.card_off));
            mDataBinding.tvCard.setText(getString(R.string.card));
            if (wallet.getTimeCardInfo() != null && wallet.getTimeCardInfo().isRefund()) {
                mDataBinding.tvCardDesc.setText(Html.fromHtml(String.format(getString(R.string.setting_card_refund), wallet.getTimeCardInfo().getRefundDays() * -1)));
            } else {
                mDataBinding.tvCardDesc.setText(getString(R.string.setting_card_off));
            }
            mDataBinding.tvCardDesc.setTextColor(MyApplication.Instance.getColor(R.color.setting_gray));
            mDataBinding.btnOpenCard.setText(getString(R.string.open_card));

            mDataBinding.tvTimeCard.setVisibility(View.GONE);
            mDataBinding.ivFreeTime.setVisibility(View.VISIBLE);
            mDataBinding.tvTimeFreeDescUp.setVisibility(View.VISIBLE);
            if (AppDataSource.getInstance().getPayType() == 2) {
                mDataBinding.ivFreeTime.setBackground(AppCompatResources.getDrawable(getContext(),R.drawable.coin));
                mDataBinding.tvTimeFreeDescUp.setText(getString(R.string.setting_time_type_pay));
            } else {
                mDataBinding.ivFreeTime.setBackground(AppCompatResources.getDrawable(getContext(),R.drawable.free_time));
                mDataBinding.tvTimeFreeDescUp.setText(getString(R.string.setting_time_type_free));
            }
        }

    }

    /**
     * Navigates back first, then re-shows the floating view registered under
     * GameActivity.FLOAT_TAG_SETTING.
     */
    public void closeSettingFragment() {
        getActivity().onBackPressed();
        EasyFloat.show(GameActivity.FLOAT_TAG_SETTING);
    }

    /**
     * Looks up the child through CustomRadioGroup's own lookup; a null result leaves the selection
     * unchanged.
     */
    private void checkKuroGroup(CustomRadioGroup radioGroup, int index) {
        View childAt = radioGroup.kuroGetChildAt(index);
        if (childAt == null) {
            return;
        }
        radioGroup.check(childAt.getId());
    }

    /**
     * getChildAt returns null for an index outside the children, so an unknown mode index is
     * ignored.
     */
    private void checkGroup(RadioGroup radioGroup, int index) {
        View childAt = radioGroup.getChildAt(index);
        if (childAt == null) {
            return;
        }
        radioGroup.check(childAt.getId());
    }

    /**
     * Shows or hides the network detail group and resizes the bgItem4 background to match: dp_184
     * when shown, dp_48 when hidden.
     */
    private void setNetworkDetail(boolean isOn) {
        ViewGroup.LayoutParams layoutParams = mDataBinding.bgItem4.getLayoutParams();
        if (isOn) {
            mDataBinding.groupNetworkDetail.setVisibility(View.VISIBLE);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_184);
        } else {
            mDataBinding.groupNetworkDetail.setVisibility(View.GONE);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_48);
        }
    }

    public void onCheckedChangedNetworkMode(int resId) {
        // Resolves the id in the activity's view tree and converts it to a position in
        // rgNetworkMode. indexOfChild yields -1 for a view that is not a direct child, and that
        // value is passed on as it is.
        View viewById = getActivity().findViewById(resId);
        int index = mDataBinding.rgNetworkMode.indexOfChild(viewById);
        // Persisted first so the choice survives restarts, then pushed to the shared view model
        // through setDifferent.
        LocalDataSource.getInstance().setNetworkDisplayMode(index);
        mActivityViewModel.networkDisplayMode.setDifferent(index);
    }

    public void onCheckedChangedQuality(int resId) {
        View viewById = getActivity().findViewById(resId);
        int index = mDataBinding.rgSettingQuality.indexOfChild(viewById);
        // Unlike the network mode, quality is not saved here; the index is handed straight to the
        // view model.
        mActivityViewModel.onCheckedChangedQuality(index);
    }

    public void onCheckedChangedFps(int resId) {
        View viewById = getActivity().findViewById(resId);
        int index = mDataBinding.rgSettingFps.indexOfChild(viewById);
        // Same id-to-index mapping as quality, for the frame-rate group.
        mActivityViewModel.onCheckedChangedFps(index);
    }

    public void onClickBtnFreeTime() {
        // Opens the free-time explanation on the parent fragment manager.
        InstructionDialog.show(getParentFragmentManager(),
                getString(R.string.dialogTips_free_time_title),
                getString(R.string.dialogTips_free_time_content)
        );
    }

    public void onClickBtnSuperResolutionTips() {
        SuperResolutionTipsDialog.show(getParentFragmentManager());
    }

    public void onClickBtnQualityTips() {
        PureTipsDialog.show(getParentFragmentManager(),
                getString(R.string.dialogTips_setting_quality_title),
                getString(R.string.dialogTips_setting_quality_content)
        );
    }

    public void onClickBtnService() {
        // Passes false to the customer service entry point of KuroSdkManager.
        KuroSdkManager.openCustomerServiceInApp(false);
    }

    public void onClickBtnNetworkDisplaySetting() {
        // The flag picked in the dialog is written straight to the shared networkDisplayModeFlag.
        NetworkDisplayDialog.show(getParentFragmentManager(), new IOnSetNetworkDisplay() {
            @Override
            public void onChangeFlag(int flag) {
                mActivityViewModel.networkDisplayModeFlag.set(flag);
            }
        });
    }
}
