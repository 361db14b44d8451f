// Stand-in for EasyHttp's cache modes (com.zhouyou.http): DEFAULT, the only one the app sets, caches nothing.
package com.zhouyou.http.cache.model;

public enum CacheMode {
    DEFAULT
}
