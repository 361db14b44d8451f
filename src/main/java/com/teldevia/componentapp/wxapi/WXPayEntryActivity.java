package com.teldevia.componentapp.wxapi;

import com.jaldavan.base.model.MessageValueEvenbus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's reply to a payment: its errCode ("0" = paid) is posted as "wx_pay" for
 * CoinToAddActivity; every reply closes this screen.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(MessageValueEvenbus.getInstance("wx_pay", String.valueOf(resp.errCode)));
        }
        finish();
    }
}
