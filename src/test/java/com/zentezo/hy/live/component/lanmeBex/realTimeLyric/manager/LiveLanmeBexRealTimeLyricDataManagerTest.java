/*
 * Drives the shared real-time lyric manager directly. A sung line with its time code opens the
 * lyric view, and the local server's answer to getRealTimeLyricData supplies the song's full
 * lyric. Pushes carrying a lyric show status decide whether the view closes. Before each test the
 * server is started with one canned answer; after each test the manager's data is reset and the
 * server stopped. The within helper polls a condition while idling the main looper, so work the
 * manager posts there runs between checks.
 */
package com.zentezo.hy.live.component.lanmeBex.realTimeLyric.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean;
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.bean.LiveLanmeBexRealTimeLyricPushBean;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Real-time lyrics of a room's singer: a sung line from the RTC stream opens the lyric view at the line's time and
 * the server's full lyric of the song fills it in under its title; a push that the room hides lyrics closes the
 * view after its delay, while a push for another room changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLanmeBexRealTimeLyricDataManagerTest {

    /**
     * Passed as the second argument of onLIEReceiverLyrics for each sung line.
     */
    private static final int LINE = 2;
    /**
     * Biz type put on every push that push() builds; the show status itself is a separate
     * argument.
     */
    private static final int SHOW_STATUS = 1;

    private final LiveLanmeBexRealTimeLyricDataManager lyrics = LiveLanmeBexRealTimeLyricDataManager.Companion.get();
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // The escaped JSON holds a lyric for sid s1 titled Moon, with two lines timed 1000 and
        // 2000; the first test expects those two lines and the title Moon.
        server = AppServer.start().answer("getRealTimeLyricData", "{\"code\":0,\"data\":{\"lyricJSONString\":"
                + "\"{\\\"sid\\\":\\\"s1\\\",\\\"songTitle\\\":\\\"Moon\\\",\\\"lyrics\\\":\\\"[1000](0,500)Hel(500,500)lo\\\\n[2000](0,500)Wor(500,500)ld\\\"}\"}}");
    }

    @After
    public void leaveTheRoom() throws Exception {
        lyrics.resetData();
        LoggedInHome.stop(server);
    }

    private static boolean within(long millis, BooleanSupplier condition) throws InterruptedException {
        // Idles the looper and checks every 50 ms until the deadline, so within(2500, ...) makes
        // at most about 50 checks.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
        }
        // One last check after the deadline, so a condition that became true during the final
        // sleep still counts.
        return condition.getAsBoolean();
    }

    private static LiveLanmeBexRealTimeLyricPushBean push(long liveId, int showStatus) {
        // Builds the protocol data with the given live id and show status, then turns it into the
        // manager's push bean.
        return LiveLanmeBexRealTimeLyricPushBean.Companion.from(LZModelsPtlbuf.RealTimeLyricData.newBuilder()
                .setLiveID(liveId).setBizType(SHOW_STATUS).setLyricShowStatus(showStatus).build());
    }

    @Test(timeout = 30000)
    public void aSungLineOpensTheLyricAndTheServersFullLyricFillsItIn() throws Exception {
        lyrics.onLIEReceiverLyrics(7L, LINE, 0, 300, "s1", "[1000](0,500)Hel(500,500)lo");

        // Checked at once, with no looper idle, so the view must already show from the sung line
        // alone, before any server answer.
        assertTrue(lyrics.isLyricViewShowing());
        assertEquals(1000L, lyrics.getLatestLyricProgress().getBeginTime());
        // The title is known only once the server's full lyric is in, so it is polled for up to 10
        // s.
        assertTrue(within(10000, () -> "Moon".equals(lyrics.getLatestLyricBean().getSongName())));
        HYKTVLyricBean full = lyrics.getLatestLyricBean();
        assertEquals("s1", full.getSongID());
        assertEquals(2, full.getLines().size());
    }

    @Test(timeout = 30000)
    public void aPushHidingTheRoomsLyricClosesTheViewAfterItsDelayAndOneForAnotherRoomDoesNot() throws Exception {
        lyrics.onLIEReceiverLyrics(7L, LINE, 0, 300, "s1", "[1000](0,500)Hel(500,500)lo");

        lyrics.handlePushData(push(99L, 0));
        // within returns false only if the view stays open through all 2.5 s, so a push for live
        // 99 must not close it.
        assertFalse(within(2500, () -> !lyrics.isLyricViewShowing()));

        lyrics.handlePushData(push(0L, 0)); // the room the user is in (none joined: live id 0)
        // Up to 5 s here, since the view closes only after a delay.
        assertTrue(within(5000, () -> !lyrics.isLyricViewShowing()));
        // Once the view has closed, the latest lyric bean no longer carries the song id s1.
        assertNull(lyrics.getLatestLyricBean().getSongID());
    }
}
