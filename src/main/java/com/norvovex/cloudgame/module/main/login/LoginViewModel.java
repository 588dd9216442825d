/*
 * Runs the startup checks and the sign-in for the login page. onInit fetches the remote config
 * first. On success it builds the server client, then checks maintenance, then the app version.
 * Only the version check can set bCanLogin. onClickLogin then runs the SDK login and, on success,
 * the server login. Results reach the view only through the public ViewModelData fields, and the
 * private flags keep one tap to one sign-in.
 */
package com.norvovex.cloudgame.module.main.login;

import android.text.TextUtils;
import android.util.Log;

import com.kr.android.core.listener.ILoginListener;
import com.kr.android.core.model.user.UserInfo;
import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.architecture.viewModel.BaseViewModel;
import com.norvovex.cloudgame.architecture.viewModel.ViewModelData;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.dataSource.KrSdkDataSource;
import com.norvovex.cloudgame.dataSource.LocalDataSource;
import com.norvovex.cloudgame.dataSource.RemoteDataSource;
import com.norvovex.cloudgame.define.Interface.IFetchRemoteConfig;
import com.norvovex.cloudgame.define.bean.MaintainConfig;
import com.norvovex.cloudgame.define.bean.OpUpdateInfoConfig;
import com.norvovex.cloudgame.define.bean.RemoteConfig;
import com.norvovex.cloudgame.define.bean.SdkUserBean;
import com.norvovex.cloudgame.define.bean.ServerUserBean;
import com.norvovex.cloudgame.define.bean.UpdateVersionBean;
import com.norvovex.cloudgame.retrofit.RetrofitFactory;
import com.norvovex.cloudgame.retrofit.RetrofitObserver;
import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;
import com.norvovex.cloudgame.retrofit.response.LoginResponse;
import com.norvovex.cloudgame.sdk.kuroSdk.KuroSdkManager;
import com.norvovex.cloudgame.utils.VersionUtil;

/**
 * Backs the login page. On init it fetches the remote config, starts the server client, then
 * checks maintenance and the app version; only after those may the button sign in: SDK login, then
 * server login. The view observes these ViewModelData fields to show dialogs and to hand over to
 * the hub.
 */
public class LoginViewModel extends BaseViewModel {

    /**
     * Set only to true, when every CDN url fails. The view shows the retry dialog for it.
     */
    public ViewModelData<Boolean> bConfigFail = new ViewModelData<>();
    /**
     * Set when the check finds a maintenance window open, and again on each login tap while
     * mMaintaining is held.
     */
    public ViewModelData<MaintainConfig> mMaintainConfig = new ViewModelData<>();
    /**
     * Holds either a forced bean (true with empty texts) or an optional prompt (false with title,
     * content and url).
     */
    public ViewModelData<UpdateVersionBean> mUpdateVersion = new ViewModelData<>();
    /**
     * Set only by loginServer's onFail, which covers a server error code, an HTTP or transport
     * error, or empty data.
     */
    public ViewModelData<HttpErrorBean> mHttpErrorBean = new ViewModelData<>();
    /**
     * Becomes true once the server user is stored, and the view then replaces the page with the
     * hub.
     */
    public ViewModelData<Boolean> bLoginSuccess = new ViewModelData<>(false);

    // Set once the config is in and neither maintenance nor a forced update stops sign-in.
    private boolean bCanLogin = false;
    // A maintenance window holding now; the button shows it again instead of signing in.
    private MaintainConfig mMaintaining;
    // True from the button tap until the SDK or the server answers, so one tap signs in once.
    private boolean bLogining = false;

    @Override
    protected void onInit() {
        // Every later step hangs off this fetch's callbacks. Nothing else starts the chain except
        // retryFetchConfig.
        fetchConfig();
    }

