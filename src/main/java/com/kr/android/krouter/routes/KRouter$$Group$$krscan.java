/*
 * Adds one PROVIDER route for KRZxingHandler under "/krscan/scanner" to the map passed in.
 */
package com.kr.android.krouter.routes;

import com.kr.android.common.zxing.KRZxingHandler;
import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Scan
 */
@SuppressWarnings("ALL")
public class KRouter$$Group$$krscan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Calling loadInto again rewrites the same key with a new RouteMeta built from the same
    // arguments, leaving one entry for the path.
    atlas.put("/krscan/scanner", RouteMeta.build(RouteType.PROVIDER, KRZxingHandler.class, "/krscan/scanner", "krscan", null, -1, -2147483648));
  }
}
