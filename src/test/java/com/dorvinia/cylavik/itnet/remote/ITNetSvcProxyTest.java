/*
 * Registers a handler for op 4864 in the proxy's static handler map and registers the proxy's push
 * observer on the push-test ITNet instance. It then sends two pushes: one whose payload id is
 * op:4864, which must reach the handler, and one with a topic id, which must not.
 */
package com.dorvinia.cylavik.itnet.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.zentezo.component.itnet.base.ITNet;
import com.zentezo.component.itnet.push.ITNetPushKt;
import com.zentezo.component.itnet.push.model.PushData;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A push from the long connection whose payload id is "op:N" goes to the handler of op N, its 9-byte header cut off. */
@RunWith(RobolectricTestRunner.class)
public class ITNetSvcProxyTest {

    @After
    public void removeHandler() {
        // The handler map is static and outlives the test, so the entry is taken out afterward.
        ITNetSvcProxy.handlers.remove(4864);
    }

    @Test
    public void anOpPushReachesTheHandlerOfItsOpWithoutItsHeader() {
        List<PushMessage2> got = new ArrayList<>();
        ITNetSvcProxy.handlers.put(4864, got::add);
        ITNetSvcProxy.INSTANCE.registerPushObserver("push-test");
        // Twelve bytes: once the first nine are cut off, only 7, 8 and 9 are left for the handler.
        byte[] payload = {0, 0, 0, 0, 0, 0, 0, 0x13, 0, 7, 8, 9};

        ITNetPushKt.push(ITNet.get("push-test")).onPush(new PushData(new PushData.TransData("t", "op:4864", payload)));
        ITNetPushKt.push(ITNet.get("push-test")).onPush(new PushData(new PushData.TransData("t", "topic-news", payload)));

        assertEquals(1, got.size());
        assertEquals(4864, got.get(0).getCmdId());
        assertArrayEquals(new byte[] {7, 8, 9}, got.get(0).getBuffer());
    }
}
