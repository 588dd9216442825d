/*
 * Static checks that treat null as empty or unusable instead of throwing.
 */
package com.norvovex.cloudgame.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Collection;

/**
 * Null-tolerant checks.
 */
public class NullChecker {

    public static int listSize(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True when lists is null or empty, or every list in it is.
     */
    public static boolean isAllEmpty(Collection<? extends Collection<?>> lists) {
        if (lists == null) {
            return true;
        }
        // A null entry counts as empty: [[], null] gives true, while [[], [x]] stops at the second
        // entry and gives false.
        for (Collection<?> list : lists) {
            if (!isEmpty(list)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for a null context or an Activity that is finishing or destroyed.
     */
    public static boolean isIllegalContext(Context context) {
        if (context == null) {
            return true;
        }
        // Any context that is not an Activity, such as the application context, passes as legal.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isFinishing catches an activity on its way out before onDestroy, and isDestroyed one
            // that is already gone.
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
