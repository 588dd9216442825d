/*
 * Wires the settings panel's listeners and its one data-driven view. The constructor places 27
 * views into slots, passes them to the parent, creates eight callback objects numbered 1 to 8, and
 * invalidates everything. executeBindings then attaches the callbacks once and shows or hides the
 * super-resolution tip from the current LiveData value. The setters and the LiveData observer set
 * bits of mDirtyFlags under synchronized(this), and executeBindings copies and clears those bits
 * before acting. Each callback reads mView when the event fires and forwards it to a
 * SettingFragment method chosen by source ID.
 */
package com.norvovex.cloudgame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.architecture.viewModel.ViewModelData;

/**
 * Binds the settings panel. The quality and fps groups report through OnCheckedChangeListener, the
 * network mode group through OnCheckedChangeListener1, and the five tip and action buttons through
 * OnClickListener, each to the fragment (the view variable). The super-resolution tip follows
 * activityViewModel.mSuperResolution.
 */
public class CloudgameFragmentSettingBindingImpl extends CloudgameFragmentSettingBinding implements com.norvovex.cloudgame.generated.callback.OnCheckedChangeListener.Listener, com.norvovex.cloudgame.generated.callback.OnCheckedChangeListener1.Listener, com.norvovex.cloudgame.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 carry listeners or expressions and are found by their binding tags; the
        // views below are only looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.iv_full, 10);
        sViewsWithIds.put(R.id.setting_time, 11);
        sViewsWithIds.put(R.id.iv_free_time, 12);
        sViewsWithIds.put(R.id.tv_time_free_desc_up, 13);
        sViewsWithIds.put(R.id.tv_time_card, 14);
        sViewsWithIds.put(R.id.tv_time_free_desc, 15);
        sViewsWithIds.put(R.id.tv_time_pay_desc, 16);
        sViewsWithIds.put(R.id.btn_charge, 17);
        sViewsWithIds.put(R.id.iv_card, 18);
        sViewsWithIds.put(R.id.tv_card, 19);
        sViewsWithIds.put(R.id.tv_card_desc, 20);
        sViewsWithIds.put(R.id.btn_open_card, 21);
        sViewsWithIds.put(R.id.bg_item3, 22);
        sViewsWithIds.put(R.id.super_resolution_switch, 23);
        sViewsWithIds.put(R.id.bg_item4, 24);
        sViewsWithIds.put(R.id.iv_selected, 25);
        sViewsWithIds.put(R.id.group_network_detail, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final com.norvovex.cloudgame.utils.CustomRadioGroup.OnCheckedChangeListener mCallback1;
    private final com.norvovex.cloudgame.utils.CustomRadioGroup.OnCheckedChangeListener mCallback2;
    /**
     * Network mode gets a different listener type because rgNetworkMode is a platform RadioGroup,
     * whose listener signature differs from CustomRadioGroup's.
     */
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback3;
    /**
     * The number each callback is built with becomes the sourceId its handler switches on.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;

    public CloudgameFragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root at 0, the tagged views at 1 to 8, the ID-mapped views at 9 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private CloudgameFragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed LiveData: activityViewModel.mSuperResolution.get() as local field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.RadioGroup) bindings[3]
            , (com.norvovex.cloudgame.utils.CustomRadioGroup) bindings[2]
            , (com.norvovex.cloudgame.utils.CustomRadioGroup) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Switch) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Binding tags were needed only so mapBindings could place these eight views; they are
        // cleared once the views are in their fields.
        this.btnFreeTime.setTag(null);
        this.btnNetworkDisplaySetting.setTag(null);
        this.btnQualityTips.setTag(null);
        this.btnService.setTag(null);
        this.btnSuperResolutionTips.setTag(null);
        this.rgNetworkMode.setTag(null);
        this.rgSettingFps.setTag(null);
        this.rgSettingQuality.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norvovex.cloudgame.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback2 = new com.norvovex.cloudgame.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback3 = new com.norvovex.cloudgame.generated.callback.OnCheckedChangeListener1(this, 3);
        mCallback4 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 8);
        // Runs after all eight callbacks exist, since the pass it schedules attaches them. It also
        // replaces the all-ones initial flag value with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own is enough: executeBindings tests 0x13, so the first pass
                // computes the tip visibility and also attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter, LiveData change or invalidateAll until the next pass clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The IDs match the notifyPropertyChanged calls in the setters: 1 is activityViewModel, 2
        // is view, 3 is viewModel.
        if (1 == variableId) {
            setActivityViewModel((com.norvovex.cloudgame.module.game.GameViewModel) variable);
        }
        else if (2 == variableId) {
            setView((com.norvovex.cloudgame.module.game.setting.SettingFragment) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.norvovex.cloudgame.module.game.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.norvovex.cloudgame.module.game.GameViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Flag 1 re-reads mSuperResolution and moves its observer to the new view model.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs callbacks added to this binding; the rebind then reads
        // mSuperResolution again from the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.norvovex.cloudgame.module.game.setting.SettingFragment View) {
        this.mView = View;
        synchronized(this) {
            // No expression reads the view; the callbacks read mView when they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvovex.cloudgame.module.game.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests 0x8 or 0x4, so these bits only keep hasPendingBindings
            // true until the next pass clears them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable; any other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelMSuperResolutionGet((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelMSuperResolutionGet(androidx.lifecycle.LiveData<java.lang.Boolean> ActivityViewModelMSuperResolutionGet, int fieldId) {
        // fieldId 0 means the whole LiveData changed. A true return makes the base class schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only 0x1, so the next pass refreshes the tip visibility without
                    // attaching the listeners again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the chain breaks. With no activity view model or no LiveData,
        // the value stays null and the tip ends up GONE.
        ViewModelData<java.lang.Boolean> activityViewModelMSuperResolution = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> activityViewModelMSuperResolutionGet = null;
        java.lang.Boolean activityViewModelMSuperResolutionGetValue = null;
        boolean superResolutionSupported = false;
        int superResolutionTipsVisibility = 0;
        com.norvovex.cloudgame.module.game.GameViewModel activityViewModel = mActivityViewModel;

        // 0x13: the LiveData changed, the activity view model was replaced, or everything was
        // invalidated.
        if ((dirtyFlags & 0x13L) != 0) {
                // Each link of activityViewModel.mSuperResolution.get().getValue() is
                // null-checked, and a null stops every read after it.
                if (activityViewModel != null) {
                    // read activityViewModel.mSuperResolution
                    activityViewModelMSuperResolution = activityViewModel.mSuperResolution;
                }
                if (activityViewModelMSuperResolution != null) {
                    // read activityViewModel.mSuperResolution.get()
                    activityViewModelMSuperResolutionGet = activityViewModelMSuperResolution.get();
                }
                // Runs even when the LiveData is null. Switching to a model without the LiveData
                // therefore stops observing the old one instead of leaving it registered.
                updateLiveDataRegistration(0, activityViewModelMSuperResolutionGet);
                if (activityViewModelMSuperResolutionGet != null) {
                    // read activityViewModel.mSuperResolution.get().getValue()
                    activityViewModelMSuperResolutionGetValue = activityViewModelMSuperResolutionGet.getValue();
                }
                // A null value counts as not supported.
                superResolutionSupported = java.lang.Boolean.TRUE.equals(activityViewModelMSuperResolutionGetValue);
                // For example, getValue() returning TRUE gives VISIBLE, while FALSE or null gives
                // GONE.
                superResolutionTipsVisibility = superResolutionSupported ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // Visibility is written only when 0x1, 0x2 or 0x10 is set; passes caused only by view
            // or viewModel changes leave it as it is.
            this.btnSuperResolutionTips.setVisibility(superResolutionTipsVisibility);
        }
        // Listeners are attached once, on the first full pass: 1 quality, 2 fps, 3 network mode,
        // 4 free time tip, 5 quality tip, 6 super-resolution tip, 7 service, 8 network display.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnFreeTime.setOnClickListener(mCallback4);
            this.btnNetworkDisplaySetting.setOnClickListener(mCallback8);
            this.btnQualityTips.setOnClickListener(mCallback5);
            this.btnService.setOnClickListener(mCallback7);
            this.btnSuperResolutionTips.setOnClickListener(mCallback6);
            this.rgNetworkMode.setOnCheckedChangeListener(mCallback3);
            this.rgSettingFps.setOnCheckedChangeListener(mCallback2);
            this.rgSettingQuality.setOnCheckedChangeListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , com.norvovex.cloudgame.utils.CustomRadioGroup callbackArg_0, int callbackArg_1) {
        // Reads the fragment at the time of the change; without one the change is dropped.
        com.norvovex.cloudgame.module.game.setting.SettingFragment view = mView;
        if (view == null) {
            return;
        }
        // The CustomRadioGroup argument is not forwarded, and the fragment receives only the
        // checked id. Any sourceId other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                view.onCheckedChangedQuality(callbackArg_1);
                break;
            }
            case 2: {
                view.onCheckedChangedFps(callbackArg_1);
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged1(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        com.norvovex.cloudgame.module.game.setting.SettingFragment view = mView;
        // Only source 3 arrives here, so sourceId is not checked; the checked id is forwarded.
        if (view != null) {
            view.onCheckedChangedNetworkMode(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.norvovex.cloudgame.module.game.setting.SettingFragment view = mView;
        if (view == null) {
            return;
        }
        // The clicked View is not passed on; sourceId 4 to 8 alone selects the fragment method,
        // and any other ID does nothing.
        switch(sourceId) {
            case 4: {
                view.onClickBtnFreeTime();
                break;
            }
            case 5: {
                view.onClickBtnQualityTips();
                break;
            }
            case 6: {
                view.onClickBtnSuperResolutionTips();
                break;
            }
            case 7: {
                view.onClickBtnService();
                break;
            }
            case 8: {
                view.onClickBtnNetworkDisplaySetting();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityViewModel.mSuperResolution.get()
        flag 1 (0x2L): activityViewModel
        flag 2 (0x4L): view
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
