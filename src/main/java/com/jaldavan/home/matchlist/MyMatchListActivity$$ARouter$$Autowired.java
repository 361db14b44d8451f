/*
 * Sets MyMatchListActivity.cur_tab from the "cur_tab" int extra when ARouter injects the activity,
 * keeping the field's current value if the extra is absent.
 */
package com.jaldavan.home.matchlist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyMatchListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyMatchListActivity substitute = (MyMatchListActivity)target;
    substitute.cur_tab = substitute.getIntent().getIntExtra("cur_tab", substitute.cur_tab);
  }
}
