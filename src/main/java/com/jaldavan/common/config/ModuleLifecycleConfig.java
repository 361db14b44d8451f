package com.jaldavan.common.config;

import android.app.Application;

import com.igexin.sdk.PushManager;
import com.jaldavan.main.api.ApiUrlPath;
import com.jaldavan.main.push.GeTuiIntentService;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;

/**
 * Sets up what the modules need at start, after BaseApplication has started the libraries: the
 * server address and the push service.
 */
public class ModuleLifecycleConfig {
    private static final ModuleLifecycleConfig INSTANCE = new ModuleLifecycleConfig();

    public static ModuleLifecycleConfig getInstance() {
        return INSTANCE;
    }

    public void initModuleAhead(Application application) {
        // The system property app.baseUrl, when set, points the app at another server.
        String baseUrl = System.getProperty("app.baseUrl");
        if (baseUrl != null && !baseUrl.isEmpty()) {
            ApiUrlPath.Base_Url = baseUrl;
        }
        // The same settings as the environment switch of LoginActivity.
        EasyHttp.getInstance()
                .setBaseUrl(ApiUrlPath.Base_Url)
                .setReadTimeOut(15 * 1000)
                .setWriteTimeOut(15 * 1000)
                .setConnectTimeout(15 * 1000)
                .setRetryCount(1)
                .setCacheDiskConverter(new GsonDiskConverter())
                .setCacheMode(CacheMode.DEFAULT);
        PushManager.getInstance().initialize(application);
        PushManager.getInstance().registerPushIntentService(application, GeTuiIntentService.class);
    }
}
