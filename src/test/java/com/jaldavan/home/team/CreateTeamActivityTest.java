/*
 * Checks CreateTeamActivity opened with gameType "0" for LONER, a user in no team, reusing the
 * constants and the tap and toast helpers of GameTeamMemberFragmentTest. Choosing a preset logo
 * moves the selection marker, and creating finishes the screen and leaves a clan on the server
 * with the creator as sole member and that preset's image. The upload path first passes a
 * permission request, then a GET_CONTENT picker whose result is a real PNG file. A preset tapped
 * before the logos load is not chosen. An empty name and a name already taken each give a toast
 * and leave the screen open. The screen field is set by open() or by the test itself before
 * create() reads it.
 */
package com.jaldavan.home.team;

import static com.jaldavan.home.team.GameTeamMemberFragmentTest.LONER;
import static com.jaldavan.home.team.GameTeamMemberFragmentTest.tap;
import static com.jaldavan.home.team.GameTeamMemberFragmentTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.jaldavan.home.R;
import com.teldevia.server.ServerState;
import com.teldevia.start.AppRunner;
import com.teldevia.start.Screens;
import com.teldevia.test.Session;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** Creating a team with a preset logo from the server or an uploaded one, and the name check. */
@RunWith(AppRunner.class)
public class CreateTeamActivityTest {
    /**
     * Set by open() or directly in aPresetTappedBeforeTheLogosArriveIsNotChosen; create() relies
     * on it.
     */
    private CreateTeamActivity screen;

    /** The screen as the team tab opens it for a user with a card, once the preset logos are shown. */
    private void open() {
        Session.loginAs(LONER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateTeamActivity.class).putExtra("gameType", "0");
        screen = Robolectric.buildActivity(CreateTeamActivity.class, intent).setup().get();
        ImageView preset = screen.findViewById(R.id.iv_team_head2);
        // The second preset's image showing is taken as the sign that the preset logos have
        // arrived, so later taps can select one.
        Screens.waitFor(() -> preset.getDrawable() != null);
    }

    /**
     * The name is typed before the tap, and tap waits 320 ms first, so the click is not dropped by
     * the 300 ms guard.
     */
    private void create(String name) {
        ((EditText) screen.findViewById(R.id.et_team_name)).setText(name);
        tap(screen, "创建");
    }

    @Test
    public void createsATeamWithAPresetLogo() {
        open();
        // Choosing the second preset must hide the first marker and show the second.
        tap(screen.findViewById(R.id.iv_team_head2));
        assertEquals(View.GONE, screen.findViewById(R.id.iv_team_head_select1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_team_head_select2).getVisibility());
        create("星火战队");
        Screens.waitFor(screen::isFinishing);
        // Reads the clan that the server now holds for the creator.
        String clanId = ServerState.clanOf(LONER);
        // The creator, user id 10006, is the new clan's only member.
        assertEquals(Arrays.asList("10006"), ServerState.members(clanId));
        // The stored logo is the second preset's file, the one tapped above.
        assertTrue(ServerState.clanImg(clanId).endsWith("/img/clan_b.png"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createsATeamWithAnUploadedLogoOnceStorageIsAllowed() throws Exception {
        open();
        tap(screen.findViewById(R.id.iv_team_head3));
        // The system asks for storage access and the user allows it.
        Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        // Robolectric records requestPermissions as an activity started for result, with the
        // asked-for names in this extra.
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        String[] names = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // The permissions are granted in the package manager first, so later checks pass, and then
        // the grant is fed back to the activity through receiveResult.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // One PERMISSION_GRANTED entry for each name, in the same order.
        int[] granted = new int[names.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
        // The picker opens and the user picks a picture.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // Once storage is allowed, the next activity started for result is the content picker.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 64x64 PNG is written to the cache directory so the returned Uri points at a file
        // that can be decoded; native graphics mode makes compress produce real PNG bytes.
        File picture = new File(screen.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file's Uri as the picker result.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The add hint is hidden and the third marker is shown, so the uploaded picture is now the
        // chosen logo.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_team_add_tips).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_team_head_select3).getVisibility());

        create("星火战队");
        Screens.waitFor(screen::isFinishing);
        // An uploaded logo is stored under an "/img/up" path and not under a preset's name.
        assertTrue(ServerState.clanImg(ServerState.clanOf(LONER)).contains("/img/up"));
    }

    @Test
    public void aPresetTappedBeforeTheLogosArriveIsNotChosen() {
        Session.loginAs(LONER);
        // Port 1 on localhost has nothing listening, so the preset-logo request fails and the
        // presets never load.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateTeamActivity.class).putExtra("gameType", "0");
        screen = Robolectric.buildActivity(CreateTeamActivity.class, intent).setup().get();
        tap(screen.findViewById(R.id.iv_team_head2));
        // The tap made while no logos are shown must not show the second marker.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_team_head_select2).getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theNameIsRequiredAndARefusalKeepsTheScreenOpen() {
        open();
        // An empty name gets its toast before any creation request is sent.
        create("");
        waitForToast("昵称不能为空");
        // This name already belongs to the seeded team, so the server refuses it.
        create("王者之师");
        waitForToast("战队名称已存在");
        assertFalse(screen.isFinishing());
        // After the refusal the user still has no clan.
        assertNull(ServerState.clanOf(LONER));
    }
}
