package com.teldevia.start;

import com.teldevia.server.StubServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Runs the app in Robolectric for the start and the tests: the backend stand-in stays out of the
 * sandbox (one server per JVM, its seed state at each run) and the app.baseUrl setting points the
 * app at it.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        System.setProperty("app.baseUrl", StubServer.ensureStarted());
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.teldevia.server")
                .build();
    }

    /**
     * Each run gets a new Application, while the libraries' singletons live on in the sandbox as in
     * one process: let them start again with the new one, as they would in a new process.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        StubServer.get().reset();
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        set(loader, "com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        set(loader, "com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        set(loader, "org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        set(loader, "com.liulishuo.okdownload.OkDownload", "singleton", null);
        loader.loadClass("com.bumptech.glide.Glide").getMethod("tearDown").invoke(null);
        // Android creates the manifest's content providers (OkDownload's among them) as the process starts.
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static void set(ClassLoader loader, String type, String name, Object value) throws Exception {
        Field field = loader.loadClass(type).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
