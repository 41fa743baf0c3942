/*
 * Opens CountryCodeSelectActivity in a logged-in home with the ReachableSignInClient shadow in
 * place. Once the page is up, it checks that the most recent dialog is not showing.
 */
package com.zalnera.login.mvp.ui.activitys;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.login.ReachableSignInClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The country list: once the sign-in client answers, even at once, its loading dialog is gone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ReachableSignInClient.class})
public class CountryCodeSelectActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aListThatArrivesAtOnceLeavesNoLoadingDialogOverIt() {
        Application app = RuntimeEnvironment.getApplication();
        home.open(CountryCodeSelectActivity.class, new Intent(app, CountryCodeSelectActivity.class));

        // Checks only the latest dialog Robolectric saw, whichever one that is.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
