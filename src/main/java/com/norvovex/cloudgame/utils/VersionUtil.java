/*
 * Decides whether the installed app is older than a given version string, using the package's
 * versionName.
 */
package com.norvovex.cloudgame.utils;

import android.content.pm.PackageManager;

import com.norvovex.cloudgame.MyApplication;

/**
 * Compares the app's versionName with versions from the remote config.
 */
public class VersionUtil {

    private static String getVersionName() {
        try {
            return MyApplication.Instance.getPackageManager()
                    .getPackageInfo(MyApplication.Instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown version gives null, which compare treats as having no parts, which
            // amounts to version 0.
            return null;
        }
    }

    /**
     * True when the app is older than version, e.g. app 2.9.7 and "2.10.0". Versions compare part
     * by part on the numbers separated by dots; a missing part counts as 0, and so does a part
     * without leading digits.
     */
    public static boolean checkVersion(String version) {
        return compare(getVersionName(), version) < 0;
    }

    private static int compare(String a, String b) {
        String[] pa = a == null ? new String[0] : a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        // Runs to the longer of the two lengths, so "2.1" and "2.1.0" compare equal and
        // checkVersion gives false.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? leadingNumber(pa[i]) : 0;
            int vb = i < pb.length ? leadingNumber(pb[i]) : 0;
            if (va != vb) {
                // The first part that differs decides: 2.9.7 against 2.10.0 stops at 9 versus 10
                // and returns -1.
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    private static int leadingNumber(String part) {
        int value = 0;
        // Reads digits up to the first other character: "3-beta" gives 3, and "rc1" gives 0.
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            value = value * 10 + (part.charAt(i) - '0');
        }
        return value;
    }
}
