/*
 * Registers FingerprintGeeTest under the IFingerprint<T> provider key, pointing at the
 * "/krfingerprint/geetest" route, without replacing an entry already held there.
 */
package com.kr.android.krouter.routes;

import com.kr.android.common.fingerprint.FingerprintGeeTest;
import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Fingerprint
 */
@SuppressWarnings("ALL")
public class KRouter$$Providers$$fingerprint implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key keeps the literal type variable "<T>", so a lookup has to use exactly this text; an
    // empty map gets the plain key, while a map already holding it gets the key with the fixed
    // suffix.
    if (!providers.containsKey("com.kr.android.common.route.service.IFingerprint<T>")) {
      providers.put("com.kr.android.common.route.service.IFingerprint<T>", RouteMeta.build(RouteType.PROVIDER, FingerprintGeeTest.class, "/krfingerprint/geetest", "krfingerprint", null, -1, -2147483648));
    } else {
      providers.put("com.kr.android.common.route.service.IFingerprint<T>_9c4bfc12-bf02-49b6-8b48-efe973ac4a6a", RouteMeta.build(RouteType.PROVIDER, FingerprintGeeTest.class, "/krfingerprint/geetest", "krfingerprint", null, -1, -2147483648));
    }
  }
}
