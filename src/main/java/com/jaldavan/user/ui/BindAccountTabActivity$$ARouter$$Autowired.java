/*
 * Copies the launching intent's "accountType" string extra into BindAccountTabActivity when
 * ARouter injection runs.
 */
package com.jaldavan.user.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindAccountTabActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindAccountTabActivity substitute = (BindAccountTabActivity)target;
    // A missing extra leaves the field null, which the activity treats as no preselected tab.
    substitute.accountType = substitute.getIntent().getStringExtra("accountType");
  }
}
