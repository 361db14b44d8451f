/*
 * Drives the recommended-apps screen and the reward for trying an app, with Robolectric's package
 * manager and looper clock standing in for a device. open routes to the screen and waits for its
 * three modules. list and button reach into a module's RecyclerView by position, so they only work
 * for rows that are laid out. install registers an app with a launchable main activity, after
 * which its button offers "注册". One test holds a download open against a local socket that never
 * answers, to show that a list refresh leaves the download running.
 */
package com.jaldavan.user.ui;

import static com.teldevia.test.Ui.tap;
import static com.teldevia.test.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.main.views.DownloadProgressButton;
import com.jaldavan.user.LoginActivity;
import com.jaldavan.user.R;
import com.jaldavan.user.data.ThirdAppItem;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Session;
import com.teldevia.test.Ui;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The recommended apps, tried for a reward. */
@RunWith(AppRunner.class)
public class HotRecommendActivityTest {

    /**
     * The route starts the activity through the shadow, so the first started intent is taken and
     * built. Three child modules mean the server's app list has arrived.
     */
    private static HotRecommendActivity open() {
        ARouter.getInstance().build("/user/third_app").navigation();
        HotRecommendActivity page = Robolectric.buildActivity(HotRecommendActivity.class, Screens.started().get(0)).setup().get();
        Screens.waitFor(() -> ((ViewGroup) page.findViewById(R.id.ly_app_content)).getChildCount() == 3);
        return page;
    }

    /** The app list of module m. */
    private static RecyclerView list(HotRecommendActivity page, int m) {
        return ((ViewGroup) page.findViewById(R.id.ly_app_content)).getChildAt(m).findViewById(R.id.recyclerview);
    }

