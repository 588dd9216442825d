/*
 * Runs the main entry screen: it turns LiveData events from its own view model and from the
 * activity-wide view model into dialogs, a loading indicator, a purchase dialog, card-status
 * widgets and the launch of GameActivity. The logout path crosses several observers. bLogout set
 * to true, by the exit dialog, a forced-logout error or a GameActivity result, makes the SDK log
 * out. bAfterSdkLogout then clears local state and replaces this screen with LoginFragment. Other
 * fragments are added on top of the shared fm_login container, and a back-stack listener refreshes
 * the wallet and notice point whenever this fragment is the one found in that container again. Two
 * fields keep the loading and purchase dialogs to one instance each.
 */
package com.norvovex.cloudgame.module.main.enter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.kr.android.core.api.KrImp;
import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.architecture.view.BaseFragment;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.dataSource.LocalDataSource;
import com.norvovex.cloudgame.databinding.CloudgameFragmentEnterBinding;
import com.norvovex.cloudgame.define.Constant;
import com.norvovex.cloudgame.define.bean.PlatformStartGameBean;
import com.norvovex.cloudgame.define.bean.RewardBean;
import com.norvovex.cloudgame.define.bean.WalletBean;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;
import com.norvovex.cloudgame.module.dialog.customDialog.LoadingDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.MobileNetworkDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.purchase.DialogGoodsData;
import com.norvovex.cloudgame.module.dialog.customDialog.purchase.PurchaseDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.DevelopingDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.ExperienceCardDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.HttpFailDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.IOnHttpFailClick;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.InstructionDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.LackTimeDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.LogoutDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.NoNetworkDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.OwingPayTimeDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.toast.ToastManager;
import com.norvovex.cloudgame.module.game.GameActivity;
import com.norvovex.cloudgame.module.main.MainViewModel;
import com.norvovex.cloudgame.module.main.enter.enter.EnterState;
import com.norvovex.cloudgame.module.main.enter.enter.MoreGameEnter;
import com.norvovex.cloudgame.module.main.enter.enter.WeLinkGameEnter;
import com.norvovex.cloudgame.module.main.login.LoginFragment;
import com.norvovex.cloudgame.module.main.tools.ToolFragment;
import com.norvovex.cloudgame.module.main.userCenter.UserCenterFragment;
import com.norvovex.cloudgame.network.ENetworkMode;
import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;
import com.norvovex.cloudgame.sdk.KRCloudSdk;
import com.norvovex.cloudgame.utils.NullChecker;
import com.norvovex.cloudgame.utils.TimeUtils;
import com.norvovex.cloudgame.utils.chain.GlobalAsyncChain;
import com.lzf.easyfloat.EasyFloat;

/**
 * Entry-screen fragment; mViewModel, mActivityViewModel and mDataBinding come from BaseFragment,
 * typed by the three parameters here.
 */
