/*
 * Builds a push body and passes it to the host bridge's onNotifyPushType2. It then starts by hand
 * the NotifyService the bridge asked for, since Robolectric records started services instead of
 * running them. The test registers itself on the default EventBus and waits for the float screen's
 * data-version event carrying the pushed version and bizID.
 */
package com.dorvinia.hypush;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorvinia.cylavik.boot.NotifyReceiver;
import com.dorvinia.cylavik.itnet.remote.PushMessage2;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.live.component.roomGift.smallEffect.event.LiveRoomGiftSmallEffectFloatScreenDataVersionPushEvent;

import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A radar push (op 24576) of type 1 carries a data version in its content JSON; NotifyService hands
 * it to the radar bridge, and a version of the live broadcast scene reaches the room's float screen
 * as its data-version event.
 */
@RunWith(RobolectricTestRunner.class)
public class RadarDataVersionPushTest {

    /**
     * volatile because the subscriber may be called on a different thread from the one polling it
     * in waitFor.
     */
    private volatile LiveRoomGiftSmallEffectFloatScreenDataVersionPushEvent update;

    @Subscribe
    public void onVersion(LiveRoomGiftSmallEffectFloatScreenDataVersionPushEvent event) {
        update = event;
    }

    @After
    public void unregister() {
        // Unregisters so this instance does not stay subscribed on the shared default bus after
        // the test.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aBroadcastDataVersionPushReachesTheFloatScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        String content = "{\"sceneID\":\"LIVE_BROADCAST\",\"bizID\":\"7\",\"dataVersion\":42}";
        // JSONObject.quote makes contentJson a JSON string holding the content, not a nested
        // object.
        byte[] body = ("{\"type\":1,\"contentJson\":" + org.json.JSONObject.quote(content) + "}").getBytes(StandardCharsets.UTF_8);

        ModuleServiceUtil.HostService.connectBridgeService.onNotifyPushType2(app, new PushMessage2(0, 24576, body));
        // Runs queued main-thread work, so the service start the push leads to is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        // startCommand with flags 0 and start id 1 runs the service's handling of the recorded
        // intent.
        Robolectric.buildService(NotifyReceiver.NotifyService.class, started).create().startCommand(0, 1);

        assertTrue(waitFor(() -> update != null));
        assertEquals(Long.valueOf(42), update.getData().dataVersion);
        assertEquals("7", update.getData().bizID);
    }
}
