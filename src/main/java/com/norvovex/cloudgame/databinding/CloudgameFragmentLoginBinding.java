/*
 * Declares the login screen's binding: final references to its views, including a server
 * RadioGroup with four RadioButtons, plus bindable LoginFragment and LoginViewModel fields whose
 * setters a subclass must supply. Every static inflate and bind factory resolves to
 * R.layout.cloudgame_fragment_login, using the default component unless one is passed in.
 */
package com.norvovex.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.module.main.login.LoginFragment;
import com.norvovex.cloudgame.module.main.login.LoginViewModel;

public abstract class CloudgameFragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView igTextBg;

  @NonNull
  public final RadioButton rbServerDebug;

  @NonNull
  public final RadioButton rbServerNewpre;

  @NonNull
  public final RadioButton rbServerPre;

  @NonNull
  public final RadioButton rbServerProduct;

  @NonNull
  public final RadioGroup rgServerList;

  /**
   * These stay null until the subclass setters assign them, so both getters can return null.
   */
  @Bindable
  protected LoginFragment mView;

  @Bindable
  protected LoginViewModel mViewModel;

  @NonNull
  public final TextView tvLogin;

  /**
   * _localFieldCount is handed to the base class as the number of observable slots the subclass
   * may register. Each view is stored once here and never reassigned.
   */
  protected CloudgameFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button btnLogin, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView igTextBg,
      @NonNull RadioButton rbServerDebug, @NonNull RadioButton rbServerNewpre,
      @NonNull RadioButton rbServerPre, @NonNull RadioButton rbServerProduct,
      @NonNull RadioGroup rgServerList, @NonNull TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.constraintLayout = constraintLayout;
    this.igTextBg = igTextBg;
    this.rbServerDebug = rbServerDebug;
    this.rbServerNewpre = rbServerNewpre;
    this.rbServerPre = rbServerPre;
    this.rbServerProduct = rbServerProduct;
    this.rgServerList = rgServerList;
    this.tvLogin = tvLogin;
  }

  public abstract void setView(@Nullable LoginFragment view);

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public LoginFragment getView() {
    return mView;
  }

  @NonNull
  public static CloudgameFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudgameFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CloudgameFragmentLoginBinding>inflateInternal(inflater, R.layout.cloudgame_fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static CloudgameFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudgameFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so a caller must add the view to a hierarchy
    // itself.
    return ViewDataBinding.<CloudgameFragmentLoginBinding>inflateInternal(inflater, R.layout.cloudgame_fragment_login, null, false, component);
  }

  @NonNull
  public static CloudgameFragmentLoginBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudgameFragmentLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so that the binding for this layout is produced. The cast assumes
    // the view was inflated from that layout.
    return (CloudgameFragmentLoginBinding)bind(component, view, R.layout.cloudgame_fragment_login);
  }
}
