/*
 * Copies the "ticketType" string extra from the launching intent of a TicketsActivity into its
 * ticketType field when ARouter injection runs on it. The target must be a TicketsActivity or the
 * cast fails.
 */
package com.jaldavan.user.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TicketsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TicketsActivity substitute = (TicketsActivity)target;
    substitute.ticketType = substitute.getIntent().getStringExtra("ticketType");
  }
}
