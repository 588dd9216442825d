/*
 * Shows the installed app's version name in the About layout and wires its back button. The link
 * actions are bound in the layout to AboutViewModel.
 */
package com.norvovex.cloudgame.module.main.userCenter.about;

import android.content.pm.PackageManager;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.architecture.view.BaseFragment;
import com.norvovex.cloudgame.databinding.CloudgameFragmentAboutBinding;
import com.norvovex.cloudgame.module.main.MainViewModel;

/**
 * About page, added over the user center in fm_login with a back stack entry. Its links go to
 * AboutViewModel through the binding; back pops it.
 */
public class AboutFragment extends BaseFragment<AboutViewModel, MainViewModel, CloudgameFragmentAboutBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.cloudgame_fragment_about;
    }

    @Override
    protected void onInit() {
        try {
            // The version comes from this package's own PackageInfo.
            String versionName = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
            mDataBinding.appVersion.setText(getString(R.string.hub_about_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version label is left blank instead of showing a
            // partial string.
            mDataBinding.appVersion.setText("");
        }
        // The back button is found through the binding's root, and the click pops this page's
        // back-stack entry.
        mDataBinding.getRoot().findViewById(R.id.btn_back).setOnClickListener(v -> getParentFragmentManager().popBackStack());
    }
}
