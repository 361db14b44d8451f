// Stand-in for EasyHttp's Gson disk cache converter (com.zhouyou.http): passed to setCacheDiskConverter only.
package com.zhouyou.http.cache.converter;

public class GsonDiskConverter implements IDiskConverter {
}
