/*
 * Registers the three SharedPreference handlers as providers of ISharedPreference, one key per
 * type argument (Boolean, Integer, String), each pointing at its "/krsp/..." route. Every key is
 * checked separately, so a clash on one type does not move the other two.
 */
package com.kr.android.krouter.routes;

import com.kr.android.common.io.sp.SharedPreferenceBooleanHandler;
import com.kr.android.common.io.sp.SharedPreferenceIntegerHandler;
import com.kr.android.common.io.sp.SharedPreferenceStringHandler;
import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * SharedPreference: boolean、integer、string
 */
@SuppressWarnings("ALL")
public class KRouter$$Providers$$io implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The type argument is part of the key text, which is what lets one generic interface hold
    // three implementations side by side; without it they would share a single key.
    if (!providers.containsKey("com.kr.android.common.route.service.io.ISharedPreference<java.lang.Boolean>")) {
      providers.put("com.kr.android.common.route.service.io.ISharedPreference<java.lang.Boolean>", RouteMeta.build(RouteType.PROVIDER, SharedPreferenceBooleanHandler.class, "/krsp/boolean", "krsp", null, -1, -2147483648));
    } else {
      // On a clash the Boolean handler is stored under the key plus its own fixed suffix, leaving
      // the first holder of the plain key untouched.
      providers.put("com.kr.android.common.route.service.io.ISharedPreference<java.lang.Boolean>_fe071028-cecc-4af8-9172-55b1bb3efd2a", RouteMeta.build(RouteType.PROVIDER, SharedPreferenceBooleanHandler.class, "/krsp/boolean", "krsp", null, -1, -2147483648));
    }
    if (!providers.containsKey("com.kr.android.common.route.service.io.ISharedPreference<java.lang.Integer>")) {
      providers.put("com.kr.android.common.route.service.io.ISharedPreference<java.lang.Integer>", RouteMeta.build(RouteType.PROVIDER, SharedPreferenceIntegerHandler.class, "/krsp/integer", "krsp", null, -1, -2147483648));
    } else {
      // Each type's suffix differs from the others, so even when all three plain keys are taken
      // the fallback entries cannot overwrite one another.
      providers.put("com.kr.android.common.route.service.io.ISharedPreference<java.lang.Integer>_99942ba7-78d1-4826-92f9-41dd0bf04d41", RouteMeta.build(RouteType.PROVIDER, SharedPreferenceIntegerHandler.class, "/krsp/integer", "krsp", null, -1, -2147483648));
    }
    if (!providers.containsKey("com.kr.android.common.route.service.io.ISharedPreference<java.lang.String>")) {
      providers.put("com.kr.android.common.route.service.io.ISharedPreference<java.lang.String>", RouteMeta.build(RouteType.PROVIDER, SharedPreferenceStringHandler.class, "/krsp/string", "krsp", null, -1, -2147483648));
    } else {
      providers.put("com.kr.android.common.route.service.io.ISharedPreference<java.lang.String>_b5f0a7de-abb8-4147-beb5-5f0ebc38ba26", RouteMeta.build(RouteType.PROVIDER, SharedPreferenceStringHandler.class, "/krsp/string", "krsp", null, -1, -2147483648));
    }
  }
}
