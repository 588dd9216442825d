/*
 * Puts the path "/krlog/logger" into the supplied map with a PROVIDER RouteMeta whose class is
 * LogUtil.
 */
package com.kr.android.krouter.routes;

import com.kr.android.common.log.LogUtil;
import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Log
 */
@SuppressWarnings("ALL")
public class KRouter$$Group$$krlog implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the third build argument are the same literal, so a path change has to be made
    // in both places.
    atlas.put("/krlog/logger", RouteMeta.build(RouteType.PROVIDER, LogUtil.class, "/krlog/logger", "krlog", null, -1, -2147483648));
  }
}
