package com.zentezo.heiye.mine.profile.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.activity.ChangeUserInfoActivity;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Another user's profile page: the user's info the server answers (op 12338) fills its head and its info tab, and its tabs follow. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineProfileMainUserProfileTabsTest {

    private static final int USER_PLUS_INFO_OP = 12338;
    private static final long OTHER = 7703L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void onesOwnProfileOffersEditWhichOpensTheEditPage() throws Exception {
        home.server().answerOp(USER_PLUS_INFO_OP, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                .setUserPlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1001L).setName("Ada"))
                        .setExProperty(ZalneRaBusiness.ppUserPlusExProperty.newBuilder().setUserId(1001L)))
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        home.openHome();
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(1001L, "");
        MineProfileMainUserProfileActivity profile =
                home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        assertTrue(LoggedInHome.showsText(profile.findViewById(R.id.headerView), "Ada"));
        assertTrue(profile.findViewById(R.id.iftvEdit).getVisibility() == View.VISIBLE);
        assertTrue(profile.findViewById(R.id.iftvMore).getVisibility() != View.VISIBLE);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile.findViewById(R.id.iftvEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChangeUserInfoActivity.class.getName(),
                Start.nextStarted(RuntimeEnvironment.getApplication()).getComponent().getClassName());
    }
}
