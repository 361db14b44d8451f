/*
 * Checks the first-run consent dialog that MainActivity shows. shown() builds MainActivity,
 * reports window focus and idles 300 ms so the dialog is up. Agreeing stores "read_agreement" as
 * true in MMKV, closes the dialog and restores the window's alpha, and a later MainActivity skips
 * the dialog. Disagreeing finishes the activity without storing the flag. The two links inside the
 * text open WebUrlActivity with the agreement and privacy URLs.
 */
package com.jaldavan.main.views;

import com.teldevia.test.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.main.R;
import com.jaldavan.main.ui.MainActivity;
import com.jaldavan.main.ui.WebUrlActivity;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.GameTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The first-run consent to the service agreement and the privacy policy, shown by MainActivity. */
@RunWith(AppRunner.class)
public class AgreementDialogTest {

    private static MainActivity shown() {
        // The dialog is only expected once the window has focus, so the builder reports focus
        // before the looper is idled.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        Screens.settle(300);
        return main;
    }

    @Test
    public void agreeIsStoredAndTheDialogStaysAway() {
        MainActivity main = shown();
        assertTrue(Screens.texts(main).contains("用户服务协议与隐私政策"));
        Screens.find(main, "同意").performClick();
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeBool("read_agreement"));
        assertFalse(Screens.texts(main).contains("用户服务协议与隐私政策"));
        // Once the dialog is gone the window is fully opaque again.
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);

        // A fresh MainActivity reads the stored flag and does not show the dialog.
        assertNull(Screens.find(shown(), "用户服务协议与隐私政策"));
    }

    @Test
    public void disagreeLeavesTheApp() {
        MainActivity main = shown();
        Screens.find(main, "不同意").performClick();
        assertTrue(main.isFinishing());
        // MMKV's decodeBool returns false for an absent key, so the flag was never written.
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool("read_agreement"));
    }

    @Test
    public void itsTwoLinksOpenTheWebPages() {
        // The title lives in the dialog's window, so its root view is where the content text is
        // found.
        TextView text = (TextView) Screens.find(shown(), "用户服务协议与隐私政策").getRootView()
                .findViewById(R.id.agreement_content_tv);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The first span covers the service agreement title and the second the privacy policy
        // title, so links[0] and links[1] pair with urls in that order.
        assertEquals("《用户服务协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString());
        String[] urls = {"http://docs.example/html/services_agreement.html", "http://docs.example/html/privacy_clause.html"};
        for (int i = 0; i < 2; i++) {
            Screens.settle(350); // taps within 300 ms are ignored
            // Invoking the span directly stands for a tap on the linked words.
            links[i].onClick(text);
            Intent web = Ui.started();
            assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url"));
        }
    }
}
