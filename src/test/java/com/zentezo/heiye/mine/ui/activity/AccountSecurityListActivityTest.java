/*
 * Drives the account-and-security page under Robolectric. Each test first gives the local
 * AppServer a canned answer for the menu call, and for the third-account list where needed. It
 * then opens the page from the settings page, the way a user does, and reads back the rows the
 * RecyclerView lays out. Setup logs user 1001 in, fires the agreement boot event and waits for
 * AuthManager's header provider. Teardown stops the server, sets the verify state back to -1 and
 * logs out. The verify tests set the state before each tap, so verifyStateIs must run before tap.
 */
package com.zentezo.heiye.mine.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import auth.manager.AuthManager;

import com.cylavik.verify.protocol.LiZhiCommonVerify;
import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.authentication.ui.activity.BelreDexActivity;
import com.dorvinia.cylavik.authentication.ui.activity.VerifyStateResultActivity;
import com.dorvinia.cylavik.boot.core.BootTaskManager;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.setting.privacy.ui.activity.MineSettingPrivacyThirdAccountActivity;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import navigation.MineNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/**
 * Account and security: the settings page's account row opens the list of rows the server gives (the bound phone
 * masked, the identity row); when the server fails the list, the rows the page must have (identity, account
 * destroy) show; the identity row opens the verify page that the user's known verify state calls for.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityListActivityTest {

    /**
     * Two rows in this order: actionType 5 (phone, with area code 86 and the bound number), then
     * actionType 1 (real name). The first test expects the phone row to read "(+86 138****8000)":
     * a plus before the area code, the number's first three and last four digits kept, and the
     * middle four replaced by asterisks.
     */
    private static final String MENUS = "{\"code\":0,\"data\":{\"accountAndSecurityMenus\":["
            + "{\"actionType\":5,\"title\":\"Phone\",\"subTitle\":\"\",\"bindPhoneInfo\":{\"areaCode\":\"86\",\"userBindPhone\":\"13800138000\"},\"limitBindTime\":0},"
            + "{\"actionType\":1,\"title\":\"Real name\",\"subTitle\":\"\"}]}}";

    /**
     * Started fresh for each test. Answers must be registered before openFromSettings, because the
     * page asks for its menus as it is set up.
     */
    private AppServer server;

    @Before
    public void logInAndStartServer() throws Exception {
        server = AppServer.start();
        SessionManager.getSessionHelper().login(1001L);
        SessionManager.getSessionHelper().putValue(71, true); // the phone is bound
        // What the Application sends at boot when the agreement is on record: the tasks waiting on it (the verify
        // library's set-up among them) run.
        PrivacyPermissionUtils.setPermissionAgreed();
        // The event is sent asynchronously, so only the wait on the next line holds setup until
        // those tasks have run. The tests take a non-null header provider as the sign that they
        // have.
        BootTaskManager.getSharedInstance().sendEventAsync("BOOT_HAS_ACCEPT_AGREEMENT");
        waitFor(() -> AuthManager.INSTANCE.getHeaderProvider() != null);
    }

    @After
    public void logOutAndStopServer() throws Exception {
        LoggedInHome.stop(server);
        // The verify state lives on the AuthManager singleton, which outlives each test. Setting
        // it back to -1 stops one test's state from carrying into the next.
        AuthManager.INSTANCE.setVerifyState(-1);
        SessionManager.getSessionHelper().logout();
    }

    /** The settings page (opened by the mine route), whose account row is clicked: the page it opens. */
    private static AccountSecurityListActivity openFromSettings() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        MineNavigator.openMineSectionC(app);
        // Built from the intent the mine route started, so the settings page gets the same extras
        // a real start would carry.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The click goes to the settings_btn view inside the bind-phone row, not to the row
        // itself.
        settings.findViewById(R.id.settings_bind_phone).findViewById(com.dorvinia.cylavik.common.R.id.settings_btn).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        // Fails here, before anything is built, if the row opened some other page.
        assertEquals(AccountSecurityListActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(AccountSecurityListActivity.class, opened).setup().get();
    }

    /** The list's rows' texts, once it shows count rows (up to 30 s). */
    private static List<List<String>> rows(AccountSecurityListActivity page, int count) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.rvAccountSecurity);
        waitFor(() -> {
            // Robolectric's main looper is paused, so each poll moves its clock 50 ms on and runs
            // what was posted. Without this the list would never lay out, its child count would
            // stay 0 and the wait would time out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the frames that lay the list out
            return list.getChildCount() == count;
        });
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    /**
     * Depth-first walk that adds the non-empty text of each visible view in child order. A view
     * that is not VISIBLE is skipped along with everything under it, so hidden labels never reach
     * the assertions.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** A tap on the row at index, a second after the last (the list drops taps closer than 800 ms). */
    private static void tap(RecyclerView list, int index) {
        // Moving the clock 1 s forward takes it past the 800 ms window since the last tap. Without
        // this, the second of two quick taps in one test would be dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.getChildAt(index).performClick();
    }

    /**
     * Passes a successful response (rcode 0) carrying the given state to AuthManager's callback,
     * the way a server answer would arrive. The tap that follows then reads that state.
     */
    private static void verifyStateIs(int state) {
        new AuthManager.MyVerifiedCallback(null).onMyVerifiedStateSuccess(
                LiZhiCommonVerify.ResponseCommonVERMyVerifyState.newBuilder().setRcode(0).setState(state).build());
    }

    @Test
    public void theAccountRowOpensTheServersRowsWithTheBoundPhoneMasked() throws Exception {
        server.answer("accountAndSecurityMenus", MENUS);

        List<List<String>> rows = rows(openFromSettings(), 2);

        assertEquals(2, rows.size());
        // The message is the row's collected texts, so a failure shows what the row actually held.
        assertTrue(rows.get(0).toString(), rows.get(0).contains("Phone") && rows.get(0).contains("(+86 138****8000)"));
        assertTrue(rows.get(1).toString(), rows.get(1).contains("Real name"));
    }

    @Test
    public void whenTheServerFailsTheListTheIdentityAndDestroyRowsShow() throws Exception {
        // A failing answer (code 500), so the page must fall back to its built-in rows.
        server.answer("accountAndSecurityMenus", "{\"code\":500,\"msg\":\"busy\"}");
        AccountSecurityListActivity page = openFromSettings();

        List<List<String>> rows = rows(page, 2);

        assertEquals(2, rows.size());
        // The expected texts come from the page's own resources, so the check holds in any locale.
        assertTrue(rows.get(0).toString(), rows.get(0).contains(page.getString(R.string.account_identity_bind_status)));
        assertTrue(rows.get(1).toString(), rows.get(1).contains(page.getString(R.string.user_account_destroy_txt)));
    }

    @Test
    public void theIdentityRowOpensTheVerifyPageItsStateCallsFor() throws Exception {
        server.answer("accountAndSecurityMenus", MENUS);
        AccountSecurityListActivity page = openFromSettings();
        RecyclerView list = page.findViewById(R.id.rvAccountSecurity);
        // Called only to wait until both rows exist; tap needs child 1 to be laid out. The
        // returned texts are not used.
        rows(page, 2);

        verifyStateIs(0); // not yet verified: the entry page
        tap(list, 1);
        // getNextStartedActivity removes the intent it returns, so the next assertion sees only
        // the page started by the second tap.
        assertEquals(BelreDexActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        verifyStateIs(1); // under review: the result page
        tap(list, 1);
        assertEquals(VerifyStateResultActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheVerifyStateUnknownTheIdentityRowOpensNothingAndSaysSo() throws Exception {
        server.answer("accountAndSecurityMenus", MENUS);
        AccountSecurityListActivity page = openFromSettings();
        RecyclerView list = page.findViewById(R.id.rvAccountSecurity);
        rows(page, 2);
        // Set after the list loads, so the state is unknown at the moment of the tap, whatever ran
        // before.
        AuthManager.INSTANCE.setVerifyState(-1);

        tap(list, 1);

        // Null means the tap started no activity at all.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(page.getString(com.dorvinia.cylavik.authentication.R.string.authentication_please_check_my_verify),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theThirdAccountRowOpensTheAccountsTheServerListsWithTheirBindState() throws Exception {
        // A single row, actionType 6, so tapping index 0 reaches the third-account page.
        server.answer("accountAndSecurityMenus", "{\"code\":0,\"data\":{\"accountAndSecurityMenus\":["
                + "{\"actionType\":6,\"title\":\"Linked\",\"subTitle\":\"\"}]}}");
        // Two accounts, one with bindState 1 and one with bindState 0. The second has an empty
        // title, which texts() leaves out.
        server.answer("thirdPartyAccountList", "{\"code\":0,\"data\":{\"thirdPartyAccountList\":["
                + "{\"title\":\"Bea\",\"channelName\":\"Chat\",\"channelIconURL\":\"\",\"authState\":1,\"bindState\":1,\"accountType\":22},"
                + "{\"title\":\"\",\"channelName\":\"Circle\",\"channelIconURL\":\"\",\"authState\":1,\"bindState\":0,\"accountType\":24}],"
                + "\"bindPhoneInfo\":{\"areaCode\":\"86\",\"userBindPhone\":\"13800138000\"}}}");
        AccountSecurityListActivity page = openFromSettings();
        assertTrue(rows(page, 1).get(0).contains("Linked"));

        tap(page.findViewById(R.id.rvAccountSecurity), 0);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(MineSettingPrivacyThirdAccountActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the intent the tap started, so this page makes its own thirdPartyAccountList
        // request to the server.
        MineSettingPrivacyThirdAccountActivity accounts = Robolectric.buildActivity(MineSettingPrivacyThirdAccountActivity.class, opened).setup().get();
        RecyclerView list = accounts.findViewById(R.id.ryThirdAccount);
        // Unlike in rows(), the wait's result is asserted here, so a list that never reaches two
        // rows fails at this line.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the frames that lay the list out
            return list.getChildCount() == 2;
        }));
        List<String> bound = new ArrayList<>();
        // Child 0 is the bound account and child 1 the unbound one, following the order of the
        // server's list.
        texts(list.getChildAt(0), bound);
        List<String> unbound = new ArrayList<>();
        texts(list.getChildAt(1), unbound);
        // A bound account offers to rebind; an unbound one to bind.
        assertTrue(bound.toString(), bound.contains("Chat") && bound.contains(accounts.getString(R.string.mine_setting_privacy_permission_setting_reBind)));
        assertTrue(unbound.toString(), unbound.contains("Circle") && unbound.contains(accounts.getString(R.string.mine_setting_privacy_permission_setting_goBind)));
    }
}
