/*
 * Gives the hub page typed access to its 49 views and to two layout variables: an EnterFragment
 * and an EnterViewModel. Callers get an instance through inflate or bind, which the library routes
 * through DataBinderMapperImpl to CloudgameFragmentEnterBindingImpl. That subclass passes the
 * views in this constructor's order and implements both setters. The getters only read the
 * protected fields, so both return null until the matching setter has been called.
 */
package com.norvovex.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.main.enter.EnterFragment;
import com.norvovex.cloudgame.module.main.enter.EnterViewModel;

/**
 * Base binding for the hub page layout (cloudgame_fragment_enter). It holds one final reference
 * per view, and the fragment and view model that the implementing class reads on clicks.
 */
public abstract class CloudgameFragmentEnterBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView btnCard;
    /**
     * btnCard and btnCharge are TextViews, while the other btn fields are ImageViews, so text
     * calls work only on these two without a cast.
     */
    @NonNull
    public final TextView btnCharge;
    @NonNull
    public final ImageView btnDownload;
    @NonNull
    public final ImageView btnExit;
    @NonNull
    public final ImageView btnFreeTime;
    @NonNull
    public final ImageView btnNotice;
    @NonNull
    public final ImageView btnPayTime;
    @NonNull
    public final ImageView btnScan;
    @NonNull
    public final ImageView btnService;
    @NonNull
    public final ImageView btnTool;
    @NonNull
    public final ImageView btnUserCenter;
    @NonNull
    public final ImageView cardBg;
    @NonNull
    public final ImageView cardBg2;
    @NonNull
    public final TextView cardDesc;
    @NonNull
    public final TextView cardDescMin;
    @NonNull
    public final TextView cardExperienceDesc;
    @NonNull
    public final ImageView cardExperienceDescIm;
    @NonNull
    public final TextView cardExperienceTimeOnDay;
    @NonNull
    public final TextView cardExperienceTimeOnPre;
    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final TextView cardTime;
    @NonNull
    public final TextView cardTimeOnDay;
    @NonNull
    public final TextView cardTimeOnPre;
    @NonNull
    public final TextView cardTimeOnSuf;
    /**
     * Go by the types rather than the names: constraintLayout is a ConstraintLayout, but
     * constraintLayoutFull is a FrameLayout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final FrameLayout constraintLayoutFull;
    @NonNull
    public final TextView freeTime;
    /**
     * This and the next three fields are ConstraintLayout Groups. Setting visibility on a Group
     * applies to every view it references, so each one shows or hides a whole set of views at
     * once.
     */
    @NonNull
    public final Group groupCardOn;
    @NonNull
    public final Group groupExperienceCardOn;
    @NonNull
    public final Group groupExperienceDesc;
    @NonNull
    public final Group groupTips;
    @NonNull
    public final ImageView headBg;
    @NonNull
    public final ImageView ivMainHead;
    @NonNull
    public final ImageView ivTipsArrow;
    @NonNull
    public final ImageView ivTipsBg;
    @NonNull
    public final ImageView ivTipsClose;
    @NonNull
    public final TextView minuteDown;
    @NonNull
    public final TextView minuteFree;
    @NonNull
    public final TextView minutePay;
    @NonNull
    public final TextView minuteUp;
    @NonNull
    public final ImageView noticeRed;
    @NonNull
    public final TextView payTime;
    @NonNull
    public final ImageView shopRed;
    @NonNull
    public final TextView startGame;
    @NonNull
    public final TextView tvTipsCoin;
    @NonNull
    public final TextView tvTipsCoinDesc;
    @NonNull
    public final TextView tvTipsPayTime;
    @NonNull
    public final ImageView userBg;
    @NonNull
    public final TextView userId;
    // variables
    @Bindable
    protected EnterFragment mView;
    /**
     * Like mView above, this field is null until the subclass's setter runs, and getViewModel
     * returns it as it stands.
     */
    @Bindable
    protected EnterViewModel mViewModel;

    /**
     * The parameter order here is the contract that the implementing constructor's cast list must
     * follow. Reordering either side silently swaps which view each field holds.
     */
    protected CloudgameFragmentEnterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCard
        , TextView btnCharge
        , ImageView btnDownload
        , ImageView btnExit
        , ImageView btnFreeTime
        , ImageView btnNotice
        , ImageView btnPayTime
        , ImageView btnScan
        , ImageView btnService
        , ImageView btnTool
        , ImageView btnUserCenter
        , ImageView cardBg
        , ImageView cardBg2
        , TextView cardDesc
        , TextView cardDescMin
        , TextView cardExperienceDesc
        , ImageView cardExperienceDescIm
        , TextView cardExperienceTimeOnDay
        , TextView cardExperienceTimeOnPre
        , ImageView cardIcon
        , TextView cardTime
        , TextView cardTimeOnDay
        , TextView cardTimeOnPre
        , TextView cardTimeOnSuf
        , ConstraintLayout constraintLayout
        , FrameLayout constraintLayoutFull
        , TextView freeTime
        , Group groupCardOn
        , Group groupExperienceCardOn
        , Group groupExperienceDesc
        , Group groupTips
        , ImageView headBg
        , ImageView ivMainHead
        , ImageView ivTipsArrow
        , ImageView ivTipsBg
        , ImageView ivTipsClose
        , TextView minuteDown
        , TextView minuteFree
        , TextView minutePay
        , TextView minuteUp
        , ImageView noticeRed
        , TextView payTime
        , ImageView shopRed
        , TextView startGame
        , TextView tvTipsCoin
        , TextView tvTipsCoinDesc
        , TextView tvTipsPayTime
        , ImageView userBg
        , TextView userId
    ) {
        // _localFieldCount goes to the base class, which uses it to size its array of listeners
        // for observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow the parameters' alphabetical order by field name. For example, cardBg
        // comes before cardBg2 and constraintLayout before constraintLayoutFull, so a new view
        // must take the same sorted position in both lists.
        this.btnCard = btnCard;
        this.btnCharge = btnCharge;
        this.btnDownload = btnDownload;
        this.btnExit = btnExit;
        this.btnFreeTime = btnFreeTime;
        this.btnNotice = btnNotice;
        this.btnPayTime = btnPayTime;
        this.btnScan = btnScan;
        this.btnService = btnService;
        this.btnTool = btnTool;
        this.btnUserCenter = btnUserCenter;
        this.cardBg = cardBg;
        this.cardBg2 = cardBg2;
        this.cardDesc = cardDesc;
        this.cardDescMin = cardDescMin;
        this.cardExperienceDesc = cardExperienceDesc;
        this.cardExperienceDescIm = cardExperienceDescIm;
        this.cardExperienceTimeOnDay = cardExperienceTimeOnDay;
        this.cardExperienceTimeOnPre = cardExperienceTimeOnPre;
        this.cardIcon = cardIcon;
        this.cardTime = cardTime;
        this.cardTimeOnDay = cardTimeOnDay;
        this.cardTimeOnPre = cardTimeOnPre;
        this.cardTimeOnSuf = cardTimeOnSuf;
        this.constraintLayout = constraintLayout;
        this.constraintLayoutFull = constraintLayoutFull;
        this.freeTime = freeTime;
        this.groupCardOn = groupCardOn;
        this.groupExperienceCardOn = groupExperienceCardOn;
        this.groupExperienceDesc = groupExperienceDesc;
        this.groupTips = groupTips;
        this.headBg = headBg;
        this.ivMainHead = ivMainHead;
        this.ivTipsArrow = ivTipsArrow;
        this.ivTipsBg = ivTipsBg;
        this.ivTipsClose = ivTipsClose;
        this.minuteDown = minuteDown;
        this.minuteFree = minuteFree;
        this.minutePay = minutePay;
        this.minuteUp = minuteUp;
        this.noticeRed = noticeRed;
        this.payTime = payTime;
        this.shopRed = shopRed;
        this.startGame = startGame;
        this.tvTipsCoin = tvTipsCoin;
        this.tvTipsCoinDesc = tvTipsCoinDesc;
        this.tvTipsPayTime = tvTipsPayTime;
        this.userBg = userBg;
        this.userId = userId;
    }

    /**
     * Abstract: the subclass decides how the fragment is stored and whether a rebind follows.
     */
    public abstract void setView(@Nullable EnterFragment view);
    @Nullable
    public EnterFragment getView() {
        // Reads mView directly with no fallback, so it returns null while nothing has been stored.
        return mView;
    }
    /**
     * Abstract like setView; the subclass owns storing the view model in mViewModel.
     */
    public abstract void setViewModel(@Nullable EnterViewModel viewModel);
    @Nullable
    public EnterViewModel getViewModel() {
        // Reads mViewModel directly, so it returns null before the setter has run.
        return mViewModel;
    }
    @NonNull
    public static CloudgameFragmentEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloudgameFragmentEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the layout is added to root, and the binding wraps the
        // inflated page rather than root.
        return ViewDataBinding.<CloudgameFragmentEnterBinding>inflateInternal(inflater, R.layout.cloudgame_fragment_enter, root, attachToRoot, component);
    }
    @NonNull
    public static CloudgameFragmentEnterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing; a fragment would return getRoot() as its
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloudgameFragmentEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A non-null component reaches the subclass's constructor through the mapper.
        return ViewDataBinding.<CloudgameFragmentEnterBinding>inflateInternal(inflater, R.layout.cloudgame_fragment_enter, null, false, component);
    }
    @NonNull
    public static CloudgameFragmentEnterBinding bind(@NonNull View view) {
        // Delegates with the default component, and the mapper builds a new binding around the
        // given view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CloudgameFragmentEnterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a cloudgame_fragment_enter layout.
        return (CloudgameFragmentEnterBinding)bind(component, view, R.layout.cloudgame_fragment_enter);
    }
}