public class EnterFragment extends BaseFragment<EnterViewModel, MainViewModel, CloudgameFragmentEnterBinding> {
    /**
     * Created lazily by openLoading and set back to null by closeLoading, so each open after a
     * close builds a new dialog instance.
     */
    private LoadingDialog mLoadingDialog;
    private ToastManager toastManager;
    /**
     * One chain shared by every reward event, so the popups from one RewardBean and from later
     * rewards all go through the same object, each with processServerMessage passed along.
     */
    private final GlobalAsyncChain globalAsyncChain = new GlobalAsyncChain();
    /**
     * Non-null while a purchase dialog is open; the goods observer returns early in that case, so
     * a second goods event cannot stack another dialog. It is cleared by the dialog's dismiss
     * listener or by closePurchase.
     */
    private PurchaseDialog mPurchaseDialog;
    /**
     * Fires on every back-stack change of the parent manager, but refreshes only when the fragment
     * found in fm_login is this type. For example, once a UserCenterFragment added by
     * onClickBtnUserCenter is popped, this fragment is found there again.
     */
    private final FragmentManager.OnBackStackChangedListener backStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // getParentFragmentManager throws IllegalStateException when the fragment is not
            // attached; that and any other exception is swallowed, so a change arriving at such a
            // moment is ignored.
            try {
                if (getParentFragmentManager().findFragmentById(R.id.fm_login) instanceof EnterFragment) {
                    //查询钱包时长
                    if (mViewModel != null && !NullChecker.isIllegalContext(getContext())) {
                        mViewModel.queryWallet();
                        mViewModel.callNoticePoint();
                    }
                }
            } catch (Exception e) {

            }
        }
    };
    /**
     * Registered in onBeforeInit and used by the bInvokeGame observer to start GameActivity; its
     * result callback maps logout or exit requests onto bLogout. Nulled in onDestroy.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Picked on the first enterGame event from the remote "more game" switch, then reused, so a
     * later change of that switch does not swap the strategy for this instance.
     */
    private EnterState enterState;

    @Override
    protected int getLayoutId() {
        return R.layout.cloudgame_fragment_enter;
    }

    /**
     * When the fragment comes back with saved state, the session is not resumed: the SDK is logged
     * out and the login screen replaces this one.
     */
    @Override
    protected void onSaveInstanceStateNotNull(Bundle savedInstanceState) {
        // 被系统回收了
        Log.i("knight krsdk", "logout onSaveInstanceStateNotNull");
        KrImp.getInstance().logout(getActivity());
        onLogout();
    }

    @Override
    public void onDestroy() {
        // The dialogs are closed while their fields still point at them; only afterwards are the
        // references dropped.
        closeLoading();
        closePurchase();
        // Removes any floating window shown through EasyFloat.
        EasyFloat.dismiss();

        mPurchaseDialog = null;
        launcher = null;

        if (toastManager != null) {
            toastManager.clear();
            toastManager = null;
        }

        // Pairs with the registration in onInit, so the listener stops refreshing the wallet after
        // this fragment is gone.
        getParentFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
        super.onDestroy();
    }


    @Override
    protected void onBeforeInit() {
        // Activity-result launchers must be registered early in the fragment's lifecycle, which is
        // why this is done here rather than at launch time.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // A "bLogout" extra and a "bExit" extra lead to the same result: both
                            // start the logout flow through the activity view model. Any other OK
                            // result, or a cancelled one, changes nothing.
                            if (result.getData().getBooleanExtra("bLogout", false)) {
                                mActivityViewModel.bLogout.set(true);
                            } else if (result.getData().getBooleanExtra("bExit", false)) {
                                mActivityViewModel.bLogout.set(true);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onInit() {
        // Added here and removed in onDestroy; each init adds one listener.
        getParentFragmentManager().addOnBackStackChangedListener(backStackChangedListener);


        toastManager = new ToastManager(getParentFragmentManager());

        //new_shop_red
        mDataBinding.shopRed.setVisibility(LocalDataSource.getInstance().isNewShopRed() ? View.VISIBLE : View.GONE);

        // The pay-time tips stay hidden until onClickBtnPayTime fills and shows them.
        mDataBinding.groupTips.setVisibility(View.GONE);

        // Every observer below is registered only when the view model and its network-mode holder
        // exist; otherwise this screen receives no view-model events. Each observer uses the
        // fragment as lifecycle owner.
        if (mViewModel != null && mViewModel.netWorkMode != null && mViewModel.netWorkMode.get() != null) {
            mViewModel.netWorkMode.get().observe(this, new Observer<ENetworkMode>() {
                @Override
                public void onChanged(ENetworkMode networkMode) {
                    Log.i("knight", "当前网络模式，networkMode:" + networkMode);
                    // NotConnect shows the no-network dialog. Mobile asks the user first: the
                    // positive button continues entering the game through
                    // onClickEnterGameNetChecked, and the negative button opens Wi-Fi settings.
                    // Other modes show nothing.
                    switch (networkMode) {
                        case NotConnect: {
                            NoNetworkDialog.Show(getActivity());
                        }
                        break;
                        case Mobile: {
                            MobileNetworkDialog.show(getParentFragmentManager(), new IOnDialogButtonClick() {
                                @Override
                                public void onCloseBtnClick() {

                                }

                                @Override
                                public void onPositiveBtnClick() {
                                    mViewModel.onClickEnterGameNetChecked();
                                }

                                @Override
                                public void onNegativeBtnClick() {
                                    jumpSystemNetworkSetting();
                                }
                            });
                        }
                        break;
                        default:
                            break;
                    }
                }
            });


            mViewModel.mHttpErrorBean.get().observe(this, new Observer<HttpErrorBean>() {
                @Override
                public void onChanged(HttpErrorBean error) {
                    // A forced-logout error resets the view-model state at once, and the dialog's
                    // confirm then starts the logout flow. Any other error only shows the failure
                    // dialog.
                    if (error.bForceLogout()) {
                        mViewModel.resetState();

                        HttpFailDialog.Show(getActivity(), error, new IOnHttpFailClick() {
                            @Override
                            public void onSureClick() {
                                mActivityViewModel.bLogout.set(true);
                            }
                        });
                    } else {
                        HttpFailDialog.Show(getActivity(), error);
                    }
                }
            });

            mViewModel.developingMsg.get().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String msg) {
                    // The message value is not used; any emission shows the same dialog.
                    DevelopingDialog.show(getActivity());
                }
            });

            mViewModel.reward.get().observe(this, new Observer<RewardBean>() {
                @Override
                public void onChanged(RewardBean rewardBean) {
                    // Each positive part of the reward is split into its own RewardBean holding
                    // only that part. For example, freeTime 30 with payTime 10 gives two popups,
                    // one built as (30, 0, 0) and one as (0, 10, 0), both with the same reason
                    // message.
                    if (rewardBean == null) {
                        return;
                    }

                    //event 1.赠送游戏时长
                    if (rewardBean.getFreeTime() > 0) {
                        globalAsyncChain.show(new RewardPopupChain(getParentFragmentManager(), new RewardBean(rewardBean.getFreeTime(), 0, 0, rewardBean.getReasonMsg())), mViewModel::processServerMessage);
                    }

                    //event 2. 赠送付费时长
                    if (rewardBean.getPayTime() > 0) {
                        globalAsyncChain.show(new RewardPopupChain(getParentFragmentManager(), new RewardBean(0, rewardBean.getPayTime(), 0, rewardBean.getReasonMsg())), mViewModel::processServerMessage);
                    }

                    //event 3. 赠送时间卡
                    if (rewardBean.getTimeCard() > 0) {
                        globalAsyncChain.show(new RewardPopupChain(getParentFragmentManager(), new RewardBean(0, 0, rewardBean.getTimeCard(), rewardBean.getReasonMsg())), mViewModel::processServerMessage);
                    }

                    //event 4. 赠送体验卡
                    if (rewardBean.getExperienceCardInfo() != null && rewardBean.getExperienceCardInfo().getDay() > 0) {
                        globalAsyncChain.show(new RewardPopupChain(getParentFragmentManager(), new RewardBean(rewardBean.getExperienceCardInfo(), rewardBean.getReasonMsg())), mViewModel::processServerMessage);
                    }
                }
            });

            mViewModel.bLoading.get().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean bOpen) {
                    // Drives the single loading dialog; openLoading and closeLoading skip
                    // duplicate opens and empty closes.
                    if (bOpen) {
                        openLoading();
                    } else {
                        closeLoading();
                    }
                }
            });

            mViewModel.bExitClicked.get().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean bClicked) {
                    // Any emission opens the logout dialog, whatever its value; only its positive
                    // button starts the logout flow.
                    LogoutDialog.show(getActivity(), new IOnDialogButtonClick() {
                        @Override
                        public void onCloseBtnClick() {

                        }

                        @Override
                        public void onPositiveBtnClick() {
                            mActivityViewModel.bLogout.set(true);
                        }

                        @Override
                        public void onNegativeBtnClick() {
                        }
                    });
                }
            });

            mViewModel.newShopRedClick.get().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // The dot is cleared both in local storage and on screen, so it stays hidden
                    // on later inits as well.
                    LocalDataSource.getInstance().setNewShopRed(false);
                    mDataBinding.shopRed.setVisibility(View.GONE);
                }
            });

            mActivityViewModel.bLogout.get().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean bClicked) {
                    // The flag is set back to false before the SDK logout, so a true value
                    // delivered again later cannot start a second logout.
                    if (bClicked) {
                        mActivityViewModel.bLogout.set(false);
                        Log.i("knight krsdk", "logout EnterFragment");
                        KrImp.getInstance().logout(getActivity());
                    }
                }
            });

            mActivityViewModel.bAfterSdkLogout.get().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean bLoggedOut) {
                    // Runs after the SDK reports logout. Local data is reset first, then the flag
                    // is cleared so the step does not repeat, and finally the login screen
                    // replaces this one.
                    if (bLoggedOut) {
                        Log.i("knight krsdk", "logout after");
                        //清本地数据
                        mViewModel.resetState();
                        //清Activity状态
                        mActivityViewModel.bAfterSdkLogout.set(false);
                        //跳转到登陆页
                        onLogout();
                    }
                }
            });

            mViewModel.leftTimeState.get().observe(this, new Observer<ELeftTimeState>() {
                @Override
                public void onChanged(ELeftTimeState leftTimeState) {
                    // Both shortage states open a dialog whose positive button asks the view model
                    // for goods; the other states show nothing.
                    switch (leftTimeState) {
                        case Lack: {
                            LackTimeDialog.Show(getActivity(), new IOnDialogButtonClick() {
                                @Override
                                public void onCloseBtnClick() {

                                }

                                @Override
                                public void onPositiveBtnClick() {
                                    mViewModel.queryGoods();
                                }

                                @Override
                                public void onNegativeBtnClick() {

                                }
                            });
                        }
                        break;
                        case OwingPayTime: {
                            OwingPayTimeDialog.Show(getActivity(), new IOnDialogButtonClick() {
                                @Override
                                public void onCloseBtnClick() {

                                }

                                @Override
                                public void onPositiveBtnClick() {
                                    mViewModel.queryGoods();
                                }

                                @Override
                                public void onNegativeBtnClick() {

                                }
                            });
                        }
                        break;
                        default:
                            break;
                    }
                }
            });

            mViewModel.leftMinutePay.get().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // The string value is not read; it only tells an open purchase dialog to
                    // redraw its remaining time.
                    if (mPurchaseDialog != null) {
                        //剩余时间更新
                        mPurchaseDialog.updateView();
                    }
                }
            });

            mViewModel.mGoodsData.get().observe(this, new Observer<DialogGoodsData>() {
                @Override
                public void onChanged(DialogGoodsData dialogGoodsData) {

                    if (mPurchaseDialog != null) {
                        return;
                    }

                    // A goods list with an empty menu shows a "not supported" toast instead of an
                    // empty purchase dialog.
                    if (NullChecker.isAllEmpty(dialogGoodsData.getMenu())) {
                        Toast.makeText(getContext(), R.string.function_not_support, Toast.LENGTH_SHORT).show();
                    } else {
                        mPurchaseDialog = PurchaseDialog.show(getParentFragmentManager(), dialogGoodsData, new IOnDialogButtonClick() {
                            @Override
                            public void onCloseBtnClick() {

                            }

                            @Override
                            public void onPositiveBtnClick() {
                            }

                            @Override
                            public void onNegativeBtnClick() {
                            }
                        }, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Clearing the reference here lets the next goods event open a new
                                // dialog after the user closes this one.
                                mPurchaseDialog = null;
                            }
                        });
                    }
                }
            });

            mViewModel.bInvokeGame.get().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean bInvoke) {
                    // A false value, or a missing platform start bean, launches nothing.
                    if (!bInvoke) {
                        return;
                    }

                    PlatformStartGameBean platformStartGameBean = AppDataSource.getInstance().getPlatformStartGameBean();
                    if (platformStartGameBean == null) {
                        return;
                    }

                    //设置平台
                    KRCloudSdk.getInstance(MyApplication.Instance).setImplProviderId(platformStartGameBean.providerType);

                    Intent intent = new Intent(getActivity(), GameActivity.class);
                    launcher.launch(intent);
                }
            });

            mViewModel.leftCardDay.get().observe(this, new Observer<Pair<WalletBean.TimeCardInfo, WalletBean.ExperienceCardInfo>>() {
                @Override
                public void onChanged(Pair<WalletBean.TimeCardInfo, WalletBean.ExperienceCardInfo> cardInfo) {
                    // Four card displays are checked in order: an active experience card wins over
                    // any time-card state, then refund, then active time card, then none.
                    WalletBean.TimeCardInfo timeCardInfo = cardInfo.first;
                    WalletBean.ExperienceCardInfo experienceCardInfo = cardInfo.second;
                    if (experienceCardInfo != null && experienceCardInfo.isOn()) {
                        //开通体验卡，并且时间还能用

                        mDataBinding.btnCard.setText(getString(R.string.open_card));
                        mDataBinding.cardIcon.setImageResource(R.drawable.card_experience_icon);

                        mDataBinding.cardDesc.setVisibility(View.GONE);
                        mDataBinding.cardDescMin.setVisibility(View.GONE);
                        mDataBinding.groupExperienceDesc.setVisibility(View.VISIBLE);
                        mDataBinding.cardExperienceTimeOnDay.setText(experienceCardInfo.getShowTxt());
                        mDataBinding.groupExperienceCardOn.setVisibility(View.VISIBLE);
                        mDataBinding.groupCardOn.setVisibility(View.GONE);
                        mDataBinding.cardTime.setVisibility(View.GONE);
                    } else if (timeCardInfo != null && timeCardInfo.isRefund()) {
                        //刚开通，倒计时没结束，仅显示退款tips
                        mDataBinding.btnCard.setText(getString(R.string.open_card));
                        mDataBinding.cardIcon.setImageResource(R.drawable.card_icon);

                        mDataBinding.cardDesc.setVisibility(View.GONE);
                        mDataBinding.cardDescMin.setVisibility(View.VISIBLE);
                        mDataBinding.cardTimeOnPre.setTextColor(ContextCompat.getColor(getContext(), R.color.card_less_special_color));
                        // Refund days are shown negated; a refund-day count of 3 is shown as "-3"
                        // in red.
                        mDataBinding.cardTimeOnDay.setText(String.valueOf(timeCardInfo.getRefundDays() * -1));
                        mDataBinding.cardTimeOnDay.setTextColor(ContextCompat.getColor(getContext(), R.color.red_F5454A));
                        mDataBinding.cardTimeOnSuf.setTextColor(ContextCompat.getColor(getContext(), R.color.card_less_special_color));
                        mDataBinding.groupCardOn.setVisibility(View.VISIBLE);
                        mDataBinding.groupExperienceDesc.setVisibility(View.GONE);
                        mDataBinding.groupExperienceCardOn.setVisibility(View.GONE);
                        mDataBinding.cardTime.setVisibility(View.GONE);

                    } else if (timeCardInfo != null && timeCardInfo.isOn()) {
                        //已开启，并且时间还能用
                        mDataBinding.btnCard.setText(getString(R.string.renew));
                        mDataBinding.cardIcon.setImageResource(R.drawable.card_icon);

                        mDataBinding.cardDesc.setVisibility(View.VISIBLE);
                        mDataBinding.cardDesc.setText(getString(R.string.card_enjoying));
                        mDataBinding.cardDescMin.setVisibility(View.GONE);
                        mDataBinding.groupExperienceDesc.setVisibility(View.GONE);
                        // With zero or fewer whole days left, "<1" is shown in the warning
                        // colours. For example, 5 days left shows "5" in the normal card colours.
                        if (timeCardInfo.getLeftDays() <= 0) {
                            mDataBinding.cardTimeOnPre.setTextColor(ContextCompat.getColor(getContext(), R.color.card_less_special_color));
                            mDataBinding.cardTimeOnDay.setText("<1");
                            mDataBinding.cardTimeOnDay.setTextColor(ContextCompat.getColor(getContext(), R.color.red_F5454A));
                            mDataBinding.cardTimeOnSuf.setTextColor(ContextCompat.getColor(getContext(), R.color.card_less_special_color));
                        } else {
                            mDataBinding.cardTimeOnPre.setTextColor(ContextCompat.getColor(getContext(), R.color.card_normal_color));
                            mDataBinding.cardTimeOnDay.setText(String.valueOf(timeCardInfo.getLeftDays()));
                            mDataBinding.cardTimeOnDay.setTextColor(ContextCompat.getColor(getContext(), R.color.card_time));
                            mDataBinding.cardTimeOnSuf.setTextColor(ContextCompat.getColor(getContext(), R.color.card_normal_color));
                        }
                        mDataBinding.groupExperienceCardOn.setVisibility(View.GONE);
                        mDataBinding.groupCardOn.setVisibility(View.VISIBLE);
                        mDataBinding.cardTime.setVisibility(View.GONE);
                    } else {
                        //未开启
                        mDataBinding.btnCard.setText(getString(R.string.open_card));
                        mDataBinding.cardIcon.setImageResource(R.drawable.card_icon);

                        mDataBinding.cardDesc.setVisibility(View.VISIBLE);
                        mDataBinding.cardDesc.setText(getString(R.string.main_card1));
                        mDataBinding.cardDescMin.setVisibility(View.GONE);
                        mDataBinding.groupExperienceDesc.setVisibility(View.GONE);
                        mDataBinding.cardTime.setText(getString(R.string.main_card2));
                        mDataBinding.groupExperienceCardOn.setVisibility(View.GONE);
                        mDataBinding.groupCardOn.setVisibility(View.GONE);
                        mDataBinding.cardTime.setVisibility(View.VISIBLE);
                    }
                }
            });


            // The notice dot starts hidden. It appears only when bShowNoticeRed is true and the
            // platform config has the notice menu enabled.
            mDataBinding.noticeRed.setVisibility(View.GONE);

            mViewModel.bShowNoticeRed.get().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean bShow) {
                    if (bShow) {
                        //节点开启并且网络成功
                        if (mViewModel.mPlatformConfig.get().getValue().menu.notice.enable) {
                            mDataBinding.noticeRed.setVisibility(View.VISIBLE);
                        } else {
                            mDataBinding.noticeRed.setVisibility(View.GONE);
                        }
                    } else {
                        mDataBinding.noticeRed.setVisibility(View.GONE);
                    }

                }
            });


            mViewModel.enterGame.get().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean b) {
                    // The strategy is created once, on the first event, and every later enterGame
                    // event reuses it.
                    if (enterState == null) {
                        if (ConfigDataSource.getRemoteConfig().isOpenMoreGame()) {
                            enterState = new MoreGameEnter(EnterFragment.this, mViewModel);
                        } else {
                            enterState = new WeLinkGameEnter(EnterFragment.this, mViewModel);
                        }
                    }

                    enterState.doEnterGame();
                }
            });
        }
    }

    /**
     * 跳转系统网络设置
     */
    private void jumpSystemNetworkSetting() {
        // startActivity needs an attached fragment, so a tap that arrives after detach is dropped.
        if (!isAdded()) {
            return;
        }
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    //只允许打开一次
    private boolean bLoadingOpen = false;

    /**
     * Four guards run in order before showing: the tag lookup in the parent manager, the
     * instance's own showing or added state, then the pending-show flag.
     */
    private void openLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.newInstance();
        }

        if (getParentFragmentManager().findFragmentByTag("EnterLoading") != null) {
            Log.e("knight loading", "EnterLoading open fail, fragment already added");
            return;
        }

        if (mLoadingDialog.isShowing() || mLoadingDialog.isAdded()) {
            return;
        }

        if (bLoadingOpen) {
            return;
        }
        bLoadingOpen = true;

        Log.i("knight loading", "EnterLoading open");

        mLoadingDialog.show(getParentFragmentManager(), "EnterLoading");
    }

    /**
     * An added dialog, or one whose show is still pending, is dismissed. The flag is cleared and
     * the instance dropped, so the next open builds a new one.
     */
    private void closeLoading() {
        if (mLoadingDialog == null) {
            Log.i("knight loading", "EnterLoading close, null");
            return;
        } else {
            // Skips dismiss only when nothing was shown or requested; a show still pending in the
            // transaction queue is dismissed too.
            if (!mLoadingDialog.isAdded() && !bLoadingOpen) {
                Log.i("knight loading", "EnterLoading close, not isAdded");
                return;
            }

            Log.i("knight loading", "EnterLoading close");
            mLoadingDialog.dismiss();
            bLoadingOpen = false;
            mLoadingDialog = null;
        }
    }

    /**
     * Dismisses only a dialog that is both added and showing; in every other case the reference is
     * left for the dismiss listener to clear.
     */
    private void closePurchase() {
        if (mPurchaseDialog == null) {
            return;
        }

        if (!mPurchaseDialog.isAdded()) {
            return;
        }

        if (!mPurchaseDialog.isShowing()) {
            return;
        }

        mPurchaseDialog.dismiss();
        mPurchaseDialog = null;
    }


    //左侧: 点击用户中心
    public void onClickBtnUserCenter(View view) {
        // Added on top of this fragment, not replacing it, and put on the back stack. Popping it
        // brings this fragment back, and the back-stack listener then refreshes the wallet.
        getParentFragmentManager().beginTransaction().add(R.id.fm_login, new UserCenterFragment(), "UserCenterFragment").addToBackStack(null).commit();
    }

    //左侧: 点击工具
    public void onClickBtnTool(View view) {
        getParentFragmentManager().beginTransaction().add(R.id.fm_login, new ToolFragment(), "ToolFragment").addToBackStack(null).commit();
    }

    //体验卡说明弹窗
    public void onClickExperienceCardQa() {
        ExperienceCardDialog.newInstance().show(getParentFragmentManager(), "ExperienceCardDialog");
    }

    //时间模块，点击弹出剩余时间Tips
    public void onClickBtnPayTime() {
        // Without a server user there is no wallet to read, so the tips stay as they are.
        if (AppDataSource.getInstance().isServerUserEmpty()) {
            return;
        }
        WalletBean walletBean = AppDataSource.getInstance().getServerUser().getWalletData();
        // Pay time is stored in seconds and shown in minutes through TimeUtils.secondToMinute,
        // next to the coin count.
        mDataBinding.tvTipsPayTime.setText(String.format(getString(R.string.main_tips_time), TimeUtils.secondToMinute(walletBean.getPayTimeInfo().getLeftSeconds())));
        mDataBinding.tvTipsCoin.setText(String.format(getString(R.string.main_tips_coin), walletBean.getCoin()));
        mDataBinding.groupTips.setVisibility(View.VISIBLE);
    }

    //点击关闭Tips
    public void onClickCloseTips() {
        mDataBinding.groupTips.setVisibility(View.GONE);
    }

    //点击赠送时间
    public void onClickBtnFreeTime() {
        // Shows a fixed title and text from resources; no wallet data is needed.
        InstructionDialog.show(getParentFragmentManager(), getString(R.string.dialogTips_free_time_title),
                getString(R.string.dialogTips_free_time_content));
    }

    //到包地址
    public void onClickBtnDownload(View view) {
        //看手机上有没有安装特定包名的游戏
        try {
            // A one-pass loop: each failed check breaks out to the package-URL fallback below. An
            // installed game with a configured link opens that link instead.
            do {
                if (TextUtils.isEmpty(Constant.cloudGameConfig.gamePackageName) || TextUtils.isEmpty(Constant.cloudGameConfig.gameAppLink)) {
                    break;
                }

                // For a package that is not installed this throws NameNotFoundException; the catch
                // below swallows it and the URL fallback runs.
                PackageInfo packageInfo = MyApplication.Instance.getPackageManager().getPackageInfo(Constant.cloudGameConfig.gamePackageName, 0);
                if (packageInfo == null) {
                    break;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.cloudGameConfig.gameAppLink));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // The link is opened only from an Activity context; otherwise the loop ends and
                // the fallback runs.
                if (getContext() instanceof Activity) {
                    getContext().startActivity(intent);
                    return;
                }
            } while (false);
        } catch (Exception e) {

        }

        // Reached when either config value is empty, the game is not installed, the context is not
        // an Activity, or a step threw.
        KrImp.getInstance().openURL(ConfigDataSource.getRemoteConfig().PackageUrlAndroid);
    }

    public void onLogout() {
        Log.i("knight logout", "EnterFragment onLogout");


        // replace removes the fragments added to fm_login, including any opened on top of this
        // one. It is not put on the back stack, so Back does not return to this screen.
        getParentFragmentManager().beginTransaction().replace(R.id.fm_login, new LoginFragment()).commit();
    }

}
