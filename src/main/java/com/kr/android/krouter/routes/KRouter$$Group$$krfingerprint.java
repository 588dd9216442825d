/*
 * Adds one PROVIDER route for FingerprintGeeTest to the caller's map under
 * "/krfingerprint/geetest"; the map is filled in place and nothing is returned.
 */
package com.kr.android.krouter.routes;

import com.kr.android.common.fingerprint.FingerprintGeeTest;
import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Fingerprint
 */
@SuppressWarnings("ALL")
public class KRouter$$Group$$krfingerprint implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The second string argument, "krfingerprint", matches the first segment of the path used as
    // the key.
    atlas.put("/krfingerprint/geetest", RouteMeta.build(RouteType.PROVIDER, FingerprintGeeTest.class, "/krfingerprint/geetest", "krfingerprint", null, -1, -2147483648));
  }
}
