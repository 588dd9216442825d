/*
 * Registers VasdollyPlugin as a provider of AbstractPluginLogic, pointing at the
 * "/krpluginvasdolly/vasdolly" route, leaving any earlier holder of the key in place.
 */
package com.kr.android.krouter.routes;

import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IProviderGroup;
import com.kr.android.plugin.vasdolly.VasdollyPlugin;

import java.util.Map;

/**
 * VasDolly插件
 */
@SuppressWarnings("ALL")
public class KRouter$$Providers$$vasdolly implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The hume and kwaichannel groups also write this key, and each plugin has its own suffix, so
    // when each group runs once all three survive in one map: one under the plain key and the
    // others under suffixed keys.
    if (!providers.containsKey("com.kr.android.core.route.base.AbstractPluginLogic")) {
      providers.put("com.kr.android.core.route.base.AbstractPluginLogic", RouteMeta.build(RouteType.PROVIDER, VasdollyPlugin.class, "/krpluginvasdolly/vasdolly", "krpluginvasdolly", null, -1, -2147483648));
    } else {
      providers.put("com.kr.android.core.route.base.AbstractPluginLogic_c80fd376-ca2d-4113-b7a4-95f9e9fd4ea7", RouteMeta.build(RouteType.PROVIDER, VasdollyPlugin.class, "/krpluginvasdolly/vasdolly", "krpluginvasdolly", null, -1, -2147483648));
    }
  }
}
