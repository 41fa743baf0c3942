package com.zentezo.heiye.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.MyLiveStudioActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A host whose live was still running when the app went (its publishing live on record) starts the app again: the
 * home tells the host so, and its button asks the server for the host's lives (op 372), going back to the live's
 * room if it still runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class NavBarActivityPublishingLiveTest {

    private static final long LIVE_ID = 5005L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @After
    public void clear() {
        ModuleServiceUtil.LiveService.myLiveModuleService.setPubLivingId(0L);
    }

    @Test
    public void aLiveStillRunningIsToldAtTheHomeAndItsButtonTakesTheHostBackToItsRoom() throws Exception {
        home.server().answerOp(372, LZLivePtlbuf.ResponseMyLives.newBuilder().setRcode(0)
                .addMyLives(LZModelsPtlbuf.myLive.newBuilder().setLive(LZModelsPtlbuf.live.newBuilder().setId(LIVE_ID)))
                .buildPartial().toByteArray());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LoggedInHome.logIn();
        ModuleServiceUtil.LiveService.myLiveModuleService.setPubLivingId(LIVE_ID);

        NavBarActivity nav = home.openHome();

        tapTheToldButton(nav);

        assertTrue(LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(372)));
        assertEquals(2, LZLivePtlbuf.RequestMyLives.parseFrom(home.server().opRequests.get(372)).getState());
        Intent room = null;
        for (int i = 0; i < 600 && room == null; i++) {
            LoggedInHome.waitFor(() -> true);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && MyLiveStudioActivity.class.getName().equals(next.getComponent().getClassName())) room = next;
            else Thread.sleep(50);
        }
        assertTrue("the host's room opens again", room != null);
        assertEquals(LIVE_ID, room.getLongExtra("key_live_id", 0));
        assertEquals(0L, ModuleServiceUtil.LiveService.myLiveModuleService.getPubLivingId());
    }

    /** The server's lives of the host hold that live no more: the host is told it has ended, and no room opens. */
    @Test
    public void aLiveTheServerNoLongerHoldsIsToldEndedAndNoRoomOpens() throws Exception {
        home.server().answerOp(372, LZLivePtlbuf.ResponseMyLives.newBuilder().setRcode(0).buildPartial().toByteArray());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LoggedInHome.logIn();
        ModuleServiceUtil.LiveService.myLiveModuleService.setPubLivingId(LIVE_ID);

        NavBarActivity nav = home.openHome();
        tapTheToldButton(nav);

        String ended = nav.getString(R.string.live_status_is_end);
        // The app's toast shows its text in a view of its own.
        assertTrue(LoggedInHome.waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && LoggedInHome.holdsText(ShadowToast.getLatestToast().getView(), ended)));
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            assertFalse(MyLiveStudioActivity.class.getName().equals(next.getComponent().getClassName()));
        }
        assertEquals(0L, ModuleServiceUtil.LiveService.myLiveModuleService.getPubLivingId());
    }

    /** The home's dialog telling the host the live still runs (the test fails without it), and a tap on its button. */
    private static void tapTheToldButton(NavBarActivity nav) {
        View told = null;
        for (Fragment shown : nav.getSupportFragmentManager().getFragments()) {
            if (shown instanceof DialogFragment && LoggedInHome.holdsText(((DialogFragment) shown).getDialog().getWindow().getDecorView(),
                    nav.getString(R.string.live_crash_tips_content))) {
                told = ((DialogFragment) shown).getDialog().getWindow().getDecorView();
            }
        }
        assertTrue("the home tells the host the live still runs", told != null);
        LoggedInHome.findText(told, nav.getString(R.string.confirm_another)).performClick();
    }
}
