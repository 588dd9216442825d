/*
 * Shows an app-update prompt built from an UpdateVersionBean and opens an update link when the
 * user confirms. Any empty title or text is replaced by a string resource. The bean's cantClose
 * flag sets the button label, whether a cancel button appears and whether the dialog can be
 * dismissed.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.kr.android.core.api.KrImp;
import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.dataSource.KrSdkDataSource;
import com.norvovex.cloudgame.define.bean.UpdateVersionBean;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;
import com.norvovex.cloudgame.utils.UrlUtils;

public class AppVersionDialog {
    public static void Show(FragmentActivity activity, UpdateVersionBean updateVersionBean) {
        // Text alignment follows where the text came from: empty info means the centred default
        // message, while server text is start-aligned. A forced update labels the button with the
        // sure string; an optional one uses the go-on label.
        TipsDialog dialogFragment = TipsDialog.newInstance(TextUtils.isEmpty(updateVersionBean.title) ? activity.getString(R.string.dialogTips_title_appVersion) : updateVersionBean.title, TextUtils.isEmpty(updateVersionBean.info) ? activity.getString(R.string.dialogTips_content_appVersion) : updateVersionBean.info, updateVersionBean.cantClose ? activity.getString(R.string.dialogTips_sure_appVersion) : activity.getString(R.string.dialogTips_go_on),TextUtils.isEmpty(updateVersionBean.info) ? Gravity.CENTER :Gravity.START);
        // Optional updates get a negative button. Forced ones get none and block back-press and
        // outside-tap cancelling.
        if (!updateVersionBean.cantClose)
            dialogFragment.showNegativeBtn();
        else
            dialogFragment.setCancelable(false);
        dialogFragment.setCantClose(updateVersionBean.cantClose);
        dialogFragment.setOnDialogBtnClick(new IOnDialogButtonClick() {
            @Override
            public void onCloseBtnClick() {
            }

            @Override
            public void onPositiveBtnClick() {
                String packageId = KrSdkDataSource.getInstance(MyApplication.Instance).getConfigValue("KR_PKG_ID");

                String url = "";
                // A bean-supplied updateUrl is used when present. Otherwise the remote-config
                // Android app URL gets a packageId query parameter, taken from the KR_PKG_ID SDK
                // config value fetched above.
                if (!TextUtils.isEmpty(updateVersionBean.updateUrl))
                    url = updateVersionBean.updateUrl;
                else
                    url = UrlUtils.addPackageIdToUrl(ConfigDataSource.getRemoteConfig().AppUrlAndroid, "packageId", packageId);
                KrImp.getInstance().openURL(url);
                Log.w("knight","url "+url);
            }

            @Override
            public void onNegativeBtnClick() {
            }
        });
        dialogFragment.show(activity.getSupportFragmentManager(), "AppVersionDialog");

    }
}
