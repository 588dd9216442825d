/*
 * Holds the fragment manager passed in until clear sets it to null; the field is not final so that
 * clear can drop the reference.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.toast;

import androidx.fragment.app.FragmentManager;

/**
 * Toasts of one page, shown on that page's fragment manager. The page creates it in onInit and
 * clears it when destroyed, so no toast outlives the page.
 */
public class ToastManager {
    private FragmentManager mFragmentManager;

    public ToastManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * Drops the page's fragment manager; nothing is shown through this manager afterwards.
     */
    public void clear() {
        mFragmentManager = null;
    }
}
