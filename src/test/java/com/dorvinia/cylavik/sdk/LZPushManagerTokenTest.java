/*
 * Feeds LZPushManager a successful registration for a push token and captures the user-sync
 * request it sends. The test parses that request and checks the push config fields against the
 * token, the push type and the logged-in user. It then ends a hand-built sync request through the
 * sync bus's network to show that a rcode-0 answer alone sets the static uploaded flag.
 */
package com.dorvinia.cylavik.sdk;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.sync.SyncSubscriberBus;
import com.zentezo.component.push.lzpushbase.bean.PushBean;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.common.syncstate.model.syncparam.SyncPushConfig;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import syncstate.SyncStateRequest;

/**
 * A logged-in user's registered push token goes to the server in the user sync (op 12291) as its
 * push config; the sync's answer with rcode 0, ended through the sync bus's network as the scene
 * queue ends it, marks the token uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class LZPushManagerTokenTest {

    /**
     * Used both to register the canned answer and to find the captured request bytes.
     */
    private static final int USER_SYNC_OP = 12291;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aRegisteredTokenIsSentInTheUserSyncAndMarkedUploadedOnItsAnswer() throws Exception {
        LoggedInHome.logIn();
        // An empty body is enough for the op to be answered. It is registered before the token, so
        // the sync sent by the registration gets a reply.
        home.server().answerOp(USER_SYNC_OP, new byte[0]);
        LZPushManager manager = LZPushManager.getInstance();
        // The flag is static and outlives earlier tests, so it is cleared before the registration
        // result.
        LZPushManager.tokenUploaded = false;
        PushBean bean = new PushBean();
        bean.setToken("token-31");
        bean.setPushType(31);

        // A successful result carrying the token bean is what starts the user sync.
        manager.onRegisterResult(true, bean);

        // Polled because the sync is sent asynchronously after the registration result.
        assertTrue(waitFor(() -> home.server().opRequests.containsKey(USER_SYNC_OP)));
        ZalneRaBusiness.RequestUserSync sent = ZalneRaBusiness.RequestUserSync.parseFrom(home.server().opRequests.get(USER_SYNC_OP));
        assertEquals("token-31", sent.getPushConfig().getDeviceToken());
        assertEquals(31, sent.getPushConfig().getPushType());
        assertEquals(0, sent.getPushConfig().getType());
        // Expects the logged-in user's id, 1001, copied into the push config.
        assertEquals(1001L, sent.getPushConfig().getUserId());
        // The sync's first target must carry id 2.
        assertEquals(2, sent.getTargets(0).getId());

        // Cleared again so that only the hand-ended request below can set it, not the answer to
        // the real sync above.
        LZPushManager.tokenUploaded = false;
        SyncStateRequest answered = new SyncStateRequest(new SyncPushConfig());
        // Fills the request's typed response with an encoded ResponseUserSync of rcode 0, the
        // answer case that should mark the token uploaded.
        answered.request.getTypedResponse().parseLength(ZalneRaBusiness.ResponseUserSync.newBuilder().setRcode(0).build().toByteArray());
        // Ends the request with error type 0, code 0 and an empty message, the same path the scene
        // queue takes.
        SyncSubscriberBus.getInstance().network.end(0, 0, "", answered);
        assertTrue(LZPushManager.tokenUploaded);
    }
}
