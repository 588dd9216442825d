/*
 * Registers HttpService as a PROVIDER route at "/krnetwork/http" by writing one entry into the map
 * handed to loadInto.
 */
package com.kr.android.krouter.routes;

import com.kr.android.common.network.HttpService;
import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Network
 */
@SuppressWarnings("ALL")
public class KRouter$$Group$$krnetwork implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The trailing -1 and -2147483648 (Integer.MIN_VALUE) are passed unchanged, as in the other
    // route entries.
    atlas.put("/krnetwork/http", RouteMeta.build(RouteType.PROVIDER, HttpService.class, "/krnetwork/http", "krnetwork", null, -1, -2147483648));
  }
}
