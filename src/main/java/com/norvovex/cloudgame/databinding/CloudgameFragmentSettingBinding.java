/*
 * Declares the settings panel's binding type: a public final field for each view the panel's code
 * reaches, the three bindable variables, and static factories. The inflate overloads inflate
 * cloudgame_fragment_setting and return the binding built for it. The bind overloads wrap a view
 * of that layout that is already inflated. In both cases the library picks the implementing class,
 * which fills the fields through the protected constructor. The setters are abstract so the
 * implementing class can mark its dirty flags on each change, while the getters here only return
 * the stored references.
 */
package com.norvovex.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.game.GameViewModel;
import com.norvovex.cloudgame.module.game.setting.SettingFragment;
import com.norvovex.cloudgame.module.game.setting.SettingViewModel;
import com.norvovex.cloudgame.utils.CustomRadioGroup;

/**
 * Base binding for the in-game settings panel. It holds one final reference per view the fragment
 * uses, and the fragment and the two view models the implementing class reads.
 */
public abstract class CloudgameFragmentSettingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View bgItem3;
    /**
     * bgItem3 and bgItem4 are plain Views that are found by id only; the implementing class binds
     * no expression or listener to them.
     */
    @NonNull
    public final View bgItem4;
    @NonNull
    public final TextView btnCharge;
    @NonNull
    public final ImageView btnFreeTime;
    @NonNull
    public final TextView btnNetworkDisplaySetting;
    @NonNull
    public final TextView btnOpenCard;
    @NonNull
    public final ImageView btnQualityTips;
    @NonNull
    public final TextView btnService;
    @NonNull
    public final ImageView btnSuperResolutionTips;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so the whole
     * network detail block is shown or hidden through this one field.
     */
    @NonNull
    public final Group groupNetworkDetail;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCard;
    @NonNull
    public final ImageView ivFreeTime;
    @NonNull
    public final ImageView ivFull;
    /**
     * Its type is CheckBox, so it holds a checked state of its own.
     */
    @NonNull
    public final CheckBox ivSelected;
    /**
     * This is a platform RadioGroup, unlike the two groups below, so its checked changes reach the
     * fragment through a separate listener type.
     */
    @NonNull
    public final RadioGroup rgNetworkMode;
    /**
     * This is the project's own group type; the implementing binding attaches
     * CustomRadioGroup.OnCheckedChangeListener to it, not RadioGroup's listener.
     */
    @NonNull
    public final CustomRadioGroup rgSettingFps;
    @NonNull
    public final CustomRadioGroup rgSettingQuality;
    @NonNull
    public final TextView settingTime;
    /**
     * Found by id only; the implementing class binds no listener or expression to this switch.
     */
    @NonNull
    public final Switch superResolutionSwitch;
    @NonNull
    public final TextView tvCard;
    @NonNull
    public final TextView tvCardDesc;
    @NonNull
    public final TextView tvTimeCard;
    @NonNull
    public final TextView tvTimeFreeDesc;
    @NonNull
    public final TextView tvTimeFreeDescUp;
    @NonNull
    public final TextView tvTimePayDesc;
    // variables
    @Bindable
    protected GameViewModel mActivityViewModel;
    @Bindable
    protected SettingFragment mView;
    /**
     * Stored and returned by getViewModel, but no binding expression reads it.
     */
    @Bindable
    protected SettingViewModel mViewModel;

    /**
     * The parameter order is the contract the implementing constructor's casts follow.
     */
    protected CloudgameFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bgItem3
        , View bgItem4
        , TextView btnCharge
        , ImageView btnFreeTime
        , TextView btnNetworkDisplaySetting
        , TextView btnOpenCard
        , ImageView btnQualityTips
        , TextView btnService
        , ImageView btnSuperResolutionTips
        , Group groupNetworkDetail
        , ImageView ivBack
        , ImageView ivCard
        , ImageView ivFreeTime
        , ImageView ivFull
        , CheckBox ivSelected
        , RadioGroup rgNetworkMode
        , CustomRadioGroup rgSettingFps
        , CustomRadioGroup rgSettingQuality
        , TextView settingTime
        , Switch superResolutionSwitch
        , TextView tvCard
        , TextView tvCardDesc
        , TextView tvTimeCard
        , TextView tvTimeFreeDesc
        , TextView tvTimeFreeDescUp
        , TextView tvTimePayDesc
    ) {
        // _localFieldCount sets how many observables the binding can register; the implementing
        // class passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgItem3 = bgItem3;
        this.bgItem4 = bgItem4;
        this.btnCharge = btnCharge;
        this.btnFreeTime = btnFreeTime;
        this.btnNetworkDisplaySetting = btnNetworkDisplaySetting;
        this.btnOpenCard = btnOpenCard;
        this.btnQualityTips = btnQualityTips;
        this.btnService = btnService;
        this.btnSuperResolutionTips = btnSuperResolutionTips;
        this.groupNetworkDetail = groupNetworkDetail;
        this.ivBack = ivBack;
        this.ivCard = ivCard;
        this.ivFreeTime = ivFreeTime;
        this.ivFull = ivFull;
        this.ivSelected = ivSelected;
        this.rgNetworkMode = rgNetworkMode;
        this.rgSettingFps = rgSettingFps;
        this.rgSettingQuality = rgSettingQuality;
        this.settingTime = settingTime;
        this.superResolutionSwitch = superResolutionSwitch;
        this.tvCard = tvCard;
        this.tvCardDesc = tvCardDesc;
        this.tvTimeCard = tvTimeCard;
        this.tvTimeFreeDesc = tvTimeFreeDesc;
        this.tvTimeFreeDescUp = tvTimeFreeDescUp;
        this.tvTimePayDesc = tvTimePayDesc;
    }

    /**
     * Abstract so the implementing class can set its own dirty bit and request a rebind on each
     * set.
     */
    public abstract void setActivityViewModel(@Nullable GameViewModel activityViewModel);
    @Nullable
    public GameViewModel getActivityViewModel() {
        return mActivityViewModel;
    }
    public abstract void setView(@Nullable SettingFragment view);
    @Nullable
    public SettingFragment getView() {
        return mView;
    }
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);
    @Nullable
    public SettingViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static CloudgameFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloudgameFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds the result; root and attachToRoot have
        // their usual LayoutInflater meaning.
        return ViewDataBinding.<CloudgameFragmentSettingBinding>inflateInternal(inflater, R.layout.cloudgame_fragment_setting, root, attachToRoot, component);
    }
    @NonNull
    public static CloudgameFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloudgameFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root to
        // a parent itself.
        return ViewDataBinding.<CloudgameFragmentSettingBinding>inflateInternal(inflater, R.layout.cloudgame_fragment_setting, null, false, component);
    }
    @NonNull
    public static CloudgameFragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CloudgameFragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of cloudgame_fragment_setting, the layout ID
        // passed alongside it.
        return (CloudgameFragmentSettingBinding)bind(component, view, R.layout.cloudgame_fragment_setting);
    }
}
