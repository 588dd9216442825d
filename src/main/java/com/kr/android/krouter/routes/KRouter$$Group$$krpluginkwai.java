/*
 * Maps "/krpluginkwai/kwai" to a PROVIDER RouteMeta for KwaiChannelSdkPlugin in the caller's map.
 */
package com.kr.android.krouter.routes;

import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IRouteGroup;
import com.kr.android.plugin.kwai.KwaiChannelSdkPlugin;

import java.util.Map;

/**
 * 快手插件
 */
@SuppressWarnings("ALL")
public class KRouter$$Group$$krpluginkwai implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // The path and group use "krpluginkwai", the same strings that the provider entry for this
    // class repeats under the shared plugin key.
    routes.put("/krpluginkwai/kwai", RouteMeta.build(RouteType.PROVIDER, KwaiChannelSdkPlugin.class, "/krpluginkwai/kwai", "krpluginkwai", null, -1, -2147483648));
  }
}
