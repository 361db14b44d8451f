/*
 * Checks the share sheet on match 2001's page. share waits for the bar's right button, which
 * appears only once the match has loaded, opens the sheet, waits for the target's label and taps
 * the label's parent row. QQ and QQ Zone shares report success with a toast, and the sheet is
 * closed after a share. WeChat targets give a toast saying WeChat is not installed.
 */
package com.jaldavan.main.views;

import static com.teldevia.test.Ui.tap;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.jaldavan.home.R;
import com.jaldavan.home.matchinfo.MatchInfoActivity;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing a match's link to QQ (which reports back) or WeChat (which is missing). */
@RunWith(AppRunner.class)
public class SharePopTest {

    /** The match's share sheet, and a tap on one of its targets (the label's row holds the tap). */
    private static void share(MatchInfoActivity page, String target) {
        View button = page.findViewById(R.id.rly_bar_right);
        Screens.waitFor(() -> button.getVisibility() == View.VISIBLE);
        tap(button);
        Screens.waitFor(() -> Screens.find(page, target) != null);
        // The click listener sits on the row, not on the label, so the parent is tapped.
        tap((View) Screens.find(page, target).getParent());
    }

    private static MatchInfoActivity match() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchInfoActivity.class).putExtra("matchId", "2001");
        return Robolectric.buildActivity(MatchInfoActivity.class, intent).setup().get();
    }

    @Test
    public void matchLinkGoesToQQAndQZoneWhichReportBack() {
        MatchInfoActivity page = match();
        share(page, "QQ");
        Screens.waitFor(() -> "分享成功".equals(Ui.toast()));
        // After a successful share the sheet is closed, so the QQ Zone label is no longer on
        // screen.
        assertNull(Screens.find(page, "QQ空间"));

        // Cleared so the second wait cannot be satisfied by the first share's toast.
        ShadowToast.reset();
        share(page, "QQ空间");
        Screens.waitFor(() -> "分享成功".equals(Ui.toast()));
    }

    @Test
    public void weChatShareSaysWeChatIsMissing() {
        share(match(), "朋友圈");
        Screens.waitFor(() -> "您还没有安装微信".equals(Ui.toast()));
    }
}
