package com.dorvinia.cylavik.socialbusiness.common.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil;

import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Connecting the IM client when the session has no IM token and the token request fails. */
@RunWith(RobolectricTestRunner.class)
public class RongYunConnectTest {

    @Test
    public void failedTokenRequestsAreRetriedUpToTheBudgetAndTheChatSeesNoConnection() throws Exception {
        RongYunManager manager = RongYunManager.getInstance();
        manager.logoutAndReset();
        SessionManager.getSessionHelper().login(1001L);
        storeImToken("");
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

    /** The session stores the token on a worker thread when called on the main one; waits for it to land. */
    private static void storeImToken(String token) throws InterruptedException {
        SessionManager.getSessionHelper().setRongYunToken(token);
        for (int i = 0; i < 100 && !token.equals(storedImToken()); i++) {
            Thread.sleep(50);
        }
        assertEquals(token, storedImToken());
    }

    private static String storedImToken() {
        String token = SessionManager.getSessionHelper().getRongYunToken();
        return token == null ? "" : token;
    }
}
