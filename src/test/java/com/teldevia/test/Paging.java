package com.teldevia.test;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.teldevia.start.Screens;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.List;

/** A list's paging model driven as the list drives it; what it reports: "rows refresh", "rows more" or "failed". */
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
}
