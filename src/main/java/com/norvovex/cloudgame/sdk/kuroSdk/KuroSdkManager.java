/*
 * Wraps the KrImp SDK singleton in one shared manager. initKrImp starts SDK initialisation once
 * the user has agreed to the protocol. On success, doAfterInit runs any login or notice setup
 * queued while initialisation was pending, then installs the SDK-wide login, logout and kick
 * listeners. Login results go to a single one-shot listener, while logout results fan out to a set
 * of registered listeners whose removal is deferred during notification. Static helpers open
 * notices, the user centre, web views, external URLs and customer service, filling URLs with
 * device, channel and token values and getting a session key before customer service opens.
 */
package com.norvovex.cloudgame.sdk.kuroSdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.igexin.sdk.PushManager;
import com.kr.android.core.api.KrImp;
import com.kr.android.core.listener.IInitListener;
import com.kr.android.core.listener.IKickListener;
import com.kr.android.core.listener.ILoginListener;
import com.kr.android.core.listener.ILogoutListener;
import com.kr.android.core.listener.IOpenPostWebViewListener;
import com.kr.android.core.listener.IinitializePostWebViewListener;
import com.kr.android.core.model.CustomerServiceParams;
import com.kr.android.core.model.user.RoleInfo;
import com.kr.android.core.model.user.UserInfo;
import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.dataSource.AppDataSource;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.dataSource.KrSdkDataSource;
import com.norvovex.cloudgame.dataSource.LocalDataSource;
import com.norvovex.cloudgame.dataSource.RemoteDataSource;
import com.norvovex.cloudgame.define.Constant;
import com.norvovex.cloudgame.define.bean.ServerUserBean;
import com.norvovex.cloudgame.retrofit.RetrofitFactory;
import com.norvovex.cloudgame.retrofit.RetrofitObserver;
import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;
import com.norvovex.cloudgame.retrofit.response.QueryEnterGameBeginTimeResponse;
import com.norvovex.cloudgame.utils.JsonUtils;
import com.norvovex.cloudgame.utils.UrlUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public class KuroSdkManager {
    private final static String TAG = KuroSdkManager.class.getSimpleName();
    /**
     * Created eagerly, so every init state and listener field below lives on this one instance.
     */
    private static final KuroSdkManager sInstance = new KuroSdkManager();
    enum InitState
    {
        Default,
        Initing,
        Inited
    }
    /**
     * Goes from Default to Initing in initKrImp, to Inited on SDK success, and back to Default on
     * failure so a later initKrImp retries. login and initNotice queue their work unless the state
     * is Inited.
     */
    private InitState mKrImpInitState = InitState.Default;
    /**
     * Pending login action set by login while the SDK is not yet initialised, then run and cleared
     * once in doAfterInit. A second login before init replaces it, so only the latest one is kept.
     */
    private InitCallBack mInitCallback;
    /**
     * Pending notice setup from initNotice, run once after init and then cleared, the same way as
     * mInitCallback.
     */
    private InitCallBack mInitPostAfterInit;
    /**
     * One-shot login listener: the first of success, failure or cancel is forwarded and the field
     * is then nulled. Later SDK login events with no new login call are only logged.
     */
    private ILoginListener mLoginCallback;
    private INoticeRedCallBack mNoticeRed;
    private Set<ILogoutListener> mLogoutCallbacks = new HashSet<>();
    /**
     * True only while the SDK logout listener iterates mLogoutCallbacks; removeLogoutCallback
     * reads it to choose between removing now and deferring.
     */
    private boolean bLogoutCallbacksIllegal = false;
    /**
     * Listeners whose removal was requested during iteration; validateLogoutCallback removes them
     * after the loop and then empties this set.
     */
    private Set<ILogoutListener> mLogoutCallbacksIllegal = new HashSet<>();

    private KuroSdkManager() {}
    public static KuroSdkManager getInstance()
    {
        return sInstance;
    }

    /**
     * Only applies a font path when the config gives a non-empty one; the SDK itself is started
     * later by initKrImp.
     */
    public void init(Application application)
    {
        Log.i("knight krsdk", "init");

        if (!TextUtils.isEmpty(Constant.cloudGameConfig.fontPath))
        {
            KrImp.getInstance().setFontPath(1, Constant.cloudGameConfig.fontPath);
        }
    }

    public void initKrImp(Context context)
    {
    	// Nothing is initialised until the SDK reports protocol agreement. Calls made before that
    	// leave the state at Default, and any queued login stays pending until a later call
    	// succeeds.
    	boolean bAgreeProtocol = KrImp.getInstance().getIsAgreeProtocol(context);
    	if (!bAgreeProtocol)
    	{
    		return;
    	}
        // Only the Inited state returns early; a call made while Initing goes on and registers a
        // fresh init listener.
        if (mKrImpInitState == InitState.Inited)
        {
            return;
        }
        mKrImpInitState = InitState.Initing;
        Log.i("knight krsdk", "KrImp Initing");

        // The push service is started only when the config enables it, and before the SDK init
        // call.
        if(Constant.cloudGameConfig.gt.enable){
            PushManager.getInstance().preInit(context);
            PushManager.getInstance().initialize(context);
        }
        // The listener is set before init so that the SDK's success or failure report reaches it.
        KrImp.getInstance().setInitListener(new IInitListener() {
            @Override
            public void onSuccess()
            {
                mKrImpInitState = InitState.Inited;
                Log.i("knight krsdk", "KrImp Inited");

                // The Handler is bound to the looper of the thread running onSuccess, so
                // doAfterInit runs there 10 ms later, after this callback has returned.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doAfterInit();
                    }
                }, 10);
            }

            @Override
            public void onFailed(String msg)
            {
                // Resetting to Default lets a later initKrImp try again; queued callbacks are kept
                // for that attempt.
                mKrImpInitState = InitState.Default;
                Log.i("knight krsdk", "KrImp Inited fail");
            }
        });
        KrImp.getInstance().init(context);
    }

    /**
     * Runs the queued login first, then the queued notice setup, then installs the SDK listeners.
     * Each queued callback is nulled after it runs, so it fires at most once.
     */
    private void doAfterInit()
    {
        Log.i("knight krsdk", "doInit");

        if (mInitCallback != null)
        {
            mInitCallback.onSuccess();
            mInitCallback = null;
        }
        if (mInitPostAfterInit != null)
        {
            mInitPostAfterInit.onSuccess();
            mInitPostAfterInit = null;
        }

        KrImp.getInstance().setLoginListener(new ILoginListener() {
            @Override
            public void onSuccess(UserInfo info) {
                Log.i("knight krsdk", "Login onSuccess");
                // Registers the logged-in user's uid as the role id with the SDK before the caller
                // is told of success.
                updateRoleInfo(info);
                if (mLoginCallback != null)
                {
                    mLoginCallback.onSuccess(info);
                    mLoginCallback = null;
                }
            }

            @Override
            public void onFailed(String msg) {
                Log.i("knight krsdk", "Login onFailed");
                if (mLoginCallback != null)
                {
                    mLoginCallback.onFailed(msg);
                    mLoginCallback = null;
                }
            }

            @Override
            public void onCancel() {
                Log.i("knight krsdk", "Login onCancel");
                if (mLoginCallback != null)
                {
                    mLoginCallback.onCancel();
                    mLoginCallback = null;
                }
            }
        });

        KrImp.getInstance().setLogoutListener(new ILogoutListener() {
            @Override
            public void onSuccess() {
                Log.e("knight krsdk", "logout suc");

                // Brackets the loop so listeners may remove themselves from inside onSuccess;
                // their removals are applied by validateLogoutCallback once the flag is lowered.
                bLogoutCallbacksIllegal = true;
                for (ILogoutListener listener : mLogoutCallbacks)
                {
                    listener.onSuccess();
                }
                bLogoutCallbacksIllegal = false;
                validateLogoutCallback();
            }

            @Override
            public void onFailed(String msg) {
                Log.e("knight krsdk", "logout fail");

                // Same bracketing as the success path, so removals made during failure
                // notification are also deferred.
                bLogoutCallbacksIllegal = true;
                for (ILogoutListener listener : mLogoutCallbacks)
                {
                    listener.onFailed(msg);
                }
                bLogoutCallbacksIllegal = false;
                validateLogoutCallback();
            }
        });
        KrImp.getInstance().setKickListener(new IKickListener() {
            @Override
            public void onKick(int code, String msg) {
                Log.i("knight krsdk", "kick, code: " + code + ", msg:" +msg);
                // Code 0 is answered with result "1", and any other code with "-1".
                if (code == 0) {
                    KrImp.getInstance().notifyKickResult("1");
                } else {
                    KrImp.getInstance().notifyKickResult("-1");
                }
            }
        });
    }

    /**
     * Only the role id is filled in, taken from the logged-in user's uid.
     */
    private void updateRoleInfo(UserInfo userInfo)
    {
        RoleInfo info = new RoleInfo();
        info.setRoleId(userInfo.getUid());
        KrImp.getInstance().updateRoleInfo(info, 1);
    }

    /**
     * Sends the notice setup as JSON, with a fixed language and the server id and notice URLs from
     * remote config; the SDK's reply drives the red-dot callback.
     */
    private void doInitPostWebView()
    {
        InitNoticeParam initParam = new InitNoticeParam();
        initParam.language = "zh-Hans";
        initParam.serverId = ConfigDataSource.getRemoteConfig().ServerId;
        initParam.cdn = ConfigDataSource.getRemoteConfig().NoticeUrls;
        String param = JsonUtils.toJson(initParam);
        Log.i("knight", "初始化公告， param: " + param);
        KrImp.getInstance().initializePostWebView(param, new IinitializePostWebViewListener() {
            @Override
            public void onPostWebViewData(int ret, String msg) {
                // A non-zero ret is logged and dropped, so mNoticeRed hears nothing for that
                // reply.
                if (ret != 0)
                {
                    Log.e("knight", "公告红点回调失败， code:" + ret);
                    return;
                }
                Log.i("knight", "公告红点回调， data:" + msg);
                try {
                    JSONObject result = new JSONObject(msg);
                    // A reply without a boolean showRed throws and the exception is only printed.
                    // Otherwise the raw message and then the flag go to mNoticeRed, if one is set.
                    boolean bShowRed = result.getBoolean("showRed");
                    if (mNoticeRed != null)
                    {
                        mNoticeRed.onMsg(msg);
                        mNoticeRed.onChange(bShowRed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Static pass-through, so configuration changes can be forwarded without going through the
     * singleton.
     */
    public static void onConfigurationChanged(Context context, Configuration newConfig) {
        KrImp.getInstance().onConfigurationChanged(context, newConfig);
    }

    /**
     * Stores cb as the one-shot listener, then logs in now if initialised or queues the login for
     * doAfterInit. cb replaces any listener left by an earlier login that has not finished.
     */
    public void login(final Context context, ILoginListener cb)
    {
        mLoginCallback = cb;
        if (mKrImpInitState == InitState.Inited)
        {
            KrImp.getInstance().login(context);
        }
        else
        {
            mInitCallback = new InitCallBack() {
                @Override
                public void onSuccess() {
                    KrImp.getInstance().login(context);
                }
            };
        }
    }

    /**
     * Set semantics: adding the same listener twice keeps one entry, and each entry is notified on
     * every logout until it is removed.
     */
    public void setLogoutCallback(ILogoutListener listener)
    {
        mLogoutCallbacks.add(listener);
    }
    public void removeLogoutCallback(ILogoutListener listener)
    {
        // While the listeners are being notified, removal is deferred to avoid modifying the set during iteration
        if (bLogoutCallbacksIllegal)
        {
            mLogoutCallbacksIllegal.add(listener);
        }
        else
        {
            mLogoutCallbacks.remove(listener);
        }
    }
    /**
     * Called after each notification loop to apply the removals deferred by removeLogoutCallback.
     */
    private void validateLogoutCallback()
    {
        for (ILogoutListener listener : mLogoutCallbacksIllegal)
        {
            mLogoutCallbacks.remove(listener);
        }
        mLogoutCallbacksIllegal.clear();
    }

    /**
     * Same queueing as login: runs the notice setup now if initialised, otherwise after init. A
     * newer red callback replaces the old one.
     */
    public void initNotice(INoticeRedCallBack red)
    {
        mNoticeRed = red;

        if (mKrImpInitState == InitState.Inited)
        {
            doInitPostWebView();
        }
        else
        {
            mInitPostAfterInit = new InitCallBack() {
                @Override
                public void onSuccess() {
                    doInitPostWebView();
                }
            };
        }
    }

    /**
     * Needs a logged-in server user. With noticeType webView it opens the first remote notice URL
     * with its placeholders filled; otherwise it asks the SDK to open its notice view for the
     * user's trimmed id.
     */
    public static void openNotice()
    {
        if (AppDataSource.getInstance().isServerUserEmpty())
        {
            Log.e("knight", "公告不可用");
            return;
        }

        if (Constant.cloudGameConfig.noticeType.equals("webView"))
        {
            List<String> urls = ConfigDataSource.getRemoteConfig().NoticeUrls;
            // The remote config must be ready and its first URL must exist and be non-empty; any
            // later URLs are ignored.
            if (!ConfigDataSource.isRemoteConfigReady() || urls == null || urls.isEmpty() || TextUtils.isEmpty(urls.get(0))) {
                Log.e(TAG, "远端配置拉取失败，无有效公告Url配置");
                return;
            }
            String formatUrl = formatNoticeUrl(urls.get(0));
            // Opens with an empty title, landscape and transparent; openWebView then appends the
            // common query.
            OpenWebViewParam param = new OpenWebViewParam("", formatUrl, true, true);
            openWebView(param);
            return;
        }

        OpenNoticeParam param = new OpenNoticeParam();
        param.language = "zh-Hans";
        param.type = "cn";
        param.playerId = AppDataSource.getInstance().getServerUser().getUniqueIdTrim();
        String json = JsonUtils.toJson(param);
        Log.i("knight", "打开公告， param: " + json);
        KrImp.getInstance().openPostWebView(json, new IOpenPostWebViewListener() {
            @Override
            public void onPostWebViewData(int ret, String msg) {
                if (ret == 0)
                {
                    Log.d("knight", "打开公告成功");
                }
                else
                {
                    Log.d("knight", "打开公告失败, code: " + ret);
                }
            }
        });
    }

    /**
     * Replaces the ${deviceId}, ${appChannelId}, ${channelId}, ${platform} and ${xToken}
     * placeholders. For example, "?d=${deviceId}&p=${platform}" becomes "?d=<device id>&p=1". The
     * token is URL-encoded so it stays a single query value, and it becomes empty when there is no
     * server user.
     */
    private static String formatNoticeUrl(String url)
    {
        ServerUserBean serverUserBean = AppDataSource.getInstance().getServerUser();
        return url.replace("${deviceId}", LocalDataSource.getInstance().getDeviceId())
                .replace("${appChannelId}", Constant.cloudGameConfig.appChannelId)
                .replace("${channelId}", KrImp.getInstance().getChannelInfo().getChannelId() + "")
                .replace("${platform}", "1")
                .replace("${xToken}", serverUserBean != null ? URLEncoder.encode(serverUserBean.getToken()) : "");
    }

    public static void openUserCenter()
    {
        if (!KrImp.getInstance().isUserCenterAvailable())
        {
            Log.e("knight", "sdk账号中心不可用");
            return;
        }
        KrImp.getInstance().showUserCenter();
    }

    public static void openWebView(OpenWebViewParam param)
    {
        KrImp.getInstance().openWebView(param.title, addCommonQuery(param.url), param.isLandscape, param.transparent, param.webAccelerated);
    }

    /**
     * Appends client_entry=1 plus the package and channel ids from the SDK config. Empty input is
     * returned unchanged, and if the built URL fails the validity check the undecorated URL is
     * returned instead.
     */
    private static String addCommonQuery(String url)
    {
        if(TextUtils.isEmpty(url)){
            return url;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("client_entry", "1");
        String packageId_cloud = KrSdkDataSource.getInstance(MyApplication.Instance).getConfigValue("KR_PKG_ID");
        map.put("packageId_cloud", packageId_cloud);
        String channelId_cloud = KrSdkDataSource.getInstance(MyApplication.Instance).getConfigValue("KR_CHANNEL_ID");
        map.put("channelId_cloud", channelId_cloud);

        String builtUrl = UrlUtils.appendMultipleParameters(url, map);

        if(URLUtil.isValidUrl(builtUrl)){
            return builtUrl;
        } else {
            return url;
        }
    }

    /**
     * Opens the URL without the common query.
     */
    public static void openUrl(String url)
    {
        openUrl(url, false);
    }

    /**
     * Null or empty URLs are logged and ignored.
     */
    public static void openUrl(String url, boolean addCommonParam)
    {
        if (url == null || url.isEmpty())
        {
            Log.e("knight", "打开外部网页，Url为空");
            return;
        }

        KrImp.getInstance().openURL(addCommonParam ? addCommonQuery(url) : url);
    }

    /**
     * Parameters passed in from the game always go through a fresh session-key check
     * (skipSessionFetch is false).
     */
    public static void openCustomerServiceInGame(OpenCustomerServiceParam param)
    {
        CustomerServiceParams sdkParam = param.toSdkCustomerServiceParams();
        openCustomerService(sdkParam,false);
    }

    /**
     * Requires a server user. Builds parameters for a logged-in, landscape session, using the
     * user's trimmed id as the role id and the remote server id.
     */
    public static void openCustomerServiceInApp(boolean skipSessionFetch)
    {
        if (AppDataSource.getInstance().isServerUserEmpty())
        {
            Log.e("knight", "客服不可用");
            return;
        }

        CustomerServiceParams param = new CustomerServiceParams();
        param.setIsLogin(1);
        param.setFrom(2);
        param.setIsLandscape(true);
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRoleId(AppDataSource.getInstance().getServerUser().getUniqueIdTrim());
        roleInfo.setServerId(ConfigDataSource.getRemoteConfig().ServerId);
        param.setRoleInfo(roleInfo);
        openCustomerService(param, skipSessionFetch);
    }

    /**
     * Customer service opens only once refreshSessionKey delivers a key, which is sent as a single
     * SessionId entry in the extends JSON. If no key is delivered, the view never opens.
     */
    private static void openCustomerService(CustomerServiceParams param, boolean skipSessionFetch)
    {
        if (!KrImp.getInstance().isCustomerServiceAvailable())
        {
            Log.e("knight", "sdk客服不可用");
            return;
        }
        refreshSessionKey(skipSessionFetch, sessionId -> {
            CustomerServiceExtendsInfo extendsInfo = new CustomerServiceExtendsInfo();
            extendsInfo.data.add(new CustomerServiceExtendsInfo.ExtendsData("SessionId", sessionId, "SessionId"));
            param.setExtendsInfo(JsonUtils.toJson(extendsInfo));
            Log.i("knight", "打开客服, param: " + JsonUtils.toJson(param));
            KrImp.getInstance().showCustomerService(param);
            return true;
        });
    }

    /**
     * When skipSessionFetch is true, the stored key is used, or "Empty" if there is none, and no
     * request is made. Otherwise an empty or "Empty" stored key triggers a fetch, and the fetched
     * key is cached before use. If the remote source is not ready, the request fails, or the key
     * comes back empty, result is never invoked; a failed request is logged. The Boolean returned
     * by result is not used here.
     */
    private static void refreshSessionKey(boolean skipSessionFetch, Function1<String, Boolean> result) {
        String sessionKey = LocalDataSource.getInstance().getSessionKey();
        if (skipSessionFetch) {
            result.invoke(TextUtils.isEmpty(sessionKey) ?  "Empty" : sessionKey);
            return;
        }

        if (TextUtils.isEmpty(sessionKey) || Objects.equals(sessionKey, "Empty")) {
            if (!RemoteDataSource.isReady()) {
                return;
            }
            RetrofitFactory.Subscribe(RemoteDataSource.getService().queryEnterGameBeginTime(), new RetrofitObserver<QueryEnterGameBeginTimeResponse>() {
                @Override
                protected void onSuccess(QueryEnterGameBeginTimeResponse queryEnterGameBeginTimeResponse) {
                    // Caching the fetched key lets later calls skip the request.
                    if (!TextUtils.isEmpty(queryEnterGameBeginTimeResponse.getData().getSessionKey())) {
                        LocalDataSource.getInstance().setSessionKey(queryEnterGameBeginTimeResponse.getData().getSessionKey());
                        result.invoke(queryEnterGameBeginTimeResponse.getData().getSessionKey());
                    }
                }

                @Override
                protected void onFail(HttpErrorBean httpErrorBean) {
                    Log.e(TAG, "session key request failed: " + httpErrorBean.getCode() + ", " + httpErrorBean.getMsg());
                }
            });
        } else {
            result.invoke(sessionKey);
        }
    }

    /**
     * Serialized to JSON for initializePostWebView; cdn starts as an empty list rather than null.
     */
    public static class InitNoticeParam
    {
        public String language;
        public ArrayList<String> cdn;
        public String serverId;

        public InitNoticeParam()
        {
            cdn = new ArrayList<>();
        }
    }

    /**
     * Serialized to JSON for openPostWebView.
     */
    public static class OpenNoticeParam
    {
        public String language;
        public String type;
        public String playerId;
    }

    /**
     * Serialized by JsonUtils into the customer service extends info, as a list of key, value and
     * label entries.
     */
    public static class CustomerServiceExtendsInfo
    {
        public ArrayList<ExtendsData> data;

        public CustomerServiceExtendsInfo()
        {
            data = new ArrayList<>();
        }

        public static class ExtendsData
        {
            public String key;
            public String value;
            public String label;

            public ExtendsData(String key, String value, String label)
            {
                this.key = key;
                this.value = value;
                this.label = label;
            }
        }
    }
}
