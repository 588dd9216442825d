// Stand-in for the maker's SDK base tools (not served): text helpers.
package com.kr.android.base.tool.text;

public class TextUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
