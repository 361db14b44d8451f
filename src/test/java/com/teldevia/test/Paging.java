package com.teldevia.test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldevia.start.Screens;
import com.zhouyou.http.EasyHttp;

import java.time.Duration;

/** A paged list of ten rows a page (a refreshLayout over rv_notify_view), pulled up as a user does. */
public final class Paging {

    private Paging() {
    }

    /** Pulls up once while the server is out of reach, then again: the list comes to hold all its rows. */
    public static void failedPageComesOnTheNextPull(Activity page, int rows) {
        SmartRefreshLayout pull = page.findViewById(R.id.refreshLayout);
        RecyclerView list = page.findViewById(R.id.rv_notify_view);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 10);
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1");
        pullUp(pull);
        Screens.waitFor(() -> Ui.toast() != null);
        EasyHttp.getInstance().setBaseUrl(System.getProperty("app.baseUrl"));
        pullUp(pull);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    private static void pullUp(SmartRefreshLayout pull) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(pull.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
