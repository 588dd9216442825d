/*
 * Registers KRSdkPluginLogic as the provider for the AbstractChannelLogic key, pointing at the
 * "/krchannel/kuro" route; an entry already held under that key is kept.
 */
package com.kr.android.krouter.routes;

import com.kr.android.channel.kuro.KRSdkPluginLogic;
import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Kuro渠道
 */
@SuppressWarnings("ALL")
public class KRouter$$Providers$$kuro implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This is the only key in these files for AbstractChannelLogic, unlike AbstractPluginLogic,
    // which three plugin groups share; a second run of this method lands in the suffixed key.
    if (!providers.containsKey("com.kr.android.core.route.base.AbstractChannelLogic")) {
      providers.put("com.kr.android.core.route.base.AbstractChannelLogic", RouteMeta.build(RouteType.PROVIDER, KRSdkPluginLogic.class, "/krchannel/kuro", "krchannel", null, -1, -2147483648));
    } else {
      providers.put("com.kr.android.core.route.base.AbstractChannelLogic_2bae9332-c14b-441e-b7ca-1fd1d858f044", RouteMeta.build(RouteType.PROVIDER, KRSdkPluginLogic.class, "/krchannel/kuro", "krchannel", null, -1, -2147483648));
    }
  }
}
