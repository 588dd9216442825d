/*
 * Adds one PROVIDER route for KRSdkPluginLogic to the caller's route map, keyed by its path
 * "/krchannel/kuro".
 */
package com.kr.android.krouter.routes;

import com.kr.android.channel.kuro.KRSdkPluginLogic;
import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Kuro渠道
 */
@SuppressWarnings("ALL")
public class KRouter$$Group$$krchannel implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // Map.put replaces any entry already stored under this path, so the last loader to write this
    // key wins.
    routes.put("/krchannel/kuro", RouteMeta.build(RouteType.PROVIDER, KRSdkPluginLogic.class, "/krchannel/kuro", "krchannel", null, -1, -2147483648));
  }
}
