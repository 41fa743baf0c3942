package live.engine.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.common.AppContextHolder;
import com.dorvinia.cylavik.AppServer;
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.bean.file.FileModel;
import com.zentezo.hy.live.component.common.bean.CallChannel;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.engine.caller.LiveStudioEngineCaller;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A listener entering a room joins its audio channel, is ready once the RTC reports the join, and leaves. */
@RunWith(RobolectricTestRunner.class)
public class LiveEngineJoinHelperTest {

    private AppServer server;

    private static CallChannel channel(String id, long uid) {
        CallChannel channel = new CallChannel();
        channel.appKey = "app-key";
        channel.channelId = id;
        channel.uidNew = uid;
        return channel;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The engine is one per process and keeps the last channel an earlier test class joined. With it,
     * the role change a join makes goes to the engine, which then updates a polling service that only
     * a server's dispatch answer creates, and none came: the engine's thread died holding its event
     * lock. As on a fresh start, no channel has been joined yet, no room is open and no engine event
     * is under way: in one full build an event of an earlier class kept the event lock through this
     * whole class (its holder is named below if that happens again).
     */
    @Before
    public void noChannelJoinedYet() throws InterruptedException {
        LiveEngineManager.INSTANCE.clearAllData();
        LiveEngineJoinHelper.INSTANCE.setHadInitLive(false);
        LivePlayerHelper.getInstance().setLiveId(0L);
        LiveInteractiveEngine engine = LiveInteractiveEngine.obtain();
        waitFor(() -> !engine.lockEventBlocked);
        if (engine.lockEventBlocked) {
            System.err.println("event lock left held by " + engine.lockEventName + " / " + engine.lockEventCB);
            engine.lockEventBlocked = false;
        }
        engine.channelInfo = null;
    }

    @After
    public void exit() throws InterruptedException {
        // The engine works on its own threads: what a test started there ends before the next test
        // begins, so it can't undo that test's join.
        waitFor(() -> !LiveInteractiveEngine.obtain().lockEventBlocked);
        idleAllLoopers();
        LiveEngineManager.INSTANCE.clearAllData();
        LiveEngineJoinHelper.INSTANCE.setHadInitLive(false);
        LivePlayerHelper.getInstance().setLiveId(0L);
        idleAllLoopers();
        if (server != null) LoggedInHome.stop(server);
    }

    private static void idleAllLoopers() throws InterruptedException {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper == Looper.getMainLooper()) {
                shadowOf(looper).idle();
                continue;
            }
            // A background looper whose task waits on another thread (the camera's stop waits for its
            // device thread) may not come idle: each gets two seconds.
            Thread idler = new Thread(() -> {
                try {
                    shadowOf(looper).idle();
                } catch (IllegalStateException quit) {
                    // a looper whose thread has ended has nothing left to run
                }
            });
            idler.setDaemon(true);
            idler.start();
            idler.join(2000);
        }
    }

    @Test(timeout = 20000)
    public void aListenerJoinsIsReportedJoinedAndLeaves() throws Exception {
        // What the boot's Dorime task does once the user has accepted the agreement.
        LiveInteractiveEngine.obtain().initEngine(AppContextHolder.getContext(), FileModel.getInstance().getDorimeFilePath());
        server = AppServer.start().answerDispatch();
        LivePlayerHelper.getInstance().setLiveId(11L);
        LiveEngineManager.INSTANCE.setCallChannel(channel("room-11", 5L), "enterLiveRoom");

        LiveEngineJoinHelper.INSTANCE.joinChannel(11L, null);

        LiveStudioEngineCaller caller = LiveEngineManager.INSTANCE.getLiveStudioCaller();
        assertTrue(LiveEngineJoinHelper.INSTANCE.getHadInitLive());
        assertTrue(LiveEngineManager.INSTANCE.isEngineReady());
        assertEquals(5L, caller.getJoinUid());
        assertFalse(LiveEngineManager.INSTANCE.isInCall());

        // The engine has the room's config from its dispatch server and joins through the RTC
        // engine, which reports the join.
        waitFor(() -> LiveEngineManager.INSTANCE.isInCall());
        assertTrue(LiveEngineManager.INSTANCE.isInCall());

        LiveEngineManager.INSTANCE.leaveChannel();

        assertFalse(LiveEngineManager.INSTANCE.isEngineReady());
        assertFalse(LiveEngineManager.INSTANCE.isInCall());
        assertEquals(0L, caller.getJoinUid());
    }

    @Test
    public void aNewChannelWithoutAUidKeepsTheLastUidAndTheSameChannelIsNotSetAgain() {
        LiveEngineManager.INSTANCE.setCallChannel(channel("room-11", 5L), "enterLiveRoom");
        CallChannel next = channel("room-12", 0L);

        LiveEngineManager.INSTANCE.setCallChannel(next, "switchLiveRoom");
        LiveEngineManager.INSTANCE.setCallChannel(channel("room-12", 9L), "poll");

        assertSame(next, LiveEngineManager.INSTANCE.getCallChannel());
        assertEquals(5L, next.uidNew);
    }

    @Test
    public void noChannelIsJoinedWithoutALiveIdOrACallChannel() {
        LiveEngineJoinHelper.INSTANCE.joinChannel(11L, null);
        assertFalse(LiveEngineJoinHelper.INSTANCE.getHadInitLive());

        LiveEngineManager.INSTANCE.setCallChannel(channel("room-11", 5L), "enterLiveRoom");
        LiveEngineJoinHelper.INSTANCE.joinChannel(0L, null);

        assertFalse(LiveEngineJoinHelper.INSTANCE.getHadInitLive());
        assertFalse(LiveEngineManager.INSTANCE.isEngineReady());
        assertEquals(0L, LiveEngineManager.INSTANCE.getLiveStudioCaller().getJoinUid());
    }

    @Test(timeout = 20000)
    public void anEngineErrorBeforeTheChannelIsReadyUndoesTheJoin() throws Exception {
        LiveInteractiveEngine.obtain().initEngine(AppContextHolder.getContext(), FileModel.getInstance().getDorimeFilePath());
        LivePlayerHelper.getInstance().setLiveId(11L);
        LiveEngineManager.INSTANCE.setCallChannel(channel("room-11", 5L), "enterLiveRoom");
        LiveEngineJoinHelper.INSTANCE.joinChannel(11L, null);
        assertTrue(LiveEngineManager.INSTANCE.isEngineReady());

        // The engine finds no interactive address for the channel (error 8004).
        LiveInteractiveEngine.obtain().reportAddressMissing();
        waitFor(() -> !LiveEngineManager.INSTANCE.isEngineReady());

        assertFalse(LiveEngineManager.INSTANCE.isEngineReady());
        assertFalse(LiveEngineManager.INSTANCE.isInCall());
    }
}
