/*
 * Sends a push of op 12298 whose body holds only selector 41 through the host bridge, then runs
 * the service that the push handling starts. It then checks that the scene's gray state becomes
 * the state in the fake server's grayConfig answer. The LoggedInHome rule supplies that server.
 * Because the gray manager's state belongs to the whole process, the after-method puts the scene
 * back to its default.
 */
package com.dorvinia.cylavik.push.functions;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.boot.NotifyReceiver;
import com.dorvinia.cylavik.itnet.remote.PushMessage2;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.polling.gray.protocol.HYGrayManagerProtocol;
import com.zentezo.zalnera.ZalneRaBusiness.structPPPush;

import fm.lizhi.hy.live.protocol.GrayInfo;
import fm.lizhi.hy.live.protocol.service.ResponseGrayConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A gray-hit change push (op 12298's selector 41) makes the app fetch the user's gray config (LiveService's
 * grayConfig), and the scenes the server lists take the states it gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class GrayHitChangePushTest {

    /**
     * The same scene is named in the server's GrayInfo, in the final check and in the
     * after-method, so all three must stay equal.
     */
    private static final String SCENE = "LIVE_BROADCAST_ALL_ROOM";

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The gray states are the process's: the scene goes back to its default (2) for the next test. */
    @After
    public void sceneBackToDefault() {
        // Acts only when the test left the scene at 1. A scene still at its default is left
        // untouched.
        if (HYGrayManagerProtocol.Companion.get().getGrayState(SCENE).getGrayState() == 1) {
            HYGrayManagerProtocol.Companion.get().switchGrayState(SCENE);
        }
    }

    @Test
    public void aGrayHitPushFetchesTheGrayConfigAndItsScenesTakeTheirStates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        // State 1 differs from the scene's default of 2, so the final check passes only if the
        // fetched config was applied.
        List<GrayInfo> grays = new ArrayList<>(List.of(new GrayInfo(SCENE, 1)));
        // Registered before the push is delivered, so the config fetch that the push triggers
        // finds its answer waiting.
        home.server().answer("grayConfig", new ResponseGrayConfig(null, grays));
        byte[] body = structPPPush.newBuilder().setSelector(41).build().toByteArray();

        // Enters the app the way a push of type 2 arrives from the host, with op 12298 and the
        // selector-41 body.
        ModuleServiceUtil.HostService.connectBridgeService.onNotifyPushType2(app, new PushMessage2(0, 12298, body));
        // Runs the work the push handler posted to the main looper; that work is what starts the
        // service read on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        // Builds the service from the started intent and runs one startCommand (flags 0, start id
        // 1), so the gray fetch inside the service actually happens.
        Robolectric.buildService(NotifyReceiver.NotifyService.class, service).create().startCommand(0, 1);

        // Polled because the grayConfig answer arrives asynchronously after the service has run.
        assertTrue(waitFor(() -> HYGrayManagerProtocol.Companion.get().getGrayState(SCENE).getGrayState() == 1));
    }
}
