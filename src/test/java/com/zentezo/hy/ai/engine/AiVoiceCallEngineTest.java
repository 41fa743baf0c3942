package com.zentezo.hy.ai.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.common.AppContextHolder;

import com.dorvinia.cylavik.AppServer;
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.ai.engine.bean.AiVoiceCallChannel;
import com.zentezo.hy.ai.engine.service.AiVoiceCallingService;
import com.zentezo.hy.ai.manager.AiVoiceCallManager;
import com.zentezo.hy.basic.bean.file.FileModel;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

/**
 * The AI voice call page joins its call channel through the RTC engine; once the engine reports the join the
 * calling service runs, and when the call manager releases the call it stops and the call is ended.
 */
@RunWith(RobolectricTestRunner.class)
public class AiVoiceCallEngineTest {

    private AppServer server;

    @After
    public void stopTheServer() throws InterruptedException {
        if (server != null) LoggedInHome.stop(server);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test(timeout = 20000)
    public void aJoinedCallRunsTheCallingServiceUntilTheManagerReleasesIt() throws Exception {
        // What the boot's Dorime task does once the user has accepted the agreement.
        LiveInteractiveEngine.obtain().initEngine(AppContextHolder.getContext(), FileModel.getInstance().getDorimeFilePath());
        Activity callPage = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowApplication host = shadowOf(callPage.getApplication());
        AiVoiceCallChannel channel = new AiVoiceCallChannel();
        channel.setAppKey("app-key");
        channel.setChannelId("ai-call-1");
        channel.setUid(8L);
        server = AppServer.start().answerDispatch();

        // what the call page does when it shows a call with its channel
        AiVoiceCallEngine.Companion.get().startIfIdle();
        AiVoiceCallEngine.Companion.get().attachChannel(channel);
        assertNull(host.getNextStartedService());

        waitFor(() -> host.peekNextStartedService() != null);
        Intent started = host.getNextStartedService();
        assertEquals(AiVoiceCallingService.class.getName(), started.getComponent().getClassName());

        AiVoiceCallManager.Companion.get().releaseCallResources();

        assertTrue(AiVoiceCallManager.Companion.get().isCallEnded());
        Intent stopped = host.getNextStoppedService();
        assertEquals(AiVoiceCallingService.class.getName(), stopped.getComponent().getClassName());
    }
}
