/*
 * Checks that tapping the new guest's guide dialog opens the user card of whoever holds seat 1.
 * Setup logs in, sets live id 77 and room id 770 on the player helper, sets the live id on the
 * seat manager, and starts a fun-mode presenter in a bare activity. The test pushes fun data (type
 * 1) putting user 501 on seat 1 and idles the main looper so the push is handled. It then shows
 * the guide, clicks it, and reads the activity start it recorded. Teardown undoes each step,
 * including the card's repeat guard, so the shared singletons start clean for the next test.
 */
package com.zentezo.hy.live.component.lanmeBex.main.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomMember.userInfoCard.manager.LiveRoomMemberUserInfoCardEntranceManager;
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.activity.LiveRoomMemberUserInfoCardMainActivity;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.LiveFunModePresenter;

import live.util.PushDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The new guest's guide over the fun room's seats (what the room's guest guide event shows): tapped, it opens the card of the user on seat 1 in this live. */
@RunWith(RobolectricTestRunner.class)
public class LiveLanmeBexMainUserGuideDialogTest {

    private static final long LIVE_ID = 77L;
    /**
     * The room id is set alongside the live id, but only the live id is checked on the card.
     */
    private static final long ROOM_ID = 770L;
    private LiveFunModePresenter presenter;
    private ActivityController<BaseActivity> room;

    @Before
    public void openTheFunRoom() {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        LivePlayerHelper.getInstance().setRoomId(ROOM_ID);
        // The seat manager gets the same live id as the push, the presenter and the card.
        LiveRoomSeatManager.getInstance().setLiveId(LIVE_ID);
        room = Robolectric.buildActivity(BaseActivity.class).setup();
        presenter = new LiveFunModePresenter();
        presenter.setLiveId(LIVE_ID);
        // The presenter is started in setup, before the test dispatches its push.
        presenter.init(room.get());
    }

    @After
    public void leave() {
        room.pause().stop().destroy();
        presenter.onDestroy();
        // The card's repeat guard, so that the next card opened is not taken for this one's repeat.
        LiveRoomMemberUserInfoCardEntranceManager.get().getAvoidRepeatExecute().lastTimeMillis = 0L;
        // Undoes setup in reverse order: seat data first, then the ids, with logout last.
        LiveRoomSeatManager.getInstance().removeLiveData(LIVE_ID);
        LiveRoomSeatManager.getInstance().setLiveId(0L);
        LivePlayerHelper.getInstance().setRoomId(0L);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theGuideOpensTheCardOfTheUserOnSeatOneInThisLive() {
        // Fun mode is on and seat 1 is in state 3 holding user 501, the user the card is expected
        // to open for.
        PushDispatcher.handlePushData(1, LZModelsPtlbuf.liveFunData.newBuilder().setLiveId(LIVE_ID).setTimestamp(1L)
                .setFunSwitch(LZModelsPtlbuf.liveFunSwitch.newBuilder().setIsFunMode(true).setFunModeType(1))
                .addSeats(LZModelsPtlbuf.liveFunSeat.newBuilder().setSeat(1).setState(3).setUserId(501L))
                .build().toByteArray());
        // Runs the work the push posted to the main looper before the dialog is shown.
        shadowOf(Looper.getMainLooper()).idle();

        LiveLanmeBexMainUserGuideDialog.showDialog(room.get().getSupportFragmentManager(), 0, 300);
        // The dialog is added through the fragment manager, so the looper is idled again before
        // looking it up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup uses the tag string; if showDialog used a different tag, this would be null
        // and the next assertion would fail.
        DialogFragment guide = (DialogFragment) room.get().getSupportFragmentManager().findFragmentByTag("LiveLanmeBexMainUserGuideDialog");
        assertNotNull("the guide", guide);
        guide.getView().findViewById(R.id.viewUserGuide).performClick();

        // Robolectric records started activities instead of launching them; the next one recorded
        // is the card the click started.
        Intent card = shadowOf(room.get()).getNextStartedActivity();
        assertNotNull("the user's card", card);
        assertEquals(LiveRoomMemberUserInfoCardMainActivity.class.getName(), card.getComponent().getClassName());
        // 501 comes from the seat pushed above, so the card is for that seat's user, not for the
        // logged-in 1001.
        assertEquals(501L, card.getLongExtra("userId", 0L));
        assertEquals(LIVE_ID, card.getLongExtra("liveId", 0L));
    }
}
