/*
 * AlertDialog that wraps cancel, show and button-click listeners in WeakReference holders before
 * handing them to the framework, so the dialog does not keep those listeners reachable. When a
 * listener has been collected, its callback is skipped, so a caller must keep its own strong
 * reference to any listener it needs.
 */
package com.norvovex.cloudgame.module.dialog.base;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

public class NoLeakAlertDialog extends AlertDialog {
    public NoLeakAlertDialog(Context context) {
        super(context);
    }

    public NoLeakAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setOnCancelListener(@Nullable OnCancelListener onCancelListener) {
        // A null listener is wrapped as well, so the framework always receives a non-null wrapper
        // whose callback does nothing.
        super.setOnCancelListener(new WeakOnCancelListener(onCancelListener));
    }

    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        super.setOnShowListener(new WeakOnShowListener(listener));
    }

    @Override
    public void setButton(int whichButton, CharSequence text, OnClickListener listener) {
        // Only this three-argument setButton overload wraps its listener.
        super.setButton(whichButton, text, new WeakOnClickListener(listener));
    }

    /**
     * An inner, non-static class, so each wrapper also holds a reference to its enclosing dialog.
     */
    public class WeakOnClickListener implements OnClickListener {
        private final WeakReference<OnClickListener> mRef;

        public WeakOnClickListener(OnClickListener listener) {
            mRef = new WeakReference<>(listener);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Reading the referent once into a local means it cannot be cleared between the null
            // check and the call.
            OnClickListener onClickListener = mRef.get();
            if (onClickListener != null) {
                onClickListener.onClick(dialog, which);
            }
        }
    }

    public class WeakOnCancelListener implements OnCancelListener {
        private final WeakReference<OnCancelListener> mRef;

        public WeakOnCancelListener(OnCancelListener listener) {
            mRef = new WeakReference<>(listener);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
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
            OnShowListener onShowListener = mRef.get();
            if (onShowListener != null) {
                onShowListener.onShow(dialog);
            }
        }
    }
}
