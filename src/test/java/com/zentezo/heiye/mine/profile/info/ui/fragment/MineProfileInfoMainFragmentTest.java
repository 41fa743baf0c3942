/*
 * Opens another user's profile through the logged-in home rule and checks the info tab it lands
 * on. The server answers op 12338 with the user's city, age, signature and band, and answers the
 * named call getUserSongMenu with one song. The test then looks for each of these in the profile's
 * pager. It also checks that the song request was made for the viewed user.
 */
package com.zentezo.heiye.mine.profile.info.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.List;
import java.util.Map;

import fm.lizhi.hy.live.protocol.SingSong;
import fm.lizhi.hy.live.protocol.service.ResponseGetUserSongMenu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A user's profile opens on its info tab: the user's info the server answers (op 12338) and the songs they sing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineProfileInfoMainFragmentTest {

    private static final long OTHER = 7703L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theInfoTabShowsTheUsersInfoAndTheSongsTheySing() throws Exception {
        // Age 23 and band 5507703 are matched later in the page's formatted forms, with a suffix
        // after the age and an ID label before the band.
        home.server().answerOp(12338, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                .setUserPlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(OTHER).setName("Bea"))
                        .setBand("5507703")
                        .setExProperty(ZalneRaBusiness.ppUserPlusExProperty.newBuilder().setUserId(OTHER)
                                .setCity("Hangzhou").setAge(23).setSignature("Sings at night")))
                .buildPartial().toByteArray());
        // Named calls are answered with response objects rather than op bytes; this reply has a
        // null first field and one song, id 901.
        home.server().answer("getUserSongMenu", new ResponseGetUserSongMenu(null, List.of(new SingSong(901L, "Moon River"))));
        LoggedInHome.logIn();
        home.openHome();
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(OTHER, "");
        MineProfileMainUserProfileActivity profile =
                home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));

        View pager = profile.findViewById(R.id.vpProfile);
        assertTrue(LoggedInHome.showsText(pager, "Moon River"));
        assertTrue(LoggedInHome.holdsText(pager, "Hangzhou"));
        assertTrue(LoggedInHome.holdsText(pager, "23\u5C81"));
        assertTrue(LoggedInHome.holdsText(pager, "Sings at night"));
        assertTrue(LoggedInHome.holdsText(pager, "ID\uFF1A5507703"));
        // Each recorded call pairs its name with a map whose "request" entry is itself a map;
        // userId is read through Number because its numbers come back as doubles (7703.0 gives
        // 7703), and findFirst().get() throws if the call was never made.
        assertEquals(OTHER, ((Number) ((Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("getUserSongMenu")).findFirst().get().getValue().get("request"))
                .get("userId")).longValue());
    }
}
