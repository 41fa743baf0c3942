/*
 * Sets a club member as sub-manager from their profile's more menu, as seen by the club's manager.
 * The server answers the user's info, the target info naming club 88 and both roles, and the named
 * call operateMusicClubRole. The test waits for the target info request, then reopens the menu
 * until the set entry appears, and taps it. It checks the one recorded call's request. It then
 * reopens the menu until the cancel entry shows and the set entry is absent. Sheet opening and row
 * lookup come from the block test's helpers.
 */
package com.zentezo.heiye.mine.profile.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.time.Duration;

import fm.lizhi.hy.social.protocol.service.ResponseOperateMusicClubRole;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A music club's manager on a member's profile: the user's target info (op 12337) names the club and both roles, and the
 * more menu sets the member as sub-manager (operateMusicClubRole), after which it offers to take that back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineProfileMainUserProfileMusicClubTest {

    private static final int USER_PLUS_INFO_OP = 12338;
    private static final int TARGET_INFO_OP = 12337;
    private static final long OTHER = 7706L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aClubManagerSetsAMemberAsSubManagerFromTheMoreMenu() throws Exception {
        home.server()
                .answerOp(USER_PLUS_INFO_OP, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                        .setUserPlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                                .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(OTHER).setName("Eve")))
                        .buildPartial().toByteArray())
                // The viewer manages club 88 (role 1), where the member is a musician (role 3).
                .answerOp(TARGET_INFO_OP, ZalneRaBusiness.ResponsePPUserTargetInfo.newBuilder().setRcode(0)
                        .setMusicClubRelation(ZalneRaBusiness.structMusicClubRelation.newBuilder()
                                .setFromUserMusicClubId(88L).setFromUserUserRoleType(1).setTargetUserRoleType(3))
                        .buildPartial().toByteArray())
                .answer("operateMusicClubRole", new ResponseOperateMusicClubRole(null));
        LoggedInHome.logIn();
        home.openHome();
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(OTHER, "");
        MineProfileMainUserProfileActivity profile =
                home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        assertTrue(LoggedInHome.showsText(profile.findViewById(R.id.headerView), "Eve"));
        // A recorded request does not mean its answer has reached the menu, so the next wait keeps
        // reopening the menu until the set entry shows.
        assertTrue(LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(TARGET_INFO_OP)));
        String setSub = profile.getString(R.string.mine_profile_main_set_music_club_sub_manager_title);
        String cancelSub = profile.getString(R.string.mine_profile_main_cancel_music_club_sub_manager_title);
        // Each attempt closes its sheet before returning, found or not, so the next openMenu picks
        // up only the new sheet.
        assertTrue(LoggedInHome.waitFor(() -> {
            boolean offered = MineProfileMainUserProfileBlackTest.findEntry(MineProfileMainUserProfileBlackTest.openMenu(profile), setSub) != null;
            closeSheets(profile);
            return offered;
        }));

        MineProfileMainUserProfileBlackTest.tapMenuEntry(profile, setSub);
        // Waits until exactly one call is recorded, since the call may go out after the tap
        // returns.
        assertTrue(LoggedInHome.waitFor(() -> home.server().callsOf("operateMusicClubRole") == 1));
        // The recorded request's numbers are doubles, so user 7706 prints as 7706.0 and the
        // concatenation with (double) OTHER matches; operateType 1.0 is what the set entry sends
        // for club 88.
        assertEquals("{request={targetUserId=" + (double) OTHER + ", operateType=1.0, musicClubId=88.0}}",
                home.server().calls.stream().filter(c -> c.getKey().equals("operateMusicClubRole")).findFirst().get().getValue().toString());

        // Once the server agrees, the menu offers to cancel the sub-manager instead.
        assertTrue(LoggedInHome.waitFor(() -> {
            // Together with openMenu's own second, each attempt moves the clock two seconds, which
            // gives the answer time to be handled between menu opens.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View sheet = MineProfileMainUserProfileBlackTest.openMenu(profile);
            boolean cancel = MineProfileMainUserProfileBlackTest.findEntry(sheet, cancelSub) != null;
            assertNull(MineProfileMainUserProfileBlackTest.findEntry(sheet, setSub));
            closeSheets(profile);
            return cancel;
        }));
    }

    /**
     * Closes every open dialog fragment and idles so they are gone before the next menu opens;
     * both waits use it.
     */
    private static void closeSheets(MineProfileMainUserProfileActivity profile) {
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) ((DialogFragment) f).dismissAllowingStateLoss();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
