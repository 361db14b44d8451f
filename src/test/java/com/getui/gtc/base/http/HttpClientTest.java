/*
 * Exercises the GTC HttpClient against the server AppRunner starts, whose address AppRunner puts
 * in the app.baseUrl property. The tests cover a POST with a login token, a GET whose body is
 * written to a file, a 404, and seven queued async calls. Each test builds a Request and gets a
 * Call from the shared client, then either runs it on the calling thread with execute or hands it
 * to the dispatcher with enqueue.
 */
package com.getui.gtc.base.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The GTC HTTP client against the stand-in server: requests, responses, errors and the dispatcher. */
@RunWith(AppRunner.class)
public class HttpClientTest {
    private static final String BASE = System.getProperty("app.baseUrl");

    @Test
    public void postSendsHeadersAndBodyAndReturnsTheResponse() throws Exception {
        // ServerState.login gives a token the server accepts, and the test expects the matching
        // user id to be 10001.
        Request.Builder builder = new Request.Builder().url(BASE + "/user/queryUserBaseInfo").addHeader("Token", ServerState.login("13800000001"));
        builder.method = "POST";
        builder.body = "page=0".getBytes(StandardCharsets.UTF_8);
        Response response = HttpClient.getInstance().newCall(builder.build()).execute();
        // toString gives the response body as text, here the server's JSON envelope with code 0.
        JsonObject body = JsonParser.parseString(response.toString()).getAsJsonObject();
        assertEquals(0, body.get("code").getAsInt());
        assertEquals("10001", body.getAsJsonObject("data").get("userId").getAsString());
    }

    @Test
    public void getSavesTheBodyAndRefusesAnErrorStatus() throws Exception {
        Response response = HttpClient.getInstance().newCall(new Request.Builder().url(BASE + "/img/app1.png").build()).execute();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app1.png");
        response.writeTo(file);
        assertArrayEquals(response.body, Files.readAllBytes(file.toPath()));
        assertTrue(response.body.length > 0);
        try {
            HttpClient.getInstance().newCall(new Request.Builder().url(BASE + "/img/none.png").build()).execute();
            throw new AssertionError("no error");
        } catch (Exception e) {
            // A 404 comes out of execute as a plain Exception with the status in its message, not
            // as a Response.
            assertEquals("java.lang.Exception: http response code = 404", e.toString());
        }
    }

    /** Past five calls to one host the dispatcher queues the rest and runs them as calls end. */
    @Test
    public void asyncCallsBeyondThePerHostLimitRunWhenOthersEnd() throws Exception {
        CountDownLatch done = new CountDownLatch(7);
        List<Object> results = new CopyOnWriteArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Calls 0 to 5 fetch app1.png to app6.png, six successes, and call 6 fetches none.png,
            // the one 404; all seven go to one host.
            HttpClient.getInstance().newCall(new Request.Builder().url(BASE + (i == 6 ? "/img/none.png" : "/img/app" + (i + 1) + ".png")).build()).enqueue(new Call.Callback() {
                @Override
                public void onResponse(Response response) {
                    results.add(response.body.length);
                    done.countDown();
                }

                @Override
                public void onFailure(Exception e) {
                    results.add(e.getMessage());
                    done.countDown();
                }
            });
        }
        // All seven callbacks, the queued ones included, must arrive within 10 s.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // There must be exactly one failure message, from the missing image; the other six calls
        // add body lengths.
        assertEquals(1, results.stream().filter("http response code = 404"::equals).count());
    }
}
