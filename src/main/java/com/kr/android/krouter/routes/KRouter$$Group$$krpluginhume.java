/*
 * Maps "/krpluginhume/hume" to a PROVIDER RouteMeta for HumePlugin in the caller's map.
 */
package com.kr.android.krouter.routes;

import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IRouteGroup;
import com.kr.android.plugin.hume.HumePlugin;

import java.util.Map;

/**
 * Hume插件
 */
@SuppressWarnings("ALL")
public class KRouter$$Group$$krpluginhume implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // This path entry is separate from the provider-key entry for HumePlugin; the path stays
    // unique here even though HumePlugin's provider key is shared with other plugins.
    routes.put("/krpluginhume/hume", RouteMeta.build(RouteType.PROVIDER, HumePlugin.class, "/krpluginhume/hume", "krpluginhume", null, -1, -2147483648));
  }
}
