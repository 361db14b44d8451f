/*
 * Receives WeChat's callbacks. The API object, built with GlobalData.APP_ID, parses the launching
 * or new intent and dispatches it to onReq or onResp, which post any result over EventBus and
 * close the screen.
 */
package com.teldevia.componentapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.main.application.GlobalData;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's reply to a login (SendAuth) request: a granted code is posted as "wxlogin" for
 * LoginActivity; every reply closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, GlobalData.APP_ID, false);
        // handleIntent returns false when the intent holds nothing WeChat can parse; no callback
        // will follow, so the screen closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see this intent, not the one the activity started
        // with.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the screen only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A denied or cancelled login posts nothing, so listeners hear only of success.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(MessageValueEvenbus.getInstance("wxlogin", ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
