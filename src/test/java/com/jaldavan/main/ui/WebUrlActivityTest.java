/*
 * Navigates to the /main/Web route through ARouter from a bare activity, takes the intent that was
 * started and builds WebUrlActivity from it. The test then checks the WebView's loaded URL and
 * settings, that a title reported by the chrome client appears in the bar, and that the bar's back
 * button finishes the page.
 */
package com.jaldavan.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.main.R;
import com.teldevia.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The in-app web page opened through the /main/Web route. */
@RunWith(AppRunner.class)
public class WebUrlActivityTest {

    @Test
    public void routeOpensThePageWithItsTitleAndBackCloses() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/Web").withString("url", "http://docs.example/html/a.html").navigation(from);
        // ARouter starts the page through from, so the captured intent is the one from's shadow
        // recorded.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebUrlActivity.class.getName(), intent.getComponent().getClassName());

        WebUrlActivity page = Robolectric.buildActivity(WebUrlActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("http://docs.example/html/a.html", shadowOf(web).getLastLoadedUrl());
        // The app appends "match_cat/" to the WebView's default user agent.
        assertTrue(web.getSettings().getUserAgentString().endsWith("match_cat/"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // Calls the chrome client's title callback directly, since nothing loads in the test
        // WebView.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "服务协议");
        assertEquals("服务协议", ((TextView) page.findViewById(R.id.tv_bar_title)).getText().toString());

        page.findViewById(R.id.rly_bar_back).performClick();
        assertTrue(page.isFinishing());
    }
}
