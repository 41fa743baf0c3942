package com.zentezo.heiye.accompany.market.main.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.manager.AccompanyManager;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import fm.lizhi.hy.asset.protocol.service.AccompanyConfigResponse;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The accompany market page: it asks the server for its config, and its guide button opens the page the config names. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class AccompanyMarketMainRootActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @After
    public void forgetConfig() throws Exception {
        // The market's config is the process's (AccompanyManager); the next test's market has asked for none.
        Field config = AccompanyManager.class.getDeclaredField("configInfo");
        config.setAccessible(true);
        config.set(AccompanyManager.Companion.get(), null);
    }

    @Test
    public void theGuideButtonOpensThePageTheMarketsConfigNames() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("accompanyConfig", new AccompanyConfigResponse(null, null, null, null, null,
                "{\"type\":7,\"id\":\"3\",\"url\":\"https://example.com/guide\"}", null));
        Application app = RuntimeEnvironment.getApplication();
        // What an action to the market (ActionEngine) does through the accompany module service.
        ModuleServiceUtil.AccompanyService.accompanyModuleService.startAccompanyMarketMainPage(home.openHome());
        AccompanyMarketMainRootActivity market = home.open(AccompanyMarketMainRootActivity.class, Start.nextStarted(app));
        assertTrue(waitFor(() -> AccompanyManager.Companion.get().getConfigInfo() != null));

        market.findViewById(R.id.btnStrategy).performClick();

        Intent guide = Start.nextStarted(app);
        assertEquals(WebViewActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("https://example.com/guide", guide.getStringExtra("url"));
    }
}
