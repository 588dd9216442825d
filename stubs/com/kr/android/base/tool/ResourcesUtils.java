// Stand-in for the maker's SDK (not served): finds a resource of the app by its name.
package com.kr.android.base.tool;

import android.content.Context;

public class ResourcesUtils {

    /** The string resource named name in the app's package; throws when there is none. */
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return context.getString(id);
    }
}
