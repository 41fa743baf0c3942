package com.dorvinia.cylavik.socialbusiness.common.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Connecting the IM client when the session has no IM token and the token request fails. */
@RunWith(RobolectricTestRunner.class)
public class RongYunConnectTest {

    @Test
    public void failedTokenRequestsAreRetriedUpToTheBudgetAndTheChatSeesNoConnection() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        storeImToken("");
        shadowOf(Looper.getMainLooper()).idle();
        RongYunManager manager = RongYunManager.getInstance();
        manager.logoutAndReset();
        // A token request of an earlier test's app would never end here and hold the retries back.
        RongYunManager.setPendingTokenRequest(manager, null);
        // No token reaches the IM client, so its connect callback never hears back.
        final int[] answers = {0};
        manager.connect(new RongYunManager.OnConnectCallBack() {
            @Override
            public void onSuccess() {
                answers[0]++;
            }

            @Override
            public void onError(RongIMClient.ErrorCode error) {
                answers[0]++;
            }
        });

        for (int i = 0; i < 100 && RongYunManager.getTryConnectTimes(manager) < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, RongYunManager.getTryConnectTimes(manager));
        assertEquals(0, answers[0]);
        assertTrue(RYMessageUtil.isConnectFailed());
    }

    @After
    public void signOut() {
        RongYunManager.getInstance().logoutAndReset();
        SessionManager.getSessionHelper().logout();
    }

    /** Stores the session's IM token off the main thread, where the session writes it at once (on the main thread it writes on a worker). */
    private static void storeImToken(String token) throws InterruptedException {
        Thread writer = new Thread(() -> SessionManager.getSessionHelper().setRongYunToken(token));
        writer.start();
        writer.join();
    }
}
