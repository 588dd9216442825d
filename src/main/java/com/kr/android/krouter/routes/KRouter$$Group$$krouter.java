/*
 * Writes two PROVIDER routes into the supplied map, both in the "krouter" group:
 * AutowiredServiceImpl at "/krouter/service/autowired" and InterceptorServiceImpl at
 * "/krouter/service/interceptor".
 */
package com.kr.android.krouter.routes;

import com.kr.android.krouter.core.AutowiredServiceImpl;
import com.kr.android.krouter.core.InterceptorServiceImpl;
import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * KRouter框架
 */
@SuppressWarnings("ALL")
public class KRouter$$Group$$krouter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The two paths differ, so both puts land in separate entries and the order between them does
    // not change the result.
    atlas.put("/krouter/service/autowired", RouteMeta.build(RouteType.PROVIDER, AutowiredServiceImpl.class, "/krouter/service/autowired", "krouter", null, -1, -2147483648));
    atlas.put("/krouter/service/interceptor", RouteMeta.build(RouteType.PROVIDER, InterceptorServiceImpl.class, "/krouter/service/interceptor", "krouter", null, -1, -2147483648));
  }
}
