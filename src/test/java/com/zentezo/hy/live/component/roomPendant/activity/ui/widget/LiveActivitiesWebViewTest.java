package com.zentezo.hy.live.component.roomPendant.activity.ui.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvinia.cylavik.boot.task.BootInitWebViewTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live room's pendant page gets the page bridge when it is on the app's bridge whitelist, and a page elsewhere does not. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivitiesWebViewTest {

    @Test
    public void aPendantPageOnTheWhitelistGetsTheBridgeAndAPageElsewhereDoesNot() {
        new BootInitWebViewTask().setWhiteList(null);

        assertTrue(LiveActivitiesWebView.acceptUrl("https://act.voicecast.example/pendant/index.html?liveId=1"));
        assertFalse(LiveActivitiesWebView.acceptUrl("https://elsewhere.example/index.html"));
    }
}
