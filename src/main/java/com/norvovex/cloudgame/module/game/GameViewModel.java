/*
 * Keeps the game screen's state in observable ViewModelData fields and fills them from the server.
 * onInit fetches the session straight away, and callers fetch the wallet and goods when they need
 * them. Each request returns early when RemoteDataSource is not ready. On success it posts its
 * result to its own field, and on failure it posts to mHttpErrorBean, so observers watch one field
 * for all errors. Successful answers are written to LocalDataSource and AppDataSource before the
 * field is set, so an observer woken by the field finds those stores already updated. The quality
 * and fps handlers save the chosen gear locally and then push the values derived from it to the
 * stream SDK.
 */
package com.norvovex.cloudgame.module.game;

import android.util.Log;
import android.widget.Toast;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.architecture.viewModel.BaseViewModel;
import com.norvovex.cloudgame.architecture.viewModel.ViewModelData;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.LocalDataSource;
import com.norvovex.cloudgame.dataSource.PlatformDataSource;
import com.norvovex.cloudgame.dataSource.RemoteDataSource;
import com.norvovex.cloudgame.define.Constant;
import com.norvovex.cloudgame.define.bean.WalletBean;
import com.norvovex.cloudgame.module.dialog.customDialog.purchase.DialogGoodsData;
import com.norvovex.cloudgame.retrofit.RetrofitFactory;
import com.norvovex.cloudgame.retrofit.RetrofitObserver;
import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;
import com.norvovex.cloudgame.retrofit.response.QueryEnterGameBeginTimeResponse;
import com.norvovex.cloudgame.retrofit.response.QueryGoodsResponse;
import com.norvovex.cloudgame.retrofit.response.QueryWalletResponse;
import com.norvovex.cloudgame.sdk.KRCloudSdk;
import com.norvovex.cloudgame.utils.ListWrapper;

import java.util.ArrayList;

/**
 * State of the game screen, shared with the settings panel (SettingFragment reads it as its
 * activity view model): the session and wallet from the server, the goods for the shop, the
 * network display settings and whether the stream supports super-resolution.
 */
public class GameViewModel extends BaseViewModel {
    /**
     * Set only by a successful queryEnterGameBeginTime; an answer without data leaves it
     * unchanged.
     */
    public ViewModelData<QueryEnterGameBeginTimeResponse.SessionInfoResponse> mSession = new ViewModelData<>();
    // The value posted is only a signal; readers take the wallet from the server user.
    public ViewModelData<WalletBean> mWallet = new ViewModelData<>();
    /**
     * Set once for each successful queryGoods; an answer without data goes to mHttpErrorBean
     * instead.
     */
    public ViewModelData<DialogGoodsData> mGoodsData = new ViewModelData<>();
    /**
     * Every failed request of this model lands here, and so does queryGoods's empty answer.
     */
    public ViewModelData<HttpErrorBean> mHttpErrorBean = new ViewModelData<>();
    /**
     * Seeded from LocalDataSource when the model is built, so the panel opens with the saved
     * choice.
     */
    public ViewModelData<Boolean> networkDisplayModeSwitch = new ViewModelData<>(LocalDataSource.getInstance().getNetworkDisplayModeSwitch());
    // Position of the checked child of the panel's network mode group.
    public ViewModelData<Integer> networkDisplayMode = new ViewModelData<>(LocalDataSource.getInstance().getNetworkDisplayMode());
    // Constant.NetworkDisplayModeFlag bits of the figures shown.
    public ViewModelData<Integer> networkDisplayModeFlag = new ViewModelData<>(LocalDataSource.getInstance().getNetworkDisplayModeFlag());
    // Whether the running stream supports super-resolution; false until it has started.
    public ViewModelData<Boolean> mSuperResolution = new ViewModelData<>(false);
    /**
     * Set before subscribing and cleared only in the observer's onFinally; until then every
     * further queryGoods call returns without sending a request.
     */
    private boolean bLoadingGoods = false;

    @Override
    protected void onInit() {
        // The session is the only data loaded eagerly.
        queryEnterGameBeginTime();
    }

    /**
     * The session of this game: its times for the panel, and its key, which the SDK customer
     * service sends along.
     */
    public void queryEnterGameBeginTime() {
        // Nothing is sent and no field changes, so observers get neither a value nor an error.
        if (!RemoteDataSource.isReady()) {
            return;
        }

        RetrofitFactory.Subscribe(RemoteDataSource.getService().queryEnterGameBeginTime(), new RetrofitObserver<QueryEnterGameBeginTimeResponse>() {
            @Override
            protected void onSuccess(QueryEnterGameBeginTimeResponse response) {
                QueryEnterGameBeginTimeResponse.SessionInfoResponse data = response.getData();
                // An answer without data is only logged: mSession keeps its old value and no error
                // is posted.
                if (data == null) {
                    Log.e("knight game", "queryEnterGameBeginTime: no data");
                    return;
                }
                // Stored before mSession is set, so an observer reacting to the session already
                // finds the key in LocalDataSource.
                LocalDataSource.getInstance().setSessionKey(data.getSessionKey());
                // A queued game's dispatch carries no pay type: the session's is recorded here.
                AppDataSource.getInstance().setPayType(data.getPayType());
                mSession.set(data);
            }

            @Override
            protected void onFail(HttpErrorBean httpErrorBean) {
                mHttpErrorBean.set(httpErrorBean);
            }
        });
    }

