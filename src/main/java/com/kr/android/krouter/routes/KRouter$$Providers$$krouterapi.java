/*
 * Registers AutowiredServiceImpl and InterceptorServiceImpl as providers of the AutowiredService
 * and InterceptorService interface names, each pointing at its "/krouter/service/..." route. Both
 * keys are checked independently, and an existing holder is never replaced.
 */
package com.kr.android.krouter.routes;

import com.kr.android.krouter.core.AutowiredServiceImpl;
import com.kr.android.krouter.core.InterceptorServiceImpl;
import com.kr.android.krouter.facade.enums.RouteType;
import com.kr.android.krouter.facade.model.RouteMeta;
import com.kr.android.krouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * KRouter框架
 */
@SuppressWarnings("ALL")
public class KRouter$$Providers$$krouterapi implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // With an empty map both plain keys are taken; if AutowiredService is already present,
    // AutowiredServiceImpl goes to the suffixed key while the InterceptorService check below still
    // runs on its own.
    if (!providers.containsKey("com.kr.android.krouter.facade.service.AutowiredService")) {
      providers.put("com.kr.android.krouter.facade.service.AutowiredService", RouteMeta.build(RouteType.PROVIDER, AutowiredServiceImpl.class, "/krouter/service/autowired", "krouter", null, -1, -2147483648));
    } else {
      providers.put("com.kr.android.krouter.facade.service.AutowiredService_ab5f6683-264a-4888-a85b-2db409fc56ca", RouteMeta.build(RouteType.PROVIDER, AutowiredServiceImpl.class, "/krouter/service/autowired", "krouter", null, -1, -2147483648));
    }
    if (!providers.containsKey("com.kr.android.krouter.facade.service.InterceptorService")) {
      providers.put("com.kr.android.krouter.facade.service.InterceptorService", RouteMeta.build(RouteType.PROVIDER, InterceptorServiceImpl.class, "/krouter/service/interceptor", "krouter", null, -1, -2147483648));
    } else {
      // This suffix differs from the autowired one, so the two fallback keys never meet.
      providers.put("com.kr.android.krouter.facade.service.InterceptorService_6d3c7be3-830d-4dec-9d26-cc4328a9f026", RouteMeta.build(RouteType.PROVIDER, InterceptorServiceImpl.class, "/krouter/service/interceptor", "krouter", null, -1, -2147483648));
    }
  }
}
