/*
 * Adds one PROVIDER route for DataTracker under "/krtracker/tracker" to the supplied map.
 */
package com.kr.android.krouter.routes;

import com.kr.android.common.data.DataTracker;
import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Data
 */
@SuppressWarnings("ALL")
public class KRouter$$Group$$krtracker implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The provider entry for DataTracker in the data provider group reuses this path and group,
    // tying the interface key back to this route.
    atlas.put("/krtracker/tracker", RouteMeta.build(RouteType.PROVIDER, DataTracker.class, "/krtracker/tracker", "krtracker", null, -1, -2147483648));
  }
}