    public void queryWallet() {
        if (!RemoteDataSource.isReady()) {
            return;
        }

        RetrofitFactory.Subscribe(RemoteDataSource.getService().queryWallet(), new RetrofitObserver<QueryWalletResponse>() {
            @Override
            protected void onSuccess(QueryWalletResponse response) {
                // Discarded when the user logged out while the request was in flight.
                if (AppDataSource.getInstance().isServerUserEmpty()) {
                    return;
                }

                // Written to the server user before mWallet fires, so readers woken by the signal
                // see the new wallet.
                AppDataSource.getInstance().getServerUser().setWalletData(response.getData());
                mWallet.set(response.getData());
            }

            @Override
            protected void onFail(HttpErrorBean httpErrorBean) {
                mHttpErrorBean.set(httpErrorBean);
            }
        });
    }

    /**
     * Fetches the goods for the shop, as the hub does; the result arrives through mGoodsData. One
     * request at a time.
     */
    public void queryGoods() {
        // With no recharge config at all, the check below is skipped and the request goes ahead.
        PlatformDataSource.ReChargeConfig reChargeConfig = PlatformDataSource.getInstance().getPlatformConfig().rechargeConfig;
        // The toast shows only when both shops are disabled; one enabled shop is enough to
        // continue. This check comes before the readiness and loading checks, so the toast shows
        // even when no request could be sent.
        if (reChargeConfig != null && !reChargeConfig.cloudShop.enable && !reChargeConfig.gameShop.enable) {
            Toast.makeText(mContext, R.string.function_not_support, Toast.LENGTH_SHORT).show();
            return;
        }

        // A call made while a request is pending is dropped silently; the pending request's update
        // of mGoodsData serves it.
        if (!RemoteDataSource.isReady() || bLoadingGoods) {
            return;
        }
        bLoadingGoods = true;

        RetrofitFactory.Subscribe(RemoteDataSource.getService().queryGoods(), new RetrofitObserver<QueryGoodsResponse>() {
            @Override
            protected void onSuccess(QueryGoodsResponse response) {
                QueryGoodsResponse.QueryGoodsData data = response.getData();
                if (data == null) {
                    // Sends the empty answer down the failure path, so it reaches mHttpErrorBean
                    // like a network error.
                    onFail(new HttpErrorBean(mContext.getString(R.string.dialogTips_content_http_null_data)));
                    return;
                }

                // Stored app-wide before the goods are posted.
                AppDataSource.getInstance().setGoodsMd5(data.getDataMd5());

                // Index 0 holds category 1 products and index 1 category 0 products.
                ArrayList lGoods = new ArrayList<>();
                // Products of any other category appear in neither list. For example, products
                // with categories 1, 0 and 2 give [[first], [second]], and the third is dropped.
                lGoods.add(new ListWrapper<>(data.getProducts()).filter(bean -> bean.getCategory() == 1).toArrayList());
                lGoods.add(new ListWrapper<>(data.getProducts()).filter(bean -> bean.getCategory() == 0).toArrayList());

                // The month-card expiry day travels with the lists, so the dialog gets both in one
                // update.
                mGoodsData.set(new DialogGoodsData(lGoods, data.getMonthCardExpireDay()));
            }

            @Override
            protected void onFail(HttpErrorBean httpErrorBean) {
                mHttpErrorBean.set(httpErrorBean);
            }

            @Override
            protected void onFinally() {
                bLoadingGoods = false;
            }
        });
    }

    /**
     * index is the position of the checked quality button (-1 for a view outside the group). Only
     * a gear of Constant.WelinkConfig.bitRateRangeGear is stored and applied to the stream.
     */
    public void onCheckedChangedQuality(int index) {
        // Rejects -1 and any position past the gear list; with three gears, only 0 to 2 are
        // stored. A rejected index leaves both the stored gear and the stream untouched.
        if (index < 0 || index >= Constant.WelinkConfig.bitRateRangeGear.size()) {
            return;
        }
        LocalDataSource.getInstance().setQuality(index);
        // LocalDataSource derives the bit rate and range from the gear stored just above, so
        // storing has to come first.
        KRCloudSdk.getInstance(mContext).setBitRate(LocalDataSource.getInstance().getBitRate(), LocalDataSource.getInstance().getBitRateRange());
    }

    /**
     * index is the position of the checked fps button; only a gear of Constant.WelinkConfig.fps is
     * stored and applied.
     */
    public void onCheckedChangedFps(int index) {
        // Out-of-range positions change neither the stored gear nor the stream.
        if (index < 0 || index >= Constant.WelinkConfig.fps.size()) {
            return;
        }
        LocalDataSource.getInstance().setFpsGear(index);
        // The SDK gets the fps that LocalDataSource reads back for the stored gear, not the index
        // itself.
        KRCloudSdk.getInstance(mContext).setFps(LocalDataSource.getInstance().getFps());
    }
}
