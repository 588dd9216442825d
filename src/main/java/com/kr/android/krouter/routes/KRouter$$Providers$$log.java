/*
 * Registers LogUtil as the provider for the ILogger interface name, pointing at the
 * "/krlog/logger" route, and keeps any earlier holder of that key.
 */
package com.kr.android.krouter.routes;

import com.kr.android.common.log.LogUtil;
import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Log
 */
@SuppressWarnings("ALL")
public class KRouter$$Providers$$log implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // For example, an empty map receives the plain ILogger key, while a map that already has it
    // receives the ILogger key with the fixed suffix instead.
    if (!providers.containsKey("com.kr.android.common.route.service.ILogger")) {
      providers.put("com.kr.android.common.route.service.ILogger", RouteMeta.build(RouteType.PROVIDER, LogUtil.class, "/krlog/logger", "krlog", null, -1, -2147483648));
    } else {
      providers.put("com.kr.android.common.route.service.ILogger_0c65a628-bbfd-41df-ae55-495ac24c9bb8", RouteMeta.build(RouteType.PROVIDER, LogUtil.class, "/krlog/logger", "krlog", null, -1, -2147483648));
    }
  }
}
