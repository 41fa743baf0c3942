package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import fm.lizhi.hy.asset.protocol.HeartBeatMatchAnchor;
import fm.lizhi.hy.social.protocol.service.ResponseGetHeartBeatMatchAnchorList;

import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The heartbeat match page of its own, as an action opens it: the cards the server gives, and its back button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class AccompanyHeartbeatMatchMainRootActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void anActionToTheMatchPageOpensItWithTheServersCardsAndBackClosesIt() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("getHeartBeatMatchAnchorList", new ResponseGetHeartBeatMatchAnchorList(
                List.of(new HeartBeatMatchAnchor("Bay", "Leo", null, 0, null, 12, "Juno", 24, "", "hello there", 6006L, 1)),
                "", 20, 300, 0, null));
        Application app = RuntimeEnvironment.getApplication();

        NavBarActivity nav = home.openHome();
        // The home's accompany tab, loaded with the home, asks for its own cards first.
        assertTrue(LoggedInHome.waitFor(() -> home.server().callsOf("getHeartBeatMatchAnchorList") == 1));
        long asked = home.server().callsOf("getHeartBeatMatchAnchorList");

        // An action of type 2702 (a banner's, a web page's) goes through the accompany module service.
        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject("{\"type\":2702}"), ""), nav, "");

        Intent started = Start.nextStarted(app);
        AccompanyHeartbeatMatchMainRootActivity page = home.open(AccompanyHeartbeatMatchMainRootActivity.class, started);
        assertTrue(LoggedInHome.showsText(page.findViewById(R.id.flMainPageContainer), "Juno"));
        // The page asks for its own.
        assertEquals(asked + 1, home.server().callsOf("getHeartBeatMatchAnchorList"));

        page.findViewById(R.id.tvBackBtn).performClick();
        assertTrue(page.isFinishing());
    }
}
