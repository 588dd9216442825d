/*
 * Binds the enter screen's layout to an EnterFragment and an EnterViewModel. The constructor fills
 * a 49-slot view array, clears view tags, builds fourteen click callbacks and marks everything
 * dirty. Setters and LiveData change notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits, clears them and refreshes only what they
 * cover: the user id and two minute texts, five menu-button visibilities from the platform config,
 * and the click listeners on a full invalidation. Each click returns through
 * _internalCallbackOnClick, which uses the source id to call the fragment or the view model, and
 * skips the call when that target is null.
 */
package com.norvovex.cloudgame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.architecture.viewModel.ViewModelData;

/**
 * Implements the callback Listener so that every click, whichever button it came from, lands in
 * _internalCallbackOnClick with the numeric id its OnClickListener was built with.
 */
public class CloudgameFragmentEnterBindingImpl extends CloudgameFragmentEnterBinding implements com.norvovex.cloudgame.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, and it is passed straight to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that need only a reference, with no expression or listener, to
     * their slots 18 to 48 in the bindings array. Slots 0 to 17 are not in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 18);
        sViewsWithIds.put(R.id.notice_red, 19);
        sViewsWithIds.put(R.id.user_bg, 20);
        sViewsWithIds.put(R.id.head_bg, 21);
        sViewsWithIds.put(R.id.iv_main_head, 22);
        sViewsWithIds.put(R.id.card_bg, 23);
        sViewsWithIds.put(R.id.card_icon, 24);
        sViewsWithIds.put(R.id.card_desc, 25);
        sViewsWithIds.put(R.id.card_desc_min, 26);
        sViewsWithIds.put(R.id.card_experience_desc, 27);
        sViewsWithIds.put(R.id.group_experience_desc, 28);
        sViewsWithIds.put(R.id.card_time, 29);
        sViewsWithIds.put(R.id.card_experience_time_on_pre, 30);
        sViewsWithIds.put(R.id.card_experience_time_on_day, 31);
        sViewsWithIds.put(R.id.card_time_on_pre, 32);
        sViewsWithIds.put(R.id.card_time_on_day, 33);
        sViewsWithIds.put(R.id.card_time_on_suf, 34);
        sViewsWithIds.put(R.id.group_card_on, 35);
        sViewsWithIds.put(R.id.group_experience_card_on, 36);
        sViewsWithIds.put(R.id.card_bg2, 37);
        sViewsWithIds.put(R.id.payTime, 38);
        sViewsWithIds.put(R.id.minute_up, 39);
        sViewsWithIds.put(R.id.freeTime, 40);
        sViewsWithIds.put(R.id.minute_down, 41);
        sViewsWithIds.put(R.id.shop_red, 42);
        sViewsWithIds.put(R.id.iv_tips_arrow, 43);
        sViewsWithIds.put(R.id.iv_tips_bg, 44);
        sViewsWithIds.put(R.id.tv_tips_pay_time, 45);
        sViewsWithIds.put(R.id.tv_tips_coin, 46);
        sViewsWithIds.put(R.id.tv_tips_coin_desc, 47);
        sViewsWithIds.put(R.id.group_tips, 48);
    }
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * The number in each field name differs from its source id; for example, mCallback30 is built
     * with id 11 and mCallback20 with id 1, so match callbacks by the constructor argument, not
     * the name.
     */
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback22;

    /**
     * mapBindings walks root and fills an array of 49 slots, indices 0 to 48, which covers the
     * highest index, 48, used in sViewsWithIds.
     */
    public CloudgameFragmentEnterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private CloudgameFragmentEnterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots. It matches the registration ids 0 to 3
        // passed to updateLiveDataRegistration and switched on in onFieldChange. Each cast assumes
        // the view type at that array index, so changing a view's class in the layout without
        // matching this list would throw ClassCastException here.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[48]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[6]
            );
        // These 18 views are the ones reached through their tags rather than by id. Resetting the
        // tags to null leaves no binding markers on them once the array is built.
        this.btnCard.setTag(null);
        this.btnCharge.setTag(null);
        this.btnDownload.setTag(null);
        this.btnExit.setTag(null);
        this.btnFreeTime.setTag(null);
        this.btnNotice.setTag(null);
        this.btnPayTime.setTag(null);
        this.btnScan.setTag(null);
        this.btnService.setTag(null);
        this.btnTool.setTag(null);
        this.btnUserCenter.setTag(null);
        this.cardExperienceDescIm.setTag(null);
        this.constraintLayoutFull.setTag(null);
        this.ivTipsClose.setTag(null);
        this.minuteFree.setTag(null);
        this.minutePay.setTag(null);
        this.startGame.setTag(null);
        this.userId.setTag(null);
        // Links root to this binding so that later lookups on the same root view return this
        // instance instead of creating another.
        setRootTag(root);
        // listeners
        mCallback27 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 8);
        // Source ids run from 1 to 14, one per clickable view. executeBindings attaches each
        // callback to its view only when bit 0x40 is set.
        mCallback30 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 11);
        mCallback28 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 9);
        mCallback32 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 13);
        mCallback31 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 12);
        mCallback25 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 6);
        mCallback26 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 7);
        mCallback23 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 5);
        mCallback21 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 14);
        mCallback29 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 10);
        mCallback20 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 3);
        // The first executeBindings therefore sees 0x40. Every mask tested there includes 0x40, so
        // that pass wires all listeners and computes every value, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Dropping pending bits is harmless, because 0x40
                // alone already selects every branch in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a setter or LiveData change sets a bit until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setView((com.norvovex.cloudgame.module.main.enter.EnterFragment) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.norvovex.cloudgame.module.main.enter.EnterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.norvovex.cloudgame.module.main.enter.EnterFragment View) {
        // Bit 0x10 is in none of the masks executeBindings tests, so a new fragment alone
        // refreshes no view. The fragment is read only at click time in _internalCallbackOnClick,
        // so this bit mainly keeps hasPendingBindings true until the next pass.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvovex.cloudgame.module.main.enter.EnterViewModel ViewModel) {
        // Bit 0x20 is part of every value mask (0x61, 0x62, 0x64, 0x68). A new view model
        // therefore re-reads all four LiveData sources and moves the observers onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLeftMinuteFreeGet((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserIdGet((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMPlatformConfigGet((androidx.lifecycle.LiveData<com.norvovex.cloudgame.dataSource.PlatformDataSource.PlatformConfig>) object, fieldId);
            case 3 :
                return onChangeViewModelLeftMinutePayGet((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLeftMinuteFreeGet(androidx.lifecycle.LiveData<java.lang.String> ViewModelLeftMinuteFreeGet, int fieldId) {
        // Only fieldId 0 sets the bit, which is the id a LiveData value change arrives with. Any
        // other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 feeds the 0x61 mask, so a new free-minute value re-reads only that
                    // text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserIdGet(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserIdGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 feeds the 0x62 mask that refreshes the user id text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPlatformConfigGet(androidx.lifecycle.LiveData<com.norvovex.cloudgame.dataSource.PlatformDataSource.PlatformConfig> ViewModelMPlatformConfigGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 feeds the 0x64 mask, which recomputes all five menu-button
                    // visibilities at once.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftMinutePayGet(androidx.lifecycle.LiveData<java.lang.String> ViewModelLeftMinutePayGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 feeds the 0x68 mask that refreshes the pay-minute text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // then sets fresh bits for another pass instead of being cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLeftMinuteFree = null;
        ViewModelData<java.lang.String> viewModelLeftMinutePayData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLeftMinutePayGet = null;
        int viewModelMPlatformConfigNoticeVisibility = 0;
        int viewModelMPlatformConfigClientServiceVisibility = 0;
        java.lang.String viewModelUserId = null;
        int viewModelMPlatformConfigToolVisibility = 0;
        ViewModelData<java.lang.String> viewModelUserIdData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserIdGet = null;
        int viewModelMPlatformConfigUserCenterVisibility = 0;
        // The fragment is copied to a local, like the view model below, so a concurrent setter
        // cannot swap the object partway through the pass.
        com.norvovex.cloudgame.module.main.enter.EnterFragment view = mView;
        int viewModelMPlatformConfigGameDownloadVisibility = 0;
        ViewModelData<java.lang.String> viewModelLeftMinuteFreeData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLeftMinuteFreeGet = null;
        boolean viewModelMPlatformConfigNoticeEnable = false;
        boolean viewModelMPlatformConfigGameDownloadEnable = false;
        boolean viewModelMPlatformConfigClientServiceEnable = false;
        boolean viewModelMPlatformConfigToolEnable = false;
        boolean viewModelMPlatformConfigUserCenterEnable = false;
        java.lang.String viewModelLeftMinutePay = null;
        com.norvovex.cloudgame.dataSource.PlatformDataSource.PlatformItemConfig viewModelMPlatformConfigNotice = null;
        ViewModelData<com.norvovex.cloudgame.dataSource.PlatformDataSource.PlatformConfig> viewModelMPlatformConfigData = null;
        androidx.lifecycle.LiveData<com.norvovex.cloudgame.dataSource.PlatformDataSource.PlatformConfig> viewModelMPlatformConfigGet = null;
        com.norvovex.cloudgame.module.main.enter.EnterViewModel viewModel = mViewModel;
        com.norvovex.cloudgame.dataSource.PlatformDataSource.PlatformItemConfig viewModelMPlatformConfigClientService = null;
        com.norvovex.cloudgame.dataSource.PlatformDataSource.PlatformItemConfig viewModelMPlatformConfigGameDownload = null;
        com.norvovex.cloudgame.dataSource.PlatformDataSource.PlatformConfig viewModelMPlatformConfigGet0 = null;
        com.norvovex.cloudgame.dataSource.PlatformDataSource.PlatformItemConfig viewModelMPlatformConfigUserCenter = null;
        com.norvovex.cloudgame.dataSource.PlatformDataSource.PlatformItemConfig viewModelMPlatformConfigTool = null;
        com.norvovex.cloudgame.dataSource.PlatformDataSource.MenuConfig viewModelMPlatformConfigGet0Menu = null;

        // 0x6f is bits 0 to 3, the view model (0x20) and invalidate all (0x40). A pass caused only
        // by setView (0x10) skips all value work.
        if ((dirtyFlags & 0x6fL) != 0) {


                // 0x68 is the pay-minute LiveData, the view model or invalidate all.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.leftMinutePay
                            viewModelLeftMinutePayData = viewModel.leftMinutePay;
                        }


                        if (viewModelLeftMinutePayData != null) {
                            // read viewModel.leftMinutePay.get()
                            viewModelLeftMinutePayGet = viewModelLeftMinutePayData.get();
                        }
                        // This runs even when the LiveData is null. A missing or replaced source
                        // thus drops the observer held in slot 3 instead of leaving it on the old
                        // LiveData.
                        updateLiveDataRegistration(3, viewModelLeftMinutePayGet);


                        // If the view model, its field or its LiveData is null, the pay text stays
                        // null.
                        if (viewModelLeftMinutePayGet != null) {
                            // read viewModel.leftMinutePay.get().getValue()
                            viewModelLeftMinutePay = viewModelLeftMinutePayGet.getValue();
                        }
                }
                // 0x61 is the free-minute LiveData (bit 0), the view model or invalidate all. It
                // follows the same read, register and getValue chain as above, using slot 0.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.leftMinuteFree
                            viewModelLeftMinuteFreeData = viewModel.leftMinuteFree;
                        }


                        if (viewModelLeftMinuteFreeData != null) {
                            // read viewModel.leftMinuteFree.get()
                            viewModelLeftMinuteFreeGet = viewModelLeftMinuteFreeData.get();
                        }
                        updateLiveDataRegistration(0, viewModelLeftMinuteFreeGet);


                        if (viewModelLeftMinuteFreeGet != null) {
                            // read viewModel.leftMinuteFree.get().getValue()
                            viewModelLeftMinuteFree = viewModelLeftMinuteFreeGet.getValue();
                        }
                }
                // 0x62 is the user-id LiveData (bit 1), the view model or invalidate all. It uses
                // slot 1.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userId
                            viewModelUserIdData = viewModel.userId;
                        }


                        if (viewModelUserIdData != null) {
                            // read viewModel.userId.get()
                            viewModelUserIdGet = viewModelUserIdData.get();
                        }
                        updateLiveDataRegistration(1, viewModelUserIdGet);


                        if (viewModelUserIdGet != null) {
                            // read viewModel.userId.get().getValue()
                            viewModelUserId = viewModelUserIdGet.getValue();
                        }
                }
                // 0x64 is the platform-config LiveData (bit 2), the view model or invalidate all.
                // It uses slot 2, and this block alone derives the menu visibilities.
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mPlatformConfig
                            viewModelMPlatformConfigData = viewModel.mPlatformConfig;
                        }


                        if (viewModelMPlatformConfigData != null) {
                            // read viewModel.mPlatformConfig.get()
                            viewModelMPlatformConfigGet = viewModelMPlatformConfigData.get();
                        }
                        updateLiveDataRegistration(2, viewModelMPlatformConfigGet);


                        if (viewModelMPlatformConfigGet != null) {
                            // read viewModel.mPlatformConfig.get().getValue()
                            viewModelMPlatformConfigGet0 = viewModelMPlatformConfigGet.getValue();
                        }


                        // Each link of value, menu and item is checked for null. A break anywhere
                        // leaves the later items null and their enable flags at false.
                        if (viewModelMPlatformConfigGet0 != null) {
                            // read viewModel.mPlatformConfig.get().getValue().menu
                            viewModelMPlatformConfigGet0Menu = viewModelMPlatformConfigGet0.menu;
                        }


                        if (viewModelMPlatformConfigGet0Menu != null) {
                            // read viewModel.mPlatformConfig.get().getValue().menu.notice
                            viewModelMPlatformConfigNotice = viewModelMPlatformConfigGet0Menu.notice;
                            // read viewModel.mPlatformConfig.get().getValue().menu.gameDownload
                            viewModelMPlatformConfigGameDownload = viewModelMPlatformConfigGet0Menu.gameDownload;
                            // read viewModel.mPlatformConfig.get().getValue().menu.clientService
                            viewModelMPlatformConfigClientService = viewModelMPlatformConfigGet0Menu.clientService;
                            // read viewModel.mPlatformConfig.get().getValue().menu.tool
                            viewModelMPlatformConfigTool = viewModelMPlatformConfigGet0Menu.tool;
                            // read viewModel.mPlatformConfig.get().getValue().menu.userCenter
                            viewModelMPlatformConfigUserCenter = viewModelMPlatformConfigGet0Menu.userCenter;
                        }


                        if (viewModelMPlatformConfigNotice != null) {
                            // read viewModel.mPlatformConfig.get().getValue().menu.notice.enable
                            viewModelMPlatformConfigNoticeEnable = viewModelMPlatformConfigNotice.enable;
                        }
                        // The test repeats the enclosing 0x64 check, so it always passes here.
                        // Notice enabled sets 0x10000 and disabled sets 0x8000, and these bits
                        // exist only in the local copy.
                        if ((dirtyFlags & 0x64L) != 0) {
                            if (viewModelMPlatformConfigNoticeEnable) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }


                        if (viewModelMPlatformConfigGameDownload != null) {
                            // read viewModel.mPlatformConfig.get().getValue().menu.gameDownload.enable
                            viewModelMPlatformConfigGameDownloadEnable = viewModelMPlatformConfigGameDownload.enable;
                        }
                        // Game download enabled sets 0x400 and disabled sets 0x200, the same way
                        // as for notice.
                        if ((dirtyFlags & 0x64L) != 0) {
                            if (viewModelMPlatformConfigGameDownloadEnable) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        if (viewModelMPlatformConfigClientService != null) {
                            // read viewModel.mPlatformConfig.get().getValue().menu.clientService.enable
                            viewModelMPlatformConfigClientServiceEnable = viewModelMPlatformConfigClientService.enable;
                        }
                        // Client service enabled sets 0x4000 and disabled sets 0x2000.
                        if ((dirtyFlags & 0x64L) != 0) {
                            if (viewModelMPlatformConfigClientServiceEnable) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                        if (viewModelMPlatformConfigTool != null) {
                            // read viewModel.mPlatformConfig.get().getValue().menu.tool.enable
                            viewModelMPlatformConfigToolEnable = viewModelMPlatformConfigTool.enable;
                        }
                        // Tool enabled sets 0x100 and disabled sets 0x80.
                        if ((dirtyFlags & 0x64L) != 0) {
                            if (viewModelMPlatformConfigToolEnable) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        if (viewModelMPlatformConfigUserCenter != null) {
                            // read viewModel.mPlatformConfig.get().getValue().menu.userCenter.enable
                            viewModelMPlatformConfigUserCenterEnable = viewModelMPlatformConfigUserCenter.enable;
                        }
                        // User center enabled sets 0x1000 and disabled sets 0x800.
                        if ((dirtyFlags & 0x64L) != 0) {
                            if (viewModelMPlatformConfigUserCenterEnable) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        // For example, menu.notice.enable true gives VISIBLE. A null config, menu
                        // or notice leaves the flag false and gives GONE, so a missing config
                        // hides the button rather than keeping its layout default.
                        viewModelMPlatformConfigNoticeVisibility = ((viewModelMPlatformConfigNoticeEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        viewModelMPlatformConfigClientServiceVisibility = ((viewModelMPlatformConfigClientServiceEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        viewModelMPlatformConfigToolVisibility = ((viewModelMPlatformConfigToolEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        viewModelMPlatformConfigUserCenterVisibility = ((viewModelMPlatformConfigUserCenterEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        viewModelMPlatformConfigGameDownloadVisibility = ((viewModelMPlatformConfigGameDownloadEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Listeners are attached only on a full invalidation. This is enough because each callback
        // looks up mView and mViewModel at click time, so replacing either needs no re-wiring.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnCard.setOnClickListener(mCallback30);
            this.btnCharge.setOnClickListener(mCallback31);
            this.btnDownload.setOnClickListener(mCallback23);
            this.btnExit.setOnClickListener(mCallback26);
            this.btnFreeTime.setOnClickListener(mCallback29);
            this.btnNotice.setOnClickListener(mCallback20);
            this.btnPayTime.setOnClickListener(mCallback28);
            this.btnScan.setOnClickListener(mCallback25);
            this.btnService.setOnClickListener(mCallback24);
            this.btnTool.setOnClickListener(mCallback22);
            this.btnUserCenter.setOnClickListener(mCallback21);
            this.cardExperienceDescIm.setOnClickListener(mCallback27);
            this.ivTipsClose.setOnClickListener(mCallback32);
            this.startGame.setOnClickListener(mCallback33);
        }
        // All five visibilities are applied together whenever the config, the view model or
        // invalidate all is dirty. Any button whose item is missing becomes GONE.
        if ((dirtyFlags & 0x64L) != 0) {

            this.btnDownload.setVisibility(viewModelMPlatformConfigGameDownloadVisibility);
            this.btnNotice.setVisibility(viewModelMPlatformConfigNoticeVisibility);
            this.btnService.setVisibility(viewModelMPlatformConfigClientServiceVisibility);
            this.btnTool.setVisibility(viewModelMPlatformConfigToolVisibility);
            this.btnUserCenter.setVisibility(viewModelMPlatformConfigUserCenterVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null from any missing link is passed as is, so the text is cleared rather than
            // left at its old value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minuteFree, viewModelLeftMinuteFree);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The same rule holds for the pay-minute text, and it runs only for bits in 0x68.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minutePay, viewModelLeftMinutePay);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The same rule holds for the user id, and it runs only for bits in 0x62.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, viewModelUserId);
        }
    }
    /**
     * Dispatches a click by the source id its OnClickListener was built with. The targets are read
     * into locals once, and a click whose target is null is dropped without error.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        com.norvovex.cloudgame.module.main.enter.EnterFragment view = mView;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.norvovex.cloudgame.module.main.enter.EnterViewModel viewModel = mViewModel;



        // Ids 1, 5, 6, 7, 11, 12 and 14 (notice, service, scan, exit, card, charge, start game) go
        // to the view model. Ids 2, 3, 4, 8, 9, 10 and 13 (user center, tool, download, experience
        // card, pay time, free time, close tips) go to the fragment.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickBtnNotice(callbackArg_0)
                    viewModel.onClickBtnNotice(callbackArg_0);
                }
                break;
            }
            case 2: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    // view.onClickBtnUserCenter(callbackArg_0)
                    view.onClickBtnUserCenter(callbackArg_0);
                }
                break;
            }
            case 3: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    // view.onClickBtnTool(callbackArg_0)
                    view.onClickBtnTool(callbackArg_0);
                }
                break;
            }
            case 4: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    // view.onClickBtnDownload(callbackArg_0)
                    view.onClickBtnDownload(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickBtnService(callbackArg_0)
                    viewModel.onClickBtnService(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickBtnScan(callbackArg_0)
                    viewModel.onClickBtnScan(callbackArg_0);
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Unlike the notice, service and scan handlers, exit takes no View, so
                // callbackArg_0 is not forwarded.
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickBtnExit()
                    viewModel.onClickBtnExit();
                }
                break;
            }
            case 8: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    // view.onClickExperienceCardQa()
                    view.onClickExperienceCardQa();
                }
                break;
            }
            case 9: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    // view.onClickBtnPayTime()
                    view.onClickBtnPayTime();
                }
                break;
            }
            case 10: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    // view.onClickBtnFreeTime()
                    view.onClickBtnFreeTime();
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickBtnCard()
                    viewModel.onClickBtnCard();
                }
                break;
            }
            case 12: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickBtnCharge()
                    viewModel.onClickBtnCharge();
                }
                break;
            }
            case 13: {
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    // view.onClickCloseTips()
                    view.onClickCloseTips();
                }
                break;
            }
            case 14: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickEnterGame()
                    viewModel.onClickEnterGame();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.leftMinuteFree.get()
        flag 1 (0x2L): viewModel.userId.get()
        flag 2 (0x4L): viewModel.mPlatformConfig.get()
        flag 3 (0x8L): viewModel.leftMinutePay.get()
        flag 4 (0x10L): view
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
