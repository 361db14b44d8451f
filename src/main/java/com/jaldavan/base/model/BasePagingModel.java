package com.jaldavan.base.model;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads a list page by page. mCruPage is the 0-based page asked for; isRefresh tells whether the
 * load replaces the list (the first page) or appends to it. A first load() without refresh() is a
 * refresh too.
 */
public abstract class BasePagingModel<T> {
    private final CopyOnWriteArrayList<IPagingModelListener<T>> listeners = new CopyOnWriteArrayList<>();
    protected int mCruPage = 0;
    protected boolean isRefresh = true;

    protected abstract void load();

    public void register(IPagingModelListener<T> listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegister(IPagingModelListener<T> listener) {
        listeners.remove(listener);
    }

    protected void loadSuccess(T data, boolean isEmpty, boolean isRefresh) {
        for (IPagingModelListener<T> listener : listeners) {
            listener.onLoadFinish(this, data, isEmpty, isRefresh);
        }
    }

    protected void loadFail(String msg, boolean isRefresh) {
        for (IPagingModelListener<T> listener : listeners) {
            listener.onLoadFail(this, msg, isRefresh);
        }
    }

    /**
     * After cancel no result reaches a listener; subclasses also stop their running request.
     */
    public void cancel() {
        listeners.clear();
    }
}
