package com.jaldavan.base.base;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the libraries every module uses: MMKV, ARouter and EasyHttp. The modules' own set-up
 * (server address, push) is in ModuleLifecycleConfig.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private boolean sDebug;

    public static BaseApplication getInstance() {
        return instance;
    }

    public void setsDebug(boolean debug) {
        sDebug = debug;
    }

    public boolean issDebug() {
        return sDebug;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        if (sDebug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // The one place the routes are set up.
        registerRoutes();
        ARouter.init(this);
        EasyHttp.init(this);
    }

    /**
     * Hands ARouter the route groups its compiler generated, as the register plug-in does, so the
     * routes are known without scanning the dex files.
     */
    private static void registerRoutes() {
        for (String module : new String[]{"arouterapi", "app"}) {
            try {
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module)
                        .newInstance()).loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
