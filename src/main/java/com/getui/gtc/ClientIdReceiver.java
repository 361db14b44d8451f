package com.getui.gtc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.getui.gtc.base.util.log.Logger;
import com.getui.gtc.config.Config;

/**
 * ClientId广播接收器
 */
final class ClientIdReceiver extends BroadcastReceiver {
	final GtcService a_4;

	ClientIdReceiver(GtcService service) {
		this.a_4 = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		try {
			Bundle clientIdBundle = intent.getExtras();

		    if (clientIdBundle != null && clientIdBundle.getInt("action") == 10002) {
				Config.a.a().h = clientIdBundle.getString("clientid");

				Logger.a(new String[]{});
			}
		} catch (Exception e) {
			Logger.b(e.toString());
		}
	}
}
