/*
 * Checks that handing the player view a cover bitmap builds the shared static cover even when no
 * default cover exists.
 */
package com.zentezo.hy.basic.ui.widget.player;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CirclePlayerViewTest {

    @Test
    public void aCoverSuppliedWithNoDefaultCoverIsBuilt() {
        // Both fields are static and outlive any one view or test, so they are cleared first to
        // start from the no-default state.
        CirclePlayerView.defaultCover = null;
        CirclePlayerView.cover = null;
        CirclePlayerView view = new CirclePlayerView(RuntimeEnvironment.getApplication());

        view.setBitmapCover(5L, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));

        assertNotNull(CirclePlayerView.cover);
    }
}
