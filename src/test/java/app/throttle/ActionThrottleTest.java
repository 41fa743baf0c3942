package app.throttle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zentezo.hy.basic.common.manager.BasicShortTimeMultiRequestOpManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home feed's effect throttle (80 ms delay, 240 ms window): a path's first run is at once, a repeat
 * within the window runs 80 ms later on the main thread, other paths are not held, a blank one never runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionThrottleTest {
    private final List<String> ran = new ArrayList<>();
    private final ActionThrottle throttle = BasicShortTimeMultiRequestOpManager.get().getHomeAnimResourceProcessor();

    private void play(String path, String name) {
        throttle.throttle(path, () -> {
            ran.add(name);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void aRepeatWithinTheWindowIsDelayedAndOtherPathsAreNot() throws Exception {
        throttle.clear();

        play("effects/a.svga", "a1");
        play("effects/a.svga", "a2");
        play("effects/b.svga", "b1");
        play(" ", "blank");
        assertEquals(List.of("a1", "b1"), ran);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
        assertEquals(List.of("a1", "b1", "a2"), ran);

        Thread.sleep(300);
        play("effects/a.svga", "a3");
        assertEquals(List.of("a1", "b1", "a2", "a3"), ran);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, ran.size());
    }
}
