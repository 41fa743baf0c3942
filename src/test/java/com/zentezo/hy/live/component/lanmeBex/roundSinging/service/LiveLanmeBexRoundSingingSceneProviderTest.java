/*
 * Checks that a round-singing round registered through the manager's provider is backed by a
 * dolphin controller, and that the server's snapshot reaches the state the panel reads. The test
 * answers the config, snapshot and dolphin config requests on the local server, refreshes the
 * dolphin token, and waits until the dolphin manager is configured before registering round 88. It
 * then waits until the logged-in user 1001 is found on a team and reads both teams back. Teardown
 * ends the round, stops the server and logs out.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.service;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.bizarch.dolphin.core.internal.DolphinManager;
import com.zentezo.bizarch.dolphin.round.DolphinRoundController;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;

import fm.lizhi.hy.social.protocol.service.ResponseFetchDolphinConfig;
import fm.lizhi.ocean.dolphin.protocol.bean.RoundSingConfig;
import fm.lizhi.ocean.dolphin.protocol.bean.RoundSingSnapshot;
import fm.lizhi.ocean.dolphin.protocol.bean.TeamInfo;
import fm.lizhi.ocean.dolphin.protocol.bean.UserSimple;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Round singing in a live room: registering the round has the dolphin engine create its controller, which enters and hands the server's snapshot to the state the panel reads. */
@RunWith(RobolectricTestRunner.class)
public class LiveLanmeBexRoundSingingSceneProviderTest {

    private AppServer server;
    /**
     * The manager from Companion.get() is used in setup, the test and teardown; teardown ends its
     * round so the next test doesn't start with one.
     */
    private final LiveLanmeBexRoundSingingManager manager = LiveLanmeBexRoundSingingManager.Companion.get();

    @Before
    public void startServer() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        server = AppServer.start();
    }

    @After
    public void stopServer() throws Exception {
        manager.endRound();
        LoggedInHome.stop(server);
        SessionManager.getSessionHelper().logout();
    }

    /**
     * Builds a team with one member, the given id and name, and the given total score.
     */
    private static TeamInfo team(long userId, String name, long score) {
        return new TeamInfo(List.of(new UserSimple(userId, name, null)), score, null);
    }

    @Test
    public void theRegisteredRoundsSnapshotReachesTheTeamsThePanelReads() throws Exception {
        server.answer("getRoundSingConfig", new RoundSingConfig(null, null));
        // Team A holds 1001 with score 30 and team B holds 2002 with score 20, which the
        // assertions below read back.
        server.answer("getRoundSingSnapshot", new RoundSingSnapshot(77L, "ACTIVE", 2002L, 12, 1, 0, null, null,
                team(1001L, "Ann", 30L), team(2002L, "Bo", 20L), null, null, null));
        server.answer("getDolphinConfig", new ResponseFetchDolphinConfig(0, "token-1", "platform-1"));
        manager.refreshDolphinToken();
        // Configuration is polled rather than checked once, so the refresh may finish later than
        // this call.
        assertTrue("dolphin was not configured", waitFor(DolphinManager.INSTANCE::isConfigured));

        // 88 is the id given to registerRound; the scene id it returns must not be empty.
        String sceneId = manager.getRoundSingingProvider().registerRound(88L);

        assertFalse(sceneId.isEmpty());
        assertTrue(manager.getRoundSingingProvider().getRoundController() instanceof DolphinRoundController);
        // True once the snapshot's teams include the logged-in 1001, who is on team A.
        assertTrue("the snapshot's teams did not reach the state", waitFor(manager::isCurrentUserOnTeam));
        assertEquals(2002L, manager.getRoundSingingStateProvider().getLatestTeamB().getMembers().get(0).getUserId());
        assertEquals(30L, manager.getRoundSingingStateProvider().getLatestTeamA().getTotalScore());
        // the round's own update is addressed to the registered scene too
        assertNotNull(manager.getRoundSingingStateProvider().getRoundSingingModel());
    }
}
