/*
 * Builds an AI voice call that is left open. The test logs in with live id 5005, has the server
 * answer the order with callId 77, and creates the call from a plain screen. It waits until the
 * order callback has run and the call page's intent is started, then stops the caller without ever
 * running that page. Opening the home afterwards must send exactly one reportLeaveStatus call
 * whose request carries liveId 5005.
 */
package com.zentezo.heiye.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorvinia.cylavik.Start;
import com.zentezo.hy.ai.manager.AiVoiceCallManager;
import com.zentezo.hy.ai.ui.AiVoiceCallActivity;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home's start reports to the server an AI voice call the host left behind (its call page never exited). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class NavBarActivityVoiceCallTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /**
     * The screen the call is created from, kept in a field so that clear() can finish its
     * lifecycle.
     */
    private ActivityController<Activity> caller;

    @After
    public void clear() {
        // The manager is reached through Companion.get() and outlives the test, so its call is
        // cleared here.
        AiVoiceCallManager.Companion.get().exitAndClear();
        ModuleServiceUtil.LiveService.myLiveModuleService.setLiveId(0L);
        // caller stays null if the test fails before building it.
        if (caller != null) caller.pause().stop().destroy();
    }

    @Test
    public void aHostsCallLeftBehindIsReportedLeftAtTheNextHomeStart() throws Exception {
        LoggedInHome.logIn();
        ModuleServiceUtil.LiveService.myLiveModuleService.setLiveId(5005L);
        home.server().answer("createAiRolePlayOrder", "{\"code\":0,\"data\":{\"callId\":77,\"status\":1}}");
        caller = Robolectric.buildActivity(Activity.class).setup();
        List<Long> created = new ArrayList<>();
        AiVoiceCallManager.Companion.get().createVoiceCall(31L, 7L,
                order -> { created.add(order.getCallId()); return Unit.INSTANCE; }, null);
        // waitFor runs the looper until the order callback has added the call id from the answer.
        assertTrue(LoggedInHome.waitFor(() -> !created.isEmpty()));
        // The call page opens; it never exits (the app was killed in the call).
        Intent page = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(AiVoiceCallActivity.class.getName(), page.getComponent().getClassName());
        caller.pause().stop();

        home.openHome();

        // Exactly one report is expected; the wait covers the home sending it after it starts.
        assertTrue(LoggedInHome.waitFor(() -> home.server().callsOf("reportLeaveStatus") == 1));
        // Reads the request map of the first recorded reportLeaveStatus call.
        Map<?, ?> asked = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("reportLeaveStatus")).findFirst().get().getValue().get("request");
        // The value is read as a Number and then turned into a long, whatever numeric type the
        // recorded request holds.
        assertEquals(5005L, ((Number) asked.get("liveId")).longValue());
    }
}
