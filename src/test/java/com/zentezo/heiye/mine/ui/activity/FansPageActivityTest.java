package com.zentezo.heiye.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.fragment.FansPageFragment;
import com.zentezo.heiye.mine.ui.view.HomeFansItem;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The fans page as the mine tab's follow count opens it: its follows tab lists the users the server answers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class FansPageActivityTest {

    private static final int RELATED_USERS_OP = 12339;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The name the list's first user row shows (a shining text view, drawn, not a TextView). */
    private static String nameShown(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof HomeFansItem) return ((HomeFansItem) list.getChildAt(i)).nameView.getText();
        }
        return null;
    }

    @Test
    public void theFollowsTabListsTheUsersTheServerAnswers() throws Exception {
        LoggedInHome.logIn();
        home.server().answerOp(RELATED_USERS_OP, ZalneRaBusiness.ResponsePPRelatedUserList.newBuilder().setRcode(0).setIsLastpage(true)
                .addUsers(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(2002L).setName("Bo")))
                .buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();

        ModuleServiceUtil.UserService.userModuleService.startFollowAndFansPage(app, 2);
        FansPageActivity page = home.open(FansPageActivity.class, Start.nextStarted(app));

        ViewPager pager = page.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        Fragment fans = page.getSupportFragmentManager().findFragmentById(R.id.flFansFragment);
        Fragment follows = ((FansPageFragment) fans).getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("user_list_type") == 1).findFirst().get();
        assertTrue(LoggedInHome.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "Bo".equals(nameShown(follows.getView().findViewById(R.id.recyclerView)));
        }));
        ZalneRaBusiness.RequestPPRelatedUserList sent =
                ZalneRaBusiness.RequestPPRelatedUserList.parseFrom(home.server().opRequests.get(RELATED_USERS_OP));
        assertEquals(1001L, sent.getUserId());
    }
}
