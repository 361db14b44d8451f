package com.jaldavan.base.model;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads one piece of data and hands the result to every registered listener.
 */
public abstract class BaseModel<T> {
    private final CopyOnWriteArrayList<IModelListener<T>> listeners = new CopyOnWriteArrayList<>();

    protected abstract void load();

    public void register(IModelListener<T> listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegister(IModelListener<T> listener) {
        listeners.remove(listener);
    }

    protected void loadSuccess(T data) {
        for (IModelListener<T> listener : listeners) {
            listener.onLoadFinish(this, data);
        }
    }

    protected void loadFail(String msg) {
        for (IModelListener<T> listener : listeners) {
            listener.onLoadFail(this, msg);
        }
    }

    /**
     * After cancel no result reaches a listener; subclasses also stop their running request.
     */
    public void cancel() {
        listeners.clear();
    }
}
