/*
 * Turns an HttpErrorBean into a user-facing error dialog. doShow picks one of three outcomes: a
 * forced-logout dialog that cannot be closed and reports confirmation to an optional callback, a
 * plain error dialog, or only a log entry for beans marked skip. parseContent builds the text for
 * both dialog paths.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.dialog.base.IOnDialogButtonClick;
import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;

public class HttpFailDialog {
    public static void Show(FragmentActivity activity, HttpErrorBean bean) {
        // Passes a null callback, which showCantClose checks for before calling it.
        Show(activity, bean, null);
    }

    public static void Show(FragmentActivity activity, HttpErrorBean bean, IOnHttpFailClick onSureClick) {

        doShow(activity, bean, onSureClick);
    }

    private static String parseContent(FragmentActivity activity, HttpErrorBean bean) {
        String content = "";
        // Type 0 formats code and message, except code 1404, which shows the message alone. Types
        // 1 and 3 put only the message into their templates, and type 2 adds the code. Type 4 uses
        // the raw message, and any other type leaves the text empty. For example, type 2 with code
        // 500 and message x fills the provider template with 500 and x.
        switch (bean.getType()) {
            case 0:
                if (bean.getCode() == 1404) {
                    content = bean.getMsg();
                } else {
                    content = String.format(activity.getString(R.string.dialogTips_content_http_fail), bean.getCode(), bean.getMsg());
                }
                break;
            case 1:
                content = String.format(activity.getString(R.string.dialogTips_content_http_fail_client), bean.getMsg());
                break;
            case 2:
                content = String.format(activity.getString(R.string.dialogTips_content_http_fail_provider), bean.getCode(), bean.getMsg());
                break;
            case 3:
                content = String.format(activity.getString(R.string.dialogTips_content_http_fail_client_exception), bean.getMsg());
                break;
            case 4:
                content = bean.getMsg();
                break;
        }
        return content;
    }

    private static void doShow(FragmentActivity activity, HttpErrorBean bean, IOnHttpFailClick onSureClick) {
        // Force-logout is checked before skip, so a bean flagged both ways still shows the
        // blocking dialog. The callback is used only on this path; the plain dialog below ignores
        // it.
        if (bean.bForceLogout()) {
            showCantClose(activity, bean, onSureClick);
            return;
        }
        if (bean.bSkip()) {
            Log.e("HttpFailDialog", bean.getMsg());
            return;
        }
        String content = parseContent(activity, bean);
        TipsDialog dialogFragment = TipsDialog.newInstance(activity.getString(R.string.dialogTips_title_http_fail), content);
        dialogFragment.show(activity.getSupportFragmentManager(), "HttpFailDialog");
    }

    private static void showCantClose(FragmentActivity activity, HttpErrorBean bean, IOnHttpFailClick onSureClick) {
        String content = parseContent(activity, bean);
        TipsDialog dialogFragment = TipsDialog.newInstance(activity.getString(R.string.dialogTips_title_http_fail), content);
        dialogFragment.setCantClose(true);
        dialogFragment.setOnDialogBtnClick(new IOnDialogButtonClick() {
            @Override
            public void onCloseBtnClick() {

            }

            @Override
            public void onPositiveBtnClick() {
                // Dismisses first, then notifies the caller if a callback was given.
                dialogFragment.dismiss();
                if (null != onSureClick) {
                    onSureClick.onSureClick();
                }
            }

            @Override
            public void onNegativeBtnClick() {

            }
        });
        dialogFragment.show(activity.getSupportFragmentManager(), "HttpFailDialogCantClose");
    }
}
