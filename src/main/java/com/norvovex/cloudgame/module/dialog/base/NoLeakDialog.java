/*
 * Plain-Dialog counterpart of NoLeakAlertDialog, used when parentWay returns DIALOG. Cancel and
 * show listeners are held only through WeakReference wrappers, and a callback whose listener has
 * been collected does nothing.
 */
package com.norvovex.cloudgame.module.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class NoLeakDialog extends Dialog {
    public NoLeakDialog(@NonNull Context context) {
        super(context);
    }

    public NoLeakDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        // Wrapped even when null, so cancelling then calls a wrapper that finds nothing to
        // forward.
        super.setOnCancelListener(new WeakOnCancelListener(listener));
    }

    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        super.setOnShowListener(new WeakOnShowListener(listener));
    }

    /**
     * An inner, non-static class, so the wrapper also keeps a reference to its dialog.
     */
    public class WeakOnCancelListener implements OnCancelListener {
        private final WeakReference<OnCancelListener> mRef;

        public WeakOnCancelListener(OnCancelListener listener) {
            mRef = new WeakReference<>(listener);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // A single get() into a local keeps the checked and the called listener the same
            // object.
            OnCancelListener onCancelListener = mRef.get();
            if (onCancelListener != null) {
                onCancelListener.onCancel(dialog);
            }
        }
    }

    public class WeakOnShowListener implements OnShowListener {
        private final WeakReference<OnShowListener> mRef;

        public WeakOnShowListener(OnShowListener listener) {
            mRef = new WeakReference<>(listener);
        }

        @Override
        public void onShow(DialogInterface dialog) {
            // As with cancel, a collected listener means showing the dialog triggers no callback.
            OnShowListener onShowListener = mRef.get();
            if (onShowListener != null) {
                onShowListener.onShow(dialog);
            }
        }
    }
}
