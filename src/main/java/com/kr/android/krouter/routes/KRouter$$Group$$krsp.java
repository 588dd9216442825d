/*
 * Registers three PROVIDER routes in the "krsp" group, one per SharedPreference handler class for
 * boolean, integer and string values, each keyed by its own path.
 */
package com.kr.android.krouter.routes;

import com.kr.android.common.io.sp.SharedPreferenceBooleanHandler;
import com.kr.android.common.io.sp.SharedPreferenceIntegerHandler;
import com.kr.android.common.io.sp.SharedPreferenceStringHandler;
import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * SharedPreference: boolean、integer、string
 */
@SuppressWarnings("ALL")
public class KRouter$$Group$$krsp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The paths "/krsp/boolean", "/krsp/integer" and "/krsp/string" are distinct, so the three
    // puts never overwrite each other within one call.
    atlas.put("/krsp/boolean", RouteMeta.build(RouteType.PROVIDER, SharedPreferenceBooleanHandler.class, "/krsp/boolean", "krsp", null, -1, -2147483648));
    atlas.put("/krsp/integer", RouteMeta.build(RouteType.PROVIDER, SharedPreferenceIntegerHandler.class, "/krsp/integer", "krsp", null, -1, -2147483648));
    atlas.put("/krsp/string", RouteMeta.build(RouteType.PROVIDER, SharedPreferenceStringHandler.class, "/krsp/string", "krsp", null, -1, -2147483648));
  }
}
