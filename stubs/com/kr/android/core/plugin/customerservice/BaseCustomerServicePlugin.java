// Stand-in for the maker's SDK (not served): the base of its customer-service plugins
// (ZhiChiPlugin). The SDK inits the plugin, opens its chat, sets up and resets its unread-message
// listener and tells it of a logout. Called members only.
package com.kr.android.core.plugin.customerservice;

import android.app.Activity;

import com.kr.android.core.model.CustomerServiceParams;

public abstract class BaseCustomerServicePlugin {

    public abstract void init(Activity activity);

    public abstract void setupUnreadMessageListener();

    public abstract void resetUnreadMessageListener();

    public abstract void openChat(Activity activity, CustomerServiceParams customerServiceParams);

    public abstract void onLogout();
}
