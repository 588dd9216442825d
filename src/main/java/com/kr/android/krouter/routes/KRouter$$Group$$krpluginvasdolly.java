/*
 * Maps "/krpluginvasdolly/vasdolly" to a PROVIDER RouteMeta for VasdollyPlugin in the caller's
 * map.
 */
package com.kr.android.krouter.routes;

import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IRouteGroup;
import com.kr.android.plugin.vasdolly.VasdollyPlugin;

import java.util.Map;

/**
 * Vasdolly插件
 */
@SuppressWarnings("ALL")
public class KRouter$$Group$$krpluginvasdolly implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // The same path and group strings are repeated in the provider entry for VasdollyPlugin, so
    // renaming the route means editing both.
    routes.put("/krpluginvasdolly/vasdolly", RouteMeta.build(RouteType.PROVIDER, VasdollyPlugin.class, "/krpluginvasdolly/vasdolly", "krpluginvasdolly", null, -1, -2147483648));
  }
}
