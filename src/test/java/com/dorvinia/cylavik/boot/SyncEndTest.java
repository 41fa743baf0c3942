/*
 * A helper logs user 1001 in, wraps a sync response with the given rcode in an Op128Packet on a
 * NetSceneSync, and passes it to NotifyReceiver's scene end listener. It then reads the login
 * state. The test calls it for three codes in a row, and each call logs in again first.
 */
package com.dorvinia.cylavik.boot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.AppCore;
import app.netpacket.Op128Packet;
import app.protocol.zalnera.UserObreNor;
import app.request.NetSceneSync;

import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sync's end codes: "logged in elsewhere" (100) and "not logged in for long" (72) log the user out; a sync error (3) does not. */
@RunWith(RobolectricTestRunner.class)
public class SyncEndTest {

    @After
    public void logOut() {
        // Logging out after the test keeps a session left open by the rcode 3 case from reaching
        // other tests.
        SessionManager.getSessionHelper().logout();
    }

    private static boolean loggedInAfterASyncEndingWith(int rcode) {
        // Each call logs in first, so each of the three results depends only on its own rcode.
        SessionManager.getSessionHelper().login(1001L);
        UserObreNor answer = new UserObreNor();
        answer.response = LZUserSyncPtlbuf.ResponseNetSceneSync.newBuilder().setRcode(rcode).buildPartial();
        NetSceneSync sync = new NetSceneSync(2, true);
        sync.request = new Op128Packet(answer);

        // The idle runs any work the listener posted to the main looper before the session is
        // read.
        new NotifyReceiver.SceneEndListener().end(4, rcode, "", sync);
        shadowOf(Looper.getMainLooper()).idle();
        // The login state is read through AppCore's account storage, not through the
        // SessionManager used to log in.
        return AppCore.getAccountStorage().getSessionDbHelper().isLoggedIn();
    }

    @Test
    public void anAccountLoggedInElsewhereOrIdleTooLongIsLoggedOutAndASyncErrorIsNot() {
        assertTrue(loggedInAfterASyncEndingWith(3));
        assertFalse(loggedInAfterASyncEndingWith(100));
        assertFalse(loggedInAfterASyncEndingWith(72));
    }
}
