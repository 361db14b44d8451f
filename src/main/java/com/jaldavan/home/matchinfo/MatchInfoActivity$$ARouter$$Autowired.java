/*
 * Runs when ARouter injects into a MatchInfoActivity. It first looks up the router's
 * SerializationService, then copies the launching intent's "matchId" string extra into the
 * activity's package-private matchId field.
 */
package com.jaldavan.home.matchinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MatchInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MatchInfoActivity substitute = (MatchInfoActivity)target;
    substitute.matchId = substitute.getIntent().getStringExtra("matchId");
  }
}