    /** The button of the app at position in module m. */
    private static DownloadProgressButton button(HotRecommendActivity page, int m, int position) {
        // findViewByPosition returns null for rows that are not laid out, so position must be on
        // screen.
        return list(page, m).getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_app_bt);
    }

    /** The system now has the app, with a launcher activity. */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void appIsTriedInstalledLaunchedAndRewarded() {
        Session.loginAs("13800000001");
        int coins = ServerState.coins("13800000001");
        HotRecommendActivity page = open();
        ViewGroup modules = page.findViewById(R.id.ly_app_content);
        // Module 0 shows without a title bar as a three-column grid, module 1 scrolls sideways,
        // and module 2 holds one app.
        assertEquals(View.GONE, modules.getChildAt(0).findViewById(R.id.ly_title_tips).getVisibility());
        assertEquals(3, ((GridLayoutManager) list(page, 0).getLayoutManager()).getSpanCount());
        assertEquals("新游抢先", ((TextView) modules.getChildAt(1).findViewById(R.id.tv_name_tips)).getText().toString());
        assertTrue(list(page, 1).getLayoutManager().canScrollHorizontally());
        assertEquals("精选应用", ((TextView) modules.getChildAt(2).findViewById(R.id.tv_name_tips)).getText().toString());
        assertEquals(1, list(page, 2).getAdapter().getItemCount());
        assertTrue(Screens.texts(page).containsAll(Arrays.asList("星际跑酷", "消消乐园", "开心农场")));

        // Registers free space for the cache directory that the apk is written into.
        ShadowStatFs.registerStats(page.getExternalCacheDir(), 1000, 1000, 1000); // the device's free space
        DownloadProgressButton button = button(page, 0, 0);
        assertEquals("试用", button.getText().toString());
        // Tapping "试用" downloads the apk. At 100 progress the button reads "安装", the file is in
        // the external cache, the installer is started on it, and the server counts one download
        // of 3001.
        tap(button);
        Screens.waitFor(() -> "安装".contentEquals(button.getText()));
        assertEquals(100f, button.getProgress(), 0);
        assertTrue(new File(page.getExternalCacheDir(), "星际跑酷.apk").isFile());
        Intent installer = Screens.started().get(0);
        assertTrue(installer.getData().getPath().endsWith("/星际跑酷.apk"));
        Screens.waitFor(() -> ServerState.downloads("3001") == 1);

        // Once the app is installed, 10 seconds of looper time let the page see the package, and
        // its button turns to "注册".
        install("com.example.starrun");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Screens.waitFor(() -> "注册".contentEquals(button(page, 0, 0).getText()));
        // That tap starts the app's own launch activity.
        tap(button(page, 0, 0));
        assertEquals("com.example.starrun", Screens.started().get(0).getComponent().getPackageName());

        // 30 seconds later the reward screen starts for app 3001 and shows 50 coins. The button
        // then reads "启动" and the server has added 50 coins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Intent reward = Screens.started().get(0);
        assertEquals(ShowRewardActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals("3001", ((ThirdAppItem) reward.getSerializableExtra("appItem")).getThirdAppId());
        ShowRewardActivity shown = Robolectric.buildActivity(ShowRewardActivity.class, reward).setup().get();
        assertEquals("*50", ((TextView) shown.findViewById(R.id.tv_signed)).getText().toString());
        Screens.waitFor(() -> "启动".contentEquals(button(page, 0, 0).getText()));
        assertEquals(coins + 50, ServerState.coins("13800000001"));
    }

    @Test
    public void buttonsGuardRegisteringRunningDownloadsAndEmptyAddresses() {
        install("com.example.music");
        // Clears app 3004's download address on the server, and the stored 3001_download flag
        // marks 3001's download as already running.
        ServerState.thirdApp("3004", "downloadAddress", "");
        MmkvHelper.getInstance().getMmkv().encode("3001_download", true);
        HotRecommendActivity page = open();
        tap(button(page, 0, 0));
        assertEquals("下载中，请稍后重试", toast());
        // Module 1's first app is 3004, whose empty address is refused with a toast before any
        // download starts.
        tap(button(page, 1, 0));
        assertEquals("下载地址有问题", toast());

        DownloadProgressButton register = button(page, 2, 0);
        assertEquals("注册", register.getText().toString());
        // Without a login, the installed app's "注册" opens only the login screen, and 30 seconds
        // later no reward screen follows.
        tap(register);
        assertEquals(Arrays.asList(LoginActivity.class.getName()), Screens.startedNames());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(Collections.emptyList(), Screens.startedNames());
    }

    /** A refresh of the list while a download runs: the download runs on, neither asked for again nor cut. */
    @Test
    public void aRunningDownloadRunsOnThroughARefresh() throws IOException {
        List<Socket> asked = new CopyOnWriteArrayList<>();
        // Port 0 picks a free port. The thread keeps every accepted socket and never replies, so
        // the download stays in progress and asked counts its connections. Closing the server
        // makes accept throw, which ends the thread.
        try (ServerSocket server = new ServerSocket(0)) { // takes the download and never answers
            new Thread(() -> {
                try {
                    while (true) asked.add(server.accept());
                } catch (IOException closed) {
                }
            }).start();
            ServerState.thirdApp("3001", "downloadAddress", "http://127.0.0.1:" + server.getLocalPort() + "/starrun.apk");
            HotRecommendActivity page = open();
            tap(button(page, 0, 0));
            Screens.waitFor(() -> asked.size() == 1);
            View module = ((ViewGroup) page.findViewById(R.id.ly_app_content)).getChildAt(0);
            // The download_app event rebuilds the modules; the rebuild shows as a new child at
            // position 0.
            EventBus.getDefault().post(MessageValueEvenbus.getInstance("download_app", "download_app"));
            Screens.waitFor(() -> ((ViewGroup) page.findViewById(R.id.ly_app_content)).getChildAt(0) != module);
            // After a second, the rebuilt button still reads "下载中...", no second connection has
            // come, and the running flag is still set.
            Screens.settle(1000);
            assertEquals("下载中...", button(page, 0, 0).getText().toString());
            assertEquals(1, asked.size());
            assertTrue(MmkvHelper.getInstance().getMmkv().decodeBool("3001_download", false));
        } finally {
            // The accepted sockets are closed here; the server socket closes with the try.
            for (Socket s : asked) s.close();
        }
    }

    /** A countdown cut short when the app's process ended leaves nothing behind: trying again is rewarded. */
    @Test
    public void aCountdownCutShortByTheProcessEndingBlocksNoReward() {
        Utils.init(RuntimeEnvironment.getApplication()); // the reward screen starts through this run's app
        Session.loginAs("13800000001");
        install("com.example.starrun");
        MmkvHelper.getInstance().getMmkv().encode("3001", false); // what such a countdown left stored
        HotRecommendActivity page = open();
        // With that value stored, tapping the installed app and letting 30 seconds pass must still
        // start the reward screen.
        tap(button(page, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(ShowRewardActivity.class.getName(), Ui.started().getComponent().getClassName());
    }
}
