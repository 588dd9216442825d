/*
 * Shows the login page and reacts to LoginViewModel. Each observer in onInit turns one
 * ViewModelData field into UI: a retry dialog when the config fails, a maintenance dialog, an
 * update dialog, an HTTP error dialog, and finally a swap to the hub. The observers are bound to
 * this fragment, so they stop when it is replaced. The view model drives the order: config, then
 * maintenance, then version, then sign-in.
 */
package com.norvovex.cloudgame.module.main.login;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.architecture.view.BaseFragment;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.databinding.CloudgameFragmentLoginBinding;
import com.norvovex.cloudgame.define.bean.MaintainConfig;
import com.norvovex.cloudgame.define.bean.UpdateVersionBean;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.AppVersionDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.FailRetryDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.HttpFailDialog;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.IOnHttpFailClick;
import com.norvovex.cloudgame.module.dialog.customDialog.tips.MaintainingDialog;
import com.norvovex.cloudgame.module.main.MainViewModel;
import com.norvovex.cloudgame.module.main.enter.EnterFragment;
import com.norvovex.cloudgame.retrofit.response.HttpErrorBean;

/**
 * Login page hosted in the R.id.fm_login container. It shows the dialogs its view model asks for
 * and, once signed in, replaces itself with the hub (EnterFragment).
 */
public class LoginFragment extends BaseFragment<LoginViewModel, MainViewModel, CloudgameFragmentLoginBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.cloudgame_fragment_login;
    }

    @Override
    protected void onInit() {
        // The server list is for test environments only (2 is release).
        mDataBinding.rgServerList.setVisibility(ConfigDataSource.getEnvironment() == 2 ? View.GONE : View.VISIBLE);

        // bConfigFail is only ever set to true, and a false value is ignored. So the dialog
        // appears once for each failed round of CDN urls.
        mViewModel.bConfigFail.get().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bFail) {
                if (!bFail) {
                    return;
                }
                FailRetryDialog.Show(getActivity(), getString(R.string.login_config_fail), new IOnHttpFailClick() {
                    @Override
                    public void onSureClick() {
                        // retryFetchConfig starts the whole config chain again. The maintenance
                        // and version checks then rerun after it.
                        mViewModel.retryFetchConfig();
                    }
                });
            }
        });

        mViewModel.mMaintainConfig.get().observe(this, new Observer<MaintainConfig>() {
            @Override
            public void onChanged(MaintainConfig config) {
                // This dialog goes through the parent fragment manager, while the other dialogs
                // use the activity. It fires both from the config check and again from each login
                // tap during maintenance.
                MaintainingDialog.Show(getParentFragmentManager(), config.title, config.content);
            }
        });

        mViewModel.mUpdateVersion.get().observe(this, new Observer<UpdateVersionBean>() {
            @Override
            public void onChanged(UpdateVersionBean updateVersionBean) {
                // The bean tells a forced update, where sign-in is blocked, from an optional
                // prompt. AppVersionDialog fills in any empty title, content or url.
                AppVersionDialog.Show(getActivity(), updateVersionBean);
            }
        });

        mViewModel.mHttpErrorBean.get().observe(this, new Observer<HttpErrorBean>() {
            @Override
            public void onChanged(HttpErrorBean error) {
                // Only server-login failures arrive here. SDK login failures and cancels are only
                // logged by the view model.
                HttpFailDialog.Show(getActivity(), error);
            }
        });

        mViewModel.bLoginSuccess.get().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bSuccess) {
                // false is the value bLoginSuccess starts with, and it is ignored here. Only the
                // true that loginServer sets leads on to the hub.
                if (!bSuccess) {
                    return;
                }
                Log.i("knight login", "LoginFragment to EnterFragment");
                // Replaced without a back stack entry, as EnterFragment.onLogout does the other way.
                getParentFragmentManager().beginTransaction().replace(R.id.fm_login, new EnterFragment()).commit();
            }
        });
    }
}
