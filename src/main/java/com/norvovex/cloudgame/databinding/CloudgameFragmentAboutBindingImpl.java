/*
 * Attaches click listeners to nine about-screen text views and sends each click to a navigation
 * method on the current AboutViewModel. Each listener has a source id from 1 to 9, and
 * _internalCallbackOnClick switches on that id. Listeners are attached only in the pass that
 * follows invalidateAll (bit 0x2); setViewModel sets only bit 0x1, which binds nothing. Clicks
 * read mViewModel when they happen, so a later view model takes effect without reattaching
 * anything.
 */
package com.norvovex.cloudgame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvovex.cloudgame.R;

public class CloudgameFragmentAboutBindingImpl extends CloudgameFragmentAboutBinding implements com.norvovex.cloudgame.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without bindings appear here, in slots 10 to 17; slot 0 (root) and slots 1 to
        // 9 (the nine clickable text views) are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_icon_bg, 10);
        sViewsWithIds.put(R.id.app_name, 11);
        sViewsWithIds.put(R.id.app_version, 12);
        sViewsWithIds.put(R.id.about_line, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.line2, 15);
        sViewsWithIds.put(R.id.line3, 16);
        sViewsWithIds.put(R.id.line4, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback17;
    /**
     * The constructor gives each listener field a source id equal to its number minus 10, so
     * mCallback15 carries 5 and mCallback11 carries 1.
     */
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback18;

    public CloudgameFragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, nine clickable text views and eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CloudgameFragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in parameter order, not slot order: aboutDesc1 is slot 6 and aboutProtocol is
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            );
        // Tags on the nine bound text views and the root are cleared before the binding is used.
        this.aboutDesc1.setTag(null);
        this.aboutDesc2.setTag(null);
        this.aboutDesc3.setTag(null);
        this.aboutDesc4.setTag(null);
        this.aboutPersonal.setTag(null);
        this.aboutPrivacy.setTag(null);
        this.aboutPrivacyChild.setTag(null);
        this.aboutProtocol.setTag(null);
        this.aboutThird.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 7);
        // Each listener gets this object as its Listener and a source id, so a click ends in
        // _internalCallbackOnClick with that id.
        mCallback15 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 9);
        mCallback16 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 6);
        mCallback14 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.norvovex.cloudgame.generated.callback.OnClickListener(this, 8);
        // The listener fields must already exist here, because the 0x2 bit set by invalidateAll is
        // what makes executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1 bit, which is harmless because no pass acts on
                // 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x1 after setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id setViewModel reports through notifyPropertyChanged; any other id is
        // ignored and returns false, so the caller can tell the variable was not taken.
        if (3 == variableId) {
            setViewModel((com.norvovex.cloudgame.module.main.userCenter.about.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvovex.cloudgame.module.main.userCenter.about.AboutViewModel ViewModel) {
        // The field is set before the dirty bit, so a pass started by requestRebind, and any
        // click, already sees the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a bit set by setViewModel during
        // this pass stays for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvovex.cloudgame.module.main.userCenter.about.AboutViewModel viewModel = mViewModel;
        // Example: the constructor leaves 0x2 and setViewModel makes it 0x3, so the first pass
        // attaches the listeners; a later setViewModel leaves only 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // aboutDesc1 through aboutDesc4 get ids 6 to 9, all of which lead to skipToIcpUrl.
            this.aboutDesc1.setOnClickListener(mCallback16);
            this.aboutDesc2.setOnClickListener(mCallback17);
            this.aboutDesc3.setOnClickListener(mCallback18);
            this.aboutDesc4.setOnClickListener(mCallback19);
            this.aboutPersonal.setOnClickListener(mCallback15);
            this.aboutPrivacy.setOnClickListener(mCallback12);
            this.aboutPrivacyChild.setOnClickListener(mCallback13);
            this.aboutProtocol.setOnClickListener(mCallback11);
            this.aboutThird.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time and calls it only when it is not null, so
        // clicks before setViewModel, or after it is set to null, do nothing; an id outside 1 to 9
        // matches no case.
        switch(sourceId) {
            // Source id 7 comes from aboutDesc2.
            case 7: {
                com.norvovex.cloudgame.module.main.userCenter.about.AboutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.skipToIcpUrl();
                }
                break;
            }
            // Source id 5 comes from aboutPersonal.
            case 5: {
                com.norvovex.cloudgame.module.main.userCenter.about.AboutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.skipToPersonalListUrl();
                }
                break;
            }
            // Source id 3 comes from aboutPrivacyChild.
            case 3: {
                com.norvovex.cloudgame.module.main.userCenter.about.AboutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.skipToChildPrivacyUrl();
                }
                break;
            }
            // Source id 1 comes from aboutProtocol.
            case 1: {
                com.norvovex.cloudgame.module.main.userCenter.about.AboutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.skipToAgreementPublicUrl();
                }
                break;
            }
            // Source id 9 comes from aboutDesc4.
            case 9: {
                com.norvovex.cloudgame.module.main.userCenter.about.AboutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.skipToIcpUrl();
                }
                break;
            }
            // Source id 6 comes from aboutDesc1.
            case 6: {
                com.norvovex.cloudgame.module.main.userCenter.about.AboutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.skipToIcpUrl();
                }
                break;
            }
            // Source id 4 comes from aboutThird.
            case 4: {
                com.norvovex.cloudgame.module.main.userCenter.about.AboutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.skipToSdkListUrl();
                }
                break;
            }
            // Source id 2 comes from aboutPrivacy.
            case 2: {
                com.norvovex.cloudgame.module.main.userCenter.about.AboutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.skipToPersonalPrivacyUrl();
                }
                break;
            }
            // Source id 8 comes from aboutDesc3.
            case 8: {
                com.norvovex.cloudgame.module.main.userCenter.about.AboutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.skipToIcpUrl();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
