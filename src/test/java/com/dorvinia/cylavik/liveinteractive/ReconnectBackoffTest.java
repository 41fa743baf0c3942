package com.dorvinia.cylavik.liveinteractive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.retry.RetryDecision;
import app.retry.RetryPolicy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The voice engine's reconnect backoff: waits of 3, 6, 12 s then 20 s at most, each with half of it
 * random, as many tries as the server's maxRetryCount (10 unless it gives one), again from the
 * start once the channel is joined (a reset), when tries scheduled before are stale.
 */
@RunWith(RobolectricTestRunner.class)
public class ReconnectBackoffTest {
    private final LiveInteractiveEngine engine = LiveInteractiveEngine.obtain();
    private final RetryPolicy policy = engine.statsCollector;

    @After
    public void defaults() {
        engine.applyEngineIntParam(10);
        policy.reset();
    }

    @Test
    public void theWaitsDoubleFromThreeSecondsUpToTwentyWithHalfOfEachRandom() {
        policy.reset();
        long[] raw = {3000, 6000, 12000, 20000, 20000};
        for (int i = 0; i < raw.length; i++) {
            RetryDecision decision = policy.nextDecision();
            assertFalse(decision.exhausted);
            assertEquals(i, decision.attemptIndex);
            assertTrue(i + ": " + decision.delayMs, decision.delayMs >= raw[i] / 2 && decision.delayMs <= raw[i]);
        }
    }

    @Test
    public void theTriesEndAtTheServersCountOrTenAndAResetStartsThemAgain() {
        engine.applyEngineIntParam(3);
        policy.reset();
        for (int i = 0; i < 3; i++) assertFalse(policy.nextDecision().exhausted);
        assertTrue(policy.nextDecision().exhausted);
        assertTrue(policy.nextDecision().exhausted);

        long before = policy.getResetCount();
        policy.reset();
        RetryDecision again = policy.nextDecision();
        assertFalse(again.exhausted);
        assertEquals(0, again.attemptIndex);
        assertEquals(before + 1, again.resetCount);

        engine.applyEngineIntParam(0);
        policy.reset();
        int scheduled = 0;
        while (!policy.nextDecision().exhausted && scheduled < 100) scheduled++;
        assertEquals(10, scheduled);
    }
}
