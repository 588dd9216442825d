/*
 * Builds the game screen's binding around an inflated root. The public constructor, called from
 * DataBinderMapperImpl, collects the views through the id table, and the private one hands them to
 * the base class. Pending work is a two-bit mask guarded by this object's lock. setViewModel and
 * invalidateAll set bits and request a rebind; executeBindings clears the mask on the library's
 * next pass; hasPendingBindings only reports whether the mask is non-zero.
 */
package com.norvovex.cloudgame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvovex.cloudgame.R;

/**
 * Binding for the game screen. GameActivity drives every view itself, so the layout has no
 * expressions: the view model is only stored, and a pass just clears the pending flags.
 */
public class CloudgameActivityGameBindingImpl extends CloudgameActivityGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other bound layouts, so mapBindings has none to
        // build.
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // These numbers are slots in the bindings array, not ids: fl_game goes to bindings[1] and
        // fl_setting to bindings[5].
        sViewsWithIds.put(R.id.fl_game, 1);
        sViewsWithIds.put(R.id.iv_battery, 2);
        sViewsWithIds.put(R.id.tv_battery, 3);
        sViewsWithIds.put(R.id.tv_network_display, 4);
        sViewsWithIds.put(R.id.fl_setting, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CloudgameActivityGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and the ID-mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Worked case of the cast order: the base takes flSetting second, so bindings[5] is passed
     * ahead of bindings[2] to bindings[4].
     */
    private CloudgameActivityGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order. 0: no LiveData is observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the root's tag drops the marker mapBindings used to find it. setRootTag then
        // records this binding on the root, so the library can look it up from that view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initialiser has already set every bit. This call replaces them with 0x2, so a
        // first pass is pending before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is "invalidate all"; 0x1 belongs to the view model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the view model's variable ID; any other ID is not taken.
        if (3 == variableId) {
            setViewModel((com.norvovex.cloudgame.module.game.GameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvovex.cloudgame.module.game.GameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Worked case: after construction the mask is 0x2; setting a view model makes it 0x3,
            // and the next executeBindings returns it to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 nothing is observed, so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout reads the view model, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
