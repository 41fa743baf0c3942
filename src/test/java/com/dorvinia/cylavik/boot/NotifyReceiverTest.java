/*
 * Registers the test itself on the default EventBus and builds a structPPPush of selector 48 that
 * wraps a TabLabelInfo. It hands that push to the bridge service as op 12298, then starts the
 * recorded NotifyService by hand. Finally it polls until the subscriber method has stored the
 * posted label update.
 */
package com.dorvinia.cylavik.boot;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.common.home.event.CommonHomeBottomBarLabelUpdateEvent;
import com.zentezo.zalnera.ZalneRaBusiness.TabLabelInfo;
import com.zentezo.zalnera.ZalneRaBusiness.structPPPush;
import com.dorvinia.cylavik.itnet.remote.PushMessage2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A type 2 push of op 12298 goes as a broadcast to NotifyReceiver, which starts NotifyService; the service hands
 * the body to the function of its selector (48: the home tab label), which posts the label update.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyReceiverTest {

    /**
     * volatile so that the waitFor polling sees a write made on whichever thread EventBus delivers
     * the event on.
     */
    private volatile CommonHomeBottomBarLabelUpdateEvent update;

    @Subscribe
    public void onLabelUpdate(CommonHomeBottomBarLabelUpdateEvent event) {
        // Only the latest event is kept; the test expects exactly one.
        update = event;
    }

    @After
    public void unregister() {
        // Unregistering after each test keeps this instance from receiving events posted by later
        // tests on the shared default bus.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aPushOfTheTabLabelSelectorPostsTheNewLabel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registration happens before the push is handed over, so an event posted during handling
        // cannot be missed.
        EventBus.getDefault().register(this);
        byte[] body = structPPPush.newBuilder().setSelector(48)
                .setRawData(TabLabelInfo.newBuilder().setLabelID(5).setLabelUpdateTime(7).setLabelName("new").build().toByteString())
                .build().toByteArray();

        ModuleServiceUtil.HostService.connectBridgeService.onNotifyPushType2(app, new PushMessage2(0, 12298, body));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(NotifyReceiver.NotifyService.class, started).create().startCommand(0, 1);
        // The fields checked below are the ones set in the TabLabelInfo, id 5, time 7 and name
        // "new", read back as long values for the id and time.
        waitFor(() -> update != null);

        assertEquals(5L, update.getLabelId());
        assertEquals(7L, update.getLabelUpdateTime());
        assertEquals("new", update.getLabelName());
    }
}
