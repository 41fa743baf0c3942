/*
 * Starts a JDK HttpServer on a free local port that answers every path with whatever JSON the
 * answer field holds, points ITClient at it for this app's id, then takes the PK polling manager
 * through a running status and then an idle status. The polling and data managers are obtained
 * through get() and live beyond the test, so stop() halts polling for the live id, clears the
 * current live id and stops the server.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.session2.RequestHeaderBuilder;
import com.sun.net.httpserver.HttpServer;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.zentezo.itnet.lthrift.ITClient;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A cross-room PK is polled while it runs, and polling stops and its state is cleared once the room is idle again. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationCrossRoomPKPollingManagerTest {

    private static final long LIVE_ID = 21L;
    private HttpServer server;
    /**
     * Volatile because the server's handler thread reads it while the test thread swaps it between
     * the two phases.
     */
    private volatile String answer;

    @After
    public void stop() {
        LiveRoomOperationCrossRoomPKPollingManager.get().stopPollingTask(LIVE_ID);
        LivePlayerHelper.getInstance().setLiveId(0L);
        if (server != null) server.stop(0);
    }

    @Test
    public void aRunningPkIsPolledUntilTheRoomIsIdle() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back when the URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The field is read on each request, so assigning answer is all it takes to change the
            // next response.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ITClient.setURls(String.valueOf(RequestHeaderBuilder.buildHead().getAppID()),
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
        LiveRoomOperationCrossRoomPKDataManager data = LiveRoomOperationCrossRoomPKDataManager.get();
        LiveRoomOperationCrossRoomPKPollingManager polling = LiveRoomOperationCrossRoomPKPollingManager.get();
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        // The PK id cached here for the live is part of the state the idle answer is expected to
        // clear.
        data.getPkIdDataCache().put(LIVE_ID, 7L);

        // The PK is being fought (status 3): polling goes on at the server's interval.
        answer = "{\"code\":0,\"data\":{\"performanceId\":\"p1\",\"pkStatus\":3,\"requestInterval\":5}}";
        polling.startPollingTask();
        // The wait ends once the first answer is stored for the live; its result is not asserted,
        // so the assertions below report any failure.
        waitFor(() -> data.getPollingDataCache().get(LIVE_ID) != null);

        assertTrue(data.isInPk());
        assertFalse(data.isIdle());
        // The server's requestInterval of 5 becomes the polling task's interval.
        assertEquals(5L, polling.getMPKPollingTask().getInterval());
        assertTrue(LiveJobManager.getInstance().containsTask(polling.getMPKPollingTask()));

        // The PK is over and the room idle (status 0): polling stops and the room's PK state goes.
        answer = "{\"code\":0,\"data\":{\"performanceId\":\"p2\",\"pkStatus\":0}}";
        // reset() followed by runPollingTaskAtOnce() makes the next poll happen now rather than
        // after the interval.
        polling.reset();
        polling.runPollingTaskAtOnce();
        waitFor(() -> !LiveJobManager.getInstance().containsTask(polling.getMPKPollingTask()));

        assertFalse(LiveJobManager.getInstance().containsTask(polling.getMPKPollingTask()));
        assertNull(data.getPkIdDataCache().get(LIVE_ID));
        assertNull(data.getPollingDataCache().get(LIVE_ID));
        assertFalse(data.isInPk());
    }
}
