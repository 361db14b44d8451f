package com.getui.gtc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.getui.gtc.a.c.d.a;
import com.getui.gtc.d.b;

/**
 * ClientId广播接收器
 */
final class b_2 extends BroadcastReceiver {
	final GtcService a_4;

	b_2(GtcService service) {
		this.a_4 = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		try {
			Bundle clientIdBundle = intent.getExtras();

		    if (clientIdBundle != null && clientIdBundle.getInt("action") == 10002) {
				b.a.a().h = clientIdBundle.getString("clientid");

				a.a(new String[]{});
			}
		} catch (Exception e) {
			a.b(e.toString());
		}
	}
}
