/*
 * Checks that a message bar shown again after a manual hide keeps its full display time instead of
 * inheriting what was left of the earlier show.
 */
package com.zentezo.hy.basic.ui.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dorvinia.cylavik.common.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenTopMessageViewTest {

    @Test
    public void aMessageShownAfterAManualHideStaysItsFullFiveSeconds() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenTopMessageView bar = new ScreenTopMessageView(screen);
        screen.setContentView(bar);

        bar.setMessage("first", R.string.screen_top_message_button);
        bar.show();
        // Two seconds into the first message, it is hidden by hand before its own timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        bar.hide();
        bar.setMessage("second", R.string.screen_top_message_button);
        bar.show();
        // Four more seconds: six after the first show but only four after the second, so a timer
        // still running from the first show would already have hidden the bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertTrue(bar.visible);
    }
}
