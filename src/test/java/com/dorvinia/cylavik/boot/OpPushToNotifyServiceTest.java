package com.dorvinia.cylavik.boot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.core.AppCore;
import com.zentezo.component.itnet.push.model.PushData;
import com.zentezo.hy.common.push.LtInStationPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A push of op N arriving on the long connection the app connects (the in-station push client, of
 * the app's itnet tenant), once the boot has set up the net proxy, reaches NotifyReceiver's service
 * as a type 2 notify with op N and the body after the 9-byte header.
 */
@RunWith(RobolectricTestRunner.class)
public class OpPushToNotifyServiceTest {

    @Test
    public void anOpPushOnTheAppsConnectionReachesTheNotifyService() {
        Application app = RuntimeEnvironment.getApplication();
        AppCore.initNetProxy(app);
        byte[] payload = {0, 0, 0, 0, 0, 0, 0, 0, (byte) 129, 5, 6};

        LtInStationPushManager.get().getMPush().onPush(new PushData(new PushData.TransData("t", "op:129", payload)));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(NotifyReceiver.NotifyService.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("notify_option_type", 0));
        assertEquals(129, started.getIntExtra("notify_respType", 0));
        assertArrayEquals(new byte[] {5, 6}, started.getByteArrayExtra("notify_respBuf"));
    }
}
