/*
 * Runs the score-row path end to end. A stub server answers the app-config op with the score
 * switch on, a logged-in home opens and picks the switch up, and the settings screen is then
 * reached through the mine section and its score row is clicked. With brand and manufacturer set
 * to vivo, the market intent that results is checked for the store package and for a comment-page
 * URI.
 */
package com.zentezo.hy.common.appMarketScore;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.commonbusiness.R;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.ui.activity.SettingsActivity;
import com.zentezo.hy.common.appMarketScore.manager.AppMarketScoreGuideCache;
import com.zentezo.zalnera.ZalneRaBusiness;


import navigation.MineNavigator;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/**
 * Rating the app in its market from the settings (the score-guide push is MarketScoreGuidePushTest's): the app config's score switch (op 12288's
 * isOpenScoreSetting) shows the settings' score row, which on a vivo phone opens the vivo store's comment page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class AppMarketScoreTest {

    /**
     * The rule supplies the stub server and the helpers that log in, open screens and build
     * activities from intents.
     */
    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The switch is kept in the app's preferences, which outlive the test. */
    @After
    public void closeTheScoreSwitch() {
        AppMarketScoreGuideCache.instance.setScoreSettingOpen(false);
    }

    @Test
    public void theConfigsScoreSwitchShowsTheSettingsScoreRowWhichOpensTheVivoStoresCommentPage() throws Exception {
        // Brand and manufacturer are both set, so whichever field the market lookup reads
        // identifies the phone as vivo.
        ShadowBuild.setBrand("vivo");
        ShadowBuild.setManufacturer("vivo");
        // The answer is registered before the home opens because the home asks for it at start;
        // buildPartial allows required fields to stay unset.
        home.server().answerOp(12288, ZalneRaBusiness.ResponsePPACData.newBuilder().setRcode(0)
                .setIsOpenScoreSetting(true).buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        // Polls until the cached switch is true, which shows the config answer was read before
        // settings opens.
        assertTrue(waitFor(AppMarketScoreGuideCache.instance::isScoreSettingOpen));

        MineNavigator.openMineSectionC(app);
        // The settings activity is built from the intent that the mine navigation just started,
        // taken through Start.nextStarted.
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));
        View row = settings.findViewById(com.zentezo.heiye.mine.R.id.btnGotoScore);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The click goes to the inner settings button, not to the row itself.
        row.findViewById(com.zentezo.heiye.mine.R.id.settings_btn).performClick();

        Intent market = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.bbk.appstore", market.getPackage());
        // The expected URI is built from the app's own package name, so it holds under any
        // application id.
        assertEquals("market://details?id=" + app.getPackageName() + "&th_name=need_comment", market.getDataString());
    }
}
