/*
 * Receives the client id broadcast that GtcService registers for and stores the id in the shared
 * Config singleton when the extras carry action 10002. Other broadcasts are ignored, and any
 * exception is logged rather than thrown.
 */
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
	final GtcService service;

	ClientIdReceiver(GtcService service) {
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		try {
			Bundle clientIdBundle = intent.getExtras();

		    if (clientIdBundle != null && clientIdBundle.getInt("action") == 10002) {
				// A missing "clientid" extra makes getString return null, which replaces any
				// earlier id.
				Config.Holder.getInstance().clientId = clientIdBundle.getString("clientid");

				Logger.debug();
			}
		} catch (Exception e) {
			Logger.error(e.toString());
		}
	}
}
