/*
 * Runs the small-game SDK init twice with no token to be had, recording each value the inner
 * manager's live data posts. The first init posts false and leaves game state 3. The second moves
 * the state to 1 at once, then posts a second false and ends at 3 again, so it ran afresh instead
 * of waiting on the failed run.
 */
package com.zentezo.hy.small.game.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The small-game module's SDK init fails when no game token can be had, and a later init tries again rather than
 * waiting on the failed one.
 */
@RunWith(RobolectricTestRunner.class)
public class HYFenvaNiaManagerTest {

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each round so posted
     * live-data values reach the observer; on timeout it returns quietly and the asserts fail.
     */
    private static void waitFor(List<?> list, int size) throws InterruptedException {
        for (int i = 0; i < 500 && list.size() < size; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test(timeout = 30000)
    public void anInitWithoutATokenFailsAndTheNextInitRetries() throws Exception {
        List<Boolean> results = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every posted value lands in results.
        HYFenvaNiaInnerManager.Companion.get().getLiveData().observeForever(results::add);

        HYFenvaNiaManager.Companion.get().init(RuntimeEnvironment.getApplication());
        waitFor(results, 1);
        assertEquals(List.of(false), results);
        assertEquals(3, HYFenvaNiaManager.Companion.get().getGameState());

        HYFenvaNiaManager.Companion.get().init(RuntimeEnvironment.getApplication());
        assertEquals(1, HYFenvaNiaManager.Companion.get().getGameState());
        waitFor(results, 2);
        assertEquals(List.of(false, false), results);
        assertEquals(3, HYFenvaNiaManager.Companion.get().getGameState());
    }
}
