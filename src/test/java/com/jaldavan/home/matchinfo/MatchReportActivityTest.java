/*
 * Covers the report poster of a match with a placing, reached through its router path, and the
 * poster's share sheet. Each test logs in, routes from a plain activity, and builds the report
 * activity from the intent the router started. The tests check the poster's texts, the toast for a
 * match without a placing, and saving and sharing the poster.
 */
package com.jaldavan.home.matchinfo;

import static com.teldevia.test.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.home.R;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Session;
import com.teldevia.test.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** The report poster of a prize-winning match, reached by its route, and its share. */
@RunWith(AppRunner.class)
@Config(qualifiers = "h2000dp")
public class MatchReportActivityTest {

    /**
     * Navigates through the router from a throwaway activity and takes the intent it started. It
     * checks that the intent targets the report activity, then builds that activity from it, so
     * the real extras are used.
     */
    private static MatchReportActivity route(String matchId) {
        Session.loginAs("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/game/match_report").withString("matchId", matchId).navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MatchReportActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MatchReportActivity.class, intent).setup().get();
    }

    /** The poster's share sheet, and a tap on one of its targets (the label's row holds the tap). */
    private static void share(MatchReportActivity page, String target) {
        tap(page.findViewById(R.id.rly_bar_right));
        tap((View) Screens.find(page, target).getParent());
    }

    @Test
    public void posterShowsThePlacingAndPrize() {
        MatchReportActivity page = route("2007");
        // The prize text is the last thing to load, so waiting for it makes the other texts ready
        // too.
        Screens.waitFor(() -> Screens.texts(page).contains("奖金：80元"));
        List<String> texts = Screens.texts(page);
        for (String shown : new String[]{"张小勇", "和平精英个人赛·初级场（周赛）", "亚军", "举办方：星火电竞", "初级场", "微信区"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // The match time must be printed as year-month-day and hours:minutes.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("比赛时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")));
    }

    @Test
    public void matchWithoutAPlacingHasNoPoster() {
        route("2008");
        // A match without a placing only toasts that there is no report.
        Screens.waitFor(() -> "暂无本场比赛的战报".equals(Ui.toast()));
    }

    @Test
    public void posterIsSavedSharedToQQAndNotToAMissingWeChat() {
        // Granted up front, since saving the picture needs storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MatchReportActivity page = route("2007");
        Screens.waitFor(() -> Screens.texts(page).contains("奖金：80元"));
        share(page, "保存图片");
        assertEquals("保存成功", Ui.toast());
        // Exactly one non-empty .JPEG file should be in the external storage root after saving.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".JPEG"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        share(page, "QQ");
        // This share reports success asynchronously, so its toast is awaited.
        Screens.waitFor(() -> "分享成功".equals(Ui.toast()));
        share(page, "微信");
        // The other target is not installed in this environment, which gives an immediate toast.
        assertEquals("您还没有安装微信", Ui.toast());
    }
}
