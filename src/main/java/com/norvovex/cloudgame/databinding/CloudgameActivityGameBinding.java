/*
 * Abstract base that the game screen's code holds. It exposes each view that has an id as a public
 * final field, along with the bound GameViewModel. The static inflate and bind methods all hand
 * the layout to the data binding library, which asks DataBinderMapperImpl for
 * cloudgame_activity_game and builds a CloudgameActivityGameBindingImpl. That subclass collects
 * the views, passes them to this constructor and implements setViewModel.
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
import com.norvovex.cloudgame.module.game.GameViewModel;

/**
 * Holds the game screen's views: the stream container, the battery and network display over it,
 * and the container the settings panel is shown in.
 */
public abstract class CloudgameActivityGameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGame;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final ImageView ivBattery;

  /**
   * Set through the subclass's setViewModel; getViewModel returns null until that has been called.
   */
  @Bindable
  protected GameViewModel mViewModel;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvNetworkDisplay;

  /**
   * Callers pass the views by position, so the argument order must not change.
   */
  protected CloudgameActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout flGame, @NonNull FrameLayout flSetting, @NonNull ImageView ivBattery,
      @NonNull TextView tvBattery, @NonNull TextView tvNetworkDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGame = flGame;
    this.flSetting = flSetting;
    this.ivBattery = ivBattery;
    this.tvBattery = tvBattery;
    this.tvNetworkDisplay = tvNetworkDisplay;
  }

  /**
   * The subclass stores the model and schedules a rebind, but nothing in the layout reads it.
   */
  public abstract void setViewModel(@Nullable GameViewModel viewModel);

  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CloudgameActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudgameActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root, and the returned binding wraps the
    // inflated layout rather than root.
    return ViewDataBinding.<CloudgameActivityGameBinding>inflateInternal(inflater, R.layout.cloudgame_activity_game, root, attachToRoot, component);
  }

  @NonNull
  public static CloudgameActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must place getRoot() in a
    // container or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudgameActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CloudgameActivityGameBinding>inflateInternal(inflater, R.layout.cloudgame_activity_game, null, false, component);
  }

  public static CloudgameActivityGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudgameActivityGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cloudgame_activity_game layout. The library passes it with
    // that layout ID to the mapper, which builds a new CloudgameActivityGameBindingImpl around it.
    return (CloudgameActivityGameBinding)bind(component, view, R.layout.cloudgame_activity_game);
  }
}
