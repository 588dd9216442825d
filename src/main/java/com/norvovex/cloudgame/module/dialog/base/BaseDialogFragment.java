/*
 * Base class for the app's dialogs. A subclass supplies a layout id and may override the view
 * mode, the parent dialog type, the style and the adjustDialog and initView hooks. onCreateDialog
 * inflates the layout as a plain View or a data binding and wraps it in a NoLeakAlertDialog or
 * NoLeakDialog. It then applies the cancel flags and the full-screen window settings, and calls
 * adjustDialog and then initView. show adds the fragment allowing state loss and ignores a repeat
 * request for a tag that is still pending. The button helpers link view ids in mRootView to
 * dismiss and the IOnDialogButtonClick callbacks, so they must run after onCreateDialog, for
 * example from initView.
 */
package com.norvovex.cloudgame.module.dialog.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvovex.cloudgame.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * VIEW inflates with the fragment's LayoutInflater; BINDING goes through DataBindingUtil and
     * is the only mode in which getBinding returns a binding.
     */
    @IntDef({DialogViewMode.VIEW, DialogViewMode.BINDING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogViewMode {
        int VIEW = 1;
        int BINDING = 2;
    }

    /**
     * parentWay picks between these, and any value other than DIALOG takes the AlertDialog path.
     */
    @IntDef({DialogParent.DIALOG, DialogParent.ALERT_DIALOG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogParent {
        //继承 Dialog 作为父类
        int DIALOG = 1;
        //继承 AlertDialog
        int ALERT_DIALOG = 2;
    }

    /**
     * Set only by onCreateDialog in BINDING mode, so it stays null in VIEW mode.
     */
    private ViewDataBinding binding;
    private boolean mCantClose = false;
    private boolean mCantCloseOnTouchOutside = false;
    /**
     * Null until onCreateDialog runs; every button helper dereferences it.
     */
    protected View mRootView;
    protected IOnDialogButtonClick mOnDialogBtnClick;
    /**
     * The positive button is visible and the negative hidden by default. The setters are read when
     * setPositiveBtn or setNegativeBtn runs, so hidePositiveBtn and showNegativeBtn must come
     * first.
     */
    protected boolean mHidePositiveBtn = false;
    protected boolean mHideNegativeBtn = true;
    /**
     * Read only in onCreateDialog, so it must be changed before the dialog is created.
     */
    private boolean mFullScreen = true;
    /**
     * Fired at most once: onDismiss clears it after the call.
     */
    private DialogInterface.OnDismissListener mOnDismiss;


    // 用于跟踪正在尝试展示的 Dialog
    private final Set<String> mPendingTags = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * 重写 show 方法，使用 commitAllowingStateLoss()
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // 防止重复展示
            if (mPendingTags.contains(tag)) {
                return;
            }
            // The tag is marked before any transaction, so a second show with the same tag returns
            // early until the add below has committed.
            mPendingTags.add(tag);
            // 提前移除已存在的 Fragment，避免 tag 冲突
            Fragment existFragment = manager.findFragmentByTag(tag);
            // An existing fragment is removed synchronously, so the add that follows cannot find a
            // second fragment under the same tag.
            if (null != existFragment && existFragment.isAdded()) {
                manager.beginTransaction().remove(existFragment).commitNowAllowingStateLoss();
            }
            // The add runs even after state is saved; the tag leaves mPendingTags once the commit
            // has run, or when a commit throws.
            manager.beginTransaction()
                    .add(this, tag)
                    .runOnCommit(() -> mPendingTags.remove(tag))
                    .commitAllowingStateLoss();
        } catch (IllegalStateException exception) {
            // The tag is released here too, so a later show with the same tag can try again.
            Log.d("knight", "Exception", exception);
            mPendingTags.remove(tag);
        }
    }

    /**
     * The same layout id is used in both view modes.
     */
    protected abstract int getLayoutId();

    protected int parentWay() {
        return DialogParent.ALERT_DIALOG;
    }

    /**
     * Returns null in VIEW mode or before onCreateDialog; clazz.cast throws ClassCastException if
     * the binding is not of type T.
     */
    protected <T extends ViewDataBinding> T getBinding(Class<T> clazz) {
        if (binding == null) {
            return null;
        }
        return clazz.cast(binding);
    }

    /**
     * Passed as the theme to both dialog constructors.
     */
    protected int getStyle() {
        return R.style.CloudGameDialog;
    }

    protected int dialogViewMode() {
        return DialogViewMode.VIEW;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // 区分 View 模式和 Binding 模式
        if (dialogViewMode() == DialogViewMode.VIEW) {
            // The layout is inflated with no parent, so the dialog, through setView or
            // setContentView, decides how the root view is laid out.
            mRootView = getLayoutInflater().inflate(getLayoutId(), null);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
            mRootView = binding.getRoot();
        }
        Dialog dialog;
        // 根据 parentWay 决定是使用 AlertDialog 还是普通 Dialog
        if (parentWay() != DialogParent.DIALOG) {
            // The activity is the dialog's context.
            AlertDialog alertDialog = new NoLeakAlertDialog(getActivity(), getStyle());
            alertDialog.setView(mRootView);
            dialog = alertDialog;
        } else {
            Dialog normalDialog = new NoLeakDialog(getActivity(), getStyle());
            normalDialog.setContentView(mRootView);
            dialog = normalDialog;
        }

        // mCantClose blocks both back and an outside touch; mCantCloseOnTouchOutside blocks only
        // the outside touch. Both flags are read only here, so set them before show.
        dialog.setCancelable(!mCantClose);
        dialog.setCanceledOnTouchOutside(!mCantClose && !mCantCloseOnTouchOutside);

        // A system UI flag on the decor view hides the navigation bar for this window.
        Window window = dialog.getWindow();
        // 隐藏导航栏
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // With zero decor padding and MATCH_PARENT in both directions the content fills the
        // screen. On API 28 and above, short-edges mode also lets it reach into the display
        // cutout.
        if (mFullScreen) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            // The changed attributes reach the window only through setAttributes.
            window.setAttributes(layoutParams);
        }
        //子类可以调整 Dialog 的配置
        adjustDialog(dialog);
        // Runs after mRootView and binding are set and before the dialog is shown, so button
        // helpers called here can find their views.
        initView();
        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 不调用 super，防止系统保存 Fragment 状态
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is copied to a local and the field cleared after the call, so a second
        // onDismiss does not fire it again.
        DialogInterface.OnDismissListener onDismissListener = mOnDismiss;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
            mOnDismiss = null;
        }
    }

    public void setOnDialogBtnClick(IOnDialogButtonClick onDialogBtnClick) {
        mOnDialogBtnClick = onDialogBtnClick;
    }

    public void setOnDismiss(DialogInterface.OnDismissListener onDismiss) {
        mOnDismiss = onDismiss;
    }

    /**
     * 设置满屏
     */
    public void setFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
    }

    /**
     * 设置不能关闭
     */
    public void setCantClose(boolean cantClose) {
        // DialogFragment's own cancelable flag is updated as well, so the fragment and
        // onCreateDialog agree on whether back can close the dialog.
        mCantClose = cantClose;
        setCancelable(!cantClose);
    }

    /**
     * 设置不能点击空白处取消
     */
    public void setCantCloseOnTouchOutside(boolean cantCloseOnTouchOutside) {
        // Read only in onCreateDialog, so a change after creation has no effect.
        mCantCloseOnTouchOutside = cantCloseOnTouchOutside;
    }

    /**
     * Visibility follows mHidePositiveBtn at call time. On click the dialog is dismissed first
     * unless mCantClose, and then onPositiveBtnClick runs.
     */
    public void setPositiveBtn(int id) {
        mRootView.findViewById(id).setVisibility(mHidePositiveBtn ? View.GONE : View.VISIBLE);
        mRootView.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCantClose) {
                    if (getParentFragmentManager() == null) return;
                    dismiss();
                }
                if (mOnDialogBtnClick != null) {
                    mOnDialogBtnClick.onPositiveBtnClick();
                }
            }
        });
    }

    public void showNegativeBtn() {
        mHideNegativeBtn = false;
    }

    public void hidePositiveBtn() {
        mHidePositiveBtn = true;
    }

    /**
     * On click the dialog is dismissed unless mCantClose, then onNegativeBtnClick and
     * onCloseBtnClick run in that order.
     */
    public void setNegativeBtn(int id) {
        View tvBtn = mRootView.findViewById(id);
        tvBtn.setVisibility(mHideNegativeBtn ? View.GONE : View.VISIBLE);
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCantClose) {
                    if (getParentFragmentManager() == null) return;
                    dismiss();
                }
                if (mOnDialogBtnClick != null) {
                    mOnDialogBtnClick.onNegativeBtnClick();
                    mOnDialogBtnClick.onCloseBtnClick();
                }
            }
        });
    }

    /**
     * If mCantClose is set when this runs, the view is hidden and no listener is attached.
     * Otherwise a click dismisses the dialog and then calls onCloseBtnClick.
     */
    public void setCloseBtn(int id) {
        View closeView = mRootView.findViewById(id);
        if (mCantClose) {
            closeView.setVisibility(View.GONE);
            return;
        }
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCantClose is checked again at click time, so setting it after this helper ran
                // still keeps the dialog open.
                if (!mCantClose) {
                    if (getParentFragmentManager() == null) return;
                    dismiss();
                }
                if (mOnDialogBtnClick != null) {
                    mOnDialogBtnClick.onCloseBtnClick();
                }
            }
        });
    }

    /**
     * Both views must exist in mRootView; a missing id makes findViewById return null and the call
     * throws.
     */
    public void setPositiveBtnAndNegativeBtn(int idPositive, int idNegative) {
        setPositiveBtn(idPositive);
        setNegativeBtn(idNegative);
    }

    protected void initView() {

    }

    protected void adjustDialog(Dialog dialog) {

    }

    /**
     * Returns false before the dialog has been created.
     */
    public boolean isShowing() {
        return (getDialog() != null && getDialog().isShowing());
    }

    @Override
    public void dismiss() {
        // Dismissal always allows state loss, so closing after the activity has saved its state
        // does not throw.
        super.dismissAllowingStateLoss();
    }
}
