/*
 * Checks that a SocialRecordingButton in mode 1 spreads one recording over two separate taps, with
 * the first tap reaching the added listener as onStarted and the second as onRelease.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SocialRecordingButtonTest {
    @Test
    public void inClickModeATapStartsAndTheNextTapReleasesToTheAddedListener() {
        SocialRecordingButton button = new SocialRecordingButton(RuntimeEnvironment.getApplication());
        // Mode 1 is set before any touch, so both taps are handled under it.
        button.setMode(1);
        List<String> calls = new ArrayList<>();
        button.addRecordingClickListener(new SocialRecordingButton.OnRecordingClickListener() {
            @Override
            public void onStarted(View view) {
                calls.add("started");
            }

            @Override
            public void onRelease(View view) {
                calls.add("released");
            }
        });

        // These are two complete taps rather than one held press, so the release has to come from
        // the second tap.
        tap(button);
        tap(button);

        assertEquals(List.of("started", "released"), calls);
    }

    /**
     * Sends a down and then an up at the same point (10, 10), 50 ms apart, straight into
     * onTouchEvent. Parent dispatch is bypassed, and the events go back to the MotionEvent pool
     * afterwards.
     */
    private static void tap(View view) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent up = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0);
        view.onTouchEvent(down);
        view.onTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
