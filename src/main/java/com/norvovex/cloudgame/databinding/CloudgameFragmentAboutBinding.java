/*
 * Declares the about screen binding: public references to its text and image views, plus a
 * bindable AboutViewModel whose setter a subclass supplies. Every static factory ends in
 * ViewDataBinding with R.layout.cloudgame_fragment_about, either inflating that layout or binding
 * a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated overloads take the component
 * explicitly.
 */
package com.norvovex.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.main.userCenter.about.AboutViewModel;

public abstract class CloudgameFragmentAboutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView aboutDesc1;
    @NonNull
    public final TextView aboutDesc2;
    @NonNull
    public final TextView aboutDesc3;
    @NonNull
    public final TextView aboutDesc4;
    @NonNull
    public final ImageView aboutLine;
    @NonNull
    public final TextView aboutPersonal;
    @NonNull
    public final TextView aboutPrivacy;
    @NonNull
    public final TextView aboutPrivacyChild;
    @NonNull
    public final TextView aboutProtocol;
    @NonNull
    public final TextView aboutThird;
    @NonNull
    public final TextView appName;
    @NonNull
    public final TextView appVersion;
    @NonNull
    public final ImageView ivAppIconBg;
    @NonNull
    public final ImageView line1;
    @NonNull
    public final ImageView line2;
    @NonNull
    public final ImageView line3;
    @NonNull
    public final ImageView line4;
    // variables
    @Bindable
    protected AboutViewModel mViewModel;

    /**
     * Receives the views already cast from the mapped slots and stores each one in its field;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected CloudgameFragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView aboutDesc1
        , TextView aboutDesc2
        , TextView aboutDesc3
        , TextView aboutDesc4
        , ImageView aboutLine
        , TextView aboutPersonal
        , TextView aboutPrivacy
        , TextView aboutPrivacyChild
        , TextView aboutProtocol
        , TextView aboutThird
        , TextView appName
        , TextView appVersion
        , ImageView ivAppIconBg
        , ImageView line1
        , ImageView line2
        , ImageView line3
        , ImageView line4
    ) {
        // The superclass must be set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutDesc1 = aboutDesc1;
        this.aboutDesc2 = aboutDesc2;
        this.aboutDesc3 = aboutDesc3;
        this.aboutDesc4 = aboutDesc4;
        this.aboutLine = aboutLine;
        this.aboutPersonal = aboutPersonal;
        this.aboutPrivacy = aboutPrivacy;
        this.aboutPrivacyChild = aboutPrivacyChild;
        this.aboutProtocol = aboutProtocol;
        this.aboutThird = aboutThird;
        this.appName = appName;
        this.appVersion = appVersion;
        this.ivAppIconBg = ivAppIconBg;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
    }

    /**
     * The subclass stores the view model, marks the binding dirty and asks for a rebind.
     */
    public abstract void setViewModel(@Nullable AboutViewModel viewModel);
    @Nullable
    public AboutViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static CloudgameFragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloudgameFragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, adds it to root only when attachToRoot is true, and
        // returns the binding for the new view tree.
        return ViewDataBinding.<CloudgameFragmentAboutBinding>inflateInternal(inflater, R.layout.cloudgame_fragment_about, root, attachToRoot, component);
    }
    @NonNull
    public static CloudgameFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, which is right when the caller adds the view itself later.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloudgameFragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout params come from no parent,
        // so they are not applied until the view is added somewhere.
        return ViewDataBinding.<CloudgameFragmentAboutBinding>inflateInternal(inflater, R.layout.cloudgame_fragment_about, null, false, component);
    }
    @NonNull
    public static CloudgameFragmentAboutBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CloudgameFragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general binding that ViewDataBinding returns for this layout id.
        return (CloudgameFragmentAboutBinding)bind(component, view, R.layout.cloudgame_fragment_about);
    }
}
