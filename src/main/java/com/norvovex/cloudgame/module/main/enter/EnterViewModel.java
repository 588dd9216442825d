/*
 * Drives the main entry screen through observable ViewModelData fields that the view binds to,
 * filled from the current server user's wallet, periodic server messages and the platform config.
 * On init it formats the user id, derives the remaining minutes and cards from the cached wallet
 * and, unless the notice type is "webView", registers an SDK red-dot callback. On resume it starts
 * the message timer, refreshes the wallet and, in "webView" mode only, queries the notice point.
 * Server messages are saved and acknowledged, and processServerMessage pops stored messages one at
 * a time; reward or payment messages set reward and trigger a wallet refresh, whose result flows
 * back through updateLeftTime. Entering the game needs the Wifi network mode and an Enough time
 * state before enterGame is set, and resetState cancels the timer on init and when the model is
 * cleared.
 */
package com.norvovex.cloudgame.module.main.enter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;

import com.kr.android.core.api.KrImp;
import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.architecture.viewModel.BaseViewModel;
import com.norvovex.cloudgame.architecture.viewModel.ViewModelData;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.dataSource.LocalDataSource;
import com.norvovex.cloudgame.dataSource.PlatformDataSource;
import com.norvovex.cloudgame.dataSource.RemoteDataSource;
import com.norvovex.cloudgame.define.Constant;
import com.norvovex.cloudgame.define.bean.PayResultBean;
import com.norvovex.cloudgame.define.bean.RewardBean;
import com.norvovex.cloudgame.define.bean.ServerMessageBean;
import com.norvovex.cloudgame.define.bean.WalletBean;
import com.norvovex.cloudgame.module.dialog.customDialog.purchase.DialogGoodsData;
import com.norvovex.cloudgame.network.ENetworkMode;
import com.norvovex.cloudgame.network.NetworkManager;
import com.norvovex.cloudgame.retrofit.RetrofitFactory;
import com.norvovex.cloudgame.retrofit.RetrofitObserver;
import com.norvovex.cloudgame.retrofit.response.BaseResponse;
import com.norvovex.cloudgame.retrofit.response.FetchMessageResponse;
import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;
import com.norvovex.cloudgame.retrofit.response.NoticePointResponse;
import com.norvovex.cloudgame.retrofit.response.QueryGoodsResponse;
import com.norvovex.cloudgame.retrofit.response.QueryWalletResponse;
import com.norvovex.cloudgame.sdk.KRCloudSdk;
import com.norvovex.cloudgame.sdk.kuroSdk.INoticeRedCallBack;
import com.norvovex.cloudgame.sdk.kuroSdk.KuroSdkManager;
import com.norvovex.cloudgame.utils.JsonUtils;
import com.norvovex.cloudgame.utils.ListWrapper;
import com.norvovex.cloudgame.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EnterViewModel extends BaseViewModel {

    /**
     * Guards queryGoods: it is set true before the goods request and set back to false only in
     * that request's onFinally.
     */
    public ViewModelData<Boolean> bLoading = new ViewModelData<>(false);
    public ViewModelData<Boolean> bInvokeGame = new ViewModelData<>(false);
    public ViewModelData<ENetworkMode> netWorkMode = new ViewModelData<>();
    public ViewModelData<String> userId = new ViewModelData<>();
    public ViewModelData<HttpErrorBean> mHttpErrorBean = new ViewModelData<>();
    public ViewModelData<String> developingMsg = new ViewModelData<>();
    public ViewModelData<RewardBean> reward = new ViewModelData<>();
    public ViewModelData<String> leftMinutePay = new ViewModelData<>();
    public ViewModelData<String> leftMinuteFree = new ViewModelData<>();
    // 左侧时长卡，右侧体验卡
    public ViewModelData<Pair<WalletBean.TimeCardInfo, WalletBean.ExperienceCardInfo>> leftCardDay = new ViewModelData<>();
    /**
     * Written only by checkLeftTime, so it holds the result of the last enter-game attempt, not a
     * live view of the wallet.
     */
    public ViewModelData<ELeftTimeState> leftTimeState = new ViewModelData<>();
    public ViewModelData<Boolean> enterGame = new ViewModelData<>();
    public ViewModelData<Boolean> bExitClicked = new ViewModelData<>();
    public ViewModelData<Boolean> newShopRedClick = new ViewModelData<>();
    public ViewModelData<DialogGoodsData> mGoodsData = new ViewModelData<>();
    public ViewModelData<Boolean> bShowNoticeRed = new ViewModelData<>(false);
    /**
     * Read once from PlatformDataSource when the model is built; queryGoods reads the platform
     * config again from the source instead of from this field.
     */
    public ViewModelData<PlatformDataSource.PlatformConfig> mPlatformConfig = new ViewModelData<>(PlatformDataSource.getInstance().getPlatformConfig());

    @Override
    protected void onInit() {
        // Cancels any timer still held from an earlier session, so the next onResume creates a
        // fresh one.
        resetState();

        if (!AppDataSource.getInstance().isServerUserEmpty()) {
            // With no server user, userId is never set here and keeps its empty initial state.
            userId.set(String.format(mContext.getResources().getString(R.string.user_id), AppDataSource.getInstance().getServerUser().getUniqueIdTrim()));
        }

        updateLeftTime();
        // The two notice paths exclude each other: outside "webView" mode the SDK callback drives
        // bShowNoticeRed, while in "webView" mode callNoticePoint does it on each resume.
        if(!"webView".equals(Constant.cloudGameConfig.noticeType)) {
            KuroSdkManager.getInstance().initNotice(new INoticeRedCallBack() {
                @Override
                public void onChange(boolean isShow) {
                    bShowNoticeRed.set(isShow);
                }

                @Override
                public void onMsg(String data) {
                    // 通过数据管道通知游戏公告红点刷新
                    byte[] dataBytes = data.getBytes();
                    KRCloudSdk.getInstance(MyApplication.Instance).sendDataToGameWithKey("OnPostRedDotRefresh", dataBytes, dataBytes.length);
                    Log.i("PipeLine", "数据管道发送: Key:OnPostRedDotRefresh, Data:"  + data);
                }
            });
        }
    }

    /**
     * Converts the cached wallet's seconds into minute strings and a card pair. With no user or
     * wallet it returns early and leaves the previous values in place. It is called from onInit
     * and after each successful queryWallet.
     */
    private void updateLeftTime() {
        if (AppDataSource.getInstance().isServerUserEmpty()) {
            return;
        }
        WalletBean walletData = AppDataSource.getInstance().getServerUser().getWalletData();
        if (walletData == null) {
            return;
        }

        leftMinuteFree.set(String.valueOf(TimeUtils.secondToMinute(walletData.getFreeTimeInfo().getLeftSeconds())));
        leftMinutePay.set(String.valueOf(TimeUtils.secondToMinute(walletData.getPayTimeInfo().getLeftSeconds())));
        leftCardDay.set(new Pair<>(walletData.getTimeCardInfo(), walletData.getExperienceCardInfo()));
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Calling this on every resume does not stack timers, because it returns early while a
        // timer already exists.
        fetchServerMessagePeriodically();
        queryWallet();
        callNoticePoint();
    }

    @Override
    protected void onCleared() {
        resetState();
    }

    public void resetState() {
        Log.i("knight logout", "EnterViewModel resetState");
        clearFetchMessageTimer();
    }

    // 开始游戏
    public void onClickEnterGame() {
        Log.i("knight", "EnterViewModel onClickEnterGame");

        // checkNetwork publishes the detected mode to netWorkMode even when it fails, so the view
        // can react to a non-Wifi result.
        if (!checkNetwork()) {
            return;
        }

        onClickEnterGameNetChecked();
    }

    /**
     * Public so it can be called without the network check; only the time check then gates
     * enterGame.
     */
    public void onClickEnterGameNetChecked() {

        if (!checkLeftTime()) {
            return;
        }

        Log.i("knight", "EnterViewModel onClickEnterGame doEnterGame");
        enterGame.set(true);
    }

    private boolean checkNetwork() {
        ENetworkMode networkMode = NetworkManager.getNetworkMode();
        netWorkMode.set(networkMode);

        // Any mode other than Wifi fails the check.
        return networkMode == ENetworkMode.Wifi;
    }

    /**
     * Returns true only for Enough. With no server user or no wallet yet, it returns false and
     * leaves leftTimeState unchanged.
     */
    private boolean checkLeftTime() {
        if (AppDataSource.getInstance().isServerUserEmpty()) {
            return false;
        }

        WalletBean walletData = AppDataSource.getInstance().getServerUser().getWalletData();
        if (walletData == null) {
            return false;
        }

        // Negative paid time is checked first and wins over everything else: with pay at -30 and
        // free at 600 the state is OwingPayTime, even if a card is on.
        if (walletData.getPayTimeInfo().getLeftSeconds() < 0) { // 付费时长为负数表示欠费
            leftTimeState.set(ELeftTimeState.OwingPayTime);
        } else if (walletData.getFreeTimeInfo().getLeftSeconds() <= 0 &&
                walletData.getPayTimeInfo().getLeftSeconds() <= 0 &&
                !(walletData.getTimeCardInfo() != null && walletData.getTimeCardInfo().isOn()) &&
                !(walletData.getExperienceCardInfo() != null && walletData.getExperienceCardInfo().isOn())) {
            // Lack needs both time balances at zero or below and neither card on. A null card
            // counts as off.
            leftTimeState.set(ELeftTimeState.Lack);
        } else {
            leftTimeState.set(ELeftTimeState.Enough);
        }

        return leftTimeState.get().getValue() == ELeftTimeState.Enough;
    }

    private void clearFetchMessageTimer() {

        // A cancelled java.util.Timer cannot be scheduled again, so the field is cleared and the
        // next fetch builds a new Timer.
        if (mFetchMessageTimer == null) {
            return;
        }
        mFetchMessageTimer.cancel();
        mFetchMessageTimer = null;
    }

    private Timer mFetchMessageTimer;

    private void fetchServerMessagePeriodically() {
        if (mFetchMessageTimer != null) {
            return;
        }
        mFetchMessageTimer = new Timer();
        // Runs at once and then every FetchMessagePeriod milliseconds from the remote config, on
        // the Timer's own background thread rather than the main thread.
        mFetchMessageTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 会在其他线程运行，可能空值
                if (!RemoteDataSource.isReady()) {
                    // A tick that finds the remote source not ready is skipped without a retry;
                    // the next tick tries again.
                    return;
                }

                RetrofitFactory.Subscribe(RemoteDataSource.getService().fetchMessage(), new RetrofitObserver<FetchMessageResponse>() {

                    @Override
                    protected void onSuccess(FetchMessageResponse response) {
                        // 可能为空
                        List<ServerMessageBean> data = response.getData();
                        if (data == null) {
                            // Null data goes through onFail, which only logs it, so the screen is
                            // not notified.
                            onFail(new HttpErrorBean(mContext.getString(R.string.dialogTips_content_http_null_data)));
                            return;
                        }

                        // Each message is stored, acknowledged by its seqNo and then followed by
                        // one processServerMessage call, which pops one stored message per loop
                        // pass.
                        for (ServerMessageBean bean : data) {
                            AppDataSource.getInstance().saveServerMessage(bean); // 存起来

                            ackServerMessage(bean.getSeqNo());
                            processServerMessage();
                        }
                    }

                    @Override
                    protected void onFail(HttpErrorBean httpErrorBean) {
                        Log.e("knight", "fetchServerMessagePeriodically fail: " + httpErrorBean);
                    }
                });
            }
        }, 0, ConfigDataSource.getRemoteConfig().FetchMessagePeriod);
    }

    /**
     * Fire-and-forget acknowledgement; success is ignored and only a failure is published to
     * mHttpErrorBean for the view.
     */
    private void ackServerMessage(int seqNo) {
        if (!RemoteDataSource.isReady()) {
            return;
        }

        // 不关心返回结果,但记录失败结果
        RetrofitFactory.Subscribe(RemoteDataSource.getService().ackMessage(seqNo), new RetrofitObserver<BaseResponse>() {

            @Override
            protected void onSuccess(BaseResponse response) {
            }

            @Override
            protected void onFail(HttpErrorBean httpErrorBean) {
                mHttpErrorBean.set(httpErrorBean);
            }
        });
    }
    /**
     * Runs only when the remote source is ready and the notice type is "webView". It sends the
     * configured notice URL, the device id, the SDK channel id as a string, the app channel id and
     * "1"; the bluePoint flag drives the red dot, and failures are ignored.
     */
    public void callNoticePoint() {
        if (!RemoteDataSource.isReady()) {
            return;
        }
        if(!"webView".equals(Constant.cloudGameConfig.noticeType)) {
            return;
        }
        RetrofitFactory.Subscribe(RemoteDataSource.getService().calNoticePoint(
                Constant.cloudGameConfig.noticeConfigUrl,
                LocalDataSource.getInstance().getDeviceId(),
                KrImp.getInstance().getChannelInfo().getChannelId() + "",
                Constant.cloudGameConfig.appChannelId,
                "1"), new RetrofitObserver<NoticePointResponse>() {
            @Override
            protected void onSuccess(NoticePointResponse response) {
               bShowNoticeRed.set(response.getData().bluePoint);
            }

            @Override
            protected void onFail(HttpErrorBean httpErrorBean) {
            }
        });
    }

    public void processServerMessage() {
        ServerMessageBean bean = AppDataSource.getInstance().popServerMessage();
        if (bean == null) {
            return;
        }

        // Types 2 and 3 are parsed as RewardBean and type 4 as PayResultBean; a popped message of
        // any other type is dropped with no effect.
        switch (bean.getDataType()) {
            case 2:
            case 3: {
                RewardBean data = JsonUtils.fromJson(bean.getData(), RewardBean.class);
                reward.set(data);
                // The wallet is re-queried so the minute fields catch up with the reward just
                // shown.
                queryWallet(); // 主动拉取钱包
            } break;
            case 4: {
                PayResultBean data = JsonUtils.fromJson(bean.getData(), PayResultBean.class);
                // A payment message that does not parse returns before refreshing the wallet.
                if (data == null) {
                    return;
                }
                int time = data.getTime();
                RewardBean rewardBean = null;
                // The time type picks which RewardBean slot receives the time: timeType 2 with
                // time 60 gives RewardBean(0, 60, 0). Other time types produce no reward, but the
                // wallet is still refreshed.
                switch (data.getTimeType()) {
                    case 1:
                        rewardBean = new RewardBean(time, 0, 0);
                        break;
                    case 2:
                        rewardBean = new RewardBean(0, time, 0);
                        break;
                    case 3:
                        rewardBean = new RewardBean(0, 0, time);
                        break;
                }

                if (rewardBean != null) {
                    reward.set(rewardBean);
                }

               queryWallet(); // 主动拉取钱包
            } break;
        }
    }

    /**
     * On success it stores the wallet on the server user and re-derives the left-time fields. The
     * result is dropped if the user was cleared while the request ran, and failures are published
     * to mHttpErrorBean.
     */
    public void queryWallet() {
        if (!RemoteDataSource.isReady()) {
            return;
        }

        RetrofitFactory.Subscribe(RemoteDataSource.getService().queryWallet(), new RetrofitObserver<QueryWalletResponse>() {
            @Override
            protected void onSuccess(QueryWalletResponse response) {
                if (AppDataSource.getInstance().isServerUserEmpty()) {
                    return;
                }

                AppDataSource.getInstance().getServerUser().setWalletData(response.getData());
                updateLeftTime();
            }

            @Override
            protected void onFail(HttpErrorBean httpErrorBean) {
               mHttpErrorBean.set(httpErrorBean);
            }

        });
    }

    public void queryGoods() {
        PlatformDataSource.ReChargeConfig reChargeConfig = PlatformDataSource.getInstance().getPlatformConfig().rechargeConfig;
        // The toast shows only when a recharge config exists and both shops are disabled; a null
        // config goes on to the request.
        if (reChargeConfig != null && !reChargeConfig.cloudShop.enable && !reChargeConfig.gameShop.enable) {
            Toast.makeText(mContext, R.string.function_not_support, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!RemoteDataSource.isReady()) {
            return;
        }

        // Because bLoading is reset only in onFinally, this check lets at most one goods request
        // run at a time when setDifferent reports that nothing changed.
        if (!bLoading.setDifferent(true)) {
            return;
        }

        RetrofitFactory.Subscribe(RemoteDataSource.getService().queryGoods(), new RetrofitObserver<QueryGoodsResponse>() {
            @Override
            protected void onSuccess(QueryGoodsResponse response) {
                QueryGoodsResponse.QueryGoodsData data = response.getData();
                if (data == null) {
                    onFail(new HttpErrorBean(mContext.getString(R.string.dialogTips_content_http_null_data)));
                    return;
                }

                String goodsMd5 = data.getDataMd5();
                // The goods MD5 is stored before the lists are built, so it is kept even if
                // building the dialog data fails later.
                AppDataSource.getInstance().setGoodsMd5(goodsMd5);

                // A raw list of two lists: index 0 holds category 1 products and index 1 holds
                // category 0 products. Products of any other category are left out.
                ArrayList lGoods = new ArrayList<>();
                lGoods.add(new ListWrapper<>(data.getProducts()).filter(bean -> bean.getCategory() == 1).toArrayList());
                lGoods.add(new ListWrapper<>(data.getProducts()).filter(bean -> bean.getCategory() == 0).toArrayList());

                DialogGoodsData goodsData = new DialogGoodsData(lGoods, data.getMonthCardExpireDay());
                mGoodsData.set(goodsData);
            }

            @Override
            protected void onFail(HttpErrorBean httpErrorBean) {
                mHttpErrorBean.set(httpErrorBean);
            }

            // 在 onSuccess()/onFail() 之后调用
            @Override
            protected void onFinally() {
                bLoading.set(false);
            }

        });
    }

    public void onClickBtnNotice(View view) {
        KuroSdkManager.openNotice();
    }

    // 启动客服功能
    public void onClickBtnService(View view) {
        KuroSdkManager.openCustomerServiceInApp(true);
    }

    public void onClickBtnScan(View view) {
        // Assumes the clicked view's context is an Activity. The scan starts only when the SDK
        // reports that QR scanning is available, and the flag is logged either way.
        Activity myActivity = (Activity) view.getContext();
        boolean isScanQRCode = KrImp.getInstance().isScanQRCode();
        if (isScanQRCode) {
            KrImp.getInstance().scanQRCode(myActivity);
        }
        Log.i("ToolFragment", "isScanQRCode: " + isScanQRCode);
    }

    public void onClickBtnExit() {
        bExitClicked.set(true);
    }

    public void onClickBtnCard() {
        // Sets newShopRedClick and then runs the same goods query as the charge button.
        newShopRedClick.set(true); // 消除红点
        queryGoods();
    }

    public void onClickBtnCharge() {
        queryGoods();
    }
}
