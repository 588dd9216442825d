/*
 * Turns a layout resource ID into a new binding object wrapped around an already inflated root
 * view. Every static inflate and bind method of the binding classes ends up at one of the
 * constructors below. Each check compares against an R.layout constant and the first match wins.
 * The component is passed through to the binding unchanged.
 */
package com.norvovex.cloudgame;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps each bound layout to its binding class, as the data binding compiler's mapper does.
 * DataBindingUtil finds this class by the app's package name. One line per layout, each naming
 * its Impl in full so that adding a layout needs no import.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Only the Impl subclasses are built here. Callers hold the abstract binding types, and
        // the bind helpers cast the returned object to them.
        if (layoutId == R.layout.cloudgame_activity_main) return new com.norvovex.cloudgame.databinding.CloudgameActivityMainBindingImpl(component, view);
        if (layoutId == R.layout.cloudgame_activity_game) return new com.norvovex.cloudgame.databinding.CloudgameActivityGameBindingImpl(component, view);
        if (layoutId == R.layout.cloudgame_dialog_purchase) return new com.norvovex.cloudgame.databinding.CloudgameDialogPurchaseBindingImpl(component, view);
        if (layoutId == R.layout.cloudgame_fragment_about) return new com.norvovex.cloudgame.databinding.CloudgameFragmentAboutBindingImpl(component, view);
        if (layoutId == R.layout.cloudgame_fragment_enter) return new com.norvovex.cloudgame.databinding.CloudgameFragmentEnterBindingImpl(component, view);
        if (layoutId == R.layout.cloudgame_fragment_login) return new com.norvovex.cloudgame.databinding.CloudgameFragmentLoginBindingImpl(component, view);
        if (layoutId == R.layout.cloudgame_fragment_setting) return new com.norvovex.cloudgame.databinding.CloudgameFragmentSettingBindingImpl(component, view);
        // A layout without a line above has no binding class.
        return null;
    }
}
