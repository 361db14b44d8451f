package com.jaldavan.base.storage;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store (MMKV, initialised by BaseApplication). Objects are kept as JSON.
 */
public class MmkvHelper {
    private static final MmkvHelper INSTANCE = new MmkvHelper();
    private final Gson gson = new Gson();

    private MmkvHelper() {
    }

    public static MmkvHelper getInstance() {
        return INSTANCE;
    }

    public MMKV getMmkv() {
        return MMKV.defaultMMKV();
    }

    public void putObject(String key, Object obj) {
        getMmkv().encode(key, gson.toJson(obj));
    }

    /**
     * The object stored under key, or null when nothing is stored.
     */
    public <T> T getObject(String key, Class<T> cls) {
        String json = getMmkv().decodeString(key);
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, cls);
    }
}
