/*
 * Connects the login layout's views to typed fields and sends the sign-in button's click to
 * LoginViewModel.onClickLogin. The constructor places the ten tagged or ID-mapped views into slots
 * and hands them to the parent in its parameter order. It then creates the click callback and
 * marks everything dirty, so the next executeBindings pass attaches that callback once.
 * setVariable routes by variable ID to setView or setViewModel. mDirtyFlags, guarded by
 * synchronized(this), is the state the setters, hasPendingBindings and executeBindings share.
 */
package com.norvovex.cloudgame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvovex.cloudgame.R;

/**
 * Binding for the login page. The only expression is the sign-in button's click, which goes to the
 * view model; LoginFragment drives every other view itself.
 */
public class CloudgameFragmentLoginBindingImpl extends CloudgameFragmentLoginBinding implements com.norvovex.cloudgame.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other binding layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the sign-in button, found by their tags; the others by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.ig_text_bg, 3);
        sViewsWithIds.put(R.id.tv_login, 4);
        sViewsWithIds.put(R.id.rg_server_list, 5);
        sViewsWithIds.put(R.id.rb_server_debug, 6);
        sViewsWithIds.put(R.id.rb_server_pre, 7);
        sViewsWithIds.put(R.id.rb_server_product, 8);
        sViewsWithIds.put(R.id.rb_server_newpre, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public CloudgameFragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, the sign-in button at 1, the ID-mapped views at 2 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CloudgameFragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order. 0: no LiveData is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Binding tags were needed only so mapBindings could place these views; after clearing
        // them, setRootTag records this binding on the root view.
        this.btnLogin.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 1);
        // This must run after mCallback34 is created, because the pass it schedules attaches that
        // callback. It also replaces the all-ones initial flag value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with the setters and executeBindings, which read and clear the same
        // flags.
        synchronized(this) {
                // 0x4 is "invalidate all"; 0x1 and 0x2 belong to the view and the view model.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setter or invalidateAll call until the pass that clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the view's variable ID and 3 the view model's; any other ID is not taken.
        if (2 == variableId) {
            setView((com.norvovex.cloudgame.module.main.login.LoginFragment) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.norvovex.cloudgame.module.main.login.LoginViewModel) variable);
        }
        else {
            // A false return tells the caller that this layout has no variable with that ID.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment without setting a dirty flag or notifying, since no expression or
     * callback here reads mView.
     */
    @Override
    public void setView(@Nullable com.norvovex.cloudgame.module.main.login.LoginFragment View) {
        this.mView = View;
    }
    @Override
    public void setViewModel(@Nullable com.norvovex.cloudgame.module.main.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The click reads mViewModel when it fires, so a new view model needs no re-attach.
            mDirtyFlags |= 0x2L;
        }
        // This notifies listeners of property 3. executeBindings acts only on 0x4, so the pass
        // scheduled here only clears 0x2.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setter that runs during the pass
        // dirties the binding again and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached once, on the first full pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnLogin.setOnClickListener(mCallback34);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current field at click time; a click with no view model is dropped.
        com.norvovex.cloudgame.module.main.login.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The click's View and sourceId are not passed on; onClickLogin takes no arguments.
            viewModel.onClickLogin();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
