/*
 * Checks two pieces of PK state logic with no server involved. The first is the use case that
 * reports a PK's end from successive polled statuses. The second is the data manager's idle and
 * invite-waiting checks over its polling cache. Poll models are built with only a status set, and
 * teardown removes this room's cache entry and clears the live id, because both live in shared
 * singletons.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.useCase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKInviteWaitingBizModel;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKPollBizModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The PK states that end a PK, and that keep a room out of idle, as the polled status changes. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationCrossRoomPKStateTest {

    private static final long LIVE_ID = 31L;

    /**
     * Builds a poll model with only the status set; every other field stays at its default.
     */
    private static LiveRoomOperationCrossRoomPKPollBizModel poll(int pkStatus) {
        LiveRoomOperationCrossRoomPKPollBizModel model = new LiveRoomOperationCrossRoomPKPollBizModel();
        model.setPkStatus(pkStatus);
        return model;
    }

    @After
    public void leave() {
        LiveRoomOperationCrossRoomPKDataManager.get().getPollingDataCache().remove(LIVE_ID);
        LivePlayerHelper.getInstance().setLiveId(0L);
    }

    @Test
    public void theEndOfARunningPkIsReportedOnce() {
        // Each test gets a fresh use case, because the same status 5 gives different answers
        // depending on what the use case saw before.
        LiveRoomOperationCrossRoomPKStateDataUseCase useCase = new LiveRoomOperationCrossRoomPKStateDataUseCase();

        assertFalse(useCase.isPkJustEnded(poll(5)));   // no PK was running
        assertFalse(useCase.isPkJustEnded(poll(3)));
        assertTrue(useCase.isPkJustEnded(poll(5)));    // running -> ended
        assertFalse(useCase.isPkJustEnded(poll(5)));   // still ended: not again
    }

    @Test
    public void onlyAnInviteWithTimeLeftKeepsTheRoomFromIdle() {
        LiveRoomOperationCrossRoomPKDataManager data = LiveRoomOperationCrossRoomPKDataManager.get();
        // isIdle and isPkInviteWaiting take no room id, so the live id set here is what ties them
        // to the cache entry put below.
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        LiveRoomOperationCrossRoomPKPollBizModel inviting = poll(1);
        inviting.setPkInviteWaitingData(new LiveRoomOperationCrossRoomPKInviteWaitingBizModel());
        data.getPollingDataCache().put(LIVE_ID, inviting);

        assertTrue(data.isIdle());                     // invited, but no waiting time left

        // A waiting duration of 10 makes the invite count as waiting. With the duration left at
        // its default, the room still counted as idle.
        inviting.getPkInviteWaitingData().setInviteWaitingDuration(10);
        assertTrue(data.isPkInviteWaiting());
        assertFalse(data.isIdle());
    }
}