    /**
     * Runs over the CDN urls with failover; when every url fails, bConfigFail asks the view for
     * the retry dialog.
     */
    private void fetchConfig() {
        ConfigDataSource.fetchConfig(mContext, new IFetchRemoteConfig<RemoteConfig>() {
            @Override
            public void onSuccess(RemoteConfig remoteConfig) {
                Log.i("knight login", "remote config ready, server: " + remoteConfig.ServerUrl);
                // The server client is built only after the config arrives. This makes sure it
                // exists before loginServer can run, because bCanLogin is set further down this
                // same chain.
                RemoteDataSource.initService();
                checkMaintain();
            }

            @Override
            public void onFail() {
                Log.e("knight login", "remote config fail on every cdn url");
                // bCanLogin stays false, so login taps do nothing until a retry succeeds.
                bConfigFail.set(true);
            }
        });
    }

    /**
     * The retry dialog's button: the fetch starts again from the first CDN url.
     */
    public void retryFetchConfig() {
        ConfigDataSource.reset();
        fetchConfig();
    }

    /**
     * A maintenance window that holds the current time stops here. No maintenance config (none
     * listed, or every url failing) lets sign-in go on.
     */
    private void checkMaintain() {
        ConfigDataSource.fetchMaintainConfig(new IFetchRemoteConfig<MaintainConfig>() {
            @Override
            public void onSuccess(MaintainConfig config) {
                long now = System.currentTimeMillis();
                // The window includes startTimeMs and excludes endTimeMs. With start 1000 and end
                // 2000, now = 1999 blocks sign-in and now = 2000 goes on to checkVersion.
                if (config != null && now >= config.startTimeMs && now < config.endTimeMs) {
                    Log.i("knight login", "maintaining until " + config.endTimeMs);
                    // Nothing in this class clears this field, so every later tap shows the dialog
                    // again for the life of this view model.
                    mMaintaining = config;
                    mMaintainConfig.set(config);
                    return;
                }
                checkVersion();
            }

            @Override
            public void onFail() {
                checkVersion();
            }
        });
    }

    /**
     * Below FoUpdateVerAnd the update is forced and sign-in stops. Below OpUpdateVerAnd an optional
     * prompt shows, at most once per OpUpdateCD (milliseconds), and sign-in goes on.
     */
    private void checkVersion() {
        // This is read without a null check. It is reached only after fetchConfig succeeded.
        RemoteConfig remoteConfig = ConfigDataSource.getRemoteConfig();
        if (!TextUtils.isEmpty(remoteConfig.FoUpdateVerAnd) && VersionUtil.checkVersion(remoteConfig.FoUpdateVerAnd)) {
            Log.i("knight login", "forced update to " + remoteConfig.FoUpdateVerAnd);
            // The return leaves bCanLogin false, so login taps are ignored while the forced update
            // stands.
            mUpdateVersion.set(new UpdateVersionBean(true, "", "", ""));
            return;
        }

        // This is set before the optional check, so an optional prompt, or its failure, never
        // blocks sign-in.
        bCanLogin = true;

        if (!TextUtils.isEmpty(remoteConfig.OpUpdateVerAnd) && VersionUtil.checkVersion(remoteConfig.OpUpdateVerAnd)) {
            long now = System.currentTimeMillis();
            // A missing OpUpdateCD counts as 0, so the prompt shows on every start while the
            // version is old.
            long cd = remoteConfig.OpUpdateCD == null ? 0 : remoteConfig.OpUpdateCD;
            // The last prompt time is stored locally. For example, if it was 1000, OpUpdateCD is
            // 60000 and now is 50000, then 49000 < 60000 and the prompt is skipped.
            if (now - LocalDataSource.getInstance().getOpUpdateShowTime() < cd) {
                return;
            }
            // The time is stored before the fetch, so a failed info fetch also starts the
            // cooldown.
            LocalDataSource.getInstance().setOpUpdateShowTime(now);
            fetchOpUpdateInfo();
        }
    }

