/*
 * Abstract base that the main screen's code holds. It has one public final field per view with an
 * id, including the blurview library's BlurTarget, plus the bound MainViewModel. Every inflate and
 * bind overload ends in the data binding library, which asks DataBinderMapperImpl for
 * cloudgame_activity_main and gets a CloudgameActivityMainBindingImpl. That subclass supplies the
 * views in this constructor's order and implements setViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.main.MainViewModel;

import eightbitlab.com.blurview.BlurTarget;

/**
 * Holds the main screen's views: the background, the version texts, the blur target the dialogs
 * blur, and the fm_login container the pages are shown in.
 */
public abstract class CloudgameActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final FrameLayout fmLogin;

  @NonNull
  public final ImageView imageBg;

  /**
   * Set through the subclass's setViewModel; getViewModel returns null before that has been
   * called.
   */
  @Bindable
  protected MainViewModel mViewModel;

  @NonNull
  public final TextView tvPushCid;

  @NonNull
  public final TextView tvVersion;

  /**
   * Callers pass the views by position, so the argument order must not change.
   */
  protected CloudgameActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull BlurTarget blurTarget, @NonNull FrameLayout fmLogin, @NonNull ImageView imageBg,
      @NonNull TextView tvPushCid, @NonNull TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurTarget = blurTarget;
    this.fmLogin = fmLogin;
    this.imageBg = imageBg;
    this.tvPushCid = tvPushCid;
    this.tvVersion = tvVersion;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, but the layout does not
   * read it.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CloudgameActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudgameActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root, and the binding still wraps the
    // inflated layout rather than root.
    return ViewDataBinding.<CloudgameActivityMainBinding>inflateInternal(inflater, R.layout.cloudgame_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static CloudgameActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a container
    // or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudgameActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A non-null component is handed through the mapper to the Impl's constructor; otherwise the
    // binding gets null.
    return ViewDataBinding.<CloudgameActivityMainBinding>inflateInternal(inflater, R.layout.cloudgame_activity_main, null, false, component);
  }

  @NonNull
  public static CloudgameActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudgameActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a cloudgame_activity_main layout.
    return (CloudgameActivityMainBinding)bind(component, view, R.layout.cloudgame_activity_main);
  }
}
