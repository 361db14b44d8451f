// Stand-in for EasyHttp's disk cache converter type (com.zhouyou.http): the app only hands one to
// EasyHttp.setCacheDiskConverter; with CacheMode.DEFAULT nothing is cached, so it has no members.
package com.zhouyou.http.cache.converter;

public interface IDiskConverter {
}