    /**
     * Title and content come from the zh-Hans entry, the url from the entry of this package's
     * KR_PKG_ID. Whatever is missing is left empty, and AppVersionDialog falls back to its own.
     */
    private void fetchOpUpdateInfo() {
        ConfigDataSource.fetchOpUpdateInfoConfig(new IFetchRemoteConfig<OpUpdateInfoConfig>() {
            @Override
            public void onSuccess(OpUpdateInfoConfig config) {
                String title = "";
                String content = "";
                String url = "";
                if (config != null && config.languageConfig != null && config.languageConfig.zhHans != null) {
                    title = config.languageConfig.zhHans.title;
                    content = config.languageConfig.zhHans.content;
                }
                String packageId = KrSdkDataSource.getInstance(MyApplication.Instance).getConfigValue("KR_PKG_ID");
                if (config != null && config.packageConfig != null) {
                    for (OpUpdateInfoConfig.PackageConfig packageConfig : config.packageConfig) {
                        // TextUtils.equals copes with null ids. The first matching entry wins, and
                        // no match leaves url empty.
                        if (TextUtils.equals(packageConfig.packageId, packageId)) {
                            url = packageConfig.updateUrl;
                            break;
                        }
                    }
                }
                mUpdateVersion.set(new UpdateVersionBean(false, title, content, url));
            }

            @Override
            public void onFail() {
                // A failed info fetch still shows the optional prompt, with all fields empty.
                mUpdateVersion.set(new UpdateVersionBean(false, "", "", ""));
            }
        });
    }

    public void onClickLogin() {
        // Maintenance is checked before readiness, so a tap during maintenance always re-shows the
        // dialog rather than being silently ignored.
        if (mMaintaining != null) {
            mMaintainConfig.set(mMaintaining);
            return;
        }
        if (!bCanLogin || bLogining) {
            Log.i("knight login", "login not ready, canLogin: " + bCanLogin + ", logining: " + bLogining);
            return;
        }
        // Set before the SDK call, so taps made while the SDK or server is answering return at the
        // check above.
        bLogining = true;

        // The SDK is initialized again on every tap that gets this far, right before its login.
        KuroSdkManager.getInstance().initKrImp(mContext);
        KuroSdkManager.getInstance().login(mContext, new ILoginListener() {
            @Override
            public void onSuccess(UserInfo info) {
                Log.i("knight login", "sdk login suc, uid: " + info.getUid());
                // The SDK user, with this device's id, is stored before the server login. It stays
                // stored even if the server login then fails.
                SdkUserBean sdkUserBean = new SdkUserBean(info, LocalDataSource.getInstance().getDeviceId());
                AppDataSource.getInstance().setSdkUser(sdkUserBean);
                loginServer(sdkUserBean);
            }

            @Override
            public void onFailed(String msg) {
                Log.e("knight login", "sdk login fail: " + msg);
                // Clearing the flag lets the next tap try again. No dialog is shown for SDK
                // failures.
                bLogining = false;
            }

            @Override
            public void onCancel() {
                Log.i("knight login", "sdk login cancel");
                bLogining = false;
            }
        });
    }

    private void loginServer(SdkUserBean sdkUserBean) {
        RetrofitFactory.Subscribe(RemoteDataSource.getService().login(sdkUserBean), new RetrofitObserver<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse response) {
                ServerUserBean serverUserBean = response.getData();
                if (serverUserBean == null) {
                    // Empty data is turned into a failure and sent to mHttpErrorBean. onFinally
                    // still runs once afterwards, because RetrofitObserver calls it after
                    // onSuccess returns.
                    onFail(new HttpErrorBean(mContext.getString(R.string.dialogTips_content_http_null_data)));
                    return;
                }
                AppDataSource.getInstance().setServerUser(serverUserBean);
                // The server user is stored first, so the token interceptor in RetrofitFactory
                // sends it on every later server call.
                bLoginSuccess.set(true);
            }

            @Override
            protected void onFail(HttpErrorBean httpErrorBean) {
                mHttpErrorBean.set(httpErrorBean);
            }

            @Override
            protected void onFinally() {
                // This runs after both success and failure, which re-enables the button for
                // another attempt.
                bLogining = false;
            }
        });
    }
}
