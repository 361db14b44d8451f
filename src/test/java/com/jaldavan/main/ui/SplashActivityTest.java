/*
 * Checks SplashActivity's open-screen ad against the stub server. showAd builds the splash and
 * waits until the skip label reads "跳过 " plus one digit, i.e. the ad has loaded and the countdown
 * has started. mainThenLinked collects started intents until there are two and checks that
 * MainActivity came first. Countdown timing is tested by idling the main looper for set durations;
 * other tests cover skip, ad taps that lead to a match or a web page, the logo fallback when the
 * server cannot be reached, and a deep link handled after the ad.
 */
package com.jaldavan.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jaldavan.home.matchinfo.MatchInfoActivity;
import com.jaldavan.main.R;
import com.teldevia.server.ServerState;
import com.teldevia.server.StubServer;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The open-screen ad, its countdown, skip and tap, the fallback to the logo, the deep link. */
@RunWith(AppRunner.class)
public class SplashActivityTest {

    private SplashActivity showAd(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TextView skip = splash.findViewById(R.id.tv_skip_tips);
        Screens.waitFor(() -> skip.getText().toString().matches("跳过 \\d"));
        return splash;
    }

    /** Main first, then the linked page, which ARouter starts once its interceptors have run. */
    private Intent mainThenLinked() {
        List<Intent> started = Screens.started();
        // The non-short-circuit | makes every poll append newly started intents before the size
        // check, because the linked page starts later than MainActivity.
        Screens.waitFor(() -> started.addAll(Screens.started()) | started.size() >= 2);
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        return started.get(1);
    }

    @Test
    public void adCountsDownThenOpensMain() {
        SplashActivity splash = showAd(null);
        TextView skip = splash.findViewById(R.id.tv_skip_tips);
        // substring(3) drops the two label characters and the space, e.g. "跳过 5" gives 5.
        int left = Integer.parseInt(skip.getText().toString().substring(3));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_ad_tips).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.iv_log_bg).getVisibility());
        // One second of looper time lowers the count by exactly one and starts nothing yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过 " + (left - 1), skip.getText().toString());
        assertTrue(Screens.started().isEmpty());
        // Three more seconds end the countdown, and MainActivity is the only screen started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList(MainActivity.class.getName()), Screens.startedNames());
    }

    @Test
    public void skipOpensMainAtOnce() {
        View skip = showAd(null).findViewById(R.id.tv_skip_tips);
        // Two clicks must still start MainActivity only once.
        skip.performClick();
        skip.performClick();
        assertEquals(Arrays.asList(MainActivity.class.getName()), Screens.startedNames());
        // The skip is reported to the server once.
        Screens.waitFor(() -> ServerState.adSkips() == 1);
        // Idling past the countdown's end starts nothing more, so skipping also stops the
        // countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(Screens.started().isEmpty());
    }

    @Test
    public void adTapOpensTheLinkedMatchOverMain() {
        // With the default ad, tapping the picture opens match 2001 on top of MainActivity and is
        // counted once as a click.
        showAd(null).findViewById(R.id.iv_ad_pic).performClick();
        Intent match = mainThenLinked();
        assertEquals(MatchInfoActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("2001", match.getStringExtra("matchId"));
        Screens.waitFor(() -> ServerState.adClicks() == 1);
    }

    @Test
    public void adTapWithAWebLinkOpensTheWebPage() {
        // Points the ad at a URL served by the stub server, so the tap must open WebUrlActivity
        // with that exact url extra.
        String page = StubServer.ensureStarted() + "/img/ad.png";
        ServerState.ad("2", page);
        showAd(null).findViewById(R.id.iv_ad_pic).performClick();
        Intent web = mainThenLinked();
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
    }

    @Test
    public void noAdShowsTheLogoAndOpensMain() {
        // Port 1 on localhost refuses connections, so the ad request fails and the splash shows
        // the logo.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.waitFor(() -> splash.findViewById(R.id.iv_log_bg).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(MainActivity.class.getName()), Screens.startedNames());
    }

    @Test
    public void deepLinkOpensItsMatchAfterTheAd() {
        // The deep link's matchId must reach MatchInfoActivity once the ad is skipped.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("componentapp://match?matchId=2003"));
        showAd(link).findViewById(R.id.tv_skip_tips).performClick();
        Intent match = mainThenLinked();
        assertEquals(MatchInfoActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("2003", match.getStringExtra("matchId"));
    }
}
