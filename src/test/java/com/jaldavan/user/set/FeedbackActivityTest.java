/*
 * Reaches FeedbackActivity from the settings row, as a user would. Tests check that the submit
 * button follows the description field and that a sent report is stored in ServerState.feedback()
 * as "description|phone". They also check that a logged-out user is sent to login instead.
 * fromSettings builds the activity from the intent that settings actually started.
 */
package com.jaldavan.user.set;

import static com.teldevia.test.Ui.tap;
import static com.teldevia.test.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.jaldavan.user.LoginActivity;
import com.jaldavan.user.R;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

/** Feedback from the settings, sent to the server. */
@RunWith(AppRunner.class)
public class FeedbackActivityTest {

    /**
     * Taps the feedback row and builds FeedbackActivity from the exact intent started, so any
     * extras reach it as they would in the app.
     */
    private static FeedbackActivity fromSettings() {
        tap(Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.rly_feedback));
        Intent intent = Screens.started().get(0);
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    @Test
    public void feedbackIsSent() {
        Session.loginAs("13800000001");
        FeedbackActivity page = fromSettings();
        // Submit is disabled while the description is empty.
        assertFalse(page.findViewById(R.id.tv_bar_right).isEnabled());
        ((EditText) page.findViewById(R.id.et_desc)).setText("比赛房间号显示太晚");
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000001");
        assertTrue(page.findViewById(R.id.tv_bar_right).isEnabled());
        tap(page.findViewById(R.id.tv_bar_right));
        Screens.waitFor(page::isFinishing);
        assertEquals("提交成功", toast());
        // The stub server stores each report as the description and the phone joined by "|".
        assertEquals(Arrays.asList("比赛房间号显示太晚|13800000001"), ServerState.feedback());
    }

    @Test
    public void feedbackNeedsLoginAndADescription() {
        // With no session, the feedback row opens only LoginActivity.
        tap(Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.rly_feedback));
        assertEquals(Arrays.asList(LoginActivity.class.getName()), Screens.startedNames());

        Session.loginAs("13800000001");
        FeedbackActivity page = fromSettings();
        EditText desc = page.findViewById(R.id.et_desc);
        // Typing and then clearing shows that the button disables again on empty text, not only at
        // start.
        desc.setText("x");
        desc.setText("");
        assertFalse(page.findViewById(R.id.tv_bar_right).isEnabled());
        // Spaces make the field non-empty, so the tap goes through. The submit is still refused
        // with a toast, the page stays open and nothing reaches the server.
        desc.setText("   ");
        tap(page.findViewById(R.id.tv_bar_right));
        Screens.waitFor(() -> "请输入反馈内容".equals(toast()));
        assertFalse(page.isFinishing());
        assertEquals(Collections.emptyList(), ServerState.feedback());
    }
}
