/*
 * Signs a user in and lets the boot's verify task set up the verification library for this test's
 * application. The entry page is then opened from the intent its own start method produces. One
 * test gives the page a one-letter name and then a valid one, checking the refusal toast, that
 * only the second reaches the stored identity, and that the failed check ends in the titled
 * failure dialog. The other follows the help link into the web page.
 */
package com.dorvinia.cylavik.authentication.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import auth.manager.AuthManager;

import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.authentication.utils.AppContextHolder;
import com.dorvinia.cylavik.authentication.utils.AuthPrefs;
import com.dorvinia.cylavik.boot.core.BootTaskManager;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.verify.data.VerifyIdentity;

/**
 * The identity verification entry page: a name an ID card can't hold is refused before anything is sent, and a check of a well-formed identity that the server can't be reached for ends in the page's failure dialog; its help link opens the help page under its title.
 */
@RunWith(RobolectricTestRunner.class)
public class BelreDexActivityTest {

    private static final int ID_CARD = 1;

    @Before
    public void logInAndBoot() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        PrivacyPermissionUtils.setPermissionAgreed();
        // The boot event is sent asynchronously, so the next line polls until the verify task has
        // run for this application.
        BootTaskManager.getSharedInstance().sendEventAsync("BOOT_HAS_ACCEPT_AGREEMENT");
        waitFor(BelreDexActivityTest::setUpForThisApp);
        AuthManager.setIdentity(new VerifyIdentity());
        AuthPrefs.setAgreedToAuthServer(true); // the user took the verify service's agreement before
    }

    /** The verify library is set up (by the boot's verify task) for this test's application. */
    private static boolean setUpForThisApp() {
        try {
            // Comparing with this test's application matters because each test gets a new one, and
            // a holder left from an earlier test would still be set.
            return AuthManager.INSTANCE.getHeaderProvider() != null && AppContextHolder.getContext() == RuntimeEnvironment.getApplication();
        } catch (IllegalStateException notYet) {
            // An IllegalStateException here counts as not set up yet, and the wait tries again.
            return false;
        }
    }

    @After
    public void logOut() {
        SessionManager.getSessionHelper().logout();
    }

    private static BelreDexActivity openEntryPage() {
        // A bare activity is the caller that start needs, and the next intent it started is the
        // page's.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BelreDexActivity.start(screen);
        BelreDexActivity page = Robolectric.buildActivity(BelreDexActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test(timeout = 30000)
    public void aNameTheIdCardCantHoldIsRefusedAndACheckTheServerCantBeReachedForEndsInTheFailureDialog() throws Exception {
        BelreDexActivity page = openEntryPage();
        // Noted so the wait below can tell a new dialog from this one.
        Dialog before = ShadowDialog.getLatestDialog();

        page.onInputIdentityNextClick("A", "110101199003070000", ID_CARD);
        assertEquals(page.getString(R.string.authentication_upload_identity_please_input_real_name), ShadowToast.getTextOfLatestToast());
        // The stored identity still has no name, so the refused entry went no further.
        assertNull(AuthManager.getIdentity().name);

        // Type 2 rather than ID_CARD; this name passes, so the check is sent.
        page.onInputIdentityNextClick("Ada Lovelace", "110101199003070000", 2);
        Dialog shown = null;
        // Up to 400 passes of 25 ms, about 10 s, each idling the main looper, until the latest
        // dialog differs from the one noted before.
        for (int i = 0; i < 400 && (shown = ShadowDialog.getLatestDialog()) == before; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Ada Lovelace", AuthManager.getIdentity().name);
        assertNotNull(shown);
        assertEquals(page.getString(R.string.authentication_fail),
                ((TextView) shown.findViewById(com.dorvinia.cylavik.common.R.id.dialog_title)).getText().toString());
    }

    @Test(timeout = 30000)
    public void theHelpLinkOpensTheHelpPageUnderItsTitle() throws Exception {
        BelreDexActivity page = openEntryPage();

        page.findViewById(R.id.tv_for_help).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(AuthWebActivity.class.getName(), started.getComponent().getClassName());
        AuthWebActivity help = Robolectric.buildActivity(AuthWebActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(page.getString(R.string.authentication_for_help), ((TextView) help.findViewById(R.id.pay_web_title)).getText().toString());
        assertEquals("https://activity.example/static/help/index.html", shadowOf((WebView) help.findViewById(R.id.pay_web_view)).getLastLoadedUrl());
    }
}
