/*
 * Registers DataTracker as the implementation for the IDataTracker interface name in the caller's
 * provider map, keeping any entry already present.
 */
package com.kr.android.krouter.routes;

import com.kr.android.common.data.DataTracker;
import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Data
 */
@SuppressWarnings("ALL")
public class KRouter$$Providers$$data implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // If the plain interface name is free, it is taken; otherwise the entry goes under the name
    // plus a fixed suffix, so an earlier registration is never replaced and this one stays
    // reachable by the suffixed key.
    if (!providers.containsKey("com.kr.android.common.route.service.IDataTracker")) {
      providers.put("com.kr.android.common.route.service.IDataTracker", RouteMeta.build(RouteType.PROVIDER, DataTracker.class, "/krtracker/tracker", "krtracker", null, -1, -2147483648));
    } else {
      providers.put("com.kr.android.common.route.service.IDataTracker_dd102e09-de4e-4a2f-ac64-5c6f9d6f438e", RouteMeta.build(RouteType.PROVIDER, DataTracker.class, "/krtracker/tracker", "krtracker", null, -1, -2147483648));
    }
  }
}
