/*
 * Sets up the application: runs the base setup, sets debug mode to true unless
 * ApiUrlPath.Base_Debug is "1", then initializes the module components.
 */
package com.teldevia.componentapp;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.config.ModuleLifecycleConfig;
import com.jaldavan.main.api.ApiUrlPath;

public class AppApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        setsDebug(!ApiUrlPath.Base_Debug.equals("1"));
        //初始化组件
        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
    }

}
