/*
 * Exercises the settings page opened through MineNavigator's section route: its rows, logout, the
 * live energy-optimization and mobile-network switches, the personal-info link, the follow-list
 * privacy switch and the version check. Tests that talk to the server register canned replies on
 * the LoggedInHome rule's fake server before navigating, then parse the request bodies it
 * recorded. Session, live preferences and the network switch outlive a test, so the @After method
 * resets them. Two helpers back the assertions: one finds a showing dialog, the other gathers
 * every visible text in a view tree.
 */
package com.zentezo.heiye.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.heiye.mine.R;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.zentezo.hy.common.common.user.manager.UserSettingManager;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import app.common.AppContextHolder;
import live.util.EnergyOptimizer;
import live.util.LivePrefs;
import navigation.MineNavigator;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SettingsActivityTest {

    /**
     * Op codes keying the fake server's replies and recorded requests; each test registers only
     * the replies its flow needs.
     */
    private static final int LOGOUT_OP = 12387;
    private static final int CHECK_VERSION_OP = 12290;
    private static final int SAVE_SETTING_OP = 12307;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The session and the server's settings are the process's: the next test starts logged out. */
    @After
    public void logOut() {
        // The demotion and network tests each assert that their switch starts unchecked, so a
        // stored value left by an earlier test would fail those first assertions.
        SessionManager.getSessionHelper().logout();
        LivePrefs.getPrefs().edit().remove("openOptimization").remove("hadShowedDialog").commit();
        AppContextHolder.getPreferences(0).edit().remove(SettingsActivity.NETWORK_SWITCH).commit();
    }

    @Test
    public void theMineRouteOpensTheSettingsPageWithItsRows() {
        Application app = RuntimeEnvironment.getApplication();
        // A login by id alone is enough to open the page and list its rows; no server reply is
        // registered.
        SessionManager.getSessionHelper().login(1001L);

        MineNavigator.openMineSectionC(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());

        // The route only queues the intent, so the activity is built from it here and the looper
        // idled so the rows bind before their texts are collected.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        texts(settings.getWindow().getDecorView(), shown);
        for (int title : new int[]{R.string.settings_title, R.string.user_settings_message_notice,
                R.string.mine_setting_privacy_setting, R.string.user_settings_black_list,
                R.string.settings_check_version, R.string.user_settings_about}) {
            // Titles are matched by exact visible text; the failure message carries everything
            // collected so a missing title shows what was there instead.
            assertTrue(settings.getString(title) + " in " + shown, shown.contains(settings.getString(title)));
        }
    }

    @Test
    public void loggingOutFromTheSettingsOfTheMineTabEndsTheSessionAndOpensTheLogin() throws Exception {
        // The logout reply is registered first; the test then logs in, stores a profile and values
        // under session keys 14 and 10002 so their clearing can be checked afterwards.
        home.server().answerOp(LOGOUT_OP, ZalneRaBusiness.ResponsePPLogout.newBuilder().setRcode(0).buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        SessionManager.getSessionHelper().putValue(14, "session-key");
        SessionManager.getSessionHelper().putValue(10002, "im-token");
        NavBarActivity nav = home.openHome();
        View mine = LoggedInHome.clickTab(nav, LoggedInHome.MINE_TAB).getView();
        // The mine tab showing the stored profile's name confirms it is the logged-in view before
        // settings opens from it.
        assertTrue(LoggedInHome.showsText(mine, "Ada"));

        mine.findViewById(R.id.llSettingView).performClick();
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));
        View logout = settings.findViewById(R.id.settings_logout);
        assertTrue(logout.isShown());
        logout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // As in the other confirm flows, the last DialogFragment in the manager is taken as the
        // logout confirmation.
        DialogFragment confirm = null;
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) confirm = (DialogFragment) f;
        }
        confirm.getDialog().findViewById(com.dorvinia.cylavik.common.R.id.dialog_ok).performClick();

        // One confirm is expected to send the logout op, end the session, start the login page and
        // finish both the settings page and the home.
        Intent login = Start.nextStarted(app);
        assertEquals(LoginHomeActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(home.server().opRequests.containsKey(LOGOUT_OP));
        assertFalse(SessionManager.getSessionHelper().isLoggedIn());
        // The user's session key and IM token are cleared before the session ends.
        assertEquals("", SessionManager.getSessionHelper().getValueForUser(1001L, 14));
        assertEquals("", SessionManager.getSessionHelper().getValueForUser(1001L, 10002));
        assertTrue(settings.isFinishing() && nav.isFinishing());
    }

    @Test
    public void theDemotionSwitchTurnsTheLiveEnergyOptimizationOnAndOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getSessionHelper().login(1001L);
        MineNavigator.openMineSectionC(app);
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));
        SettingsButton demotion = settings.findViewById(R.id.settings_demotion_btn);
        // The switch starts off because @After removed openOptimization; the first tap must turn
        // on both the flag the live module service reports and EnergyOptimizer, the second turns
        // EnergyOptimizer off again.
        assertFalse(demotion.isSwitchChecked());
        View row = demotion.findViewById(R.id.settings_btn);

        row.performClick();
        assertTrue(demotion.isSwitchChecked());
        assertTrue(ModuleServiceUtil.LiveService.liveCommonModuleService.isOpenOptimization());
        assertTrue(EnergyOptimizer.isOptimizationEnabled());

        row.performClick();
        assertFalse(demotion.isSwitchChecked());
        assertFalse(EnergyOptimizer.isOptimizationEnabled());
    }

    @Test
    public void theMobileNetworkAlertSwitchIsKeptWhereTheLiveRoomReadsItAndShownOnTheNextVisit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getSessionHelper().login(1001L);
        MineNavigator.openMineSectionC(app);
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));
        SettingsButton alert = settings.findViewById(R.id.settings_network_switch);
        assertFalse(alert.isSwitchChecked());

        alert.findViewById(R.id.settings_btn).performClick();

        assertTrue(alert.isSwitchChecked());
        // The value is checked in the app's shared preferences file under the raw key
        // network_switch, then a second page opened by the same route must start with the switch
        // checked, so the page reads its initial state from that stored value.
        assertTrue(app.getSharedPreferences(AppContextHolder.getSharedPrefsName(), 0).getBoolean("network_switch", false));
        MineNavigator.openMineSectionC(app);
        SettingsActivity again = home.open(SettingsActivity.class, Start.nextStarted(app));
        assertTrue(((SettingsButton) again.findViewById(R.id.settings_network_switch)).isSwitchChecked());
    }

    @Test
    public void thePersonalInfoRowOpensThePageListingThePersonalInfoTheAppCollects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getSessionHelper().login(1001L);
        MineNavigator.openMineSectionC(app);
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));

        settings.findViewById(R.id.btnPersonalInfo).findViewById(R.id.settings_btn).performClick();

        Intent page = Start.nextStarted(app);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The row opens WebViewActivity with a fixed URL under the WebViewActivity.URL extra, with
        // no server round trip.
        assertEquals("https://service-host.example/static/personal-info/index.html", page.getStringExtra(WebViewActivity.URL));
    }

    @Test
    public void theFollowListSwitchHidesTheFollowListFromOthersOnceTheServerSavesIt() throws Exception {
        // A zero rcode lets the save succeed; the switch flips at once, but the stored flag in
        // UserSettingManager is polled with waitFor since it changes after the save round trip.
        home.server().answerOp(SAVE_SETTING_OP,
                ZalneRaBusiness.ResponsePPUserSettingSave.newBuilder().setRcode(0).buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        MineNavigator.openMineSectionC(app);
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));
        SettingsButton followList = settings.findViewById(R.id.settings_follow_list_has_others_switch);
        assertTrue(followList.isShown());
        assertFalse(followList.isSwitchChecked());

        followList.findViewById(R.id.settings_btn).performClick();

        assertTrue(followList.isSwitchChecked());
        assertTrue(LoggedInHome.waitFor(() -> UserSettingManager.Companion.get().isFollowListHideForOthers()));
        ZalneRaBusiness.RequestPPUserSettingSave sent =
                ZalneRaBusiness.RequestPPUserSettingSave.parseFrom(home.server().opRequests.get(SAVE_SETTING_OP));
        // The save request names the setting key and sends 1 for hidden; after the second tap the
        // same op's recorded request holds 0.
        assertEquals("followListHideForOthers", sent.getKey());
        assertEquals("1", sent.getValue());

        // A second tap shows the list to others again the same way.
        followList.findViewById(R.id.settings_btn).performClick();
        assertFalse(followList.isSwitchChecked());
        assertTrue(LoggedInHome.waitFor(() -> !UserSettingManager.Companion.get().isFollowListHideForOthers()));
        assertEquals("0", ZalneRaBusiness.RequestPPUserSettingSave.parseFrom(home.server().opRequests.get(SAVE_SETTING_OP)).getValue());
    }

    @Test
    public void theCheckVersionRowAsksTheServerAndItsUpdateOpensWhereItsActionPoints() throws Exception {
        // The canned update carries the content the dialog must show and an action JSON whose url
        // the confirm button opens as an ACTION_VIEW intent.
        home.server().answerOp(CHECK_VERSION_OP, ZalneRaBusiness.ResponsePPCheckVersion.newBuilder().setRcode(0)
                .setUpdate(ZalneRaBusiness.ppVersionUpdate.newBuilder().setType(0).setForce(false)
                        .setUpdateContent("Faster rooms")
                        .setAction("{\"type\":6,\"url\":\"https://example.com/app\"}"))
                .buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        MineNavigator.openMineSectionC(app);
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));

        settings.findViewById(R.id.settings_check_version).findViewById(R.id.settings_btn).performClick();
        // The dialog only appears after the check-version reply is handled, so dialogOf is polled
        // until it returns one.
        assertTrue(LoggedInHome.waitFor(() -> dialogOf(settings) != null));
        DialogFragment update = dialogOf(settings);
        assertTrue(LoggedInHome.holdsText(update.getDialog().getWindow().getDecorView(), "Faster rooms"));
        assertTrue(home.server().opRequests.containsKey(CHECK_VERSION_OP));

        // Confirmed, the update opens where the server's action points.
        update.getDialog().findViewById(com.dorvinia.cylavik.common.R.id.dialog_ok).performClick();
        Intent browser = Start.nextStarted(app);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/app", browser.getDataString());
    }

    /**
     * Returns the first DialogFragment whose dialog exists, or null; a fragment added but not yet
     * showing its dialog is skipped.
     */
    private static DialogFragment dialogOf(SettingsActivity settings) {
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    /**
     * Collects non-empty texts depth first; any view not VISIBLE is skipped with its whole
     * subtree, so titles of hidden rows never reach the list.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
