package com.teldevia.test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldevia.start.Screens;
import com.zhouyou.http.EasyHttp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Paged lists with a load-more that fails once: a list's paging model driven as the list drives it (what it reports:
 * "rows refresh", "rows more" or "failed"), or a paged screen of ten rows a page (a refreshLayout over rv_notify_view)
 * pulled up as a user does.
 */
public final class Paging {

    private Paging() {
    }

    /** Refresh, a load-more while the server can't be reached, then the load-more again; the live list of reports. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<String> afterAFailedLoadMore(BasePagingModel model, Runnable refresh, Runnable loadMore) {
        List<String> pages = new ArrayList<>();
        model.register(new IPagingModelListener<List<?>>() {
            @Override
            public void onLoadFinish(BasePagingModel m, List<?> rows, boolean isEmpty, boolean isRefresh) {
                pages.add(rows.size() + (isRefresh ? " refresh" : " more"));
            }

            @Override
            public void onLoadFail(BasePagingModel m, String msg, boolean isRefresh) {
                pages.add("failed");
            }
        });
        refresh.run();
        Screens.waitFor(() -> pages.size() == 1);
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1");
        loadMore.run();
        Screens.waitFor(() -> pages.size() == 2);
        EasyHttp.getInstance().setBaseUrl(System.getProperty("app.baseUrl"));
        loadMore.run();
        Screens.waitFor(() -> pages.size() == 3);
        return pages;
    }

    /** A refresh while a load-more is still on its way; then both replies have had time to come back. */
    public static void refreshDuringLoadMore(Runnable refresh, Runnable loadMore) {
        loadMore.run();
        refresh.run();
        Screens.settle(1000);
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
