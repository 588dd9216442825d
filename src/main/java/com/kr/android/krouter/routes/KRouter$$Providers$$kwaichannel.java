/*
 * Registers KwaiChannelSdkPlugin as a provider of AbstractPluginLogic, pointing at the
 * "/krpluginkwai/kwai" route, without replacing whatever already holds that key.
 */
package com.kr.android.krouter.routes;

import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IProviderGroup;
import com.kr.android.plugin.kwai.KwaiChannelSdkPlugin;

import java.util.Map;

/**
 * 快手插件
 */
@SuppressWarnings("ALL")
public class KRouter$$Providers$$kwaichannel implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The hume and vasdolly groups use the same plain key; if one of them ran first, this plugin
    // is stored under the plain key with its own suffix, so which class ends up under the plain
    // key depends on load order.
    if (!providers.containsKey("com.kr.android.core.route.base.AbstractPluginLogic")) {
      providers.put("com.kr.android.core.route.base.AbstractPluginLogic", RouteMeta.build(RouteType.PROVIDER, KwaiChannelSdkPlugin.class, "/krpluginkwai/kwai", "krpluginkwai", null, -1, -2147483648));
    } else {
      providers.put("com.kr.android.core.route.base.AbstractPluginLogic_d0b06078-071d-4afa-8d23-b9b05fde47eb", RouteMeta.build(RouteType.PROVIDER, KwaiChannelSdkPlugin.class, "/krpluginkwai/kwai", "krpluginkwai", null, -1, -2147483648));
    }
  }
}
