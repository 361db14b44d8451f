/*
 * Checks how the app wires up the push SDK. The client id the SDK issues is stored in MMKV under
 * "clientid" and reported to the stub server when a user logs in. Pass-through messages are
 * acknowledged only when their message id contains an underscore, which the test reads back from
 * the "PushManager" log tag. The SDK's GTC service ignores a client-id broadcast whose action
 * differs from the one it expects.
 */
package com.jaldavan.main.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.getui.gtc.GtcService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jaldavan.base.storage.MmkvHelper;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.stream.Collectors;

/** The push client id, sent with every request, and pass-through messages. */
@RunWith(AppRunner.class)
public class GeTuiIntentServiceTest {

    @Test
    public void clientIdIsStoredAndSentWithRequests() {
        Application app = RuntimeEnvironment.getApplication();
        String cid = PushManager.getInstance().getClientid(app);
        // The SDK assigns the client id asynchronously, so the test polls MMKV until the stored
        // value matches.
        Screens.waitFor(() -> cid.equals(MmkvHelper.getInstance().getMmkv().decodeString("clientid")));
        Session.loginAs("13800000001");
        // The login request carried the stored client id, which the stub server recorded against
        // this phone.
        assertEquals(cid, ServerState.clientId("13800000001"));
    }

    @Test
    public void messagesWithAnUnderscoreInTheirIdAreAcknowledged() {
        // Created directly so onReceiveMessageData can be called without the SDK delivering
        // anything.
        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();
        service.onReceiveMessageData(service, new GTTransmitMessage("t1", "m_1", "{\"matchId\":\"2003\"}".getBytes()));
        // Same call, but the message id "m2" has no underscore, so no feedback is sent for it.
        service.onReceiveMessageData(service, new GTTransmitMessage("t2", "m2", "{}".getBytes()));
        // Only log lines starting with "feedback" count, and exactly one is expected, for task t1
        // and message m_1.
        assertEquals(Arrays.asList("feedback t1 m_1 60002"), ShadowLog.getLogsForTag("PushManager").stream()
                .map(log -> log.msg).filter(msg -> msg.startsWith("feedback")).collect(Collectors.toList()));
    }

    /** The SDK starts its GTC part, whose receiver keeps the client id of broadcasts with action 10002. */
    @Test
    public void gtcServiceTakesTheClientIdBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        // App startup already asked to start GtcService, so the next started service is that one.
        assertEquals(GtcService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Creating the service lets its part of the SDK run before the client id is compared.
        Robolectric.buildService(GtcService.class).create();
        PushManager.getInstance().initialize(app);
        String cid = PushManager.getInstance().getClientid(app);
        // Polls until the GTC config holder has taken the same client id PushManager reports.
        Screens.waitFor(() -> cid.equals(com.getui.gtc.config.Config.Holder.getInstance().clientId));

        // Action 10001 is not the 10002 the receiver acts on, so the "other" id must be ignored.
        app.sendBroadcast(new Intent(app.getPackageName() + ".gtc.clientid").setPackage(app.getPackageName())
                .putExtra("action", 10001).putExtra("clientid", "other"));
        // Gives the broadcast time to be delivered before the id is checked.
        Screens.settle(100);
        assertNotEquals("other", com.getui.gtc.config.Config.Holder.getInstance().clientId);
    }
}
