/*
 * Builds the user center view. Its account and About entries are shown or hidden by the platform
 * config's userCenter flags, which are read once when the view is created. The account entry opens
 * the SDK's account center. About is added on top in fm_login with its own back-stack entry, so
 * back returns here. The back button pops this page.
 */
package com.norvovex.cloudgame.module.main.userCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.dataSource.PlatformDataSource;
import com.norvovex.cloudgame.module.main.userCenter.about.AboutFragment;
import com.norvovex.cloudgame.sdk.kuroSdk.KuroSdkManager;

/**
 * User center, added over the hub in fm_login with a back stack entry. It offers the account
 * center and the About page, each only when the platform config's userCenter flag enables it.
 * Back pops it, and the hub's back stack listener refreshes the wallet.
 */
public class UserCenterFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.cloudgame_fragment_user_center, container, false);

        // If there is no platform config, or it has no userCenter block, config stays null and
        // both entries are hidden.
        PlatformDataSource.UserCenterConfig config = null;
        if (PlatformDataSource.getInstance().getPlatformConfig() != null) {
            config = PlatformDataSource.getInstance().getPlatformConfig().userCenter;
        }
        View account = root.findViewById(R.id.tv_account);
        View about = root.findViewById(R.id.tv_about);
        account.setVisibility(config != null && isEnabled(config.account) ? View.VISIBLE : View.GONE);
        about.setVisibility(config != null && isEnabled(config.about) ? View.VISIBLE : View.GONE);

        root.findViewById(R.id.btn_back).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        account.setOnClickListener(v -> KuroSdkManager.openUserCenter());
        // The About page is added, not replaced, so this page stays underneath. The
        // "AboutFragment" tag lets it be found in the fragment manager.
        about.setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .add(R.id.fm_login, new AboutFragment(), "AboutFragment").addToBackStack(null).commit());
        return root;
    }

    /**
     * A missing item counts as disabled, so an entry shows only when its item exists and enable is
     * true.
     */
    private static boolean isEnabled(PlatformDataSource.PlatformItemConfig item) {
        return item != null && item.enable;
    }
}
