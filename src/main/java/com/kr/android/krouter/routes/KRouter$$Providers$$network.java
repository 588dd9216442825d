/*
 * Registers HttpService as the provider for the INetService interface name, pointing at the
 * "/krnetwork/http" route, keeping any existing entry under that key.
 */
package com.kr.android.krouter.routes;

import com.kr.android.common.network.HttpService;
import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Network
 */
@SuppressWarnings("ALL")
public class KRouter$$Providers$$network implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // containsKey is checked before put because put would silently replace an earlier holder; the
    // else branch puts this entry under a suffixed key, so both remain in the map.
    if (!providers.containsKey("com.kr.android.common.route.service.INetService")) {
      providers.put("com.kr.android.common.route.service.INetService", RouteMeta.build(RouteType.PROVIDER, HttpService.class, "/krnetwork/http", "krnetwork", null, -1, -2147483648));
    } else {
      providers.put("com.kr.android.common.route.service.INetService_4155fc1c-9aaf-43db-aa1c-9793ced001ff", RouteMeta.build(RouteType.PROVIDER, HttpService.class, "/krnetwork/http", "krnetwork", null, -1, -2147483648));
    }
  }
}
