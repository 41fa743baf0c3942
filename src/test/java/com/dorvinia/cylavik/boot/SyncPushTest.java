/*
 * Both tests log in and open the home, hand a type 2 notify to the bridge service, and start the
 * recorded NotifyService themselves. The first pushes only a selector as op 128 with the server's
 * sync answer queued, then waits for the app's op 128 request and afterwards for a dialog holding
 * the prompt text. The second pushes the sync response itself as op 129 and waits only for the
 * dialog. The private helper finds the showing dialog among the home's fragments.
 */
package com.dorvinia.cylavik.boot;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.itnet.remote.PushMessage2;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A sync push (op 128, the server's selector) while the user is on the home: the app asks the server for the sync
 * (op 128 through NetSceneSync), and the sync data it answers are dispatched by command; a prompt push (61476) shows
 * its prompt over the home. A sync pushed whole (op 129) is dispatched the same way without asking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SyncPushTest {

    /**
     * The same op number keys both the queued answer and the request the app sends for it.
     */
    private static final int SYNC_OP = 128;
    private static final int PUSH_PROMPT = 61476;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aSyncPushFetchesTheSyncAndItsPromptShowsOnTheHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        // Queued before the push, since the sync request goes out while the service handles the
        // selector; its one entry is a type 1 prompt with the text the dialog must show.
        home.server().answerOp(SYNC_OP, LZUserSyncPtlbuf.ResponseNetSceneSync.newBuilder().setRcode(0)
                .addSyncData(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(PUSH_PROMPT)
                        .setRawData(LZUserSyncPtlbuf.pushPrompt.newBuilder()
                                .setPrompt(LZModelsPtlbuf.Prompt.newBuilder().setType(1).setMsg("Your room is on the front page"))
                                .build().toByteString()))
                .buildPartial().toByteArray());

        // The push body carries only a selector, so the prompt text can only come from the queued
        // answer.
        byte[] selector = LZUserSyncPtlbuf.PushNetSceneSelector.newBuilder().setSelector(9).buildPartial().toByteArray();
        ModuleServiceUtil.HostService.connectBridgeService.onNotifyPushType2(app, new PushMessage2(0, SYNC_OP, selector));
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        Robolectric.buildService(NotifyReceiver.NotifyService.class, service).create().startCommand(0, 1);

        // Waiting for the request first shows the dialog followed a fetch and not the push body.
        assertTrue(waitFor(() -> home.server().opRequests.containsKey(SYNC_OP)));
        // The dialog is polled for, since it appears only after the answer has been dispatched.
        assertTrue(waitFor(() -> {
            Dialog shown = dialog(nav);
            return shown != null && LoggedInHome.holdsText(shown.getWindow().getDecorView(), "Your room is on the front page");
        }));
    }

    @Test
    public void aSyncPushedWholeIsDispatchedWithoutAsking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        // No op 128 answer is queued here; the prompt text reaches the app only in this pushed
        // body.
        byte[] sync = LZUserSyncPtlbuf.ResponseNetSceneSync.newBuilder().setRcode(0)
                .addSyncData(LZModelsPtlbuf.syncWrap.newBuilder().setCmd(PUSH_PROMPT)
                        .setRawData(LZUserSyncPtlbuf.pushPrompt.newBuilder()
                                .setPrompt(LZModelsPtlbuf.Prompt.newBuilder().setType(1).setMsg("Bea sent you a gift"))
                                .build().toByteString()))
                .buildPartial().toByteArray();

        ModuleServiceUtil.HostService.connectBridgeService.onNotifyPushType2(app, new PushMessage2(0, 129, sync));
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        Robolectric.buildService(NotifyReceiver.NotifyService.class, service).create().startCommand(0, 1);

        // The dialog is polled for in the same way as in the first test, with the text taken from
        // the pushed sync.
        assertTrue(waitFor(() -> {
            Dialog shown = dialog(nav);
            return shown != null && LoggedInHome.holdsText(shown.getWindow().getDecorView(), "Bea sent you a gift");
        }));
    }

    /**
     * Scans the home's fragment manager for the first DialogFragment whose dialog exists and is
     * showing; getDialog is checked for null first because a dialog fragment may not have created
     * its dialog yet.
     */
    private static Dialog dialog(NavBarActivity nav) {
        for (Fragment f : nav.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) return ((DialogFragment) f).getDialog();
        }
        // null makes the callers' waitFor conditions false, so they keep polling.
        return null;
    }
}
