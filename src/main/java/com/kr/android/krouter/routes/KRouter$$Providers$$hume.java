/*
 * Registers HumePlugin as a provider of AbstractPluginLogic, pointing at the "/krpluginhume/hume"
 * route, while leaving any earlier holder of that key in place.
 */
package com.kr.android.krouter.routes;

import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IProviderGroup;
import com.kr.android.plugin.hume.HumePlugin;

import java.util.Map;

/**
 * Hume插件
 */
@SuppressWarnings("ALL")
public class KRouter$$Providers$$hume implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The kwaichannel and vasdolly provider groups write this same key, so whichever of the three
    // runs first on a map takes the plain key and the others fall to their own distinct suffixed
    // keys.
    if (!providers.containsKey("com.kr.android.core.route.base.AbstractPluginLogic")) {
      providers.put("com.kr.android.core.route.base.AbstractPluginLogic", RouteMeta.build(RouteType.PROVIDER, HumePlugin.class, "/krpluginhume/hume", "krpluginhume", null, -1, -2147483648));
    } else {
      providers.put("com.kr.android.core.route.base.AbstractPluginLogic_c6bd1ecd-1243-4a3f-9f7f-4e3f57aabbbe", RouteMeta.build(RouteType.PROVIDER, HumePlugin.class, "/krpluginhume/hume", "krpluginhume", null, -1, -2147483648));
    }
  }
}
