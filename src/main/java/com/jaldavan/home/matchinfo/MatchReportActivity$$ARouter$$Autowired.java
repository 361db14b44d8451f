/*
 * Fills MatchReportActivity's matchId field from the launching intent's "matchId" string extra. It
 * runs when the activity calls ARouter.getInstance().inject from onCreate.
 */
package com.jaldavan.home.matchinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MatchReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MatchReportActivity substitute = (MatchReportActivity)target;
    substitute.matchId = substitute.getIntent().getStringExtra("matchId");
  }
}
