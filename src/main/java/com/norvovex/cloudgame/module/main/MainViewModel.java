/*
 * Holds main-screen state (network status, background URL index and logout flags) and ties the
 * view model to the SDK's logout callback. onInit starts the background chain at index 0 and
 * registers the listener. onCleared logs out of the SDK and then unregisters the listener.
 */
package com.norvovex.cloudgame.module.main;

import android.util.Log;

import com.kr.android.core.api.KrImp;
import com.kr.android.core.listener.ILogoutListener;
import com.norvovex.cloudgame.architecture.viewModel.BaseViewModel;
import com.norvovex.cloudgame.architecture.viewModel.ViewModelData;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.network.NetworkManager;
import com.norvovex.cloudgame.sdk.kuroSdk.KuroSdkManager;

public class MainViewModel extends BaseViewModel {
    public ViewModelData<Boolean>                                bNetConnected   = new ViewModelData<>(true);
    public ViewModelData<Integer> bgCdnIndex = new ViewModelData<>(-1);
    public ViewModelData<Boolean> bLogout          = new ViewModelData<>(false);
    public ViewModelData<Boolean> bAfterSdkLogout  = new ViewModelData<>(false);

    private ILogoutListener mLogoutListener;

    public MainViewModel()
    {
        mLogoutListener = new ILogoutListener()
        {
            @Override
            public void onSuccess()
            {
                Log.i("knight krsdk", "logout suc, MainViewModel: " + bAfterSdkLogout.get().getValue());
                bAfterSdkLogout.setDifferent(true);
            }

            @Override
            public void onFailed(String errMsg)
            {
            }
        };
    }

    @Override
    protected void onInit() {
        downloadBg(0);
        Log.i("knight MainViewModel", "onInit");
        initSdkListener();
    }

    @Override
    protected void onCleared() {
        Log.i("knight krsdk", "logout MainViewModel");
        KrImp.getInstance().logout(mContext);
        KuroSdkManager.getInstance().removeLogoutCallback(mLogoutListener);
    }

    private void initSdkListener()
    {
        Log.i("knight krsdk", "initSdkListener MainViewModel");
        KuroSdkManager.getInstance().setLogoutCallback(mLogoutListener);
    }

    public void downloadBg(int index) {
        // An invalid index ends the fallback chain before the network check, leaving bNetConnected
        // unchanged. A valid index with no network also stops, but only after publishing false.
        if (!ConfigDataSource.isBgBaseUrlIndexValid(index))
            return;
        if (!checkNetwork())
            return;
        bgCdnIndex.set(index);
    }

    private boolean checkNetwork() {
        // Each call refreshes bNetConnected as a side effect, even when the caller then gives up.
        boolean isConnected = NetworkManager.getIsConnected();
        bNetConnected.set(isConnected);
        return isConnected;
    }
}
