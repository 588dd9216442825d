/*
 * Builds the tool page's entries from the remote config each time the view is created. bindTool
 * takes the first URL of a config list. It hides the entry when there is no URL, and otherwise
 * opens the URL in the SDK web view with the tool's title. The back button pops this page from the
 * fragment back stack.
 */
package com.norvovex.cloudgame.module.main.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.define.bean.RemoteConfig;
import com.norvovex.cloudgame.sdk.kuroSdk.KuroSdkManager;
import com.norvovex.cloudgame.sdk.kuroSdk.OpenWebViewParam;

import java.util.List;

/**
 * Tool page, added over the hub in fm_login with a back stack entry. It shows one entry per tool
 * the remote config lists (GachaUrl, GuideUrl; the first URL of each list, as with NoticeUrls)
 * and opens it in the SDK's web view. Back pops it, and the hub's back stack listener refreshes
 * the wallet.
 */
public class ToolFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.cloudgame_fragment_tool, container, false);
        // Popping undoes the back-stack entry this page was added with, which shows the hub again.
        root.findViewById(R.id.btn_back).setOnClickListener(v -> getParentFragmentManager().popBackStack());

        // With no config loaded, both lists become null and both entries are hidden.
        RemoteConfig config = ConfigDataSource.getRemoteConfig();
        bindTool(root.findViewById(R.id.tv_tool_gacha), R.string.hub_tool_gacha, config != null ? config.GachaUrl : null);
        bindTool(root.findViewById(R.id.tv_tool_guide), R.string.hub_tool_guide, config != null ? config.GuideUrl : null);
        return root;
    }

    /**
     * A tool without a URL is hidden.
     */
    private void bindTool(View entry, int titleId, List<String> urls) {
        // Only the first URL is used. A null list, an empty list, or an empty first string all
        // hide the entry.
        String url = (urls == null || urls.isEmpty()) ? null : urls.get(0);
        if (TextUtils.isEmpty(url)) {
            entry.setVisibility(View.GONE);
            return;
        }
        entry.setVisibility(View.VISIBLE);
        // The url is captured when the view is built, so a config change later needs the page to
        // be recreated.
        entry.setOnClickListener(v -> KuroSdkManager.openWebView(new OpenWebViewParam(getString(titleId), url, true, false)));
    }
}
