/*
 * Hosts the uploading fragment in a plain FragmentActivity and lets the main looper run past the
 * glide's end. It then reads the progress bar's final horizontal offset against its measured
 * width.
 */
package com.dorvinia.cylavik.authenticationsdk.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorvinia.cylavik.authenticationsdk.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The uploading page: its progress bar glides in 2 s to 80% of its width. */
@RunWith(RobolectricTestRunner.class)
public class AutherizedUploadingFragmentTest {

    @Test
    public void theBarGlidesToEightyPercent() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new AutherizedUploadingFragment())
                .commitAllowingStateLoss();
        // Three seconds of looper time is more than the 2 s glide, so the bar has reached its
        // final offset; a shorter idle would catch it part way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View bar = screen.findViewById(R.id.uploading_progress);
        // A bar of width 0 would pass the next check trivially, because -0.2 × 0 equals an
        // untouched translation of 0.
        assertTrue(bar.getWidth() > 0);
        // With 80% of the bar in view, it sits shifted left by a fifth of its width; for example,
        // a 500 px bar ends at -100 px, within the 1 px tolerance.
        assertEquals(-0.2f * bar.getWidth(), bar.getTranslationX(), 1f);
    }
}
