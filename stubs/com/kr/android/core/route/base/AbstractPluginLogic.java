// Stand-in for the maker's SDK (not served): the base of the plugins that its router finds by
// this class (VasdollyPlugin). The SDK inits a plugin, asks it for a result Bundle and knows it by
// name. Called members only.
package com.kr.android.core.route.base;

import android.content.Context;
import android.os.Bundle;

public abstract class AbstractPluginLogic {

    public abstract void init(Context context);

    public abstract Bundle initForResult(Context context, Bundle params);

    public abstract String getName();
}
