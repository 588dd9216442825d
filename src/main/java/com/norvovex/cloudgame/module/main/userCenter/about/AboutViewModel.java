/*
 * Opens the About page's documents. Each skipTo method reads its URL from the remote config and
 * passes it with a title string to openDocument, or for IcpUrl to the SDK's openUrl. The layout
 * calls these methods through data binding.
 */
package com.norvovex.cloudgame.module.main.userCenter.about;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.architecture.viewModel.BaseViewModel;
import com.norvovex.cloudgame.dataSource.ConfigDataSource;
import com.norvovex.cloudgame.sdk.kuroSdk.KuroSdkManager;
import com.norvovex.cloudgame.sdk.kuroSdk.OpenWebViewParam;

/**
 * The About page's links. The documents open in the SDK's landscape web view titled like their
 * link, as the shop's user agreement does; the record site (IcpUrl) opens as an outside URL.
 */
public class AboutViewModel extends BaseViewModel {

    /**
     * There is no state to set up. Each link reads the config at the moment it is tapped.
     */
    @Override
    protected void onInit() {
    }

    public void skipToAgreementPublicUrl() {
        // getRemoteConfig is not checked for null. The page can only be reached after sign-in, and
        // sign-in requires the config.
        openDocument(R.string.hub_about_protocol, ConfigDataSource.getRemoteConfig().AgreementPublicUrl);
    }

    public void skipToPersonalPrivacyUrl() {
        openDocument(R.string.hub_about_privacy, ConfigDataSource.getRemoteConfig().PersonalPrivacyUrl);
    }

    public void skipToChildPrivacyUrl() {
        openDocument(R.string.hub_about_privacy_child, ConfigDataSource.getRemoteConfig().ChildPrivacyUrl);
    }

    public void skipToSdkListUrl() {
        openDocument(R.string.hub_about_third, ConfigDataSource.getRemoteConfig().SdkListUrl);
    }

    public void skipToPersonalListUrl() {
        openDocument(R.string.hub_about_personal, ConfigDataSource.getRemoteConfig().PersonalListUrl);
    }

    public void skipToIcpUrl() {
        // Unlike the documents, this URL gets no title and does not go through openDocument.
        KuroSdkManager.openUrl(ConfigDataSource.getRemoteConfig().IcpUrl);
    }

    private void openDocument(int titleId, String url) {
        // The flags are the same as ToolFragment passes, so all of these pages open the same way.
        KuroSdkManager.openWebView(new OpenWebViewParam(mContext.getString(titleId), url, true, false));
    }
}
