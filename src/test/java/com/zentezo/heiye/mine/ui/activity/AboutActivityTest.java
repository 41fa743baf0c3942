/*
 * Checks the about page. With an upgrade answered by the fake server, the page fetches it once and
 * stores it in the upgrade cache manager. On its next opening it shows the upgrade entry with a
 * red dot, and tapping the entry clears the dot and starts the upgrade dialog. The privacy row and
 * the live agreement row are checked through the intents their taps start. The upgrade cache and
 * upgrade info are cleared after each test because the managers reached through get() keep them
 * beyond a single test.
 */
package com.zentezo.heiye.mine.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.common.common.user.constant.PrivacyConstant;
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager;
import com.zentezo.hy.common.component.upgradeDialog.ui.activity.CommonUpgradeDialogActivity;
import com.zentezo.hy.common.service.upgradeDialog.manager.CommonUpgradeInfoManager;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import fm.lizhi.hy.rank.protocol.AppUpgradeInfo;
import fm.lizhi.hy.rank.protocol.service.ResponseGetAppUpgrade;

import navigation.MineNavigator;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The about page: a newer version the server offers shows as its upgrade entry, which opens the upgrade dialog; its privacy row reopens the privacy dialog, its live agreement row opens the agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class AboutActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @After
    public void forgetTheUpgrade() {
        CommonUpgradeCacheManager.get().setUpgradeBean(null);
        CommonUpgradeInfoManager.get().clearUpgradeCache();
    }

    @Test
    public void theAboutPageAsksForAnUpgradeAndItsUpgradeEntryOpensTheUpgradeDialog() throws Exception {
        LoggedInHome.logIn();
        // The upgrade fields are passed by position; its build string, 999999, is read back below
        // from the cache manager.
        home.server().answer("getAppUpgrade", new ResponseGetAppUpgrade(null,
                new AppUpgradeInfo(1L, "http://127.0.0.1/app.apk", "Faster rooms", null, "New version", 0, "999999", "9.9.9"), null));
        Application app = RuntimeEnvironment.getApplication();
        MineNavigator.openMineSectionC(app);
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));

        // Opened from the settings' about row, the page asks the server for an upgrade, which marks the about dots.
        settings.findViewById(R.id.settings_about).findViewById(R.id.settings_btn).performClick();
        // This first page is not kept; it is opened only to make the page fetch the upgrade.
        home.open(AboutActivity.class, Start.nextStarted(app));
        // Requires exactly one getAppUpgrade call and the about red-dot flag, so either a second
        // fetch or a missing flag fails the test.
        assertTrue(waitFor(() -> home.server().callsOf("getAppUpgrade") == 1
                && CommonUpgradeCacheManager.get().isAboutBtnRedDot()));
        assertEquals("999999", CommonUpgradeCacheManager.get().getNewBuild());

        // Opened again, the page shows the upgrade entry with its red dot.
        settings.findViewById(R.id.settings_about).findViewById(R.id.settings_btn).performClick();
        // The page from the second opening is the one checked, opened after the cache already
        // holds the upgrade.
        AboutActivity about = home.open(AboutActivity.class, Start.nextStarted(app));
        View upgrade = about.findViewById(R.id.about_upgrade);
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        assertEquals(View.VISIBLE, about.findViewById(R.id.viewAboutUpgradeRedDot).getVisibility());

        // Tapped, the entry drops its dot and opens the upgrade dialog.
        upgrade.performClick();
        Intent dialog = Start.nextStarted(app);
        assertEquals(CommonUpgradeDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // The dot is checked on the same about page after the dialog starts, so the tap itself has
        // to hide it, not a new opening.
        assertEquals(View.GONE, about.findViewById(R.id.viewAboutUpgradeRedDot).getVisibility());
    }

    @Test
    public void thePrivacyRowReopensThePrivacyDialog() throws Exception {
        LoggedInHome.logIn();
        Application app = RuntimeEnvironment.getApplication();
        // intentFor builds the page's intent directly, without going through the settings page.
        AboutActivity about = home.open(AboutActivity.class, AboutActivity.intentFor(app));

        about.findViewById(R.id.ll_privacy_reset).performClick();

        Intent dialog = Start.nextStarted(app);
        assertEquals(PrivacyDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // The extra defaults to 0 here, so a missing entry type fails against 2.
        assertEquals(2, dialog.getIntExtra("key_entry_type", 0));
        // Agreed again, the dialog closes.
        PrivacyDialogActivity privacy = home.open(PrivacyDialogActivity.class, dialog);
        // The dialog is expected to finish straight after tv_know is tapped, with no looper idling
        // in between.
        privacy.findViewById(R.id.tv_know).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void theLiveAgreementRowOpensTheAgreementPage() throws Exception {
        LoggedInHome.logIn();
        Application app = RuntimeEnvironment.getApplication();
        AboutActivity about = home.open(AboutActivity.class, AboutActivity.intentFor(app));

        about.findViewById(R.id.about_open_live).performClick();

        Intent agreement = Start.nextStarted(app);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The url extra is compared with the constant's value, so the test follows whatever that
        // constant holds.
        assertEquals(PrivacyConstant.Companion.getURL_OPEN_LIVE(), agreement.getStringExtra("url"));
    }
}
