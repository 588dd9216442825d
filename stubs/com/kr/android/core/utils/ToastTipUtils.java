// Stand-in for the maker's SDK (not served): shows a short tip as a toast on the application.
package com.kr.android.core.utils;

import android.widget.Toast;

import com.kr.android.base.tool.global.AppGlobals;

public class ToastTipUtils {

    public static void showTips(String tips) {
        Toast.makeText(AppGlobals.getApplication(), tips, Toast.LENGTH_SHORT).show();
    }
}
